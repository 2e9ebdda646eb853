package com.obbedex.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具：按父类的泛型参数创建实例（presenter、model）
 */
public class GenericUtils {

    /**
     * @return a new instance of the index-th generic type argument of the owner's nearest
     * parameterized superclass, or null when there is none or the type can't be instantiated (an
     * interface or an abstract class)
     */
    public static Object getInstance(Object owner, int index) {
        Class<?> owning = owner.getClass();
        Type type = owning.getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && owning.getSuperclass() != null) {
            owning = owning.getSuperclass();
            type = owning.getGenericSuperclass();
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        if (index >= arguments.length || !(arguments[index] instanceof Class)) {
            return null;
        }
        try {
            return ((Class<?>) arguments[index]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
