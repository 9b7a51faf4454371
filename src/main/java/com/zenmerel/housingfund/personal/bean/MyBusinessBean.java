/*
 * Carries a list of DataBean records, each a flat set of String fields plus an ArrayList of
 * PhotoListBean.DataBean pictures, on a class that extends BaseBean. Every accessor reads or
 * writes one field directly, with no checks, copies or conversions.
 */
package com.zenmerel.housingfund.personal.bean;

import com.zenmerel.housingfund.facilitatepeople.onlineoffice.bean.PhotoListBean;
import com.zenmerel.housingfund.utils.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的业务实体类
 */

public class MyBusinessBean extends BaseBean {
    /**
     * Null until setData runs. setData keeps the caller's list itself, so later edits to that list
     * are seen through getData, and getData may return null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field here except uploadPictures is a String, so a caller that needs a number must
     * parse the text itself. It must also handle null, which is what each field holds until its
     * setter is called.
     */
    public static class DataBean {

        private String SBusinessType;
        private String SJe;
        private String IStatusFlag;
        private String LHdIncode;
        private String SGrxm;
        private String SShenqinqRq;
        private String SShouliRq;
        private String SSfzhm;

        private String SMphone;
        private String SZqyy;
        private String SStatus;
        private String SLixi;
        /**
         * Declared as ArrayList, not List, so setUploadPictures accepts only an ArrayList. The
         * reference is stored, not copied.
         */
        private ArrayList<PhotoListBean.DataBean> uploadPictures;

        public String getSBusinessType() {
            return SBusinessType;
        }

        public void setSBusinessType(String SBusinessType) {
            this.SBusinessType = SBusinessType;
        }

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

        public String getSStatus() {
            return SStatus;
        }

        public void setSStatus(String SStatus) {
            this.SStatus = SStatus;
        }

        public String getIStatusFlag() {
            return IStatusFlag;
        }

        public void setIStatusFlag(String IStatusFlag) {
            this.IStatusFlag = IStatusFlag;
        }

        public String getSZqyy() {
            return SZqyy;
        }

        public void setSZqyy(String SZqyy) {
            this.SZqyy = SZqyy;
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
         * Returns the stored list itself, or null if none was set, so changes made to the returned
         * list alter this record.
         */
        public ArrayList<PhotoListBean.DataBean> getUploadPictures() {
            return uploadPictures;
        }

        public void setUploadPictures(ArrayList<PhotoListBean.DataBean> uploadPictures) {
            this.uploadPictures = uploadPictures;
        }
    }
}
