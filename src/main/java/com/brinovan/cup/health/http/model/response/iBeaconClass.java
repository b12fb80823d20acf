/*
 * Parses raw Bluetooth LE advertisement bytes into an iBeacon record. fromScanData searches
 * offsets 2 to 5 for a two-byte prefix, then reads the UUID, major, minor and transmit power at
 * fixed distances from the match. bytesToHexString formats the UUID bytes. Two other four-byte
 * patterns yield a placeholder record instead, and when nothing matches the method returns null.
 */
package com.brinovan.cup.health.http.model.response;

import android.bluetooth.BluetoothDevice;

public class iBeaconClass {
    /**
     * Record with public mutable fields and no accessors. Unset ints stay 0 and unset strings stay
     * null.
     */
    public static class iBeacon {
        public String bluetoothAddress;
        public int major;
        public int minor;
        public String name;
        public String proximityUuid;
        public int rssi;
        public int txPower;

        public iBeacon() {
        }
    }

    /**
     * Returns null for a null or empty array, and otherwise two lowercase hex digits per byte. For
     * example, 0x0A masks to 10 and prints as a, which the padding turns into 0a; -1 masks to 255
     * and prints as ff.
     */
    private static String bytesToHexString(byte[] bytes) {
        String str = null;
        StringBuilder builder = new StringBuilder("");
        if (bytes != null) {
            if (bytes.length <= 0) {
                return str;
            }
            for (int i = 0; i < bytes.length; i++) {
                int j = 0xFF & bytes[i];
                String hex = Integer.toHexString(j);
                if (hex.length() < 2)
                    builder.append(0);
                builder.append(hex);
            }
            str = builder.toString();
        }
        return str;
    }

    /**
     * scanData must hold at least 9 bytes for the search loop, and at least i + 25 bytes once the
     * prefix matches at offset i; otherwise an ArrayIndexOutOfBoundsException is thrown.
     */
    public static iBeacon fromScanData(BluetoothDevice device, int rssi, byte[] scanData) {
        boolean found = false;
        int i = 2;
        // look for the iBeacon prefix (0x02 0x15) at offsets 2..5
        for (; i <= 5; i++) {
            if ((0xFF & scanData[(i + 2)]) == 2 && (0xFF & scanData[(i + 3)]) == 21) {
                found = true;
                break;
            }
            // At each offset the prefix test runs first, so a prefix found at an offset wins over
            // these patterns. The placeholder records set only major, minor, proximityUuid and
            // txPower, leaving rssi at 0 and name and bluetoothAddress null.
            if ((0xFF & scanData[i]) == 45 && (0xFF & scanData[(i + 1)]) == 36 && (0xFF & scanData[(i + 2)]) == 191 && (0xFF & scanData[(i + 3)]) == 22) {
                iBeacon beacon = new iBeacon();
                beacon.major = 0;
                beacon.minor = 0;
                beacon.proximityUuid = "00000000-0000-0000-0000-000000000000";
                beacon.txPower = -55;
                return beacon;
            }
            if ((0xFF & scanData[i]) == 173 && (0xFF & scanData[(i + 1)]) == 119 && (0xFF & scanData[(i + 2)]) == 0 && (0xFF & scanData[(i + 3)]) == 198) {
                iBeacon beacon = new iBeacon();
                beacon.major = 0;
                beacon.minor = 0;
                beacon.proximityUuid = "00000000-0000-0000-0000-000000000000";
                beacon.txPower = -55;
                return beacon;
            }
        }
        // found is false only when all four offsets fail, which leaves i at 6.
        if (!found) {
            return null;
        }
        iBeacon beacon = new iBeacon();
        // Major and minor are big-endian unsigned 16-bit values: bytes 0x01 and 0x02 give 1 * 256
        // + 2 = 258.
        beacon.major = (0xFF & scanData[(i + 20)]) * 256 + (0xFF & scanData[(i + 21)]);
        beacon.minor = (0xFF & scanData[(i + 22)]) * 256 + (0xFF & scanData[(i + 23)]);
        // The byte is stored without masking, so it is sign-extended: 0xC5 becomes -59.
        beacon.txPower = scanData[(i + 24)];
        beacon.rssi = rssi;
        byte[] uuidBytes = new byte[16];
        // The 16 UUID bytes start right after the prefix. The hex string therefore has 32
        // characters, and the substring cuts produce the 8-4-4-4-12 layout.
        System.arraycopy(scanData, i + 4, uuidBytes, 0, 16);
        String str = bytesToHexString(uuidBytes);
        StringBuilder builder = new StringBuilder().append(str.substring(0, 8)).append("-").append(str.substring(8, 12)).append("-").append(str.substring(12, 16)).append("-").append(str.substring(16, 20)).append("-").append(str.substring(20, 32));
        beacon.proximityUuid = builder.toString();
        // With a null device, bluetoothAddress and name stay null.
        if (device != null) {
            beacon.bluetoothAddress = device.getAddress();
            beacon.name = device.getName();
        }
        return beacon;
    }
}
