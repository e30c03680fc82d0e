package com.telmero.ui;

/**
 * Implementers return to the start on reset and report where they are from getPosition.
 */
public interface SlideCallback {
	void reset();
	int getPosition();
}
