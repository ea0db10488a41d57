/*
 * Turns a count of requested fireworks into a timed sequence. act advances a timer each frame and,
 * once 0.6 seconds have passed with work pending, takes an effect from one of five colour pools,
 * places it, adds it to activeEffects and plays one of three sounds. draw then advances and
 * renders everything in activeEffects and returns finished effects to their pools. Because
 * spawning happens in act and progress happens in draw, a firework only appears and moves while
 * this actor is both updated and drawn.
 */
package app.effects;

import com.selnonia.gdxlib.GameApplication;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import game.assets.AssetLoader;

/**
 * Actor that launches queued firework effects at random positions, one every 0.6 seconds,
 * each with a random sound.
 */
public class StageHolder extends Actor {
    private ParticleEffect blueFirework;
    private ParticleEffect redFirework;
    private ParticleEffect greenFirework;
    private ParticleEffect purpleFirework;
    private ParticleEffect yellowFirework;

    private ParticleEffectPool bluePool;
    private ParticleEffectPool redPool;
    private ParticleEffectPool greenPool;
    private ParticleEffectPool purplePool;
    private ParticleEffectPool yellowPool;

    /**
     * Starts at the threshold, so the first pending firework is released on the very next act call
     * instead of after a 0.6-second wait.
     */
    private float timer = 0.6f;
    private int pendingCount = 0;
    /**
     * Effects now on screen. A SnapshotArray lets draw remove finished entries while it walks a
     * stable snapshot.
     */
    private SnapshotArray<PooledEffect> activeEffects;

    public StageHolder() {
        // The actor itself covers no area; each effect carries its own position, set in
        // spawnEffect.
        this.setBounds(0, 0, 0, 0);
        // Ordered, so removing a finished effect keeps the rest in their drawing order; the
        // initial capacity is 4.
        this.activeEffects = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);

        blueFirework = new ParticleEffect();
        greenFirework = new ParticleEffect();
        purpleFirework = new ParticleEffect();
        redFirework = new ParticleEffect();
        yellowFirework = new ParticleEffect();
        blueFirework.load(Gdx.files.internal("particle/firework_blue"), Gdx.files.internal("particle"));
        greenFirework.load(Gdx.files.internal("particle/firework_green"), Gdx.files.internal("particle"));
        purpleFirework.load(Gdx.files.internal("particle/firework_purple"), Gdx.files.internal("particle"));
        redFirework.load(Gdx.files.internal("particle/firework_red"), Gdx.files.internal("particle"));
        yellowFirework.load(Gdx.files.internal("particle/firework_yellow"), Gdx.files.internal("particle"));
        // Pools here start with capacity 1 and keep at most 5 free fireworks each.
        bluePool = new ParticleEffectPool(blueFirework, 1, 5);
        greenPool = new ParticleEffectPool(greenFirework, 1, 5);
        purplePool = new ParticleEffectPool(purpleFirework, 1, 5);
        redPool = new ParticleEffectPool(redFirework, 1, 5);
        yellowPool = new ParticleEffectPool(yellowFirework, 1, 5);
    }

    private PooledEffect obtainRandomEffect() {
        PooledEffect effect;
        // The bounds are inclusive, so each of the five colours can be chosen with equal chance.
        switch (MathUtils.random(1, 5)) {
            case 1:
                effect = bluePool.obtain();
                break;
            case 2:
                effect = greenPool.obtain();
                break;
            case 3:
                effect = purplePool.obtain();
                break;
            case 4:
                effect = redPool.obtain();
                break;
            case 5:
                effect = yellowPool.obtain();
                break;
            default:
                effect = bluePool.obtain();
                break;
        }
        return effect;
    }

    private void playRandomSound() {
        // Picks one of the three firework sounds with equal chance; the range 1 to 3 is inclusive.
        switch (MathUtils.random(1, 3)) {
            case 1:
                GameApplication.soundManager.playSound(AssetLoader.instance.soundFireworks1);
                break;
            case 2:
                GameApplication.soundManager.playSound(AssetLoader.instance.soundFireworks2);
                break;
            case 3:
                GameApplication.soundManager.playSound(AssetLoader.instance.soundFireworks3);
                break;
        }
    }

    private void spawnEffect() {
        PooledEffect effect = obtainRandomEffect();
        // x is a whole number from 40 to 440 and y from 570 to 760, both inclusive, widened to
        // float.
        effect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
        activeEffects.add(effect);
    }


    /**
     * Only adds to the queue; nothing spawns here. act releases one firework per 0.6 seconds, so
     * addPending(3) shows the last firework about 1.2 seconds after the first. A negative num
     * lowers the count, and a count of zero or less stops spawning.
     */
    public void addPending(int num) {
        pendingCount += num;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The timer keeps growing while nothing is pending, so after a quiet spell the next queued
        // firework starts at once.
        timer = timer + delta;
        if ((timer >= 0.6f) && (pendingCount > 0)) {
            spawnEffect();
            playRandomSound();
            // Reset to 0 rather than reduced by 0.6, so overshoot from a long frame is dropped and
            // gaps are never shorter than 0.6 seconds.
            timer = 0f;
            --pendingCount;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // begin returns the backing array and makes removeValue below work on a copy, so
        // effects[i] and the captured n stay valid during the loop.
        PooledEffect[] effects = activeEffects.begin();
        for (int i = 0, n = activeEffects.size; i < n; i++) {
            PooledEffect effect = effects[i];
            // Drawing with the frame's delta also advances the effect, so its lifetime runs only
            // while draw is called.
            effect.draw(batch, Gdx.graphics.getDeltaTime());
            if (effect.isComplete()) {
                activeEffects.removeValue(effect, true);
                // free hands the effect back to its pool for reuse; it is taken out of
                // activeEffects first so a reused effect is never drawn twice.
                effect.free();
            }
        }
        // Closes the snapshot opened by begin; without it, every later change to activeEffects
        // would keep copying the array.
        activeEffects.end();
    }
}
