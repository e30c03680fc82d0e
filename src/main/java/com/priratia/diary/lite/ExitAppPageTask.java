package com.priratia.diary.lite;

import com.telmero.ui.Validator;

final class ExitAppPageTask extends Validator {

	final ExitAppActivity activity;
	
	ExitAppPageTask(final ExitAppActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public final boolean isValid() {
		
		int currentPage = activity.dragSpace.getCurrentPage();
		String s = "after() currentPage=" + currentPage + " page=" + activity.currentDot;
		// Dots are one-based: page 0 maps to dot 1.
		activity.currentDot = currentPage + 1;
		ExitAppActivity.updateDots(activity);

		// Always returns false, after only updating the page indicator.
		return false;
	}
}
