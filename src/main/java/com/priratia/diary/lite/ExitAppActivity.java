/*
 * Shows a three-page swipeable screen in the same intro layout IntroActivity uses, with a row of
 * three dot images marking the current page. updateDots reads currentDot, so the field must hold
 * the new page number before it is called; the page-change listener is given this activity. Four
 * buttons spread over the pages each get their own listener, and back finishes the screen.
 */
package com.priratia.diary.lite;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.telmero.ui.DragableSpace;

public class ExitAppActivity extends BaseActivity {

    /**
     * Number of the page drawn with a full dot, counted from 1 to match the dot1 to dot3 ids.
     */
    int          currentDot = 1;
    DragableSpace dragSpace;

    /**
     * Marks the dot of the current page as full and the others as empty
     */
    static void updateDots(ExitAppActivity activity) {
        Resources res = activity.getResources();
        // Looks up the views named dot1, dot2 and dot3 by resource name in this package; with
        // currentDot 2, dot2 is drawn full and the other two empty.
        for (int i = 1; i < 4; i++) {
            int id = res.getIdentifier("dot" + i, "id", "com.priratia.diary.lite");
            ImageView dot = (ImageView) activity.findViewById(id);
            if (i == activity.currentDot)
                dot.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_full));
            else
                dot.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_empty));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);

        dragSpace = (DragableSpace) findViewById(R.id.details);
        dragSpace.setOnPageChangeListener(new ExitAppPageChangeListener(this));
        
        Button b1 = (Button) findViewById(R.id.button1);
        b1.setOnClickListener(new ExitAppCloseListener(this));

        Button b2 = (Button) findViewById(R.id.button2);
        b2.setOnClickListener(new ExitAppLinkListener(this));

        b1 = (Button) findViewById(R.id.button1a);
        b1.setOnClickListener(new ExitAppFinishListener(this));

        b2 = (Button) findViewById(R.id.button2a);
        b2.setOnClickListener(new ExitAppWebListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode)
            finish();

        return super.onKeyDown(keyCode, event);
    }
}
