/*
 * Shake-to-check-in screen. onCreate checks Bluetooth LE support and turns Bluetooth on, then
 * prepares the vibrator, a sound pool, a ShakeDetector with its listener, the list of known
 * beacons and the shake animation. setScanning starts or stops an LE scan limited to
 * SCAN_DURATION_MS. addScannedBeacon collects beacons into scannedBeacons, one per address, and
 * checkNearestBeacon matches the first one against the known list before requesting the order tied
 * to that beacon id. Network results come back as EventBus events handled on the main thread: an
 * order found leads to signOrder, and a signed result opens ShakeResultActivity. The
 * package-visible fields (signing, scanning, scannedBeacons) hold state that the helper objects
 * built with this activity can reach.
 */
package com.brinovan.cup.health.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.IBOrders;
import com.brinovan.cup.health.http.model.response.IBeacons;
import com.brinovan.cup.health.http.model.response.SignSuccess;
import com.brinovan.cup.health.http.model.response.iBeaconClass;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;
import com.brinovan.cup.health.ui.adapter.ShakeDetector;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class ShakeCheckActivity extends BaseCustomBarActivity {
    @Bind(R.id.shake_phone)
    ImageView mShakePhone;

    @Bind(R.id.loading)
    LinearLayout mLoading;
    /**
     * Set to false by every final outcome handled in this class: the three failure branches of
     * checkNearestBeacon and each order or sign result except an order that goes on to signOrder.
     */
    boolean signing;

    /**
     * Created in onCreate on the main thread without an explicit looper, so posted runnables run
     * on the main thread.
     */
    Handler mHandler;
    boolean scanning;

    /**
     * After setScanning(true), a ShakeStopScanRunnable is posted on mHandler to run this many
     * milliseconds later, 3 seconds.
     */
    private static final long SCAN_DURATION_MS = 3000;

    BluetoothAdapter bluetoothAdapter;

    private RotateAnimation shakeAnimation;
    Vibrator vibrator;

    SoundPool soundPool;
    /**
     * Only key 1 is looked up here; its value is the SoundPool sound id passed to play on every
     * sign outcome.
     */
    HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    /**
     * Null until it is read from the cache or delivered by getibeaconlist_success.
     * checkNearestBeacon treats null as an empty list, so no beacon matches.
     */
    private List<IBeacons.DataEntity> beaconList;

    BluetoothAdapter.LeScanCallback leScanCallback = new ShakeBeaconScanCallback(this);

    ShakeDetector adapter;

    /**
     * Counts retries of the beacon-list request; it starts at 0 and is never reset, so each
     * activity instance retries at most once.
     */
    private int count;

    /**
     * Holds the id of the known beacon matched by checkNearestBeacon; flag marks that a match was
     * found in the current check.
     */
    private String iBeaconId;
    private boolean flag;

    /**
     * A cached JSON string under getibeaconlist_cache is parsed directly, and no request is made
     * in that case. Otherwise a request is started whose result comes back through
     * onEventMainThread as one of the getibeaconlist events.
     */
    private void loadBeaconList() {
        String json = SpUtil.getNetString(this, "getibeaconlist_cache");
        if (json != null) {
            IBeacons result = JsonUtil.fromJson(json, IBeacons.class);
            List<IBeacons.DataEntity> data = result.getData();
            beaconList = data;
        } else {
            DeviceScheduleNetUtil.getIBeaconList();
        }
    }

    private void initVibratorAndAdapter() {
        vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        initSound();

        adapter = new ShakeDetector(this);
        adapter.setListener(new ShakeCheckListener(this));
    }

    private void initSound() {
        soundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        new ShakeSoundLoader(this).start();
    }

    private void initAnimation() {
        // The view swings from -30 to +30 degrees about its own centre, 150 ms per pass. Six
        // repeats plus the first run give seven passes, and REVERSE alternates the direction,
        // about 1050 ms in total.
        shakeAnimation = new RotateAnimation(-30f, 30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnimation.setDuration(150);
        shakeAnimation.setRepeatCount(6);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
    }

    final void startShakeAnimation() {
        mShakePhone.startAnimation(shakeAnimation);
    }

    private void stopShakeAnimation() {
        mShakePhone.clearAnimation();
    }


    private void checkBluetoothSupport() {
        // The LE scan calls used by setScanning, startLeScan and stopLeScan, exist only from API
        // level 18.
        if (Build.VERSION.SDK_INT < 18) {
            Toast.makeText(this, "您的手机系统版本不支持该功能", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "设备不支持该功能", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Initializes a Bluetooth adapter. For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // setScanning relies on this field, so scanning needs this method to have reached this
        // point and found an adapter.
        bluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported on the device.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "您的设备没有找到蓝牙，不支持该功能", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 蓝牙未开启时打开蓝牙
        if (!bluetoothAdapter.isEnabled()) {
            // enable() turns Bluetooth on without asking the user; onDestroy turns it off again if
            // it is still on.
            bluetoothAdapter.enable();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_check);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setNavBarTitle("摇一摇检查报到");

        mHandler = new Handler();

        // Must run before any scan, because setScanning uses the bluetoothAdapter field assigned
        // here.
        checkBluetoothSupport();

        // 获取震动器和对象
        initVibratorAndAdapter();
        // 加载寄存器列表， 仅加载一次
        loadBeaconList();
        // 初始化震动动画，只初始化一次
        initAnimation();
    }

    /**
     * Only scannedBeacons.get(0) is tested, which is the first address added since a repeat
     * sighting keeps its slot. A match needs both major and minor to agree with an entry in
     * beaconList.
     */
    final void checkNearestBeacon() {
        if (scannedBeacons.size() != 0) {
            iBeaconClass.iBeacon beacon = scannedBeacons.get(0);
            if (beacon != null) {
                for (IBeacons.DataEntity bean : beaconList != null ? beaconList : new ArrayList<IBeacons.DataEntity>()) {
                    // Both sides are compared as strings. For example, a scanned beacon with major
                    // 10001 and minor 5 matches an entry whose getMajorId() is "10001" and whose
                    // getMinorId() prints as 5.
                    if (("" + beacon.minor).equals("" + bean.getMinorId()) && ("" + beacon.major).equals(bean.getMajorId())) {
                        iBeaconId = bean.getId();
                        flag = true;
                        break;
                    }
                }

                // 可以签到
                if (flag) {
                    // Reset, so that a later shake near no known beacon does not sign here again.
                    flag = false;
                    // 根据iBeaconId查询预约数据
                    DeviceScheduleNetUtil.getOrderByIBeaconId(iBeaconId);
                } else {
                    // Each of the three failure branches shows an error, hides mLoading and clears
                    // signing. Unlike the network failure events, they play no sound and leave the
                    // animation running.
                    mErrorDialog.show();
                    mErrorDialog.setContent("在您的附近不支持摇一摇签到功能");
                    mLoading.setVisibility(View.GONE);
                    signing = false;
                }
            } else {
                mErrorDialog.show();
                mErrorDialog.setContent("在您的附近不支持摇一摇签到功能");
                mLoading.setVisibility(View.GONE);
                signing = false;
            }
        } else {
            mErrorDialog.show();
            mErrorDialog.setContent("附近没有搜索到设备，请您重新摇一摇");
            mLoading.setVisibility(View.GONE);
            signing = false;
        }
    }

    /**
     * Holds at most one entry per bluetoothAddress, in order of first sighting; see
     * addScannedBeacon.
     */
    ArrayList<iBeaconClass.iBeacon> scannedBeacons = new ArrayList<iBeaconClass.iBeacon>();

    /**
     * A null result is only logged and not stored. A beacon seen again replaces its earlier entry.
     */
    final void addScannedBeacon(iBeaconClass.iBeacon ibeacon) {
        if (ibeacon != null) {
            // Example: with [A, B, C] and a new reading B2 for B's address at i = 1, add(2) gives
            // [A, B, B2, C] and remove(1) gives [A, B2, C], so B2 takes B's slot.
            for (int i = 0; i < scannedBeacons.size(); i++) {
                String address = scannedBeacons.get(i).bluetoothAddress;
                if (address.equals(ibeacon.bluetoothAddress)) {
                    // 在原来的Beacon信息之后插入新的Beacon信息
                    scannedBeacons.add(i + 1, ibeacon);
                    // 删除原来的Beacon信息
                    scannedBeacons.remove(i);
                    return;
                }
            }
            scannedBeacons.add(ibeacon);
        } else {
            Log.d("DeviceScanActivity ", "device==null ");
        }
    }

    final void setScanning(boolean start) {
        if (start) {
            // The stop runnable is posted before the scan starts. Each call with true posts
            // another one, and calling with false does not remove runnables already queued.
            mHandler.postDelayed(new ShakeStopScanRunnable(this), SCAN_DURATION_MS);
            scanning = true;
            bluetoothAdapter.startLeScan(leScanCallback);
        } else {
            scanning = false;
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * Bluetooth is turned off whenever it is on at teardown, whatever its state was on entry. The
     * EventBus registration from onCreate is removed, the detector is stopped and any vibration is
     * cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.disable();
        }

        EventBus.getDefault().unregister(this);

        if (adapter != null) {
            this.adapter.stop();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

    }

    /**
     * With this EventBus, methods named onEventMainThread receive posted BaseEvent objects on the
     * main thread. Keys that are not listed here are ignored.
     */
    public void onEventMainThread(BaseEvent eventData) {
        String key = eventData.getEventKey();
        if ("getibeaconlist_success".equals(key)) {
            mDialog.dismiss();

            IBeacons beacons = JsonUtil.fromJson(eventData.getEventData().toString(), IBeacons.class);
            List<IBeacons.DataEntity> data = beacons.getData();
            beaconList = data;

        } else

        if ("getibeaconlist_false".equals(key) || "getibeaconlist_fail".equals(key)) {
            // With count starting at 0, the first failure retries once. A second failure only
            // dismisses the dialog and leaves beaconList unchanged.
            if (count < 1) {
                DeviceScheduleNetUtil.getIBeaconList();
                count++;
            } else {
                mDialog.dismiss();
            }

        } else if ("get_order_ibeacon_success".equals(key)) {
            IBOrders iborders = JsonUtil.fromJson(eventData.getEventData().toString(), IBOrders.class);
            List<IBOrders.DataEntity> data = iborders.getData();
            // Only the first order is used, and its own iBeaconId and icCard from the response are
            // what signOrder receives. An empty list is treated as no booked order.
            if (data.size() != 0) {
                IBOrders.DataEntity bean = data.get(0);
                String iBeaconId = bean.getIBeaconId();
                String icCard = bean.getIcCard();
                DeviceScheduleNetUtil.signOrder(iBeaconId, icCard);
            } else {
                soundPool.play(soundMap.get(1), 1, 1, 0, 0, 1);
                mLoading.setVisibility(View.GONE);
                stopShakeAnimation();
                signing = false;
                mErrorDialog.show();
                mErrorDialog.setContent("未找到已预约的检查单。如果您已预约今日的检查单，请前往护士站报到。");
            }
        } else if ("get_order_ibeacon_false".equals(key)) {
            // For the false results, the event data is shown to the user as is; the fail results
            // show fixed retry text instead.
            soundPool.play(soundMap.get(1), 1, 1, 0, 0, 1);
            mLoading.setVisibility(View.GONE);
            stopShakeAnimation();
            signing = false;
            mErrorDialog.show();
            mErrorDialog.setContent(eventData.getEventData().toString());
        } else if ("get_order_ibeacon_fail".equals(key)) {
            soundPool.play(soundMap.get(1), 1, 1, 0, 0, 1);
            mLoading.setVisibility(View.GONE);
            stopShakeAnimation();
            signing = false;
            mErrorDialog.show();
            mErrorDialog.setContent("加载失败，请重试");
        } else if ("signorder_success".equals(key)) {
            soundPool.play(soundMap.get(1), 1, 1, 0, 0, 1);
            mLoading.setVisibility(View.GONE);
            stopShakeAnimation();
            signing = false;

            SignSuccess signSuccess = JsonUtil.fromJson(eventData.getEventData().toString(), SignSuccess.class);
            Intent intent = new Intent(this, ShakeResultActivity.class);
            Bundle bundle = new Bundle();
            // The parsed SignSuccess travels to ShakeResultActivity as a Parcelable under
            // parcelable_key.
            bundle.putParcelable("parcelable_key", signSuccess);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if ("signorder_false".equals(key)) {
            soundPool.play(soundMap.get(1), 1, 1, 0, 0, 1);
            mLoading.setVisibility(View.GONE);
            stopShakeAnimation();
            signing = false;
            mErrorDialog.show();
            mErrorDialog.setContent(eventData.getEventData().toString());
        } else if ("signorder_fail".equals(key)) {
            soundPool.play(soundMap.get(1), 1, 1, 0, 0, 1);
            mLoading.setVisibility(View.GONE);
            stopShakeAnimation();
            signing = false;
            mErrorDialog.show();
            mErrorDialog.setContent("预约签到失败，请重试");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any running LE scan when the screen leaves the foreground; a stop runnable already
        // posted can still run later.
        setScanning(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Timer is created on each resume, and it runs ShakeResetTask once after 1000 ms on
        // the timer's own background thread, not the main thread.
        Timer timer = new Timer();
        timer.schedule(new ShakeResetTask(this), 1000);
    }

    public void vibrate() {
        long[] pattern = {
                500,// 停500ms
                200,// 震动200ms
                500,// 再停500ms
                200 // 再震200ms
        };
        // The first value is the delay before vibrating and the values then alternate off and on,
        // so this is 500 off, 200 on, 500 off, 200 on, 1400 ms in all. A repeat index of -1 plays
        // the pattern once.
        vibrator.vibrate(pattern, -1);
    }

}
