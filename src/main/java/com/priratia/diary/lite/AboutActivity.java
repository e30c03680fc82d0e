package com.priratia.diary.lite;

// SKELETON: to be written (issue 7)
public class AboutActivity extends BaseActivity {
}
