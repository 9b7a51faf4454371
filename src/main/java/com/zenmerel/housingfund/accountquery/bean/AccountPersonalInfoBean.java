/*
 * Response model with getters only: data holds the name/content pairs that the field-list adapters
 * display, and each pair can be written to and rebuilt from a Parcel.
 */
package com.zenmerel.housingfund.accountquery.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 查询结果的字段列表（Business/GetUserInfo）：每项为字段名和字段内容
 */
public class AccountPersonalInfoBean extends BaseBean {

    /**
     * May be null; the adapters' updateData treats null as no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String fieldName;
        private String fieldContent;

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldContent() {
            return fieldContent;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in createFromParcel: fieldName first, then
            // fieldContent.
            dest.writeString(fieldName);
            dest.writeString(fieldContent);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                DataBean bean = new DataBean();
                bean.fieldName = source.readString();
                bean.fieldContent = source.readString();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
