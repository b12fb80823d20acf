/*
 * Orders scanned beacons by signal strength, strongest first, for the sort done after each scan
 * result.
 */
package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.http.model.response.iBeaconClass.iBeacon;

import java.util.Comparator;

class BeaconRssiComparator implements Comparator {
    final ShakeBeaconScanCallback adapter;
    BeaconRssiComparator(ShakeBeaconScanCallback adapter){
        this.adapter=adapter;
    }
    /**
     * Subtracting first from second puts higher RSSI first: for -50 and -70, -70 - (-50) = -20, so
     * -50 sorts ahead.
     */
    public int compareRssi(iBeacon first, iBeacon second) {
        return second.rssi - first.rssi;
    }
    @Override
    public int compare(Object o1, Object o2) {
        return compareRssi((iBeacon) o1, (iBeacon) o2);
    }

}
