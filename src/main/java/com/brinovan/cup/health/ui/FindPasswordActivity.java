/*
 * First step of password recovery: the user enters a phone number, requests an SMS or voice code,
 * and submits the code. Each click validates the number's length, hides the keyboard, shows the
 * wait dialog and calls UserNetUtil; results come back as BaseEvents to onEventMainThread. A
 * "check_phonenumber_success" event means the number is not registered, and
 * "check_phonenumber_false" triggers the code request chosen by mCodeType. When the code check
 * succeeds, ResetPasswordActivity opens with the captured number and code.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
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
import com.brinovan.cup.health.utils.ResendCodeTimer;
import com.brinovan.cup.health.utils.SoftInputUtil;
import com.brinovan.cup.health.utils.VoiceCodeTimer;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class FindPasswordActivity extends BaseCustomBarActivity
        implements View.OnClickListener {

    boolean flag;

    /**
     * Captured from the inputs when a request starts; the event handler reuses these values, not
     * the current text.
     */
    private String mPhoneNumber;
    private String mValidateCode;

    @Bind(R.id.bt_getEnsureCode)
    Button mGetValidateCode;

    @Bind(R.id.et_phoneNumber)
    EditText mEtPhoneNumber;

    @Bind(R.id.et_validateCode)
    EditText mEtValidateCode;

    /**
     * Set to 1 by requestValidateCode and 2 by requestVoiceCode; a value of 1 requests an SMS code
     * and any other value a voice code.
     */
    private int mCodeType;

    @Bind(R.id.next)
    Button mButton;

    @Bind(R.id.root)
    LinearLayout mRoot;

    /**
     * One watcher instance is attached to both the phone and the code inputs.
     */
    private TextWatcher mInputWatcher = new FindPasswordInputWatcher(this);

    @Bind(R.id.voice)
    TextView mVoice;

    @Bind(R.id.webView)
    WebView mWebView;

    /**
    * 方法描述 ：初始化监听事件
    */
    private void initListeners() {
        mButton.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must follow it to leave the next
        // button not clickable.
        mButton.setClickable(false);
        mVoice.setOnClickListener(this);
        mGetValidateCode.setOnClickListener(this);

        // A transparent background lets the voice-code HTML sit over the page background.
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        //添加 mEtPhoneNumber 输入框的内容变化监听
        mEtPhoneNumber.addTextChangedListener(mInputWatcher);
        //添加 mEtValidateCode 输入框的内容变化监听
        mEtValidateCode.addTextChangedListener(mInputWatcher);

        //监听输入控件以外的触摸事件
        mRoot.setOnTouchListener(new FindPasswordHideKeyboardListener(this));

        mEtValidateCode.setOnEditorActionListener(new FindPasswordCodeActionListener(this));

        mEtPhoneNumber.setOnEditorActionListener(new FindPasswordPhoneActionListener(this));
    }

    /**
    * 方法描述 ：请求语音获取验证码
    */
    private void requestVoiceCode() {
        // A number is accepted only if it is non-blank and exactly 11 characters long; for
        // example, 10 digits opens the error dialog and nothing is sent.
        mPhoneNumber = mEtPhoneNumber.getText().toString();

        //检测号码是否符合规定
        if (TextUtils.isEmpty(mPhoneNumber.trim()) || mPhoneNumber.length() != 11) {
            mErrorDialog.show();
            mErrorDialog.setContent("手机号码错误，您输入的是一个无效的手机号码");
            return;
        }

        // The registration check runs first; the voice code itself is requested only after
        // "check_phonenumber_false" arrives.
        SoftInputUtil.hideKeyboard(mEtPhoneNumber, this);
        mDialog.show();
        mDialog.setMessage("请稍后");

        //检测号码是否已经注册，结果处理使用请求响应事件监听器
        UserNetUtil.checkPhoneNumber(mPhoneNumber);

        // Marks the pending request as voice, read by the "check_phonenumber_false" branch.
        mCodeType = 2;
    }

    /**
    * 方法描述 ：检验验证码是否输入正确
    */
    private void checkValidateCode() {
        mPhoneNumber = mEtPhoneNumber.getText().toString();
        mValidateCode = mEtValidateCode.getText().toString();

        // Only the phone number is checked here; the code text is sent as entered.
        if (TextUtils.isEmpty(mPhoneNumber.trim()) || mPhoneNumber.length() != 11) {
            mErrorDialog.show();
            mErrorDialog.setContent("手机号码错误，您输入的是一个无效的手机号码");
            return;
        }

        SoftInputUtil.hideKeyboard(mEtValidateCode, this);
        SoftInputUtil.hideKeyboard(mEtPhoneNumber, this);
        mDialog.show();
        mDialog.setMessage("请稍后");

        //检测手机号与验证码是否匹配,结果处理使用请求处理事件监听器
        UserNetUtil.checkValidateCode(mPhoneNumber, mValidateCode);
    }

    /**
    * 方法描述 ：请求获取验证码
    */
    private void requestValidateCode() {
        mPhoneNumber = mEtPhoneNumber.getText().toString();

        //检测号码是否符合规定
        if (TextUtils.isEmpty(mPhoneNumber.trim()) || mPhoneNumber.length() != 11) {
            mErrorDialog.show();
            mErrorDialog.setContent("手机号码错误，您输入的是一个无效的手机号码");
            return;
        }

        SoftInputUtil.hideKeyboard(mEtPhoneNumber, this);

        mDialog.show();
        mDialog.setMessage("请稍后");

        //检测手机号是否已经注册，结果处理使用请求处理事件监听器
        UserNetUtil.checkPhoneNumber(mPhoneNumber);

        // Marks the pending request as SMS.
        mCodeType = 1;
    }

    @Override
    public void onClick(View v) {

        // Routes by view id; any other id does nothing.
        switch(v.getId()) {
            case R.id.next:
                //检验验证码是否输入正确
                checkValidateCode();
                break;
            case R.id.bt_getEnsureCode:
                //获取验证码
                requestValidateCode();
                break;
            case R.id.voice:
                //发起语音获取验证码请求
                requestVoiceCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        //设置标题
        setNavBarTitle("忘记密码");

        //初始化监听事件
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
    * 方法描述 ：事件接收
    */
    public void onEventMainThread(BaseEvent baseEvent) {
        // Every branch below except the code-request one shows a result, so each ends the wait
        // dialog or replaces its message.
        String eventKey = baseEvent.getEventKey();

        //手机号码尚未注册，提示先注册
        if ("check_phonenumber_success".equals(eventKey)) {
            // The phone check succeeding means the number is free, so recovery stops with a prompt
            // to register first.
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("您好，您的手机号码尚未注册，"
                    +"请先注册");
            //根据 mCodeType 发起验证码请求
        } else if ("check_phonenumber_false".equals(eventKey)) {
            // The number is registered, so the code is requested for the number captured at click
            // time.
            if (mCodeType == 1) {
                //发起获取验证码请求
                UserNetUtil.getValidateCode(mPhoneNumber);
            } else {
                //发起获取语音验证码
                UserNetUtil.getVoiceCode(mPhoneNumber);
            }
            //验证码或者语音验证码请求失败
        } else if ("validate_code_false".equals(eventKey) ||
                "voice_code_false".equals(eventKey)) {
            // The server's own failure text is shown as is.
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(baseEvent.getEventData().toString());
        } else if ("validate_code_fail".equals(eventKey) ||
                "voice_code_fail".equals(eventKey) ||
                "check_validate_fail".equals(eventKey)) {
            // Request errors for either code type or the code check all show the generic
            // R.string.data_error.
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(getString(R.string.data_error));
            //获取验证码结果返回
        } else if ("validate_code_success".equals(eventKey)) {

            // A success response can still report rate limiting; text containing "过于频繁" is treated
            // as a failure and no countdown starts.
            String msg = baseEvent.getEventData().toString();

            //服务器返回过于频繁，提示并弹出错误对话框
            if (msg != null && msg.contains("过于频繁")) {
                mDialog.dismiss();
                mErrorDialog.show();
                mErrorDialog.setContent("发送失败，请求验证码过于频繁，请稍后再试");
            } else {
                //展示提示信息
                mDialog.setMessage("验证码已发送");
                // The dialog shows "验证码已发送", then FindPasswordDismissTask runs after 800 ms while
                // ResendCodeTimer counts 60 000 ms in 1000 ms ticks on the code button.
                scheduleResendEnable();

                //启动60秒倒计时
                new ResendCodeTimer(this, 60 * 1000, 1000, mGetValidateCode).start();

                //给验证码输入EditText获取焦点
                mEtValidateCode.setFocusable(true);
                // Focus moves to the code input while the keyboard stays hidden.
                mEtValidateCode.requestFocus();
                SoftInputUtil.hideKeyboard(mEtValidateCode,this);
            }
        } else if ("voice_code_success".equals(eventKey)) {
            //语音验证码请求响应

            //获取服务器返回内容
            String msg = baseEvent.getEventData().toString();
            // Unlike the SMS case, the rate-limited voice branch still starts the 180 s
            // VoiceCodeTimer and loads the response into the web view.
            if (msg != null && msg.contains("过于频繁")) {
                mDialog.dismiss();
                mErrorDialog.show();
                mErrorDialog.setContent("发送失败，请求验证码过于频繁，请稍后再试");

                //启动180秒
                new VoiceCodeTimer(this, 180 * 1000, 1000, mVoice, mWebView).start();

                //显示语音验证码内容
                mWebView.loadDataWithBaseURL(null,
                        baseEvent.getEventData().toString(),
                        "text/html","utf-8",null);
            } else {
                // 180 × 1000 = 180 000 ms countdown in 1000 ms ticks on mVoice. The response text
                // is loaded as UTF-8 HTML with no base URL.
                mDialog.setMessage("验证码已发送");
                scheduleResendEnable();

                //启动180秒倒计时
                new VoiceCodeTimer(this, 180 * 1000, 1000, mVoice, mWebView).start();

                //显示语音验证码内容
                mWebView.loadDataWithBaseURL(null,
                        baseEvent.getEventData().toString(), "text/html", "utf-8", null);
            }
        } else if ("check_validate_success".equals(eventKey)) {
            // The next page receives the number under "username" and the code under
            // "validateCode".
            mDialog.dismiss();

            //启动并跳转到重置密码页面
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("username", mPhoneNumber);
            intent.putExtra("validateCode", mValidateCode);

            startActivity(intent);
        } else if ("check_validate_false".equals(eventKey)) {
            //验证码结果错误
            mDialog.dismiss();
            mErrorDialog.show();
            // The server's reason follows the "验证码错误，" prefix, and focus returns to the code input
            // for a retry.
            mErrorDialog.setContent("验证码错误，" + baseEvent.getEventData().toString());
            mEtValidateCode.setFocusable(true);
            mEtValidateCode.requestFocus();
        }

    }

    /**
    * 方法描述 ：延时 800 毫秒执行 FindPasswordDismissTask
    */
    private void scheduleResendEnable() {
        // The Timer runs the task on its own background thread 800 ms later.
        Timer timer = new Timer();
        timer.schedule(new FindPasswordDismissTask(this), 800);
    }

    /**
    * 方法描述 ：隐藏软键盘
    */
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard for both inputs whenever the activity leaves the foreground.
        SoftInputUtil.hideKeyboard(mEtPhoneNumber, this);
        SoftInputUtil.hideKeyboard(mEtValidateCode, this);
    }

}
