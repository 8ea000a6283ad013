package com.didi.onekeyshare.entity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for the share SDK's share request: what is shared and on which platforms it is offered.
 */
public class ShareInfo {
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public String type;
    public ArrayList<SharePlatform> platforms = new ArrayList<>();
    public Map<String, String> extra;
}
