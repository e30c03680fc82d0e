/*
 * A LinearLayout that inflates the category row layout into itself and stores the category item
 * layout id. Both constructors do the same two steps.
 */
package com.telmero.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class CategoryLayout extends LinearLayout {

    private int layoutId;
    private long lastClickTime = -1;

    public CategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutId = com.telmero.Layouts.categoryItem;
        // Passing this as the root attaches the row's views as children of this layout.
        inflater.inflate(com.telmero.Layouts.categoryRow, this);
    }

    public CategoryLayout(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutId = com.telmero.Layouts.categoryItem;
        inflater.inflate(com.telmero.Layouts.categoryRow, this);
    }

}
