/*
 * Keeps the exit screen's currentDot in step with the drag space's page and refreshes the dots.
 */
package com.priratia.diary.lite;

import com.telmero.ui.PageChangeListener;

final class ExitAppPageChangeListener extends PageChangeListener {

	final ExitAppActivity activity;
	
	ExitAppPageChangeListener(final ExitAppActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final boolean onPageChanged() {
		
		int currentPage = activity.dragSpace.getCurrentPage();
		// Pages count from zero and dots from one, so page 0 sets currentDot to 1 before
		// updateDots runs.
		activity.currentDot = currentPage + 1;
		ExitAppActivity.updateDots(activity);

		return false;
	}
}
