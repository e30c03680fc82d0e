package com.priratia.diary.lite;

import android.os.Bundle;

/**
 * Static tablets page whose layout is set before setupActionBar runs, so that call sees the
 * inflated views.
 */
public class KnowledgeBaseTablets extends BaseActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_tablets);
        
        setupActionBar(false, false);
    }
    
}
