package com.telmero.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telmero.StyleableIds;

/**
 * ImageView which shows one of two drawables, given as attributes, depending on its selected state.
 *
 */
public class FrogTouchImage extends ImageView {
	
	/**
	 * Either may stay null when its attribute is absent; applyDrawable then keeps whatever image
	 * is shown.
	 */
	private Drawable selectedDrawable, unselectedDrawable;
	
	public FrogTouchImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index 0 holds the selected image, 1 the unselected image, 2 the starting selected state.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.attrsTouchImage);
		String selectedImage = a.getString(0);
		String unselectedImage = a.getString(1);
		boolean isSelected = a.getBoolean(2, false);
	    a.recycle();
	    if (selectedImage != null) {
	    	// The name is the file name up to its first dot, in any drawable folder. Example:
	    	// "res/drawable-hdpi/icon.9.png" becomes "icon".
	    	if (selectedImage.startsWith("res/drawable")) {
	    		selectedImage = selectedImage.substring(selectedImage.lastIndexOf('/') + 1).split("\\.")[0]; //strip path prefix and file extension
	    	}
	    	int id = getResources().getIdentifier(selectedImage, "drawable", context.getPackageName());
		    selectedDrawable = getResources().getDrawable(id);
	    }
	    if (unselectedImage != null) {
	    	if (unselectedImage.startsWith("res/drawable")) {
	    		unselectedImage = unselectedImage.substring(unselectedImage.lastIndexOf('/') + 1).split("\\.")[0]; //strip path prefix and file extension
	    	}
	    	int id = getResources().getIdentifier(unselectedImage, "drawable", context.getPackageName());
	    	unselectedDrawable = getResources().getDrawable(id);
	    }
	    // Goes through the override below, so the matching drawable is applied even when the state
	    // starts false.
	    this.setSelected(isSelected); //force initial paint
	}
	
	private void applyDrawable(Drawable drawable) {
		// A null drawable leaves the current image untouched.
		if (drawable != null) {
	    	setImageDrawable(drawable);
	    	invalidate();
    	}
	}
	
	@Override
	public void setSelected(boolean selected) {
	    super.setSelected(selected);
	    if (selected) {
	    	applyDrawable(selectedDrawable);
	    } else {
	    	applyDrawable(unselectedDrawable);
	    }
	}

}
