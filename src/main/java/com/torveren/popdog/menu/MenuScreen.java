package com.torveren.popdog.menu;

import com.selnonia.gdxlib.GameApplication;
import com.selnonia.gdxlib.StageScreen;
import com.torveren.popdog.game.dialog.RewardDialog;
import game.assets.AssetLoader;
import game.assets.GameAssets;

/**
 * The main menu: a StageScreen holding the background, the fireworks and the menu buttons. Its
 * dialogs are added on demand.
 */
public class MenuScreen {

    public static AboutDialog aboutDialog;
    public static RewardDialog rewardDialog;

    private static StageScreen screen;
    private static GameAssets builtWith;

    /**
     * Shows the menu and starts the background music, which plays nothing while sound is off.
     * The menu is built once for each load of the assets it draws, and shown again after a game.
     */
    public static void show() {
        if (builtWith != AssetLoader.instance) {
            aboutDialog = new AboutDialog();
            rewardDialog = new RewardDialog();

            screen = new StageScreen();
            screen.addActor(new MenuBackground());
            screen.addActor(new FireworkActor());
            screen.addActor(new MainMenu());
            builtWith = AssetLoader.instance;
        }

        GameApplication.screenManager.setScreen(screen);
        GameApplication.soundManager.playMusic(AssetLoader.instance.bgm);
    }
}
