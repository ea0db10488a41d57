/*
 * Paints the full-screen menu background and the title logo, and adds no listeners or state beyond
 * the two textures.
 */
package com.torveren.popdog.menu;

import com.selnonia.gdxlib.GameApplication;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import game.assets.AssetLoader;

public class MenuBackground extends Actor
{
    //菜单背景
    private Texture backgroundTexture;

    //菜单标题
    private Texture logoTexture;

    public MenuBackground()
    {
        super();
        setBounds(0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
        backgroundTexture = AssetLoader.instance.bgMenu;
        logoTexture = AssetLoader.instance.bgMenuTitle;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The logo is drawn at a fixed 377 by 130, but its x uses 1.3 times the texture width. A
        // 290-wide texture gives logoW 377, so x = (VIRTUAL_WIDTH − 188.5) / 2.
        float logoW = logoTexture.getWidth() * 1.3f;
        batch.draw(backgroundTexture, 0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
        batch.draw(logoTexture, (GameApplication.VIRTUAL_WIDTH - logoW / 2) / 2, GameApplication.VIRTUAL_HEIGHT - 220, 377, 130);
    }
}
