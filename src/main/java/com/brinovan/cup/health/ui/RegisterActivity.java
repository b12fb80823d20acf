/*
 * Runs phone registration as a chain of network calls whose results come back as BaseEvent
 * messages over EventBus. A tap on the SMS or voice code button checks the phone number locally
 * and calls checkPhoneNumber. The success event then requests the matching code, using requestType
 * to pick SMS or voice. A tap on register checks the form, sends the code to checkValidateCode,
 * registers, stores the returned user data, logs in and finally opens HomeActivity2. The number,
 * password and recommend code are read into fields when a request starts, and the later steps send
 * those saved values, not the current text.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import com.brinovan.cup.health.http.model.response.RegisterSuccessInfo;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.ui.WebView.RegServiceActivity;
import com.brinovan.cup.health.ui.view.ErrorDialog;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.ResendCodeTimer;
import com.brinovan.cup.health.utils.SoftInputUtil;
import com.brinovan.cup.health.utils.SpUtil;
import com.brinovan.cup.health.utils.VoiceCodeTimer;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class RegisterActivity extends BaseCustomBarActivity implements View.OnClickListener {

    /**
     * These fields are filled by RegisterActivity$$ViewBinder when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @Bind(R.id.et_phoneNumber) EditText mEtPhoneNumber;
    @Bind(R.id.et_validateCode) EditText mEtValidateCode;
    @Bind(R.id.et_passWord) EditText mEtPassWord;
    @Bind(R.id.et_enSure_passWord) EditText mEtEnSurePassWord;
    @Bind(R.id.et_recommend) EditText mEtRecommend;
    @Bind(R.id.register) Button mButton;
    @Bind(R.id.voice) TextView mVoice;
    @Bind(R.id.root) LinearLayout mRoot;
    @Bind(R.id.reg_service) TextView mRegService;



    @Bind(R.id.bt_getEnsureCode)Button mGetValidateCode;
    @Bind(R.id.webView)
    WebView mWebView;
    /**
     * Set when a code request or a submit starts, then reused by onEventMainThread for
     * getValidateCode, getVoiceCode, register and login. Editing the phone box while a request is
     * running does not change what the later steps send.
     */
    private String phoneNumber;
    private String validateCode;
    private String password;
    /**
     * submitRegister allows the chain to go on only when this equals password. That is why
     * register and login can send this value as the password.
     */
    private String confirmPassword;
    private String recommendCode;
    // 1: SMS code, 2: voice code
    private int requestType;
    /**
     * Created in onCreate before initListeners, so every click handler can show it.
     */
    private ErrorDialog mErrorDialog;
    boolean flag;


    /**
     * One watcher instance serves all five input fields.
     */
    private TextWatcher textWatcher=new RegisterTextWatcher(this);


    /**
     * Needs the bound views, so it must be called after ButterKnife.bind.
     */
    private void initListeners() {
        mButton.setOnClickListener(this);
        mRegService.setOnClickListener(this);
        mGetValidateCode.setOnClickListener(this);
        mVoice.setOnClickListener(this);
        mEtPhoneNumber.addTextChangedListener(textWatcher);
        mEtValidateCode.addTextChangedListener(textWatcher);
        mEtPassWord.addTextChangedListener(textWatcher);
        mEtEnSurePassWord.addTextChangedListener(textWatcher);
        mEtRecommend.addTextChangedListener(textWatcher);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mButton.setClickable(false);
        mRoot.setOnTouchListener(new RegisterTouchListener(this));
        mEtRecommend.setOnEditorActionListener(new RegisterRecommendEditorListener(this));
        mEtPhoneNumber.setOnEditorActionListener(new RegisterPhoneEditorListener(this));

    }




    /**
     * Accepts a number only if its trimmed text is not empty and its raw length is exactly 11. For
     * example, "13800000000" passes and a 10-digit number gets the error dialog. Setting
     * requestType to 2 sends the later check_phonenumber_success event down the voice path.
     */
    private void requestVoiceCode() {
        phoneNumber =mEtPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber.trim())&&phoneNumber.length()==11) {
            SoftInputUtil.hideKeyboard(mEtPhoneNumber, RegisterActivity.this);
            // mDialog comes from the base class. Later failure events dismiss it, and on success
            // it switches to a sent message.
            mDialog.show();
            mDialog.setMessage("请稍后");
            requestType=2;
            UserNetUtil.checkPhoneNumber(phoneNumber);
        }else {
            mErrorDialog.show();
            mErrorDialog.setContent("手机号码错误，您输入的是一个无效的手机号码");
        }
    }

    /**
     * Performs the same checks as requestVoiceCode but gives separate messages. Input of only
     * spaces gets the empty message, and "12345" gets the invalid-number message. requestType 1
     * picks the SMS path.
     */
    private void requestValidateCode() {
        phoneNumber =mEtPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber.trim())) {
            mErrorDialog.show();
            mErrorDialog.setContent("手机号码为空，请您输入手机号码");
        }else if (phoneNumber.length()!=11){
            mErrorDialog.show();
            mErrorDialog.setContent("手机号码错误，您输入的是一个无效的手机号码");
        }else {
            SoftInputUtil.hideKeyboard(mEtPhoneNumber, RegisterActivity.this);
            mDialog.show();
            mDialog.setMessage("请稍后");
            requestType=1;
            UserNetUtil.checkPhoneNumber(phoneNumber);
        }
    }

    /**
     * Each call creates a new Timer. RegisterDismissTask runs once, 800 ms later, on that timer's
     * background thread, not on the UI thread.
     */
    private void scheduleDelayedTask() {
        Timer timer = new Timer();
        timer.schedule(new RegisterDismissTask(this), 800);
    }




    //提交注册
    private void submitRegister() {
        // Checks run in a fixed order: phone number first, then the two passwords must match, then
        // the length must be at least 6. For example, "abc12" typed twice fails only on length.
        // The validation code is not checked here. checkValidateCode sends it to the server, and
        // check_validate_success carries on with registration.
        phoneNumber=mEtPhoneNumber.getText().toString();
        validateCode=mEtValidateCode.getText().toString();
        password=mEtPassWord.getText().toString();
        confirmPassword=mEtEnSurePassWord.getText().toString();
        recommendCode = mEtRecommend.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber.trim())&&phoneNumber.length()==11) {
            if (!password.equals(confirmPassword)) {
                mErrorDialog.show();
                mErrorDialog.setContent("注册失败，两次输入密码不一致");
            }else if (password.length()<6) {
                mErrorDialog.show();
                mErrorDialog.setContent("注册失败，密码位数必须是6位（含6位）以上");
            }else {
                mDialog.show();
                mDialog.setMessage("请稍后");
                UserNetUtil.checkValidateCode(phoneNumber,validateCode);
            }
        }else {
            mErrorDialog.show();
            mErrorDialog.setContent("手机号码错误，您输入的是一个无效的手机号码");
        }
    }

    @Override
    public void onClick(View v) {
        // Sends each of the four listened views to its own handler. reg_service only opens
        // RegServiceActivity and sets no form state.
        switch (v.getId()) {
            case R.id.register:
                submitRegister();
                break;
            case R.id.bt_getEnsureCode:
                requestValidateCode();
                break;
            case R.id.voice:
                requestVoiceCode();
                break;
            case R.id.reg_service:
                startActivity(new Intent(this, RegServiceActivity.class));
        }
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it, so the focused field stays above the
        // soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_register_new);
        // setContentView must come first so that ButterKnife can find the views it binds.
        ButterKnife.bind(this);
        setNavBarTitle("用户注册");
        // Registers for onEventMainThread before initListeners, so no click can start a request
        // before this activity is listening for the results.
        EventBus.getDefault().register(this);
        mErrorDialog = new ErrorDialog(RegisterActivity.this);
        initListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of network result events to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //注册相关的消息接收
    public void onEventMainThread(BaseEvent e){
        // EventBus calls this on the main thread for each posted BaseEvent, and the handler
        // dispatches on its key. Keys ending in "_false" carry a server message that is shown to
        // the user. Keys ending in "_fail" show the generic data_error string instead.
        String eventKey = e.getEventKey();
        if ("check_phonenumber_success".equals(eventKey)) {
            // Any value other than 1 takes the voice branch.
            if (requestType==1) {
                //校验号码正确请求短信验证码
                UserNetUtil.getValidateCode(phoneNumber);
            }else {
            //校验号码正确请求语音验证码
                UserNetUtil.getVoiceCode(phoneNumber);
            }
        }else if ("check_phonenumber_false".equals(eventKey)||"validate_code_false".equals(eventKey)||"register_false".equals(eventKey)||"voice_code_false".equals(eventKey)) {
            // Every error branch dismisses the progress dialog before showing the error dialog, so
            // the two do not stay on screen together.
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("注册失败，"+e.getEventData().toString());
        }else if ("check_phonenumber_fail".equals(eventKey)||"validate_code_fail".equals(eventKey)||"check_validate_fail".equals(eventKey)||"register_fail".equals(eventKey)||"voice_code_fail".equals(eventKey)) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(getString(R.string.data_error));
        }else if ("validate_code_success".equals(eventKey)) {
            // Even the success event can carry a rate-limit reply. The text is searched for the
            // same phrase used in the rate-limit message, and if found it is treated as a failure.
            String message = e.getEventData().toString();
            if(message!=null&&message.contains("过于频繁")){
                mDialog.dismiss();
                mErrorDialog.show();
                mErrorDialog.setContent("发送失败，请求验证码过于频繁，请稍后再试");

            }else {
                mDialog.setMessage("验证码已发送");
                scheduleDelayedTask();
                // 60000 ms with 1000 ms ticks gives 60 ticks. The timer is given the get-code
                // button.
                ResendCodeTimer timer = new ResendCodeTimer(this, 60000L, 1000L, mGetValidateCode);
                timer.start();
                mEtValidateCode.setFocusable(true);
                mEtValidateCode.requestFocus();
                SoftInputUtil.hideKeyboard(mEtValidateCode,RegisterActivity.this);

            }
        }else if ("voice_code_success".equals(eventKey)) {
            String message = e.getEventData().toString();
            if(message!=null&&message.contains("过于频繁")){
                mDialog.dismiss();
                mErrorDialog.show();
                mErrorDialog.setContent("发送失败，请求验证码过于频繁，请稍后再试");
                // Unlike the SMS branch, a rate-limited voice reply still starts the 180000 ms
                // timer (180 ticks of 1000 ms) and loads the reply into the WebView.
                VoiceCodeTimer timer2 = new VoiceCodeTimer(this, 180000L, 1000L, mVoice,mWebView);
                timer2.start();
                // A null base URL renders the reply text as HTML in the WebView, which
                // initListeners made transparent.
                mWebView.loadDataWithBaseURL(null, e.getEventData().toString(), "text/html", "utf-8", null);
            }else {
                mDialog.setMessage("验证码已发送");
                scheduleDelayedTask();
                VoiceCodeTimer timer = new VoiceCodeTimer(this, 180000L, 1000L, mVoice,mWebView);
                timer.start();
                mWebView.loadDataWithBaseURL(null, e.getEventData().toString(), "text/html", "utf-8", null);
            }
        }else if ("check_validate_success".equals(eventKey)) {
            //校验验证码正确，进行注册
            UserNetUtil.register(phoneNumber,confirmPassword,recommendCode);
        }else if ("check_validate_false".equals(eventKey)) {
            // Only here is the check_validate_false message prefixed with the wrong-code text. All
            // other "_false" keys are prefixed with the registration-failed text.
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("验证码错误，" + e.getEventData().toString());
            // Moves focus back to the code field so the user can enter the code again.
            mEtValidateCode.setFocusable(true);
            mEtValidateCode.requestFocus();
        }else if ("register_success".equals(eventKey)) {
            // The reply data is parsed as JSON. The numeric id is stored as a string through
            // concatenation, so an id of 42 is saved as "42".
            RegisterSuccessInfo registerSuccessInfo = JsonUtil.fromJson(e.getEventData().toString(), RegisterSuccessInfo.class);
            RegisterSuccessInfo.UserInfo userInfo = registerSuccessInfo.getData();
            SpUtil.saveUsernamePassword(this, "" + userInfo.getId(), userInfo.getUsername(), userInfo.getPassword());
            SpUtil.saveMobile(this, userInfo.getMobile());
            mDialog.setMessage("注册成功，登录中");
            // Logs in with the saved field values, not the current text. The dialog stays open
            // until get_patient_success dismisses it and opens HomeActivity2.
            UserNetUtil.login(phoneNumber, confirmPassword);//注册成功后，开始登录
        }else if ("get_patient_success".equals(eventKey)) {
            mDialog.dismiss();
            startActivity(new Intent(this, HomeActivity2.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any of the five fields could have focus, so the keyboard is hidden for each one.
        SoftInputUtil.hideKeyboard(mEtPhoneNumber,RegisterActivity.this);
        SoftInputUtil.hideKeyboard(mEtValidateCode,RegisterActivity.this);
        SoftInputUtil.hideKeyboard(mEtPassWord,RegisterActivity.this);
        SoftInputUtil.hideKeyboard(mEtEnSurePassWord,RegisterActivity.this);
        SoftInputUtil.hideKeyboard(mEtRecommend,RegisterActivity.this);
    }

}
