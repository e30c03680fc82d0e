/*
 * Lays out its children as equal, full-size pages in a row and scrolls between them one page at a
 * time. onInterceptTouchEvent hands a horizontal drag to onTouchEvent, which moves the content
 * with the finger and, on release, calls snapToPage. snapToPage starts the Scroller, and
 * computeScroll advances that animation frame by frame. currentPage is shared by the touch code,
 * snapToPage and onLayout, so a relayout keeps the chosen page in view.
 */
package com.telmero.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Shows its children side by side, one page at a time; a horizontal swipe moves to the next or
 * previous page. The page change listener's onPageChanged is called whenever the page changes.
 */
public class DragableSpace extends ViewGroup {
    private final Scroller scroller;
    /**
     * Distance in pixels a finger must move before the motion counts as a drag, scaled to the
     * screen density.
     */
    private final int touchSlop;
    private PageChangeListener pageChangeListener;
    private int currentPage = 0;
    /**
     * downX is where the gesture began and gives the total swipe distance; lastX is the previous
     * move point and gives each incremental scroll.
     */
    private float downX;
    private float lastX;

    public DragableSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final void setOnPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Scrolls to the page, kept within the children.
     */
    public final void snapToPage(int page) {
        // Clamps to 0..childCount-1. With no children, min gives -1 and max turns it into 0.
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        boolean changed = page != currentPage;
        currentPage = page;
        // Animates from the current scroll to page * width over 300 ms. For example, with width
        // 480 and target page 2, the end is x = 960, so from a scroll of 500 the delta is 460.
        scroller.startScroll(getScrollX(), 0, page * getWidth() - getScrollX(), 0, 300);
        invalidate();
        // The listener runs only on a real change, after the animation has started; its boolean
        // result is not used.
        if (changed && pageChangeListener != null) {
            pageChangeListener.onPageChanged();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs; postInvalidate requests another
        // frame, which calls computeScroll again until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    /**
     * Taps go on to the pages; a horizontal drag past the touch slop becomes a swipe.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            return false;
        }
        // Intercepts only a move whose horizontal distance from the down point exceeds the slop,
        // so taps and small moves still reach the pages; downX is set here on ACTION_DOWN.
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = x;
            break;
        case MotionEvent.ACTION_MOVE:
            // The content follows the finger: a move left (x falling) scrolls right by the same
            // number of pixels. No bounds apply while dragging; snapToPage on release brings the
            // scroll back to a page.
            scrollBy((int) (lastX - x), 0);
            lastX = x;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // A swipe over a quarter of the width turns the page.
            int page = currentPage;
            // The division is integer. With width 400 the threshold is 100, so a drag from 300 to
            // 150 (-150) moves to the next page, and one from 300 to 250 snaps back.
            if (x - downX < -getWidth() / 4) {
                page++;
            } else if (x - downX > getWidth() / 4) {
                page--;
            }
            snapToPage(page);
            break;
        }
        // Every event is consumed, so the rest of the gesture keeps coming to this view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is measured to exactly this view's size, so every page fills it.
            getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i spans x = i * width to (i + 1) * width, so the pages sit side by side to the
            // right of the first.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Re-applies the scroll for currentPage, so after a size change the same page is aligned
        // to the new width.
        scrollTo(currentPage * width, 0);
    }
}
