/*
 * Shows the three-page swipeable intro and marks the current page with one full dot among three.
 * It shares the intro layout with ExitAppActivity but wires only two buttons. Pressing back
 * returns to DiaryActivity instead of simply closing.
 */
package com.priratia.diary.lite;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.telmero.ui.DragableSpace;

public class IntroActivity extends BaseActivity {
    DragableSpace dragSpace;

    /**
     * Page number drawn as the full dot, counted from 1 to match the dot ids.
     */
    int currentDot = 1;

    /**
     * Marks the dot of the current page as full and the others as empty
     */
    static void updateDots(IntroActivity activity) {
        Resources res = activity.getResources();
        // Dot views are found by name, dot1 to dot3, and currentDot must be set before this is
        // called; for example, currentDot 3 leaves dot3 full.
        for (int i = 1; i < 4; i++) {
            int id = res.getIdentifier("dot" + i, "id", "com.priratia.diary.lite");
            ImageView dot = (ImageView) activity.findViewById(id);
            if (i == activity.currentDot)
                dot.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_full));
            else
                dot.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_empty));
        }
    }

    /**
     *
     * Called when the activity is first created.
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);

        dragSpace = (DragableSpace) findViewById(R.id.details);
        dragSpace.setOnPageChangeListener(new IntroPageChangeListener(this));

        Button b1 = (Button) findViewById(R.id.button1);
        b1.setOnClickListener(new IntroDoneListener(this));

        Button b2 = (Button) findViewById(R.id.button2);
        b2.setOnClickListener(new IntroLinkListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // CLEAR_TOP clears any activities above an existing DiaryActivity in the task. This
            // activity then finishes, and the key event still reaches the base class.
            Intent intent = new Intent(getBaseContext(), DiaryActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
