package com.telmero;

public final class ButtonIds {

	public static final int viewId;

	static {
		// Assigned in a static block, so this is not a compile-time constant and is read at
		// runtime.
		viewId = 2131296271;
	}

}
