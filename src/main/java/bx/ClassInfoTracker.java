package bx;

import java.util.List;

import jvmti.JvmTiCore;

/**
 * Reads the classes the runtime has loaded, through the JVMTI agent.
 */
public final class ClassInfoTracker {

    private ClassInfoTracker() {
    }

    /** Adds the loaded classes' names to list (nothing while no agent is attached). */
    public static void collectLoadedClasses(List<String> list) {
        JvmTiCore.INSTANCE.collectLoadedClasses(list);
    }
}
