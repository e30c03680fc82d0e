/*
 * An ImageButton that loads its normal and pressed backgrounds, installs an
 * ImageButtonTouchListener built around itself, and shows the normal background. Each of the three
 * constructors runs these steps in that order, because backgroundDrawable is null until
 * loadDrawables has run.
 */
package com.telmero.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.telmero.Drawables;
import com.telmero.StyleableIds;
import com.telmero.sound.SoundManager;

public class FrogImageButton extends ImageButton {
    Drawable backgroundDrawable, pressedDrawable;
    final SoundManager soundManager = SoundManager.getInstance();
    /**
     * Field initialisers run after super returns, so this listener and soundManager exist before
     * any constructor body runs.
     */
    OnTouchListener touchListener = new ImageButtonTouchListener(this);

    /**
     * Default button constructor.
     */
    public FrogImageButton(Context context) {
        super(context);
        loadDrawables();
        setOnTouchListener(touchListener);
        setBackgroundDrawable(backgroundDrawable);
    }

    /**
     *
     * This constructor used when inflating the button
     * from a layout
     */
    public FrogImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadDrawables();
        setOnTouchListener(touchListener);
        setBackgroundDrawable(backgroundDrawable);
    }

    /**
     *
     * This constructor used when inflating the button
     * with a default style
     */
    public FrogImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The styled attributes are obtained and recycled at once, and none of them are read.
        context.obtainStyledAttributes(attrs, StyleableIds.attrsAlt).recycle();
        loadDrawables();
        setOnTouchListener(touchListener);
        setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * Load the normal background and pressed background drawables.
     */
    private void loadDrawables() {
        this.backgroundDrawable = this.getResources().getDrawable(Drawables.button_bg);
        // The pressed drawable is only loaded here; this class never sets it as the background.
        this.pressedDrawable = this.getResources().getDrawable(Drawables.button_bg_pressed);
    }

}
