/*
 * Opens AddEntry for the entry shown on the detail screen, passing its entryId under the key "id".
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DisplayDetailEditListener implements View.OnClickListener {

	final DisplayDetailActivity activity;

	DisplayDetailEditListener(final DisplayDetailActivity _activity) {
		activity = _activity;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("id", activity.entryId);
		Intent myIntent = new Intent(v.getContext(), AddEntry.class);
		myIntent.putExtras(bundle);
		// Started for a result with request code 0, so the detail activity's onActivityResult runs
		// when AddEntry finishes.
		activity.startActivityForResult(myIntent, 0);
	}

}
