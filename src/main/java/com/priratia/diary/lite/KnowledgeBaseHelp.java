package com.priratia.diary.lite;

import android.os.Bundle;

/**
 * Static help page whose layout is set before setupActionBar runs, so that call sees the inflated
 * views.
 */
public class KnowledgeBaseHelp extends BaseActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledgehelp);
        
        setupActionBar(false, false);   
    }
}
