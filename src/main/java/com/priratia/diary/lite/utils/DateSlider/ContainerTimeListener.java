package com.priratia.diary.lite.utils.DateSlider;

/**
 * An internal TimeListener, which propagtaes user events in one
 * slot of the time row to all other slots.
 *
 */
final class ContainerTimeListener implements TimeListener {
    final SliderContainer container;
    final ScrollLayout second;

    ContainerTimeListener(SliderContainer container,ScrollLayout second) {
        this.container =container;
        this.second = second;
    }

    @Override
    public final void timeChanged(long time) {
        container.time.setTimeInMillis(time);

        container.propagateTime(second);
    }
}
