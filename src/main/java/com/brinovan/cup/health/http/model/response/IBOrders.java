/*
 * Holds the parsed list for one iBeacon; each entry pairs a beacon id with a card number, and both
 * are null when the JSON omits them.
 */
package com.brinovan.cup.health.http.model.response;

import java.util.List;

/**
 * Orders that can be signed in at one iBeacon.
 */
public class IBOrders {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String iBeaconId;
        private String icCard;

        public String getIBeaconId() {
            return iBeaconId;
        }

        public String getIcCard() {
            return icCard;
        }
    }
}
