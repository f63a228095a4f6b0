package app.commonbase

import java.lang.reflect.ParameterizedType

/** Reads the type arguments a screen gives its generic base class (binding, view model). */
object GenericClassUtil {
    /** The class of type argument [index] of [obj]'s direct superclass. */
    @JvmStatic
    fun getInstance(obj: Any, index: Int): Class<*> {
        val type = obj.javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[index] as Class<*>
    }
}
