/*
 * A LinearLayout that inflates the category group layout into itself, creates an empty item list
 * and records the item layout id. Each constructor also fetches the shared SoundManager and calls
 * init with the application context, so the sound pool exists once any group has been built. Both
 * constructors run the same steps in the same order.
 */
package com.telmero.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telmero.sound.SoundManager;

import java.util.LinkedList;
import java.util.List;

public class CategoryGroupLayout extends LinearLayout {

    private List items;
    private long lastClickTime = -1;
    private boolean selected = false, visible = true, expanded = false;
    private SoundManager soundManager;
    private int itemLayoutId;

    public CategoryGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        soundManager = SoundManager.getInstance();
        items = new LinkedList();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this is passed as the root, the inflated group layout becomes children of this
        // view.
        inflater.inflate(com.telmero.Layouts.categoryGroup, this);
        itemLayoutId = com.telmero.Layouts.categoryGroupItem;
        // Runs on every construction. Only the first call creates the sound pool. Each call hands
        // over the application context, so no activity is kept, and getInstance does not depend on
        // init.
        SoundManager.init(getContext().getApplicationContext());
    }

    public CategoryGroupLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        soundManager = SoundManager.getInstance();
        items = new LinkedList();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.telmero.Layouts.categoryGroup, this);
        itemLayoutId = com.telmero.Layouts.categoryGroupItem;
        // As in the two-argument constructor, init runs last, after the views exist.
        SoundManager.init(getContext().getApplicationContext());
    }

}
