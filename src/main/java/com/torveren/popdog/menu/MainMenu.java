/*
 * Builds the main menu: start, continue and more-games buttons in a column, a row of help, sound
 * and leaderboard buttons, and a pulsing gift. One click listener, created before the buttons,
 * picks its branch by the clicked actor. It opens a game screen, an Android activity, a dialog on
 * the parent or the leaderboard, or it applies the sound toggle. The toggle's checked state
 * mirrors the saved sound setting and drives both the sound manager and saveData.
 */
package com.torveren.popdog.menu;

import android.content.Intent;

import com.selnonia.ad.stat.EventLogger;
import com.selnonia.gdxlib.GameApplication;
import com.selnonia.leadboard.LeaderboardManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.torveren.popdog.activity.MyMoreGameActivity;
import com.torveren.popdog.game.GameScreen;
import game.assets.AssetLoader;
import common.AppContext;

public class MainMenu extends Group
{
    //菜单按钮
    private Button startButton, continueButton, moreGamesButton, leaderboardButton, shareButton;
    //关于和设置
    private Button aboutButton, soundToggleButton;
    //事件响应器
    private ClickListener clickListener;
    //礼包动画
    private Actor giftActor;
    private Texture giftTexture;
    private Texture iconTexture;

    public MainMenu()
    {
        super();
        setBounds(0, 0, GameApplication.VIRTUAL_WIDTH, GameApplication.VIRTUAL_HEIGHT);
        giftTexture = AssetLoader.instance.buttonPresent;
        iconTexture = AssetLoader.instance.bgMenuNew;

        // createListener must run first because createButtons attaches clickListener to each
        // actor; in the other order it would pass null to addListener.
        createListener();
        createButtons();
    }

    private void createButtons()
    {
        //创建游戏开始按钮
        TextureRegion buttonRegion = new TextureRegion(AssetLoader.instance.buttonStart);
        TextureRegionDrawable buttonDrawable = new TextureRegionDrawable(buttonRegion);
        startButton = new Button(buttonDrawable, buttonDrawable);

        //创建继续游戏按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.buttonContinue);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        continueButton = new Button(buttonDrawable, buttonDrawable);

        //创建更多游戏按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.buttonShop);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        moreGamesButton = new Button(buttonDrawable, buttonDrawable);

        //创建关于按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.buttonHelp);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        aboutButton = new Button(buttonDrawable, buttonDrawable);

        //设置音效
        buttonRegion = new TextureRegion(AssetLoader.instance.buttonSoundOff);
        Drawable uncheckedDrawable = new TextureRegionDrawable(buttonRegion);
        buttonRegion = new TextureRegion(AssetLoader.instance.buttonSoundOn);
        Drawable checkedDrawable = new TextureRegionDrawable(buttonRegion);
        // Up and down use the off image and the checked state shows the on image, so checked means
        // sound is enabled.
        soundToggleButton = new Button(uncheckedDrawable, uncheckedDrawable, checkedDrawable);
        //应用设置
        if (GameApplication.saveData.isPlayerEnabled())
        {
            // This only sets the look to match the saved flag. The click listener is not attached
            // yet and reacts to clicks, not state changes, so the sound manager is left as it is.
            soundToggleButton.setChecked(true);
        }

        //排行榜按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.btnRecord);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        // The checked image is the same as the others, so the checked state that flips on each
        // click leaves the look unchanged; the same holds for shareButton.
        leaderboardButton = new Button(buttonDrawable, buttonDrawable, buttonDrawable);

        //分享按钮
        buttonRegion = new TextureRegion(AssetLoader.instance.btnShare);
        buttonDrawable = new TextureRegionDrawable(buttonRegion);
        shareButton = new Button(buttonDrawable, buttonDrawable, buttonDrawable);

        //放置礼包
        giftActor = new Actor()
        {
            @Override
            public void draw(Batch batch, float parentAlpha)
            {
                batch.draw(giftTexture, getX(), getY(), getWidth(), getHeight());
            }
        };
        // Shrink and grow keep the center fixed at (422, 147). Both 380.5 + 83/2 and 370 + 104/2
        // give 422, and both 109.5 + 75/2 and 100 + 94/2 give 147. Each half lasts one second.
        ParallelAction parallelShrink = Actions.parallel(Actions.sizeTo(83, 75, 1), Actions.moveTo(380.5f, 109.5f, 1));
        ParallelAction parallelGrow = Actions.parallel(Actions.sizeTo(104, 94, 1), Actions.moveTo(370, 100, 1));
        giftActor.addAction(Actions.forever(Actions.sequence(parallelShrink, parallelGrow)));
        // moveTo starts from the current position, so the first shrink also slides the gift down
        // from y 500 to 109.5.
        giftActor.setBounds(370, 500, 104, 94);

        //设置按钮位置及大小，横坐标按开始按钮原始宽度计算
        float menuButtonX = (GameApplication.VIRTUAL_WIDTH - startButton.getWidth() * 2f / 3) / 2;
        startButton.setBounds(menuButtonX, GameApplication.VIRTUAL_HEIGHT - 400, 266, 85);
        continueButton.setBounds(menuButtonX, GameApplication.VIRTUAL_HEIGHT - 500, 266, 85);
        moreGamesButton.setBounds(menuButtonX, GameApplication.VIRTUAL_HEIGHT - 600, 266, 85);
        //关于和音效
        soundToggleButton.setBounds(GameApplication.VIRTUAL_WIDTH - 30 - soundToggleButton.getWidth(), GameApplication.VIRTUAL_HEIGHT - 700, 64, 64);
        aboutButton.setBounds(GameApplication.VIRTUAL_WIDTH - 110 - aboutButton.getWidth(), GameApplication.VIRTUAL_HEIGHT - 700, 64, 64);
        leaderboardButton.setBounds(GameApplication.VIRTUAL_WIDTH - 190 - leaderboardButton.getWidth(), GameApplication.VIRTUAL_HEIGHT - 700, 64, 64);

        //设置按钮点击事件
        startButton.addListener(clickListener);
        continueButton.addListener(clickListener);
        moreGamesButton.addListener(clickListener);
        aboutButton.addListener(clickListener);
        soundToggleButton.addListener(clickListener);
        leaderboardButton.addListener(clickListener);
        giftActor.addListener(clickListener);

        // The gift pulses under the sound toggle, so it goes first and the toggle stays on top.
        addActor(giftActor);
        addActor(startButton);
        addActor(continueButton);
        addActor(moreGamesButton);
        addActor(aboutButton);
        addActor(soundToggleButton);
        addActor(leaderboardButton);
    }

