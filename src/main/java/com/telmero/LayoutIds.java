package com.telmero;

public final class LayoutIds {

	/**
	 * Assigned in a static block, so these are not compile-time constants and are read at runtime.
	 */
	public static final int firstLayoutId;
	public static final int secondLayoutId;

	static {
		firstLayoutId = 2130968578;
		secondLayoutId = 2130968579;
	}

}
