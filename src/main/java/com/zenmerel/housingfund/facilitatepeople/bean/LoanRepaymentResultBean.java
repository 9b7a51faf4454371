/*
 * Holds a parsed loan repayment reply: the BaseBean fields plus a DataBean that carries a dkxx
 * list of AccountPersonalInfoBean.DataBean entries and transData, a table kept as a list of string
 * rows.
 */
package com.zenmerel.housingfund.facilitatepeople.bean;

import com.zenmerel.housingfund.accountquery.bean.AccountPersonalInfoBean;
import com.zenmerel.housingfund.utils.BaseBean;

import java.util.ArrayList;

public class LoanRepaymentResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ArrayList<AccountPersonalInfoBean.DataBean> dkxx;
        /**
         * Each inner list is one row of strings, and nothing here checks that the rows share a
         * length or that the list is non-null.
         */
        private ArrayList<ArrayList<String>> transData;

        public ArrayList<AccountPersonalInfoBean.DataBean> getDkxx() {
            return dkxx;
        }

        public void setDkxx(ArrayList<AccountPersonalInfoBean.DataBean> dkxx) {
            this.dkxx = dkxx;
        }

        public ArrayList<ArrayList<String>> getTransData() {
            return transData;
        }

        public void setTransData(ArrayList<ArrayList<String>> transData) {
            this.transData = transData;
        }
    }
}
