/*
 * Form for one headache entry that inserts a new row into tbl_entry or, when the intent carries an
 * "id" extra, loads and updates that row. onCreate fills the widgets (through showEntry in edit
 * mode), sets up the seek bar, then snapshots the screen with readScreen. The back key compares a
 * fresh readScreen against that snapshot to decide whether to ask about saving. readScreen and
 * showEntry mirror each other over the same columns, so a column added to one needs the other too.
 * Each database step opens and closes the database around its own work.
 */
package com.priratia.diary.lite;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.priratia.diary.lite.db.HeadacheEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The screen to add an entry, or to edit the entry given as "id"
 *
 */
public class AddEntry extends BaseActivity {

    /**
     * True only when the intent extras contain "id"; entryId means something only then.
     */
    boolean editMode;
    /**
     * Seek bar position counted in half hours: 3 means 1.5 hours. showEntry sets it from the
     * stored duration and readScreen divides it back.
     */
    int lastProgress;
    int entryId;
    /** The values shown when the screen opened; back asks to save when they have changed */
    private ContentValues shownValues;

    /**
     * Spinner choices are stored as their zero-based position, not their text.
     */
    private int position(int id) {
        return ((Spinner) findViewById(id)).getSelectedItemPosition();
    }

    /**
     * Check boxes are stored as 1 or 0.
     */
    private int checked(int id) {
        return ((CheckBox) findViewById(id)).isChecked() ? 1 : 0;
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    /**
     * Reads the screen into the columns of tbl_entry
     */
    private ContentValues readScreen() {
        DatePicker date = (DatePicker) findViewById(R.id.entryDate);
        TimePicker time = (TimePicker) findViewById(R.id.entryTime);
        ContentValues cv = new ContentValues();
        cv.put("year", date.getYear());
        // counted from 0, as the Date constructor and readEntry count it
        cv.put("month", date.getMonth());
        cv.put("day", date.getDayOfMonth());
        // Date counts years from 1900, hence the subtraction. Locale.US keeps the digits ASCII, so
        // the yyyy-MM-dd text sorts in date order, which the full_date ordering in DisplayActivity
        // relies on. Month 0 and day 5 print as "-01-05".
        cv.put("full_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(date.getYear() - 1900, date.getMonth(), date.getDayOfMonth())));
        cv.put("hour", time.getCurrentHour());
        cv.put("minute", time.getCurrentMinute());
        // the seek bar counts half hours
        cv.put("duration_variable", lastProgress / 2.0);
        cv.put("headache_type", position(R.id.headacheType));
        cv.put("source_of_pain", position(R.id.sourceOfPain));
        cv.put("severity_of_pain", position(R.id.severityOfPain));
        cv.put("root_cause", position(R.id.rootCause));
        cv.put("medication_amount", position(R.id.medicationAmount));
        cv.put("tablet_type_1", checked(R.id.tablet1));
        cv.put("tablet_type_2", checked(R.id.tablet2));
        cv.put("tablet_type_3", checked(R.id.tablet3));
        cv.put("tablet_type_4", checked(R.id.tablet4));
        cv.put("tablet_type_5", checked(R.id.tablet5));
        cv.put("tablet_type_other", text(R.id.tabletOther));
        cv.put("tablet_affect", position(R.id.tabletAffect));
        cv.put("daily_limit", checked(R.id.dailyLimit));
        cv.put("loss_of_work", checked(R.id.lossOfWork));
        cv.put("nausea", checked(R.id.nausea));
        cv.put("notes", text(R.id.notes));
        return cv;
    }

    /**
     * Shows the values of the entry being edited
     */
    private void showEntry() {
        openDatabase();
        // The id is joined into the where clause as text; it comes from the int extra.
        Cursor cursor = database.queryWhere("tbl_entry", "id = " + entryId);
        // Only the first row is read; the query is expected to match exactly one entry.
        cursor.moveToFirst();
        HeadacheEntry hd = database.readEntry(cursor);
        cursor.close();
        closeDatabase();

        ((DatePicker) findViewById(R.id.entryDate)).updateDate(hd.getYear(), hd.getMonth(), hd.getDay());
        ((TimePicker) findViewById(R.id.entryTime)).setCurrentHour(hd.getHour());
        ((TimePicker) findViewById(R.id.entryTime)).setCurrentMinute(hd.getMinute());
        // A stored 1.5 becomes progress 3. A value between half hours is cut down, so 1.7 gives 3.
        lastProgress = (int) (hd.getDurationVariable() * 2);
        ((Spinner) findViewById(R.id.headacheType)).setSelection(hd.getHeadacheTypeIndex());
        ((Spinner) findViewById(R.id.sourceOfPain)).setSelection(hd.getSourceOfPainIndex());
        ((Spinner) findViewById(R.id.severityOfPain)).setSelection(hd.getSeverityOfPainIndex());
        ((Spinner) findViewById(R.id.rootCause)).setSelection(hd.getRootCauseIndex());
        ((Spinner) findViewById(R.id.medicationAmount)).setSelection(hd.getMedicationAmountIndex());
        ((CheckBox) findViewById(R.id.tablet1)).setChecked(hd.isTabletType1());
        ((CheckBox) findViewById(R.id.tablet2)).setChecked(hd.isTabletType2());
        ((CheckBox) findViewById(R.id.tablet3)).setChecked(hd.isTabletType3());
        ((CheckBox) findViewById(R.id.tablet4)).setChecked(hd.isTabletType4());
        ((CheckBox) findViewById(R.id.tablet5)).setChecked(hd.isTabletType5());
        ((EditText) findViewById(R.id.tabletOther)).setText(hd.getTabletTypeOther());
        ((Spinner) findViewById(R.id.tabletAffect)).setSelection(hd.getTabletAffectIndex());
        ((CheckBox) findViewById(R.id.dailyLimit)).setChecked(hd.isDailyLimit());
        ((CheckBox) findViewById(R.id.lossOfWork)).setChecked(hd.isLossOfWork());
        ((CheckBox) findViewById(R.id.nausea)).setChecked(hd.isNausea());
        ((EditText) findViewById(R.id.notes)).setText(hd.getNotes());
    }

    /**
     * Writes the screen to tbl_entry: a new row, or with update the edited row
     */
    final void saveEntry(boolean update) {
        ContentValues cv = readScreen();
        openDatabase();
        if (update) {
            // the legacy duration range of the row stays as it is
            database.updateRows("tbl_entry", cv, "id = " + entryId);
        } else {
            // New rows carry "N/A" in the older duration column, while duration_variable holds the
            // number.
            cv.put("duration", "N/A");
            database.insert("tbl_entry", cv);
        }
        closeDatabase();
    }

    /**
     * Called after a new entry is saved; nothing more is done here
     */
    final void onEntryAdded() {
    }

    /**
     * On Create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_entry);
        setupActionBar(false, false);

        // getExtras can return null when the intent has no extras, so it is checked before
        // containsKey.
        editMode = getIntent().getExtras() != null && getIntent().getExtras().containsKey("id");
        if (editMode) {
            entryId = getIntent().getExtras().getInt("id");
            showEntry();
        }

        TextView durationValue = (TextView) findViewById(R.id.durationValue);
        // The label shows hours before any drag: progress 3 shows "1.5", and in add mode
        // lastProgress is 0, so it shows "0.0".
        durationValue.setText(String.valueOf(lastProgress / 2.0));
        SeekBar durationBar = (SeekBar) findViewById(R.id.durationBar);
        durationBar.setProgress(lastProgress);
        durationBar.setOnSeekBarChangeListener(new AddEntrySeekBarListener(this, durationValue));

        findViewById(R.id.saveEntry).setOnClickListener(new AddEntrySaveClickListener(this));
        findViewById(R.id.cancelEntry).setOnClickListener(new AddEntryCancelClickListener(this));
        // The snapshot is taken last, after showEntry and the seek bar are set, so an untouched
        // screen reads back equal and back leaves without asking.
        shownValues = readScreen();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // ContentValues equality compares every column and value, so any changed widget,
            // including the seek bar, brings up the dialog.
            if (readScreen().equals(shownValues)) {
                finish();
            } else {
                new AlertDialog.Builder(this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.addentry_leave)
                        .setMessage(R.string.addentry_save_yn)
                        .setPositiveButton(R.string.yes, new AddEntryDialogSaveListener(this))
                        .setNegativeButton(R.string.no, new AddEntryDialogDismissListener(this))
                        .show();
                // Consumes the back key so the screen stays open while the dialog decides.
                return true;
            }
        }
        // Other keys, and back with nothing changed (after finish), go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
