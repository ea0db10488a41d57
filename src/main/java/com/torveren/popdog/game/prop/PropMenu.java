/*
 * Runs the in-game prop bar: bomb, recolor and reshuffle props, a pause button, two diamond
 * buttons, the diamond count and a one-line tip. One shared click listener picks its branch by the
 * clicked actor. Bomb and recolor only arm a mode and show a tip; getMode exposes the mode, and
 * clearMode with hideTipLabel end it. Reshuffle acts at once. The diamond count is cached here and
 * reloaded from GameApplication.saveData on reset and before each add or spend.
 */
package com.torveren.popdog.game.prop;

import com.selnonia.gdxlib.GameApplication;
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
import com.torveren.popdog.game.GameScreen;
import game.assets.AssetLoader;
import app.promo.ClickStats;
import common.AppContext;

public class PropMenu extends Group
{
    /**
     * MODE_NONE means no prop is waiting for a target. A bomb or color mode is armed by its button
     * and ends through clearMode, reset or a second press of the same button.
     */
    public static final int MODE_NONE = 0;
	public static final int MODE_BOMB = 1;
	public static final int MODE_COLOR = 2;

    private BitmapFont font;
	private int mode;
    private ClickListener clickListener;
	private Button bombButton, colorButton, rotateButton, pauseButton, diamondButton, addButton;
    private Texture tipBackgroundTexture, diamondBackgroundTexture;
	/**
	 * Cached copy of the stored total. The click handler's affordability checks read this copy, so
	 * it can lag the saved value until addDiamonds, spendDiamonds or reset reloads it.
	 */
	private long diamondCount = 0;
    private float buttonX = 0, buttonY = 0;
    /**
     * A single reused tip actor. Adding it again while it is shown does not make a second copy,
     * and hideTipLabel detaches it.
     */
    private TipLabel tipLabel = new TipLabel();
    /**
     * Scratch string that draw uses only to measure how many digits the count has.
     */
    private String countText;

	public PropMenu()
	{
		super();
		// The group's origin sits at y 480 in the parent, so a child placed at y 110 lands at 590
		// there. The direct batch calls in draw use parent coordinates instead.
		setBounds(0, 480, 480, 320);
		diamondCount = GameApplication.saveData.getDiamondAmount();
		tipBackgroundTexture = AssetLoader.instance.tipBg;
		font = AssetLoader.instance.whiteFont;
		diamondBackgroundTexture = AssetLoader.instance.propDiamondBg;

        createButtons();
	}
	
