/*
 * Sets or resets the trading password after checking an SMS or voice code sent to the user's bound
 * phone. onCreate picks the mode from the "transpwd_kry" extra, then initView wires up the buttons
 * and the text fields. Each code request first calls UserNetUtil.checkPhoneNumber and records in
 * codeType which kind of code was asked for. The replies arrive in onEventMainThread, which then
 * requests the code itself. commit checks the two passwords locally and sends the code for
 * checking; once the check succeeds, the password is set or reset according to tag.
 */
package com.brinovan.cup.health.ui;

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
import com.brinovan.cup.health.ui.view.ErrorDialog;
import com.brinovan.cup.health.utils.ResendCodeTimer;
import com.brinovan.cup.health.utils.SoftInputUtil;
import com.brinovan.cup.health.utils.SpUtil;
import com.brinovan.cup.health.utils.VoiceCodeTimer;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Timer;

/**
 * 1表示设置交易密码,其他表示重置交易密码
 */

public class SetFindTransPwdActivity extends BaseCustomBarActivity implements View.OnClickListener {

    @Bind(R.id.account)
    TextView mAccount;
    @Bind(R.id.bt_getEnsureCode)
    Button mBtValidateCode;
    @Bind(R.id.et_validateCode)
    EditText mEtValidateCode;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_enSurePassWord)
    EditText mEtEnSurePassWord;
    @Bind(R.id.commit)
    Button mButton;
    @Bind(R.id.voice)
    TextView mVoice;
    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.root)
    LinearLayout mRoot;

    private ErrorDialog mErrorDialog;
    private String phoneNumber;
    /**
     * 1 for an SMS code, 2 for a voice code; read by the check_phonenumber_false branch to decide
     * which code to request.
     */
    private int codeType;
    private String title;
    /**
     * True only when the extra equals "1" (set mode); it picks the title and chooses between
     * setPayCardPwd and reSetPayCardPwd.
     */
    private boolean tag;
    boolean flag;

    private String password;
    private String confirmPassword;
    private String validateCode;

    private void initView() {
        try {
            // The stored username is URL-decoded as UTF-8; if decoding throws, the trace is
            // printed and the account label keeps its layout text.
            mAccount.setText("账户：" + URLDecoder.decode(SpUtil.getUsername(this), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mBtValidateCode.setOnClickListener(this);
        mButton.setOnClickListener(this);

        // Must come after setOnClickListener, which makes the view clickable again, so commit
        // starts out not clickable; the three edit fields share one textWatcher.
        mButton.setClickable(false);
        mVoice.setOnClickListener(this);
        // Color 0 is fully transparent, so the web view shows the layout behind it.
        mWebView.setBackgroundColor(0);
        mEtValidateCode.addTextChangedListener(textWatcher);
        mEtPassword.addTextChangedListener(textWatcher);
        mEtEnSurePassWord.addTextChangedListener(textWatcher);
        mRoot.setOnTouchListener(new SetFindTransPwdTouchListener(this));
    }

    private void requestVoiceCode() {
        SoftInputUtil.hideKeyboard(mEtValidateCode, this);
        mDialog.show();
        mDialog.setMessage("请稍后");
        //获取用户绑定的手机号码
        phoneNumber = SpUtil.getMobile(this);
        // An empty or null mobile stops here with an error dialog, and no network call is made.
        if (TextUtils.isEmpty(phoneNumber)) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(title + "失败，您还没有绑定手机，请您前往官网完善资料");
        } else {
            // codeType 2 makes the later check_phonenumber_false event request a voice code rather
            // than an SMS code.
            codeType = 2;
            UserNetUtil.checkPhoneNumber(phoneNumber);
        }
    }

    //请求验证码
    private void requestValidateCode() {
        SoftInputUtil.hideKeyboard(mEtValidateCode, this);
        mDialog.show();
        mDialog.setMessage("请稍后");
        //获取用户绑定的手机号码
        phoneNumber = SpUtil.getMobile(this);
        if (TextUtils.isEmpty(phoneNumber)) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(title + "失败，您还没有绑定手机，请您前往官网完善资料");
        } else {
            codeType = 1;
            UserNetUtil.checkPhoneNumber(phoneNumber);
        }
    }

    private void commit() {
        // Reads all three fields first; a mismatch is reported before length, so "12345" against
        // "1234" shows the mismatch error, and only equal entries under 6 characters get the
        // length error.
        validateCode = mEtValidateCode.getText().toString();
        password = mEtPassword.getText().toString();
        confirmPassword = mEtEnSurePassWord.getText().toString();
        //校验两次密码是否一致及密码的位数
        if (!password.equals(confirmPassword)) {
            //弹出错误提示框
            mErrorDialog.show();
            mErrorDialog.setContent(title + "失败，两次输入密码不一致");
        } else if (password.length() < 6) {
            mErrorDialog.show();
            mErrorDialog.setContent(title + "失败，密码位数必须是6位（含6位）以上");
        } else {
            // phoneNumber is set only by the two code request methods, so the check uses the
            // number from the latest code request.
            mDialog.show();
            mDialog.setMessage("请稍后");
            //校验验证码是否正确
            UserNetUtil.checkValidateCode(phoneNumber, validateCode);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_getEnsureCode:
                //请求验证码
                requestValidateCode();
                break;
            case R.id.voice:
                //请求语音验证码
                requestVoiceCode();
                break;
            case R.id.commit:
                //提交
                commit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_trans_pwd);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mErrorDialog = new ErrorDialog(this);
        //默认为false
        tag = "1".equals(getIntent().getStringExtra("transpwd_kry"));
        //设置标题栏
        if (tag) {
            title = "设置交易密码";
        } else {
            title = "重置交易密码";
        }
        // title is set before initView and is put in front of every error message shown later.
        setNavBarTitle(title);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event){
        String key=event.getEventKey();
        // A success reply to the phone check means the number is not registered, so the flow stops
        // with an error; only the false reply goes on to request a code.
        if("check_phonenumber_success".equals(key)){
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(title + "失败，手机号码未注册，请您先注册账户");
        }else if("check_phonenumber_false".equals(key)){
            // codeType 1 asks for an SMS code; any other value asks for a voice code.
            if (codeType == 1) {
                //获取验证码
                UserNetUtil.getValidateCode(phoneNumber);
            } else {
                //获取语音验证码
                UserNetUtil.getVoiceCode(phoneNumber);
            }
        }else if("validate_code_false".equals(key)||
                "voice_code_false".equals(key)||
                "check_validate_false".equals(key)||
                "setpaycard_pwd_false".equals(key)||
                "reset_paycard_pwd_false".equals(key)){
            // False keys carry a message that is appended after the title; the fail keys below
            // show the generic data_error string instead.
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(title + "失败，" + event.getEventData().toString());
        }else if("validate_code_fail".equals( key )||
           "voice_code_fail".equals( key )||
           "check_validate_fail".equals( key )||
           "setpaycard_pwd_fail".equals( key )||
           "reset_paycard_pwd_fail".equals( key )){
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(title + "失败，" + getString(R.string.data_error));
        }else if ("validate_code_success".equals(key)) {
            // A reply containing "过于频繁" (too frequent) is treated as a refusal even under the
            // success key.
            String responseData = event.getEventData().toString();
            if(responseData !=null&&responseData.contains("过于频繁")){
                mDialog.dismiss();
                mErrorDialog.show();
                mErrorDialog.setContent("获取验证码失败，请求验证码过于频繁，请稍后再试");
            }else{
                // On a real send, SetFindTransPwdDismissTask is scheduled 800 ms later, and a
                // countdown of 60000 ms ticking every 1000 ms (60 ticks) runs on the code button.
                mDialog.setMessage("验证码已发送");
                Timer timer = new Timer();
                timer.schedule(new SetFindTransPwdDismissTask( this ), 800L);
                //开启计时器
                new ResendCodeTimer(this, 60000L, 1000L, mBtValidateCode).start();
                mEtValidateCode.setFocusable(true);
                mEtValidateCode.requestFocus();
                SoftInputUtil.hideKeyboard(mEtValidateCode, SetFindTransPwdActivity.this);
            }
        }else if ("voice_code_success".equals(key)) {
            String responseData = event.getEventData().toString();
            if(responseData !=null&&responseData.contains("过于频繁")){
                mDialog.dismiss();
                mErrorDialog.show();
                mErrorDialog.setContent("获取验证码失败，请求验证码过于频繁，请稍后再试");
                // Both voice branches start a 180000 ms countdown on mVoice (3 minutes, 180 ticks
                // of 1000 ms) and load the reply into mWebView as HTML; they differ only in how
                // the dialog is handled.
                VoiceCodeTimer voiceCodeTimer = new VoiceCodeTimer(
                        this,
                        180000L,
                        1000L, mVoice, mWebView);
                voiceCodeTimer.start();
                mWebView.loadDataWithBaseURL(null, event.getEventData().toString(), "text/html", "utf-8", null);
            }else{
                mDialog.setMessage("验证码已发送");
                Timer timer = new Timer();
                timer.schedule(new SetFindTransPwdDismissTimerTask( this ), 800L);
                VoiceCodeTimer voiceCodeTimer = new VoiceCodeTimer(
                        SetFindTransPwdActivity.this,
                        180000L,
                        1000L, mVoice, mWebView);
                voiceCodeTimer.start();
                mWebView.loadDataWithBaseURL(null, event.getEventData().toString(), "text/html", "utf-8", null);
            }
        }else if ("check_validate_success".equals(key)) {
            //校验验证码成功，修改密码（设置/重置）
            if (tag) {
                // confirmPassword equals password here, because commit only requests the check
                // after the two match.
                UserNetUtil.setPayCardPwd(confirmPassword);
            } else {
                UserNetUtil.reSetPayCardPwd(confirmPassword);
            }
        }else if ("setpaycard_pwd_success".equals(key)) {
            // Only the set path records in SpUtil that a trading password now exists; the reset
            // path leaves that flag as it is.
            SpUtil.setTransPwdSet(this, true);//设置过交易密码
            mDialog.setMessage("交易密码设置成功");
            Timer timer = new Timer();
            timer.schedule(new SetFindTransPwdFinishTask( this), 800L);
        }else if ("reset_paycard_pwd_success".equals(key)) {
            mDialog.setMessage("交易密码重置成功");
            Timer timer = new Timer();
            timer.schedule(new SetFindTransPwdFinishTimerTask( this ), 800L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard from each of the three input fields, whichever of them holds focus.
        SoftInputUtil.hideKeyboard(mEtPassword, this);
        SoftInputUtil.hideKeyboard(mEtValidateCode, this);
        SoftInputUtil.hideKeyboard(mEtEnSurePassWord, this);
    }
    /**
     * Initialised with the field declaration, which runs before onCreate, so textWatcher is
     * already non-null when initView registers it.
     */
    private TextWatcher textWatcher = new SetFindTransPwdTextWatcher( this );
}
