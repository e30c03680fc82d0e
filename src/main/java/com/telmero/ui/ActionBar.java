/*
 * A custom title bar that inflates its own layout and looks up the logo, title, button, custom
 * view and item container. The logo stays hidden until showLogo is called. Items are added as
 * inflated child views of the item container, and a click on one is handled by onClick on this
 * bar. A broadcast receiver for the bar's intent action is registered in the constructor and
 * unregistered when the view leaves the window.
 */
package com.telmero.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priratia.diary.lite.R;
import com.telmero.sound.SoundManager;

/**
 * Each item view carries its ActionBarItem as its tag. A click performs that item's action and
 * plays "buttonClick" if that sound was loaded.
 */
public class ActionBar extends RelativeLayout implements
        View.OnClickListener
{
    private ImageView logoView;
    private RelativeLayout titleLayout;
    private ImageButton actionButton;
    private View customView;
    private TextView titleView;
    LinearLayout itemContainer;
    private LayoutInflater inflater;
    ProgressBar progressBar;
    ActionBarItem selectedItem;
    int selectedItemIndex;
    private boolean registered = false;
    private BroadcastReceiver receiver = new ActionBarReceiver(this);
    private Context context;

    public ActionBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final RelativeLayout rootLayout = (RelativeLayout) inflater
                .inflate(
                        com.telmero.Layouts.actionBar,
                null);
        // The layout was inflated with no parent, so it has to be added here to appear at all.
        addView(rootLayout);

        logoView = (ImageView) rootLayout.findViewById(com.telmero.Ids.actionBarLogo);
        logoView.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) rootLayout
                .findViewById(com.telmero.Ids.actionBarTitleLayout);
        actionButton = (ImageButton) rootLayout
                .findViewById(com.telmero.Ids.actionBarButton);
        customView = rootLayout.findViewById(com.telmero.Ids.actionBarCustomView);
        titleView = (TextView) rootLayout
                .findViewById(com.telmero.Ids.actionBarTitle);
        itemContainer = (LinearLayout) rootLayout
                .findViewById(com.telmero.Ids.actionBarItems);

        // The progress bar is inflated with itemContainer's layout params but not attached to it,
        // because the last argument is false.
        progressBar = (ProgressBar) inflater
                .inflate(
                        com.telmero.Layouts.actionBarProgress,
                        itemContainer,
                        false);
        // Unregistered again in onDetachedFromWindow.
        context.registerReceiver(receiver, new IntentFilter("com.froggyware.telmero.INTENT_ACTION_BAR"));
        // This flag tells onDetachedFromWindow that there is a registration to undo.
        registered = true;
    }

    public final void showLogo()
    {
        logoView.setImageResource(R.drawable.ic_action_logo);
        logoView.setVisibility(View.VISIBLE);
        // Hiding the title layout means the logo and the title take each other's place.
        titleLayout.setVisibility(View.GONE);
    }

    public final void setProgressVisibility(int visibility)
    {
        progressBar.setVisibility(visibility);
    }

    public final void setLogoClickListener(View.OnClickListener listener)
    {
        // One listener serves both the title text and the logo, so tapping either one triggers it.
        titleView.setOnClickListener(listener);
        logoView.setOnClickListener(listener);
    }

    /**
     * location is an index into itemContainer and must lie between 0 and its child count. The
     * width is in pixels and truncated by the cast, so 48.6 becomes 48. item.getIconId() is used
     * as the image resource id.
     */
    public final void addItem(ActionBarItem item, int location)
    {
        float itemWidthPx = getResources().getDimension(com.telmero.DimenIds.actionBarItemWidth);
        View childView = inflater.inflate(com.telmero.Layouts.actionBarItem, itemContainer, false);
        childView.getLayoutParams().width = (int) itemWidthPx;
        ImageButton imgButton = (ImageButton) childView.findViewById(com.telmero.Ids.actionBarItemButton);
        imgButton.setImageResource(item.getIconId());
        // The tag is how onClick finds the item again.
        childView.setTag(item);
        childView.setOnClickListener(this);
        itemContainer.addView(childView, location);
    }

    public final void setTitle(CharSequence title)
    {
        titleView.setText(title);
    }

    public final void showCustomView()
    {
        customView.setVisibility(View.VISIBLE);
    }

    public final void removeItem(int index)
    {
        // The index counts every child of itemContainer in its current order. An item inserted at
        // a location in addItem shifts the later indexes by one.
        itemContainer.removeViewAt(index);
    }

    public final void clearItems()
    {
        itemContainer.removeAllViews();
    }

    public void onClick(View view)
    {
        // Views whose tag is not an ActionBarItem are ignored.
        Object item = view.getTag();
        if (item instanceof ActionBarItem)
        {
            ((ActionBarItem) item).performAction();
            // The action runs first. The sound check uses the static getSoundId, which returns
            // null until init and loadSound have run.
            final SoundManager soundManager = SoundManager.getInstance();
            if (soundManager.getSoundId("buttonClick") != null) soundManager.playSound("buttonClick");
        }
    }

    protected void onDetachedFromWindow()
    {
        if (registered && receiver != null)
        {
            try
            {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, for example on a second detach, since registered stays true. That
                // case is ignored.
                context.unregisterReceiver(receiver);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        // The superclass detach runs after the unregister attempt, including when it threw.
        super.onDetachedFromWindow();
    }
}
