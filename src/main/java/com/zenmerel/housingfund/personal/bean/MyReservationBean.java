/*
 * Carries a list of DataBean records, each holding only String fields, on a class that extends
 * BaseBean. Every accessor reads or writes a single field directly, with no checks or conversions.
 */
package com.zenmerel.housingfund.personal.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 我的预约实体类
 */

public class MyReservationBean extends BaseBean {

    /**
     * Null until setData runs. The list passed in is stored by reference, not copied, so getData
     * hands back that same list or null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fourteen fields, all Strings whatever their prefix. IBusinessType, IStatusFlag, IResWd and
     * IResPeriod hold text just like the S-prefixed ones, so a caller comparing them to numbers
     * must parse first.
     */
    public static class DataBean {

        /**
         * The business record names its type field SBusinessType, but this one is IBusinessType,
         * so code reading both kinds of record must use different getters.
         */
        private String IBusinessType;
        private String SJe;
        private String IStatusFlag;
        private String LHdIncode;
        private String SGrxm;
        private String SShenqinqRq;
        private String SShouliRq;
        /**
         * IResWd, IResPeriod and SResDate start as null and stay so unless their setters are
         * called. Nothing here checks them or links them to each other.
         */
        private String IResWd;
        private String IResPeriod;
        private String SMphone;
        private String SResDate;
        private String SSfzhm;
        private String SLixi;
        private String SStatus;

        public String getSJe() {
            return SJe;
        }

        public void setSJe(String SJe) {
            this.SJe = SJe;
        }

        public String getSLixi() {
            return SLixi;
        }

        public void setSLixi(String SLixi) {
            this.SLixi = SLixi;
        }

        public String getSStatus() {
            return SStatus;
        }

        public void setSStatus(String SStatus) {
            this.SStatus = SStatus;
        }

        public String getLHdIncode() {
            return LHdIncode;
        }

        public void setLHdIncode(String LHdIncode) {
            this.LHdIncode = LHdIncode;
        }

        public String getSMphone() {
            return SMphone;
        }

        public void setSMphone(String SMphone) {
            this.SMphone = SMphone;
        }

        public String getIStatusFlag() {
            return IStatusFlag;
        }

        public void setIStatusFlag(String IStatusFlag) {
            this.IStatusFlag = IStatusFlag;
        }

        public String getSGrxm() {
            return SGrxm;
        }

        public void setSGrxm(String SGrxm) {
            this.SGrxm = SGrxm;
        }

        public String getSSfzhm() {
            return SSfzhm;
        }

        public void setSSfzhm(String SSfzhm) {
            this.SSfzhm = SSfzhm;
        }

        public String getSShenqinqRq() {
            return SShenqinqRq;
        }

        public void setSShenqinqRq(String SShenqinqRq) {
            this.SShenqinqRq = SShenqinqRq;
        }

        public String getSShouliRq() {
            return SShouliRq;
        }

        public void setSShouliRq(String SShouliRq) {
            this.SShouliRq = SShouliRq;
        }

        /**
         * Returns the text exactly as stored, possibly null, with no trimming or parsing.
         */
        public String getIBusinessType() {
            return IBusinessType;
        }

        public void setIBusinessType(String IBusinessType) {
            this.IBusinessType = IBusinessType;
        }

        public String getIResWd() {
            return IResWd;
        }

        public void setIResWd(String IResWd) {
            this.IResWd = IResWd;
        }

        public String getSResDate() {
            return SResDate;
        }

        public void setSResDate(String SResDate) {
            this.SResDate = SResDate;
        }

        public String getIResPeriod() {
            return IResPeriod;
        }

        public void setIResPeriod(String IResPeriod) {
            this.IResPeriod = IResPeriod;
        }
    }
}
