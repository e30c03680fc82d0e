package com.priratia.diary.lite;

import android.os.Bundle;

/**
 * Static pain page whose layout is set before setupActionBar runs, so that call sees the inflated
 * views.
 */
public class KnowledgeBasePain extends BaseActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_pain);
        
        setupActionBar(false, false);
    }
    
}
