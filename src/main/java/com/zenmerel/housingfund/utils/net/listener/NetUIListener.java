/*
 * Base for a request's callback. Subclasses supply the parameters and URL, the method (POST unless
 * overridden), and an optional encryption pipeline, and receive the parsed result in onComplete.
 * Each instance takes a unique id from a counter shared by all listeners. originalData is a slot
 * for the raw reply text.
 */
package com.zenmerel.housingfund.utils.net.listener;

import com.zenmerel.housingfund.utils.net.request.NetRequestConfig;
import com.zenmerel.housingfund.utils.net.safe.SafePipeline;
import com.zenmerel.housingfund.utils.net.tools.NetUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络请求回调：提供请求参数和地址，在主线程收到结果
 */
public abstract class NetUIListener<T> implements ConfigUrl {

    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * incrementAndGet is atomic, so listeners made on different threads still get distinct ids;
     * the first listener gets 1.
     */
    private final int id = COUNTER.incrementAndGet();
    private String originalData;

    public abstract void onComplete(T t, NetUtils.NetRequestStatus status);

    /**
     * 返回 null 时不发请求，也不回调
     */
    public abstract Object submitNetParams();

    public NetRequestConfig.Method getMethod() {
        return NetRequestConfig.Method.POST;
    }

    /**
     * 返回结果的类型，取自匿名子类的泛型参数
     */
    public Type getType() {
        Class<?> clazz = getClass();
        // Walks up from the runtime class to the first class declared with type arguments: for new
        // SafeNetUIListener<Foo>() {}, the anonymous class's generic superclass is
        // SafeNetUIListener<Foo>, so the result is Foo.
        while (clazz != null && !(clazz.getGenericSuperclass() instanceof ParameterizedType)) {
            clazz = clazz.getSuperclass();
        }
        if (clazz == null) {
            // A subclass that never names a type argument, all the way to Object, gets
            // Object.class.
            return Object.class;
        }
        return ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * No pipeline by default, so the body goes out as plain JSON.
     */
    public SafePipeline getPileline() {
        return null;
    }

    public void setOriginalData(String originalData) {
        this.originalData = originalData;
    }

    public String getOriginalData() {
        return originalData;
    }

    public int getID() {
        return id;
    }
}
