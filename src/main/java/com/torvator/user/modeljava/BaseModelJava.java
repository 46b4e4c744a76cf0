/*
 * Base for the model classes: the constructor takes the shared HttpUtilsJava from getInstance and
 * builds the typed API from the interface class, which subclasses call through mAPI and pass to
 * mHttpUtils.toSubscriber. Four helpers turn parallel key and value arrays into a key-sorted
 * TreeMap. getParams adds time and sign, getParam only stringifies, getParamTwo keeps raw objects,
 * and getEmptyParams carries only time and sign.
 */
package com.torvator.user.modeljava;

import com.torvator.user.httpjava.HttpUtilsJava;
import com.torvator.user.httpjava.JavaMd5;
import com.torvator.user.utils.Sessionjava;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BaseModelJava<T> {
    protected T mAPI;
    protected HttpUtilsJava mHttpUtils;

    public BaseModelJava(Class<T> cls) {
        mHttpUtils = HttpUtilsJava.getInstance();
        mAPI = mHttpUtils.createAPI(cls);
    }

    public HttpUtilsJava getHttpUtils() {
        return mHttpUtils;
    }
    //sign生成规则:md5(按键排序的所有请求参数值+Long型时间戳+"com.torvator.user")
    public Map getParams(String[] strings, Object[] objects) {
        // Keys and values pair by index. A null value drops the pair, and a repeated key keeps the
        // last value. The loop runs over objects, so fewer keys than values throws
        // ArrayIndexOutOfBoundsException.
        TreeMap<String, String> treeMap = new TreeMap<>();
        for (int i = 0, len = objects.length; i < len; i++) {
            if (objects[i] != null) {
                treeMap.put(strings[i], objects[i].toString());
            }
        }
        StringBuffer sign = new StringBuffer();
        // Values are appended in ascending key order, which makes the sign independent of the
        // order of the caller's arrays.
        Iterator iterator = treeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            sign.append(entry.getValue());
        }
        // Sessionjava.timeDv shifts the local clock. The same time string is hashed and stored, so
        // both must come from this one value.
        String time = String.valueOf(System.currentTimeMillis()+ Sessionjava.timeDv);
        // Example: {position="2"} with time "1000" hashes the string "21000com.torvator.user"
        // through JavaMd5.toMd5B32Lower.
        String newSign = JavaMd5.toMd5B32Lower(sign.append(time).append("com.torvator.user").toString());
        // time and sign are added after hashing, so they are never part of the signed string, and
        // a caller key named time or sign is overwritten.
        treeMap.put("time",time);
        treeMap.put("sign", newSign);
        return treeMap;
    }

    public Map getParam(String[] strings, Object[] objects) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        for (int i = 0, len = objects.length; i < len; i++) {
            if (objects[i] != null) {
                treeMap.put(strings[i], objects[i].toString());
            }
        }
        return treeMap;
    }

    public Map getParamTwo(String[] strings, Object[] objects) {
        // Values keep their runtime type, so lists or objects reach the API unconverted; nulls are
        // still skipped.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        for (int i = 0, len = objects.length; i < len; i++) {
            if (objects[i] != null) {
                treeMap.put(strings[i], objects[i]);
            }
        }
        return treeMap;
    }

    public Map getEmptyParams(){
        TreeMap<String, String> treeMap = new TreeMap<>();
        String time = String.valueOf(System.currentTimeMillis()+Sessionjava.timeDv);
        // With no parameters, the signed string is just the time followed by the literal suffix.
        String newSign= JavaMd5.toMd5B32Lower(time+"com.torvator.user");
        treeMap.put("time",time);
        treeMap.put("sign", newSign);
        return treeMap;
    }
}
