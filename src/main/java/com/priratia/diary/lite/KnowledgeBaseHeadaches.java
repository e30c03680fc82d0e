package com.priratia.diary.lite;

import android.os.Bundle;

/**
 * Static knowledge page whose layout is set before setupActionBar runs, so that call sees the
 * inflated views.
 */
public class KnowledgeBaseHeadaches extends BaseActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_headaches);
        
        setupActionBar(false, false);        
    }
    
}
