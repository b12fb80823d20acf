/*
 * A full-screen dialog that asks the user to accept the privacy policy and registration agreement
 * before using the app. initView builds the notice text with two tappable spans that open
 * AgreementWebActivity on a page, and fills a list with three permission explanations. Both
 * buttons lead to showConfirm. On the second step, accepting stores the choice through SPUtils and
 * dismisses the dialog, while refusing after the first cancel kills the process. onDestroy reports
 * any final dismissal to the listener set through setDismissionListener.
 */
package com.brinovan.cup.health.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.utils.SPUtils;

public class AgreementPopwin extends DialogFragment {

    //密度
    public static final float screenDensity = Resources
            .getSystem().getDisplayMetrics().density;

    /**
     * Called from onDestroy; null means nobody is told when the dialog goes away.
     */
    private OnDismissionListener dismissionListener;

    @Bind(R.id.agreement_text)
    TextView tvContent;
    @Bind(R.id.agreement_list)
    RecyclerView listView;
    @Bind(R.id.agreement_confirm)
    AgreementConfirmView confirmView;

    /**
     * Fixed rows for the permission list, each a title and its purpose; the adapter shows them in
     * array order.
     */
    private AgreementModel[] agreementItems = new AgreementModel[] {
            new AgreementModel("设备权限", "使用设备标识码进行统计、账户安全风控和服务推送等；"),
            new AgreementModel("定位权限", "用于获取周边医院信息和周边服务等；"),
            new AgreementModel("存储权限", "用于保存图片、上传用户头像图片等；"),
    };

    @OnClick(R.id.agreement_btn_ok)
    void onClickOk() {
        // false marks the confirm step as not leading to exit, so refusing there only returns to
        // the agreement.
        showConfirm(false);
    }

    @OnClick(R.id.agreement_btn_cancel)
    void onClickCancel() {
       // true makes a refusal on the confirm step terminate the app.
       showConfirm(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-title style with the transparent theme, so only the inflated layout is visible.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog);
        // A copy restored after a rotation has lost its listener; the recreated host shows a new one.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_agreement, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, which dereferences tvContent and listView at once.
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        String content = "我们深知个人信息对您的重要性，我们依据最新的监管要求，更新了《法律声明及隐私权政策》及《注册协议》，尽力保护您的个人信息安全。";
        SpannableString spanStr = new SpannableString(content);
        //“法律声明及隐私权政策”
        String tag = "《法律声明及隐私权政策》";
        final String url = "https://agreement.example/protocol/app/privacy.html";
        Clickable law_span = new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AgreementWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // Each tag must occur verbatim in content; otherwise indexOf returns -1 and the span range
        // is invalid.
        spanStr.setSpan(law_span, content.indexOf(tag), content.indexOf(tag) + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final String registrationUrl = "https://agreement.example/protocol/app/logon.html";
        //“注册协议”
        tag = "《注册协议》";
        Clickable registration_span = new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AgreementWebActivity.class);
                intent.putExtra("url", registrationUrl);
                startActivity(intent);
            }
        });
        spanStr.setSpan(registration_span, content.indexOf(tag), content.indexOf(tag) + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spanStr);
        // LinkMovementMethod routes touches on the text to its spans; without it the two links
        // would not react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(new AgreementAdapter());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Zero decor padding, a transparent background and MATCH_PARENT size let the
                // layout cover the whole screen with no dialog frame around it.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
            // Back is always consumed: it only hides the confirm view when it is showing, so the
            // agreement cannot be closed with the back key.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (confirmView.getVisibility() == View.VISIBLE) {
                            confirmView.setVisibility(View.GONE);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The listener fires on destroy, so it is reached after any dismissal, including after
        // acceptance, but not when a rotation only recreates the dialog.
        super.onDestroy();
        // isChangingConfigurations tells a rotation apart from a real close, which keeps the
        // listener from firing twice.
        if (dismissionListener != null && !getActivity().isChangingConfigurations()) {
            dismissionListener.onDismiss();
        }
    }

    /**
     * 关闭程序
     */
    private void exitApp() {
        // The process is killed directly, so no activity finish or lifecycle callbacks run after
        // this point.
        android.os.Process.killProcess(android.os.Process.myPid()); //获取PID
        System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
    }

    /**
     * Returns this so the listener can be set and showAgreement called in one chain.
     */
    public AgreementPopwin setDismissionListener(OnDismissionListener listener) {
        dismissionListener = listener;
        return this;
    }

    /**
     * Each call replaces the confirm view's listener, so the exit flag captured here belongs to
     * whichever button was last pressed.
     */
    private void showConfirm(final boolean exit) {
        confirmView.setExit(exit);
        confirmView.setOnClickListener(new AgreementConfirmView.OnClickListener() {
            @Override
            public void onClickOk() {
                // The application context is used for storage so the write does not depend on the
                // activity, which may be destroyed during the delay that follows.
                SPUtils.setAgreementAccepted(getActivity().getApplicationContext(), true);
                confirmView.setVisibility(View.GONE);
                // The Handler is tied to the main thread's looper because this runs in a click;
                // after 300 ms the dialog dismisses, which in turn leads to onDestroy and the
                // listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }

            @Override
            public void onClickCancel() {
                confirmView.setVisibility(View.GONE);
                // When exit is false the user is simply back on the agreement text and can choose
                // again.
                if (exit) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitApp();
                        }
                    }, 300);
                }
            }
        });
        confirmView.setVisibility(View.VISIBLE);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28.
        return (int)(dp * screenDensity + 0.5f);
    }

    public void showAgreement(Context context) {
        // Any other kind of context is ignored without error, and the dialog is never shown.
        if (context instanceof AppCompatActivity) {
            show(((AppCompatActivity) context).getSupportFragmentManager(), "AgreeArticlePopupWin");
        }
    }

    private class AgreementViewHolder extends RecyclerView.ViewHolder {

        /**
         * Both views are looked up once per holder and reused as rows scroll.
         */
        TextView tvTitle;
        TextView tvContent;
        
        public AgreementViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.item_agreement_title);
            tvContent = (TextView) itemView.findViewById(R.id.item_agreement_content);
        }

        public void bind(AgreementModel model) {
            tvTitle.setText(model.title);
            tvContent.setText(model.content);
        }
    }

    /**
     * A raw adapter with a single view type, so every holder it receives came from
     * createAgreementViewHolder and the cast in onBindViewHolder holds.
     */
    private class AgreementAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((AgreementViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAgreementViewHolder(parent, viewType);
        }

        public AgreementViewHolder createAgreementViewHolder(ViewGroup parent, int viewType) {
            return new AgreementViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_agreement, parent, false));
        }

        public void bindViewHolder(AgreementViewHolder holder, int position) {
            holder.bind(agreementItems[position]);
        }

        @Override
        public int getItemCount() {
            // The item count equals the array length, so every position passed in is a valid index
            // into agreementItems.
            return agreementItems.length;
        }
    }

    /**
     * Plain holder of one permission row's title and explanation.
     */
    private class AgreementModel {
        String title;
        String content;

        AgreementModel(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
