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
		String sImage = a.getString(0);
		String fImage = a.getString(1);
		boolean isSelected = a.getBoolean(2, false);
	    a.recycle();
	    if (sImage != null) {
	    	// The name is the file name up to its first dot, in any drawable folder. Example:
	    	// "res/drawable-hdpi/icon.9.png" becomes "icon".
	    	if (sImage.startsWith("res/drawable")) {
	    		sImage = sImage.substring(sImage.lastIndexOf('/') + 1).split("\\.")[0]; //strip path prefix and file extension
	    	}
	    	String message = "sImage=" + sImage + " " + context.getPackageName();
	    	int id = getResources().getIdentifier(sImage, "drawable", context.getPackageName());
		    selectedDrawable = getResources().getDrawable(id);
	    }
	    if (fImage != null) {
	    	if (fImage.startsWith("res/drawable")) {
	    		fImage = fImage.substring(fImage.lastIndexOf('/') + 1).split("\\.")[0]; //strip path prefix and file extension
	    	}
	    	int id = getResources().getIdentifier(fImage, "drawable", context.getPackageName());
	    	unselectedDrawable = getResources().getDrawable(id);
	    }
	    // Goes through the override below, so the matching drawable is applied even when the state
	    // starts false.
	    this.setSelected(isSelected); //force initial paint
	}
	
	private void applyDrawable(Drawable drawable) {
		// A null drawable leaves the current image untouched.
		if (drawable != null) {
			String message = "redraw + " + drawable.toString();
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
