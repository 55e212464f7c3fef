/*
 * Launches MainActivity under Robolectric and checks the consent dialog it shows: its text, its
 * width, and what each control does. Every test starts from start(), which clears captured logs,
 * launches the activity and takes the most recent dialog. Callbacks are observed only through
 * messages logged under the MainActivity tag, which logged() collects in order.
 */
package cn.zalbero.uapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Activity activity;
    private Dialog dialog;

    @Before
    public void start() {
        // Clearing first keeps messages from an earlier launch out of logged(), which matters when
        // a test calls start() a second time.
        ShadowLog.clear();
        activity = Robolectric.setupActivity(MainActivity.class);
        // The activity shows the dialog in onCreate, so the latest dialog is the consent one.
        dialog = ShadowDialog.getLatestDialog();
    }

    private TextView view(int id) {
        return dialog.findViewById(id);
    }

    private List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Clicks the one span that covers exactly {@code title} in the link line. */
    private void click(String title) {
        TextView xieyi = view(R.id.xieyi);
        Spanned text = (Spanned) xieyi.getText();
        // indexOf takes the first occurrence of the title, and the assertions below require
        // exactly one span that starts and ends on it, so a span that spills into neighbouring
        // text fails.
        int start = text.toString().indexOf(title);
        ClickableSpan[] spans = text.getSpans(start, start + title.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + title.length(), text.getSpanEnd(spans[0]));
        spans[0].onClick(xieyi);
    }

    @Test
    public void showsConsent() {
        assertTrue(dialog.isShowing());
        String text = view(R.id.xieyi_text).getText().toString();
        assertTrue(text.startsWith("感谢您信任并使用示例商城!"));
        assertTrue(text.endsWith("请点击“同意”开始接受我们的服务。"));
        assertEquals("点击同意即表示已阅读《示例商城用户协议》和《隐私政策》", view(R.id.xieyi).getText().toString());
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The width is four fifths of the display with integer division after the multiply, so a
        // 480-pixel display gives 384.
        assertEquals(4 * width / 5, dialog.getWindow().getAttributes().width);
    }

    @Test
    public void agreeAndDeclineDismissAndReport() {
        view(R.id.tv_xieyi_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("onYes"), logged());

        // The first dialog is already dismissed, so relaunching gives a fresh dialog and an empty
        // log for the decline check.
        start();
        view(R.id.tv_xieyi_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("onNo"), logged());
    }

    @Test
    public void linksReportWhichDocument() {
        assertTrue(view(R.id.xieyi).getMovementMethod() instanceof LinkMovementMethod);
        click("《示例商城用户协议》");
        click("《隐私政策》");
        // The user agreement link reports document 1 and the privacy link reports document 2, and
        // clicking them leaves the dialog open.
        assertEquals(List.of("onLookxieyi 1 ", "onLookxieyi 2 "), logged());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backCancelsWithoutCallback() {
        // Back closes the dialog but must trigger none of the three callbacks.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertTrue(logged().isEmpty());
    }
}
