/*
 * Holds the one active StageScreen and drives it from GameApplication's lifecycle calls. setScreen
 * hides the old screen and moves input to the new screen's stage, but it does not dispose the old
 * one; disposeScreen releases the current screen and its stage. Each frame clears the buffer,
 * advances the stage unless paused, draws it, calls the screen's render and then handles a pending
 * refresh.
 */
package com.selnonia.gdxlib;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

public class ScreenManager {

	private StageScreen screen;
	private boolean paused;
	private boolean refreshPending;

	private ScreenManager() {

	}

	public static ScreenManager create () {
		return new ScreenManager();
	}

	public void disposeScreen () {
		if (GameApplication.isNotNull(screen)) {
			screen.hide();
			screen.getStage().dispose(); // dispose inputAdapter
			screen.dispose();
			screen = null;
		}
	}

	public Screen getScreen () {
		return this.screen;
	}

	public void markRefreshPending () {
		this.refreshPending = true;
	}

	public void pauseScreen () {
		if (GameApplication.isNotNull(screen)) {
			screen.pause();
		}
	}

	public void renderScreen () {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (GameApplication.isNotNull(screen)) {

			// While paused, actors stop updating but the stage is still drawn, so the last state
			// stays on screen.
			if (!paused) screen.getStage().act(Gdx.graphics.getDeltaTime());
			screen.getStage().draw();

			screen.render(Gdx.graphics.getDeltaTime());
		}

		// onEnd runs after this frame has been drawn. The flag is cleared even when no screen is
		// set, so a refresh requested with no screen is dropped.
		if (refreshPending) {
			if (GameApplication.isNotNull(screen)) {
				screen.onEnd();
			}
			refreshPending = false;
		}
	}

	public void resizeScreen (int width, int height) {
		if (GameApplication.isNotNull(screen)) {
			screen.resize(width, height);
		}
	}

	public void resumeScreen () {
		if (GameApplication.isNotNull(screen)) {
			screen.resume();
		}
	}

	public void setPaused (boolean paused) {
		this.paused = paused;
	}

	public void setScreen (StageScreen screen) {
		if (GameApplication.isNotNull(this.screen)) {
			this.screen.hide();
			Gdx.input.setInputProcessor(null);
		}

		this.screen = screen;

		if (GameApplication.isNotNull(this.screen)) {

			paused = false;

			this.screen.show();
			this.screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			Gdx.input.setInputProcessor(this.screen.getStage());
		}
	}



}
