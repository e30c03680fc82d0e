/*
 * Holds two fixed animation resource ids, assigned once when the class loads.
 */
package com.telmero;

public final class AnimIds {

	public static final int exitAnim;
	public static final int enterAnim;

	static {
		exitAnim = 2130968578;
		enterAnim = 2130968579;
	}

}
