/*
 * Holds a dimension resource ID constant, assigned in a static initializer.
 */
package com.telmero;

public final class DimenIds {

	public static final int actionBarItemWidth;

	static {
		actionBarItemWidth = 2131296271;
	}

}
