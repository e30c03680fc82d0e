// Stand-in for the aiCharts chart library (a renderer, not part of this build): it keeps what it is given.
package com.artfulbits.aiCharts.c;

/** Alignment of series labels. */
public enum a_2 {
    Far
}
