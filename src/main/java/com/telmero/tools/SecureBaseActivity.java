/*
 * Activity subclass that adds no fields, methods or overrides of its own.
 */
package com.telmero.tools;

import android.app.Activity;

public class SecureBaseActivity extends Activity
{
}
