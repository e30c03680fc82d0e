// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

/** Legend items drawn from a label template. */
public class cd {
    public final aw template;

    public cd(aw template) {
        this.template = template;
    }
}
