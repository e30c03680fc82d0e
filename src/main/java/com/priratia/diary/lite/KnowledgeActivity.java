/*
 * Shows the knowledge-base menu with the shared navigation and three buttons for help, headaches
 * and pain, each handed this activity through its own listener class.
 */
package com.priratia.diary.lite;

import android.os.Bundle;
import android.widget.Button;

public class KnowledgeActivity extends BaseActivity {

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge);
        setupNavigation();

        // b1 is reused for all three buttons, and each one gets a separate listener.
        Button b1 = (Button) findViewById(R.id.knowledge_base_help);
        b1.setOnClickListener(new KnowledgeHelpListener(this));

        b1 = (Button) findViewById(R.id.knowledge_base_headache);
        b1.setOnClickListener(new KnowledgeHeadachesListener(this));

        b1 = (Button) findViewById(R.id.knowledge_base_pain);
        b1.setOnClickListener(new KnowledgePainListener(this));
    }
}
