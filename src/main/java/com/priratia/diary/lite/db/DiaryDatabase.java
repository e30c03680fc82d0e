/*
 * Wraps one SQLite file, opened through DiaryOpenHelper, behind table-level insert, query, update
 * and delete calls. It also keeps a key/value preference store in app_preferences and turns
 * tbl_entry rows into HeadacheEntry objects, mapping each stored index to a label from a
 * string-array resource. Only open() assigns the database handle, so open() must come before every
 * other call except deleteDatabase, exportDatabase and migrate, and close() releases it. migrate()
 * opens and closes the handle itself while it patches tbl_entry columns, and createTables() sets
 * up the two tables the other methods read.
 */
package com.priratia.diary.lite.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.priratia.diary.lite.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Date;

public final class DiaryDatabase {
	/**
	 * Used for resource lookups in readEntry and for file paths in deleteDatabase and
	 * exportDatabase.
	 */
	private Context context = null;
	/**
	 * Null until open() runs; each query and update method dereferences it directly.
	 */
	private SQLiteDatabase database = null;
	private DiaryOpenHelper helper = null;
	
	/**
	 * @param context
	 */
	public DiaryDatabase(final Context context) {
		this.context = context;
		// The same file name is used by deleteDatabase and exportDatabase, so all three must
		// agree.
		this.helper = new DiaryOpenHelper(this, context, "headacheDiaryDB");
	}
	
	public final void deleteDatabase(){
		// Removes the whole database file by name, including every table in it.
		this.context.deleteDatabase("headacheDiaryDB");
	}
	/**
	 * @param table (String)
	 * @param values (ContentValues)
	 * @return inserted record index (int)
	 */
	public final long insert(final String table, final ContentValues values){
		// The return value of insert is not used; the new row id is read instead by asking SQLite
		// for last_insert_rowid on the same connection, so this query must follow the insert with
		// no other insert in between.
		database.insert(table, null, values);
		//Retrieve the last Id
        String sqlString = "select last_insert_rowid()";
        Cursor cursor = database.rawQuery(sqlString, null);
        cursor.moveToFirst();
        // The rowid is read as an int and widened to long on return.
        int id = cursor.getInt(0);
        cursor.close();
        
		return id;
	}
	
	
	/**
	 * execute a SQL string with no result
	 * @param query
	 */
	public final void execSql(final String query){
		database.execSQL(query);
	}

	/**
	 * get all contents in the table
	 * @param table (String)
	 * @return (Cursor)
	 */
	public final Cursor query(final String table) {
		// A null column list selects every column, and no filter or order is applied, so rows come
		// back in whatever order SQLite gives.
		return database.query(table, null, null, null, null, null, null);	
	}
	
	public final Cursor queryWhere(final String table, final String where){
		// The where text is passed without selection arguments, so any literal values must already
		// be written into it.
		return database.query(table, null, where, null, null, null, null);	
	}
	
	public final Cursor queryOrdered(final String table, final String where, final String order, final String limit){
		// limit is given as text such as "1"; getPreference uses it to fetch at most one row.
		return database.query(table, null, where, null, null, null, order,limit);	
	}
	
	/**
	 * DB must be closed after using this function
	 * @return (DiaryDatabase)
	 */
	public final DiaryDatabase open() {
		// Opens or creates the file, running DiaryOpenHelper.onCreate or onUpgrade as needed, and
		// stores the handle for all later calls.
		database = this.helper.getWritableDatabase();
		return this;
	}
	
