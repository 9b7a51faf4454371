/*
 * Carries a token record: the BaseBean base plus one nested DataBean. The DataBean holds the token
 * text, owner, id, creation time and refresh time, all as strings, and a UserInfo for the user
 * details.
 */
package com.zenmerel.housingfund.login.bean;

import com.zenmerel.housingfund.utils.BaseBean;

public class LoginTokenBean extends BaseBean{

    /**
     * Stays null until setData is called, and getData returns it as it is, so callers must check
     * for null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String CreateTime;
        private String RefreshTime;
        private String Owner;
        private String Id;
        private String TokenContent;
        /**
         * This is the only field in DataBean that is not a string. setDriverUser assigns it
         * without the this prefix, which works because the parameter name differs from the field
         * in case.
         */
        private UserInfo DriverUser;

        public UserInfo getDriverUser() {
            return DriverUser;
        }

        public void setDriverUser(UserInfo driverUser) {
            DriverUser = driverUser;
        }

        public String getTokenContent() {
            return TokenContent;
        }

        public void setTokenContent(String TokenContent) {
            this.TokenContent = TokenContent;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getRefreshTime() {
            return RefreshTime;
        }

        public void setRefreshTime(String RefreshTime) {
            this.RefreshTime = RefreshTime;
        }

        public String getOwner() {
            return Owner;
        }

        public void setOwner(String Owner) {
            this.Owner = Owner;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }
}
