package com.telmero.tools;

/**
 * Splits a label such as "3 - Moderate" into its number and its text.
 */
public final class TextTools {

	private static final String SEPARATOR = " - ";

	public static String firstPart(String label) {
		if (label == null || label.indexOf(SEPARATOR) < 0) {
			return label;
		}
		return label.substring(0, label.indexOf(SEPARATOR));
	}

	public static String secondPart(String label) {
		if (label == null || label.indexOf(SEPARATOR) < 0) {
			return "";
		}
		return label.substring(label.indexOf(SEPARATOR) + SEPARATOR.length());
	}
}
