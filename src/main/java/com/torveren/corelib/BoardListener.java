package com.torveren.corelib;

/**
 * Receives Board events. onTileRemoved always comes before the tile is hidden. onChain comes only
 * from popGroup, never from blastArea.
 */
public interface BoardListener {

    /**
     * Called once all tiles have slid into place after the board is filled.
     * You may allow interaction with the grid from here.
     */
    void onFillDone();

    /**
     * Notifies of the tile, may be used for particle effects or animations.
     *
     * @param tile will soon be removed
     */
    void onTileRemoved(BasePopActor tile);

    /**
     * Called for each group of 2 or more. Use count to calculate score.
     * @param count of the size of the group
     */
    void onChain(int count);

    /**
     * Called after the tiles around a blast have been removed.
     */
    void onTilesCleared();

    /**
     * Called after a shuffle of all remaining tiles.
     */
    void onShuffle();

    /**
     * Called when all tiles have been pulled from the grid.
     */
    void onBoardCleared();

    /**
     * Called when the popping animations finish.
     */
    void onPopDone();

    /**
     * The listener will supply the sound effects, this may
     * be used for several types of effects.
     * @param id of the effect to be played
     */
    void playEffect(int id);

    /**
     * Called when there are not more moves available.
     * A tally of the unpopped tiles is supplied. Use to show
     * the score and playSound any game over effects.
     */
    void onGameOver(int tally);

    /**
     * Ids for playEffect. Remove plays once per popped or pulled tile, blast once per blastArea
     * call, and shuffle once per reshuffle.
     */
    public static final int EFFECT_REMOVE = 1;
    public static final int EFFECT_BLAST = 2;
    public static final int EFFECT_SHUFFLE = 3;
}
