package com.selnonia.engine;

/**
 * The virtual screen the game is laid out in, stretched to the window.
 */
public class EngineConstants {

    public static final int VIRTUAL_WIDTH = 480;
    public static final int VIRTUAL_HEIGHT = 800;

    /**
     * Tiles start at the top of the screen, above the 480 px board, and slide down into place.
     */
    public static final int SLIDE_START_Y = VIRTUAL_HEIGHT;
}
