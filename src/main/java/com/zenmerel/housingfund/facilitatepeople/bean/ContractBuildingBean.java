/*
 * Holds a contract building response. Its data list carries DataBean rows with name, xzq code,
 * developer and address, which the contract building adapter reads.
 */
package com.zenmerel.housingfund.facilitatepeople.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 合同会签楼盘
 */
public class ContractBuildingBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field starts as null and the class has no setters, so the getters return whatever was
     * loaded, null included.
     */
    public static class DataBean {
        private String buildingName;
        private String xzq;
        private String developer;
        private String address;

        public String getBuildingName() {
            return buildingName;
        }

        public String getXzq() {
            return xzq;
        }

        public String getDeveloper() {
            return developer;
        }

        public String getAddress() {
            return address;
        }
    }
}
