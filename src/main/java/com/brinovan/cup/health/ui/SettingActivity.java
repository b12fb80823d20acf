/*
 * Settings screen that shows one of two payment-password entries depending on a stored flag, the
 * app version, and a badge with the number of unread feedback replies. Taps go to password
 * screens, feedback history, an update check or an exit dialog. onCreate inflates the layout,
 * binds the views, wires the listeners and then calls refreshViews. onRestart calls refreshViews
 * again so the password rows match changes made on screens opened from here, and onResume
 * refreshes only the unread badge. checkUpdate reuses the base class's mDialog as a progress
 * dialog while the update agent checks for a new version.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.ui.view.ExitAppDialog;
import com.brinovan.cup.health.utils.SpUtil;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends BaseCustomBarActivity implements View.OnClickListener {

    @Bind(R.id.pay_password)
    TextView mSetPassword;
    @Bind(R.id.version)
    TextView mVersion;
    @Bind(R.id.safe_exit)
    TextView mSafeExit;
    @Bind(R.id.version_number)
    TextView mVersionNumber;
    @Bind(R.id.rl)
    RelativeLayout mRL;
    @Bind(R.id.change_pay_password)
    TextView mChangePayPassword;
    @Bind(R.id.forget_pay_password)
    TextView mForgetPayPassword;
    @Bind(R.id.is_set_payPwd)
    LinearLayout mSetPayPwdRoot;
    @Bind(R.id.feedback)
    TextView mFeedback;
    @Bind(R.id.reply_hint)
    TextView mReplyNum;
    @Bind(R.id.feedback_root)
    RelativeLayout mFeedbackRoot;
    boolean flag;

    /**
     * mFeedback and mVersion are made non-clickable and get no listener, so onClick reaches the
     * feedback and update cases only through feedback_root and rl.
     */
    private void bindClickListeners() {
        mSetPassword.setOnClickListener(this);
        mFeedback.setClickable(false);
        mFeedbackRoot.setOnClickListener(this);
        mChangePayPassword.setOnClickListener(this);
        mForgetPayPassword.setOnClickListener(this);
        mVersion.setClickable(false);
        mSafeExit.setOnClickListener(this);
        mRL.setOnClickListener(this);
    }

    private void refreshViews() {
        // The two password layouts exclude each other. With a password stored, only the change and
        // forget group is visible; without one, only the single set entry is.
        if (SpUtil.isTransPwdSet(this)) {
            mSetPayPwdRoot.setVisibility(View.VISIBLE);
            mSetPassword.setVisibility(View.GONE);
        } else {
            mSetPayPwdRoot.setVisibility(View.GONE);
            mSetPassword.setVisibility(View.VISIBLE);
        }

        // The version text is a fixed label plus the package versionName read by getVersionName,
        // so a versionName of 2.1 shows as the label followed by V2.1.
        mVersionNumber.setText("医程通 V" + getVersionName());
        // The unread count is stored as a string with "0" as the default. Any other value, such as
        // "3", is shown verbatim on the badge, while "0" or a missing key hides it.
        String number = SpUtil.getUserString(this, "not_read_feed_num", "0");
        if (!number.equals("0")) {
            mReplyNum.setText(number);
            mReplyNum.setVisibility(View.VISIBLE);
        } else {
            mReplyNum.setVisibility(View.GONE);
        }
    }

    /**
     * Asks PackageManager for this app's own package with flags 0 and returns the versionName
     * string recorded there.
     */
    private String getVersionName() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }


    /**
     * The automatic popup is turned off and a listener installed before forceUpdate starts the
     * check, so the result goes to that listener instead of a built-in dialog. The progress dialog
     * and its key listener are set up before the request begins.
     */
    private void checkUpdate() {
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new SettingUpdateListener(this));
        mDialog.show();
        mDialog.setMessage("版本更新检测中");
        mDialog.setOnKeyListener(new SettingKeyListener(this));
        flag=false;
        UmengUpdateAgent.forceUpdate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_password: {
                Intent intent = new Intent(this, SetFindTransPwdActivity.class);
                // The same activity serves both setting and recovering a password; the
                // transpwd_kry extra, "1" here and "3" in the forget case, is what tells the two
                // apart.
                intent.putExtra("transpwd_kry", "1");
                startActivity(intent);
                break;
            }
            case R.id.change_pay_password: {
                startActivity(new Intent(this, ChangeTransPwdActivity.class));
                break;
            }
            case R.id.forget_pay_password: {
                Intent intent = new Intent(this, SetFindTransPwdActivity.class);
                intent.putExtra("transpwd_kry", "3");
                startActivity(intent);
                break;
            }
            case R.id.feedback_root:
            case R.id.feedback: {
                startActivity(new Intent(this, FeedbackHistoryActivity.class));
                break;
            }
            case R.id.rl:
            case R.id.version: {
                checkUpdate();
                break;
            }
            case R.id.safe_exit: {
                // A new dialog is created on every tap, so repeated taps build separate instances.
                ExitAppDialog exitAppDialog = new ExitAppDialog(this);
                exitAppDialog.show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setNavBarTitle("设置");

        bindClickListeners();
        refreshViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the user comes back after this activity was stopped, for example
        // from the set or change password screens. onResume follows it, so on that path the badge
        // is updated twice.
        refreshViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats only the badge part of refreshViews, so a count changed while another screen was
        // in front, for example after reading replies in feedback history, shows when this screen
        // returns.
        String number = SpUtil.getUserString(this, "not_read_feed_num", "0");
        if (!number.equals("0")) {
            mReplyNum.setText(number);
            mReplyNum.setVisibility(View.VISIBLE);
        } else {
            mReplyNum.setVisibility(View.GONE);
        }
    }

}
