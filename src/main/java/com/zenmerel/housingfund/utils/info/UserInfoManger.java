/*
 * Keeps the signed-in user's profile in one static in-memory record, and saves only the last login
 * phone and the Authorization value through PreferencesUtil. Callers fill the record with login or
 * the single-field setters, read it through static getters, and empty it with clearUserInfo or
 * logOff. isLogin counts a user as signed in when the real name is non-empty. initLoginState reads
 * the saved phone back into memory. Each getter and setter except initLoginState runs inside a
 * block synchronized on the current record.
 */
package com.zenmerel.housingfund.utils.info;

import android.text.TextUtils;

import com.zenmerel.housingfund.login.bean.LoginBean;
import com.zenmerel.housingfund.utils.PreferencesUtil;

public class UserInfoManger {

    public static final String AUTHORIZATION = "Authorization";
    public static final String LAST_LOGIN_PHONE = "LAST_LOGIN_PHONE";
    /**
     * The single shared record. clearUserInfo and logOff swap in a fresh instance instead of
     * nulling fields, so the getters never dereference null here.
     */
    private static UserInfomation userInfomation = new UserInfomation();

    private UserInfoManger() {
    }

    public static void clearUserInfo() {
        synchronized (userInfomation) {
            userInfomation = new UserInfomation();
        }
    }

    /**
     * Unlike clearUserInfo, this also blanks the stored Authorization preference. The saved last
     * login phone stays, but the in-memory copy is reset with the record.
     */
    public static void logOff() {
        synchronized (userInfomation) {
            userInfomation = new UserInfomation();
            PreferencesUtil.setSharedStringData(AUTHORIZATION, "");
        }
    }

    public static String getLastLoginPhone() {
        synchronized (userInfomation) {
            return userInfomation.getLastLoginPhone();
        }
    }

    public static boolean isLogin() {
        synchronized (userInfomation) {
            // The real name marks the login. After login with a bean whose real name is null or
            // empty, this still returns false.
            return !TextUtils.isEmpty(userInfomation.getRealName());

        }
    }

    public static String getPhone() {
        synchronized (userInfomation) {
            return userInfomation.getPhone();

        }
    }

    public static String getFundAccount() {
        synchronized (userInfomation) {
            return userInfomation.getFundAccount();

        }
    }

    public static String getUnitName() {
        synchronized (userInfomation) {
            return userInfomation.getUnitName();

        }
    }

    public static void initLoginState() {
        // A missing or empty saved value leaves the in-memory phone as it was.
        String lastLoginPhone = PreferencesUtil.getSharedStringData(LAST_LOGIN_PHONE);
        if (!TextUtils.isEmpty(lastLoginPhone)) {
            userInfomation.setLastLoginPhone(lastLoginPhone);
        }
    }

    public static void login(LoginBean.DataBean loginBean) {
        // A null bean changes nothing. The mobile is saved to preferences but not to the in-memory
        // last login phone, so getLastLoginPhone shows it only after setLastLoginPhone or the next
        // initLoginState.
        if (loginBean != null) {
            synchronized (userInfomation) {
                userInfomation.setRealName(loginBean.getRealName());
                userInfomation.setIdCard(loginBean.getIDNumber());
                userInfomation.setPhone(loginBean.getMobile());
                PreferencesUtil.setSharedStringData(LAST_LOGIN_PHONE, loginBean.getMobile());
                userInfomation.setFundAccount(loginBean.getGjjzh());
                userInfomation.setUnitName(loginBean.getDwmc());
            }
        }
    }

    /**
     * Updates memory and preferences together so the value survives a restart.
     */
    public static void setLastLoginPhone(String lastLoginPhone) {
        synchronized (userInfomation) {
            userInfomation.setLastLoginPhone(lastLoginPhone);
            PreferencesUtil.setSharedStringData(LAST_LOGIN_PHONE,
                    lastLoginPhone);
        }
    }

    public static void setPhone(String phone) {
        synchronized (userInfomation) {
            userInfomation.setPhone(phone);
        }
    }

    public static void setIdenCardCode(String idenCardCode) {
        synchronized (userInfomation) {
            userInfomation.setIdCard(idenCardCode);
        }
    }

    public static void setRealName(String realName) {
        synchronized (userInfomation) {
            userInfomation.setRealName(realName);
        }
    }

    public static String getIdenCardCode() {
        synchronized (userInfomation) {
            return userInfomation.getIdCard();
        }
    }

    public static String getRealName() {
        synchronized (userInfomation) {
            return userInfomation.getRealName();
        }
    }

    /**
     * Plain mutable holder; the outer class's static methods do all reading and writing.
     */
    private static class UserInfomation {

        private String lastLoginPhone;

        private String realName;
        private String phone;
        private String idCard;
        private String fundAccount;
        private String unitName;

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getFundAccount() {
            return fundAccount;
        }

        public void setFundAccount(String fundAccount) {
            this.fundAccount = fundAccount;
        }

        public String getLastLoginPhone() {
            return lastLoginPhone;
        }

        public void setLastLoginPhone(String lastLoginPhone) {
            this.lastLoginPhone = lastLoginPhone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }
    }

}
