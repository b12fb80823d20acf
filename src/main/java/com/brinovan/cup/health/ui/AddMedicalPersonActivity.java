/*
 * Collects what is needed to register a patient. Area, hospital and user type are each picked on
 * AddMedicalPersonSelect through startActivityForResult and come back through onActivityResult,
 * while name and card number are typed in. commit checks that all five are filled and passes
 * hospital id, card number, type key and name to PatientNetUtil.savePatients. The outcome returns
 * as BaseEvent objects handled in onEventMainThread, which is why the activity registers with
 * EventBus in onCreate and unregisters in onDestroy. When launched with an add_for_pay extra, area
 * and hospital are prefilled from stored order data and their rows ignore taps.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.SavePatient;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SoftInputUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;

/**
 * 添加就诊人Activity
 */
public class AddMedicalPersonActivity extends BaseCustomBarActivity implements View.OnClickListener {


    @Bind(R.id.tv_areaName)
    TextView mAreaName;
    @Bind(R.id.rl_area_root)
    RelativeLayout mAreaRoot;
    @Bind(R.id.tv_hospitalName)
    TextView mHospitalName;
    @Bind(R.id.rl_hospital_root)
    RelativeLayout mHospitalRoot;
    @Bind(R.id.tv_personType)
    TextView medicalPersonType;
    @Bind(R.id.rl_type_root)
    RelativeLayout mTypeRoot;
    @Bind(R.id.personName)
    EditText mPersonName;
    @Bind(R.id.medicalCardNo)
    EditText mMedicalCardNo;
    @Bind(R.id.btn_commit)
    Button mCommit;
    @Bind(R.id.call)
    RelativeLayout mCall;
    @Bind(R.id.call_1)
    TextView mCall1;
    @Bind(R.id.call_2)
    TextView mCall2;

    /**
     * Stays 0 until an area is picked, and onClick relies on that 0 to refuse opening the hospital
     * list.
     */
    private int cityId;
    /**
     * Set to -1 whenever a new area is picked, so a hospital chosen under a previous area is not
     * sent.
     */
    private int hospitalId;
    /**
     * Key of the chosen user type, returned by the picker next to the displayed label; commit
     * sends this key, not the label.
     */
    private String personType;
    /**
     * True when the intent carries add_for_pay with any value other than the -1 default, including
     * 0.
     */
    boolean addForPay;
    /**
     * Holds the response parsed from a save_patient_success event.
     */
    SavePatient savedPatient;
    int managerTag;

