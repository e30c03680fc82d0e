package com.priratia.diary.lite;

// SKELETON: to be written (issue 5)
public class DisplayActivity extends BaseActivity {
    String sortOrder = "full_date DESC";

    final void populateTable() {
    }
}
