/*
 * Checks shake-to-check-in in ShakeCheckActivity after a login through Screens. setUp enables
 * Bluetooth LE and an accelerometer, starts the activity and waits for the beacon list, two loaded
 * sounds and a running scan. Each test calls shake(), then beacon() for any advertisement that is
 * near, then afterShake() to let the window pass. The outcome is either ShakeResultActivity
 * started or the error dialog with its text. The fields signing and scannedBeacons are read
 * directly to check the state between steps.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.TimeUnit;

/**
 * Shake to check in: the accelerometer and the Bluetooth LE scan are Robolectric's shadows; the test
 * shakes the sensor and hands the scan callback the advertisements of nearby beacons.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeCheckInTest extends Screens {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShakeCheckActivity a;

    @Before
    public void setUp() {
        login("13800000001", "123456");
        // The feature and the sensor are installed before the activity starts, so it finds both
        // when it sets itself up.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The recorder exists before the activity starts, so the beacon list result it requests is
        // captured.
        TestSupport.Events events = new TestSupport.Events();
        a = start(ShakeCheckActivity.class, new Intent());
        assertEquals("getibeaconlist_success", events.await("getibeaconlist_").getEventKey());
        events.stop();
        // the beacon list is in, the sounds are loaded and the scan started on resume runs
        assertTrue(TestSupport.idleUntil(() -> a.soundMap.size() == 2 && a.scanning));
    }

    /** Two accelerometer samples far apart, each 80 ms after the one before (70 ms is the least). */
    private void shake() throws InterruptedException {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Thread.sleep moves the real clock, which idling the looper would not, so each sample
        // comes 80 ms after the one before by that clock.
        Thread.sleep(80);
        // The jump from 0 to 30 on every axis between the two samples makes up the shake.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[]{0, 0, 0}).build());
        Thread.sleep(80);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[]{30, 30, 30}).build());
    }

    /** An iBeacon advertisement of the seed's UUID with that major and minor, heard by the scan. */
    private void beacon(String address, int major, int minor, int rssi) {
        // The 30 bytes hold 9 header bytes at 0 to 8, the 16 UUID bytes at 9 to 24, major at 25
        // and 26, minor at 27 and 28, and one last byte at 29.
        byte[] r = new byte[30];
        byte[] head = {2, 1, 6, 0x1A, (byte) 0xFF, 0x4C, 0, 2, 0x15};
        System.arraycopy(head, 0, r, 0, head.length);
        String uuid = "FDA50693A4E24FB1AFCFC6EB07647825";
        for (int i = 0; i < 16; i++) {
            // Each pair of hex digits becomes one byte.
            r[9 + i] = (byte) Integer.parseInt(uuid.substring(2 * i, 2 * i + 2), 16);
        }
        // Major and minor go high byte first: 10001 is written as 39 then 17.
        r[25] = (byte) (major >> 8);
        r[26] = (byte) major;
        r[27] = (byte) (minor >> 8);
        r[28] = (byte) minor;
        r[29] = (byte) -59;
        BluetoothAdapter adapter = a.bluetoothAdapter;
        // Every LE scan callback registered on the adapter receives the record, as if the scan
        // heard it from that address at that signal strength.
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(adapter).getLeScanCallbacks()) {
            cb.onLeScan(adapter.getRemoteDevice(address), rssi, r);
        }
    }

    /** Lets the 2 s after the shake pass, then waits for the error dialog or the next screen. */
    private void afterShake() {
        // The 2 s after the shake pass on the looper clock, and the check-in is decided then.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(TestSupport.idleUntil(() -> a.mErrorDialog.isShowing() || shadowOf(a).peekNextStartedActivity() != null));
    }

    private String errorText() {
        return text(a.mErrorDialog.getWindow().getDecorView(), R.id.title);
    }

    @Test
    public void aShakeNearTheExamRoomsBeaconSignsTodaysExamIn() throws Exception {
        shake();
        // The shake puts the activity into signing, which must hold before beacons are handed in.
        assertTrue(a.signing);
        beacon("00:11:22:33:44:01", 10001, 1, -60);
        beacon("00:11:22:33:44:01", 10001, 1, -58);
        // A second, stronger advertisement from the same address adds no entry.
        assertEquals(1, a.scannedBeacons.size());
        afterShake();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShakeResultActivity.class.getName(), next.getComponent().getClassName());
        ShakeResultActivity r = start(ShakeResultActivity.class, next);
        // The result screen shows the queue number, patient, department and queue from the
        // check-in answer.
        assertEquals("1", r.mQueueNo.getText().toString());
        assertEquals("张三", r.mPatientName.getText().toString());
        assertEquals("放射科", r.mPerformDeptName.getText().toString());
        assertEquals("MRI检查", r.mQueueName.getText().toString());
    }

    @Test
    public void noBeaconOrAnUnknownOneIsSaidSoEvenAfterAMatch() throws Exception {
        shake();
        afterShake();
        assertEquals("附近没有搜索到设备，请您重新摇一摇", errorText());
        // Dismissing the dialog lets the next shake begin.
        a.mErrorDialog.findViewById(R.id.sure).performClick();

        shake();
        beacon("00:11:22:33:44:01", 10001, 1, -60);
        afterShake();
        assertEquals(ShakeResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // the matched beacon of the last shake is gone: only a weaker unknown one is near now
        shake();
        // An unknown major and minor at a weaker signal gives a different message from hearing
        // nothing: a beacon was heard but none matched.
        beacon("00:11:22:33:44:09", 20001, 7, -80);
        afterShake();
        assertEquals("在您的附近不支持摇一摇签到功能", errorText());
        // No screen is started for the failed check-in.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
