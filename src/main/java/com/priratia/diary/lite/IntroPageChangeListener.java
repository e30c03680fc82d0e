/*
 * On each page change, records the drag space's page in the intro activity and has it redraw the
 * dots.
 */
package com.priratia.diary.lite;

import com.telmero.ui.PageChangeListener;

/**
 * Moves the intro's dots to the page that is shown.
 */
final class IntroPageChangeListener extends PageChangeListener {

    private final IntroActivity activity;

    IntroPageChangeListener(IntroActivity introActivity) {
        super();
        activity = introActivity;
    }

    @Override
    public final boolean onPageChanged() {
        int currentPage = activity.dragSpace.getCurrentPage();
        // The dot number is the page plus one, so page 2 gives dot 3.
        activity.currentDot = currentPage + 1;
        IntroActivity.updateDots(activity);
        return false;
    }

}
