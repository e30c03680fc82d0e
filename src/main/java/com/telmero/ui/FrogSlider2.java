/*
 * Slide-to-act control: a full-size label with a draggable thumb image on top, both laid out from
 * the left edge. Touches that start on the thumb drag it sideways with its center following the
 * finger, while the label text fades as the thumb moves right. When the thumb's center passes 85%
 * of the width, on a move or on release, the drag ends and the control fades out, calls
 * dispatchCallback or slides the thumb home, depending on two flags. A release short of that, or
 * leaving the thumb's height, slides it back; colorScale from onLayout links layout to the touch
 * code.
 */
package com.telmero.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.telmero.DrawableIds;

public class FrogSlider2 extends ViewGroup {
	
    private boolean dragging;
    private TranslateAnimation slideAnimation;
    private ImageView thumb;
    /**
     * Alpha steps per pixel of touch x: 255 divided by the measured width, set in onLayout; it
     * stays 1.0 until a changed layout.
     */
    private float colorScale = 1.0f;
    /**
     * Release actions past the threshold: fading out wins over notifying; with both false the
     * thumb slides home.
     */
    private boolean fadeOutOnRelease = false;
    private boolean notifyOnRelease = false;
    
    /**
     * Six hex digits of RGB, prefixed with an alpha byte to make the label's text color.
     */
    String colorHex = "000000";
    SliderListener callback;
    TextView label = new TextView(getContext());
    
    public FrogSlider2 (Context context, AttributeSet attrs) {
    	this(context, attrs, 0);
    }
    
    public FrogSlider2(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
	    
    	label.setFocusable(false);
    	label.setFocusableInTouchMode(false);
    	label.setBackgroundResource(DrawableIds.sliderBackground);
    	label.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	label.setGravity(Gravity.CENTER);
    	label.setText("here is a text");
    	label.setTextColor(Color.parseColor("#FF" + colorHex));	    
    	addView(label);
	    
    	thumb = new ImageView(getContext());
    	thumb.setScaleType(ScaleType.CENTER);
    	thumb.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    	thumb.setPadding(5, 5, 5, 5);
    	addView(thumb);
    	setAnimationCacheEnabled(true);
    	setAlwaysDrawnWithCacheEnabled(true);
    }
    
    /**
     * Inclusive check of y against the view's top and bottom in the parent's coordinates.
     */
    static private boolean isWithinVertical(View view, float y) {       
        final float top = view.getTop();
        final float bottom = view.getBottom();
        return y >= top && y <= bottom;
    }
    
