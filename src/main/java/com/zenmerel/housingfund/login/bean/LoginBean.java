/*
 * Login reply that adds a nested data object to the BaseBean fields; the object carries the
 * realName, IDNumber, mobile, gjjzh and dwmc strings.
 */
package com.zenmerel.housingfund.login.bean;

import com.zenmerel.housingfund.utils.BaseBean;

/**
 * 登录接口返回
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only getters exist, so nothing in this class sets the values; they stay null until filled
     * from outside.
     */
    public static class DataBean {
        private String realName;
        private String IDNumber;
        private String mobile;
        private String gjjzh;
        private String dwmc;

        public String getRealName() {
            return realName;
        }

        public String getIDNumber() {
            return IDNumber;
        }

        public String getMobile() {
            return mobile;
        }

        public String getGjjzh() {
            return gjjzh;
        }

        public String getDwmc() {
            return dwmc;
        }
    }
}