	private void createButtons()
	{
        clickListener = new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // All six buttons share this listener, so the branch is chosen by comparing the
                // listener actor with each button field.
                Actor actor = event.getListenerActor();
                if (actor == bombButton)
                {
                    //爆炸道具
                    if (GameScreen.gameBoard.isRunning())
                    {
                        // A second press on an armed bomb turns it off. A press while recolor is
                        // armed falls to the else branch and switches straight to bomb mode,
                        // replacing the tip text.
                        if (mode == MODE_BOMB)
                        {
                            //关闭模式
                            mode = MODE_NONE;
                            hideTipLabel();
                        } else
                        {
                            //钻石足够，进入爆炸模式
                            if (diamondCount >= 5)
                            {
                                // Only the threshold of five is checked here, and no diamonds are
                                // taken at this point.
                                mode = MODE_BOMB;
                                tipLabel.setText("炸掉3×3星星");
                                tipLabel.setX(115);
                                GameScreen.gameScene.hideCombo();
                                addActor(tipLabel);//显示提示
                                //统计
                                ClickStats.reportBomb(AppContext.context);
                            }
                            else
                            {
                                // With fewer than five diamonds, GameScreen.rewardDialog is shown
                                // instead of entering the mode.
                                getParent().addActor(GameScreen.rewardDialog);
                            }
                        }
                    }
                } else if (actor == colorButton)
                {
                    //变色道具
                    if (GameScreen.gameBoard.isRunning())
                    {
                        if (mode == MODE_COLOR)
                        {
                            //关闭模式
                            mode = MODE_NONE;
                            hideTipLabel();
                        }
                        else
                        {
                            //钻石足够，进入变色模式
                            if (diamondCount >= 5)
                            {
                                mode = MODE_COLOR;
                                tipLabel.setText("选择需要变色的碰碰狗");
                                tipLabel.setX(40);
                                GameScreen.gameScene.hideCombo();
                                addActor(tipLabel);//显示提示
                                //统计
                                ClickStats.reportPaint(AppContext.context);
                            }
                            else
                            {
                                getParent().addActor(GameScreen.rewardDialog);
                            }
                        }
                    }
                }
                else if (actor == rotateButton)
                {
                    //旋转按钮
                    if (GameScreen.gameBoard.isRunning())
                    {
                        // Reshuffle needs no target, so instead of arming a mode it clears any
                        // armed prop, shows its tip and reshuffles the board right away. The tip
                        // stays until something hides it.
                        if (diamondCount >= 5)
                        {
                            mode = MODE_NONE;
                            tipLabel.setText("旋转花费5颗钻石");
                            tipLabel.setX(75);
                            GameScreen.gameScene.hideCombo();
                            addActor(tipLabel);//显示提示
                            GameScreen.gameBoard.reshuffle();
                            //统计
                            ClickStats.reportRefresh(AppContext.context);
                        }
                        else
                        {
                            getParent().addActor(GameScreen.rewardDialog);
                        }
                    }
                }
                else if (actor == pauseButton)
                {
                    GameApplication.requestScreenRefresh();
                }
                else if (actor == diamondButton)
                {
                    // The diamond icon and the plus button behave the same way: both open the
                    // reward dialog and log the same stat.
                    getParent().addActor(GameScreen.rewardDialog);
                    //统计
                    ClickStats.reportDiamond(AppContext.context);
                }
                else if (actor == addButton)
                {
                    getParent().addActor(GameScreen.rewardDialog);
                    //统计
                    ClickStats.reportDiamond(AppContext.context);
                }
            }
        };

        //创建道具按钮
        TextureRegion buttonRegion = new TextureRegion(AssetLoader.instance.propBomb);
        TextureRegionDrawable buttonDrawable = new TextureRegionDrawable(buttonRegion);
        bombButton = new Button(buttonDrawable, buttonDrawable);
        bombButton.addListener(clickListener);
        // Up and down share one drawable, so a press shows no visual change. The three prop
        // buttons are 48-unit squares on one row at y 110, spaced 63 apart starting at x 291.
        bombButton.setBounds(291, 110, 48, 48);
        addActor(bombButton);

        //创建道具按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.propPaint);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        colorButton = new Button(buttonDrawable, buttonDrawable);
        colorButton.addListener(clickListener);
        colorButton.setBounds(354, 110, 48, 48);
        addActor(colorButton);

        //创建道具按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.propRainbow);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        rotateButton = new Button(buttonDrawable, buttonDrawable);
        rotateButton.addListener(clickListener);
        rotateButton.setBounds(417, 110, 48, 48);
        addActor(rotateButton);

        buttonX = bombButton.getX();
        buttonY = bombButton.getY();

        //创建暂停按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.propPause);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        pauseButton = new Button(buttonDrawable, buttonDrawable);
        pauseButton.addListener(clickListener);
        pauseButton.setBounds(32, 110, 48, 48);
        addActor(pauseButton);

        //创建钻石按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.propDiamond);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        diamondButton = new Button(buttonDrawable, buttonDrawable);
        diamondButton.addListener(clickListener);
        // y 195 in the group is 675 in the parent, the same height as the diamond background that
        // draw paints.
        diamondButton.setBounds(310, 195, 48, 48);
        addActor(diamondButton);

        //创建添加按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.propAdd);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        addButton = new Button(buttonDrawable, buttonDrawable);
        addButton.addListener(clickListener);
        addButton.setBounds(430, 195, 48, 48);
        addActor(addButton);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
        // These two draws run before super.draw and outside the group's offset, so they use parent
        // coordinates and the children paint over them.
        batch.draw(tipBackgroundTexture, 250, 580, 300, 80);
        //钻石数背景
        batch.draw(diamondBackgroundTexture, 315, 675, 155, 48);

        super.draw(batch, parentAlpha);
        //画钻石数
        font.getData().setScale(0.9f);
        countText = "" + diamondCount;
		// The text shifts left 10 units per digit: 25 has two digits and starts at x 380, while
		// 150 starts at 370.
		font.draw(batch, "" + diamondCount, 400 - countText.length() * 10, 710);
	}

    /**
     * Actor for the one-line prop hint. It draws with the menu's font at y 65 relative to the
     * menu, so only its x changes from message to message.
     */
    class TipLabel extends Actor
    {
        private String text = "";

        public void setText(String text)
        {
            this.text = text;
        }

        @Override
        public void draw(Batch batch, float parentAlpha)
        {
            font.getData().setScale(1.4f);
            font.draw(batch, text, getX(), 65);
        }
    }

	/**
	 * Detaching a label that is not shown has no effect, so callers can call this without checking
	 * first.
	 */
	public void hideTipLabel()
	{
        tipLabel.remove();
	}
	
	public int getMode()
	{
        return mode;
    }

    public void addDiamonds(int count)
    {
        // The stored total is reloaded before adding, so the sum is based on saved data and then
        // written back. With 12 stored, addDiamonds(5) saves and caches 17.
        diamondCount = GameApplication.saveData.getDiamondAmount();
        diamondCount += count;
        GameApplication.saveData.setDiamondAmount(diamondCount);
    }
	
	/**
	 * Only disarms the mode. The tip label stays until hideTipLabel is called, which is why
	 * callers pair the two.
	 */
	public void clearMode()
	{
        mode = MODE_NONE;
    }

    /**
     * 扣减成功返回true，否则返回false
     */
    public boolean spendDiamonds(int count)
    {
        // The saved total is reloaded so the check uses it. With 7 stored, spending 5 saves 2 and
        // returns true. With 3 stored, nothing changes, the reward dialog opens on the parent (so
        // the menu must have one) and false is returned.
        diamondCount = GameApplication.saveData.getDiamondAmount();
        //钱够花
        if (diamondCount >= count)
        {
            diamondCount -= count;
            GameApplication.saveData.setDiamondAmount(diamondCount);
            return true;
        }
        else
        {
            //弹出钻石购买对话框
            getParent().addActor(GameScreen.rewardDialog);
        }
        return false;
    }
	
	public void reset()
	{
		// Resynchronizes with saved data and drops any armed prop and its tip.
		diamondCount = GameApplication.saveData.getDiamondAmount();
        mode = MODE_NONE;
        hideTipLabel();
    }
}