    /**
     * Must run after ButterKnife.bind because it dereferences the bound views. Every clickable row
     * shares onClick, which dispatches on the view id.
     */
    private void initListeners() {
        mAreaRoot.setOnClickListener(this);
        mHospitalRoot.setOnClickListener(this);
        mTypeRoot.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mCall1.setOnClickListener(this);
        mCall2.setOnClickListener(this);
        // The card-number field's keyboard action goes to a separate listener class that receives
        // this activity.
        mMedicalCardNo.setOnEditorActionListener(new MedicalCardSubmitListener(this));

        // The call row is shown only when the special_tag flag is set in preferences; otherwise it
        // takes no space in the layout.
        if (SpUtil.getFlag(this, "special_tag")) {
            mCall.setVisibility(View.VISIBLE);
        } else {
            mCall.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the progress dialog first, then checks the displayed texts in screen order: area,
     * hospital, user type, name, card number. The first one that is empty after trimming dismisses
     * the progress dialog and puts its message in the error dialog, so only one error appears per
     * tap. For example, a name of two spaces passes the first three checks and stops at the name
     * check.
     */
    private void commit() {
        String name = mPersonName.getText().toString();
        String cardNo = mMedicalCardNo.getText().toString();

        String areaName = mAreaName.getText().toString();
        String hospitalName = mHospitalName.getText().toString();

        String personTypeName = medicalPersonType.getText().toString();
        mDialog.show();
        mDialog.setMessage("就诊人添加中");
        if (TextUtils.isEmpty(areaName.trim())) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("请先选择地区");
        } else if (TextUtils.isEmpty(hospitalName.trim())) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("请先选择医院");
        } else if (TextUtils.isEmpty(personTypeName.trim())) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("请先选择使用人");
        } else if (TextUtils.isEmpty(name.trim())) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("姓名不能为空");
        } else if (TextUtils.isEmpty(cardNo.trim())) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent("诊疗卡号不能为空");
        } else {

            // Name and card number are sent as typed, without trimming, because trimming is used
            // only in the emptiness tests. The progress dialog stays open until onEventMainThread
            // receives a result event.
            PatientNetUtil.savePatients(hospitalId, cardNo, personType, name);
        }
    }

    /**
     * Every request uses requestCode 0, so the picker reports which list was used through
     * resultCode: 1 area, 2 hospital, 3 user type. The display label always arrives under
     * add_medical_person_key. A null data, as when the picker is left with back, leaves every
     * field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String data_temp = data.getStringExtra("add_medical_person_key");
            if (resultCode == 1) {
                mAreaName.setText(data_temp);
                cityId = data.getIntExtra("cityId", 0);
                // Picking an area always clears the hospital, even when the same area is picked
                // again, because hospital lists are per city.
                if (mHospitalName != null) {
                    mHospitalName.setText("");
                    hospitalId = -1;
                }
            } else if (resultCode == 2) {
                mHospitalName.setText(data_temp);
                hospitalId = data.getIntExtra("hospitalId", 0);

            } else if (resultCode == 3) {
                medicalPersonType.setText(data_temp);
                personType = data.getStringExtra("medicalPersonType");
            }
        }

    }

    /**
     * Builds one Intent to AddMedicalPersonSelect and tells it which list to show through the
     * addType extra. The area and hospital rows do nothing while addForPay is set.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Intent intent = new Intent(AddMedicalPersonActivity.this, AddMedicalPersonSelect.class);
        switch (viewId) {
            case R.id.rl_area_root:
                if (!addForPay) {
                    intent.putExtra("addType", 1);
                    startActivityForResult(intent, 0);
                }

                break;
            case R.id.rl_hospital_root:
                if (!addForPay) {

                    // In addForPay mode cityId is never set, but this check is not reached there
                    // because of the enclosing test.
                    if (cityId == 0) {
                        Toast.makeText(AddMedicalPersonActivity.this, "请先选择地区", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    intent.putExtra("addType", 2);
                    intent.putExtra("cityId", cityId);
                    startActivityForResult(intent, 0);

                }

                break;

            case R.id.rl_type_root:
                intent.putExtra("addType", 3);
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_commit:
                commit();
                break;

            case R.id.call_1:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000001"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.call_2:
                Intent intent_2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000002"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent_2);
                break;

        }


    }

    /**
     * Order matters here. The layout must be set and bound before the prefill and listener code
     * reads the views, and the EventBus registration must exist before commit can trigger any
     * result event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_medicalperson);
        ButterKnife.bind(this);
        setNavBarTitle("添加就诊人");
        EventBus.getDefault().register(this);
        addForPay = getIntent().getIntExtra("add_for_pay", -1) != -1;
        managerTag = getIntent().getIntExtra("manager_tag", -1);
        if (addForPay) {
            String hospitalName = SpUtil.getOrderString(this, "hospitalName");
            String cityName = SpUtil.getOrderString(this, "city_name");
            // A stored city name takes priority. Otherwise the area label is inferred from the
            // hospital name; for example, a name containing 珠海 shows 珠海市, and any unmatched name
            // falls back to 广州市.
            if (!TextUtils.isEmpty(cityName)) {
                mAreaName.setText(cityName);
            } else {
                if (hospitalName.contains("马鞍")) {
                    mAreaName.setText("马鞍山市");
                } else if (hospitalName.contains("珠海")) {
                    mAreaName.setText("珠海市");
                } else {
                    mAreaName.setText("广州市");
                }
            }
            // The hospital id comes from the stored order data as a string and is parsed here;
            // cityId stays 0 in this mode.
            hospitalId = Integer.parseInt(SpUtil.getOrderString(this, "hospitalid"));
            mHospitalName.setText(hospitalName);
        }
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted BaseEvent, so the dialogs can be
     * updated directly. save_patient_false shows the text carried in the event data, while
     * save_patient_fail shows the generic data_error string.
     */
    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        // Save success only stores the parsed response and keeps the progress dialog showing.
        if ("save_patient_success".equals(eventKey)) {
            savedPatient = JsonUtil.fromJson(event.getEventData().toString(), SavePatient.class);
        } else if ("save_patient_false".equals(event.getEventKey())) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(event.getEventData().toString());
        } else if ("save_patient_fail".equals(event.getEventKey())) {
            mDialog.dismiss();
            mErrorDialog.show();
            mErrorDialog.setContent(getString(R.string.data_error));
        } else if ("get_patient_success".equals(eventKey)) {
            // The screen closes only on this event: AddMedicalPersonFinishTask runs 300 ms later
            // with an empty result intent, and the success message stays visible until then.
            mDialog.setMessage("添加成功");
            Intent intent = new Intent();
            new Timer().schedule(new AddMedicalPersonFinishTask(this, intent), 300);
        }
    }

    /**
     * Hides the keyboard for both text fields whenever the screen leaves the foreground, including
     * when a picker opens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SoftInputUtil.hideKeyboard(mPersonName,this);
        SoftInputUtil.hideKeyboard(mMedicalCardNo,this);
    }
}
