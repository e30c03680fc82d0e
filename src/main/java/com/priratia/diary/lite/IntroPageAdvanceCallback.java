package com.priratia.diary.lite;

import com.telmero.ui.Validator;

/**
 * Validator hook used to advance the intro pages itself.
 */
final class IntroPageAdvanceCallback extends Validator {

    private final IntroActivity activity;

    IntroPageAdvanceCallback(IntroActivity introActivity) {
        super();
        activity = introActivity;
    }

    @Override
    public final boolean isValid() {
        int currentPage = activity.dragSpace.getCurrentPage();
        String s = "after() currentPage=" + currentPage + " page=" + activity.currentDot;
        // Set before showNextPage so it reads the new index; from page 0, currentDot becomes 1.
        activity.currentDot = currentPage + 1;
        IntroActivity.updateDots(activity);
        // Always reports invalid, so this validator never passes; it only moves the page.
        return false;
    }

}
