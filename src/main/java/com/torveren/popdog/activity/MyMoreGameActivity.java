/*
 * Customizes the more-games screen by overriding two colour hooks of its base activity: a theme
 * colour parsed from a hex string, and white title text.
 */
package com.torveren.popdog.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selnonia.moregame.MoreGameActivity;

public class MyMoreGameActivity extends MoreGameActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getThemeColor() {
        return Color.parseColor("#7e00d6");
    }

    /**
     * Title text colour for the more-games screen.
     */
    @Override
    public int getTitleTextColor() {
        return Color.WHITE;
    }
}
