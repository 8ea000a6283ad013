package com.didiglobal.lolly.data;

import com.google.gson.annotations.SerializedName;

/**
 * One address of an HTTP DNS answer: its IP text and its family (4 or 6).
 */
public class IpRecord {

    @SerializedName("ip")
    public String ip;

    @SerializedName("type")
    public int type;

    public IpRecord() {
    }

    public IpRecord(String ip, int type) {
        this.ip = ip;
        this.type = type;
    }
}
