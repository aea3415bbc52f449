/*
 * One shared Handler, bound to the Looper of whichever thread first loads this class.
 */
package app.splash;

import android.os.Handler;

public final class MainHandler {
    public static final Handler handler = new Handler();
}
