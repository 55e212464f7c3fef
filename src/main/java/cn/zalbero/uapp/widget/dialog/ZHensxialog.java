/*
 * Shows a consent dialog for the user agreement and privacy policy and reports the user's choice
 * through the ClockResult callback. The constructor stores the callback and context, and onCreate
 * sizes the window before initView builds the styled text and wires both buttons. Tapping either
 * clickable title calls onLookxieyi with 1 or 2. The no and yes buttons dismiss the dialog and
 * then call onNo or onYes, and a null callback is skipped everywhere.
 */
package cn.zalbero.uapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.zalbero.uapp.R;

public class ZHensxialog extends Dialog implements View.OnClickListener {
    private TextView xieyi_text;
    private TextView mXieyi;
    private TextView tv_xieyi_no;
    private TextView tv_xieyi_yes;
    private Context context;
    private ClockResult clockResult;

    public ZHensxialog(Context context,  ClockResult clockResult) {
        super(context, R.style.MyBottomDialogStyle);
        this.clockResult = clockResult;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xieyi_dialog);
        // Back can still cancel the dialog, and that path calls neither onNo nor onYes, because
        // only the button handler reports a choice.
        setCancelable(true);
        setCanceledOnTouchOutside(false);//点击弹窗外部不会关闭弹窗
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        int width = display.getWidth();

        // Window width is four fifths of the display width in pixels, e.g. 4 * 1080 / 5 = 864.
        params.width=4*width/5;
        window.setAttributes(params);

        initView();
    }

    private void initView() {
        xieyi_text = findViewById(R.id.xieyi_text);
        //协议文案
        mXieyi = findViewById(R.id.xieyi);
        tv_xieyi_no = findViewById(R.id.tv_xieyi_no);
        tv_xieyi_yes = findViewById(R.id.tv_xieyi_yes);
        tv_xieyi_no.setOnClickListener(this);
        tv_xieyi_yes.setOnClickListener(this);

        try {
            SpannableString span = new SpannableString("感谢您信任并使用示例商城!\n我们深知个人信息对您的重要性，我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全。为此，");
            xieyi_text.setText(span);
            // A transparent highlight hides the press flash on the color-only ClickableSpans.
            xieyi_text.setHighlightColor(Color.TRANSPARENT);
            xieyi_text.append(getSpanByText("我们对《示例商城用户协议》和《隐私政策》进行了更新。",R.color.color_222));
            xieyi_text.append("\n\n");
            xieyi_text.append(getSpanByText("当您使用示例商城APP前，请您仔细阅读并理解:", R.color.color_ff7e00));
            xieyi_text.append("\n\n");
            xieyi_text.append(getSpanByText("我们会根据您使用服务的具体功能需要，收集必要的用户信息，", R.color.color_222));
            xieyi_text.append("您可通过阅读《示例商城用户协议》和《隐私政策》了解我们收集、使用、存储、分享个人信息的情况，以及对您个人信息的安全保护措施。");
            xieyi_text.append("\n");
            xieyi_text.append("为了更好的保障您的个人权益，");
            xieyi_text.append(getSpanByText("请您认真阅读下方更新后的《示例商城用户协议》和《隐私政策》", R.color.color_222));
            xieyi_text.append("如您理解并接受以上指引的内容，请点击“同意”开始接受我们的服务。");
            SpannableString span2 = new SpannableString("点击同意即表示已阅读");
            mXieyi.setText(span2);
            // The span end of 10 equals this title's length, brackets included. If the text is
            // edited without updating the index, part of it is left uncolored or setSpan throws
            // for an end past the length.
            span2 = new SpannableString("《示例商城用户协议》");
            span2.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_ff7e00));
                    ds.setUnderlineText(false);//消除下划线
                }

                @Override
                public void onClick(@NonNull View widget) {
//                跳到用户协议
                    if (clockResult != null) {
                        clockResult.onLookxieyi(1);
                    }
                }
            }, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mXieyi.append(span2);
            mXieyi.append("和");
            // The end index of 6 likewise equals this title's length.
            span2 = new SpannableString("《隐私政策》");
            span2.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_ff7e00));
                    ds.setUnderlineText(false);//消除下划线
                }

                @Override
                public void onClick(@NonNull View widget) {
//                跳到隐私政策
                    if (clockResult != null) {
                        clockResult.onLookxieyi(2);
                    }
                }
            }, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mXieyi.append(span2);
            mXieyi.setHighlightColor(Color.TRANSPARENT);
            // LinkMovementMethod routes taps on mXieyi to the spans' onClick. xieyi_text gets
            // none, so its spans never react to taps.
            mXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Covers the whole string with a ClickableSpan whose onClick does nothing. It only paints
     * content in the given color resource with no underline, resolving the color through the
     * dialog's context each time the text is drawn.
     */
    public SpannableString getSpanByText(final String content, final int color) {
        SpannableString stringSpan = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, color));
                ds.setUnderlineText(false);
            }
        };
        stringSpan.setSpan(clickableSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringSpan;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss before notifying the callback. Other view ids fall through to an
        // empty default.
        switch (v.getId()) {
            case R.id.tv_xieyi_no:
                dismiss();
                if (clockResult != null) {
                    clockResult.onNo();
                }

                break;
            case R.id.tv_xieyi_yes:
                dismiss();
                if (clockResult != null) {
                    clockResult.onYes();
                }
                break;
            default:
        }
    }

    /**
     * Receives the decision. onLookxieyi gets 1 for the user agreement title and 2 for the privacy
     * policy title.
     */
    public interface ClockResult {

        void onYes();

        void onNo();

        void onLookxieyi(int document);


    }


}
