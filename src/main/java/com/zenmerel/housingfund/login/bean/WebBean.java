/*
 * Mutable holder for the settings of a web page screen: display title, title, target URL, item id,
 * table content and three flags. It is Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and CREATOR must keep the same field order: five strings, then three ints.
 */
package com.zenmerel.housingfund.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网页页面的参数：标题、网址或资讯编号、表格内容
 */
public class WebBean implements Parcelable {

    private String titleDisplay;
    private String title;
    private String targetUrl;
    private String itemId;
    private String tableContent;
    private boolean html5;
    private boolean addUserInfo;
    private boolean table;

    /**
     * Public no-argument constructor, also used by CREATOR, which then fills the fields directly.
     */
    public WebBean() {
    }

    public String getTitleDisplay() {
        return titleDisplay;
    }

    public void setTitleDisplay(String titleDisplay) {
        this.titleDisplay = titleDisplay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTableContent() {
        return tableContent;
    }

    public void setTableContent(String tableContent) {
        this.tableContent = tableContent;
    }

    public boolean isHtml5() {
        return html5;
    }

    public void setHtml5(boolean html5) {
        this.html5 = html5;
    }

    public boolean isAddUserInfo() {
        return addUserInfo;
    }

    public void setAddUserInfo(boolean addUserInfo) {
        this.addUserInfo = addUserInfo;
    }

    public boolean isTable() {
        return table;
    }

    public void setTable(boolean table) {
        this.table = table;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel order. Adding or moving a field means changing createFromParcel
        // the same way, or later values are read into the wrong fields.
        dest.writeString(titleDisplay);
        dest.writeString(title);
        dest.writeString(targetUrl);
        dest.writeString(itemId);
        dest.writeString(tableContent);
        // Booleans travel as ints: true as 1 and false as 0.
        dest.writeInt(html5 ? 1 : 0);
        dest.writeInt(addUserInfo ? 1 : 0);
        dest.writeInt(table ? 1 : 0);
    }

    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel source) {
            WebBean bean = new WebBean();
            bean.titleDisplay = source.readString();
            bean.title = source.readString();
            bean.targetUrl = source.readString();
            bean.itemId = source.readString();
            bean.tableContent = source.readString();
            // Only 1 reads as true; any other int, including 0, gives false.
            bean.html5 = source.readInt() == 1;
            bean.addUserInfo = source.readInt() == 1;
            bean.table = source.readInt() == 1;
            return bean;
        }

        @Override
        public WebBean[] newArray(int size) {
            // Only allocates the array; its entries stay null.
            return new WebBean[size];
        }
    };
}
