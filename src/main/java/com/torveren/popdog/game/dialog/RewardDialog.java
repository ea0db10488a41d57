/*
 * Gift dialog granting diamonds. The claim button adds ten diamonds, to the live prop menu when
 * one exists or else to the stored ScoreAccumulator count, then removes the dialog and reports the
 * claim. The close button only removes it. Besides the static art and text, a gift image keeps
 * pulsing through a forever action on a child actor.
 */
package com.torveren.popdog.game.dialog;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sizeTo;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selnonia.gdxlib.GameApplication;
import com.torveren.popdog.game.GameScreen;
import game.assets.AssetLoader;
import common.AppContext;
import app.promo.ClickStats;
import app.score.ScoreAccumulator;

public class RewardDialog extends Group {
	private String bonusText = "提示:抢礼包咯！礼包内含5个钻石！";

	private Texture backgroundTexture;
	private Texture panelTexture;
	private Texture titleTexture;
	private Texture headerTexture;
	private Texture giftTexture;
	private Texture gemTexture;

	private Button closeButton;
	private Button confirmButton;
	private ClickListener clickListener;

	private BitmapFont font;

	public RewardDialog() {
		// Full virtual-screen bounds let the group take touches that miss its buttons and let the
		// shadow cover the screen.
		setBounds(0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);

		font = AssetLoader.instance.blackFont;
		backgroundTexture = AssetLoader.instance.dialogShadow;
		panelTexture = AssetLoader.instance.dialogBg2;
		titleTexture = AssetLoader.instance.dialogTitleBg;
		headerTexture = AssetLoader.instance.dialogTitlePrivilege;
		giftTexture = AssetLoader.instance.dialogZengsong;
		gemTexture = AssetLoader.instance.propDiamond;

		buildUi();
	}

	private void buildUi() {
		clickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();

				if (actor == closeButton) {
					remove();
				} else if (actor == confirmButton) {
					// Before the first game there is no prop menu: the stored count takes the gift.
					if (GameScreen.props != null) {
						GameScreen.props.addDiamonds(10);
					} else {
						ScoreAccumulator.addDiamonds(10);
					}
					remove();

					// The report runs after remove(), so the dialog is already detached when the
					// claim is recorded.
					ClickStats.reportDiamondObtain(AppContext.context);
				}
			}
		};

		// Create close button.
		TextureRegion closeIcon = new TextureRegion(AssetLoader.instance.dialogClose);
		TextureRegionDrawable closeDrawable = new TextureRegionDrawable(closeIcon);
		closeButton = new Button(closeDrawable, closeDrawable);
		closeButton.setBounds(330, 570, 48, 48);
		closeButton.addListener(clickListener);
		addActor(closeButton);

		// Create confirm button.
		TextureRegion claimIcon = new TextureRegion(AssetLoader.instance.dialogLingqu);
		TextureRegionDrawable claimDrawable = new TextureRegionDrawable(claimIcon);
		confirmButton = new Button(claimDrawable, claimDrawable);
		confirmButton.setBounds(110, 210, 260, 90);
		confirmButton.addListener(clickListener);
		addActor(confirmButton);

		// Draws the texture at its current bounds, so the size and move actions below animate it.
		Actor giftActor = new Actor() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				batch.draw(giftTexture, getX(), getY(), getWidth(), getHeight());
			}
		};
		giftActor.setBounds(100, 350, 146, 146);
		// Each half takes one second and keeps the centre fixed at (173, 423): 100 + 146/2 = 123 +
		// 100/2 = 173 and 350 + 73 = 373 + 50 = 423. The sequence repeats until the actor is
		// removed.
		Action pulseAction = forever(sequence(
				parallel(
						sizeTo(100, 100, 1),
						moveTo(123, 373, 1)
				),
				parallel(
						sizeTo(146, 146, 1),
						moveTo(100, 350, 1)
				)
		));
		giftActor.addAction(pulseAction);

		addActor(giftActor);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The panel spans x 50 to 430 and y 200 to 600, behind the buttons at y 210 and 570.
		batch.draw(backgroundTexture, 0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
		batch.draw(panelTexture, 50, 200, 380, 400);

		// Banner and header are centred at x=240: 17 + 446/2 and 153 + 174/2.
		batch.draw(titleTexture, 17, 510, 446, 130);
		batch.draw(headerTexture, 153, 575, 174, 54);

		// The two diamond icons sit to the left of the two count labels drawn below.
		batch.draw(gemTexture, 250, 430, 48, 48);
		batch.draw(gemTexture, 274, 380, 48, 48);

		// blackFont is shared with CountdownDialog, so its scale is set before the large labels.
		font.getData().setScale(1.f);
		font.draw(batch, "领", 250, 520);
		font.draw(batch, "10个 ", 300, 480);
		font.draw(batch, "5个", 324, 430);

		// The 0.4 scale stays on the shared font after this dialog draws.
		font.getData().setScale(0.4f);
		font.draw(batch, bonusText, 130, 335);

		// Children draw last, so the pulsing gift and both buttons appear above the panel and
		// text.
		super.draw(batch, parentAlpha);
	}
}
