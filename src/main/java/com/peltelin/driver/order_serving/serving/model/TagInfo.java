/*
 * Gson-mapped tag display data that serves its fields through the OptTagProvider getters. Icon,
 * text and text color are returned exactly as deserialized. optBackgroundColors picks the richest
 * background it can build: a start/end pair when both ends are set, else the single background
 * color, else null.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;
import com.peltelin.driver.util.StringUtils;

import tag.OptTagProvider;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public class TagInfo
        implements Serializable, OptTagProvider {
    /**
     * Default for expireTime, which is kept when the JSON omits expire_time because Gson builds
     * this class through its no-argument constructor.
     */
    public static final int FREE_COMMISSION_SHOW_DURATION = 10000;
    @SerializedName("icon")
    public String icon;
    @SerializedName("text")
    public String text;
    @SerializedName("text_color")
    public String textColor;
    @SerializedName("backgroud_pic_url")
    public String backgroundPicUrl;
    @SerializedName("background_color")
    public String backgroundColor;
    @SerializedName("expire_time")
    public int expireTime = FREE_COMMISSION_SHOW_DURATION;
    @SerializedName("background_color_start")
    public String backgroundColorStart;
    @SerializedName("background_color_end")
    public String backgroundColorEnd;
    @SerializedName("border_color")
    public String borderColor;

    @Override
    @Nullable
    public String[] optBackgroundColors() {
        // A pair is returned only when both ends are non-empty. For example, start "a", end empty
        // and backgroundColor "c" falls through and yields {"c"}. If all three are empty, the
        // result is null.
        if (!StringUtils.isEmpty(backgroundColorStart) && !StringUtils.isEmpty(backgroundColorEnd)) {
            return new String[]{backgroundColorStart, backgroundColorEnd};
        } else if (!StringUtils.isEmpty(backgroundColor)) {
            return new String[]{backgroundColor};
        }
        return null;
    }

    @Override
    @Nullable
    public String optIconUrl() {
        return icon;
    }

    @Override
    @Nullable
    public String optText() {
        return text;
    }

    @Override
    @Nullable
    public String optTextColor() {
        return textColor;
    }
}
