// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

/** A series as the chart area holds it: its two axis labels. */
public class a_2 {
    private final f first = new f();
    private final f second = new f();

    public f b() {
        return first;
    }

    public f c() {
        return second;
    }
}
