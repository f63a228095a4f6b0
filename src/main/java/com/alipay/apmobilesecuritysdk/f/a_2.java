/*
 * Four static overloads named a encrypt and store, or read and decrypt, string values. The two
 * that take a Context keep them through PrefStore under a file name and key. The two without a
 * Context read text from ConfigReader.read(name) and treat it as a JSON object keyed by key.
 * Values go through CryptoHelper.encrypt on the way in and CryptoHelper.decrypt on the way out,
 * both using CryptoHelper.getKey(). Every Throwable is caught, so failure shows only as a null
 * return or no effect.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import crypto.CryptoHelper;
import storage.ConfigReader;
import storage.PrefStore;
import storage.StorageUtil;
import util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 配置信息存储读取加解密类
 */
public class a_2 {

    /**
     * 加密之后的数据存入本地存储
     */
    public static void a(Context ctx, String name, String key,String value) {
        // An empty name or key, or a null ctx, stores nothing; an empty or null value is not
        // rejected here.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(key) || null == ctx) {
            return;
        }
        try {
            String encValue = CryptoHelper.encrypt(CryptoHelper.getKey(), value);
            Map<String, String> prefmap = new HashMap<String, String>();
            // A one-entry map, so savePref receives only this key.
            prefmap.put(key, encValue);
            PrefStore.savePref(ctx, name, prefmap);
        } catch (Throwable e) {
        }
    }

    /**
     * 读取并解密数据
     */
    public static String a(Context ctx, String name, String key) {
        String value = null;
        if (null == ctx || StringUtils.isEmpty(name) || StringUtils.isEmpty(key)) {
            return value;
        }
        try {
            // The "" default makes a missing key fall into the empty check below, giving null
            // instead of decrypting an empty string.
            value = PrefStore.readPref(ctx, name, key, "");
            if (StringUtils.isEmpty(value)) {
                return null;
            } else {
                return CryptoHelper.decrypt(CryptoHelper.getKey(), value);
            }

        } catch (Throwable e) {
            // Any failure while reading or decrypting yields null.
            value = null;
        }
        return value;
    }

    /**
     * 读取并解密数据
     */
    public static String a(String name, String key) {
        // Locking on a_2.class makes this reader and the four-argument overload run one at a time.
        synchronized (a_2.class) {
            if (StringUtils.isEmpty(key) || StringUtils.isEmpty(name)) {
                return null;
            }

            try {
                String value = ConfigReader.read(name);
                if(StringUtils.isEmpty(value)){
                    return null;
                }
                JSONObject  jobject = new JSONObject(value);
                // getString throws when the key is absent; the catch below turns that into null.
                String ret=jobject.getString(key);
                if(StringUtils.isEmpty(ret)){
                    return null;
                }
                return CryptoHelper.decrypt(CryptoHelper.getKey(),ret);
            } catch (Throwable e) {
                return null;
            }

        }
    }

    /**
     * 加密数据，清除同名系统属性并删除外部存储中的旧配置文件
     */
    public static void a(String name, String key, String value) {
        synchronized (a_2.class) {
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(key)) {
                return;
            }

            try {
                String data = ConfigReader.read(name);
                JSONObject jsonObject;
                // Empty or unparseable text starts from an empty JSONObject, so earlier keys in
                // that text are dropped.
                if(StringUtils.isNotEmpty(data))
                {
                    try {
                        jsonObject = new JSONObject(data);
                    } catch (Exception e) {
                        jsonObject=new JSONObject();
                    }
                }else{
                    jsonObject=new JSONObject();
                }
                jsonObject.put(key, CryptoHelper.encrypt(CryptoHelper.getKey(),value));
                jsonObject.toString();

                try {
                    // Failures here, such as a SecurityException, are ignored so that the file
                    // deletion below still runs.
                    System.clearProperty(name);
                } catch (Throwable e) {
                }

                //删除外部存储中的旧文件
                if (StorageUtil.isExternalStorageAvailable()) {
                    String relativePath = ".SystemConfig" + File.separator + name;
                    try {
                        if (StorageUtil.isExternalStorageAvailable()) {
                            File file = new File(Environment.getExternalStorageDirectory(), relativePath);
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    } catch (Exception e) {
                        return;
                    }
                }

            } catch (Throwable e) {
            }
        }
    }
}
