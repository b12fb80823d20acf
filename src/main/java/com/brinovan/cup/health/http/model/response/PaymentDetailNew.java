/*
 * Holds one parsed clinic bill. The outer wrapper is not Parcelable but DataEntity is, so the bill
 * body crosses a Parcel as one JSON string, with its orders, items and guides, even though the
 * nested classes have no Parcelable code. All values arrive by reflection from JSON and stay null
 * or zero when omitted.
 */
package com.brinovan.cup.health.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One clinic bill with its fee items and the guides to the places it sends the patient. selfPay is in fen.
 */
public class PaymentDetailNew {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Parcelable {
        public static final Creator<DataEntity> CREATOR = new GsonParcelCreator<>(DataEntity.class);
        private String visitNo;
        private String dataMsg;
        /**
         * A double, so fractional values parse; it reads 0.0 when the JSON has none.
         */
        private double selfPay;
        /**
         * Raw HTML text, not rendered here.
         */
        private String remiHtmlMsg;
        private List<OrdersEntity> orders;
        /**
         * Null when the JSON has no guides key.
         */
        private List<GuidesEntity> guides;

        public String getVisitNo() {
            return visitNo;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public double getSelfPay() {
            return selfPay;
        }

        public String getRemiHtmlMsg() {
            return remiHtmlMsg;
        }

        public List<OrdersEntity> getOrders() {
            return orders;
        }

        public List<GuidesEntity> getGuides() {
            return guides;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            GsonParcelCreator.write(dest, this);
        }

        public static class OrdersEntity {
            /**
             * Null when the JSON omits items; each entry's dataMsg is kept as one raw string.
             */
            private List<ItemsEntity> items;

            public List<ItemsEntity> getItems() {
                return items;
            }

            /**
             * dataMsg is "name|count|unit|amount".
             */
            public static class ItemsEntity {
                private String dataMsg;

                public String getDataMsg() {
                    return dataMsg;
                }
            }
        }

        /**
         * Every field stays a raw string; no lookups or checks happen here.
         */
        public static class GuidesEntity {
            private String guideId;
            private String title;
            private String address;
            private String htmlMsg;

            public String getGuideId() {
                return guideId;
            }

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public String getHtmlMsg() {
                return htmlMsg;
            }
        }
    }
}
