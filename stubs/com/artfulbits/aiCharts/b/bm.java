// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

/** A chart title and where it stands. */
public class bm {
    public final String text;
    public ao position;

    public bm(String text) {
        this.text = text;
    }

    public void a(ao position) {
        this.position = position;
    }
}
