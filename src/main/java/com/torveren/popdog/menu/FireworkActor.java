/*
 * Plays a steady stream of randomly colored fireworks with sound. act adds one pooled effect at a
 * random spot and plays one of three sounds each time 0.8 seconds have built up. draw advances and
 * paints the live effects, then returns finished ones to the pool of their color.
 */
package com.torveren.popdog.menu;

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

public class FireworkActor extends Actor
{
    //烟花特效
    private ParticleEffect blueEffect, greenEffect, purpleEffect, redEffect, yellowEffect;
    /**
     * Each pool starts with one effect and keeps at most five freed effects for reuse.
     */
    private ParticleEffectPool bluePool, greenPool, purplePool, redPool, yellowPool;
    /**
     * Ordered snapshot array, so draw can remove finished effects while it loops over the array
     * that begin() returns.
     */
    private SnapshotArray<PooledEffect> activeEffects  = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);
    /**
     * Starts at the threshold so the first call to act spawns a firework at once.
     */
    private float spawnTimer = 0.8f;

    public FireworkActor()
    {
        super();
        // Zero size means touches never hit this actor; the effects still draw at their own
        // absolute positions.
        setBounds(0, 0, 0, 0);
        //创建烟花特效
        blueEffect = new ParticleEffect();
        greenEffect = new ParticleEffect();
        purpleEffect = new ParticleEffect();
        redEffect = new ParticleEffect();
        yellowEffect = new ParticleEffect();
        blueEffect.load(Gdx.files.internal("particle/firework_blue"), Gdx.files.internal("particle"));
        greenEffect.load(Gdx.files.internal("particle/firework_green"), Gdx.files.internal("particle"));
        purpleEffect.load(Gdx.files.internal("particle/firework_purple"), Gdx.files.internal("particle"));
        redEffect.load(Gdx.files.internal("particle/firework_red"), Gdx.files.internal("particle"));
        yellowEffect.load(Gdx.files.internal("particle/firework_yellow"), Gdx.files.internal("particle"));

        bluePool = new ParticleEffectPool(blueEffect, 1, 5);
        greenPool = new ParticleEffectPool(greenEffect, 1, 5);
        purplePool = new ParticleEffectPool(purpleEffect, 1, 5);
        redPool = new ParticleEffectPool(redEffect, 1, 5);
        yellowPool = new ParticleEffectPool(yellowEffect, 1, 5);
    }

    private PooledEffect obtainRandomEffect()
    {
        // random(1, 5) includes both ends, so each of the five colors has an equal chance.
        switch (MathUtils.random(1, 5))
        {
            case 1:
                return bluePool.obtain();
            case 2:
                return greenPool.obtain();
            case 3:
                return purplePool.obtain();
            case 4:
                return redPool.obtain();
            case 5:
                return yellowPool.obtain();
            default:
                return bluePool.obtain();
        }
    }

    private void playRandomSound()
    {
        switch (MathUtils.random(1, 3))
        {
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

    private void spawnFirework()
    {
        PooledEffect effect = obtainRandomEffect();
        // Picks a random spot in the box x 40–440, y 570–760.
        effect.setPosition(MathUtils.random(40, 440), MathUtils.random(570, 760));
        activeEffects.add(effect);
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        spawnTimer += delta;
        // The timer resets to zero instead of subtracting 0.8, so at most one firework spawns per
        // frame and time past 0.8 is dropped. A 1.0-second frame still spawns only one.
        if (spawnTimer >= 0.8f)
        {
            spawnFirework();
            playRandomSound();
            spawnTimer = 0;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        PooledEffect[] effects = activeEffects.begin();
        for (int i = 0, n = activeEffects.size; i < n; i++)
        {
            PooledEffect effect = effects[i];
            // Effects advance here using the frame's delta rather than the one passed to act, so
            // they move only while they are drawn.
            effect.draw(batch, Gdx.graphics.getDeltaTime());
            if (effect.isComplete())
            {
                // Removing an effect mid-loop is allowed because begin() hands out a snapshot. n
                // was read before the loop, so it still visits every effect from this frame.
                activeEffects.removeValue(effect, true);
                // free hands the effect back to the pool it came from, ready for a later obtain.
                effect.free();
            }
        }
        activeEffects.end();
    }
}
