/*
 * Delivers job callbacks on a looper thread. dispatch wraps a code and payload in a Message and
 * posts it, and handleMessage sends MSG_RESULT to onResult and MSG_FINISH to onFinish, which are
 * empty hooks for subclasses to override.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DefaultJobHandler extends Handler implements JobSink {

    private static final String TAG = "DefaultJobHandler";

    public DefaultJobHandler(boolean mainThread) {
        // When mainThread is false, the constructing thread's looper is used, and the main looper
        // is the fallback when that thread has none.
        super(mainThread ? Looper.getMainLooper() : Looper.myLooper() == null
                ? Looper.getMainLooper()
                : Looper.myLooper());
    }

    @Override
    public void dispatch(int what, Object obj) {
        Message msg = new Message();
        msg.obj = obj;
        msg.what = what;
        sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            // Any other code is dropped without a callback.
            switch (msg.what) {
                case MSG_RESULT:
                    onResult(msg.obj);
                    break;
                case MSG_FINISH:
                    onFinish();
                    break;
            }
        }
    }

    @Override
    public void onResult(Object ret) {
    }

    @Override
    public void onFinish() {
    }

}
