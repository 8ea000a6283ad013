/*
 * Room database with one table of DnsRecord rows keyed by host. HttpDnsManager.init builds it only
 * when dbCacheType is not NO_CACHE.
 */
package com.didiglobal.lolly.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.didiglobal.lolly.data.DnsRecord;

import dns.DnsRecordDao;

/**
 * HTTP DNS's database: the answers it keeps (table dns_record).
 */
@Database(entities = {DnsRecord.class}, version = 1, exportSchema = false)
@TypeConverters(database.TypeConverters.class)
public abstract class LollyDatabase extends RoomDatabase {

    public static final String NAME = "lolly_dns.db";

    public abstract DnsRecordDao dnsRecordDao();
}
