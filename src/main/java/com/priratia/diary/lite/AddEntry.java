package com.priratia.diary.lite;

// SKELETON: to be written (issue 4)
public class AddEntry extends BaseActivity {
    boolean editMode;
    int lastProgress;

    final void saveEntry(boolean update) {
    }

    final void onEntryAdded() {
    }
}
