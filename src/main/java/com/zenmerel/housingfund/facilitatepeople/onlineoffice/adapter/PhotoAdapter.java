/*
 * Backs a list or grid of document photos with a single in-memory list that only updateData
 * replaces or extends, and that every other method reads. getView recycles rows through a tagged
 * holder and picks the image in this order: the uploaded urlPath, then credurl, then a default
 * drawable. The row caption is the document name plus an optional bracketed remark. The upload
 * helpers read the same list to check that every entry has an uploaded path, to find an entry by
 * upload id, and to build the submission records.
 */
package com.zenmerel.housingfund.facilitatepeople.onlineoffice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmerel.housingfund.R;
import com.zenmerel.housingfund.facilitatepeople.onlineoffice.bean.PhotoListBean;
import com.zenmerel.housingfund.utils.CommonParameter;
import com.zenmerel.housingfund.utils.Tools;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片适配器
 */
public class PhotoAdapter extends BaseAdapter {

    /**
     * Created once from the constructor's context and reused to inflate every new row.
     */
    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Starts empty and is never null; only updateData changes it, so the adapter always shows
     * exactly this list.
     */
    private List<PhotoListBean.DataBean> dataList = new ArrayList<PhotoListBean.DataBean>();

    public PhotoAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public PhotoListBean.DataBean getItem(int position) {
        // Returns null past the end instead of throwing; with 3 items, position 3 gives null.
        return dataList.size() <= position ? null : dataList.get(position);
    }

    /**
     * Builds one record per item in list order, copying the code, the name and urlPath (not
     * credurl); an empty list yields an empty list, never null.
     */
    public ArrayList<CommonParameter.UploadPictrue> getUploadPictures(){
        ArrayList<CommonParameter.UploadPictrue> uploadPictrueList = new ArrayList<>();
        if (!dataList.isEmpty()) {
            for(PhotoListBean.DataBean item : dataList) {
                CommonParameter.UploadPictrue uploadPictrue = new CommonParameter.UploadPictrue();
                uploadPictrue.setCredbm(item.getCredbm());
                uploadPictrue.setCredname(item.getCredname());
                uploadPictrue.setCredurl(item.getUrlPath());
                uploadPictrueList.add(uploadPictrue);
            }
        }
        return uploadPictrueList;
    }

    /**
     * An empty list returns true because the loop never runs; otherwise one item without urlPath
     * makes it false.
     */
    public boolean isUploadFinish(){
        for(PhotoListBean.DataBean item : dataList) {
            if (TextUtils.isEmpty(item.getUrlPath())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Linear search that returns the first item whose uploadId matches; a null or empty id returns
     * null without scanning.
     */
    public PhotoListBean.DataBean getUploadItem(String uploadId) {
        if (!TextUtils.isEmpty(uploadId)) {
            for(PhotoListBean.DataBean item : dataList) {
                if (TextUtils.equals(uploadId, item.getUploadId())) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when updateData reorders or clears the list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflate and attach a holder only when no recycled view is given; a recycled view already
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_photo, null);
            holder = new ViewHolder();
            holder.photoIV = (ImageView) convertView.findViewById(R.id.photo_iv);
            holder.desTV = (TextView) convertView.findViewById(R.id.des_tv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }


        PhotoListBean.DataBean dataBean = dataList.get(position);
        if (dataBean != null) {
            // urlPath wins over credurl, so a freshly uploaded image replaces the one already
            // stored on the server.
            String imageUrl = dataBean.getUrlPath();
            if (!TextUtils.isEmpty(imageUrl)) {
                Picasso.with(mContext).load(imageUrl).into(holder.photoIV);
            } else if(!TextUtils.isEmpty(dataBean.getCredurl())) {
                Picasso.with(mContext).load(dataBean.getCredurl()).into(holder.photoIV);
            }else {
                holder.photoIV.setImageResource(R.drawable.ic_card_default);
            }
            // With name "ID" and remark "front" the caption is "ID (front)"; with no remark it is
            // the name followed by a single space.
            String desText = TextUtils.isEmpty(dataBean.getCredbeizhu()) ? "" : "(" + dataBean.getCredbeizhu() + ")";
            holder.desTV.setText(Tools.getNotNull(dataBean.getCredname()) + " " + desText);
        }

        return convertView;
    }

    /**
     * Passing isClearData true with null or empty data empties the list; the view is redrawn in
     * every case.
     */
    public void updateData(List<PhotoListBean.DataBean> data, boolean isClearData) {
        if (isClearData) {
            dataList.clear();
        }
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the two child views so findViewById runs once per inflated row, not on every bind.
     */
    private static class ViewHolder {
        public ImageView photoIV;
        public TextView desTV;
    }
}
