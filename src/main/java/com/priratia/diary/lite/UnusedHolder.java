/*
 * Declares an empty final class with no fields or methods.
 */
package com.priratia.diary.lite;

public final class UnusedHolder {

}
