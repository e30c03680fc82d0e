/*
 * Opens the help page from the knowledge screen. Each click pushes a fresh instance, because the
 * intent carries no flags.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.view.View;

final class KnowledgeHelpListener implements View.OnClickListener {

    private final KnowledgeActivity activity;

    KnowledgeHelpListener(KnowledgeActivity knowledgeActivity) {
        super();
        activity = knowledgeActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getBaseContext(), KnowledgeBaseHelp.class));
    }
    
}
