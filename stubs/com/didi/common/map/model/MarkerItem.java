// Stand-in for the common map SDK's marker item (a marker's options as a map cache holds them);
// the app's code here only names and casts to the type.
package com.didi.common.map.model;

public class MarkerItem {
}
