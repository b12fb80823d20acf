/*
 * Base class for the app's screen fragments that fixes their setup order and shared behaviour.
 * onCreate stores the host activity, onCreateView hands layout building to createView, and
 * onActivityCreated then calls initListeners followed by bindData. Every click registered with the
 * fragment as listener is routed to handleClick, and a back press removes the fragment and reports
 * the press handled. The class also offers a reusable two-button note dialog, which reports the
 * choice through onPositiveClick and onNegativeClick with a caller-chosen code, plus a single
 * waiting dialog.
 */
package com.brinovan.cup.health.utils;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.github.ikidou.fragmentBackHandler.BackHandledFragment;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.ui.fragment.WaitingDialog;

/**
 * Fragment基础类
 */
public abstract class BaseFragment extends BackHandledFragment implements View.OnClickListener {
    /**
     * Set true in onViewCreated and never reset here; userVisible holds the value of the last
     * setUserVisibleHint call.
     */
    protected boolean viewCreated = false;
    protected boolean userVisible = false;
    /**
     * Cast in onCreate, so it is null before that, and a host that is not a WebActivity throws
     * ClassCastException.
     */
    protected WebActivity activity;
    protected AlertDialog noteDialog;
    private WaitingDialog waitingDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 标记fragment布局创建完毕
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (WebActivity) getActivity();
    }

    /**
     * 创建Fragment布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after createView has assigned the view fields, so both hooks can use them;
        // listeners are attached before bindData fills in the content.
        initListeners();
        bindData();
    }

    /**
     * 初始化监听器
     */
    public abstract void initListeners();

    /**
     * 绑定数据
     */
    public abstract void bindData();

    /**
     * 创建Fragment布局
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Fragment点击事件处理
     */
    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    /**
     * 处理控件点击事件
     */
    public abstract void handleClick(View view);

    /**
     * 是否沉浸式显示，引导页返回 false。
     */
    public boolean isImmersive() {
        return true;
    }

    /**
     * 返回回调
     */
    @Override
    public boolean interceptBackPressed() {
        // Returning true tells the back-handling library that the press was consumed, so the
        // activity does not handle it as well.
        removeFragment();

        return true;
    }

    /**
     * commit() throws IllegalStateException once the activity has saved its state.
     * removeFragmentAllowingStateLoss is the variant for that case, at the cost that the removal
     * may be lost on restore.
     */
    protected void removeFragment() {
        // 关闭Fragment
        activity
                .getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();
    }

    protected void removeFragmentAllowingStateLoss() {
        // 关闭Fragment
        activity
                .getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Every enter and exit of a subclass uses the same two animations; transit and nextAnim
        // are ignored.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_exit);
        }
    }

    /**
     * 展示提示框
     *
     * @param message    提示语
     * @param hideCancel 是否隐藏取消按钮
     */
    protected void showNoteDialogWithButtons(String message, boolean hideCancel,
                                             int code, String okLabel, String cancelLabel) {
        // One AlertDialog is created lazily and reused. Each call inflates a fresh layout with new
        // button listeners bound to this call's code, replacing the previous content.
        if (noteDialog == null) {
            noteDialog = new AlertDialog.Builder(activity)
                    .create();
        }
        // show() comes first: the AlertDialog installs its own content when it is first shown, and
        // setting the custom view afterwards replaces that content.
        noteDialog.show();

        Window window = noteDialog.getWindow();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_note, null);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        View dividerView = view.findViewById(R.id.view_divider);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView positiveView = (TextView) view.findViewById(R.id.tv_ok);
        TextView negativeView = (TextView) view.findViewById(R.id.tv_cancel);

        // Null or empty labels keep the layout's default texts. With hideCancel set, the divider
        // is hidden together with the cancel button.
        if (!TextUtils.isEmpty(okLabel)) {
            positiveView.setText(okLabel);
        }
        if (!TextUtils.isEmpty(cancelLabel)) {
            negativeView.setText(cancelLabel);
        }

        if (hideCancel) {
            negativeView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            negativeView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }

        contentView.setText(message);
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteDialog.dismiss();
                onNegativeClick(code);
            }
        });
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteDialog.dismiss();
                onPositiveClick(code);
            }
        });

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setContentView(view);
        // Neither an outside touch nor back closes the dialog, so the buttons are the only way
        // out; each dismisses the dialog before calling the subclass.
        noteDialog.setCanceledOnTouchOutside(false);
        noteDialog.setCancelable(false);
    }

    protected void showNoteDialog(String message, boolean hideCancel, int code) {
        showNoteDialogWithButtons(message, hideCancel, code, null, null);
    }

    protected abstract void onPositiveClick(int code);

    protected abstract void onNegativeClick(int code);

    /**
     * 打开稍等提示框
     */
    protected void showWaitingDialog(boolean cancel) {
        // A dialog that is still attached is removed first, and then the same instance is shown
        // again under the tag "waitingDialog". The cancel flag is reapplied on every call.
        if (waitingDialog != null) {
            MyLog.d("打开等待框");

            if (waitingDialog.isAdded()) {
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .remove(waitingDialog)
                        .commit();
            }
            waitingDialog.setCancelable(cancel);
            waitingDialog.show(activity.getSupportFragmentManager(), "waitingDialog");
        } else {
            MyLog.d("打开等待框");

            // 稍等提示
            waitingDialog = new WaitingDialog();
            waitingDialog.setCancelable(cancel);
            waitingDialog.show(activity.getSupportFragmentManager(), "waitingDialog");
        }
    }

    /**
     * 关闭稍等提示框
     */
    protected void dismissWaitingDialog() {
        // Does nothing before the first showWaitingDialog call.
        if (waitingDialog != null) {
            MyLog.d("关闭等待框");
            waitingDialog.dismiss();
        }
    }
}
