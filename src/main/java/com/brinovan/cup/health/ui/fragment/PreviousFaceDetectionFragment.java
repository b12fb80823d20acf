/*
 * Shows a consent screen before face recognition. The caller builds it with newInstance, which
 * stores the hospital and user names as arguments; onCreate reads them back and bindData puts them
 * into the header and tip texts. The agreement flag is the one piece of state that the checkbox,
 * the protocol row and the next button share, and updateAgreementState keeps the flag, the
 * checkbox and the button style in step. Pressing next while agreed asks for the camera permission
 * through AndPermission, whose result reaches the annotated yes and no methods. A grant hands
 * control to the host activity to open the detection screen, while a permanent denial offers the
 * system settings page, after which onActivityResult asks again.
 */
package com.brinovan.cup.health.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.shadowhelper.ShadowConfig;
import com.brinovan.cup.health.shadowhelper.ShadowHelper;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.BaseFragment;
import com.brinovan.cup.health.utils.DensityUtil;
import com.brinovan.cup.health.utils.LogUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * 人脸识别预处理页面
 */

public class PreviousFaceDetectionFragment extends BaseFragment {

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 102;

    /**
     * Host activity, cast in onCreate; a host of any other type throws ClassCastException there.
     * It opens the next screens and owns the rationale dialog.
     */
    private WebActivity activity;

    // 控件
    private TextView cancelView;
    private TextView hospitalView;
    private TextView tipView;
    private TextView nextView;
    private TextView protocolView;
    private CheckBox agreeCheckBox;
    private LinearLayout protocolLayout;

    // 数据
    private String hospitalName;
    private String userName;

    /**
     * Starts false, so the button first appears in its not-agreed style and next does nothing
     * until the user agrees.
     */
    private boolean agreed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (WebActivity) getActivity();

