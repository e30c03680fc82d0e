/*
 * A SeekBar that draws centered text over itself and fades it out as progress rises. The
 * constructors set the text and paint and install a SliderSeekListener as the bar's actual
 * listener. setOnSeekBarChangeListener only stores the caller's listener in seekListener.
 */
package com.telmero.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class FrogSlider extends SeekBar {

    private int textColor = Color.WHITE;
    boolean enabled=true, selected=false;
    SeekBar.OnSeekBarChangeListener seekListener;
    long delay = 1;
    private String text = "";
    final Handler handler = new Handler();
    private Runnable runnable = new SliderRunnable(this);
    private Paint paint;
    int seekStep;
    /**
     * This runs after the SeekBar constructor, so getMax is the configured max. With a max of 100
     * this gives 255/50 = 5, and the constructors add one to make 6.
     */
    private int alphaStep = 255 / (this.getMax() / 2);


    public FrogSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        alphaStep ++;
        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        text = "TEST";
        installSeekListener();
    }

    public FrogSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        alphaStep ++;
        text = "TEST";
        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        installSeekListener();
    }

    private void installSeekListener() {
        super.setOnSeekBarChangeListener(new SliderSeekListener(this));
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // fade the text out as the progress grows
        int alpha = 255 - this.getProgress() * this.alphaStep;
        // With a step of 6, progress 10 gives an alpha of 195, and progress 43 gives -3, which is
        // clamped to 0.
        if(alpha > 255) alpha = 255;
        else if(alpha < 0) alpha = 0;
        paint.setAlpha(alpha);
        Rect bounds = new Rect();
        // get the text bound rectangle info
        paint.getTextBounds(this.text, 0, text.length(), bounds);
        // calculate x, y for text so its in center of view
        int xPos = ((getWidth() / 2) - bounds.centerX());
        // Subtracting the bounds' center from the view's center centers the glyphs; for example, a
        // width of 300 and a centerX of 40 give x = 110.
        int yPos = ((getHeight() / 2) - bounds.centerY());
        canvas.drawText(this.text, xPos, yPos, paint);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        seekListener = l;
    }

	/**
	 * The flag is kept here without calling super, so the View's own selected state is left
	 * untouched.
	 */
	public void setSelected(boolean flag) {
		selected=flag;
	}
}
