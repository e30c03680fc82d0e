/*
 * Opens the headaches knowledge page from the knowledge screen. Each click starts a new instance,
 * since no flags are set.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;

final class KnowledgeHeadachesListener implements View.OnClickListener {

    private final KnowledgeActivity activity;

    KnowledgeHeadachesListener(KnowledgeActivity knowledgeActivity) {
        super();
        activity = knowledgeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getBaseContext(), KnowledgeBaseHeadaches.class));
    }
    
}
