/*
 * Loads a white and a black bitmap font from internal assets, unflipped, and hands each font's
 * page texture to TextureHelper.configure. It needs the libGDX file backend, so GameApplication
 * calls it from create().
 */
package com.selnonia.gdxlib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.selnonia.engine.TextureHelper;

public class FontAssets {

	public BitmapFont whiteFont;
	public BitmapFont blackFont;

	public void loadFonts() {
		whiteFont = new BitmapFont(Gdx.files.internal("font/white_font.fnt"),
				Gdx.files.internal("font/white_font.png"), false);
		blackFont = new BitmapFont(Gdx.files.internal("font/black_font.fnt"),
				Gdx.files.internal("font/black_font.png"), false);

		TextureHelper.configure(whiteFont.getRegion().getTexture());
		TextureHelper.configure(blackFont.getRegion().getTexture());
	}

}