    /**
     * The control is hidden at once; dispatchCallback runs only when the end of the 200 ms fade is
     * reported.
     */
    private void fadeOutAndHide() {
    	setVisibility(View.INVISIBLE);
    	final int duration = 200;
    	final AlphaAnimation animation = new AlphaAnimation(1.0f, 0);
        animation.setDuration(duration);
        animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				setVisibility(View.INVISIBLE);
				dispatchCallback();
			}
		});
        startAnimation(animation);
    }
    
    /**
     * Used after a release past the threshold when neither flag is set.
     */
    private void animateToStart() {
        final int duration = 250;
        // The thumb is moved back at once and then drawn sliding from its old place. Example:
        // thumb left 180 gives a jump of -180 and an animation from +180 to 0.
        final int deltaX = this.thumb.getLeft();
        this.thumb.offsetLeftAndRight(-deltaX);
        this.slideAnimation = new TranslateAnimation(deltaX, 0, 0, 0);
        this.slideAnimation.setDuration(duration);
        this.slideAnimation.setInterpolator(new DecelerateInterpolator());
        this.slideAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        this.thumb.startAnimation(this.slideAnimation);
    }
    
    private void dispatchCallback() {
    	if (callback != null) {
    		SliderListener listener = callback;
    	}
    }
    
    /**
     * Ratio of the thumb's center to the control's width; true only above 0.85. Example: width 400
     * and a thumb 40 wide at left 320 give 340/400 = 0.85, not past; at left 330 it gives 0.875,
     * past.
     */
    private boolean isPastThreshold() {
    	float x = (float) (thumb.getLeft() + thumb.getMeasuredWidth() / 2.0) / (this.getRight() - this.getLeft());
    	return !(x <= .85);
    	
    }
    
    /**
     * Same jump-and-slide back as animateToStart but in 200 ms; a release short of the threshold
     * and a drag leaving the thumb's height use it.
     */
    public final void resetPosition() {
        int duration = 200;
        final int deltaX = this.thumb.getLeft();
        this.thumb.offsetLeftAndRight(-deltaX);
        this.slideAnimation = new TranslateAnimation(deltaX, 0, 0, 0);
        this.slideAnimation.setDuration(duration);
        slideAnimation.setStartOffset(0);
        this.slideAnimation.setInterpolator(new DecelerateInterpolator());
        this.slideAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        this.thumb.startAnimation(this.slideAnimation);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed only when the bounds change, so the thumb offsets made by dragging
        // survive other layout passes.
        if (changed) {
            this.thumb.layout(0, 0, thumb.getMeasuredWidth(), thumb.getMeasuredHeight());
            this.label.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
            colorScale = 255.0f / this.getMeasuredWidth();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		label.measure(widthMeasureSpec, heightMeasureSpec);
		// The thumb gets an unspecified width so it keeps its natural size, but the control's
		// height spec; the control takes the larger width and height of the two children.
		thumb.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        this.setMeasuredDimension(Math.max(this.label.getMeasuredWidth(), this.thumb.getMeasuredWidth()), Math.max(this.label.getMeasuredHeight(), this.thumb.getMeasuredHeight()));
    } 
    
    @Override
    public boolean onTouchEvent (MotionEvent event) {
        boolean handled = true;
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
        case MotionEvent.ACTION_DOWN: {
                final View thumb = this.thumb;
                // A drag starts only if the press lands inside the thumb's bounds.
                this.dragging = x >= thumb.getLeft() && x <= thumb.getRight() && isWithinVertical(this.thumb, y);
                handled = this.dragging || super.onTouchEvent(event); //default handling if not picking up thumb
                break;
        }
        case MotionEvent.ACTION_CANCEL: // fall through
        case MotionEvent.ACTION_UP:
            if (this.dragging) {
                    this.dragging = false;
                    // Snaps a thumb pushed past the left edge back to 0 before the threshold test.
                    if (this.thumb.getLeft() < 0) {
                            this.thumb.offsetLeftAndRight(-this.thumb.getLeft());
                    } 
                    if (!isPastThreshold()) {
                    	resetPosition();
                		
                    } else {
                    	if (fadeOutOnRelease) {
                    		fadeOutAndHide();
                    	} else if (notifyOnRelease) {
                    	    dispatchCallback();
                    	} else {
                            this.animateToStart();
                    	}
                    }
            } else {
                handled = super.onTouchEvent(event); //further processing if not over thumb
            }
            break;
        case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                        // Example: a finger at x 100 with a 40-wide thumb at left 30 moves it by
                        // 100 - 30 - 20 = 50, to left 80, centered on 100.
                        this.thumb.offsetLeftAndRight((int)(x - this.thumb.getLeft() - this.thumb.getWidth() / 2.0)); //center thumb when offsetting
                        if (this.thumb.getLeft() >= 0) {
		                        if (!isPastThreshold()) {
	                                if (isWithinVertical(this.thumb, y)) { //keep sliding while the touch stays within the thumb's height
	                                	// Alpha falls from 115 at x 0 by colorScale per pixel,
	                                	// clamped to 0..255. Example: width 255 gives colorScale
	                                	// 1, so x 60 gives alpha 55 and x 115 or more gives 0.
	                                	int alpha = 255 - ((int)(x * colorScale) + 140);
	                                	alpha = (alpha > 255) ? 255 : ((alpha < 0) ? 0 : alpha);
	                                	String hex = Integer.toHexString(alpha);
	                                	// Integer.toHexString drops leading zeros, so values below
	                                	// 16 get one added to keep a two-digit alpha byte: 10
	                                	// becomes 0a.
	                                	if (hex.length() > 1) {
	                                		label.setTextColor(Color.parseColor("#" + hex + colorHex)); 
	                                	} else {
	                                		label.setTextColor(Color.parseColor("#0" + hex + colorHex));
	                                	}
	                                	this.invalidate();
	                                	return true;
	                                } else { //too high/low, cancel it
	                                	this.dragging = false;
	                                	resetPosition();
	                                }
			                } else {
			                	// Reaching the threshold mid-move ends the drag right away, so the
			                	// following ACTION_UP takes the non-dragging path to the default
			                	// handling.
			                	this.dragging = false;
			                	if (fadeOutOnRelease) {
	                        		fadeOutAndHide();
	                        	} else if (notifyOnRelease) {
	                        	    dispatchCallback();
	                        	} else {
	                                this.animateToStart();
			                }
                        }
                    } else {
                        // A drag pulled left of the edge is clamped to 0 and the event goes to the
                        // default handling while dragging stays true.
                        this.thumb.offsetLeftAndRight(-this.thumb.getLeft());
                        handled = super.onTouchEvent(event);
                }
                } else {
                        handled = super.onTouchEvent(event);
                }
                break;
        default:
                handled = super.onTouchEvent(event);
        }

        return handled;
    }

}
