/*
 * On Android 7.0 through 9.0, this replaces the process-wide IActivityManager held inside an
 * android.util.Singleton with a dynamic proxy. install finds where that singleton lives based on
 * the API level: in ActivityManagerNative up to 7.1, and in ActivityManager after that. It then
 * reads the singleton's mInstance, wraps it in SizeConfigHandler and writes the proxy back, so
 * later calls through that singleton pass through the handler. Any reflection failure is swallowed
 * and leaves the original instance in place.
 */
package app.core

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.os.Build
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 代理系统的 IActivityManager，屏蔽 reportSizeConfigurations 调用并忽略其异常
 */
object ActivityManagerPatcher {

    @SuppressLint("PrivateApi")
    fun install() {
        val sdkInt = Build.VERSION.SDK_INT
        // On API levels outside N..P, the method returns without touching anything.
        if (sdkInt < Build.VERSION_CODES.N || sdkInt > Build.VERSION_CODES.P) {
            // 7.0 - 9.0
            return
        }
        try {
            val singletonCls: Class<*> = Class.forName("android.util.Singleton")
            val instance: Any? = if (sdkInt <= Build.VERSION_CODES.N_MR1) {
                findActivityManagerNativeField(singletonCls)
            } else {
                findActivityManagerField(singletonCls)
            }
            if (instance == null) {
                return
            }
            val mInstanceField = singletonCls.getDeclaredField("mInstance")
            mInstanceField.isAccessible = true
            // If the singleton has not created its instance yet, mInstance is null and nothing is
            // wrapped.
            var am = mInstanceField[instance] ?: return

            val iActivityManagerCls = Class.forName("android.app.IActivityManager")
            am = Proxy.newProxyInstance(
                iActivityManagerCls.classLoader,
                arrayOf(iActivityManagerCls),
                SizeConfigHandler(am)
            )
            mInstanceField[instance] = am
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Returns the value of the first declared field whose type is exactly targetCls, or null if no
     * field matches. A subclass type does not match. field[null] reads the field as static.
     */
    fun findActivityManagerField(targetCls: Class<*>): Any? {
        // 找到 ActivityManager 中类型为 Singleton 的静态字段
        val allFields: Array<Field> = ActivityManager::class.java.declaredFields
        for (field in allFields) {
            val type = field.type
            if (type != targetCls) {
                continue
            }
            field.isAccessible = true
            return field[null]
        }
        return null
    }

    @SuppressLint("PrivateApi")
    fun findActivityManagerNativeField(targetCls: Class<*>): Any? {

        // 找到系统的 ActivityManagerNative.getDefault();
        val ActivityManagerNative = Class.forName("android.app.ActivityManagerNative")
        val allFields: Array<Field> = ActivityManagerNative.declaredFields
        for (field in allFields) {
            val type = field.type
            if (type != targetCls) {
                continue
            }
            // static
            field.isAccessible = true
            // field[null] only works for a static field. Any exception thrown here reaches the
            // catch in install.
            return field[null]
        }
        return null
    }

    class SizeConfigHandler(val target: Any) : InvocationHandler {

        override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
            // For reportSizeConfigurations, any exception from the real call is discarded and null
            // is returned to the caller.
            if ("reportSizeConfigurations" == method.name) {
                return try {
                    method.invoke(target, args)
                } catch (e: Exception) {
                    null
                }
            }
            // Every other method is forwarded unchanged, and null args become an empty array. The
            // InvocationTargetException is unwrapped so callers see the exception the real method
            // threw, not the reflection wrapper.
            return try {
                method.invoke(target, *args ?: arrayOf())
            } catch (e: InvocationTargetException) {
                throw e.targetException ?: e
            }
        }
    }
}
