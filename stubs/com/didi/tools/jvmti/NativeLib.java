package com.didi.tools.jvmti;

import java.util.List;

/**
 * Stand-in for the JVMTI agent's native library (libjvmtiapm.so), which does not load in the JVM.
 * Without the agent there is no runtime to make debuggable and no class list to read: the setters
 * answer failure (-1) and the class list stays as given. Stack traces come from the JVM's own
 * Thread.getStackTrace.
 */
public class NativeLib {

    public static final int NOT_SUPPORTED = -1;

    public int setJdwpAllow(boolean allow) {
        return NOT_SUPPORTED;
    }

    public int setJavaDebuggable(boolean debuggable, int state) {
        return NOT_SUPPORTED;
    }

    public void getLoadedClasses(List<String> classes) {
    }

    public void attachInit() {
    }

    public void attachRelease() {
    }

    /** The thread's stack, at most maxCount frames, one "at frame" a line. */
    public String getStackTrace(Thread thread, int maxCount) {
        StringBuilder out = new StringBuilder();
        StackTraceElement[] frames = thread.getStackTrace();
        for (int i = 0; i < frames.length && i < maxCount; i++) {
            out.append("at ").append(frames[i]).append('\n');
        }
        return out.toString();
    }
}
