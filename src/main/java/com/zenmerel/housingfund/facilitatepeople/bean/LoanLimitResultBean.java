/*
 * Holds a loan limit trial response: data is a list of name and content pairs, one per displayed
 * result row.
 */
package com.zenmerel.housingfund.facilitatepeople.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 贷款额度试算结果
 */
public class LoanLimitResultBean extends BaseBean {

    /**
     * Stays null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String fieldName;
        private String fieldContent;

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldContent() {
            return fieldContent;
        }
    }
}
