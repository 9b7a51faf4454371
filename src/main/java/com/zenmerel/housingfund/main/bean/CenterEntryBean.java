/*
 * Reply holding a list of module entries, each with moduleid, parentid, modulename, targetType,
 * targetPath, firstpage and icon strings. Entries are Parcelable, so a single entry can be written
 * into a Parcel and rebuilt.
 */
package com.zenmerel.housingfund.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 模块入口列表（External/GetAppModule）
 */
public class CenterEntryBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * parentid and firstpage have no getters but still go through the parcel, so they survive a
     * round trip.
     */
    public static class DataBean implements Parcelable {
        private String moduleid;
        private String parentid;
        private String modulename;
        private String targetType;
        private String targetPath;
        private String firstpage;
        private String icon;

        public String getModuleid() {
            return moduleid;
        }

        public String getModulename() {
            return modulename;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getTargetPath() {
            return targetPath;
        }

        public String getIcon() {
            return icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven strings in a fixed order; createFromParcel reads them back in the same order,
            // so the two lists must change together.
            dest.writeString(moduleid);
            dest.writeString(parentid);
            dest.writeString(modulename);
            dest.writeString(targetType);
            dest.writeString(targetPath);
            dest.writeString(firstpage);
            dest.writeString(icon);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Uses the implicit no-argument constructor and assigns the private fields
                // directly, which the nested creator may do because it sits inside DataBean.
                DataBean bean = new DataBean();
                bean.moduleid = source.readString();
                bean.parentid = source.readString();
                bean.modulename = source.readString();
                bean.targetType = source.readString();
                bean.targetPath = source.readString();
                bean.firstpage = source.readString();
                bean.icon = source.readString();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
