package com.priratia.diary.lite.utils.DateSlider;

/**
 * An internal TimeListener, which propagtaes user events in one
 * slot of the time row to all other slots.
 *
 */
final class ContainerTimeListener implements TimeListener {
    final SliderContainer container;
    final ScrollLayout source;

    ContainerTimeListener(SliderContainer container,ScrollLayout source) {
        this.container =container;
        this.source = source;
    }

    @Override
    public final void timeChanged(long time) {
        container.time.setTimeInMillis(time);

        container.propagateTime(source);
    }
}
