package com.didi.vdr.entity;

/** The road link the driver is on: route, link, and whether it is a tunnel or elevated road. */
public class VDRLinkInfo {
    public long routeId;
    public long linkId;
    public boolean tunnel;
    public boolean elevated;
}
