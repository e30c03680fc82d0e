/*
 * Forwards seek bar events to the slider's own seekListener and keeps the slider's seekStep,
 * enabled and selected fields current. Each touch start stops any earlier update task and builds a
 * new one, which the touch end executes after fading the slider out, so a start must come before
 * each stop.
 */
package com.telmero.ui;

import android.widget.SeekBar;

final class SliderSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	FrogSlider.UpdateTask updateTask;
	final FrogSlider slider;
	
	SliderSeekListener(final FrogSlider slider) {
		this.slider = slider;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	    if (this.slider.seekListener != null) {
	    	this.slider.seekListener.onProgressChanged(seekBar, progress, fromUser);
	    }
	    this.slider.seekStep = progress;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		if (updateTask != null) {
			updateTask.stop();
		}
		updateTask = this.slider.new UpdateTask();
		
		slider.enabled = true;
	    this.slider.selected = false;
	    if (this.slider.seekListener != null) {
	    	this.slider.seekListener.onStartTrackingTouch(seekBar);
	    }
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		this.slider.enabled = false;
	    // Both outcomes fade and run the task; only a step of 95 or more leaves selected true.
	    if (this.slider.seekStep < 95) {
	    	this.slider.fadeOutAndHide();
	    	updateTask.execute(new Long[] {Long.valueOf(1)});
	    	this.slider.selected = false;
	    } else {
	    	this.slider.fadeOutAndHide();
	    	updateTask.execute(new Long[] {Long.valueOf(1)});
	    	this.slider.selected = true;
	    }
	    if (this.slider.seekListener != null) {
	    	this.slider.seekListener.onStopTrackingTouch(seekBar);
	    }
	}

}
