/*
 * Ten-second continue dialog after a loss. When the timer reaches zero or the confirm button is
 * pressed, it tries to spend five diamonds; on success it calls retreatLevel and removes itself.
 * The close button removes it, returns to the menu and shows an ad. Because setParent resets both
 * counters, each add or remove restarts the countdown at 10.
 */
package com.torveren.popdog.game.dialog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selnonia.gdxlib.GameApplication;
import com.torveren.popdog.game.GameScreen;
import com.torveren.popdog.menu.MenuScreen;
import game.assets.AssetLoader;
import common.AppContext;
import app.promo.AdHelper;

public class CountdownDialog extends Group {
	/**
	 * The float holds the exact time left; the int is its truncated value, used for display and to
	 * stop the countdown once it reaches 0.
	 */
	private float countdownSeconds = 10.f;
	private int remainingSeconds = 10;

	private String titleText = "继续通关打爆机！";
	private String hintText = "挑战一次需要五个钻石。";

	private Texture backgroundTexture;
	private Texture panelTexture;
	private Texture overTitleTexture;

	private Button closeButton;
	private Button confirmButton;
	private ClickListener clickListener;

	private BitmapFont hintFont;
	private BitmapFont titleFont;

	public CountdownDialog() {
		// Full virtual-screen bounds let the group take touches that miss its buttons, and the
		// shadow covers the whole screen.
		setBounds(0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);

		hintFont = AssetLoader.instance.whiteFont;
		titleFont = AssetLoader.instance.blackFont;
		backgroundTexture = AssetLoader.instance.dialogShadow;
		panelTexture = AssetLoader.instance.dialogBg;
		overTitleTexture = AssetLoader.instance.dialogOverTitle;

		buildUi();
	}

	private void buildUi() {
		clickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();

				if (actor == closeButton) {
					remove();
					MenuScreen.show();

					AdHelper.showAd(AppContext.context, true);
				} else if (actor == confirmButton) {
					// Zeroing the counter stops the countdown in act, so no automatic spend
					// follows, even when this spend fails.
					remainingSeconds = 0;
					if (GameScreen.props.spendDiamonds(5)) {
						GameScreen.gameScene.retreatLevel();
						remove();
					}

					AdHelper.showAd(AppContext.context, true);
				}
			}
		};

		// Create close button.
		TextureRegion closeIcon = new TextureRegion(AssetLoader.instance.dialogClose);
		TextureRegionDrawable closeDrawable = new TextureRegionDrawable(closeIcon);
		closeButton = new Button(closeDrawable, closeDrawable);
		closeButton.setBounds(405, 470, 48, 48);
		closeButton.addListener(clickListener);
		addActor(closeButton);

		// Create confirm button.
		TextureRegion keepIcon = new TextureRegion(AssetLoader.instance.dialogOverKeep);
		TextureRegionDrawable keepDrawable = new TextureRegionDrawable(keepIcon);
		confirmButton = new Button(keepDrawable, keepDrawable);
		confirmButton.setBounds(84, 145, 312, 106);
		confirmButton.addListener(clickListener);
		addActor(confirmButton);
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// Once the counter is 0 nothing more is subtracted, so act tries the spend at most once
		// per countdown.
		if (remainingSeconds != 0) {
			countdownSeconds -= delta;
			// The cast truncates: after a first frame of 0.016 s, 9.984 shows as 9, and 0 is
			// reached once less than one second remains.
			remainingSeconds = (int) countdownSeconds;

			if (remainingSeconds == 0) {
				if (GameScreen.props.spendDiamonds(5)) {
					GameScreen.gameScene.retreatLevel();
					remove();
				}
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(backgroundTexture, 0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
		batch.draw(panelTexture, 50, 120, 380, 370);

		batch.draw(overTitleTexture, 103, 380, 274, 228);

		// blackFont is shared (RewardDialog sets it to 0.4), so the scale is set before each use.
		titleFont.getData().setScale(1.f);
		titleFont.draw(batch, titleText, 160, 360);

		// Buttons draw over the panel, and the countdown and hint text then draw over the buttons.
		super.draw(batch, parentAlpha);

		titleFont.getData().setScale(1.f);
		titleFont.draw(batch, remainingSeconds + "秒", 325, 215);

		// Scale 0.5 is left on the shared white font after this call.
		hintFont.getData().setScale(0.5f);
		hintFont.draw(batch, hintText, 160, 145);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);

		// setParent runs on both add and remove (parent null), so the dialog always reopens with a
		// full ten seconds.
		countdownSeconds = 10;
		remainingSeconds = 10;
	}
}
