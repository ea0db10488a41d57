/*
 * Builds the play screen once and shares its parts through static fields, which the game actors
 * use to call one another. show makes the singleton current and starts a level. startLevel resets
 * scene, board and props, then takes the new-game, fresh-continue or restore path from the saved
 * level and grid state. Ending the screen toggles the pause dialog, and pausing saves score and
 * board.
 */
package com.torveren.popdog.game;

import com.selnonia.gdxlib.GameApplication;
import com.selnonia.gdxlib.StageScreen;
import com.torveren.popdog.game.dialog.CountdownDialog;
import com.torveren.popdog.game.dialog.PauseDialog;
import com.torveren.popdog.game.dialog.RewardDialog;
import com.torveren.popdog.game.prop.PropMenu;

import app.effects.StageHolder;

public class GameScreen extends StageScreen {
    /**
     * Cleared by release, so the next show builds new actors and replaces every static field.
     */
    private static GameScreen instance;
    // mode passed to show(): continue the saved game
    public static int continueGame = 1;
    // mode passed to show(): start a new game
    public static int newGame;

    public static BackgroundActor background;
    public static StageHolder fireworks;
    public static GameBoard gameBoard;
    public static PropMenu props;
    public static GameScene gameScene;

    public static PauseDialog pauseDialog;
    public static CountdownDialog gameOverDialog;
    public static RewardDialog rewardDialog;

    private GameScreen() {
        super();

        background = new BackgroundActor();
        fireworks = new StageHolder();
        gameBoard = new GameBoard();
        props = new PropMenu();
        gameScene = new GameScene();
        pauseDialog = new PauseDialog();
        gameOverDialog = new CountdownDialog();
        rewardDialog = new RewardDialog();

        // Add order is draw order, from the background at the back to gameScene on top; dialogs
        // are added only when needed.
        addActor(background);
        addActor(fireworks);
        addActor(gameBoard);
        addActor(props);
        addActor(gameScene);
    }

    public static void release() {
        instance = null;
    }

    public static void show(int mode) {
        if (instance == null) {
            instance = new GameScreen();
        }

        GameApplication.screenManager.setScreen(instance);
        instance.startLevel(mode);
    }

    /**
     * mode is one of the static modes, continueGame or newGame.
     */
    public void startLevel(int mode) {
        gameScene.reset();
        gameBoard.reset();
        props.reset();

        if (mode == newGame) {
            GameApplication.saveData.setLevel(0);
            // After the resets, score and target are both 0, so finishLevel advances to level 1.
            gameScene.finishLevel();
        } else if (mode == continueGame) {
            if (GameApplication.saveData.getLevel() == 0) {
                gameScene.finishLevel();
            } else if (GameApplication.saveData.isStarGridAlive()) {
                gameBoard.loadSavedGame();
                // A live saved grid resumes mid-level without the level intro; otherwise
                // finishLevel judges the saved score against that level's target.
                gameScene.loadProgress();
            } else {
                gameScene.loadProgress();
                gameScene.finishLevel();
            }
        }
    }

    @Override
    public void onEnd() {
        if (pauseDialog.getParent() == null) {
            addActor(pauseDialog);
        } else {
            pauseDialog.remove();
        }
    }

    @Override
    public void pause() {
        gameScene.saveScore();
        gameBoard.saveGame();
    }
}
