/*
 * Robolectric tests that drive AddEntry as a user would: they fill the form, press save, cancel or
 * back, and read tbl_entry back through the activity's database and readEntry. Each read helper
 * opens the database around its query and closes it afterwards. The assertions pin down how the
 * form maps to the stored row. The duration bar stores half its progress in hours (1 gives 0.5, 5
 * gives 2.5, 10 gives 5.0). Spinner positions are stored and come back as their labels, months
 * stay 0-based, and full_date is written as yyyy-MM-dd.
 */
package com.priratia.diary.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.priratia.diary.lite.db.HeadacheEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddEntryTest {

    private static AddEntry open(Intent intent) {
        // setup runs the activity through create, start and resume, so views are inflated and
        // listeners attached before a test touches them.
        return Robolectric.buildActivity(AddEntry.class, intent).setup().get();
    }

    private static AddEntry open() {
        return open(new Intent());
    }

    /** Moves the duration bar as the user would. */
    private static void slide(AddEntry a, int progress) {
        SeekBar bar = (SeekBar) a.findViewById(R.id.durationBar);
        bar.setProgress(progress);
        // setProgress alone reports the change with fromUser false; calling the listener again
        // with true runs the path for a move made by the user, which the duration limit depends
        // on.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    private static void select(AddEntry a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
    }

    private static void check(AddEntry a, int id) {
        ((CheckBox) a.findViewById(id)).setChecked(true);
    }

    private static void type(AddEntry a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static List<HeadacheEntry> rows(BaseActivity a) {
        List<HeadacheEntry> list = new ArrayList<HeadacheEntry>();
        a.openDatabase();
        // Ordered by id, so index 0 is the entry saved first.
        Cursor c = a.database.queryOrdered("tbl_entry", null, "id", null);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
            list.add(a.database.readEntry(c));
        c.close();
        a.closeDatabase();
        return list;
    }

    private static String fullDate(BaseActivity a, int id) {
        a.openDatabase();
        // Reads the stored full_date text straight from the table, which is how the tests check
        // its exact format.
        Cursor c = a.database.rawQuery("select full_date from tbl_entry where id = " + id);
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        a.closeDatabase();
        return s;
    }

    /** A full entry: 3 March 2024 14:25, 2.5 hours, every list at a later position, two tablets. */
    private static AddEntry fillFirst() {
        AddEntry a = open();
        ((DatePicker) a.findViewById(R.id.entryDate)).updateDate(2024, 2, 3);
        ((TimePicker) a.findViewById(R.id.entryTime)).setCurrentHour(14);
        ((TimePicker) a.findViewById(R.id.entryTime)).setCurrentMinute(25);
        // Progress 5 is exactly five steps from the starting 0, the largest move the bar accepts.
        slide(a, 5);
        select(a, R.id.headacheType, 1);
        select(a, R.id.sourceOfPain, 4);
        select(a, R.id.severityOfPain, 7);
        select(a, R.id.rootCause, 10);
        select(a, R.id.medicationAmount, 2);
        check(a, R.id.tablet2);
        check(a, R.id.tablet5);
        type(a, R.id.tabletOther, "Naproxen");
        select(a, R.id.tabletAffect, 2);
        check(a, R.id.dailyLimit);
        check(a, R.id.nausea);
        type(a, R.id.notes, "after a long drive");
        return a;
    }

    @Test
    public void addSavesEveryFieldAsReadEntryReadsIt() {
        AddEntry a = fillFirst();
        a.findViewById(R.id.saveEntry).performClick();
        // Saving finishes the activity.
        assertTrue(a.isFinishing());

        // the second: no tablets, empty notes, the lists at their first positions
        AddEntry b = open();
        ((DatePicker) b.findViewById(R.id.entryDate)).updateDate(2023, 11, 31);
        ((TimePicker) b.findViewById(R.id.entryTime)).setCurrentHour(7);
        ((TimePicker) b.findViewById(R.id.entryTime)).setCurrentMinute(0);
        // Progress 1 stores 0.5 hours.
        slide(b, 1);
        check(b, R.id.lossOfWork);
        b.findViewById(R.id.saveEntry).performClick();

        List<HeadacheEntry> rows = rows(b);
        assertEquals(2, rows.size());
        HeadacheEntry e = rows.get(0);
        assertEquals(2024, e.getYear());
        // The month is stored 0-based as the DatePicker gives it, so 2 means March, while
        // full_date below uses 1-based 03.
        assertEquals(2, e.getMonth());
        assertEquals(3, e.getDay());
        assertEquals(14, e.getHour());
        assertEquals(25, e.getMinute());
        assertEquals("2024-03-03", fullDate(b, e.getId()));
        // New entries keep N/A in the text duration column; the number goes into the duration
        // variable instead.
        assertEquals("N/A", e.getDuration());
        assertEquals(2.5, e.getDurationVariable(), 0);
        assertEquals("Migraine", e.getHeadacheType());
        assertEquals("Right side", e.getSourceOfPain());
        // Spinner position 7 comes back as the label at that position.
        assertEquals("7 - Distressing", e.getSeverityOfPain());
        assertEquals("Other", e.getRootCause());
        assertEquals("2 doses", e.getMedicationAmount());
        assertFalse(e.isTabletType1());
        assertTrue(e.isTabletType2() && e.isTabletType5());
        assertEquals("Naproxen", e.getTabletTypeOther());
        assertEquals("2 - Full relief", e.getTabletAffectType());
        assertTrue(e.isDailyLimit() && e.isNausea());
        assertFalse(e.isLossOfWork());
        assertEquals("after a long drive", e.getNotes());

        HeadacheEntry f = rows.get(1);
        assertEquals("2023-12-31", fullDate(b, f.getId()));
        assertEquals(11, f.getMonth());
        assertEquals(7, f.getHour());
        assertEquals(0.5, f.getDurationVariable(), 0);
        // Untouched spinners save their first position, which reads back as the first label of
        // each list.
        assertEquals("Tension headache", f.getHeadacheType());
        assertEquals("0 - No pain", f.getSeverityOfPain());
        assertFalse(f.isTabletType1() || f.isTabletType2() || f.isTabletType3() || f.isTabletType4() || f.isTabletType5());
        // Empty text fields are saved and read back as empty strings, not null.
        assertEquals("", f.getTabletTypeOther());
        assertTrue(f.isLossOfWork());
        assertFalse(f.isDailyLimit() || f.isNausea());
        assertEquals("", f.getNotes());
    }

    @Test
    public void editShowsTheRowAndUpdatesOnlyIt() {
        fillFirst().findViewById(R.id.saveEntry).performClick();
        AddEntry other = open();
        type(other, R.id.notes, "untouched");
        other.findViewById(R.id.saveEntry).performClick();
        // Row 0 is the filled entry, since rows come back ordered by id.
        int id = rows(other).get(0).getId();

        // An intent with an id extra opens the form in edit mode, loaded from that row.
        AddEntry a = open(new Intent().putExtra("id", id));
        assertTrue(a.editMode);
        assertEquals(2024, ((DatePicker) a.findViewById(R.id.entryDate)).getYear());
        assertEquals(2, ((DatePicker) a.findViewById(R.id.entryDate)).getMonth());
        assertEquals(25, (int) ((TimePicker) a.findViewById(R.id.entryTime)).getCurrentMinute());
        // The stored 2.5 hours is shown as the text 2.5 and puts the bar back at progress 5, twice
        // the value.
        assertEquals("2.5", ((TextView) a.findViewById(R.id.durationValue)).getText().toString());
        assertEquals(5, ((SeekBar) a.findViewById(R.id.durationBar)).getProgress());
        assertEquals(7, ((Spinner) a.findViewById(R.id.severityOfPain)).getSelectedItemPosition());
        assertTrue(((CheckBox) a.findViewById(R.id.tablet5)).isChecked());
        assertEquals("Naproxen", ((EditText) a.findViewById(R.id.tabletOther)).getText().toString());
        assertEquals("after a long drive", ((EditText) a.findViewById(R.id.notes)).getText().toString());

        // Progress 10 is five steps above the restored 5, so the move is accepted.
        slide(a, 10);
        select(a, R.id.severityOfPain, 9);
        type(a, R.id.notes, "edited");
        a.findViewById(R.id.saveEntry).performClick();

        List<HeadacheEntry> rows = rows(a);
        assertEquals(2, rows.size());
        assertEquals("edited", rows.get(0).getNotes());
        assertEquals("9 - Severe", rows.get(0).getSeverityOfPain());
        // Only the edited row changes: 10 steps give 5.0 hours, the text column stays N/A, and the
        // other row keeps its notes and its 0.0 duration.
        assertEquals(5.0, rows.get(0).getDurationVariable(), 0);
        assertEquals("N/A", rows.get(0).getDuration());
        assertEquals("untouched", rows.get(1).getNotes());
        assertEquals(0.0, rows.get(1).getDurationVariable(), 0);
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    public void fullDateKeepsLatinDigitsInALocaleWithOtherDigits() {
        // In the ar-rEG locale the default digits are not Latin, yet full_date must still be
        // stored as 2024-03-03, so the date is formatted independently of that locale.
        AddEntry a = open();
        ((DatePicker) a.findViewById(R.id.entryDate)).updateDate(2024, 2, 3);
        a.findViewById(R.id.saveEntry).performClick();
        assertEquals("2024-03-03", fullDate(a, rows(a).get(0).getId()));
    }

    @Test
    public void cancelWritesNothing() {
        AddEntry a = fillFirst();
        // Cancel finishes the activity without saving, even after a fully filled form.
        a.findViewById(R.id.cancelEntry).performClick();
        assertTrue(a.isFinishing());
        assertEquals(0, rows(a).size());
    }

    @Test
    public void backAsksOnlyAfterAChangeAndYesSavesNoLeaves() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        AddEntry unchanged = open();
        // With nothing changed, back finishes at once and no dialog is shown.
        unchanged.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(unchanged.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AddEntry no = open();
        type(no, R.id.notes, "not kept");
        // After a change, back shows a dialog instead of finishing.
        no.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(no.isFinishing());
        // The negative button leaves without saving; idling the main looper runs the work the
        // click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(no.isFinishing());
        assertEquals(0, rows(no).size());

        AddEntry yes = open();
        slide(yes, 3);
        yes.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The positive button saves the changed form and then finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(yes.isFinishing());
        List<HeadacheEntry> rows = rows(yes);
        assertEquals(1, rows.size());
        // Progress 3 is stored as 1.5 hours.
        assertEquals(1.5, rows.get(0).getDurationVariable(), 0);
    }

    @Test
    public void durationMovesAtMostFiveStepsFromTheLastAcceptedValue() {
        AddEntry a = open();
        SeekBar bar = (SeekBar) a.findViewById(R.id.durationBar);
        TextView shown = (TextView) a.findViewById(R.id.durationValue);
        assertEquals("0.0", shown.getText().toString());

        // Six steps from the accepted 0 exceeds the limit, so the bar is put back to 0,
        // lastProgress stays 0 and the label stays 0.0.
        slide(a, 6);
        assertEquals(0, bar.getProgress());
        assertEquals(0, a.lastProgress);
        assertEquals("0.0", shown.getText().toString());

        slide(a, 5);
        // Two moves of five reach 10, because each move is measured from the last accepted value,
        // not from the start.
        slide(a, 10);
        assertEquals(10, a.lastProgress);
        assertEquals("5.0", shown.getText().toString());

        // A drop of six from 10 is also refused, so the limit applies in both directions.
        slide(a, 4);
        assertEquals(10, bar.getProgress());
        assertEquals(10, a.lastProgress);
        assertEquals("5.0", shown.getText().toString());
    }
}
