/*
 * Turns EasyL logging on, then builds a ZHensxialog with a ClockResult listener and shows it at
 * once. Each callback logs its own name under the MainActivity tag, and onLookxieyi also logs the
 * document number it receives.
 */
package cn.zalbero.uapp;

import android.app.Activity;
import android.os.Bundle;

import cn.zalbero.uapp.widget.danmakulib.utils.EasyL;
import cn.zalbero.uapp.widget.dialog.ZHensxialog;

/**
 * The example start: switches EasyL on and shows the consent dialog, logging each answer.
 */
public class MainActivity extends Activity {
    /**
     * MainActivityTest reads the callback messages back from the log by this exact tag.
     */
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logging has to be on before any callback fires, since EasyL drops messages while
        // disabled.
        EasyL.setEnabled(true);
        new ZHensxialog(this, new ZHensxialog.ClockResult() {
            @Override
            public void onYes() {
                EasyL.d(TAG, "onYes");
            }

            @Override
            public void onNo() {
                EasyL.d(TAG, "onNo");
            }

            @Override
            public void onLookxieyi(int document) {
                // The extra argument goes after the message with a trailing space, so document 1
                // logs as "onLookxieyi 1 ".
                EasyL.d(TAG, "onLookxieyi", document);
            }
        }).show();
    }
}
