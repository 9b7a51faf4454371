/*
 * Holds a branch lookup response: data lists DataBean entries with name, address, telephone and
 * coordinates.
 */
package com.zenmerel.housingfund.facilitatepeople.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 网点信息
 */
public class SubbranceBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String address;
        private String tel;
        /**
         * Latitude and longitude are kept as strings, so any map or distance use must parse them
         * and handle null or malformed text.
         */
        private String latitude;
        private String longitude;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
