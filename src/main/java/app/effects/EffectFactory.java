/*
 * Builds one star particle effect for each of five colours from files in the particle folder and
 * keeps a pool for each, so callers get a ready effect matched to a tile's colour code instead of
 * loading one each time. loadEffects must run before obtainStarEffect: until then every pool field
 * is null, and obtaining from it throws a NullPointerException.
 */
package app.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.torveren.popdog.game.SkinTheme;

public class EffectFactory {
    private ParticleEffect blueStarEffect;
    private ParticleEffect redStarEffect;
    private ParticleEffect greenStarEffect;
    private ParticleEffect purpleStarEffect;
    private ParticleEffect yellowStarEffect;

    /**
     * Each pool makes a new effect from its template above when it has no free one to hand out.
     */
    private ParticleEffectPool bluePool;
    private ParticleEffectPool redPool;
    private ParticleEffectPool greenPool;
    private ParticleEffectPool purplePool;
    private ParticleEffectPool yellowPool;


    public EffectFactory() {
    }

    public void loadEffects() {
        blueStarEffect = new ParticleEffect();
        greenStarEffect = new ParticleEffect();
        purpleStarEffect = new ParticleEffect();
        redStarEffect = new ParticleEffect();
        yellowStarEffect = new ParticleEffect();
        blueStarEffect.load(Gdx.files.internal("particle/star_blue"), Gdx.files.internal("particle"));
        greenStarEffect.load(Gdx.files.internal("particle/star_green"), Gdx.files.internal("particle"));
        purpleStarEffect.load(Gdx.files.internal("particle/star_purple"), Gdx.files.internal("particle"));
        redStarEffect.load(Gdx.files.internal("particle/star_red"), Gdx.files.internal("particle"));
        yellowStarEffect.load(Gdx.files.internal("particle/star_yellow"), Gdx.files.internal("particle"));
        // Each pool starts with room for 8 free effects and keeps at most 15; effects freed beyond
        // that are dropped rather than kept.
        bluePool = new ParticleEffectPool(blueStarEffect, 8, 15);
        greenPool = new ParticleEffectPool(greenStarEffect, 8, 15);
        purplePool = new ParticleEffectPool(purpleStarEffect, 8, 15);
        redPool = new ParticleEffectPool(redStarEffect, 8, 15);
        yellowPool = new ParticleEffectPool(yellowStarEffect, 8, 15);
    }

    public ParticleEffectPool.PooledEffect obtainStarEffect(SkinTheme tile) {
        ParticleEffectPool.PooledEffect effect;
        // Codes 0 to 4 pick blue, green, purple, red and yellow. Any other value, such as 7 or -1,
        // falls back to the blue pool. The returned effect goes back to its pool through its free
        // method.
        switch(tile.getColorCode()) {
            case 0:
                effect = bluePool.obtain();
                break;
            case 1:
                effect = greenPool.obtain();
                break;
            case 2:
                effect = purplePool.obtain();
                break;
            case 3:
                effect = redPool.obtain();
                break;
            case 4:
                effect = yellowPool.obtain();
                break;
            default:
                effect = bluePool.obtain();
                break;
        }

        return effect;
    }
}
