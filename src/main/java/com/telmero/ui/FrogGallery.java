/*
 * A Gallery with damped flings and optional switches that turn off flinging or touch. It also
 * holds back layout passes right after a scroll.
 */
package com.telmero.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class FrogGallery extends Gallery {

	private float flingVelocity;
	private long lastScrollTime;
	private boolean flingDisabled=false;
	private boolean touchDisabled=false;
	private float flingDamping=4f;    
	   
	public FrogGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
    public FrogGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}	
    
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
		if (flingDisabled) return false;
		flingVelocity = Math.abs(velocityX/100f);
		// Fling speed is divided by the damping; for example, 2000 px/s becomes 500, and
		// flingVelocity records 2000/100 = 20.
		return super.onFling(e1, e2, velocityX / flingDamping, velocityY);
	}

	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (touchDisabled==false) onTouchEvent(event);
       // Every event is fed to onTouchEvent here. Returning false lets the children still receive
       // it.
       return false;     
    }
	
	protected void onLayout (boolean changed, int l, int t, int r, int b) {
		long dt=Math.abs(SystemClock.uptimeMillis() - lastScrollTime);
		// Layout is skipped within 250 ms of the last scroll. For example, with a scroll at 1000
		// ms, a layout at 1200 is dropped and one at 1300 runs.
		if (dt>250) super.onLayout(changed,  l,  t,  r,  b);
	}	
	
	public boolean onScroll (MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		lastScrollTime=SystemClock.uptimeMillis();
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		if (touchDisabled) return true;
		else return super.onTouchEvent(event);
	}
	
}
