package app.score;

import com.selnonia.gdxlib.SaveData;

/**
 * Adds an amount to the stored total and returns the new total.
 */
public class ScoreAccumulator {

    public static long addScore(long score) {
        long diamonds = SaveData.getInstance().getDiamondAmount();
        // For example, 120 stored plus 30 saves and returns 150. A negative score lowers the
        // total.
        long newDiamonds = diamonds + score;
        SaveData.getInstance().setDiamondAmount(newDiamonds);
        return newDiamonds;
    }
}
