/*
 * Instantiates classes by simple name, first trying the class under basePackage through the
 * Context's class loader and falling back to a given default class. Both creators need a public
 * no-argument constructor, and they return null on any failure instead of throwing.
 */
package app.support;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 插件化的初步支持，使用了反射作为支撑.
 * <p>
 * 优先在{@link #basePackage}包名下查找同名的类，找不到时使用传入的默认类.
 */
public class PluginLoader {

    /**
     * base模块中的根包名.
     */
    public static String basePackage = "com.channel.app";

    public static Class<?> loadClass2(Context context, String className) {
        Class<?> clazz = null;
        // Returns null when the class cannot be found, after printing the stack trace, so every
        // fallback to the default class also logs.
        try {
            clazz = context.getClassLoader().loadClass(className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * 创建一个fragment，这个fragment的类名可能位于{@link #basePackage}包名下，也可能位于本模块之下.
     *
     * @param pageName     尝试创建的fragment的名字
     * @param defaultClass 上述名字的fragment在{@link #basePackage}中不存在的情况下，在本模块中的对应fragment的class
     */
    @SuppressWarnings("unchecked")
    public static Fragment createFragment(Context context, String pageName, Class<? extends Fragment> defaultClass) {
        try {
            // The name is joined with a dot, e.g. page MainFragment becomes
            // com.channel.app.MainFragment.
            Class clazz = loadClass2(context, basePackage + "." + pageName);
            if (clazz == null) {
                clazz = defaultClass;
            }
            // 本模块中或者basePackage中加载成功
            return (Fragment) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 可以新建任何带有无参构造函数的类的实例.
     *
     * @param className    不包含包名的的类名
     */
    @SuppressWarnings("unchecked")
    public static <T> T createInstance(Context context, Class<T> defaultClass, String className) {
        Class clazz = loadClass2(context, basePackage + "." + className);
        if (clazz == null) {
            clazz = defaultClass;
        }
        try {
            // A null defaultClass together with a failed lookup ends here as an exception, which
            // is caught below and gives null.
            return (T) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
