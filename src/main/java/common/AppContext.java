package common;

import android.app.Activity;
import android.content.Context;

/**
 * Process-wide handles: PopDogApplication sets the application context, MainActivity the
 * running activity.
 */
public class AppContext {

    public static Context appContext;

    public static Activity context;
}
