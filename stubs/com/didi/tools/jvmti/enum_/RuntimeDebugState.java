package com.didi.tools.jvmti.enum_;

/**
 * Stand-in for the JVMTI library's runtime debug states; the native side takes the ordinal.
 */
public enum RuntimeDebugState {
    KNonJavaDebuggable,
    KJavaDebuggableAtInit
}
