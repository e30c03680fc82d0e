package com.priratia.diary.lite.utils.DateSlider;

/**
 * Callback Listener which updates all user interface elements to match
 * the users selection of a new date/time.
 * 
 */
public interface UpdateListener
{
    /**
     * Called by the {@link SliderContainer} every time the time changes.
     * This is also called once on initialisation with the initial time.
     */
    void changed();
}
