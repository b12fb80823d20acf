/*
 * Receives BLE scan results and parses each one with iBeaconClass.fromScanData. Results that parse
 * are added to the activity's scannedBeacons, and the list is re-sorted strongest signal first.
 */
package com.brinovan.cup.health.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.brinovan.cup.health.http.model.response.iBeaconClass;

import java.util.Collections;

class ShakeBeaconScanCallback implements BluetoothAdapter.LeScanCallback {
    final ShakeCheckActivity activity;
    ShakeBeaconScanCallback(ShakeCheckActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        iBeaconClass.iBeacon iBeacon = iBeaconClass.fromScanData(device, rssi, scanRecord);
        // A packet that does not parse gives null and is skipped. Sorting after each add keeps the
        // list in RSSI order.
        if (null != iBeacon) {
            this.activity.addScannedBeacon(iBeacon);
            Collections.sort(this.activity.scannedBeacons, new BeaconRssiComparator(this));
        }
    }

}
