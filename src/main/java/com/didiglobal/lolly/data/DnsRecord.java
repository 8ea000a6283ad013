package com.didiglobal.lolly.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An HTTP DNS answer for one host: its addresses, their TTL in seconds and when (wall-clock
 * millis) they were fetched.
 */
@Entity(tableName = "dns_record")
public class DnsRecord {

    @PrimaryKey
    @NonNull
    @SerializedName("host")
    public String host = "";

    @SerializedName("ips")
    public List<IpRecord> ips = new ArrayList<>();

    @SerializedName("ttl")
    public int ttl;

    public long time;

    /** Expired when its TTL, raised to minTTL, has passed since it was fetched. */
    public boolean isExpired(int minTTL, long now) {
        return now - time > Math.max(ttl, minTTL) * 1000L;
    }
}
