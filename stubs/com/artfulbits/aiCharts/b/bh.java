// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

import android.graphics.Paint;

import com.artfulbits.aiCharts.d.a;

/** A series: name, chart type, colour and points. */
public class bh extends a_2 {
    public final String name;
    public a type;
    public Integer color;
    public boolean labelsVisible;
    public com.artfulbits.aiCharts.c.a_2 alignment;
    private final bc points = new bc();
    private final Paint paint = new Paint();

    public bh() {
        this(null);
    }

    public bh(String name) {
        this.name = name;
    }

    public void a(a type) {
        this.type = type;
    }

    public void a(Integer color) {
        this.color = color;
    }

    public void a(Boolean visible) {
        labelsVisible = visible.booleanValue();
    }

    public void a(com.artfulbits.aiCharts.c.a_2 alignment) {
        this.alignment = alignment;
    }

    public bc y() {
        return points;
    }

    public Paint l() {
        return paint;
    }
}
