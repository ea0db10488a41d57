/*
 * Keeps the score, best score, level and target of one game, draws them as text, and stages the
 * overlay labels and banners for combos, the end-of-round bonus and level changes. GameBoard,
 * PropMenu, the fireworks holder and the game-over dialog are reached through GameScreen's static
 * fields. Overlays are added to this actor's parent, so it must be attached before addCombo,
 * addBonus, showReward, showPraise or finishLevel runs. finishLevel is the hub: it either advances
 * the level and calls gameBoard.startRound after the intro labels, or ends the game. addBonus
 * calls gameBoard.stopRound once its label has slid in.
 */
package com.torveren.popdog.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.selnonia.ad.stat.EventLogger;
import com.selnonia.gdxlib.GameApplication;
import com.selnonia.leadboard.LeaderboardManager;
import com.torveren.popdog.R;
import game.assets.AssetLoader;

import common.AppContext;

import app.promo.AdHelper;

public class GameScene extends Actor {
    private long score = 0;
    private long bestScore = 0;
    private long targetScore = 0;
    private int level = 0;

    /**
     * Shown score; act moves it toward score each frame so gains count up instead of jumping.
     */
    private long displayScore = 0;
    /**
     * starsLeft and rewardPoints are set by addBonus and read by RewardLabel and showReward;
     * comboCount is set by addCombo.
     */
    private int starsLeft = 0;
    private int rewardPoints = 0;
    private int comboCount = 0;

    private ComboLabel comboLabel = new ComboLabel();
    private RewardLabel rewardLabel = new RewardLabel();
    private LevelLabel  levelLabel = new LevelLabel();
    private TargetLabel targetLabel = new TargetLabel();
    private PraiseActor praisePanel = new PraiseActor();
    private BannerActor bannerPanel = new BannerActor();

    private BitmapFont font = AssetLoader.instance.whiteFont;
    /**
     * Scratch string the labels share to count a number's digits for their x offset.
     */
    private String text;

