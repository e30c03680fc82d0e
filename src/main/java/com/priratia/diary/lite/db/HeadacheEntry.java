package com.priratia.diary.lite.db;

import java.util.Date;

/**
 * Database Entry
 */
public final class HeadacheEntry {
	
	/**
	 * Row id from tbl_entry; 0 until set from a read row.
	 */
	private int id 				= 0;
	private int year 			= 0;
	/**
	 * Months count from 0, as passed to Date in readEntry, so 0 is January.
	 */
	private int month 			= 0;
	private int day 			= 0;
	private int hour 			= 0;
	private int minute 			= 0;
	/**
	 * Built from year, month, day, hour and minute on read. The part setters don't update it, so
	 * set it too when changing them.
	 */
	private Date date 			= null;
	/**
	 * Stored range text such as "0-4" or "4-8".
	 */
	private String duration 	= null;
	/**
	 * -1 means no value, matching the column default; migrate() backfills 4, 8 or 24 from
	 * duration.
	 */
	private double durationVariable = -1;
	/**
	 * The String labels here come from string arrays, looked up by the matching index at read
	 * time. They stay null until set.
	 */
	private String headacheType = null;
	private String sourceOfPain = null;
	/**
	 * Taken from the extended or the short severity list, depending on PREF_PAIN_EXTENDED when the
	 * row was read.
	 */
	private String severityOfPain = null;
	/**
	 * Stays null for root cause indexes of 11 or more.
	 */
	private String rootCause 	= null;
	private String medicationAmount = null;
	private String tabletAffectType = null;
	/**
	 * Tablet flags are stored as ints. isTabletTypeN treats only exactly 1 as true, so 2 or -1
	 * read as false.
	 */
	private int tabletType1		= 0;
	private int tabletType2 	= 0;
	private int tabletType3 	= 0;
	private int tabletType4 	= 0;
	private int tabletType5 	= 0;
	/**
	 * The column is nullable, so this may be null.
	 */
	private String tabletTypeOther = null;
	/**
	 * Same rule as the tablet flags: only 1 counts as true for dailyLimit, lossOfWork and nausea.
	 */
	private int dailyLimit 		= 0;
	private int lossOfWork 		= 0;
	private int nausea			= 0;
	/**
	 * The column is nullable, so this may be null.
	 */
	private String notes 		= null;
	
	/**
	 * Raw positions as stored in tbl_entry; setting one does not update the matching label above.
	 */
	private int headacheTypeIndex 		= 0;
	private int sourceOfPainIndex 		= 0;
	private int severityOfPainIndex		= 0;
	/**
	 * Kept even when the index had no label and rootCause stayed null.
	 */
	private int rootCauseIndex 			= 0;
	private int medicationAmountIndex 	= 0;
	private int tabletAffectIndex 		= 0;
	
	/**
	 * @return id (int)
	 */
	public final int getId() { return id; }
	
	/**
	 * @param d (double)
	 */
	public final void setDurationVariable(final double d) { this.durationVariable = d; }
	
	/**
	 * @return durationVariable (double)
	 */
	public final double getDurationVariable() { return durationVariable; }

	/**
	 * @param id (int)
	 */
	public final void setId(final int id) { this.id = id; }

	/**
	 * @param year (int)
	 */
	public final void setYear(final int year) { this.year = year; }
	
	/**
	 * @return year (int)
	 */
	public final int getYear() { return year; }

	/**
	 * @param month (int)
	 */
	public final void setMonth(final int month) { this.month = month; }
	
	/**
	 * @return month (int)
	 */
	public final int getMonth() { return month; }
	
	/**
	 * @param day (int)
	 */
	public final void setDay(final int day) { this.day = day; }
	
	/**
	 * @return day (int)
	 */
	public final int getDay() { return day; }

	/**
	 * @param hour (int)
	 */
	public final void setHour(final int hour) { this.hour = hour; }
	
	/**
	 * @return hour (int)
	 */
	public final int getHour() { return hour; }

	/**
	 * @param minute (int)
	 */
	public final void setMinute(final int minute) {	this.minute = minute; }
	
	/**
	 * @return minute (int)
	 */
	public final int getMinute() { return minute; }
	
	/**
	 * @param duration (String)
	 */
	public final void setDuration(final String duration) { this.duration = duration; }
	
	/**
	 * @return duration (String)
	 */
	public final String getDuration() { return duration; }

	/**
	 * @param headacheType (String)
	 */
	public final void setHeadacheType(final String headacheType) { this.headacheType = headacheType; }
	
	/**
	 * @return headacheType (String)
	 */
	public final String getHeadacheType() { return headacheType; }

	/**
	 * @param sourceOfPain (String)
	 */
	public final void setSourceOfPain(final String sourceOfPain) { this.sourceOfPain = sourceOfPain; }
	
	/**
	 * @return sourceOfPain (String)
	 */
	public final String getSourceOfPain() { return sourceOfPain; }

	/**
	 * @param severityOfPain (String)
	 */
	public final void setSeverityOfPain(final String severityOfPain){ this.severityOfPain = severityOfPain; }
	
	/**
	 * @return severityOfPain (String)
	 */
	public final String getSeverityOfPain() { return severityOfPain; }

