package com.telmero.ui;

/**
 * Subclasses decide through isValid whether their current state passes.
 */
public abstract class Validator {
	
	public abstract boolean isValid();
	
}
