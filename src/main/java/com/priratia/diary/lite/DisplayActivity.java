/*
 * Lists every tbl_entry row as a table row of date, headache type and severity, in the order held
 * by sortOrder. onResume rebuilds the table each time the screen comes back. The sort buttons
 * change sortOrder and rebuild the table through populateTable. Tapping a row hands its entry id
 * to DisplayItemClickListener.
 */
package com.priratia.diary.lite;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.priratia.diary.lite.db.HeadacheEntry;

import java.text.SimpleDateFormat;

/**
 * The list of all entries, sorted by date, headache type or pain
 *
 */
public class DisplayActivity extends BaseActivity {

    /** Order of the list, changed by the sort buttons */
    String sortOrder = "full_date DESC";

    /**
     * One LayoutParams is shared by every cell; populateTable sets its 10 pixel margins before any
     * cell is added.
     */
    private TableRow.LayoutParams cellParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

    /**
     * Adds a cell to the row
     */
    private void addCell(TableRow r, String text) {
        TextView cell = new TextView(this);
        cell.setTextColor(Color.BLACK);
        cell.setText(text);
        r.addView(cell, cellParams);
    }

    /**
     * Lists the entries in sortOrder, one row per entry
     */
    final void populateTable() {
        TableLayout table = (TableLayout) findViewById(R.id.display_table);
        // The old rows are cleared first, so a rebuild on resume or after a sort never duplicates
        // them.
        table.removeAllViews();
        cellParams.setMargins(10, 10, 10, 10);
        // The pattern is read on every rebuild, so a changed date format preference shows when the
        // user returns.
        SimpleDateFormat displayedDate = new SimpleDateFormat(getDatePattern());
        boolean alternateRow = false;

        openDatabase();
        // sortOrder goes straight in as the ORDER BY. The default "full_date DESC" puts the newest
        // entry first because full_date is stored as yyyy-MM-dd text.
        Cursor cursor = database.queryOrdered("tbl_entry", null, sortOrder, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            HeadacheEntry hd = database.readEntry(cursor);

            TableRow r = new TableRow(this);
            // Every second row is shaded: the first is plain, the second shaded, the third plain
            // again.
            if (alternateRow) {
                r.setBackgroundColor(Color.parseColor("#CCDDDD"));
            }
            alternateRow = !alternateRow;
            addCell(r, displayedDate.format(hd.getDate()));
            addCell(r, hd.getHeadacheType());
            addCell(r, hd.getSeverityOfPain());
            // Each row's listener carries that entry's id, read from the current cursor row.
            r.setOnClickListener(new DisplayItemClickListener(this, hd.getId()));
            r.setOnTouchListener(new DisplayItemTouchListener(this));
            table.addView(r);

            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * On Create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display);
        setupActionBar(true, true);

        Button sortBtn = (Button) findViewById(R.id.sortDate);
        sortBtn.setOnClickListener(new DisplaySortDateListener(this));

        sortBtn = (Button) findViewById(R.id.sortHeadache);
        sortBtn.setOnClickListener(new DisplaySortHeadacheListener(this));

        sortBtn = (Button) findViewById(R.id.sortPain);
        sortBtn.setOnClickListener(new DisplaySortPainListener(this));
    }

    /**
     * On Resume: the list is current again after a detail was edited or deleted
     */
    @Override
    protected void onResume() {
        super.onResume();
        populateTable();
    }
}
