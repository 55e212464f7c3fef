/*
 * Checks that EasyL writes to the Android log at the matching level only while enabled.
 * logEachLevel runs three times: disabled, enabled, then disabled again. Only the middle pass may
 * appear, in call order, with each entry recorded as its level number and message.
 */
package cn.zalbero.uapp.widget.danmakulib.utils;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EasyLTest {

    private static void logEachLevel() {
        EasyL.v("T", "v");
        EasyL.d("T", "d");
        EasyL.i("T", "i");
        EasyL.w("T", "w");
        EasyL.e("T", "e");
        // Extra arguments are joined after the message with a trailing space, giving "joined 7 ".
        EasyL.d("T", "joined", 7);
    }

    @Test
    public void logsOnlyWhileEnabled() {
        ShadowLog.clear();
        EasyL.setEnabled(false);
        logEachLevel();
        EasyL.setEnabled(true);
        logEachLevel();
        // Switching off again shows that disabling also works after logging was on, not just as
        // the starting state.
        EasyL.setEnabled(false);
        logEachLevel();

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("T")) {
            logged.add(item.type + ":" + item.msg);
        }
        assertEquals(List.of(Log.VERBOSE + ":v", Log.DEBUG + ":d", Log.INFO + ":i", Log.WARN + ":w",
                Log.ERROR + ":e", Log.DEBUG + ":joined 7 "), logged);
    }
}
