// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

/** A label template such as "{LABEL} ({YVALUE0,#})". */
public class aw {
    public final String template;

    public aw(String template) {
        this.template = template;
    }
}
