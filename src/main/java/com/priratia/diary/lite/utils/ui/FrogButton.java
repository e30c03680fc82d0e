/*
 * Button that swaps its background between a normal and a pressed drawable and plays a click sound
 * on touch. Each constructor reads a boolean attribute, default false, and picks the drawable pair
 * from it. It then attaches the touch listener and shows the normal drawable. The listener reads
 * the two drawables and the sound player straight from these package-private fields.
 */
package com.priratia.diary.lite.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.priratia.diary.lite.R;
import com.priratia.diary.lite.StyleableIds;
import com.telmero.sound.SoundManager;

public class FrogButton extends Button {

	Drawable normalDrawable;
	Drawable reverseDrawable;
	/**
	 * Fetched once for each button and used by the touch listener on every press.
	 */
	final SoundManager soundPlayer = SoundManager.getInstance();

	public FrogButton(final Context context) {
		super(context);

		// Initial setup
		updateDrawables(false);
		setOnTouchListener(touchListener);
		// Must follow updateDrawables, or normalDrawable would still be null here.
		setBackgroundDrawable(normalDrawable);		
	}

	public FrogButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		/** Set attributes */
		final TypedArray attributes = context.obtainStyledAttributes(attrs,
				StyleableIds.attrAlt);
		final Boolean alt = attributes.getBoolean(0, false);
		// The flag is read into a local first, because the TypedArray must not be used after
		// recycle.
		attributes.recycle();

		updateDrawables(alt);
		setOnTouchListener(touchListener);
		setBackgroundDrawable(normalDrawable);

	}

	public FrogButton(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);

		/** Set attributes */
		final TypedArray attributes = context.obtainStyledAttributes(attrs,
				StyleableIds.attrAlt);
		final Boolean alt = attributes.getBoolean(0, false);
		attributes.recycle();

		updateDrawables(alt);
		setOnTouchListener(touchListener);
		setBackgroundDrawable(normalDrawable);
	}

	private void updateDrawables(final Boolean alt) {

		// True selects the disabled-style pair and false the linear pair. The Boolean comes from
		// getBoolean, so it is never null when unboxed.
		if (!alt) {
			reverseDrawable = getResources().getDrawable(
					R.drawable.round_button_linear_reverse);
			normalDrawable = getResources().getDrawable(
					R.drawable.round_button_linear);
		}
		else {
			reverseDrawable = getResources().getDrawable(
					R.drawable.round_button_disabled_reverse);
			normalDrawable = getResources().getDrawable(
					R.drawable.round_button_disabled);
		}
	}

	/**
	 * Field initializers run after super() returns and before the rest of each constructor body,
	 * so this listener exists when the constructors attach it.
	 */
	OnTouchListener touchListener = new FrogButtonTouchListener(this);

}
