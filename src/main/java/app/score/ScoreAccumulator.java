package app.score;

import com.selnonia.gdxlib.SaveData;

/**
 * Adds an amount to the stored total and returns the new total.
 */
public class ScoreAccumulator {

    public static long addDiamonds(long amount) {
        long diamonds = SaveData.getInstance().getDiamondAmount();
        // For example, 120 stored plus 30 saves and returns 150. A negative amount lowers the
        // total.
        long newDiamonds = diamonds + amount;
        SaveData.getInstance().setDiamondAmount(newDiamonds);
        return newDiamonds;
    }
}
