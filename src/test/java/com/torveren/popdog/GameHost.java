package com.torveren.popdog;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.selnonia.gdxlib.GameApplication;
import com.selnonia.gdxlib.SaveData;
import com.selnonia.gdxlib.StageScreen;
import com.torveren.popdog.activity.MainActivity;
import com.torveren.popdog.game.GameScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stands in for the GL surface: Robolectric starts MainActivity, then libGDX's headless pieces
 * give files, audio, a 480 x 800 graphics with a fixed frame time and a GL that does nothing, and
 * the test drives the activity's ApplicationListener as the GL thread would.
 */
public class GameHost {
    public static final int WIDTH = 480, HEIGHT = 800;

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final ApplicationListener game;

    public GameHost() {
        resetStatics();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        game = activity.getApplicationListener();
        installHeadless();
    }

    /** Builds the host and runs the engine start: create, resize and a first frame. */
    public static GameHost started() {
        GameHost host = new GameHost();
        host.game.create();
        host.game.resize(WIDTH, HEIGHT);
        host.frames(1);
        return host;
    }

    public static void installHeadless() {
        Gdx.files = new HeadlessFiles();
        Gdx.audio = new MockAudio() {
            @Override
            public Music newMusic(FileHandle file) {
                return new PlayingMusic();
            }
        };
        Gdx.graphics = new MockGraphics() {
            private long frame;

            @Override public int getWidth() { return WIDTH; }
            @Override public int getHeight() { return HEIGHT; }
            @Override public int getBackBufferWidth() { return WIDTH; }
            @Override public int getBackBufferHeight() { return HEIGHT; }
            @Override public float getDeltaTime() { return 1 / 60f; }
            @Override public long getFrameId() { return frame++; }
        };
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                new Class<?>[] {GL20.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        IntBuffer params = (IntBuffer) args[2];
                        boolean status = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS
                                || pname == GL20.GL_VALIDATE_STATUS;
                        params.put(params.position(), status ? 1 : 0);
                        return null;
                    }
                    if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
                    if (type == boolean.class) return false;
                    if (type == float.class) return 0f;
                    if (type == String.class) return "";
                    return null;
                });
    }

    /** Static state that outlives one Robolectric test in the shared sandbox. */
    private static void resetStatics() {
        try {
            Field instance = SaveData.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        GameScreen.release();
        GameScreen.props = null;
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            game.render();
        }
    }

    public void seconds(float seconds) {
        frames(Math.round(seconds * 60));
    }

    public Stage stage() {
        return ((StageScreen) GameApplication.screenManager.getScreen()).getStage();
    }

    /** A tap at stage coordinates (y up), then one frame. */
    public void tap(float x, float y) {
        int screenX = Math.round(x), screenY = Math.round(HEIGHT - y);
        stage().touchDown(screenX, screenY, 0, Input.Buttons.LEFT);
        stage().touchUp(screenX, screenY, 0, Input.Buttons.LEFT);
        frames(1);
    }

    /** A private field's value, for state the game only draws. */
    public static Object get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the current screen shows an actor of the type. */
    public boolean shows(Class<?> type) {
        for (Actor actor : stage().getActors()) {
            if (type.isInstance(actor)) return true;
        }
        return false;
    }

    /** Whether android.util.Log got a message under the tag that starts with the text. */
    public static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) return true;
        }
        return false;
    }

    /** Music that knows whether it plays, so tests can hear the bgm. */
    public static class PlayingMusic extends MockMusic {
        private boolean playing;

        @Override public void play() { playing = true; }
        @Override public void pause() { playing = false; }
        @Override public void stop() { playing = false; }
        @Override public boolean isPlaying() { return playing; }
    }
}
