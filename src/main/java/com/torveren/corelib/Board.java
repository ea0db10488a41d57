package com.torveren.corelib;

import com.selnonia.engine.EngineConstants;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

/**
 * Owns the tile pool and the move rules. grid is a view rebuilt from the visible pool tiles.
 * pendingAnimations counts tile actions whose completion callbacks have not run yet, and most
 * operations refuse to start while it is nonzero.
 */
public class Board implements GridConstants {

    private boolean ready = false; // true while the board is filled and moves remain
    /**
     * Hints start once this passes 8, so starting at 6 gives the first hint about 2 seconds after
     * play begins.
     */
    private float idleTimer = 6.0f; // time elapsed idle
    private int groupSize = 0; // size of the popping group
    private int pendingAnimations = 0; // number of animated tiles
    private boolean[][] visited = new boolean[GRID_COLUMNS][GRID_ROWS]; // visited flags per grid cell
    /**
     * At most 50 groups of two fit in 100 cells, so 100 slots never overflow.
     */
    private int[][] groupRanges = new int[GRID_COLUMNS * GRID_ROWS][2]; // size & start pairs of each group for hint feature
    private BoardListener listener; // notify listener of events within the tileGrid

    /**
     * Indexed as x * GRID_COLUMNS + y. Every slot must be set with setTile before other calls,
     * because rebuildGrid reads each entry.
     */
    private BasePopActor[] tiles;        // used to spawn
    private BasePopActor[][] grid;
    private BasePopActor[] group;

    public Board(BoardListener listener) {
        this.listener = listener;
        tiles = new BasePopActor[GRID_COLUMNS * GRID_ROWS];
        grid = new BasePopActor[GRID_COLUMNS][GRID_ROWS];
        group = new BasePopActor[GRID_COLUMNS * GRID_ROWS];
    }

