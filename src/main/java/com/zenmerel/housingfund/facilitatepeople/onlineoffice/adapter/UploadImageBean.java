/*
 * Carries the state of one image upload: its ids, the local and compressed file paths, the URL
 * returned by the request and the server path. It is Parcelable, so it can be placed in an Intent
 * or Bundle. writeToParcel and the Parcel constructor must handle the six strings in the same
 * order.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadImageBean implements Parcelable {
    private String uploadId;//每个上传的ID
    private String localCompressPath;//本地压缩路径
    private String localPath;//本地路径
    private String url;//请求返回的Url

    private String serverPath;//服务器图片路径
    private String imageId;//每个上传图片的ID

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getLocalCompressPath() {
        return localCompressPath;
    }

    public void setLocalCompressPath(String localCompressPath) {
        this.localCompressPath = localCompressPath;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Lets callers create an empty bean and fill it through the setters.
     */
    public UploadImageBean() {
    }

    /**
     * Zero because every field is a String and no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all six fields, null ones included, since Parcel.writeString accepts null and reads
     * it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uploadId);
        dest.writeString(this.localCompressPath);
        dest.writeString(this.localPath);
        dest.writeString(this.url);
        dest.writeString(this.serverPath);
        dest.writeString(this.imageId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a new field has to go in at the same
     * position in both methods, or every value after it shifts.
     */
    protected UploadImageBean(Parcel in) {
        this.uploadId = in.readString();
        this.localCompressPath = in.readString();
        this.localPath = in.readString();
        this.url = in.readString();
        this.serverPath = in.readString();
        this.imageId = in.readString();
    }

    /**
     * The Parcelable framework finds this static field by the name CREATOR to rebuild instances
     * and typed arrays.
     */
    public static final Parcelable.Creator<UploadImageBean> CREATOR = new Parcelable.Creator<UploadImageBean>() {
        @Override
        public UploadImageBean createFromParcel(Parcel source) {
            return new UploadImageBean(source);
        }

        @Override
        public UploadImageBean[] newArray(int size) {
            return new UploadImageBean[size];
        }
    };
}
