/*
 * Shows one diary entry, chosen by the integer "id" extra read in onCreate, as a table of label
 * rows each followed by its value rows. populateDetails opens the database, reads the entry,
 * rebuilds the table from scratch and wires the edit and delete buttons. It runs on every onResume
 * and again after onConfigurationChanged re-inflates the layout, so the screen always reflects the
 * stored entry when it becomes visible. addLabelRow flips the shared alternateRow flag and
 * addValueRow only reads it, so a label must be added before its values for the pair to share one
 * shade. confirmDelete builds the yes/no dialog whose positive button hands this activity to
 * DisplayDetailDeleteConfirmListener.
 */
package com.priratia.diary.lite;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.priratia.diary.lite.db.HeadacheEntry;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The single entry display screen
 *
 */
public class DisplayDetailActivity extends BaseActivity {

    /**
     * Row id of the entry shown; it is set once from the launching intent and used in the WHERE
     * clause built by populateDetails.
     */
    int entryId;
    /**
     * One layout-params object is shared by every cell; populateDetails sets its margins to 10, 5,
     * 1, 1 on each run, so all cells get the same spacing.
     */
    private TableRow.LayoutParams cellParams        = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT);
    /**
     * Shading state for the label/value pairs; it is not reset between runs of populateDetails, so
     * the shade of the first pair depends on how many labels earlier runs added.
     */
    private boolean               alternateRow      = false;

    /**
     * Adds a row to the table, formatted to have a background colour if
     * necessary
     */
    private TextView addLabelRow(TableLayout table) {
        // Toggling first lets the label and every value row added after it see the same flag: pair
        // one flips false to true and stays unshaded, pair two flips back to false and gets the
        // tinted background, and so on.
        if (alternateRow) {
            alternateRow = false;
        } else {
            alternateRow = true;
        }

        TableRow r = new TableRow(this);
        if (!alternateRow) {
            r.setBackgroundColor(Color.parseColor("#CCDDDD"));
        }

        // Label style is coloured bold sans-serif text with a one-pixel black shadow, so labels
        // stand apart from the plain black value text.
        TextView cell = new TextView(this);
        cell.setTextColor(Color.parseColor("#CE3100"));
        cell.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        cell.setShadowLayer(1, 1, 1, Color.BLACK);

        r.addView(cell, cellParams);
        table.addView(r);

        return cell;
    }

    /**
     * Adds a value row to the table, with the same background as the
     * preceding label row
     */
    private TextView addValueRow(TableLayout table) {
        // Leaves alternateRow untouched, so any number of value rows added in a row, as for the
        // tablet list, share the shade of the last label.
        TableRow r = new TableRow(this);
        TextView cell = new TextView(this);
        cell.setTextColor(Color.BLACK);

        if (!alternateRow) {
            r.setBackgroundColor(Color.parseColor("#CCDDDD"));
        }

        r.addView(cell, cellParams);
        table.addView(r);
        return cell;
    }

    /**
     * Asks the user to confirm the deletion of the displayed entry
     */
    static void confirmDelete(DisplayDetailActivity activity) {
        // The negative button has no listener and only dismisses the dialog; deletion can only
        // start from DisplayDetailDeleteConfirmListener, which is given the activity to act on.
        new AlertDialog.Builder(activity)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.delete_entry)
                .setMessage(R.string.delete_entry_yn)
                .setPositiveButton(R.string.yes, new DisplayDetailDeleteConfirmListener(activity))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Writes the output fo all the entry details
     */
    private void populateDetails() {
        setupActionBar(false, false);
        openDatabase();
        // Reads the entry by id and closes the cursor before any view work, so only the
        // HeadacheEntry object is used afterwards; the database stays open until the end of this
        // method.
        Cursor cursor = database.queryWhere("tbl_entry", "id = " + entryId);
        cursor.moveToFirst();
        HeadacheEntry hd = database.readEntry(cursor);
        cursor.close();

        TableLayout table = (TableLayout) findViewById(R.id.display_details_table);
        TextView title = (TextView) findViewById(R.id.text);
        // Clears rows from a previous run so that resuming does not append a second copy of the
        // entry.
        table.removeAllViews();
        cellParams.setMargins(10, 5, 1, 1);
        // The Date(int, int, int) constructor counts years from 1900, hence the subtraction; only
        // the day is built here, while the time in the title is formatted from hd.getDate().
        Date d = new Date(hd.getYear() - 1900, hd.getMonth(), hd.getDay());

        // The date pattern comes from getDatePattern, while the time is always 24-hour HH:mm, for
        // example "14:05".
        SimpleDateFormat displayedDate = new SimpleDateFormat(getDatePattern());
        SimpleDateFormat displayedTime = new SimpleDateFormat("HH:mm");
        title.setText(getResources().getString(R.string.detailtitle) + " " + displayedDate.format(d) + " " + displayedTime.format(hd.getDate()));

        // Duration
        TextView cell = addLabelRow(table);
        cell.setText(R.string.hd_duration);
        cell = addValueRow(table);

        //if this is a migrated entry there might be date range and avg duration to add
        if (!hd.getDuration().equals("N/A")) {
            // This text is always replaced by one of the branches below. The range note survives
            // only when the numeric hours equal the top of the stored range: "0-4" with 4.0 shows
            // 4.0, the hours string and the migrated note, while "0-4" with 3.0 shows just 3.0 and
            // the hours string.
            cell.setText(hd.getDurationVariable() + " " + getResources().getString(R.string.hours) + "   " + String.format(getString(R.string.migrated_duration), hd.getDuration()));

            if (hd.getDuration().equals("0-4") && hd.getDurationVariable() == 4.0f)
                cell.setText(hd.getDurationVariable() + " " + getResources().getString(R.string.hours) + "   " + String.format(getString(R.string.migrated_duration), hd.getDuration()));
            else if (hd.getDuration().equals("4-8") && hd.getDurationVariable() == 8f)
                cell.setText(hd.getDurationVariable() + " " + getResources().getString(R.string.hours) + "   " + String.format(getString(R.string.migrated_duration), hd.getDuration()));
            else if (hd.getDuration().equals("8-24") && hd.getDurationVariable() == 24)
                cell.setText(hd.getDurationVariable() + " " + getResources().getString(R.string.hours) + "   " + String.format(getString(R.string.migrated_duration), hd.getDuration()));
            else
                cell.setText(hd.getDurationVariable() + " " + getString(R.string.hours));
        } else {
            cell.setText(hd.getDurationVariable() + " " + getString(R.string.hours));
        }

        // Headache type
        cell = addLabelRow(table);
        cell.setText(R.string.hd_headachetype);
        cell = addValueRow(table);
        cell.setText(hd.getHeadacheType());

        // Source of pain
        cell = addLabelRow(table);
        cell.setText(R.string.hd_sourceofpain);
        cell = addValueRow(table);
        cell.setText(hd.getSourceOfPain());

        // Severity of pain
        cell = addLabelRow(table);
        cell.setText(R.string.hd_severityofpain);
        cell = addValueRow(table);
        cell.setText(hd.getSeverityOfPain());

        // Root cause
        cell = addLabelRow(table);
        cell.setText(R.string.hd_rootcause);
        cell = addValueRow(table);
        cell.setText(hd.getRootCause());

        // Daily limit exceeded ?
        cell = addLabelRow(table);
        cell.setText(R.string.dailylimit);
        cell = addValueRow(table);
        // Booleans are shown with the same yes/no strings that the delete dialog uses for its
        // buttons.
        cell.setText(hd.isDailyLimit() ? getResources().getString(R.string.yes) : getResources().getString(R.string.no));

        // Loss of work ?
        cell = addLabelRow(table);
        cell.setText(R.string.lossofwork);
        cell = addValueRow(table);
        cell.setText(hd.isLossOfWork() ? getResources().getString(R.string.yes) : getResources().getString(R.string.no));

        // Nausea caused ?
        cell = addLabelRow(table);
        cell.setText(R.string.causes_nausea);
        cell = addValueRow(table);
        cell.setText(hd.isNausea() ? getResources().getString(R.string.yes) : getResources().getString(R.string.no));

        // Medication amount
        cell = addLabelRow(table);
        cell.setText(R.string.hd_medicationamount);
        cell = addValueRow(table);
        cell.setText(hd.getMedicationAmount());

        // Number of tablets taken
        cell = addLabelRow(table);
        // The tablet label is followed by one value row per ticked type, and all of them share the
        // label's shade because addValueRow never flips the flag.
        cell.setText(R.string.hd_tablets_taken);

        if (hd.isTabletType1()) {
            cell = addValueRow(table);
            cell.setText(R.string.hd_tablets_type1);
        }

        if (hd.isTabletType2()) {
            cell = addValueRow(table);
            cell.setText(R.string.hd_tablets_type2);
        }

        if (hd.isTabletType3()) {
            cell = addValueRow(table);
            cell.setText(R.string.hd_tablets_type3);
        }

        if (hd.isTabletType4()) {
            cell = addValueRow(table);
            cell.setText(R.string.hd_tablets_type4);
        }

        if (hd.isTabletType5()) {
            cell = addValueRow(table);
            cell.setText(R.string.hd_tablets_type5);
        }

        // Free-text other tablets get their own label and value pair only when the text is longer
        // than one character, so a single character is not shown.
        if (hd.getTabletTypeOther() != null && hd.getTabletTypeOther().length() > 1) {
            cell = addLabelRow(table);
            cell.setText(R.string.hd_tablets_type_other);
            cell = addValueRow(table);
            cell.setText(hd.getTabletTypeOther());
        }

        // The "none" row is added only when no type is ticked and the other-tablet text is an
        // empty string; a null text also fails this test, so no row is added in that case.
        if (hd.isTabletType1() == false &&
            hd.isTabletType2() == false &&
            hd.isTabletType3() == false &&
            hd.isTabletType4() == false &&
            hd.isTabletType5() == false &&
            hd.getTabletTypeOther() != null && hd.getTabletTypeOther().length() <= 0) {
            cell = addValueRow(table);
            cell.setText(getResources().getString(R.string.none));
        }

        // Was the pain alleviated by taking medication ?
        cell = addLabelRow(table);
        cell.setText(R.string.hd_tabletaffect);
        cell = addValueRow(table);
        cell.setText(hd.getTabletAffectType());

        // Notes follow the same length rule as the other-tablet text, so notes of zero or one
        // character are left out; the appended newline adds space under the last row.
        if (hd.getNotes() != null && hd.getNotes().length() > 1) {
            cell = addLabelRow(table);
            cell.setText(R.string.hd_notes);
            cell = addValueRow(table);
            cell.setText(hd.getNotes() + "\n");
        }

        // Paired with the openDatabase call at the top of this method.
        closeDatabase();

        // Button handlers
        Button editBtn = (Button) findViewById(R.id.editEntry);
        // Listeners are recreated on each run, so after a re-inflated layout the new buttons still
        // point at this activity.
        editBtn.setOnClickListener(new DisplayDetailEditListener(this));

        Button deleteBtn = (Button) findViewById(R.id.deleteEntry);
        deleteBtn.setOnClickListener(new DisplayDetailDeleteListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflating replaces the old views, so the table and the button listeners have to be
        // rebuilt.
        setContentView(R.layout.displaydetails);
        populateDetails();
    }

    /**
     * On Create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.displaydetails);
        // The launching intent must carry extras, since getExtras is used without a null check; a
        // Bundle without "id" makes getInt return 0.
        entryId = getIntent().getExtras().getInt("id");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen explicitly, and the event is still passed on to the base
        // class.
        if (KeyEvent.KEYCODE_BACK == keyCode)
            finish();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On Resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Populating here rather than in onCreate reloads the entry each time the screen becomes
        // visible, for example after another screen has changed it.
        populateDetails();
    }
}
