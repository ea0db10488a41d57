package com.selnonia.moregame;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's more-games catalogue, which can't be had here: a plain screen whose
 * title bar uses getThemeColor and getTitleTextColor (Activity.getTitleColor is final).
 */
public abstract class MoreGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView title = new TextView(this);
        title.setText("More games");
        title.setTextSize(20);
        title.setPadding(24, 24, 24, 24);
        title.setBackgroundColor(getThemeColor());
        title.setTextColor(getTitleTextColor());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        setContentView(root);
    }

    public abstract int getThemeColor();

    public abstract int getTitleTextColor();
}
