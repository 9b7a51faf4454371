package com.zenmerel.housingfund.accountquery.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.ArrayList;

/**
 * 明细查询结果（Business/GetAccountDetail）：transData 为表格的行，每行为各列文字
 */
public class DepositDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Rows of cells in the ArrayList<ArrayList<String>> shape that
         * DepositDetailsAdapter.updateData accepts; returned as is, so it may be null.
         */
        private ArrayList<ArrayList<String>> transData;

        public ArrayList<ArrayList<String>> getTransData() {
            return transData;
        }
    }
}
