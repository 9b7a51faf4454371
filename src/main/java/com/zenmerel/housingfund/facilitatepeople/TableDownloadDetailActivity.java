/*
 * Shows the detail screen for a single form, with a download button and an image. It also offers a
 * static helper that saves a bitmap into shared storage. Tapping the download button makes Sketch
 * fetch the sample file (the housingfund.sample setting, the code's own link by default) into its
 * disk cache, save it to the gallery and report the outcome through a tip. Tapping the
 * image does nothing. saveImageToGallery does not touch any activity state and works with any
 * context.
 */
package com.zenmerel.housingfund.facilitatepeople;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.R;

import java.io.File;
import java.io.FileOutputStream;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.cache.DiskCache;
import me.xiaopan.sketch.request.CancelCause;
import me.xiaopan.sketch.request.DownloadListener;
import me.xiaopan.sketch.request.DownloadResult;
import me.xiaopan.sketch.request.ErrorCause;

public class TableDownloadDetailActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.instance_download_bt)
    Button instanceDownloadBt;
    @BindView(R.id.table_iv)
    SketchImageView tableIv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_download_detail);
        ButterKnife.bind(this);
        getIntentData();
        initViews();

    }

    private void initViews() {
    }

    private void getIntentData() {
        getIntent();
    }


    @OnClick({R.id.instance_download_bt, R.id.table_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.instance_download_bt:
                // The request starts only when commit is called. Of the callbacks, only error and
                // completion show anything to the user.
                Sketch.with(this).download(System.getProperty("housingfund.sample", "http://t.cn/RShdS1f"), new DownloadListener() {
                    @Override
                    public void onStarted() {

                    }

                    @Override
                    public void onError(ErrorCause errorCause) {
                        tip("保存失败");
                    }

                    @Override
                    public void onCanceled(CancelCause cancelCause) {

                    }

                    @Override
                    public void onCompleted(DownloadResult downloadResult) {
                        // When the download completes, the data is already in Sketch's disk cache,
                        // and the entry gives access to the cached file, which is saved to the gallery.
                        DiskCache.Entry entry = downloadResult.getDiskCacheEntry();
                        File file = entry.getFile();
                        tip(saveImageToGallery(TableDownloadDetailActivity.this,
                                BitmapFactory.decodeFile(file.getPath())) ? "已保存到本地" : "保存失败");
                    }
                }).commit();
                break;
            case R.id.table_iv:
                break;
        }
    }

    /**
     * 保存方法
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {

        // Stays false unless every step up to the broadcast finishes. Any exception is swallowed
        // by the catch and leaves it false.
        boolean result = false;
        // Images go into a directory named cttripImage at the root of external storage, which is
        // created here if it is absent.
        File appDir = new File(Environment.getExternalStorageDirectory(), "cttripImage");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds becomes the name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting, which keeps the most detail at the cost of
            // file size.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //通知系统相册刷新
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            // After insertImage registers the image with the media store, the scan broadcast asks
            // the scanner to index the file at its own path.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));
            result = true;
        } catch (Exception e) {

        } finally {
            // The stream is closed here if opening it succeeded, which covers the case where
            // compress or flush throws before the close in the try.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }
}
