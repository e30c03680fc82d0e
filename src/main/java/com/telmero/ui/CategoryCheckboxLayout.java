/*
 * A LinearLayout that fills itself with the category row layout and starts with an empty checkbox
 * list. Both constructors do the same setup.
 */
package com.telmero.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CategoryCheckboxLayout extends LinearLayout {
	
	private long lastToggleTime = -1;
	private boolean checked = false, 
					collapsed = false, 
					animating = false;
	private ArrayList checkboxes;
	
	public CategoryCheckboxLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		checkboxes = new ArrayList();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The two-argument inflate attaches the inflated row directly as children of this layout,
		// so no addView is needed.
		inflater.inflate(com.telmero.Layouts.categoryRow, this);
	}

	public CategoryCheckboxLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		checkboxes = new ArrayList();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(com.telmero.Layouts.categoryRow, this);
	}

}
