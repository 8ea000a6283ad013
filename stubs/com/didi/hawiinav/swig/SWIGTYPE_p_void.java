// Stand-in for the navigation engine's SWIG wrapper of a native pointer (no native engine here:
// the pointer is a plain number).
package com.didi.hawiinav.swig;

public class SWIGTYPE_p_void {
    private final long swigCPtr;

    public SWIGTYPE_p_void(long cPtr) {
        swigCPtr = cPtr;
    }

    protected SWIGTYPE_p_void() {
        swigCPtr = 0;
    }

    protected static long getCPtr(SWIGTYPE_p_void obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }
}
