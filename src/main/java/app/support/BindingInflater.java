package app.support;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding that a screen names as the type argument of its base class
 * (BaseActivity&lt;B&gt;, BaseFragment&lt;B&gt;), through the binding's static inflate(LayoutInflater).
 */
public class BindingInflater {

    /**
     * @return the binding, or null when no class up the owner's hierarchy names a ViewBinding type.
     */
    public static ViewBinding createBinding(Object owner, LayoutInflater inflater) {
        // Walks up because a concrete screen may extend a subclass that already fixed the binding
        // type.
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables are not Class instances, so an unresolved B is skipped and the
                // search goes on up.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // The binding needs a public static inflate(LayoutInflater), looked up by
                        // that name at run time.
                        return (ViewBinding) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        return null;
    }
}
