// Stand-in for the common map SDK's ShapeStyle type (the map engine is not on this machine); callers
// here only name the type.
package com.didi.common.map.model;

public class ShapeStyle {
}
