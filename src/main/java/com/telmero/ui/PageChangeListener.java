package com.telmero.ui;

/**
 * DragableSpace calls onPageChanged whenever its page changes.
 */
public abstract class PageChangeListener {
	
	public abstract boolean onPageChanged();
	
}
