/*
 * Checks that DefaultJobHandler posts dispatched messages to the main looper instead of running
 * them at once. Result and finish messages reach onResult and onFinish in that order once the
 * looper idles. The unknown code 99 reaches neither callback.
 */
package app.handler;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultJobHandlerTest {

    @Test
    public void resultAndFinishReachTheirCallbacks() {
        final List<Object> got = new ArrayList<>();
        DefaultJobHandler handler = new DefaultJobHandler(true) {
            @Override public void onResult(Object ret) { got.add(ret); }
            @Override public void onFinish() { got.add("finish"); }
        };
        handler.dispatch(JobSink.MSG_RESULT, "r1");
        handler.dispatch(99, "dropped");
        handler.dispatch(JobSink.MSG_FINISH, null);
        // Nothing has run yet, because delivery waits for the main looper.
        assertEquals(0, got.size());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("r1", "finish"), got);
    }
}
