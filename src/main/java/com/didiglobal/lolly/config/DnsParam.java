/*
 * Parameters for HTTP DNS, built only through the Builder. HttpDns.lookup reads allow, downgrade,
 * blackHosts, minTTL and extendTTL on every lookup. HttpDnsManager reads dbCacheType in init and
 * preHosts in start.
 */
package com.didiglobal.lolly.config;

import com.didiglobal.lolly.db.DBCacheType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP DNS parameters: whether it is allowed, hosts it never serves (blackHosts) and hosts it
 * resolves at start (preHosts), the least TTL in seconds, whether answers are kept in the
 * database, whether an expired answer is still served while it is refreshed (extendTTL), and
 * whether HTTP DNS is downgraded to the system resolver.
 */
public final class DnsParam {

    public final boolean allow;
    public final List<String> blackHosts;
    public final List<String> preHosts;
    public final Map<String, Float> ipv6UrlMap;
    /**
     * Seconds. isExpired raises a record's TTL to at least this value, so a record with ttl 30 and
     * minTTL 60 counts as expired only 60 s after it was fetched.
     */
    public final int minTTL;
    public final DBCacheType dbCacheType;
    /**
     * When true, lookup returns an expired record and refreshes it in the same call. When false,
     * lookup first waits on a new query for up to 10 s.
     */
    public final boolean extendTTL;
    public final boolean downgrade;
    public final int bufferTime;
    public final int bufferCount;

    private DnsParam(Builder b) {
        allow = b.allow;
        blackHosts = b.blackHosts;
        preHosts = b.preHosts;
        ipv6UrlMap = b.ipv6UrlMap;
        minTTL = b.minTTL;
        dbCacheType = b.dbCacheType;
        extendTTL = b.extendTTL;
        downgrade = b.downgrade;
        bufferTime = b.bufferTime;
        bufferCount = b.bufferCount;
    }

    public static final class Builder {
        private boolean allow;
        /**
         * Defaults are not allowed, empty host lists, minTTL 0 and no database cache, so an
         * unconfigured builder sends every lookup to the system resolver.
         */
        private List<String> blackHosts = new ArrayList<>();
        private List<String> preHosts = new ArrayList<>();
        private Map<String, Float> ipv6UrlMap = new HashMap<>();
        private int minTTL;
        private DBCacheType dbCacheType = DBCacheType.NO_CACHE;
        private boolean extendTTL;
        private boolean downgrade;
        private int bufferTime;
        private int bufferCount;

        public Builder allow(boolean allow) {
            this.allow = allow;
            return this;
        }

        public Builder blackHosts(List<String> blackHosts) {
            // A null list becomes an empty one, so lookup and start can read the lists without a
            // null check. A non-null list is kept by reference, not copied.
            this.blackHosts = blackHosts != null ? blackHosts : new ArrayList<>();
            return this;
        }

        public Builder preHosts(List<String> preHosts) {
            this.preHosts = preHosts != null ? preHosts : new ArrayList<>();
            return this;
        }

        public Builder ipv6UrlMap(Map<String, Float> ipv6UrlMap) {
            this.ipv6UrlMap = ipv6UrlMap;
            return this;
        }

        public Builder minTTL(int minTTL) {
            this.minTTL = minTTL;
            return this;
        }

        public Builder dbCacheType(DBCacheType dbCacheType) {
            this.dbCacheType = dbCacheType;
            return this;
        }

        public Builder extendTTL(boolean extendTTL) {
            this.extendTTL = extendTTL;
            return this;
        }

        public Builder downgrade(boolean downgrade) {
            this.downgrade = downgrade;
            return this;
        }

        public Builder bufferTime(int bufferTime) {
            this.bufferTime = bufferTime;
            return this;
        }

        public Builder bufferCount(int bufferCount) {
            this.bufferCount = bufferCount;
            return this;
        }

        public DnsParam build() {
            return new DnsParam(this);
        }
    }
}