    public GameScene() {
        setBounds(0, 0, 0, 0);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // More than 60 behind adds 40 a frame, otherwise 1, and a shown value at or above score
        // snaps to it. Example: with score 1000, a shown 900 jumps to 940, because 940 plus 60 is
        // not below 1000, then rises by one per frame.
        if (displayScore + 60 < score) {
            displayScore += 40;
        } else if (displayScore < score) {
            displayScore += 1;
        } else {
            displayScore = score;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        //--------------------------------------------------------------------- 关卡, 目标
        font.getData().setScale(0.9f);
        font.draw(batch, "历史最高分: " + bestScore, 20, GameApplication.VIRTUAL_HEIGHT - 20);

        font.draw(batch, "关卡: " + level, 20, GameApplication.VIRTUAL_HEIGHT - 80);
        font.draw(batch, "目标: " + targetScore, 145, GameApplication.VIRTUAL_HEIGHT - 80);

        //--------------------------------------------------------------------- 得分
        font.getData().setScale(1.4f);
        font.draw(batch, "" + displayScore, 120, 630);
    }

    public void hideCombo() {
        comboLabel.remove();
    }

    public void retreatLevel() {
        // Levels 0 and 1 restart from zero, so finishLevel moves to level 1 with target 1000.
        // Example from level 3: the saved score and level 2 (target 2500) go to finishLevel, which
        // returns to level 3 if that score reaches 2500, otherwise ends the game.
        if (level < 2) {
            level = 0;
            score = 0;
            targetScore = 0;
        } else {
            score = GameApplication.saveData.getScore();
            level -= 1;

            if (level == 1) {
                targetScore = 1000;
            } else {
                // Target is 10·L² + 1950·L − 1440, e.g. level 2 gives 2500 and level 3 gives 4500.
                // Level 1 is fixed at 1000 because the formula would give 520.
                targetScore = 10 * level * level + level * 1950 - 1440;
            }
        }
        finishLevel();
    }

    public void loadProgress() {
        level = GameApplication.saveData.getLevel();
        score = GameApplication.saveData.getScore();
        // Shown score is set equal to the saved score, so the counter does not climb from zero.
        displayScore = GameApplication.saveData.getScore();

        if (level == 1) {
            targetScore = 1000;
        } else {
            targetScore = 10 * level * level + level * 1950 - 1440;
        }
    }

    public void showReward() {
        final RunnableAction finish = Actions.run(new Runnable() {
            @Override
            public void run() {
                GameScene.this.finishLevel();
                GameScene.this.rewardLabel.remove();
            }
        });

        rewardLabel.clearActions();
        // The delay shrinks by 0.08 s per remaining star, e.g. 5 stars wait 0.8 s. At 15 or more
        // it would reach zero or below, so the delay is dropped.
        if (starsLeft < 15) {
            rewardLabel.addAction(Actions.sequence(Actions.delay(1.2f - starsLeft * 0.08f),
                    Actions.moveTo(-GameApplication.VIRTUAL_WIDTH, 0, 0.4f),
                    finish));
        } else {
            rewardLabel.addAction(Actions.sequence(Actions.moveTo(-GameApplication.VIRTUAL_WIDTH, 0, 0.4f),
                    finish));
        }
        getParent().addActor(rewardLabel);
    }

    public void saveProgress() {
        GameApplication.saveData.setScore(score);
        GameApplication.saveData.setLevel(level);
    }

    public void saveScore() {
        GameApplication.saveData.setScore(score);
    }

    public void showPraise() {
        // Only combos of 5 or more; fireworks get comboCount·1.2 truncated, e.g. 7 gives 8.
        if (comboCount > 4) {
            getParent().addActor(bannerPanel);

            GameScreen.fireworks.addPending((int) (comboCount * 1.2f));
        }
    }

    public void reset() {
        // Clears the counters and detaches every overlay with its pending actions, so no animation
        // or runnable from the last game fires after a restart.
        bestScore = GameApplication.saveData.getBestScore();

        score = 0;
        targetScore = 0;
        level = 0;
        displayScore = 0;

        comboLabel.clearActions();
        comboLabel.remove();

        rewardLabel.clearActions();
        rewardLabel.remove();

        levelLabel.clearActions();
        levelLabel.remove();

        targetLabel.clearActions();
        targetLabel.remove();

        praisePanel.clearActions();
        praisePanel.remove();

        bannerPanel.clearActions();
        bannerPanel.remove();
    }

    public void addBonus(int stars) {
        starsLeft = stars;

        // Bonus is 2000 − 20·stars², e.g. 3 stars give 1820 and 9 give 380; 10 or more give
        // nothing.
        if (stars < 10) {
            rewardPoints = 2000 - stars * stars * 20;
            score += rewardPoints;
        } else {
            rewardPoints = 0;
        }

        final RunnableAction finish = Actions.run(new Runnable() {
            @Override
            public void run() {
                GameScreen.gameBoard.stopRound();
            }
        });

        rewardLabel.clearActions();
        // Starts just off the right edge and slides in over 0.4 s before the board stops the
        // round.
        rewardLabel.setPosition(GameApplication.VIRTUAL_WIDTH, 0);
        rewardLabel.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.4f), finish));
        getParent().addActor(rewardLabel);
    }

    public void finishLevel() {
        GameScreen.gameScene.hideCombo();
        GameScreen.props.hideTipLabel();
        praisePanel.remove();

        // Reaching the target advances the level; anything less ends the game.
        if (score >= targetScore) {
            level += 1;

            if (level == 1) {
                targetScore = 1000;
            } else {
                targetScore = 10 * level * level + level * 1950 - 1440;
            }

            final RunnableAction start = Actions.run(new Runnable() {
                @Override
                public void run() {
                    GameScreen.gameBoard.startRound();
                    GameScene.this.levelLabel.remove();
                    GameScene.this.targetLabel.remove();
                }
            });
            final RunnableAction playSound = Actions.run(new Runnable() {
                @Override
                public void run() {
                    GameApplication.soundManager.playSound(AssetLoader.instance.soundReadyGo);
                }
            });

            levelLabel.clearActions();
            levelLabel.setPosition(GameApplication.VIRTUAL_WIDTH, 0);
            // Timeline: the level label is in by 0.4 s and out by 2.0 s. The target label starts
            // 0.4 s later, plays the sound on arrival and leaves by 2.0 s. The round starts then,
            // and both labels are removed.
            levelLabel.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.4f, Interpolation.pow2In),
                    Actions.delay(1.2f), Actions.moveTo(-GameApplication.VIRTUAL_WIDTH, 0, 0.4f, Interpolation.pow2Out)));
            getParent().addActor(levelLabel);

            targetLabel.setPosition(GameApplication.VIRTUAL_WIDTH, 0);
            targetLabel.clearActions();
            targetLabel.addAction(Actions.sequence(Actions.delay(0.4f),
                    Actions.moveTo(0, 0, 0.4f, Interpolation.pow2In),
                    playSound,
                    Actions.delay(0.8f),
                    Actions.moveTo(-GameApplication.VIRTUAL_WIDTH, 0, 0.4f, Interpolation.pow2Out),
                    start));
            getParent().addActor(targetLabel);
        } else {
            if (score > GameApplication.saveData.getBestScore()) {
                GameApplication.saveData.setBestScore(score);
            }
            // Saved level 0 makes a later continue start a new game.
            GameApplication.saveData.setLevel(0);

            getParent().addActor(GameScreen.gameOverDialog);

            AdHelper.showAd(AppContext.context, false);

            EventLogger.logGameEnd(AppContext.context);

            final String leaderboardId = AppContext.context.getResources().getString(R.string.leaderboard);
            // Score is cast to int for the leaderboard call.
            LeaderboardManager.getInstance().submitScore((int) score, leaderboardId);
        }
    }

    public void addCombo(int count) {
        GameScreen.props.hideTipLabel();

        comboCount = count;
        // Combo worth 5·count², e.g. 6 stars give 180.
        score += count * count * 5;

        // The parent check shows praise only the first time the score passes the target in a
        // level; finishLevel and reset detach it again.
        if (score > targetScore && praisePanel.getParent() == null) {
            Group group = getParent();

            // 赞美面板
            group.addActorAfter(GameScreen.gameBoard, praisePanel);

            GameApplication.soundManager.playSound(AssetLoader.instance.soundNextGame);
        }

        // Re-adding an attached actor moves it to the end of the group, so the combo label draws
        // on top.
        getParent().addActor(comboLabel);
    }

    class ComboLabel extends Actor {
        public void draw(Batch batch, float parentAlpha) {
            font.getData().setScale(1.4f);
            font.draw(batch, comboCount + "连消" + (comboCount * comboCount * 5) + "分 ", 135, 545);
        }
    }

    class RewardLabel extends Actor {
        public void draw(Batch batch, float parentAlpha) {
            font.getData().setScale(1.8f);
            text = rewardPoints + "";
            // The x shifts left 15 per digit, e.g. a reward of 1820 draws at getX() + 95; getX
            // follows the slide actions.
            font.draw(batch, "奖励" + rewardPoints + "分", getX() + 155 - text.length()*15, 460);
            text = starsLeft + "";
            font.draw(batch, "剩余" + starsLeft + "颗星星", getX() + 100 - text.length()*15, 380);
        }
    }

    class PraiseActor extends Actor {
        private Texture texture;
        private Color previousColor = new Color();

        public PraiseActor() {
            texture = AssetLoader.instance.promptLevelClear;
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Tints with the actor's colour for the fades, then restores the batch colour for
            // later draws.
            previousColor.set(batch.getColor());
            batch.setColor(getColor());
            batch.draw(texture, getX(), getY(), getWidth(), getHeight());
            batch.setColor(previousColor);
        }

        @Override
        protected void setParent(Group parent) {
            super.setParent(parent);
            // Attaching triggers the animation, and clearing first restarts it: a 0.1 s fade-in,
            // four 0.08 s blinks, then a move and shrink to half size at 310, 515.
            if (parent != null) {
                clearActions();
                setSize(260, 160);
                setPosition(110, 320);
                addAction(Actions.sequence(Actions.fadeIn(0.1f),
                        Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04f), Actions.fadeIn(0.04f))),
                        Actions.parallel(Actions.moveTo(310, 515, 0.3f, Interpolation.pow2In),
                                Actions.sizeTo(130, 80, 0.3f))));
            }
        }
    }

    class BannerActor extends Actor {
        private Texture texture;
        private Color previousColor = new Color();

        @Override
        public void draw(Batch batch, float parentAlpha) {
            previousColor.set(batch.getColor());
            batch.setColor(getColor());
            batch.draw(texture, getX(), getY(), getWidth(), getHeight());
            batch.setColor(previousColor);
        }

        @Override
        protected void setParent(Group parent) {
            super.setParent(parent);

            if (parent != null) {
                clearActions();

                final RunnableAction remove = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        BannerActor.this.remove();
                    }
                });

                // Picks one of three banners at random, bounds inclusive. Each starts full width
                // and ends 186 high. Every variant keeps its centre at y 400 and ends centred at x
                // 240, e.g. 51 + 378/2, before fading out and removing itself.
                switch (MathUtils.random(1, 3)) {
                    case 1:
                        setSize(GameApplication.VIRTUAL_WIDTH, 236);
                        setPosition(0, 282);
                        texture = AssetLoader.instance.promptDiaozhatian;

                        addAction(Actions.sequence(Actions.fadeIn(0.1f),
                                Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04f), Actions.fadeIn(0.04f))),
                                Actions.parallel(Actions.moveTo(51, 307, 0.3f), Actions.sizeTo(378, 186, 0.3f)),
                                Actions.fadeOut(0.5f),
                                remove));
                        GameApplication.soundManager.playSound(AssetLoader.instance.soundCombo3);
                        break;
                    case 2:
                        setSize(GameApplication.VIRTUAL_WIDTH, 300);
                        setPosition(0, 250);
                        texture = AssetLoader.instance.promptNiub;

                        addAction(Actions.sequence(Actions.fadeIn(0.1f),
                                Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04f), Actions.fadeIn(0.04f))),
                                Actions.parallel(Actions.moveTo(94, 307, 0.3f), Actions.sizeTo(292, 186, 0.3f)),
                                Actions.fadeOut(0.5f),
                                remove));
                        GameApplication.soundManager.playSound(AssetLoader.instance.soundCombo2);
                        break;
                    case 3:
                        texture = AssetLoader.instance.promptZhan;
                        setSize(GameApplication.VIRTUAL_WIDTH, 356);
                        setPosition(0, 222);

                        addAction(Actions.sequence(Actions.fadeIn(0.1f),
                                Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04f), Actions.fadeIn(0.04f))),
                                Actions.parallel(Actions.moveTo(114, 307, 0.3f), Actions.sizeTo(252, 186, 0.3f)),
                                Actions.fadeOut(0.5f),
                                remove));
                        GameApplication.soundManager.playSound(AssetLoader.instance.soundCombo1);
                        break;
                }
            }
        }
    }

    class LevelLabel extends Actor {
        public void draw(Batch batch, float parentAlpha) {
            font.getData().setScale(1.8f);
            text = level + "";
            font.draw(batch, "关卡" + level, getX() + 185 - text.length()*15, 460);
        }
    }

    class TargetLabel extends Actor {
        public void draw(Batch batch, float parentAlpha) {
            font.getData().setScale(1.6f);
            text = targetScore + "";
            font.draw(batch, "目标分数" + targetScore, getX() + 150 - text.length()*15, 380);
        }
    }

}