        // 读取传过来的数据
        Bundle bundle = getArguments();
        // Without arguments both names stay null; bindData then shows an empty hospital text, and
        // String.format puts the word "null" into the tip.
        if (bundle != null) {
            hospitalName = bundle.getString("hospitalName");
            userName = bundle.getString("userName");
        }

    }

    /**
     * Use this instead of the constructor: arguments set here survive fragment re-creation, unlike
     * plain fields, and onCreate reads them back under the same two keys.
     */
    public static PreviousFaceDetectionFragment newInstance(String hospitalName, String userName) {
        PreviousFaceDetectionFragment instance = new PreviousFaceDetectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hospitalName", hospitalName);
        bundle.putString("userName", userName);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_previous_face_detection, container, false);

        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
        tipView = (TextView) view.findViewById(R.id.tv_tip);
        nextView = (TextView) view.findViewById(R.id.tv_next);
        protocolView = (TextView) view.findViewById(R.id.tv_checkProtocol);
        agreeCheckBox = (CheckBox) view.findViewById(R.id.cb_agree);
        protocolLayout = (LinearLayout) view.findViewById(R.id.ll_Protocol);

        // Applies the initial style before initListeners runs, so no checkbox callback fires here.
        updateAgreementState(agreed);

        return view;
    }

    @Override
    public void initListeners() {
        cancelView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        protocolView.setOnClickListener(this);
        protocolLayout.setOnClickListener(this);
        // Ticking the box directly also goes through updateAgreementState, so the flag and the
        // button style follow the checkbox.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAgreementState(isChecked);
            }
        });
    }

    @Override
    public void bindData() {
        hospitalView.setText(hospitalName);
        tipView.setText(String.format("人脸识别验证你的身份信息，请确保你是 %s 本人操作", userName));
    }

    @Override
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                removeFragment();
                break;
            case R.id.tv_next:
                // When not agreed the click is ignored. Otherwise callback(this) makes
                // AndPermission deliver the outcome to this fragment's annotated methods.
                if (agreed) {
                    // 申请相机权限
                    AndPermission.with(this)
                            .requestCode(CAMERA_PERMISSION_REQUEST_CODE)
                            .permission(Manifest.permission.CAMERA)
                            .rationale(rationaleListener)
                            .callback(this)
                            .start();
                }
                break;
            case R.id.tv_checkProtocol:
                // The agreement text is opened by the host activity; the agreement flag is not
                // changed.
                activity.openFaceDetectionProtocolFragment();
                break;
            case R.id.ll_Protocol:
                // Toggling via the row: setChecked inside updateAgreementState changes the
                // checkbox, and its listener calls updateAgreementState again with the same value.
                // In that second call setChecked finds no change, so CompoundButton fires no
                // further callback and the chain stops after two passes.
                updateAgreementState(!agreed);
                break;
        }
    }

    /**
     * This screen shows no note dialogs, so both dialog callbacks are empty.
     */
    @Override
    protected void onPositiveClick(int code) {

    }

    @Override
    protected void onNegativeClick(int code) {

    }


    /**
     * Sole writer of agreed. Both branches give the next button the same 30dp corners and a 5dp
     * downward shadow, converted to pixels. Only the fill differs: a two-color gradient when
     * agreed and a single solid color otherwise, each with its own shadow color.
     */
    private void updateAgreementState(boolean isChecked) {
        agreed = isChecked;
        agreeCheckBox.setChecked(agreed);

        if (agreed) {
            ShadowConfig.Builder builder = new ShadowConfig.Builder()
                    .setShadowColor(Color.parseColor("#55dde2fe"))
                    .setGradientColors(new int[]{0xFF758DFB, 0xFF518AFF})
                    .setCornerRadius(DensityUtil.dip2px(30))
                    .setShadowDx(0)
                    .setShadowDy(DensityUtil.dip2px(5));
            ShadowHelper.apply(nextView, builder);
        } else {
            ShadowConfig.Builder builder = new ShadowConfig.Builder()
                    .setShadowColor(Color.parseColor("#55999999"))
                    .setColor(Color.parseColor("#989cab"))
                    .setCornerRadius(DensityUtil.dip2px(30))
                    .setShadowDx(0)
                    .setShadowDy(DensityUtil.dip2px(5));
            ShadowHelper.apply(nextView, builder);
        }
    }

    // 获取相机权限后
    @PermissionYes(CAMERA_PERMISSION_REQUEST_CODE)
    private void getCamera_FacePermissionYes(List<String> grantPermissions) {
        LogUtils.e("PreviousFaceDetectionFragment", "申请相机权限成功");
        // Granted: control passes to the host activity to open the face detection screen.
        activity.openFaceDetectionFragment();
    }

    // 获取权限失败后
    @PermissionNo(CAMERA_PERMISSION_REQUEST_CODE)
    private void getCamera_FacePermissionNo(List<String> deniedPermissions) {
        LogUtils.e("PreviousFaceDetectionFragment", "申请相机权限失败");
        // After a permanent denial a new request cannot show the system prompt, so the settings
        // page is offered instead. Its request code 11002 must match the check in
        // onActivityResult.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 11002)
                    .setTitle("获取权限提示")
                    .setMessage("相机权限被拒绝，无法进行人脸识别")
                    .setPositiveButton("去设置")
                    .show();
        } else {
            // 请求权限
            String[] pemissions = new String[deniedPermissions.size()];
            // Otherwise the denied permissions are requested again with the same rationale and
            // callback, so each ordinary denial brings the prompt back.
            AndPermission.with(activity)
                    .requestCode(CAMERA_PERMISSION_REQUEST_CODE)
                    .permission(deniedPermissions.toArray(pemissions))
                    .rationale(rationaleListener)
                    .callback(this)
                    .start();
        }
    }

    /**
     * AndPermission shows this when an explanation is due before asking again; the request
     * continues only if the positive button calls rationale.resume().
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AlertDialog.newBuilder(activity)
                    .setTitle("获取权限提示")
                    .setMessage("相机权限被拒绝，无法进行人脸识别")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // The negative button only closes the dialog; the pending rationale is
                        // neither resumed nor cancelled here.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Return from the settings page opened with code 11002: the camera permission goes through
        // the same request again, and its result reaches the annotated handlers.
        if (requestCode == 11002) {
            // 用户设置权限重新进入App时调用
            AndPermission.with(this)
                    .requestCode(CAMERA_PERMISSION_REQUEST_CODE)
                    .permission(Manifest.permission.CAMERA)
                    .rationale(rationaleListener)
                    .callback(this)
                    .start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
