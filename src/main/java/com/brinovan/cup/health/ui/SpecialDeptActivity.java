/*
 * Entry page of the special clinic, with two rows: manual triage and expert appointment. onCreate
 * binds the views, wires both rows to onClick and immediately opens a guide dialog. The dialog
 * cannot be closed by the back key's cancel or by touching outside; it relies on its agree button
 * and key listener. onClick starts the activity for the row that was tapped.
 */
package com.brinovan.cup.health.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.utils.SpUtil;

public class SpecialDeptActivity extends BaseCustomBarActivity implements View.OnClickListener {

    @Bind(R.id.triage_root)
    RelativeLayout mTriageRoot;
    @Bind(R.id.select_doctor_root)
    RelativeLayout mSelectDoctorRoot;

    Dialog guideDialog;

    private void bindClickListeners(){
        mTriageRoot.setOnClickListener(this);
        mSelectDoctorRoot.setOnClickListener(this);
    }

    /**
     * A new Dialog is built on every call and kept in guideDialog. The width is changed after
     * setContentView, and the window attributes are written back before show.
     */
    public void showGuideDialog() {

        View view = View.inflate(getApplicationContext(), R.layout.pop_special_guide, null);
        guideDialog = new Dialog(SpecialDeptActivity.this, R.style.dialog);
        guideDialog.setContentView(view);
        view.findViewById(R.id.agree).setOnClickListener(new SpecialDeptCloseListener(this));
        guideDialog.setCancelable(false);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.setOnKeyListener(new SpecialDeptKeyListener(this));

        //重设Dialog的宽度
        Window window = guideDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //获取手机的宽
        double width = getResources().getDisplayMetrics().widthPixels * 0.93;
        params.width = (int) width;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        guideDialog.show();
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {

            case R.id.triage_root:// 人工导诊
                intent = new Intent(this, ChatActivity.class);
                startActivity(intent);
                break;
            case R.id.select_doctor_root:// 专家预约
                // Only the expert row writes "special_tag" as true before opening
                // SelectDoctorActivity. The triage row leaves that preference unchanged.
                SpUtil.putBooleanPref(this, "special_tag", true);
                intent = new Intent(this, SelectDoctorActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_dept);
        ButterKnife.bind(this);

        setNavBarTitle("特需门诊");
        bindClickListeners();
        showGuideDialog();
    }
}
