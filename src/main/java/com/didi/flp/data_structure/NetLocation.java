package com.didi.flp.data_structure;

/** A network (cell / wifi) location: position, accuracy and the time it was taken. */
public class NetLocation {
    public double longitude;
    public double latitude;
    public float accuracy;
    public long time;
}
