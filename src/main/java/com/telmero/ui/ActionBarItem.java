package com.telmero.ui;

/**
 * An item of the ActionBar: getIconId gives its icon, and a click on it calls performAction.

 */
public interface ActionBarItem {
	void performAction();
	int getIconId();
}
