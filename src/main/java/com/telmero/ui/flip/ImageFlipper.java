/*
 * Runs the second half of the flip: it swaps which image is visible and turns the newly shown one
 * from edge-on back to flat over 500 ms.
 */
package com.telmero.ui.flip;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class ImageFlipper implements Runnable {
	ImageView first;
	ImageView second;
	private boolean showingFirst = true;

	public ImageFlipper(ImageView firstImage, ImageView secondImage) {
		first = firstImage;
		second = secondImage;
	}

	public void run() {
		final float centerX = first.getWidth() / 2.0f;
		final float centerY = first.getHeight() / 2.0f;
		final FlipAnimation rotation;

		if (showingFirst) {
			first.setVisibility(View.GONE);
			second.setVisibility(View.VISIBLE);
			second.requestFocus();
			// Starting at -90 degrees meets the first image's turn, which ended edge-on at 90, so
			// the two halves read as one continuous flip.
			rotation = new FlipAnimation(-90, 0, centerX, centerY);
		} else {
			second.setVisibility(View.GONE);
			first.setVisibility(View.VISIBLE);
			first.requestFocus();
			rotation = new FlipAnimation(90, 0, centerX, centerY);
		}

		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());

		if (showingFirst) {
			second.startAnimation(rotation);
		} else {
			first.startAnimation(rotation);
		}
	}
}
