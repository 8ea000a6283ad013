// Stand-in for the navigation engine's car engine, which reports route times in minutes (the map and navigation engine is not on this
// machine); the app's code here only names the type.
package com.didi.hawiinav.core.engine.car;

public class CarEngine {
}
