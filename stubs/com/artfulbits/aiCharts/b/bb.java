// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

import android.graphics.Paint;

/** A point: x, y, its axis label, its label and the label's format. */
public class bb {
    public final double x;
    public final double y;
    public String axisLabel;
    public String label;
    public String format;
    private final Paint paint = new Paint();

    public bb(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void a(String axisLabel) {
        this.axisLabel = axisLabel;
    }

    public void c(String label) {
        this.label = label;
    }

    public void d(String format) {
        this.format = format;
    }

    public Paint l() {
        return paint;
    }

    public int g() {
        return paint.getColor();
    }
}
