/*
 * Checks AsyncTaskQueue's threading and timing. execute runs on the queue's thread, named
 * AsyncTaskQueue, in enqueue order, while onComplete and onTimeout arrive on the main looper. A
 * task given a time limit through enqueueDelayed is reported as timed out when execute outlasts
 * that limit, and it still completes afterwards.
 */
package com.selnonia.iotoolkit.db;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskQueueTest {
    private final AsyncTaskQueue queue = new AsyncTaskQueue();
    private final List<String> executed = new CopyOnWriteArrayList<>();
    private final List<String> reported = new CopyOnWriteArrayList<>();

    private static String thread() {
        return Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@" + Thread.currentThread().getName();
    }

    private DbTask task(final String name, final CountDownLatch gate) {
        return new DbTask() {
            @Override public void execute() {
                executed.add(name + thread());
                try {
                    // The latch holds execute open. Count 0 passes at once; count 1 waits for the
                    // test's countDown, at most 5 s.
                    gate.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            @Override public void onComplete() { reported.add(name + ".complete" + thread()); }
            @Override public void onTimeout() { reported.add(name + ".timeout" + thread()); }
        };
    }

    /** Runs the main looper (up to 5 s) until the given callbacks have been reported. */
    private void idleUntil(int count) throws InterruptedException {
        // The paused main looper runs posted callbacks only when idled, so this keeps idling while
        // the queue thread works.
        for (long end = System.currentTimeMillis() + 5000; reported.size() < count
                && System.currentTimeMillis() < end; Thread.sleep(5)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopQueue() {
        // Stops the queue thread so it doesn't outlive the test.
        queue.quit();
    }

    @Test
    public void runsTasksInOrderOnItsThreadAndCompletesOnMain() throws Exception {
        CountDownLatch open = new CountDownLatch(0);
        queue.start();
        queue.enqueue(task("a", open));
        queue.enqueue(task("b", open));
        queue.enqueueDelayed(task("c", open), 60_000);
        idleUntil(3);
        // Running main-looper time past c's 60 s limit adds no timeout, because c had already
        // completed.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(List.of("a@AsyncTaskQueue", "b@AsyncTaskQueue", "c@AsyncTaskQueue"), executed);
        assertEquals(List.of("a.complete@main", "b.complete@main", "c.complete@main"), reported);
    }

    @Test
    public void timeoutComesFirstWhenTaskOutlastsDelay() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        queue.start();
        queue.enqueueDelayed(task("slow", gate), 100);
        // 150 ms passes the 100 ms limit while slow is still blocked, so the timeout comes first
        // and onComplete follows once the gate opens.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        gate.countDown();
        idleUntil(2);
        assertEquals(List.of("slow.timeout@main", "slow.complete@main"), reported);
    }
}