	/**
	 * @param rootCause (String)
	 */
	public final void setRootCause(final String rootCause) {	this.rootCause = rootCause; }
	
	/**
	 * @return rootCause (String)
	 */
	public final String getRootCause() { return rootCause; }

	/**
	 * @param medicationAmount (String)
	 */
	public final void setMedicationAmount(final String medicationAmount) { this.medicationAmount = medicationAmount; }
	
	/**
	 * @return medicationAmount (String)
	 */
	public final String getMedicationAmount() { return medicationAmount; }

	/**
	 * @param tabletAffectType (String)
	 */
	public final void setTabletAffectType(final String tabletAffectType) { this.tabletAffectType = tabletAffectType; }
	
	/**
	 * @return tabletAffectType (String)
	 */
	public final String getTabletAffectType() { return tabletAffectType; }

	/**
	 * @param i (int)
	 */
	public final void setTabletType1(final int i) { tabletType1 = i; }
	
	/**
	 * @return tabletType1 (boolean)
	 */
	public final boolean isTabletType1() { return tabletType1 == 1; }

	/**
	 * @param i (int)
	 */
	public final void setTabletType2(final int i) { tabletType2 = i; }
	
	/**
	 * @return tabletType2 (boolean)
	 */
	public final boolean isTabletType2() { return tabletType2 == 1; }

	/**
	 * @param i (int)
	 */
	public final void setTabletType3(final int i) { tabletType3 = i; }
	
	/**
	 * @return tabletType3 (boolean)
	 */
	public final boolean isTabletType3() { return tabletType3 == 1; }

	/**
	 * set tablet type 4
	 * @param i (int)
	 */
	public final void setTabletType4(final int i) { tabletType4 = i; }
	
	
	/**
	 * @return tabletType4 (boolean)
	 */
	public final boolean isTabletType4() { return tabletType4 == 1; }

	/**
	 * set tablet type5
	 * @param i (int)
	 */
	public final void setTabletType5(final int i) { tabletType5 = i; }
	
	/**
	 * @return tabletType5 (boolean)
	 */
	public final boolean isTabletType5() { return tabletType5 == 1; }

	/**
	 * set tablet other
	 * @param s (String)
	 */
	public final void setTabletTypeOther(final String s) { tabletTypeOther = s; }
	
	/**
	 * @return tabletTypeOther (String)
	 */
	public final String getTabletTypeOther() { return tabletTypeOther; }

	/**
	 * @param i (int)
	 */
	public final void setDailyLimit(final int i) { dailyLimit = i; }
	
	/**
	 * @return dailyLimit (boolean)
	 */
	public final boolean isDailyLimit() { return dailyLimit == 1; }
	
	/**
	 * @param i (int)
	 */
	public final void setLossOfWork(final int i) { this.lossOfWork = i; }
	
	/**
	 * @return lossOfWork (boolean)
	 */
	public final boolean isLossOfWork() { return this.lossOfWork == 1; }
	
	/**
	 * @param i (int)
	 */
	public final void setNausea(final int i) { this.nausea = i; }
	
	/**
	 * @return nausea (boolean)
	 */
	public final boolean isNausea() { return this.nausea == 1; }
	

	/**
	 * @param notes (String)
	 */
	public final void setNotes(final String notes) { this.notes = notes; }
	
	/**
	 * @return notes (String)
	 */
	public final String getNotes() { return notes; }

	/**
	 * set Date
	 * @param date (Date)
	 */
	public final void setDate(final Date date) { this.date = date; }

	/**
	 * @return date (Date)
	 */
	public final Date getDate() { return date; }

	/**
	 * @param i (int)
	 */
	public final void setHeadacheTypeIndex(final int i) { headacheTypeIndex = i; }

	/**
	 * @return headacheTypeIndex (int)
	 */
	public final int getHeadacheTypeIndex() { return headacheTypeIndex; }
	
	/**
	 * @param i (int)
	 */
	public final void setSourceOfPainIndex(final int i) { sourceOfPainIndex = i; }
	
	/**
	 * @return sourceOfPainIndex (int)
	 */
	public final int getSourceOfPainIndex() { return sourceOfPainIndex; }

	/**
	 * @param i (int)
	 */
	public final void setSeverityOfPainIndex(final int i) { severityOfPainIndex = i; }
	
	/**
	 * @return severityOfPainIndex (int)
	 */
	public final int getSeverityOfPainIndex() { return severityOfPainIndex; }
	
	/**
	 * @param i (int)
	 */
	public final void setRootCauseIndex(final int i) { rootCauseIndex = i; }
	
	/**
	 * @return rootCauseIndex (int)
	 */
	public final int getRootCauseIndex() { return rootCauseIndex; }
	
	/**
	 * @param i (int)
	 */
	public final void setMedicationAmountIndex(final int i) { medicationAmountIndex = i; }
	
	/**
	 * @return medicationAmountIndex (int)
	 */
	public final int getMedicationAmountIndex() { return medicationAmountIndex; }

	/**
	 * @param i (int)
	 */
	public final void setTabletAffectIndex(final int i) { tabletAffectIndex = i; }

	/**
	 * @return tabletAffectIndex (int)
	 */
	public final int getTabletAffectIndex() { return tabletAffectIndex; }
}
