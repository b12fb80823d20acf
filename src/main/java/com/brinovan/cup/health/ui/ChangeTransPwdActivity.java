/*
 * Lets the signed-in user change their transaction password. It shows the decoded account name,
 * collects the old, new and confirmed entries, checks them locally and sends the request. The
 * result comes back asynchronously through EventBus. onCreate binds views, registers for events
 * and builds mErrorDialog before initViews, because initViews and onClick rely on all three.
 * Success schedules a delayed finishing task, while either failure key dismisses the base-class
 * progress dialog mDialog and shows the error dialog instead.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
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
import com.brinovan.cup.health.ui.view.CircleImageView;
import com.brinovan.cup.health.ui.view.ErrorDialog;
import com.brinovan.cup.health.utils.SoftInputUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Timer;

public class ChangeTransPwdActivity extends BaseCustomBarActivity implements View.OnClickListener{
    private ErrorDialog mErrorDialog;
    @Bind(R.id.account)
    TextView mAccount;
    @Bind(R.id.root)
    LinearLayout mRoot;
    @Bind(R.id.iv_item_medicalcard_icon)
    CircleImageView mIvItemMedicalcardIcon;
    @Bind(R.id.et_old_password)
    EditText mEtOldPassword;
    @Bind(R.id.et_new_password)
    EditText mEtNewPassword;
    @Bind(R.id.et_ensure_new_password)
    EditText mEtEnsureNewPassword;
    @Bind(R.id.next)
    Button mButton;
    @Bind(R.id.password_info)
    TextView mPasswordInfo;

    boolean flag=false;

    /**
     * One watcher instance is attached to all three password fields, so an edit in any of them
     * runs the same handler.
     */
    private TextWatcher textWatcher=new ChangeTransPwdTextWatcher(this);


    private void initViews() {
        try {
            // The stored username is URL-decoded for display. If decoding throws, only the stack
            // trace is printed and the label keeps its layout text.
            mAccount.setText("账户："+ URLDecoder.decode(SpUtil.getUsername(this), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mRoot.setOnTouchListener(new ChangeTransPwdTouchListener(this));
        mButton.setOnClickListener(this);
        // setOnClickListener itself marks a view clickable, so this call must come after it to
        // leave the button initially disabled.
        mButton.setClickable(false);
        mEtOldPassword.addTextChangedListener(textWatcher);
        mEtNewPassword.addTextChangedListener(textWatcher);
        mEtEnsureNewPassword.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        String oldPwd = mEtOldPassword.getText().toString();
        String newPwd = mEtNewPassword.getText().toString();
        String ensureNewPwd = mEtEnsureNewPassword.getText().toString();

        // The mismatch check runs before the length check. For example, "abc12" entered twice
        // matches but fails the 5 < 6 test. The old password is not checked here and is sent as
        // typed.
        if(!newPwd.equals(ensureNewPwd)){
            mErrorDialog.show();
            mErrorDialog.setContent("修改失败，两次输入密码不一致，请重新输入");
        }else if(ensureNewPwd.length()<6){
            mErrorDialog.show();
            mErrorDialog.setContent("修改失败，密码必须是6位（含6位）以上");
        }else{
            // The progress dialog stays up until one of the result events arrives in
            // onEventMainThread.
            mDialog.show();
            mDialog.setMessage("请稍后");
            // The confirmed value is sent, which at this point equals newPwd.
            UserNetUtil.updatePayCardPwd(oldPwd, ensureNewPwd);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_tran_pwd);
        setNavBarTitle("修改交易密码");
        ButterKnife.bind(this);
        // Registration has to exist before the request is sent, or the result event would have no
        // receiver. onDestroy undoes it.
        EventBus.getDefault().register(this);
        mErrorDialog=new ErrorDialog(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted BaseEvent. Keys other than the three below are
     * ignored.
     */
    public void onEventMainThread(BaseEvent event){
        String eventKey=event.getEventKey();
        if("updatepay_pwd_success".equals(eventKey)){
            mDialog.setMessage("交易密码修改成功");
            // The success message stays visible while Timer runs the task on its own background
            // thread 800 ms later.
            new Timer().schedule(new ChangeTransPwdFinishTask(this),800);

        }else if("updatepay_pwd_false".equals(eventKey)){
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("修改失败，"+event.getEventData().toString());
        }else if("updatepay_pwd_fail".equals(eventKey)){
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("修改失败，"+getString(R.string.data_error));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each field is passed in turn so the keyboard is hidden whichever of them held focus.
        SoftInputUtil.hideKeyboard(mEtOldPassword,this);
        SoftInputUtil.hideKeyboard(mEtNewPassword,this);
        SoftInputUtil.hideKeyboard(mEtEnsureNewPassword,this);
    }
}
