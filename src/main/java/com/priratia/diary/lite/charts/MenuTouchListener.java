package com.priratia.diary.lite.charts;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.priratia.diary.lite.R;

/**
 * Menu row touch handler. It highlights the row while pressed and opens the target on release.
 */
final class MenuTouchListener
	implements View.OnTouchListener
{
	final ChartsMenu menu;
	final RelativeLayout layout;
	final Class target;
	final int itemId;

	MenuTouchListener(ChartsMenu view, RelativeLayout rellay, Class clzz, int id)
	{
		menu = view;
		layout = rellay;
		target = clzz;
		itemId = id;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent motionevent)
	{
		// Action codes: 0 is ACTION_DOWN (grey highlight), 3 is ACTION_CANCEL (clear), 1 is
		// ACTION_UP (clear, then launch). An up anywhere launches, wherever the finger lifts.
		if(motionevent.getAction() == 0)
			layout.setBackgroundColor( menu.getResources().getColor(R.color.grey) );
		else
		if (motionevent.getAction() == 3)
			layout.setBackgroundDrawable(null);
		else
		if(motionevent.getAction() == 1)
		{
			layout.setBackgroundDrawable(null);
			Intent intent = new Intent(menu.getBaseContext(), target);
			intent.putExtra("id", itemId);
			menu.startActivity(intent);
			menu.onUserAction();
		}
		// Consuming every event, ACTION_DOWN included, keeps the gesture flowing to this listener
		// through ACTION_UP.
		return true;
	}
}
