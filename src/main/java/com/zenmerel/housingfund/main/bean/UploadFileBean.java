/*
 * Response to a file upload. Besides BaseBean's status fields, it holds one data object whose
 * flename is the name used to refer to the stored file afterwards.
 */
package com.zenmerel.housingfund.main.bean;

import com.zenmerel.housingfund.utils.BaseBean;

/**
 * 文件上传结果
 */
public class UploadFileBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String flename;//服务器保存的文件名

        public String getFlename() {
            return flename;
        }

        public void setFlename(String flename) {
            this.flename = flename;
        }
    }
}
