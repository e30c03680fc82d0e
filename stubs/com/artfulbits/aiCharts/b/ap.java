// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

import android.graphics.Paint;

/** A legend: its item template, place and direction. */
public class ap {
    public cd items;
    public ao position;
    public ar direction;
    private final Paint paint = new Paint();

    public void a(cd items) {
        this.items = items;
    }

    public void a(ao position) {
        this.position = position;
    }

    public void a(ar direction) {
        this.direction = direction;
    }

    public Paint e() {
        return paint;
    }
}
