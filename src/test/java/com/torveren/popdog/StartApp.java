package com.torveren.popdog;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric launches MainActivity, the engine starts through
 * GameHost and runs two seconds of frames, and the screen it reached is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        GameHost host = GameHost.started();
        System.out.println("Started " + host.activity.getClass().getName() + " in " + host.activity.getPackageName());
        host.seconds(2);
        StringBuilder actors = new StringBuilder();
        for (Actor actor : host.stage().getActors()) {
            actors.append(' ').append(actor.getClass().getSimpleName());
        }
        System.out.println("Main menu on screen:" + actors);
    }
}
