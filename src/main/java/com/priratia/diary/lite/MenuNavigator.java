/*
 * Empty final class whose instances the navigation listeners take as their host.
 */
package com.priratia.diary.lite;

public final class MenuNavigator {

}
