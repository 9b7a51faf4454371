/*
 * Encrypts outgoing request JSON and decrypts response text with one random key per instance. The
 * key is RSA-encrypted and sent ahead of the 3DES-encrypted body, and the same key later decrypts
 * the reply. So a response must be decoded by the same pipeline object that encoded its request.
 * Failures are logged and returned as null rather than thrown.
 */
package com.zenmerel.housingfund.utils.net.safe;

import android.text.TextUtils;
import android.util.Base64;

import com.zenmerel.housingfund.utils.LogUtils;
import com.zenmerel.housingfund.utils.Tools;
import com.zenmerel.housingfund.utils.encrypt.AESUtils;
import com.zenmerel.housingfund.utils.encrypt.RSAUtils;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

/**
 * 参数加密解码管道的一种实现类
 */
public class RsaDesPipeline implements SafePipeline {

    public final static int RANDOM_LENGTH = 24;

    /**
     * Opening marker of the key part; the closing marker is written literally in encrypter.
     */
    private static final String SPLIT_STRING = "<key>";//rsa加密分割字符串

    /**
     * Set once at construction and never replaced, so encode and decode share it.
     */
    private String randomKey = Tools.generateRandomString(RANDOM_LENGTH);

    @Override
    public String encode(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                return encrypter(json, randomKey);
            }
        } catch (Exception e) {
            LogUtils.log(NetUtils.TAG, "加密出错：" + e.toString());
        }
        // Reached on empty input or any failure, so callers must handle null.
        return null;
    }

    @Override
    public String decode(String base64) {
        try {
            if (!TextUtils.isEmpty(base64)) {
                // Base64 flags match those in encrypter: URL-safe, no padding, no line breaks.
                return new String(AESUtils.decry3DES(randomKey
                                .getBytes("UTF-8"),
                        Base64.decode(base64, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING)), "UTF-8");
            }
        } catch (Exception e) {
            LogUtils.log(NetUtils.TAG, "解密出错：" + e.toString());
        }
        return null;
    }

    /**
     * 加密方法
     */
    public static String encrypter(String value, String randomAesCodeStr)
            throws Exception {
        String valueEncode = null;

        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(randomAesCodeStr)) {
            try {
                String rsaedPassword = Base64
                        .encodeToString(RSAUtils.encryptByPublicKey(randomAesCodeStr), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
                String aesContent = Base64.encodeToString(AESUtils.encry3DES(
                        randomAesCodeStr.getBytes("utf-8"), value.getBytes("utf-8")), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
                // The result has the form <key>A</key>B, where A is the encrypted key and B the
                // encrypted body.
                valueEncode = SPLIT_STRING + rsaedPassword + "</key>" + aesContent;

            } catch (Exception e) {
                LogUtils.log(NetUtils.TAG, "加密失败：" + e.toString());
                throw new Exception("加密失败");
            }
        }
        // Null when either argument is empty.
        return valueEncode;


    }


}
