/*
 * Picks star textures and the label font for pop actors. Colour codes 0 to 4 map to blue, green,
 * purple, red and yellow, each with a heart variant for the marked state.
 */
package com.torveren.popdog.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.torveren.corelib.BasePopActor;
import game.assets.AssetLoader;
import com.selnonia.gdxlib.GameApplication;

public class SkinTheme extends BasePopActor {
    @Override
    public Texture getNormalTexture(BasePopActor actor) {
        // Codes outside 0 to 4 fall back to blue rather than failing, so out-of-range colours
        // still draw.
        switch (actor.getColorCode()) {
            case 0:
                return AssetLoader.instance.starBlue;
            case 1:
                return AssetLoader.instance.starGreen;
            case 2:
                return AssetLoader.instance.starPurple;
            case 3:
                return AssetLoader.instance.starRed;
            case 4:
                return AssetLoader.instance.starYellow;
            default:
                return AssetLoader.instance.starBlue;
        }
    }

    @Override
    public Texture getMarkedTexture(BasePopActor actor) {
        // Same code order as getNormalTexture; both switches must stay in step when a colour is
        // added.
        switch (actor.getColorCode()) {
            case 0:
                return AssetLoader.instance.starBlueHeart;
            case 1:
                return AssetLoader.instance.starGreenHeart;
            case 2:
                return AssetLoader.instance.starPurpleHeart;
            case 3:
                return AssetLoader.instance.starRedHeart;
            case 4:
                return AssetLoader.instance.starYellowHeart;
            default:
                return AssetLoader.instance.starBlueHeart;
        }
    }

    @Override
    public BitmapFont getLabelFont() {
        return GameApplication.fonts.whiteFont;
    }
}
