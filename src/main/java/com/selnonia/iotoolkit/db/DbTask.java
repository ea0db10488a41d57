package com.selnonia.iotoolkit.db;

/**
 * A task for AsyncTaskQueue: execute runs on the queue's thread, the callbacks on the main thread.
 */
public interface DbTask {

    void execute();

    void onComplete();

    void onTimeout();
}
