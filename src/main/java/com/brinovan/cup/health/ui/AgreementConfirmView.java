/*
 * Shows a confirm panel with an agreement text and two buttons, inflating its layout into itself
 * and binding the views with ButterKnife. Two spans in the text each open AgreementWebActivity
 * with a page URL. The button clicks go to a listener set through setOnClickListener. setExit
 * switches the negative button's label, and the exit flag itself is only stored.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinovan.cup.health.R;

public class AgreementConfirmView extends LinearLayout {
    /**
     * This is the member interface declared below, not View.OnClickListener, so setOnClickListener
     * further down overloads View's method rather than overriding it.
     */
    private OnClickListener listener;
    @Bind(R.id.custom_dialog_btn_negative)
    TextView btnNegative;
    @Bind(R.id.custom_dialog_btn_positive)
    TextView btnPositive;
    @Bind(R.id.custom_dialog_text)
    TextView tvContent;
    boolean exit;

    @OnClick(R.id.custom_dialog_btn_negative)
    void onClickCancel() {
        // Clicks are ignored while no listener is set.
        if (listener != null) listener.onClickCancel();
    }

    @OnClick(R.id.custom_dialog_btn_positive)
    void OnClickOk() {
        if (listener != null) listener.onClickOk();
    }

    public AgreementConfirmView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog_layout, this, true);
        // Must come after inflate, because binding looks up the ids inside the views just added to
        // this layout.
        ButterKnife.bind(this, this);

        // LinkMovementMethod lets taps on the spans set below reach their handlers.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "依据现行法规要求，使用安康宝服务，需要同意"
                + "《法律声明及隐私权政策》" + "及" + "《注册协议》"
                + "，我们将严格保护您的个人信息安全。";
        SpannableString clickableText = new SpannableString(text);
        // Each span covers exactly its bracketed title, located with indexOf; the title must
        // appear in text, because indexOf otherwise gives -1 and setSpan rejects the range.
        clickableText.setSpan(new Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the page in AgreementWebActivity, passing its address under the
                        // extra key url.
                        Intent intent = new Intent(getContext(), AgreementWebActivity.class);
                        intent.putExtra("url", "https://docs.example/protocol/app/privacy.html");
                        getContext().startActivity(intent);
                    }
                }), text.indexOf("《法律声明及隐私权政策》"),
                text.indexOf("《法律声明及隐私权政策》") + "《法律声明及隐私权政策》".length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableText.setSpan(new Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AgreementWebActivity.class);
                        intent.putExtra("url", "https://docs.example/protocol/app/logon.html");
                        getContext().startActivity(intent);
                    }
                }), text.indexOf("《注册协议》"),
                text.indexOf("《注册协议》") + "《注册协议》".length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnPositive.setText("同意协议");
        tvContent.setText(clickableText);
    }

    public void setExit(boolean exit) {
        this.exit = exit;
        btnNegative.setText(exit ? "退出App" : "取消");
    }


    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    public interface OnClickListener {
        void onClickCancel();

        void onClickOk();
    }
}
