/*
 * Encrypts and decrypts byte arrays with triple DES in CBC mode and PKCS7 padding, building a new
 * key object, cipher and IV spec on every call from the raw key bytes and the fixed KEY_IV.
 */
package com.zenmerel.housingfund.utils.encrypt;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 描述：3DES加密解密工具类
 */
public class AESUtils {
    /**
     * 算法
     */
    public static final String  ALGORTHM      = "DESede";
    /**
     * 算法/模式/补码方式
     */
    public static final String  TRANSFORMATION= "DESede/CBC/PKCS7Padding";
    /**
     * 向量
     */
    public static final byte[]  KEY_IV        = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * 描述：3DES加密
     */
    public static byte[] encry3DES(byte[] key, byte[] input) throws Exception {
        // DESedeKeySpec needs at least 24 key bytes and throws InvalidKeyException when given
        // fewer; only the first 24 bytes are used.
        DESedeKeySpec spec = new DESedeKeySpec(key);
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(ALGORTHM);
        Key deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        IvParameterSpec ips = new IvParameterSpec(KEY_IV);
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        // Output is padded to a multiple of 8 bytes and always gains at least one byte: 10 input
        // bytes give 16, and 16 give 24.
        return cipher.doFinal(input);
    }

    /**
     * 描述：3DES解密
     */
    public static byte[] decry3DES(byte[] key, byte[] input) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(key);
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance(ALGORTHM);
        Key deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        IvParameterSpec ips = new IvParameterSpec(KEY_IV);
        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        // The input length must be a multiple of 8, or doFinal throws IllegalBlockSizeException.
        return cipher.doFinal(input);
    }
}
