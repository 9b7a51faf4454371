/*
 * Holds static helpers the screens share. They generate random alphanumeric strings, start dial,
 * scheme and clear-top intents, compare numbers typed as text, and join nullable strings.
 * uploadFile builds a multipart upload whose progress and result go to the calling BaseActivity as
 * delegate. The numeric checks trim the input and answer false instead of throwing when the text
 * is null or not a number. Each intent helper adds FLAG_ACTIVITY_NEW_TASK when the context is not
 * an Activity, because Android requires it to start a screen from such a context.
 */
package com.zenmerel.housingfund.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenmerel.housingfund.BaseActivity;
import com.zenmerel.housingfund.utils.net.BasicKeyValuePair;

import net.gotev.uploadservice.MultipartUploadRequest;

import java.security.SecureRandom;
import java.util.List;

/**
 * 通用工具类
 */
public class Tools {

    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One shared generator serves every call; SecureRandom can be used from several threads.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成指定长度的随机字符串（字母和数字）
     */
    public static String generateRandomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each position draws uniformly from the 62 letters and digits; a length of 0 gives an
            // empty string, and a negative length throws from the StringBuilder constructor.
            builder.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * 打开拨号界面
     */
    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 拼接字符串，null 按空串处理
     */
    public static String concatAll(String... strings) {
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(getNotNull(s));
        }
        return builder.toString();
    }

    /**
     * 回到栈中已有的页面，并关闭其上的页面
     */
    public static void clearTopBack(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // With CLEAR_TOP and SINGLE_TOP, an existing instance of cls is brought forward and the
        // screens above it finish, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 数值是否在 min 到 max 之间（含两端）
     */
    public static boolean isMiddle(int max, int min, String value) {
        try {
            // Note the argument order, max first: isMiddle(10, 1, " 5 ") parses 5.0 and returns
            // true, while a null or "abc" value throws inside the try and gives false.
            double d = Double.parseDouble(value.trim());
            return d >= min && d <= max;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * big 是否大于 small
     */
    public static boolean isBig(String big, String small) {
        try {
            // If either string fails to parse the answer is false, and so are equal values:
            // isBig("3", "3.0") compares 3.0 > 3.0 and returns false.
            return Double.parseDouble(big.trim()) > Double.parseDouble(small.trim());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Accepts anything Double.parseDouble accepts after trimming, including forms like "1e3" and
     * "NaN"; null gives false.
     */
    public static boolean isDouble(String value) {
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getNotNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * 通过 scheme 地址打开页面
     */
    public static void startSchemeActivity(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 上传文件，结果回调到 activity 的 onCompleted 等方法
     *
     * @return 上传编号，失败为 null
     */
    public static String uploadFile(BaseActivity activity, String filePath, String url, String fileField,
                                    List<BasicKeyValuePair> params) {
        try {
            // The file goes into the part named fileField, and each key/value pair in params
            // becomes a plain form field of the same request.
            MultipartUploadRequest request = new MultipartUploadRequest(activity, url)
                    .addFileToUpload(filePath, fileField);
            if (params != null) {
                for (BasicKeyValuePair pair : params) {
                    request.addParameter(pair.getKey(), pair.getValue());
                }
            }
            // Returns the upload id from startUpload; later progress and completion reach the
            // activity because it is set as the delegate.
            return request.setDelegate(activity).startUpload();
        } catch (Exception e) {
            // Any exception while building or starting the upload is logged, shown to the user as
            // a tip, and turned into a null id.
            LogUtils.log("Tools", "上传失败", String.valueOf(e));
            activity.tip("上传失败");
            return null;
        }
    }
}
