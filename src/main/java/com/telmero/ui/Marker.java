/*
 * An empty interface; it declares no methods or constants.
 */
package com.telmero.ui;

public interface Marker {
}
