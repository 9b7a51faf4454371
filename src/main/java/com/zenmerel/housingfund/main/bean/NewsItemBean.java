/*
 * Response body whose data is a single node of a column tree; each node carries an id, a name, an
 * isParent flag kept as text, and child nodes of the same type. The node is Parcelable, so a whole
 * subtree can travel in an Intent or Bundle. writeToParcel writes the fields and recurses through
 * the children, and the Parcel constructor reads them back in the same order.
 */
package com.zenmerel.housingfund.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmerel.housingfund.utils.BaseBean;

import java.util.List;

/**
 * 新闻栏目（可含下级栏目）
 */
public class NewsItemBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String itemId;
        private String itemName;
        private String isParent;
        private List<DataBean> children;

        /**
         * Reads must stay in the order writeToParcel writes: three strings, then the child list.
         * createTypedArrayList rebuilds each child through CREATOR, so nesting of any depth is
         * restored, and a null list written by writeTypedList comes back as null.
         */
        protected DataBean(Parcel in) {
            itemId = in.readString();
            itemName = in.readString();
            isParent = in.readString();
            children = in.createTypedArrayList(CREATOR);
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getIsParent() {
            return isParent;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemId);
            dest.writeString(itemName);
            dest.writeString(isParent);
            dest.writeTypedList(children);
        }
    }
}
