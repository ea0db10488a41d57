/*
 * Shared tile size, color codes and grid dimensions, inherited by the board and tile actors, which
 * implement this interface to use them unqualified.
 */
package com.torveren.corelib;

/**
 * Ui elements used between actors and game.
 */
public interface GridConstants {
    public static final int TILE_WIDTH = 48;
    public static final int TILE_HEIGHT = 48;

    /**
     * Spawning picks a random code from COLOR_0 to COLOR_4 inclusive; layout strings store each as
     * one digit, with '9' marking an empty cell.
     */
    public static final int COLOR_0 = 0;
    public static final int COLOR_1 = 1;
    public static final int COLOR_2 = 2;
    public static final int COLOR_3 = 3;
    public static final int COLOR_4 = 4;

    /**
     * Keep these equal: the tile pool is indexed as x * GRID_COLUMNS + y, and some loops read
     * grid[y][x].
     */
    public static final int GRID_COLUMNS = 10;
    public static final int GRID_ROWS = 10;
}