    private void createListener()
    {
        clickListener = new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                // All seven listened actors share this listener, so the branch is chosen by
                // comparing the listener actor with each field.
                Actor actor = event.getListenerActor();

                if (actor == startButton)
                {
                    // startButton opens GameScreen.newGame and continueButton opens
                    // GameScreen.continueGame. Both log a game start.
                    GameScreen.show(GameScreen.newGame);
                    //事件日志
                    EventLogger.logGameStart(AppContext.context);
                } else if (actor == continueButton)
                {
                    GameScreen.show(GameScreen.continueGame);
                    //事件日志
                    EventLogger.logGameStart(AppContext.context);
                } else if (actor == moreGamesButton)
                {
                    Intent intent = new Intent();
                    intent.setClass(AppContext.context, MyMoreGameActivity.class);
                    AppContext.context.startActivity(intent);
                } else if (actor == aboutButton)
                {
                    //显示关于页面
                    getParent().addActor(MenuScreen.aboutDialog);
                } else if (actor == soundToggleButton)
                {
                    // Button's own click listener, added when the button was built, runs before
                    // this one and has already flipped the checked state, so applySoundSetting
                    // sees the new value.
                    applySoundSetting();
                } else if (actor == giftActor)
                {
                    // The dialog is added to this menu's parent, so the menu must be attached to
                    // one.
                    getParent().addActor(MenuScreen.rewardDialog);
                } else if (actor == leaderboardButton)
                {
                    LeaderboardManager.getInstance().showLeaderboard();
                }
            }
        };
    }

    /**
     * Checked turns sound on, starts the background music and saves true. Unchecked turns sound
     * off, stops the music and saves false. The saved flag therefore always matches the last
     * click.
     */
    private void applySoundSetting()
    {
        if (soundToggleButton.isChecked())
        {
            GameApplication.soundManager.setEnabled(true);
            GameApplication.soundManager.playMusic(AssetLoader.instance.bgm);
            GameApplication.saveData.setPlayerEnabled(true);
        } else
        {
            GameApplication.soundManager.setEnabled(false);
            GameApplication.soundManager.stopMusic();
            GameApplication.saveData.setPlayerEnabled(false);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);
    }
}
