/*
 * Pause overlay that suspends play while it is attached. Adding it to a parent pauses sound and
 * sets the screen manager paused; removing it resumes both, and this happens in setParent. The
 * resume and continue buttons only remove the dialog. The home button calls pauseScreen, removes
 * the dialog and shows the menu. Drawing layers the shadow, the panel and the title art under the
 * buttons.
 */
package com.torveren.popdog.game.dialog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selnonia.gdxlib.GameApplication;
import com.torveren.popdog.menu.MenuScreen;
import game.assets.AssetLoader;

public class PauseDialog extends Group {
	private Texture backgroundTexture;
	private Texture panelTexture;
	private Texture titleTexture;
	private Texture iconTexture;

	private Button closeButton;
	private Button resumeButton;
	private Button homeButton;
	private Button continueButton;
	private ClickListener clickListener;

	public PauseDialog() {
		// Full virtual-screen bounds let the group take touches that miss its buttons, so they do
		// not reach actors beneath it.
		setBounds(0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);

		backgroundTexture = AssetLoader.instance.dialogShadow;
		panelTexture = AssetLoader.instance.dialogBg;
		titleTexture = AssetLoader.instance.dialogTitleBg;
		iconTexture = AssetLoader.instance.dialogTitlePause;

		buildUi();
	}

	private void buildUi() {
		clickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();

				// Close, resume and continue only detach the dialog; setParent(null) then resumes play.
				if (actor == closeButton) {
					remove();
				} else if (actor == resumeButton) {
					remove();
				} else if (actor == continueButton) {
					remove();
				} else if (actor == homeButton) {
					// The game is saved before remove(), which unpauses sound and the screen, and
					// before the menu is shown.
					GameApplication.screenManager.pauseScreen();
					// remove() calls setParent(null), so sound resumes and setPaused(false)
					// follows the pauseScreen call above.
					remove();
					MenuScreen.show();
				}
			}
		};

		// Create close button (not added to the dialog).
		TextureRegion closeIcon = new TextureRegion(AssetLoader.instance.dialogClose);
		TextureRegionDrawable closeDrawable = new TextureRegionDrawable(closeIcon);
		closeButton = new Button(closeDrawable, closeDrawable);
		closeButton.setBounds(320, 490, 48, 48);
		closeButton.addListener(clickListener);

		// Create home button.
		TextureRegion homeIcon = new TextureRegion(AssetLoader.instance.dialogPauseBack);
		TextureRegionDrawable homeDrawable = new TextureRegionDrawable(homeIcon);
		homeButton = new Button(homeDrawable, homeDrawable);
		// Home and continue are mirrored about x=240, the panel's centre: their centres are 147 and
		// 333.
		homeButton.setBounds(65, 215, 164, 64);
		homeButton.addListener(clickListener);
		addActor(homeButton);

		// Create resume button.
		TextureRegion resumeIcon = new TextureRegion(AssetLoader.instance.dialogPauseKeepCircle);
		TextureRegionDrawable resumeDrawable = new TextureRegionDrawable(resumeIcon);
		resumeButton = new Button(resumeDrawable, resumeDrawable);
		// The resume button is centred at x=240 as well (170 + 140/2).
		resumeButton.setBounds(170, 300, 140, 140);
		resumeButton.addListener(clickListener);
		addActor(resumeButton);

		// Create continue button.
		TextureRegion continueIcon = new TextureRegion(AssetLoader.instance.dialogPauseKeep);
		TextureRegionDrawable continueDrawable = new TextureRegionDrawable(continueIcon);
		continueButton = new Button(continueDrawable, continueDrawable);
		continueButton.setBounds(251, 215, 164, 64);
		continueButton.addListener(clickListener);
		addActor(continueButton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The shadow fills the screen and the panel spans x 50 to 430, centred at 240.
		batch.draw(backgroundTexture, 0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
		batch.draw(panelTexture, 50, 200, 380, 300);

		// Banner and icon are centred at x=240 as well: 17 + 446/2 and 185 + 110/2.
		batch.draw(titleTexture, 17, 430, 446, 130);
		batch.draw(iconTexture, 185, 495, 110, 54);

		// Children draw last so the buttons sit on top of the panel art.
		super.draw(batch, parentAlpha);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);

		// A null parent means the dialog was removed, so play resumes; any other parent means it
		// was just shown.
		if (parent == null) {
			GameApplication.soundManager.resume();
			GameApplication.screenManager.setPaused(false);
		} else {
			GameApplication.soundManager.pause();
			GameApplication.screenManager.setPaused(true);
		}
	}
}
