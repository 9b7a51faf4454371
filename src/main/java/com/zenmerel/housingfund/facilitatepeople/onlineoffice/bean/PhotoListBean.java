/*
 * Describes the document photos a form needs and tracks each one. data lists DataBean entries that
 * pair the configured code, name, sample image and note with local and upload state that other
 * code sets through the setters.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice.bean;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 证件照片配置列表
 */
public class PhotoListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the other response beans here, every field has a setter, so one instance can carry
     * both the loaded configuration and values changed later on screen.
     */
    public static class DataBean {
        private String credbm;//证件编码
        private String credname;//证件名称
        private String credurl;//示例图片
        private String credbeizhu;//备注

        private String urlPath;//上传后服务器返回的文件名
        /**
         * uploadId, localPath and localCompressPath start as null and are not checked against each
         * other here, so null simply means not yet set.
         */
        private String uploadId;
        private String localPath;
        private String localCompressPath;

        public String getCredbm() {
            return credbm;
        }

        public void setCredbm(String credbm) {
            this.credbm = credbm;
        }

        public String getCredname() {
            return credname;
        }

        public void setCredname(String credname) {
            this.credname = credname;
        }

        public String getCredurl() {
            return credurl;
        }

        public void setCredurl(String credurl) {
            this.credurl = credurl;
        }

        public String getCredbeizhu() {
            return credbeizhu;
        }

        public void setCredbeizhu(String credbeizhu) {
            this.credbeizhu = credbeizhu;
        }

        public String getUrlPath() {
            return urlPath;
        }

        public void setUrlPath(String urlPath) {
            this.urlPath = urlPath;
        }

        public String getUploadId() {
            return uploadId;
        }

        public void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getLocalCompressPath() {
            return localCompressPath;
        }

        public void setLocalCompressPath(String localCompressPath) {
            this.localCompressPath = localCompressPath;
        }
    }
}
