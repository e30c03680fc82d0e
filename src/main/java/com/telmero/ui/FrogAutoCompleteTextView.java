/*
 * An AutoCompleteTextView that checks back key releases before the input method sees them. Every
 * key is then passed on to the default handling.
 */
package com.telmero.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

public class FrogAutoCompleteTextView extends  AutoCompleteTextView {
    private Marker backListener;
    public FrogAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrogAutoCompleteTextView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean onKeyPreIme (int keyCode, KeyEvent event)
    {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            if(backListener != null) this.getText().toString();
        }
        // Always deferring to super keeps the stock back-key handling in place.
        return super.onKeyPreIme(keyCode, event);
    }

}
