package com.selnonia.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

/**
 * Loads textures from internal files; must run on the GL thread.
 */
public class TextureHelper {

    public static Texture load(String internalPath) {
        Texture texture = new Texture(Gdx.files.internal(internalPath));
        configure(texture);
        return texture;
    }

    /**
     * Linear filtering, so textures stay smooth when the virtual screen is stretched.
     */
    public static void configure(Texture texture) {
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }
}
