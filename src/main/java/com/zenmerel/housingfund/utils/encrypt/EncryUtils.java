/*
 * Produces an encrypted password string. generateRandomKey makes a 24-character key, and encrypter
 * uses that key for 3DES on the password, wraps the key itself with RSAUtils, and joins both
 * Base64 parts with a marker.
 */
package com.zenmerel.housingfund.utils.encrypt;

import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Random;

/**
 * 描述： 加密
 */
public class EncryUtils {
    /**
     * 随机数长度
     */
    public static final int RANDOM_LENGTH=24;
    private static final String SPLIT_STRING="<key>";

    /**
     * 描述：产生24位由数字和大小写字母组成的随机字符串
     */
    public static String generateRandomKey() {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < RANDOM_LENGTH; i++) {
            // Each position first picks one of three classes with equal chance, so a given digit
            // appears with probability 1/30 and a given letter 1/78; 65+n covers 'A' to 'Z' and
            // 97+n covers 'a' to 'z'.
            int number=random.nextInt(3);
            switch (number+1) {
            case 1:
                sb.append(random.nextInt(10));
                break;
            case 2:
                sb.append((char)(65+(random.nextInt(26))));
                break;
            case 3:
                sb.append((char)(97+(random.nextInt(26))));
                break;
            }
        }
        return sb.toString();
    }

    public static String encrypter(String password,String randomAesCodeStr)throws Exception{
        String encryPassword=null;
        // A null or empty argument skips encryption and returns null without throwing.
        if(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(randomAesCodeStr)){
            try {
                String key=Base64.encodeToString(RSAUtils.encryptByPublicKey(randomAesCodeStr), Base64.DEFAULT);
                String value=Base64.encodeToString(AESUtils.encry3DES(randomAesCodeStr.getBytes("utf-8"), password.getBytes("utf-8")), Base64.DEFAULT);
                // The result is marker, key, marker, value, so splitting on "<key>" yields an
                // empty first element.
                encryPassword=SPLIT_STRING+key+SPLIT_STRING+value;
            }catch (Exception e){
                throw new Exception("加密失败");
            }
        }
        return encryPassword;
    }

}
