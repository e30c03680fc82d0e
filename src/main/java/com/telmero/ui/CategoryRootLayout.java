/*
 * A LinearLayout that inflates the category root layout into itself. Both constructors run the
 * same inflation and nothing else.
 */
package com.telmero.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class CategoryRootLayout extends LinearLayout {

    private long lastClickTime = -1;
    private boolean expanded = true, selectable = true, visible = true;

    public CategoryRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root, the inflated views become direct children, so no addView call is
        // needed.
        inflater.inflate(com.telmero.Layouts.categoryRoot, this);
    }

    public CategoryRootLayout(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.telmero.Layouts.categoryRoot, this);
    }

}