	/**
	 * Read Db cursor into a HeadacheEntry Object
	 * @param cursor (Cursor)
	 * @return (HeadacheEntry)
	 */
	public final HeadacheEntry readEntry(final Cursor cursor) {
		HeadacheEntry entry = new HeadacheEntry();
		// Each column is looked up by name, so the cursor must include every column read below,
		// including duration_variable and nausea, which migrate() adds to older tables.
		int id = cursor.getInt(cursor.getColumnIndex("id"));
		int year = cursor.getInt(cursor.getColumnIndex("year"));
		int month = cursor.getInt(cursor.getColumnIndex("month"));
		int day = cursor.getInt(cursor.getColumnIndex("day"));
		int hour = cursor.getInt(cursor.getColumnIndex("hour"));
		int minute = cursor.getInt(cursor.getColumnIndex("minute"));
		// The Date constructor counts years from 1900 and months from zero, so a stored year of
		// 2015 is passed as 115 and a stored month of 0 means January.
		Date date = new Date(year - 1900, month, day, hour, minute);
		String duration 	= cursor.getString(cursor.getColumnIndex("duration"));
		double durationVariable = cursor.getDouble(cursor.getColumnIndex("duration_variable"));
		int headachetype 	= cursor.getInt(cursor.getColumnIndex("headache_type"));
		int sourceofpain 	= cursor.getInt(cursor.getColumnIndex("source_of_pain"));
		int severityofpain	= cursor.getInt(cursor.getColumnIndex("severity_of_pain"));
		int rootcause	 	= cursor.getInt(cursor.getColumnIndex("root_cause"));
		int medicationamount= cursor.getInt(cursor.getColumnIndex("medication_amount"));
		int tablettype1 	= cursor.getInt(cursor.getColumnIndex("tablet_type_1"));
		int tablettype2 	= cursor.getInt(cursor.getColumnIndex("tablet_type_2"));
		int tablettype3 	= cursor.getInt(cursor.getColumnIndex("tablet_type_3"));
		int tablettype4 	= cursor.getInt(cursor.getColumnIndex("tablet_type_4"));
		int tablettype5 	= cursor.getInt(cursor.getColumnIndex("tablet_type_5"));
		String tablet_other = cursor.getString(cursor.getColumnIndex("tablet_type_other"));
		int tabletaffecttype= cursor.getInt(cursor.getColumnIndex("tablet_affect"));
		int dailyLimit 		= cursor.getInt(cursor.getColumnIndex("daily_limit"));
		int lossofwork 		= cursor.getInt(cursor.getColumnIndex("loss_of_work"));		
		int nausea 			= cursor.getInt(cursor.getColumnIndex("nausea"));
		String notes 		= cursor.getString(cursor.getColumnIndex("notes"));
		
		entry.setId(id);
		entry.setYear(year);
		entry.setMonth(month);
		entry.setDay(day);
		entry.setHour(hour);
		entry.setMinute(minute);
		entry.setDuration(duration);
		entry.setDurationVariable(durationVariable);
		entry.setDate(date);
		// Each stored index picks a label from a string-array resource; an index outside the
		// array's range throws.
		entry.setHeadacheType(context.getResources().getStringArray(R.array.headachetypelist)[headachetype]);
		entry.setHeadacheTypeIndex(headachetype);
		entry.setSourceOfPain(context.getResources().getStringArray(R.array.sourceofpainlist)[sourceofpain]);
		entry.setSourceOfPainIndex(sourceofpain);
		// The severity label comes from the extended list unless the PREF_PAIN_EXTENDED preference
		// is stored as false; this reads app_preferences, so the database must be open.
		if (getPreference("PREF_PAIN_EXTENDED", true))
			entry.setSeverityOfPain(context.getResources().getStringArray(R.array.severitylist_extended)[severityofpain]);
		else {
			entry.setSeverityOfPain(context.getResources().getStringArray(R.array.severitylist)[severityofpain]);
		}
		entry.setSeverityOfPainIndex(severityofpain);
		// Only root cause indexes 0 through 10 get a label; for 11 or more the label stays null
		// while the raw index is still stored.
		if (rootcause < 11)
			entry.setRootCause(context.getResources().getStringArray(R.array.rootcauselist)[rootcause]);
		entry.setRootCauseIndex(rootcause);
		entry.setMedicationAmount(context.getResources().getStringArray(R.array.medicationamountlist)[medicationamount]);
		entry.setMedicationAmountIndex(medicationamount);
		entry.setTabletType1(tablettype1);
		entry.setTabletType2(tablettype2);
		entry.setTabletType3(tablettype3);
		entry.setTabletType4(tablettype4);
		entry.setTabletType5(tablettype5);
		entry.setTabletTypeOther(tablet_other);
		entry.setTabletAffectType(context.getResources().getStringArray(R.array.tablets_affect_type_list)[tabletaffecttype]);
		entry.setTabletAffectIndex(tabletaffecttype);
		entry.setDailyLimit(dailyLimit);
		entry.setLossOfWork(lossofwork);
		entry.setNausea(nausea);
		entry.setNotes(notes);
		
		return entry;
	}
	
