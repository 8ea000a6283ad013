package com.didi.vdr.entity;

/** A location of the VDR engine: position, accuracy, speed, bearing, time and its source. */
public class DidiVDRLocation {
    public double longitude;
    public double latitude;
    public float accuracy;
    public float speed;
    public float bearing;
    public long time;
    public String source;
}
