/*
 * Handles the postpone button by closing the migration screen without touching stored entries or
 * preferences.
 */
package com.priratia.diary.lite.utils;

import android.view.View;

final class LaterClickListener implements View.OnClickListener {
    final MigrationPain migrationPain;

    LaterClickListener(MigrationPain migrationPain) {
        this.migrationPain = migrationPain;
    }

    @Override
    public final void onClick(View v) {
        migrationPain.finish();
    }
}
