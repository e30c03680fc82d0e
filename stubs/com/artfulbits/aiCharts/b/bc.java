// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

import java.util.ArrayList;

/** The points of a series. */
public class bc extends ArrayList<bb> {
    public bb a(double x, double y) {
        bb point = new bb(x, y);
        add(point);
        return point;
    }

    public void b(bb point) {
        add(point);
    }
}
