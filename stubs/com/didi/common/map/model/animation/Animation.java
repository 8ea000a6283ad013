// Stand-in for the common map SDK's marker animation type; callers here only name the type.
package com.didi.common.map.model.animation;

public class Animation {
}
