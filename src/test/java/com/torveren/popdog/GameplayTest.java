/*
 * Plays the game end to end under Robolectric through GameHost. Each test starts the app, taps
 * screen points, advances time by frames or seconds, and reads the save data, the visible tile
 * actors and fields fetched by reflection. Boards are 100-char grids indexed x * 10 + y. They are
 * loaded through the menu's Continue by continueWith and read back by colours() in the same
 * layout, so a saved grid can be compared with the board on screen. Grid cells are 48 px squares.
 */
package com.torveren.popdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selnonia.gdxlib.GameApplication;
import com.selnonia.gdxlib.SaveData;
import com.selnonia.iotoolkit.sp.SharedPrefsHelper;
import com.torveren.popdog.game.GameScreen;
import com.torveren.popdog.game.SkinTheme;
import com.torveren.popdog.game.dialog.CountdownDialog;
import com.torveren.popdog.game.dialog.PauseDialog;
import com.torveren.popdog.game.prop.PropMenu;
import com.torveren.popdog.menu.MainMenu;

import game.assets.AssetLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    /**
     * Screen points of the prop buttons; the pause button sits on the same PROP_Y row at x 56.
     */
    private static final float BOMB_X = 315, PAINT_X = 378, ROTATE_X = 441, PROP_Y = 614;

    /**
     * Tiles in saved order, column by column from the bottom: colours 1 to 4 with no like
     * neighbours, but for a spare pair of 0 at the top right that keeps a move on the board.
     */
    static char[] board() {
        char[] cells = new char[100];
        for (int x = 0; x < 10; x++) {
            // Colour steps by 1 per column and 2 per row, mod 4, so side and upper neighbours
            // always differ: (0,0) is '1', (1,0) is '2', (0,1) is '3'.
            for (int y = 0; y < 10; y++) cells[x * 10 + y] = (char) ('1' + (x + 2 * y) % 4);
        }
        // Cells 89 and 99 are (8,9) and (9,9), side by side on the top row.
        cells[89] = cells[99] = '0';
        return cells;
    }

    static char[] empty() {
        // Every cell is '9'; colours() uses the same fill for cells with no visible tile, and
        // tests lay a few tiles over it.
        char[] cells = new char[100];
        java.util.Arrays.fill(cells, '9');
        return cells;
    }

    /** Stores a game in progress and opens it with the menu's Continue. */
    static GameHost continueWith(GameHost host, int level, long score, char[] cells) {
        // The save must hold the game before the Continue tap at (240, 342), which loads it; the
        // half second lets the screen come up.
        SaveData save = GameApplication.saveData;
        save.setLevel(level);
        save.setScore(score);
        save.setStarGrid(new String(cells));
        save.setStarGridAlive(true);
        host.tap(240, 342);
        host.seconds(0.5f);
        return host;
    }

    static List<SkinTheme> tiles() {
        List<SkinTheme> tiles = new ArrayList<>();
        for (Actor actor : GameScreen.gameBoard.getChildren()) {
            if (actor instanceof SkinTheme && actor.isVisible()) tiles.add((SkinTheme) actor);
        }
        return tiles;
    }

    /**
     * Linear search by grid cell; a null result is how tests see that a cell lost its tile.
     */
    static SkinTheme tile(int x, int y) {
        for (SkinTheme tile : tiles()) {
            if (tile.getGridX() == x && tile.getGridY() == y) return tile;
        }
        return null;
    }

    static String colours() {
        char[] cells = empty();
        // Inverse of the saved layout: the tile at (x, y) writes '0' plus its colour code at x *
        // 10 + y.
        for (SkinTheme tile : tiles()) cells[tile.getGridX() * 10 + tile.getGridY()] = (char) ('0' + tile.getColorCode());
        return new String(cells);
    }

    /** A tap on a tile, and a frame for the first pop's callback. */
    static void tapTile(GameHost host, int x, int y) {
        // Centre of a 48 px cell: tile (5, 5) is tapped at (264, 264).
        host.tap(x * 48 + 24, y * 48 + 24);
        host.frames(1);
    }

    static long score() {
        return (Long) GameHost.get(GameScreen.gameScene, "score");
    }

    /** Every tile on its cell, give or take the 4 px of an idle hint's pulse. */
    static boolean atRest() {
        for (SkinTheme tile : tiles()) {
            // Compares the drawn position with grid cell * 48, so a tile still sliding or falling
            // fails.
            if (Math.abs(tile.getX() - tile.getGridX() * 48) > 4 || Math.abs(tile.getY() - tile.getGridY() * 48) > 4) return false;
        }
        return true;
    }

    @Test
    public void newGameShowsLevelOneAndSlidesTheBoardIn() {
        GameHost host = GameHost.started();
        // (240, 442) is New Game.
        host.tap(240, 442);

        assertTrue(GameApplication.screenManager.getScreen() instanceof GameScreen);
        assertEquals(1, GameHost.get(GameScreen.gameScene, "level"));
        assertEquals(1000L, GameHost.get(GameScreen.gameScene, "targetScore"));
        // At 2.05 s every tile exists but the slide-in still runs, and nothing is saved yet.
        host.seconds(2.05f);
        assertEquals(100, tiles().size());
        assertFalse(atRest());
        assertEquals(0, GameApplication.saveData.getLevel());

        // By 2.45 s the board has settled, and only then are level 1 and score 0 saved.
        host.seconds(0.4f);
        assertTrue(atRest());
        assertEquals(1, GameApplication.saveData.getLevel());
        assertEquals(0, GameApplication.saveData.getScore());
    }

    @Test
    public void popClearsTheGroupBottomUpAndClosesColumns() {
        // Column 0 all colour 0 plus (1, 0) make one group of 11, apart from board()'s top-right
        // pair.
        char[] cells = board();
        for (int y = 0; y < 10; y++) cells[y] = '0';
        cells[10] = '0';
        GameHost host = continueWith(GameHost.started(), 1, 0, cells);

        // (5, 5) has no like neighbour, so nothing pops.
        tapTile(host, 5, 5);
        host.seconds(0.5f);
        assertEquals(0, score());
        assertEquals(100, tiles().size());

        // One frame after the tap, the bottom tile is gone and the top one is not, so the group
        // clears bottom-up; the full score 5 * 11 * 11 = 605 is already added.
        tapTile(host, 0, 0);
        assertNull(tile(0, 0));
        assertNotNull(tile(0, 9));
        assertEquals(5 * 11 * 11, score());
        assertNotNull(((Actor) GameHost.get(GameScreen.gameScene, "comboLabel")).getStage());

        // After 3 s, 89 tiles remain. Column 0 emptied, so old column 1 slides left: its rows 1 to
        // 9 become rows 0 to 8, and column 9 is left empty.
        host.seconds(3);
        assertEquals(89, tiles().size());
        assertTrue(atRest());
        for (int y = 0; y < 9; y++) assertEquals(cells[10 + y + 1] - '0', tile(0, y).getColorCode());
        assertNull(tile(0, 9));
        for (int y = 0; y < 10; y++) assertNull(tile(9, y));
    }

    @Test
    public void bigComboShowsBannerFireworksAndPraise() {
        // Cell (0,5) is '3', so the group is five tiles: 5 * 25 = 125 takes 900 past level 1's
        // 1000 target.
        char[] cells = board();
        for (int y = 0; y < 5; y++) cells[y] = '0';
        GameHost host = continueWith(GameHost.started(), 1, 900, cells);
        Actor praise = (Actor) GameHost.get(GameScreen.gameScene, "praisePanel");
        Actor banner = (Actor) GameHost.get(GameScreen.gameScene, "bannerPanel");

        tapTile(host, 0, 0);
        assertNotNull(praise.getStage());
        host.seconds(0.4f);
        assertNotNull(banner.getStage());
        host.seconds(0.1f);
        assertTrue(((SnapshotArray<?>) GameHost.get(GameScreen.fireworks, "activeEffects")).size > 0);

        // A panel drawn half transparent must hand the batch back white, or later sprites would be
        // tinted.
        Batch batch = praise.getStage().getBatch();
        batch.begin();
        for (Actor panel : new Actor[] {praise, banner}) {
            panel.getColor().a = 0.5f;
            batch.setColor(Color.WHITE);
            panel.draw(batch, 1);
            assertEquals(Color.WHITE, batch.getColor());
        }
        batch.end();
    }

    @Test
    public void idleBoardPulsesTheLargestGroup() {
        char[] cells = board();
        // A row of three 0s at columns 5 to 7, against pairs at (0,9)-(1,9) and (8,9)-(9,9): the
        // three are the one largest group.
        cells[50] = cells[60] = cells[70] = '0';
        cells[9] = cells[19] = '0';
        GameHost host = continueWith(GameHost.started(), 1, 0, cells);

        assertEquals(0, tile(5, 0).getActions().size);
        // After 2.5 s idle only that group pulses below 48 px; a pair tile keeps full width and no
        // action.
        host.seconds(2.5f);
        for (int x = 5; x <= 7; x++) assertTrue(tile(x, 0).getWidth() < 48);
        assertEquals(48f, tile(0, 9).getWidth(), 0);
        assertEquals(0, tile(0, 9).getActions().size);
    }

    @Test
    public void propsSpendDiamondsAndActOnTheBoard() {
        GameHost host = continueWith(GameHost.started(), 1, 0, board());
        PropMenu props = GameScreen.props;

        host.tap(BOMB_X, PROP_Y);
        assertEquals(PropMenu.MODE_BOMB, props.getMode());
        host.tap(BOMB_X, PROP_Y);
        assertEquals(PropMenu.MODE_NONE, props.getMode());

        host.tap(BOMB_X, PROP_Y);
        // The bomb clears the 3 x 3 block around (4, 4), so 91 tiles remain, and spends 5 of the
        // 20 diamonds.
        tapTile(host, 4, 4);
        for (int x = 3; x <= 5; x++) assertNull(tile(x, 9));
        assertEquals(91, tiles().size());
        assertEquals(15, GameApplication.saveData.getDiamondAmount());
        assertEquals(PropMenu.MODE_NONE, props.getMode());
        // Rotate tapped while tiles still fall is refused, spending nothing.
        host.tap(ROTATE_X, PROP_Y);
        assertEquals(15, GameApplication.saveData.getDiamondAmount());
        assertEquals(PropMenu.MODE_NONE, props.getMode());
        host.seconds(1.5f);
        assertTrue(atRest());

        host.tap(PAINT_X, PROP_Y);
        tapTile(host, 0, 3);
        // Swatch at index 4, 72 px apart from x 14, in a row 116 px above tile row 3: (326, 284),
        // giving colour 4 for 5 diamonds.
        host.tap(34 - 20 + 4 * 72 + 24, 3 * 48 + 116 + 24);
        assertEquals(4, tile(0, 3).getColorCode());
        assertEquals(10, GameApplication.saveData.getDiamondAmount());
        assertEquals(PropMenu.MODE_NONE, props.getMode());

        String before = colours();
        // Rotate needs no tile pick: the same 91 tiles get a different colour grid for 5 diamonds.
        host.tap(ROTATE_X, PROP_Y);
        assertEquals(91, tiles().size());
        assertFalse(before.equals(colours()));
        assertEquals(5, GameApplication.saveData.getDiamondAmount());
        assertEquals(PropMenu.MODE_NONE, props.getMode());

        // With 3 diamonds, below the 5 each prop cost above, arming fails and the reward dialog
        // opens.
        GameApplication.saveData.setDiamondAmount(3);
        props.reset();
        host.tap(BOMB_X, PROP_Y);
        assertEquals(PropMenu.MODE_NONE, props.getMode());
        assertNotNull(GameScreen.rewardDialog.getStage());
    }

    @Test
    public void levelEndAddsTheBonusClearsTheBoardAndStartsTheNextLevel() {
        char[] cells = empty();
        // The pair at (0,0)-(1,0) scores 5 * 4 = 20 and leaves three lone tiles.
        cells[0] = cells[10] = '0';
        cells[20] = '1';
        cells[30] = '2';
        cells[40] = '3';
        GameHost host = continueWith(GameHost.started(), 1, 900, cells);

        tapTile(host, 0, 0);
        Set<Integer> counts = new TreeSet<>();
        // Sampling every frame catches the leftovers removed one by one, the empty board and the
        // next full board.
        for (int frame = 0; frame < 420; frame++) {
            host.frames(1);
            counts.add(tiles().size());
        }
        assertTrue(counts.containsAll(List.of(0, 1, 2, 3, 100)));
        assertEquals(2, GameApplication.saveData.getLevel());
        // The 900 + 20 pop score plus a bonus of 2000 - 20 * n * n for n = 3 leftovers (1820)
        // gives 2740.
        assertEquals(900 + 20 + 2000 - 9 * 20, GameApplication.saveData.getScore());
        assertEquals(2500L, GameHost.get(GameScreen.gameScene, "targetScore"));
    }

    /** A pair and ten lone tiles: popping the pair ends the level with no bonus. */
    static char[] lastPair() {
        char[] cells = empty();
        cells[0] = cells[10] = '0';
        for (int x = 2; x < 10; x++) cells[x * 10] = (char) ('1' + x % 2);
        cells[21] = '3';
        cells[31] = '4';
        return cells;
    }

    @Test
    public void gameOverKeepsBestScoreAndOffersContinue() {
        // At level 2 the pair takes 1500 to 1520, short of the 2500 target, so the game ends.
        GameHost host = continueWith(GameHost.started(), 2, 1500, lastPair());
        tapTile(host, 0, 0);
        host.seconds(3);

        assertNotNull(GameScreen.gameOverDialog.getStage());
        assertEquals(1520, GameApplication.saveData.getBestScore());
        assertEquals(0, GameApplication.saveData.getLevel());
        assertTrue(GameHost.logged("LeaderboardManager", "submitScore 1520 popdog_best_score"));
        assertTrue(GameHost.logged("FirebaseAnalytics", "EVENT_GAME_END"));
        assertTrue(GameHost.logged("AdmobManager", "loadCpAd preload=true"));

        int adTime = SharedPrefsHelper.getInt(host.activity, "KEY_AD_TIME", 0);
        // Leaving at (429, 494) adds one to the stored ad counter.
        host.tap(429, 494);
        assertTrue(host.shows(MainMenu.class));
        assertEquals(adTime + 1, SharedPrefsHelper.getInt(host.activity, "KEY_AD_TIME", 0));

        continueWith(host, 2, 1500, lastPair());
        tapTile(host, 0, 0);
        host.seconds(3);
        // (240, 198) retries for 5 diamonds: level 2 restarts with its loaded score 1500 and a new
        // full board.
        host.tap(240, 198);
        assertNull(GameScreen.gameOverDialog.getStage());
        assertEquals(15, GameApplication.saveData.getDiamondAmount());
        host.seconds(2.5f);
        assertEquals(2, GameApplication.saveData.getLevel());
        assertEquals(1500, GameApplication.saveData.getScore());
        assertEquals(100, tiles().size());
    }

    @Test
    public void pauseFreezesTheGameAndHomeSavesIt() {
        GameHost host = GameHost.started();
        host.tap(240, 442);
        // The slide-in is still moving at 2.05 s and at rest by 2.45 s, so pausing at 2.1 s
        // freezes moving tiles.
        host.seconds(2.1f);

        host.tap(56, PROP_Y);
        assertNotNull(GameScreen.pauseDialog.getStage());
        assertFalse(AssetLoader.instance.bgm.isPlaying());
        String positions = positions();
        host.seconds(0.5f);
        assertEquals(positions, positions());

        host.tap(240, 370);
        assertNull(GameScreen.pauseDialog.getStage());
        assertTrue(AssetLoader.instance.bgm.isPlaying());
        host.seconds(0.5f);
        assertTrue(atRest());

        // Back opens the same pause dialog; its home button at (147, 247) saves the grid in the
        // colours() layout.
        host.activity.onBackPressed();
        host.frames(1);
        assertTrue(host.shows(PauseDialog.class));
        String board = colours();
        host.tap(147, 247);
        assertTrue(host.shows(MainMenu.class));
        assertTrue(GameApplication.saveData.isStarGridAlive());
        assertEquals(board, GameApplication.saveData.getStarGrid());
    }

    static String positions() {
        StringBuilder sb = new StringBuilder();
        for (SkinTheme tile : tiles()) sb.append(tile.getX()).append(',').append(tile.getY()).append(' ');
        return sb.toString();
    }

    /** Pops some group of the random board. */
    static void popAnyGroup(GameHost host) {
        // Checking right and up finds every like pair, since each pair has a left or lower member.
        for (SkinTheme tile : tiles()) {
            SkinTheme right = tile(tile.getGridX() + 1, tile.getGridY());
            SkinTheme up = tile(tile.getGridX(), tile.getGridY() + 1);
            if (right != null && right.getColorCode() == tile.getColorCode()
                    || up != null && up.getColorCode() == tile.getColorCode()) {
                tapTile(host, tile.getGridX(), tile.getGridY());
                host.seconds(2);
                return;
            }
        }
        throw new AssertionError("no move on the board");
    }

    @Test
    public void continueRestoresTheGameLeftAtHomeOrStartsLevelOne() {
        GameHost host = GameHost.started();
        host.tap(240, 342);
        assertEquals(1, GameHost.get(GameScreen.gameScene, "level"));
        host.seconds(2.5f);
        assertEquals(1, GameApplication.saveData.getLevel());

        popAnyGroup(host);
        long score = score();
        String board = colours();
        // Back then home saves the game, which the next Continue must restore.
        host.activity.onBackPressed();
        host.frames(1);
        host.tap(147, 247);

        host.tap(240, 342);
        host.seconds(0.5f);
        assertTrue(score > 0);
        assertEquals(score, score());
        assertEquals(board, colours());
        assertEquals(1, GameHost.get(GameScreen.gameScene, "level"));
    }

    @Test
    public void androidPauseSavesTheGameForTheNextContinue() {
        GameHost host = GameHost.started();
        host.tap(240, 442);
        host.seconds(2.5f);
        popAnyGroup(host);
        long score = score();
        String board = colours();

        // The activity is paused, stopped and destroyed without the pause dialog, and a new host's
        // Continue must still find the game.
        host.controller.pause();
        host.game.pause();
        host.controller.stop().destroy();

        GameHost next = GameHost.started();
        next.tap(240, 342);
        next.seconds(0.5f);
        assertEquals(score, score());
        assertEquals(board, colours());
    }
}
