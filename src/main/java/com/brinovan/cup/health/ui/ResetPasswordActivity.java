/*
 * Sets a new password for the username passed in the Intent, together with its validateCode extra.
 * The submit button and the GO action on the confirmation field both lead to submitNewPassword,
 * which checks the two entries locally and then calls UserNetUtil. The answer comes back as a
 * BaseEvent to onEventMainThread, which either returns to LoginActivity after a short delay or
 * reports the error in mErrorDialog. Registration with EventBus in onCreate must come before any
 * request so the reply is received.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.SoftInputUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseCustomBarActivity implements View.OnClickListener {
    @Bind(R.id.et_password)  // 密码
    EditText mEtPassword;
    @Bind(R.id.et_enSurePassWord)   // 确认密码
    EditText mEtEnSurePassWord;
    @Bind(R.id.commit)   // 提交按钮
    Button mButton;
    @Bind(R.id.root)
    LinearLayout mRoot;

    boolean flag;

    /**
     * Both values come from the launching Intent and are sent unchanged with the new password.
     */
    private String username;
    private String validateCode;

    /**
     * One watcher instance is shared by both fields, so a change in either field re-evaluates the
     * pair.
     */
    private TextWatcher textWatcher = new PasswordTextWatcher();

    private void setupListeners() {
        mButton.setOnClickListener(this);
        // setOnClickListener makes the button clickable, so setClickable(false) must come after it
        // for the button to start disabled until both fields have text.
        mButton.setClickable(false);
        mEtPassword.addTextChangedListener(textWatcher);
        mEtEnSurePassWord.addTextChangedListener(textWatcher);
        // 控制点击屏幕隐藏键盘
        mRoot.setOnTouchListener(new HideKeyboardTouchListener());
        // 设置积极动作监听器进行特定操作回调
        mEtEnSurePassWord.setOnEditorActionListener(new ResetPasswordEditorListener());
    }

    // 提交新的密码,重定向回登录页面
    private void submitNewPassword() {
        // Checks run in order, mismatch first and then length. Example: 12345 entered twice fails
        // on length, while 123456 and 123457 fail on mismatch; only two equal entries of at least
        // 6 characters reach the request.
        String pwd = mEtPassword.getText().toString();
        String ensureNewPwd = mEtEnSurePassWord.getText().toString();
        // 两次密码不一致
        if (!pwd.equals(ensureNewPwd)) {
            mErrorDialog.show();
            mErrorDialog.setContent("提交失败，两次输入密码不一致");
        } else if (pwd.length() < 6) {
            mErrorDialog.show();
            mErrorDialog.setContent("提交失败，密码位数必须是6位（含6位）以上");
        } else {
            // The keyboard is hidden for both fields before the progress dialog opens; the
            // confirmation value is the one sent, and it equals pwd at this point.
            SoftInputUtil.hideKeyboard(mEtPassword, this);
            SoftInputUtil.hideKeyboard(mEtEnSurePassWord, this);
            mDialog.show();
            mDialog.setMessage("请稍后");
            // The result arrives later as a reset_pwd event handled in onEventMainThread.
            UserNetUtil.resetUserPassWord(username, ensureNewPwd, validateCode);
        }
    }

    @Override
    public void onClick(View v) {
        submitNewPassword();
    }

    // 设置密码框文本监听
    class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields rather than s, so the result is the same whichever field fired;
            // the button is clickable only when neither field is empty. The GO action path calls
            // submitNewPassword regardless of this state.
            if (mEtPassword.length() == 0 || mEtEnSurePassWord.length() == 0) {
                mButton.setClickable(false);
            } else {
                mButton.setClickable(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    // 点击ViewGroup隐藏键盘
    private class HideKeyboardTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            SoftInputUtil.hideKeyboard(mEtPassword, ResetPasswordActivity.this);
            SoftInputUtil.hideKeyboard(mEtEnSurePassWord, ResetPasswordActivity.this);
            // Returning false leaves the touch unconsumed, so mRoot's own touch handling still
            // runs after the keyboard is hidden.
            return false;
        }
    }

    // 积极动作监听器
    private class ResetPasswordEditorListener implements TextView.OnEditorActionListener {
        /**
         * Only IME_ACTION_GO is handled and consumed; other actions return false so the field's
         * default handling applies.
         */
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 软键盘动作键提交新密码
            if (actionId == EditorInfo.IME_ACTION_GO) {
                submitNewPassword();
                return true;
            }
            return false;
        }
    }

    // 重置密码到登陆
    private class ResetPasswordToLoginTask extends TimerTask {

        @Override
        public void run() {
            // The TimerTask runs on the Timer's thread, so starting the activity is posted to the
            // UI thread.
            ResetPasswordActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the task, the
                    // activities above it, this one included, are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword2);
        // Binding must come before setupListeners, which uses every bound view.
        ButterKnife.bind(this);
        // 订阅事件,必须先订阅，才能post
        EventBus.getDefault().register(this);
        setNavBarTitle("重置密码");
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        validateCode = intent.getStringExtra("validateCode");
        // 加载监听
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 终止订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only the three reset_pwd keys; any other event is ignored.
     */
    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("reset_pwd_success".equals(eventKey)) {
            // On success the progress dialog stays open with the new message, and the redirect
            // fires 300 ms later.
            mDialog.setMessage("设置成功，即将返回登陆页面");
            // 重定向回登录页面
            new Timer().schedule(new ResetPasswordToLoginTask(), 300);
        } else if ("reset_pwd_false".equals(eventKey)) {
            // reset_pwd_false carries a reason string in its data, shown after the fixed prefix;
            // reset_pwd_fail shows the data_error resource instead.
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("提交失败，" + event.getEventData().toString());
        } else if ("reset_pwd_fail".equals(eventKey)) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("提交失败，" + getString(R.string.data_error));
        }
    }

}
