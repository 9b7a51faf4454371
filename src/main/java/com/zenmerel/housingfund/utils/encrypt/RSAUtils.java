/*
 * Parses an RSA public key once at class initialisation from Base64 X.509 text, taken from the
 * "housingfund.rsa" system property or a built-in default. It encrypts UTF-8 strings with that key
 * using RSA/ECB/PKCS1Padding, through a new BouncyCastle provider instance on each call.
 */
package com.zenmerel.housingfund.utils.encrypt;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 描述： Rsa加密工具类
 */
public class RSAUtils {
    /**
     * 算法
     */
    public static final String KEY_ALGORTHM="RSA";
    private static String PUBLIC_KEY=System.getProperty("housingfund.rsa", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl4buGxail8vXy41KS0MlFfiwlkTSfHY4RfbZpEHPos37HG8/NatRzCbpmE4MvY6ucaViTet5PGqzT+rEg4JDlUBLAFrHoA0yGCNTyk/a1QPwCFFHWiouysxQSx72AxmZ7Yylhg4yIJFRV1ieairjuHPDrJqUejx8WQKQPP2iyWuQk1HWDYpskarnoX+/a+NPBdnASTLXLWxw6+AkcrtUktLbjQawi5edTwyDO1XrLicqHzrsthX47ntiIvSNwfXiTI5Xcr/jiaPFl0CC7IBAyzAwKm0sOemrYpZBM1Bbh7i7YbLP1ECP4ofWK8OyNzZKvar26GhalC4MiYasoJ9S8wIDAQAB");
    // 须在 PUBLIC_KEY 之后初始化
    private static PublicKey publicKey = getPubulicKey();

    /**
     * 描述：获取公钥
     */
    private static final PublicKey getPubulicKey() {
        PublicKey publicKey = null;
        try {
            // 生成公钥
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(
                    Base64.decode(PUBLIC_KEY, Base64.DEFAULT));
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORTHM);
            // Any decode or parse failure is caught and yields null, so the class still loads and
            // the failure shows up only when encryptByPublicKey calls init.
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {

        }
        return publicKey;
    }

    /**
     * 描述：使用公钥对数据进行加密处理
     */
    public static byte[] encryptByPublicKey(String content) throws Exception {
        // 得到Cipher对象来实现对源数据的RSA加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS1 padding caps the plaintext at the modulus length minus 11 bytes, for example 245
        // bytes for a 2048-bit key. The 24-byte key from EncryUtils fits, and the output always
        // equals the modulus length.
        return cipher.doFinal(content.getBytes("UTF-8"));
    }

}
