/*
 * Shows the signed-in user's profile tab. It covers the username, medical card and insurance card
 * numbers, and an unread message marker, and it has entry rows that open other screens. The views
 * are bound when the view is created and unbound when it is destroyed. The displayed values are
 * read again from SpUtil on every resume, so changes saved by other screens appear on return. Each
 * click first checks sign-in: with no user signed in, any bound view opens the login screen, and
 * otherwise the tapped view's id picks the screen to open.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseFragment;
import com.brinovan.cup.health.ui.AddMedicalPersonActivity;
import com.brinovan.cup.health.ui.CollectionDoctorsActivity;
import com.brinovan.cup.health.ui.LoginActivity;
import com.brinovan.cup.health.ui.MedicalCardManagerActivity;
import com.brinovan.cup.health.ui.MedicareInsuranceCardActivity;
import com.brinovan.cup.health.ui.MessagesActivity;
import com.brinovan.cup.health.ui.MyRegistrationFormActivity;
import com.brinovan.cup.health.ui.SettingActivity;
import com.brinovan.cup.health.ui.UserPayRecordsActivity;
import com.brinovan.cup.health.ui.view.CircleImageView;
import com.brinovan.cup.health.utils.SpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * <p>“我”的Fragment</p>
 */
public class TabMineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound fields are filled by ButterKnife.bind in onCreateView and are null again after
     * onDestroyView.
     */
    @Bind(R.id.header_image)
    CircleImageView mHeaderImage;//头像

    @Bind(R.id.mine_username)
    TextView mUsername;//用户名

    @Bind(R.id.medicalCard_number)
    TextView mMedicalCardNumber;//就诊卡号

    @Bind(R.id.medicalCard_container)
    LinearLayout mMedicalCardContainer;//就诊卡容器

    @Bind(R.id.MedicareInsuranceCard_number)
    TextView mMedicareInsuranceCardNumber;//医保卡号

    @Bind(R.id.MedicareInsuranceCard_container)
    LinearLayout mMedicareInsuranceCardContainer;//医保卡容器

    @Bind(R.id.mine_balance_number)
    TextView mBalanceNumber;//余额

    @Bind(R.id.mine_balance_container)
    LinearLayout mBalanceContainer;//余额容器


    @Bind(R.id.setting_root)
    RelativeLayout mSetting;//设置

    /**
     * The inflated layout root, created on each onCreateView call.
     */
    private View rootView;

    @Bind(R.id.iv_message_hint)
    ImageView mMessageHint;

    @Bind(R.id.message_root)
    RelativeLayout mMessageRoot;

    @Bind(R.id.registration_root)
    RelativeLayout mRegistrationRoot;

    @Bind(R.id.order_root)
    RelativeLayout mOrderRoot;

    @Bind(R.id.pay_root)
    RelativeLayout mPayRoot;

    @Bind(R.id.add_card)
    ImageView mAddCard;

    @Bind(R.id.add_inscard)
    ImageView mAddInsCard;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters are not applied from the
        // container.
        rootView = View.inflate(mActivity, R.layout.fragment_tab_mine, null);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, because the listeners are set on the bound fields.
        bindClickListeners();
        return rootView;
    }




    /**
     * Sends clicks on the profile and entry views to this fragment's onClick. mAddCard,
     * mAddInsCard and mMessageHint get no listener here.
     */
    private void bindClickListeners() {
        mHeaderImage.setOnClickListener(this);
        mUsername.setOnClickListener(this);
        mMedicalCardContainer.setOnClickListener(this);
        mMedicareInsuranceCardContainer.setOnClickListener(this);
        mBalanceContainer.setOnClickListener(this);
        mHeaderImage.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mMessageRoot.setOnClickListener(this);
        mRegistrationRoot.setOnClickListener(this);
        mOrderRoot.setOnClickListener(this);
        mPayRoot.setOnClickListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fills the profile views from stored values. Called from onResume, so it runs after the views
     * are bound.
     */
    private void refreshInfo() {
        try {
            // The stored username is URL-decoded as UTF-8. Every Java platform supports UTF-8, so
            // the catch branch is not expected to run.
            mUsername.setText(URLDecoder.decode(SpUtil.getUsername(mActivity), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String cardNum = SpUtil.getNetString(mActivity, "m_insurance_cardnumber");
        // A null or "0" insurance card number counts as no card. The add icon is shown and the
        // number text is cleared.
        if (cardNum != null && !"0".equals(cardNum)) {
            mAddInsCard.setVisibility(View.GONE);
            mMedicareInsuranceCardNumber.setText(cardNum);
        } else {
            mAddInsCard.setVisibility(View.VISIBLE);
            mMedicareInsuranceCardNumber.setText("");

        }


        String str = SpUtil.getUserString(mActivity, "not_read_msg_number", null);
        // A null value hides the marker. Otherwise the stored text must be a decimal integer: "3"
        // shows the marker and "0" hides it.
        mMessageHint.setVisibility(str != null && Integer.parseInt(str) != 0 ? View.VISIBLE : View.GONE);


        String number = SpUtil.getUserString(mActivity, "patient_number", "0");
        // A patient number of "0", which is also the default, means no medical card. The add icon
        // is shown and the number is cleared.
        if (number.equals("0")) {
            mAddCard.setVisibility(View.VISIBLE);
            mMedicalCardNumber.setText("");

        } else {
            mAddCard.setVisibility(View.GONE);
            mMedicalCardNumber.setText(number);

        }

    }

    @Override
    public void onClick(View v) {

        // When no user is signed in, every click, whatever the view, opens the login screen with
        // request code 1. The result then comes back to this fragment.
        if (!SpUtil.isLoggedIn(getContext())) {
            //没有登录的话进入登录页面
            Intent intent = new Intent(mActivity, LoginActivity.class);
            startActivityForResult(intent, 1);
        } else {

            // The header image, username and balance views have no case here, so a click on them
            // while signed in does nothing.
            switch (v.getId()) {

                case R.id.medicalCard_container: {
                    String number = SpUtil.getUserString(mActivity, "patient_number", "0");
                    // With no card number, this opens the add-person screen with manager_tag 9;
                    // otherwise it opens card management.
                    if (number.equals("0")) {
                        Intent intent = new Intent(mActivity, AddMedicalPersonActivity.class);
                        intent.putExtra("manager_tag", 9);
                        mActivity.startActivity(intent);
                    } else {

                        Intent intent = new Intent(mActivity, MedicalCardManagerActivity.class);
                        mActivity.startActivity(intent);
                    }
                }
                break;

                case R.id.MedicareInsuranceCard_container: {

                    Intent intent = new Intent(mActivity, MedicareInsuranceCardActivity.class);
                    mActivity.startActivity(intent);
                }
                break;


                case R.id.registration_root: {

                    startActivity(new Intent(mActivity, MyRegistrationFormActivity.class));

                }
                break;

                case R.id.message_root: {

                    startActivity(new Intent(mActivity, MessagesActivity.class));
                }
                break;

                case R.id.order_root: {

                    startActivity(new Intent(mActivity, CollectionDoctorsActivity.class));

                }
                break;


                case R.id.pay_root: {

                    startActivity(new Intent(mActivity, UserPayRecordsActivity.class));
                }
                break;


                case R.id.setting_root:
                    Intent intent = new Intent(mActivity, SettingActivity.class);
                    // Request code 0 returns the settings result to this fragment's
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so this fragment no longer refers to the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each resume, so values changed while another screen was in front show when
        // the user returns.
        refreshInfo();
    }
}
