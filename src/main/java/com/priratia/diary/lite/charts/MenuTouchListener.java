/*
 * Gives a menu row pressed feedback and, on release, opens the target activity with itemId as the
 * "id" extra, then calls the menu's onUserAction.
 */
package com.priratia.diary.lite.charts;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.priratia.diary.lite.R;

final class MenuTouchListener
	implements View.OnTouchListener
{
	/**
	 * target can be any activity class; ChartsMenu passes ProVersionOnly for locked entries and -1
	 * as itemId for charts opened directly.
	 */
	final ChartsMenu menu;
	final RelativeLayout layout;
	final Class target;
	final int itemId;

	MenuTouchListener(ChartsMenu _menu, RelativeLayout _layout, Class _target, int _itemId)
	{
		menu = _menu;
		layout = _layout;
		target = _target;
		itemId = _itemId;
	}

	/**
	 * Returns true for every event so the view keeps receiving the gesture through to ACTION_UP;
	 * other actions, such as moves, change nothing.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent motionevent)
	{
		// Down highlights grey, cancel clears, up clears and then launches. An up anywhere
		// launches, wherever the finger lifts.
		if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
			layout.setBackgroundColor( menu.getResources().getColor(R.color.grey) );
		else
		if (motionevent.getAction() == MotionEvent.ACTION_CANCEL)
			layout.setBackgroundDrawable(null);
		else
		if(motionevent.getAction() == MotionEvent.ACTION_UP)
		{
			layout.setBackgroundDrawable(null);
			Intent intent = new Intent(menu.getBaseContext(), target);
			intent.putExtra("id", itemId);
			menu.startActivity(intent);
			menu.onUserAction();
		}
		return true;
	}
}
