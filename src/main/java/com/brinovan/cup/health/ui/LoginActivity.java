/*
 * Runs the login screen: the login button works only while both the account and password fields
 * hold text. Pressing it saves the account, shows a progress dialog and sends the login request.
 * Results come back as BaseEvent keys on the main thread through EventBus, which is registered in
 * onCreate and unregistered in onDestroy. On success the user's name, token and
 * transaction-password state are stored and follow-up requests are fired. A later
 * get_patient_success event then routes onward according to the confirm_login extra. The flag
 * field is set by typing and cleared by login(), and it decides whether a login_success reply is
 * handled.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.UserLoginInfo;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;
import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;
import com.brinovan.cup.health.http.request.MedicareInsuranceCardNetUtil;
import com.brinovan.cup.health.http.request.MessageNetUtil;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SoftInputUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class LoginActivity extends BaseCustomBarActivity implements View.OnClickListener, TextWatcher {

    @Bind(R.id.accountEdittext)
    EditText mEtAccount;//账号
    @Bind(R.id.pwdEdittext)
    EditText mEtPassword;//密码
    @Bind(R.id.phone_sign_in_button)
    Button mButton;//登录
    @Bind(R.id.root)
    LinearLayout mRoot;
    @Bind(R.id.find_password)
    TextView mFindPassword;//找回密码
    @Bind(R.id.register)
    TextView mRegister;//注册新账户
    private Intent mIntent;
    /**
     * Copied from the confirm_login extra, or -1 when that extra is absent; 2, 3 and 4 choose
     * where get_patient_success goes next, and any other value schedules LoginExitTask.
     */
    private int confirmLoginMode;
    /**
     * True when both fields were non-empty at the last edit; login() clears it so the reply is
     * processed, and typing afterwards sets it again, so the next login_success only resets it.
     */
    boolean flag;

    /**
     * 设置监听事件
     */
    private void initListeners() {
        mButton.setOnClickListener(this);
        mFindPassword.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        // Must come after setOnClickListener, which makes a view clickable again; the button
        // starts disabled until afterTextChanged sees both fields filled.
        mButton.setClickable(false);
        //监听密码编辑的完成状态
        mEtPassword.setOnEditorActionListener(new LoginEditorActionListener(this));
        // 隐藏键盘
        mRoot.setOnTouchListener(new LoginHideKeyboardTouchListener(this));
        // 设置账号和密码的监听
        mEtPassword.addTextChangedListener(this);
        // Both fields share this watcher, so an edit to either one re-checks both.
        mEtAccount.addTextChangedListener(this);
        mDialog.setOnKeyListener(new LoginDialogKeyListener(this));
    }

    /**
     * 登录操作
     */
    private void login() {
        // In this class the dialog is dismissed only on login_false, login_fail, or
        // get_patient_success with mode 2, 3 or 4.
        SoftInputUtil.hideKeyboard(mEtPassword, LoginActivity.this);
        mDialog.show();
        mDialog.setMessage("登录中");
        // Cleared before the request so that onEventMainThread handles the login_success reply.
        flag = false;
        // The account is the phone number that the transaction password screens send codes to.
        SpUtil.saveMobile(this, mEtAccount.getText().toString());
        UserNetUtil.login(mEtAccount.getText().toString(), mEtPassword.getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with the account filled and the password empty, the else branch runs, leaving
        // the button unclickable with the half-tone background.
        if (!TextUtils.isEmpty(mEtAccount.getText().toString()) && !TextUtils.isEmpty(mEtPassword.getText().toString())) {
            mButton.setClickable(true);
            flag = true;
            mButton.setBackgroundResource(R.drawable.btn_main_color_shape);
        } else {
            flag = false;
            mButton.setClickable(false);
            mButton.setBackgroundResource(R.drawable.btn_main_color_shape_half);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register:
                // Request code 1 identifies the registration result.
                startActivityForResult(new Intent(this, RegisterActivity.class), 1);
                break;
            case R.id.phone_sign_in_button:
                login();
                break;
            case R.id.find_password:
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; onEventMainThread methods are delivered on the
        // UI thread.
        EventBus.getDefault().register(this);
        setNavBarTitle("登录");
        mIntent = getIntent();
        confirmLoginMode = mIntent.getIntExtra("confirm_login", -1);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent baseEvent) {
        String key = baseEvent.getEventKey();
        if ("login_success".equals(key)) {
            // Skipped when flag is true, meaning the fields were edited after login(); in that
            // case the reply only resets flag.
            if (!flag) {
                // The event data is the raw JSON reply, parsed into UserLoginInfo; getData()
                // supplies the name, token and transaction-password setting.
                UserLoginInfo userLoginInfo = JsonUtil.fromJson(baseEvent.getEventData().toString(), UserLoginInfo.class);
                SpUtil.setLoginStatus(this, true);
                SpUtil.saveUsernameToken(LoginActivity.this, userLoginInfo.getData().getName(), userLoginInfo.getData().getToken());
                SpUtil.setTransPwdSet(this, userLoginInfo.getData().isIsSetTransPwd());
                // These requests are fired one after another without waiting on each other, and
                // the dialog stays up meanwhile.
                MessageNetUtil.checkUserHaveNotReadMessage();
                PaymentNetUtil.getNotPayClinicList();
                PatientNetUtil.getPatients();
                UserNetUtil.getUserId();
                MedicareInsuranceCardNetUtil.getListMedicareInsuranceCard();
                DeviceScheduleNetUtil.getIBeaconList();
                HelpAndFeedbackNetUtil.getNotReadFeedback();
                // push_start_work is posted on the same default bus for any other subscribers.
                BaseEvent e = new BaseEvent("push_start_work");
                EventBus.getDefault().post(e);
            } else {
                flag = false;
            }
        } else if ("login_false".equals(key)) {
            flag = false;
            mDialog.dismiss();
            mErrorDialog.show();
            // The event data carries the server's reason, which is appended to the failure text.
            mErrorDialog.setContent("登陆失败，" + baseEvent.getEventData().toString());
        } else if ("login_fail".equals(key)) {
            flag = false;
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("登录失败，请重试");
        } else if ("get_patient_success".equals(key)) {
            // Any get_patient_success posted while this screen is registered reaches this branch.
            if (confirmLoginMode == 2) {
                mDialog.dismiss();
                Intent intent = new Intent(this, DoctorAllPlansActivity.class);
                // Forwards doctor_id and hisdeptid from the intent that opened the login screen.
                intent.putExtra("doctor_id", mIntent.getStringExtra("doctor_id"));
                intent.putExtra("hisdeptid", mIntent.getStringExtra("hisdeptid"));
                startActivity(intent);
                finish();
            } else if (confirmLoginMode == 3) {
                mDialog.dismiss();
                startActivity((new Intent(LoginActivity.this, ConfirmOrderActivity.class)));
                finish();
            } else if (confirmLoginMode == 4) {
                mDialog.dismiss();
                // Returns result code 2 with the launching intent itself as the data.
                setResult(2, mIntent);
                finish();
            } else {
                // A Timer thread runs LoginExitTask 200 ms later, off the UI thread.
                Timer timer = new Timer();
                timer.schedule(new LoginExitTask(LoginActivity.this), 200L);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both fields are handled because either one may hold focus when the screen pauses.
        SoftInputUtil.hideKeyboard(mEtAccount, LoginActivity.this);
        SoftInputUtil.hideKeyboard(mEtPassword, LoginActivity.this);
    }
}
