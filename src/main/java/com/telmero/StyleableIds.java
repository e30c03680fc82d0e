/*
 * Constant arrays of attribute resource IDs, in the shape obtainStyledAttributes takes. An
 * attribute's position in its array is the index used to read it back from the resulting
 * TypedArray.
 */
package com.telmero;

/**
 * Attribute ID arrays for styled widgets
 * 
 */
public final class StyleableIds {

	public static final int[] attrsFirst = { 2130771993 };

	public static final int[] attrsAlt = { 2130771994 };

	/**
	 * Three entries, so a TypedArray built from this array is read at indices 0 to 2.
	 */
	public static final int[] attrsTouchImage = { 2130771995, 2130771996,
			2130771997 };

	public static final int[] attrsFourth = { 2130771972, 2130771973 };

	public static final int[] attrsFifth = { 2130771968, 2130771969,
			2130771970, 2130771971 };

	public static final int[] attrsSixth = { 2130771978, 2130771979,
			2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
			2130771985, 2130771986, 2130771987, 2130771988, 2130771989,
			2130771990 };

	public static final int[] attrsSeventh = { 2130771974, 2130771975,
			2130771976, 2130771977 };

}
