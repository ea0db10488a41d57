package com.torveren.popdog.menu;

import com.selnonia.gdxlib.GameApplication;
import com.selnonia.gdxlib.StageScreen;
import com.torveren.popdog.game.dialog.RewardDialog;
import game.assets.AssetLoader;

/**
 * The main menu: a StageScreen holding the background, the fireworks and the menu buttons. Its
 * dialogs are added on demand.
 */
public class MenuScreen {

    public static AboutDialog aboutDialog;
    public static RewardDialog rewardDialog;

    /**
     * Builds the menu with the current assets and starts the background music, which plays
     * nothing while sound is off.
     */
    public static void show() {
        aboutDialog = new AboutDialog();
        rewardDialog = new RewardDialog();

        StageScreen screen = new StageScreen();
        screen.addActor(new MenuBackground());
        screen.addActor(new FireworkActor());
        screen.addActor(new MainMenu());

        GameApplication.screenManager.setScreen(screen);
        GameApplication.soundManager.playMusic(AssetLoader.instance.bgm);
    }
}
