/*
 * Checks that addDiamonds adds to the saved diamond count, returns the new total and stores it:
 * 120 + 30 gives 150 both ways.
 */
package app.score;

import static org.junit.Assert.assertEquals;

import com.selnonia.gdxlib.SaveData;
import com.torveren.popdog.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreAccumulatorTest {

    @Test
    public void addDiamondsAddsToStoredDiamonds() {
        // Built only for its side effects: the SaveData singleton is reset and MainActivity is
        // started.
        new GameHost();
        SaveData.getInstance().setDiamondAmount(120);
        assertEquals(150, ScoreAccumulator.addDiamonds(30));
        assertEquals(150, SaveData.getInstance().getDiamondAmount());
    }
}
