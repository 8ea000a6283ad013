// Stand-in for the common map SDK's MarkerDragListener type; callers here only name the type.
package com.didi.common.map.model;

public interface MarkerDragListener {
}