    /**
     * Moves columns to the left to close empty columns.
     **/
    private void collapseColumns() {
        // Runs only after the last drop has finished; earlier drop callbacks reach here and
        // return.
        if (pendingAnimations != 0) return;

        rebuildGrid();

        int gapStartColumn = -1;
        int columnsDown = 0;

        // look for gaps starting from the left
        for (int x = 0; x < GRID_COLUMNS; x++) {
            // Only row 0 is tested because dropTiles has already settled each column, so any
            // column holding a tile has one at the bottom.
            if (gapStartColumn == -1) {
                // start search looking for an empty column
                if (!isOccupied(grid[x][0])) gapStartColumn = x;
            } else {
                // found an occupied column after the gap, now move tiles
                if (isOccupied(grid[x][0])) {
                    // move the whole column
                    for (int y = 0; y < GRID_ROWS; y++) {
                        BasePopActor tile = grid[x][y];

                        if (isOccupied(tile)) {
                            // Occupied columns close up to the left: with columns 2 and 5 empty,
                            // column 3 goes to 2, 4 goes to 3 and 6 goes to 4.
                            tile.setGridX(gapStartColumn + columnsDown);

                            // move to location using gravity to set duration
                            MoveToAction moveTo = Actions.moveTo(tile.getGridX() * TILE_WIDTH, tile.getGridY() * TILE_HEIGHT,
                                    ((tile.getX() - tile.getGridX() * TILE_WIDTH) / TILE_WIDTH) * 0.1f);
                            // on complete check for remaining moves
                            RunnableAction onComplete = Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Every finished move calls checkGameOver, which returns until
                                    // the last move is done.
                                    pendingAnimations--;
                                    checkGameOver();
                                }
                            });
                            // Move time is 0.1 s per column travelled: going from x = 240 to 96 is
                            // 3 columns, so 0.3 s.
                            tile.addAction(Actions.sequence(moveTo, onComplete));
                            pendingAnimations++;
                        }
                    }
                    columnsDown++;
                }
            }

        }
        // Covers the case where no column moved; if any moves are pending, this returns at once.
        checkGameOver();
    }

    /**
     * Groups like neighbors of the specified tile. Runs recursively for each linked tile in 4 directions.
     *
     * @param tile a tile in the group
     */
    private void floodFill(BasePopActor tile) {

        // test neighbors
        if (tile.getGridX() > 0 && !visited[tile.getGridX() - 1][tile.getGridY()]) {

            // test tile to the left
            BasePopActor other = grid[tile.getGridX() - 1][tile.getGridY()];

            // The caller must clear visited and must mark and add the seed tile. Only occupied
            // neighbors of the same color get marked, so a cell of another color stays open for
            // other groups. Recursion can go as deep as the cell count, 100.
            if (isOccupied(other) && other.getColorCode() == tile.getColorCode()) {
                visited[other.getGridX()][other.getGridY()] = true;
                group[groupSize++] = other;
                floodFill(other);
            }
        }

        if (tile.getGridX() < GRID_COLUMNS - 1 && !visited[tile.getGridX() + 1][tile.getGridY()]) {

            // test tile to the right
            BasePopActor other = grid[tile.getGridX() + 1][tile.getGridY()];

            if (isOccupied(other) && other.getColorCode() == tile.getColorCode()) {
                visited[other.getGridX()][other.getGridY()] = true;
                group[groupSize++] = other;
                floodFill(other);
            }
        }

        if (tile.getGridY() > 0 && !visited[tile.getGridX()][tile.getGridY() - 1]) {

            // test tile below
            BasePopActor other = grid[tile.getGridX()][tile.getGridY() - 1];

            if (isOccupied(other) && other.getColorCode() == tile.getColorCode()) {
                visited[other.getGridX()][other.getGridY()] = true;
                group[groupSize++] = other;
                floodFill(other);
            }
        }

        if (tile.getGridY() < GRID_ROWS - 1 && !visited[tile.getGridX()][tile.getGridY() + 1]) {

            // test tile above
            BasePopActor other = grid[tile.getGridX()][tile.getGridY() + 1];

            if (isOccupied(other) && other.getColorCode() == tile.getColorCode()) {
                visited[other.getGridX()][other.getGridY()] = true;
                group[groupSize++] = other;
                floodFill(other);
            }
        }
    }

    /**
     * Pulls tiles down to fill in blank spaces.
     */
    private void dropTiles() {
        // only drop if there are no pending animations
        if (pendingAnimations != 0) return;

        // rebuild the grid
        rebuildGrid();


        // iterate through columns
        for (int x = 0; x < GRID_COLUMNS; x++) {

            // iterate from bottom up
            int gapStartRow = -1;
            // Each tile above the first empty row lands on gapStartRow + rowsDropped: with a gap
            // at row 1 and tiles at rows 2 and 4, they land on rows 1 and 2. Fall time is 0.1 s
            // per row.
            int rowsDropped = 0;

            for (int y = 0; y < GRID_ROWS; y++) {

                // wait until a gap start is found
                if (gapStartRow == -1) {

                    // empty slot so start tracking
                    if (!isOccupied(grid[x][y])) gapStartRow = y;
                } else {

                    // detect tiles above the gap
                    BasePopActor tile = grid[x][y];

                    if (isOccupied(tile)) {

                        // move the tile down to the next free row
                        tile.setGridY(gapStartRow + rowsDropped);

                        // move to location using gravity to set duration
                        MoveToAction moveTo = Actions.moveTo(tile.getGridX() * TILE_WIDTH, tile.getGridY() * TILE_HEIGHT,
                                ((tile.getY() - tile.getGridY() * TILE_HEIGHT) / TILE_HEIGHT) * 0.1f);
                        // on complete collapse empty columns
                        RunnableAction onComplete = Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Every drop callback calls collapseColumns, but only the last one
                                // gets past its pendingAnimations check.
                                pendingAnimations--;
                                collapseColumns();
                            }
                        });
                        tile.addAction(Actions.sequence(moveTo, onComplete));
                        pendingAnimations++;

                        // count the dropped tile
                        rowsDropped++;
                    }

                }

            }
        }

        // When nothing fell, columns collapse at once.
        collapseColumns();
    }

    /**
     * Orders the list left to right, then from the bottom up within a column.
     */
    private void sortGroup() {
        // Bubble sort on drawn pixel position, at most 100 entries. popGroup calls it after
        // clearMarks has snapped every tile to its cell, so pixel order matches grid order.
        for (int x = 0; x < groupSize - 1; x++) {
            for (int y = 0; y < groupSize - 1 - x; y++) {

                if (group[y].getX() > group[y + 1].getX()) {

                    // column number is out of order, swap
                    BasePopActor tile = group[y];
                    group[y] = group[y + 1];
                    group[y + 1] = tile;
                } else if (group[y].getX() == group[y + 1].getX()) {

                    if (group[y].getY() > group[y + 1].getY()) {

                        // column and row are out of order, swap
                        BasePopActor tile = group[y];
                        group[y] = group[y + 1];
                        group[y + 1] = tile;
                    }
                }
            }
        }
    }

    /**
     * Clears the grid and re-arranges tiles. Blanks will be null and don't repeat.
     */
    private void rebuildGrid() {
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                // Hidden tiles leave null, which isOccupied reads as empty. A tile is placed by
                // its target cell, not its drawn position.
                grid[x][y] = null;
            }
        }

        // add the sprite only if it is visible
        for (int i = 0; i < tiles.length; i++) {
            BasePopActor tile = tiles[i];
            if (tile.isVisible()) grid[tile.getGridX()][tile.getGridY()] = tile;
        }
    }

    /**
     * Call every frame to check time idle and to help the player if stuck. If the player is idle for over 8 seconds,
     * the board will scan the tiles and find the largest group of matching tiles. It will animate the largest group so the
     * player knows what to do.
     *
     * @param delta time step
     */
    public void tick(float delta) {

        // The timer keeps counting while not ready. A hint resets it to 0, so hints repeat every 8
        // s. One hint lasts 3 × (0.8 + 0.8 + 0.4) = 6 s, so it ends before the next one starts.
        idleTimer += delta;

        // starts hinting when idle time is more than 8 seconds
        if (ready && idleTimer > 8 && pendingAnimations == 0) {

            // check the grid for matching groups
            rebuildGrid();

            // reset all checked flags
            for (int x = 0; x < GRID_COLUMNS; x++) {
                // floodFill depends on cleared flags. groupSize restarts, so group holds every
                // scanned group back to back.
                for (int y = 0; y < GRID_ROWS; y++) visited[x][y] = false;
            }
            groupSize = 0;

            // look for groups and populate groupRanges
            int groupIndex = 0;

            for (int x = 0; x < GRID_COLUMNS; x++) {
                for (int y = 0; y < GRID_ROWS; y++) {
                    if (!visited[x][y] && isOccupied(grid[x][y])) {

                        // count the group
                        int start = groupSize;
                        visited[x][y] = true;
                        group[groupSize++] = grid[x][y];

                        floodFill(grid[x][y]);

                        // only record the group if at least 2 tiles
                        int size = groupSize - start;

                        // groupRanges stores a size and start index into group for each group of 2
                        // or more. Single tiles stay in group but are not recorded.
                        if (size > 1) {
                            groupRanges[groupIndex][0] = size;
                            groupRanges[groupIndex][1] = start;
                            groupIndex++;
                        }
                    }
                }
            }

            // animate the largest group
            int largestStart = 0;
            int largestSize = 0;

            // find the largest group
            for (int i = 0; i < groupIndex; i++) {
                // The strict comparison keeps the first of equal-sized groups. With no group of 2,
                // largestSize stays 0, nothing animates, and the timer still resets.
                if (groupRanges[i][0] > largestSize) {
                    largestSize = groupRanges[i][0];
                    largestStart = groupRanges[i][1];
                }
            }

            for (int i = largestStart; i < largestStart + largestSize; i++) {
                // reset() first puts the tile on its cell, so getX and getY below give its rest
                // position. Shrinking 48 px to 40 while shifting 4 px keeps the tile centered.
                // Hint actions are not counted in pendingAnimations; clearMarks ends them.
                BasePopActor tile = group[i];

                // animate in and out
                tile.reset();
                // repeat 3 times
                RepeatAction repeat = Actions.repeat(3, Actions.sequence(Actions
                                .parallel(Actions.sizeTo(TILE_WIDTH * 5 / 6, TILE_HEIGHT * 5 / 6, 0.8f),
                                        Actions.moveTo(tile.getX() + TILE_WIDTH * 1 / 12, tile.getY() + TILE_HEIGHT * 1 / 12, 0.8f)),
                        Actions.parallel(Actions.sizeTo(TILE_WIDTH, TILE_HEIGHT, 0.8f),
                                Actions.moveTo(tile.getX(), tile.getY(), 0.8f)),
                        Actions.delay(0.4f)));

                tile.addAction(repeat);
            }

            // reset the idle timer
            idleTimer = 0;
        }
    }

    /**
     * Spawns every tile with a random color and slides them into place.
     * Notifies the listener once all tiles are in place.
     */
    public void fillBoard() {
        // The pool index runs 0..99 on the 10 × 10 grid; column 2, row 3 is 23.
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                tiles[x * GRID_COLUMNS + y].spawn(x, y);
            }
        }

        rebuildGrid();
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                // Indices are swapped here, which still visits every cell once because the grid is
                // square. After spawn every cell is filled, so there is no null check.
                BasePopActor tile = grid[y][x];

                // set outside the grid
                tile.setPosition(tile.getGridX() * TILE_WIDTH, EngineConstants.SLIDE_START_Y);

                // animate into place
                MoveToAction move = Actions.moveTo(tile.getGridX() * TILE_WIDTH, tile.getGridY() * TILE_HEIGHT, 0.3f);
                RunnableAction onComplete = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        pendingAnimations--;
                        // Only the last slide sets ready and reports onFillDone.
                        if (pendingAnimations == 0) {
                            ready = true;
                            listener.onFillDone();
                        }
                    }
                });
                tile.addAction(Actions.sequence(move, onComplete));
                pendingAnimations++;
            }
        }
    }

    /**
     * Blasts tiles around the center area.
     */
    public void blastArea(BasePopActor tile) {

        if (pendingAnimations != 0) return;

        // unmark all tiles for show
        clearMarks();

        // The 3 × 3 square is clipped at the edges, so a corner tile blasts at most 4 cells. This
        // uses the grid that clearMarks rebuilt.
        groupSize = 0;

        // find tiles within 1 in all directions
        for (int x = tile.getGridX() - 1; x <= tile.getGridX() + 1; x++) {
            for (int y = tile.getGridY() - 1; y <= tile.getGridY() + 1; y++) {

                // make sure the tile is not outside the array indices
                if (x > -1 && x < GRID_COLUMNS) {
                    if (y > -1 && y < GRID_ROWS) {
                        if (isOccupied(grid[x][y])) group[groupSize++] = grid[x][y];
                    }
                }
            }
        }

        if (groupSize > 0) {
            // clear the board and notify the listener
            for (int i = 0; i < groupSize; i++) {
                listener.onTileRemoved(group[i]);
                // onTileRemoved sees the tile before it is hidden.
                group[i].setVisible(false);
            }

            listener.onTilesCleared();
            dropTiles();
        }
        // The blast effect plays even when no tile was found.
        listener.playEffect(BoardListener.EFFECT_BLAST);
    }

    /**
     * Pulls all tiles from the grid one-by-one. Starts with the left column, from the top row down.
     */
    public void clearAll() {


        // Reads grid as last rebuilt, without rebuilding it.
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = GRID_ROWS - 1; y >= 0; y--) {
                if (isOccupied(grid[x][y])) {
                    // pull the tile
                    final BasePopActor tile = grid[x][y];

                    // animate out then notify the listener
                    // animate one at a time with a slight delay
                    RunnableAction onComplete = Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTileRemoved(tile);
                            listener.playEffect(BoardListener.EFFECT_REMOVE);
                            tile.setVisible(false);
                            pendingAnimations--;
                            if (pendingAnimations == 0) listener.onBoardCleared();
                        }
                    });
                    // wait for previous tiles to clear
                    tile.addAction(Actions.sequence(Actions.delay(pendingAnimations * 0.08f), onComplete));
                    // Counting after the delay was read gives the nth tile, from 0, a wait of n ×
                    // 0.08 s; with 100 tiles the last one goes at 7.92 s.
                    pendingAnimations++;

                }

            }
        }
    }

    /**
     * Blasts tiles and drops the tiles above until each column has no gaps.
     *
     * @param tile a tile in the group
     */
    public void popGroup(BasePopActor tile) {

        if (pendingAnimations != 0) return;

        clearMarks();
        groupSize = 0;

        // find the group of connected tiles
        visited[tile.getGridX()][tile.getGridY()] = true;
        group[groupSize++] = tile;
        floodFill(tile);

        // A single tile only gets its marks cleared: nothing pops and onChain is not called.
        if (groupSize > 1) {

            // order the group left to right, starting at the ground
            // this will be used to calculate higher scores for bottom up pops
            sortGroup();

            // pop the group, one at a time
            for (int i = 0; i < groupSize; i++) {

                // store the tile for closure reference
                final BasePopActor theTile = group[i];
                // Starts at 1, so the first label shows 5 points and the second shows 15.
                final int popCount = i + 1 ;
                // mark popping tiles
                // drop the rest of the tiles on the event trigger
                theTile.mark();
                // wait for previous tiles to pop
                RunnableAction onComplete = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTileRemoved(theTile);
                        listener.playEffect(BoardListener.EFFECT_REMOVE);
                        theTile.setVisible(false);
                        // Called after the tile is hidden; the label goes to the parent, so it
                        // still shows.
                        theTile.pop(popCount);
                        pendingAnimations--;
                        // onPopDone fires on the last pop, before this callback's dropTiles starts
                        // the falls.
                        if (pendingAnimations == 0) listener.onPopDone();
                        // Every pop tries to drop; only the last one, with the counter at 0, gets
                        // through.
                        dropTiles();
                    }
                });
                // delay pop for bottom-up popping
                theTile.addAction(Actions.sequence(Actions.delay(i * 0.08f), onComplete));
                // Tile i pops at i × 0.08 s, so the tenth pops at 0.72 s, lowest-left first after
                // sortGroup.
                pendingAnimations++;
            }


            // drop if the batch is empty
            dropTiles();

            // notify the listener
            listener.onChain(groupSize);
        }
    }

    /**
     * Unmarks tiles in the grid.
     */
    public void clearMarks() {
        // Resetting each tile cancels hint actions. Clearing visited prepares floodFill. Setting
        // the timer to 6 puts the next hint 2 s away.
        rebuildGrid();
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                visited[x][y] = false;
                if (isOccupied(grid[x][y])) grid[x][y].reset();
            }
        }
        idleTimer = 6f;
    }

    /**
     * Returns the number or tiles that should be animated before the grid can move on.
     *
     * @return number of tiles involved in animation
     */
    public int getPendingAnimations() {
        return pendingAnimations;
    }

    /**
     * Adds or replaces a tile in the grid that will be used as the sprite pool.
     *
     * @param index grid location
     * @param tile  actor
     */
    public void setTile(int index, BasePopActor tile) {
        tiles[index] = tile;
    }

    /**
     * layout needs at least 100 characters, in the order serialize writes them. '9' hides a cell;
     * any other character must be a digit, or parseInt throws. onFillDone is never called here.
     * Only the last slide sets ready, so a layout of all '9' leaves ready unchanged.
     */
    public void loadLayout(String layout) {

        // convert to character array
        char[] colorCodes = layout.toCharArray();

        // spawn the colors
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {

                // get the tile from the sprite pool
                BasePopActor tile = tiles[x * GRID_COLUMNS + y];
                tile.spawn(x, y);

                // set the color
                char code = colorCodes[x * GRID_COLUMNS + y];
                if (code == '9') tile.setVisible(false);
                else tile.setColor(Integer.parseInt(code + ""));
            }
        }

        // rebuild the array and animate in
        rebuildGrid();
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                if (isOccupied(grid[y][x])) {
                    final BasePopActor tile = grid[y][x];

                    // set outside the grid
                    tile.setPosition(tile.getGridX() * TILE_WIDTH, EngineConstants.SLIDE_START_Y);

                    // animate into place
                    MoveToAction move = Actions.moveTo(tile.getGridX() * TILE_WIDTH, tile.getGridY() * TILE_HEIGHT, 0.3f);
                    RunnableAction onComplete = Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            pendingAnimations--;
                            if (pendingAnimations == 0) {
                                ready = true;
                            }
                        }
                    });
                    tile.addAction(Actions.sequence(move, onComplete));
                    pendingAnimations++;
                }
            }
        }
    }

    /**
     * Checks the grid for remaining moves.
     * If none remain, the remaining tiles are tallied and
     * the game over event is called on the root listener.
     */
   public void checkGameOver() {
        // Returns while any animation remains, so only the last move callback does the scan.
        if (pendingAnimations != 0) return;

        rebuildGrid();
        // check for moves
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                if (isOccupied(grid[x][y])) {

                    // check 2 directions, one tile for another of like color
                    // compare to the right and up
                    if (x < GRID_COLUMNS - 1) {
                        // find another match
                        if (isOccupied(grid[x + 1][y]) && grid[x][y].getColorCode() == grid[x + 1][y].getColorCode()) return;
                    }
                    // Testing only right and up covers every adjacent pair once.
                    if (y < GRID_ROWS - 1) {
                        // find another match
                        if (isOccupied(grid[x][y + 1]) && grid[x][y].getColorCode() == grid[x][y + 1].getColorCode()) return;
                    }
                }
            }
        }

        // if no moves, game over
        ready = false;

        // check how many are left
        int tally = 0;

        // count the remaining tiles
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = GRID_ROWS - 1; y >= 0; y--) {
                if (isOccupied(grid[x][y])) tally++;
            }
        }

        // tally is the number of visible tiles left. ready stays false until fillBoard or
        // loadLayout sets it again.
        listener.onGameOver(tally);
    }

    /**
     * Gives all remaining tiles new random colors without moving them.
     * Will check for moves and might call onGameOver.
     */
    public void reshuffle() {
        // only shuffle if there are no pending animations
        if (pendingAnimations != 0) return;

        // rebuild the grid, ignores gaps
        rebuildGrid();
        // spawn keeps each tile in its cell and picks a random color; the new colors may leave no
        // moves.
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                // respawn occupied tiles with a new color
                if (isOccupied(grid[x][y])) grid[x][y].spawn(x, y);
            }
        }

        // check for moves
        checkGameOver();

        // checkGameOver may already have called onGameOver before onShuffle is reported.
        listener.onShuffle();
        listener.playEffect(BoardListener.EFFECT_SHUFFLE);
    }

    /**
     * Quickly removes all tiles from the grid without animations.
     */
    public void clearBoard() {
        // Hides every pool tile and zeroes the counters; ready keeps its value.
        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                tiles[x * GRID_COLUMNS + y].setVisible(false);
            }
        }
        idleTimer = 6f;
        groupSize = 0;
        pendingAnimations = 0;
    }

    /**
     * Generates a string with numbers matching color for use with loadLayout().
     * @return color codes, empty if the board is not ready
     */
    public String serialize() {
        // Reads grid as last rebuilt. Colors are single digits, so each cell writes one character,
        // 100 in all, in the order loadLayout reads.
        String layout = "";
        if (!ready) return layout;

        for (int x = 0; x < GRID_COLUMNS; x++) {
            for (int y = 0; y < GRID_ROWS; y++) {
                if (isOccupied(grid[x][y])) layout += grid[x][y].getColorCode();
                else layout += '9';
            }
        }
        return layout;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * rebuildGrid leaves null for hidden tiles, so null means an empty cell.
     */
    public static boolean isOccupied(Object object) {
        return object != null;
    }

}
