package com.didichuxing.foundation.util;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the foundation library's type resolver: the runtime type of a value and the raw
 * class of a type.
 */
public final class TypeResolver {

    private TypeResolver() {
    }

    /** The class of the value; Object for null. */
    public static Type getType(Object value) {
        return value == null ? Object.class : value.getClass();
    }

    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class<?> component = getRawType(((GenericArrayType) type).getGenericComponentType());
            return java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        return Object.class;
    }
}
