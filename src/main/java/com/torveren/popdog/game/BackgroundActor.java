/*
 * Full-screen backdrop actor that paints two background textures over the whole virtual screen. It
 * takes both from AssetLoader.instance when constructed, so assets must already be loaded.
 */
package com.torveren.popdog.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.selnonia.gdxlib.GameApplication;
import game.assets.AssetLoader;
import game.assets.GameAssets;

public class BackgroundActor extends Actor {
    private Texture popstarBg;
    private Texture menuBg;

    public BackgroundActor() {
        setBounds(0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);

        GameAssets assets = AssetLoader.instance;
        popstarBg = assets.bgPopstar;
        menuBg = assets.bgMenu;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(menuBg, 0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
        // Drawn second, so it covers the menu background wherever it is opaque.
        batch.draw(popstarBg, 0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
    }
}
