package com.torveren.corelib;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;

/**
 * A pooled board tile. Board hides it with setVisible(false) when it is removed, and spawn shows
 * it again. gridX and gridY hold the target cell, which can differ from the drawn position while a
 * move action runs.
 */
public abstract class BasePopActor extends Actor implements GridConstants {

    private int gridX = 0;       // grid x
    private int gridY = 0;       // grid y
    private boolean marked = false;    // marked for blasting
    private int color = COLOR_0;
    private PopLabel popLabel; // displays points when popping

    public BasePopActor() {
        // PopLabel reads getLabelFont() inside this constructor, so a subclass's getLabelFont()
        // runs before that subclass's own field initializers.
        popLabel = new PopLabel();
        setSize(TILE_WIDTH, TILE_HEIGHT);
        setVisible(false);
    }

    public int getGridX() {return gridX;}

    public int getGridY() {
        return gridY;
    }

    public abstract Texture getNormalTexture(BasePopActor actor);

    public abstract Texture getMarkedTexture(BasePopActor actor);

    public abstract BitmapFont getLabelFont();


    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (marked) {
            batch.draw(getMarkedTexture(this),getX(), getY(), getWidth(), getHeight());
        }
        else batch.draw(getNormalTexture(this),getX(), getY(), getWidth(), getHeight());

    }

    /**
     * Get the tile's color.
     *
     * @return the color code
     */
    public int getColorCode() {
        return color;
    }

    /**
     * Spawns the tile at the specified location with a random color.
     * This puts the sprite back into a "new" state, not marked.
     *
     * @param gridX column
     * @param gridY row
     */
    public void spawn(int gridX, int gridY) {
        // Dropping leftover move or hint actions keeps them from pulling the respawned tile off
        // its new cell. Both bounds of MathUtils.random are inclusive, so all five colors can come
        // up.
        clearActions();

        // assign random color
        color = MathUtils.random(COLOR_0, COLOR_4);

        // set grid location
        this.gridX = gridX;
        this.gridY = gridY;

        setPosition(gridX * TILE_WIDTH, gridY * TILE_HEIGHT);
        setSize(TILE_WIDTH, TILE_HEIGHT);

        // unmark
        marked = false;
        setVisible(true);
    }

    /**
     * Sets a grid column.
     *
     * @param gridX column
     */
    public void setGridX(int gridX){
        this.gridX = gridX;
    }

    /**
     * Sets a grid row.
     *
     * @param gridY row
     */
    public void setGridY(int gridY){
        this.gridY = gridY;
    }

    /**
     * Set's the actor's color.
     *
     * @param color code
     */
    public void setColor(int color) {
        // This overloads Actor.setColor rather than overriding it. It changes the color code only,
        // not the draw tint.
        this.color = color;
    }


    /**
     * Marks the sprite for blasting.
     */
    public void mark() {
        marked = true;
    }




    /**
     * Pop's the actor and displays points.
     *
     * @param index of the popping order
     */
    public void pop(int index) {
        // setup pop label
        popLabel.clearActions();
        popLabel.setPosition(getX(), getY());
        // Points grow with pop order: index 1 shows 5 and index 3 shows 25.
        popLabel.setText(10 * index - 5 + "");

        float targetX = 120;
        float targetY = 667 - 60;

        // move up, then remove
        MoveToAction moveTo = Actions.moveTo(targetX, targetY, 0.5f);
        RunnableAction remove = Actions.run(new Runnable() {
            @Override
            public void run() {
                popLabel.remove();
            }
        });
        // The label removes itself after the 0.5 s move, so the next pop can add it again. This
        // actor must still have a parent when pop is called.
        popLabel.addAction(Actions.sequence(moveTo, remove));

        // add to the parent to animate
        getParent().addActor(popLabel);
    }

    /**
     * Clears all actions for the sprite. Resets the size and location.
     */
    public void reset() {
        clearActions();
        // Undoes the hint shrink by restoring the full tile size at the grid cell.
        setBounds(gridX * TILE_WIDTH, gridY * TILE_HEIGHT, TILE_WIDTH, TILE_HEIGHT);
    }

    @Override
    public String toString() {
        return "BasePopActor{" +
                "color=" + color +
                ", gridX=" + gridX +
                ", gridY=" + gridY +
                '}';
    }

    /**
     * Simple actor that displays points.
     */
    private class PopLabel extends Actor{


        private String text;
        private BitmapFont font;

        public PopLabel() {
            font = getLabelFont();
            // Zero size keeps the label from being hit by touch input.
            setSize(0, 0);
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // The scale is set on the font returned by getLabelFont(), so it stays at 1.4 for
            // anything else drawing with that font. The text is offset half a tile, 24 px, from
            // the tile corner.
            font.getData().setScale(1.4f);
            font.draw(batch, text, getX() + BasePopActor.TILE_WIDTH / 2, getY() + BasePopActor.TILE_HEIGHT / 2);
        }
    }


}
