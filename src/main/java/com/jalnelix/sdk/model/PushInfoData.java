/*
 * A Serializable push payload that wraps a nested Data with a type string and an int room id. Data
 * has getters only, so room_id reads 0 unless a reflective parser fills it.
 */
package com.jalnelix.sdk.model;

public class PushInfoData implements java.io.Serializable {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements java.io.Serializable {
        private String type;
        private int room_id;

        public String getType() {
            return type;
        }

        public int getRoom_id() {
            return room_id;
        }
    }
}
