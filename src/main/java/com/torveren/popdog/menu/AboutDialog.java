/*
 * A full-screen scene2d group that draws a shaded backdrop, a panel, a title strip with an icon
 * and two help images. All of these come from textures the AssetLoader instance already holds. Its
 * close button is drawn on top, and clicking it detaches the group from its parent.
 */
package com.torveren.popdog.menu;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.selnonia.gdxlib.GameApplication;
import game.assets.AssetLoader;

/**
 * Help dialog of the menu: the two help pages and a close button.
 */
public class AboutDialog extends Group {
	private Texture backgroundTexture;
	private Texture panelTexture;
	private Texture titleTexture;
	private Texture iconTexture;
	private Texture helpTexture1;
	private Texture helpTexture2;

	public AboutDialog() {
		setBounds(0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);

		backgroundTexture = AssetLoader.instance.dialogShadow;
		panelTexture = AssetLoader.instance.dialogBg;
		titleTexture = AssetLoader.instance.dialogTitleBg;
		iconTexture = AssetLoader.instance.dialogTitleHelp;
		helpTexture1 = AssetLoader.instance.dialogHelp1;
		helpTexture2 = AssetLoader.instance.dialogHelp2;

		// The same drawable is the up and down state, so the button doesn't change look when
		// pressed.
		TextureRegionDrawable closeDrawable = new TextureRegionDrawable(new TextureRegion(AssetLoader.instance.dialogClose));
		Button closeButton = new Button(closeDrawable, closeDrawable);
		closeButton.setBounds(382, 520, 48, 48);
		closeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The listener has no remove of its own, so this detaches the dialog group.
				// Nothing is disposed, so the same dialog can be added again.
				remove();
			}
		});
		addActor(closeButton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(backgroundTexture, 0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
		batch.draw(panelTexture, 50, 150, 380, 400);

		batch.draw(titleTexture, 17, 480, 446, 130);
		batch.draw(iconTexture, 185, 545, 110, 54);

		// The two 340 x 150 pages are stacked inside the 380 x 400 panel. Across, 70..410 lies
		// within 50..430; up the screen, 170..480 lies within 150..550.
		batch.draw(helpTexture1, 70, 330, 340, 150);
		batch.draw(helpTexture2, 70, 170, 340, 150);

		// Children are drawn after the textures so the close button sits above the panel.
		super.draw(batch, parentAlpha);
	}
}
