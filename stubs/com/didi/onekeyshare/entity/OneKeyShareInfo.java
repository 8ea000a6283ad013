package com.didi.onekeyshare.entity;

import java.util.Map;

/**
 * Stand-in for the share SDK's share to one platform.
 */
public class OneKeyShareInfo {
    public SharePlatform platform;
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public String type;
    public Map<String, String> extra;
}
