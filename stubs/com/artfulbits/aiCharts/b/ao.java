// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.b;

/** Where a title or legend stands. */
public enum ao {
    Top, Bottom
}
