// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

import java.text.DecimalFormat;

/** Labels: a title, a number format, a value type and a mode. */
public class f {
    public String title;
    public DecimalFormat format;
    public p type;
    public m mode;

    public void a(String title) {
        this.title = title;
    }

    public void a(DecimalFormat format) {
        this.format = format;
    }

    public void a(p type) {
        this.type = type;
    }

    public void a(m mode) {
        this.mode = mode;
    }
}
