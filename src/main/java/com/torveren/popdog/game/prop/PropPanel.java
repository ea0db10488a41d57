/*
 * Shows a strip of five color choices and a back button above one board tile so the recolor prop
 * can be applied. layoutAt must run first: it stores the tile and places the background, the arrow
 * and all six buttons relative to the tile's grid cell. A touch on a color button recolors the
 * tile, spends five diamonds through GameScreen.props and refreshes the board state; the back
 * button changes nothing. After either kind of touch the mode and tip are cleared and the panel
 * removes itself.
 */
package com.torveren.popdog.game.prop;

import com.selnonia.gdxlib.GameApplication;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torveren.popdog.game.GameScreen;
import com.torveren.popdog.game.SkinTheme;
import game.assets.AssetLoader;

public class PropPanel extends Group
{
    //贴纸背景
    private Texture backgroundTexture;
    private Texture arrowTexture;

    /**
     * Positions worked out by layoutAt from the tile's grid cell, with 48 units per cell. They
     * stay zero until layoutAt runs.
     */
    private float backgroundX, backgroundY;
    private float arrowX, arrowY;
    /**
     * Horizontal shift applied to the whole strip when the tile is in an edge column.
     */
    private float offsetX;
    /**
     * The tile to recolor. It is null until layoutAt runs, and while it is null any button touch
     * only closes the panel.
     */
    private SkinTheme tile;
    //点击事件监听器
    private InputListener touchListener;

    private Button choiceButton1, choiceButton2, choiceButton3, choiceButton4, choiceButton5, closeButton;

    public PropPanel()
    {
        super();
        // The panel covers the whole virtual screen, but only the buttons carry the listener, so a
        // touch anywhere else leaves the panel open.
        setBounds(0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
        backgroundTexture = AssetLoader.instance.propPaintBg;
        arrowTexture = AssetLoader.instance.propPaintArrow;

        touchListener = new InputListener()
        {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if (tile == null)
                {
                    GameScreen.props.clearMode();
                    GameScreen.props.hideTipLabel();
                    PropPanel.this.remove();
                    return false;
                }

                Actor actor = event.getListenerActor();
                if (actor == closeButton)
                {
                    //关闭了变色窗口
                }
                else
                {
                    // Button n passes n − 1, so the index follows the order of the star textures
                    // in createButtons: blue, green, purple, red, yellow.
                    if (actor == choiceButton1)
                    {
                        tile.setColor(0);
                    }
                    else if (actor == choiceButton2)
                    {
                        tile.setColor(1);
                    }
                    else if (actor == choiceButton3)
                    {
                        tile.setColor(2);
                    }
                    else if (actor == choiceButton4)
                    {
                        tile.setColor(3);
                    }
                    else if (actor == choiceButton5)
                    {
                        tile.setColor(4);
                    }
                    //扣减钻石
                    GameScreen.props.spendDiamonds(5);
                    GameScreen.gameBoard.clearMarks();
                    GameScreen.gameBoard.checkGameOver();
                    GameApplication.soundManager.playSound(AssetLoader.instance.soundPropPaint);
                }
                // Shared ending for both branches, so any single button touch disarms the prop and
                // closes the panel.
                GameScreen.props.clearMode();
                GameScreen.props.hideTipLabel();
                PropPanel.this.remove();
                return false;
            }
        };

        createButtons();
    }

    /**
     * The buttons get no bounds here; layoutAt places them, so the panel must be laid out before
     * it is shown.
     */
    private void createButtons()
    {
        //创建颜色按钮
        TextureRegion buttonRegion = new TextureRegion(AssetLoader.instance.starBlue);
        TextureRegionDrawable buttonDrawable = new TextureRegionDrawable(buttonRegion);
        choiceButton1 = new Button(buttonDrawable, buttonDrawable);
        choiceButton1.addListener(touchListener);
        addActor(choiceButton1);

        //创建颜色按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.starGreen);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        choiceButton2 = new Button(buttonDrawable, buttonDrawable);
        choiceButton2.addListener(touchListener);
        addActor(choiceButton2);

        //创建颜色按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.starPurple);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        choiceButton3 = new Button(buttonDrawable, buttonDrawable);
        choiceButton3.addListener(touchListener);
        addActor(choiceButton3);

        //创建颜色按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.starRed);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        choiceButton4 = new Button(buttonDrawable, buttonDrawable);
        choiceButton4.addListener(touchListener);
        addActor(choiceButton4);

        //创建颜色按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.starYellow);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        choiceButton5 = new Button(buttonDrawable, buttonDrawable);
        choiceButton5.addListener(touchListener);
        addActor(choiceButton5);

        //创建关闭按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.propPaintBack);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        closeButton = new Button(buttonDrawable, buttonDrawable);
        closeButton.addListener(touchListener);
        addActor(closeButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        // The background and arrow are drawn first so the buttons drawn by super.draw sit on top.
        // The strip is 460 by 100, and the arrow is a 48-unit square.
        batch.draw(backgroundTexture, backgroundX, backgroundY, 460, 100);
        batch.draw(arrowTexture, arrowX, arrowY, 48, 48);
        super.draw(batch, parentAlpha);
    }

    public void layoutAt(SkinTheme tile)
    {
        this.tile = tile;
        //边缘校正
        if (tile.getGridX() == 0)
        {
            offsetX = -20;
        }
        else if (tile.getGridX() == 9)
        {
            offsetX = 20;
        }
        else
        {
            offsetX = 0;
        }

        // The arrow fills the cell directly above the tile and ignores offsetX. For gridY 3, the
        // arrow is at y 192, the background at 230 and the buttons at 260.
        arrowX = tile.getGridX() * 48;
        arrowY = tile.getGridY() * 48 + 48;
        backgroundX = offsetX + 10;
        backgroundY = tile.getGridY() * 48 + 86;

        // The buttons sit 72 apart, starting 24 units inside the background's left edge. The close
        // button therefore ends at offsetX + 442, inside the 460-wide strip that ends at offsetX +
        // 470.
        choiceButton1.setBounds(offsetX + 34, tile.getGridY() * 48 + 116, 48, 48);
        choiceButton2.setBounds(offsetX + 106, tile.getGridY() * 48 + 116, 48, 48);
        choiceButton3.setBounds(offsetX + 178, tile.getGridY() * 48 + 116, 48, 48);
        choiceButton4.setBounds(offsetX + 250, tile.getGridY() * 48 + 116, 48, 48);
        choiceButton5.setBounds(offsetX + 322, tile.getGridY() * 48 + 116, 48, 48);
        //关闭按钮
        closeButton.setBounds(offsetX + 394, tile.getGridY() * 48 + 116, 48, 48);
    }
}
