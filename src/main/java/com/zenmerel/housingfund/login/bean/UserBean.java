/*
 * Wraps one UserInfo value in a BaseBean subclass, read and written through getData and setData.
 */
package com.zenmerel.housingfund.login.bean;

import com.zenmerel.housingfund.utils.BaseBean;

public class UserBean extends BaseBean{
    private UserInfo Data;

    public UserInfo getData() {
        return Data;
    }

    public void setData(UserInfo data) {
        Data = data;
    }
}
