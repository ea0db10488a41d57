/*
 * Contract for posting numbered messages and receiving result and finish callbacks.
 */
package app.handler;

public interface JobSink {

    int MSG_RESULT = 1;
    int MSG_FINISH = 2;

    void dispatch(int what, Object obj);

    void onResult(Object ret);

    void onFinish();

}