	/**
	 * update Diary table
	 * @param table (String)
	 * @param values (ContentValues)
	 * @param where (String)
	 */
	public final void updateRows(final String table, final ContentValues values, final String where) {
		// The where clause picks the rows to change; a null where changes every row.
		database.update(table, values, where, null);
	}

	/**
	 * Write Application preference into the database
	 * Note: database must be open before using this function
	 * @param key (String)
	 * @param value (boolean)
	 */
	public final void setPreference(final String key, final boolean value) {
		// Booleans are stored as the text "true" or "false", the form getPreference compares
		// against.
		String val = (value ? "true" : "false");
		ContentValues cv = new ContentValues();
		// IDENTIFIER is 1 both here and in getPreference, so each key has one slot.
		cv.put("IDENTIFIER", Long.valueOf(1L));
		cv.put("NAME", key);
		cv.put("VALUE", val.trim());
		cv.put("TIMESTAMP_MILLI", Long.valueOf(System.currentTimeMillis()));
		// The key is quoted by sqlEscapeString, so a key containing a quote still forms a valid
		// filter.
		String keyFilter = "IDENTIFIER=1 AND NAME=" + DatabaseUtils.sqlEscapeString(key);
		Cursor cursor = this.database.query("app_preferences", null, keyFilter, null, null, null, null);
        boolean itemExists = false;
        if (cursor.getCount() > 0) {
            itemExists = true;
        }
        cursor.close();
        // An existing row for the key is updated in place, and otherwise a new row is inserted, so
        // repeated calls keep one row per key.
        if (itemExists) {
        	// update
        	updateRows("app_preferences", cv, keyFilter);
        }
        else {
        	// insert
        	insert("app_preferences", cv);
        }
	}
	
	/**
	 * delete rows from table
	 * @param table (String)
	 * @param where (String)
	 */
	public final int deleteRows(final String table, final String where){
		// Returns the number of rows removed; a null where removes every row.
		return database.delete(table, where,  null);
	}
	
	/**
	 * @param statement (String)
	 * @return (Cursor)
	 */
	public final Cursor rawQuery(final String statement){
		// Runs the statement with no bound arguments; the caller must close the returned cursor.
		return database.rawQuery(statement, null);
	}

	/**
	 * @param statement (String) with ? for each value
	 * @param args (String[]) the values
	 * @return (Cursor)
	 */
	public final Cursor rawQuery(final String statement, final String[] args){
		return database.rawQuery(statement, args);
	}
	
	/**
	 * close the database
	 */
	public final void close(){
		// The field still points at the closed handle afterwards, so open() must be called again
		// before any further use.
		database.close();
	}

	public final boolean getPreference(final String key, final boolean defValue) 
    {
    	String value = null;
		// The filter matches the one setPreference writes, and the limit of one returns a single
		// row even if duplicates exist.
		Cursor cursor = queryOrdered("app_preferences", "IDENTIFIER=1 AND NAME=" + DatabaseUtils.sqlEscapeString(key), null, "1");
        cursor.moveToFirst();
        if (!cursor.isAfterLast())
        {
            value = cursor.getString(cursor.getColumnIndex("VALUE"));
        }
        cursor.close();
        // An empty stored value counts as missing, so the default is returned.
        if (value != null && value.length() <= 0){
            value = null;
        }
        if (value == null)
        {
            return defValue;
        }
        // Any value other than exactly "true" reads as false; for example "TRUE" gives false.
        return value.equals("true");
    }
	
	
	public final int countRows(final String table) {
		// The table name is placed directly into the SQL text, so it must be an existing table
		// name.
		String sqlString = "select count(*) from " + table;
        Cursor cursor = rawQuery(sqlString);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
	}
	
	/**
	 * Create tables
	 */
	public final void createTables(){
		/**
		 * Create header table
		 */
		database.execSQL("create table IF NOT EXISTS tbl_entry( id INTEGER PRIMARY KEY AUTOINCREMENT, year INTEGER NOT NULL, month INTEGER NOT NULL, day INTEGER NOT NULL, hour INTEGER NOT NULL, full_date TEXT NOT NULL, minute INTEGER NOT NULL, duration TEXT NOT NULL," +
				"headache_type INTEGER NOT NULL, source_of_pain INTEGER NOT NULL, severity_of_pain INTEGER NOT NULL, root_cause INTEGER NOT NULL, medication_amount INTEGER NOT NULL, tablet_type_1 INTEGER NOT NULL, tablet_type_2 INTEGER NOT NULL, tablet_type_3 INTEGER NOT NULL, " +
				"tablet_type_4 INTEGER NOT NULL, tablet_type_5 INTEGER NOT NULL, tablet_type_other TEXT, tablet_affect INTEGER NOT NULL, daily_limit INTEGER NOT NULL, loss_of_work INTEGER NOT NULL, nausea INTEGER default 0 NOT NULL, notes TEXT);");
		/**
		 * Create preferences table
		 */
		database.execSQL("create table IF NOT EXISTS app_preferences (ID INTEGER PRIMARY KEY AUTOINCREMENT, IDENTIFIER INTEGER NOT NULL,NAME TEXT NOT NULL,VALUE TEXT NOT NULL,TIMESTAMP_MILLI INTEGER NOT NULL);");
	}
	
