/*
 * Routes text to Android Log behind one static switch: every method logs at its matching Log level
 * only while the flag is true, and the flag starts false, so nothing is logged until
 * setEnabled(true) is called.
 */
package cn.zalbero.uapp.widget.danmakulib.utils;

import android.util.Log;

public class EasyL {

    private static boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void v(String tag, String text) {
        if (sEnabled) Log.v(tag, text);
    }

    public static void d(String tag, String text) {
        if (sEnabled) Log.d(tag, text);
    }

    public static void i(String tag, String text) {
        if (sEnabled) Log.i(tag, text);
    }

    public static void w(String tag, String text) {
        if (sEnabled) Log.w(tag, text);
    }

    public static void e(String tag, String text) {
        if (sEnabled) Log.e(tag, text);
    }

    public static void d(String tag, Object... object) {
        if (sEnabled) {
            StringBuilder builder = new StringBuilder();
            // Each argument is followed by one space, so d(tag, 1, "a") logs "1 a " with a
            // trailing space.
            for (Object obj : object) {
                builder.append(obj).append(" ");
            }
            Log.d(tag, builder.toString());
        }
    }
}
