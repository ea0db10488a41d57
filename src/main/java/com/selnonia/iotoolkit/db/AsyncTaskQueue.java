/*
 * Worker thread that runs DbTask.execute one task at a time in FIFO order and reports back on the
 * main thread through a shared Handler. It sends onComplete after each task, and onTimeout for
 * delayed-enqueued tasks whose delay passes first. Tasks wait until start() is called, and quit()
 * ends the loop after the running task, leaving queued ones unrun.
 */
package com.selnonia.iotoolkit.db;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;
import java.util.Queue;

public class AsyncTaskQueue extends Thread {

	private static final int MSG_COMPLETE = 1;

	private static final int MSG_TIMEOUT = 2;

	private static final Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_COMPLETE:
				((DbTask) msg.obj).onComplete();
				break;
			case MSG_TIMEOUT:
				((DbTask) msg.obj).onTimeout();
				break;
			}
		}
	};

	private Queue<DbTask> queue = new LinkedList<DbTask>();

	private volatile boolean stopped = false;

	public AsyncTaskQueue() {
		super("AsyncTaskQueue");
	}

	public void enqueue(DbTask task) {
		synchronized (queue) {
			queue.offer(task);
			queue.notifyAll();
		}
	}

	/**
	 * The timeout is armed at enqueue time, so the delay covers queue wait plus execution. If it
	 * fires first, onTimeout runs and onComplete still follows once execute returns.
	 */
	public void enqueueDelayed(DbTask task, int delayMillis) {
		synchronized (queue) {
			queue.offer(task);
			queue.notifyAll();
			handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, task), delayMillis);
		}
	}

	public void quit() {
		if (isAlive()) {
			synchronized (queue) {
				stopped = true;
				queue.notifyAll();
			}
		}
	}

	@Override
	public void run() {
		try {
			while (!stopped) {
				final DbTask task;
				synchronized (queue) {
					if (queue.isEmpty()) {
						// The continue rechecks stopped, so the notifyAll in quit() ends a waiting
						// thread.
						queue.wait();
						continue;
					} else {
						task = queue.poll();
					}
				}
				task.execute();
				handler.removeMessages(MSG_TIMEOUT, task);
				handler.obtainMessage(MSG_COMPLETE, task).sendToTarget();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}
}
