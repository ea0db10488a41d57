/*
 * libGDX application listener that holds the game's shared objects in static fields and forwards
 * lifecycle calls to the screen manager. create() builds the screen and sound managers, loads
 * saved settings, applies the stored sound switch and notifies the listener. Only after that does
 * it load fonts, so the listener cannot use them. The other callbacks check the screen manager for
 * null, so they do nothing before create() or after dispose().
 */
package com.selnonia.gdxlib;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.selnonia.engine.EngineConstants;

public class GameApplication extends Gdx implements ApplicationListener {

	public static ScreenManager screenManager;
	public static SoundManager soundManager;
	public static SaveData saveData;
	public static FontAssets fonts;

	public static final int VIRTUAL_WIDTH = EngineConstants.VIRTUAL_WIDTH;
	public static final int VIRTUAL_HEIGHT = EngineConstants.VIRTUAL_HEIGHT;

	private OnCreatedListener listener;

	public GameApplication(OnCreatedListener listener) {
		this.listener = listener;
	}

	private void initFonts() {
		fonts = new FontAssets();
		fonts.loadFonts();
	}

	@Override
	public void create() {
		screenManager = ScreenManager.create();
		// Must exist before saveData.syncPlayerEnabled below, which reads this static field.
		soundManager = SoundManager.create();
		saveData = SaveData.getInstance();
		saveData.initDefaults();
		saveData.syncPlayerEnabled();
		if (listener != null) {
			listener.onCreated();
		}
		initFonts();
	}

	@Override
	public void dispose() {
		screenManager = null;
		soundManager = null;
		saveData = null;
	}

	@Override
	public void pause() {
		if (isNotNull(screenManager)) {
			screenManager.pauseScreen();
		}
	}

	@Override
	public void render() {
		if (isNotNull(screenManager)) {
			screenManager.renderScreen();
		}
	}

	@Override
	public void resize(int width, int height) {
		if (isNotNull(screenManager)) {
			screenManager.resizeScreen(width, height);
		}
	}

	@Override
	public void resume() {
		if (isNotNull(screenManager)) {
			screenManager.resumeScreen();
		}
	}

	/**
	 * Only sets a flag; the next renderScreen call invokes the current screen's onEnd after
	 * drawing.
	 */
	public static void requestScreenRefresh() {
		if (isNotNull(screenManager)) {
			screenManager.markRefreshPending();
		}
	}

	public static boolean isNotNull(Object object) {
		return object != null;
	}

}