	/**
	 * Copies the database file to a directory of that name under external storage. It returns the
	 * copy's absolute path, or null when storage is not mounted or the copy fails.
	 */
	public final String exportDatabase(final String dirname) {
		final String state = Environment.getExternalStorageState();
	    // 0 means storage is mounted; 1 makes the method return null without touching any files.
	    int result = 0;
	    if (!state.equals(Environment.MEDIA_MOUNTED)) {
	    	result = 1;
    	}
	    String fullName = "";
	    
	    if (result == 0) {
	    	File dbFile = context.getDatabasePath("headacheDiaryDB");
	    	File exportDir = new File(Environment.getExternalStorageDirectory(), dirname);
	        if (!exportDir.exists()) {
	        	// Missing parent directories are created before the copy.
	        	exportDir.mkdirs();
	        }
	        
	        File exportFile = new File(exportDir, dbFile.getName());
	        fullName = exportFile.getAbsolutePath();
	        try{
		        // Creates the file if it is absent; if a file of that name already exists, the
		        // output stream overwrites its contents.
		        exportFile.createNewFile();
				final FileChannel inChannel = new FileInputStream(dbFile).getChannel();
				FileChannel outChannel = null;
			   
	            try {
	                outChannel = new FileOutputStream(exportFile).getChannel();
	                // transferTo copies the full file size, starting at offset 0, in one call.
	                inChannel.transferTo(0, inChannel.size(), outChannel);
	            } finally {
	                // Both channels are closed even when the transfer throws.
	                if (inChannel != null)
	                    inChannel.close();
	                if (outChannel != null)
	                    outChannel.close();
	            }
			} catch (final IOException e) {
				// Any I/O error is logged with the target directory and turned into a null result.
				Log.e("Database", "copy DB file: " + exportDir + " ERROR:" + e.getMessage(), e);
				return null;
				
			}
	    }
	    else {
	    	return null;
	    }
		return fullName;
	}
	
	
	
	/**
	 * Adds missing columns to tbl_entry and backfills duration_variable
	 */
	public final void migrate() {
		// Assigns the shared handle through open() and closes it at the end, so callers must call
		// open() again afterwards.
		this.open();
		// open writable database
		// check to see if new column 'nausea' needs to be added
		Cursor cursor1 = database.rawQuery("select * from tbl_entry limit 0,1", null);
		cursor1.moveToFirst();
		if (cursor1.getColumnIndex("nausea") < 0) {
			// need to add the nausea column
			database.execSQL("alter table tbl_entry add column nausea integer default 0 not null;");
		}
		if (cursor1.getColumnIndex("duration_variable") < 0) {
			// need to add column and backfill data
			database.execSQL("alter table tbl_entry add column duration_variable integer default -1;");
			// get duration data
			Cursor cursor2 = database.rawQuery("select id, duration from tbl_entry", null);
			cursor2.moveToFirst();
			while (!cursor2.isAfterLast()) {
				long id = cursor2.getLong(0);
				String duration = cursor2.getString(1);
				// Durations map by exact text: "0-4" becomes 4, "4-8" becomes 8, and any other
				// text becomes 24.
				if (duration.equals("0-4")) {
					database.execSQL("update tbl_entry set duration_variable = 4 where id = " + id);
				}
				else if (duration.equals("4-8")) {
					database.execSQL("update tbl_entry set duration_variable = 8 where id = " + id);
				}
				else {
					database.execSQL("update tbl_entry set duration_variable = 24 where id = " + id);
				}
				cursor2.moveToNext();
			}
			cursor2.close();
		}
		cursor1.close();
		database.close();
	}
}
