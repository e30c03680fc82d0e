/*
 * Opens the diary file at schema version 3 for DiaryDatabase. A new file gets only tbl_dual and
 * tbl_version, with a row holding id 1 and version 3. An older file is brought forward by
 * onUpgrade, which rewrites tbl_entry rows one by one.
 */
package com.priratia.diary.lite.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DiaryOpenHelper extends SQLiteOpenHelper {
	final DiaryDatabase diary;
	
	public DiaryOpenHelper(final DiaryDatabase diary, final Context context, final String dbname) {
		// SQLiteOpenHelper compares version 3 to the stored version to choose between onCreate and
		// onUpgrade.
		super(context, dbname, null, 3);
		this.diary = diary;
	}
	
	@Override
	public final void onCreate(final SQLiteDatabase db) {
		// tbl_entry is not created here; DiaryDatabase.createTables creates it.
		db.execSQL("create table tbl_dual (id integer);");
		db.setVersion(3);
		db.execSQL("create table tbl_version (id integer, version integer)");
        ContentValues cv = new ContentValues();
        cv.put("id", Integer.valueOf(1));
        cv.put("version", Integer.valueOf(3));
        db.insert("tbl_version", null, cv);
	}
	
	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion){
        int version = oldVersion;
		if (version == 1) {
            // Setting version to 2 lets a version-1 database also run the next step.
            version = 2;
            // Rebuilds full_date as yyyy-MM-dd from each row's day, month and year; Date months
            // start at zero, so year 2014, month 0, day 5 gives "2014-01-05".
            Cursor cursor = db.rawQuery("select id, day,month,year from tbl_entry;", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int day = cursor.getInt(1);
                int month = cursor.getInt(2);
                int year = cursor.getInt(3);
                Date d = new Date(year - 1900, month, day);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                db.execSQL("update tbl_entry set full_date='" + sdf.format(d) + "' where id=" + cursor.getInt(0));
                cursor.moveToNext();
            }
            cursor.close();
        }
        if (version == 2) {
            Cursor cursor = db.rawQuery("select id, root_cause from tbl_entry;", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
				final int id = cursor.getInt(cursor.getColumnIndex("id"));
				int rootCause = cursor.getInt(cursor.getColumnIndex("root_cause"));
                // Every root cause above 0 moves up by one, so 3 becomes 4, while 0 stays 0.
                if (rootCause > 0){
	            	rootCause++;
				}
			    db.execSQL("update tbl_entry set root_cause = " + rootCause + " where id = " + id);
                cursor.moveToNext();
            }
            cursor.close();
        }
	}
}
