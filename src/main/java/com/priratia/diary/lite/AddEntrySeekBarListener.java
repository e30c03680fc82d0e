/*
 * Limits how far a single user move can shift a seek bar, shows the accepted value halved in a
 * text view, and stores it in AddEntry.lastProgress.
 */
package com.priratia.diary.lite;

import android.widget.SeekBar;
import android.widget.TextView;

final class AddEntrySeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final TextView valueView;
	final AddEntry entry;
	
	AddEntrySeekBarListener(final AddEntry _entry, final TextView v) {
		entry = _entry;
		valueView = v;
	}
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {	
	}	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {	
	}	
	@Override
	public final void onProgressChanged(SeekBar seekBar, 
			int progress, boolean fromUser) {
		// Programmatic setProgress calls report fromUser as false, so the snap-back below does not
		// re-enter this branch.
		if (fromUser) {
			// user changes are limited to 5 steps from the last accepted value
			if (progress > (entry.lastProgress + 5)) {
				seekBar.setProgress(entry.lastProgress);
			} else if (progress < (entry.lastProgress - 5)) {
				seekBar.setProgress(entry.lastProgress);
			} else {
				// The bar counts half steps: progress 7 shows "3.5". With lastProgress 10,
				// progress 16 snaps back to 10, while 15 is accepted.
				valueView.setText(String.valueOf(progress / 2.0));
				entry.lastProgress = progress;
			}
		}		
	}
}
