/*
 * Screen base whose Stage uses a viewport stretched to the fixed virtual width and height, so
 * layout coordinates stay the same at any window size. ScreenManager acts on, draws and disposes
 * the stage and routes input to it.
 */
package com.selnonia.gdxlib;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class StageScreen extends ScreenAdapter {

	private Stage stage;
	private Viewport viewport = new ScalingViewport(Scaling.stretch, GameApplication.VIRTUAL_WIDTH,
			GameApplication.VIRTUAL_HEIGHT, new OrthographicCamera());

	public StageScreen() {
		stage = new Stage(viewport);
	}

	public void addActor(Actor actor) {
		stage.addActor(actor);
	}

	public void clearStage() {
		stage.getRoot().clear();
	}

	public Stage getStage() {
		return stage;
	}

	/**
	 * Empty hook that ScreenManager.renderScreen calls after a frame when a refresh was requested.
	 */
	public void onEnd() {

	}

}
