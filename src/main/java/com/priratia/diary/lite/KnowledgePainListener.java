/*
 * Opens the pain knowledge page from the knowledge screen. Each click starts a new instance, as no
 * flags are set.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;

final class KnowledgePainListener implements View.OnClickListener {

    private final KnowledgeActivity activity;

    KnowledgePainListener(KnowledgeActivity knowledgeActivity) {
        super();
        activity = knowledgeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getBaseContext(), KnowledgeBasePain.class));
    }
    
}
