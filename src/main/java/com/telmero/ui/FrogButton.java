package com.telmero.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.telmero.Drawables;
import com.telmero.StyleableIds;
import com.telmero.sound.SoundManager;

public class FrogButton extends Button {
	Drawable backgroundDrawable, pressedDrawable;
	final SoundManager soundManager = SoundManager.getInstance();
    /**
     * Built after the Button constructor returns, so it already holds a reference to this view.
     */
    View.OnTouchListener touchListener = new ButtonTouchListener(this);

    /**
     * 
     * This constructor used when inflating the button
     * from a layout
     */
    public FrogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawables must be loaded before the background is set, or a null background would be
        // applied.
        updateDrawables(isEnabled());
        setOnTouchListener(touchListener);
        setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * 
     * This constructor used when inflating the button 
     * with a default style
     */
    public FrogButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        context.obtainStyledAttributes(attrs, StyleableIds.attrsAlt).recycle();
        updateDrawables(isEnabled());
        setOnTouchListener(touchListener);
        setBackgroundDrawable(backgroundDrawable);
    }

    /** 
     * 
     * Update drawable state
     */
    private void updateDrawables(boolean enabled) {
        // A disabled button gets the disabled pair of drawables, and an enabled button gets the
        // normal pair.
        if (!enabled) {
            this.backgroundDrawable = this.getResources().getDrawable(Drawables.button_bg_disabled);
            this.pressedDrawable = this.getResources().getDrawable(Drawables.button_bg_disabled_pressed);
        } else {
        	this.backgroundDrawable = this.getResources().getDrawable(Drawables.button_bg);
            this.pressedDrawable = this.getResources().getDrawable(Drawables.button_bg_pressed);
        }
    }

    /** 
     * 
     * Override setEnabled to load a different set of button backgrounds.
     * 
     * @param enabled
     *             controls whether button is enabled;
     *             by feeding a false value this is programmatically disabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // super runs first so that isEnabled() already reports the new state when the drawables
        // are chosen.
        super.setEnabled(enabled);
        updateDrawables(isEnabled());
        setBackgroundDrawable(this.backgroundDrawable);
        invalidate();
    }

}
