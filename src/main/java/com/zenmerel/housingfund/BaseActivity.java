/*
 * Base screen that gives each page a toast helper, one reusable loading dialog, title bar and
 * empty-state wiring, a single-button prompt dialog, gallery image picking, and empty hooks for
 * refresh and upload callbacks that subclasses override. Dialogs attach to the parent activity
 * when the screen is hosted inside one, and onDestroy closes both dialogs before the activity is
 * torn down. A picked image goes from onActivityResult through pickedFilePath, which copies
 * content-scheme data into the cache directory, and reaches takeSuccess as a one-image TResult. A
 * static flag shared by every instance records a request to quit the app.
 */
package com.zenmerel.housingfund;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zenmerel.housingfund.utils.RefreshListener;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 所有页面的基类：提示、加载框、标题栏、无数据、选择弹框、选图和上传回调
 */
public class BaseActivity extends FragmentActivity implements RefreshListener, UploadStatusDelegate {

    /**
     * Request code that lets onActivityResult tell the gallery result apart from results that
     * subclasses request.
     */
    private static final int REQUEST_PICK_PHOTO = 0x101;
    /**
     * Static, so one flag is shared by every activity instance for the life of the process;
     * nothing here ever sets it back to false.
     */
    private static boolean finishAll = false;

    /**
     * Non-null only while a loading dialog is meant to be up; cancelLoadingDialog resets it so the
     * next showLoadingDialog builds a fresh dialog.
     */
    private Dialog loadingDialog;
    /**
     * Public so subclasses can reach the current prompt; each showChooseSingleDialog call replaces
     * it, so dismissChooseDialog acts on the most recent one only.
     */
    public Dialog chooseDialog;

    /**
     * 作为 MainActivity 的标签页时，弹框须挂在父页面上
     */
    private Activity dialogOwner() {
        return getParent() != null ? getParent() : this;
    }

    /**
     * Uses the application context, so the toast is not tied to this activity's window.
     */
    public void tip(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // Returns early while the activity is finishing, so no dialog is opened on a closing
        // window, and while one is already showing, so overlapping requests produce a single
        // dialog.
        if (isFinishing() || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(dialogOwner());
        dialog.setMessage("加载中...");
        // Only outside touches are blocked; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        loadingDialog = dialog;
        loadingDialog.show();
    }

    public void cancelLoadingDialog() {
        // Can be called any number of times, including when no dialog was ever shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even if the dialog was already dismissed elsewhere, so showLoadingDialog's guard
        // never sees a stale dialog.
        loadingDialog = null;
    }

    /**
     * 设置标题栏文字，返回键关闭页面
     */
    public void setBarTitle(String title) {
        // Both views are looked up in the current content view, so call this after setContentView;
        // a layout without the title bar just skips that part.
        TextView titleTv = (TextView) findViewById(R.id.title_titlebar_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
        View backV = findViewById(R.id.back_titlebar_iv);
        if (backV != null) {
            backV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; does nothing when the layout has no no_data_ll.
     */
    public void setNoDataVisible(int visibility) {
        View noData = findViewById(R.id.no_data_ll);
        if (noData != null) {
            noData.setVisibility(visibility);
        }
    }

    /**
     * Fallback button action used when the caller passes no listener: it only closes the prompt.
     */
    public View.OnClickListener onDefaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissChooseDialog();
        }
    };

    /**
     * 显示单按钮弹框
     *
     * @param content 提示内容
     * @param btnText 按钮文案
     * @param onClick 按钮点击监听,null 为关闭弹框
     * @param isBack  返回键是否可用
     */
    public void showChooseSingleDialog(String content, String btnText, View.OnClickListener onClick, boolean isBack) {
        // Skips showing on a finishing activity, as showLoadingDialog does.
        if (isFinishing()) {
            return;
        }
        Activity owner = dialogOwner();
        // Builds a new dialog on every call and stores it in chooseDialog.
        chooseDialog = new Dialog(owner, R.style.HintDialog);
        View view = LayoutInflater.from(owner).inflate(R.layout.dialog_for_choose, null);
        chooseDialog.setContentView(view);
        // isBack decides whether the back key cancels the prompt; outside touches never do.
        chooseDialog.setCancelable(isBack);
        chooseDialog.setCanceledOnTouchOutside(false);
        // The shared layout holds a title and a two-button row as well; both are hidden here so
        // only the single button row shows.
        view.findViewById(R.id.layout_title).setVisibility(View.GONE);
        view.findViewById(R.id.layout_buttons).setVisibility(View.GONE);
        view.findViewById(R.id.layout_button_single).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(content);
        Button button = (Button) view.findViewById(R.id.found_dialog_choose_single);
        button.setText(btnText);
        // A custom listener replaces the default one, so it has to call dismissChooseDialog itself
        // if the prompt should close.
        button.setOnClickListener(onClick != null ? onClick : onDefaultClickListener);
        Window window = chooseDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            window.setWindowAnimations(R.style.dialogWindowAnim);
            // Width is three quarters of the screen width in pixels: 1080 px gives 1080 * 3 / 4 =
            // 810; multiplying first keeps integer division from truncating the fraction to zero.
            layoutParams.width = dm.widthPixels * 3 / 4;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        chooseDialog.show();
    }

    /**
     * Does nothing if no prompt exists or it is already closed; the reference is kept.
     */
    public void dismissChooseDialog() {
        if (chooseDialog != null && chooseDialog.isShowing()) {
            chooseDialog.dismiss();
        }
    }

    /**
     * 要求退出应用，MainActivity 回到前台时结束进程
     */
    public void setFinishAll() {
        // Only raises the flag; nothing in this class finishes any activity.
        finishAll = true;
    }

    public static boolean isFinishAll() {
        return finishAll;
    }

    /**
     * Empty by default; subclasses override it to reload their data.
     */
    @Override
    public void refresh() {
    }

    /**
     * 从系统相册选择图片，结果经 takeSuccess 返回
     */
    public void showPhotoPick() {
        // Any app that offers images can answer; the result returns to onActivityResult under
        // REQUEST_PICK_PHOTO.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    /**
     * Empty hook; a subclass that calls showPhotoPick overrides it to receive the chosen image.
     */
    public void takeSuccess(TResult result) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first so fragments hosted by this activity still get their own results.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI are ignored silently;
        // only a failed copy shows a tip.
        if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = pickedFilePath(data.getData());
            if (path != null) {
                takeSuccess(TResult.of(TImage.of(path)));
            } else {
                tip("图片读取失败");
            }
        }
    }

    /**
     * 选中图片的本地路径：content 地址的内容先复制到缓存目录
     */
    private String pickedFilePath(Uri uri) {
        // A file URI already points to a local path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The timestamp keeps each pick in its own cache file; the .jpg suffix is fixed whatever
        // the picked format.
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // A null stream is handled as a failure, which onActivityResult reports with a tip.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            // Any read or write error yields null instead of a path.
            return null;
        } finally {
            // Errors while closing are swallowed so they do not replace the value already
            // returned.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before super.onDestroy so neither outlives the window it belongs to.
        cancelLoadingDialog();
        dismissChooseDialog();
        super.onDestroy();
    }

    /**
     * All four upload callbacks are empty so any page can be passed as an UploadStatusDelegate and
     * override only the ones it uses.
     */
    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
    }
}
