/*
 * Runs GameHost's headless start and checks the menu state it reaches: three stage actors in
 * order, the starting save data, playing music and running fireworks. It also checks that every
 * Texture field in GameAssets matches its image file's size. A second test presses back with no
 * screen set.
 */
package com.torveren.popdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.selnonia.gdxlib.GameApplication;
import com.torveren.popdog.menu.FireworkActor;
import com.torveren.popdog.menu.MainMenu;
import com.torveren.popdog.menu.MenuBackground;

import game.assets.AssetLoader;
import game.assets.GameAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class EngineStartTest {

    @Test
    public void engineStartReachesTheMenu() throws Exception {
        GameHost host = GameHost.started();
        host.frames(10);

        Actor[] actors = host.stage().getActors().toArray(Actor.class);
        assertEquals(3, actors.length);
        assertTrue(actors[0] instanceof MenuBackground);
        assertTrue(actors[1] instanceof FireworkActor);
        assertTrue(actors[2] instanceof MainMenu);

        // A fresh save starts with 20 diamonds and the player enabled.
        assertEquals(20, GameApplication.saveData.getDiamondAmount());
        assertTrue(GameApplication.saveData.isPlayerEnabled());
        assertTrue(AssetLoader.instance.bgm.isPlaying());

        // activeEffects is private, so reflection reads it to confirm fireworks started within the
        // 11 frames run.
        Field effects = FireworkActor.class.getDeclaredField("activeEffects");
        effects.setAccessible(true);
        assertTrue(((SnapshotArray<?>) effects.get(actors[1])).size > 0);

        // Each public Texture field is decoded with ImageIO and compared in width and height, with
        // the field name labelling any failure.
        for (Field field : GameAssets.class.getFields()) {
            if (field.getType() != Texture.class) continue;
            Texture texture = (Texture) field.get(AssetLoader.instance);
            FileTextureData data = (FileTextureData) texture.getTextureData();
            BufferedImage image = ImageIO.read(data.getFileHandle().read());
            assertEquals(field.getName(), image.getWidth(), texture.getWidth());
            assertEquals(field.getName(), image.getHeight(), texture.getHeight());
        }
    }

    @Test
    public void backWithNoScreenLeavesTheRenderLoopRunning() {
        GameHost host = GameHost.started();
        GameApplication.screenManager.disposeScreen();
        // With the screen disposed, back and a frame must not throw, and the screen stays null.
        host.activity.onBackPressed();
        host.frames(1);
        assertNull(GameApplication.screenManager.getScreen());
    }
}
