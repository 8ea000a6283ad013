package com.didi.sdk.business.core.sfc.pre.model;

import java.io.Serializable;

/** What the route dialog of a carpool travel shows. */
public class SFCRouteDialogModel implements Serializable {
    public String title;
    public String content;
}
