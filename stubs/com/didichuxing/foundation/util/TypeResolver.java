package com.didichuxing.foundation.util;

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

    /** The class a type stands for; here types come from {@link #getType}, so they are classes. */
    public static Class<?> getRawType(Type type) {
        return type instanceof Class ? (Class<?>) type : Object.class;
    }
}
