package com.obdara.app.db.entity;

/** One row of the `ip_record` table. */
public class IpRecord {

    public long id;
    public String ip;

    public IpRecord(long id, String ip) {
        this.id = id;
        this.ip = ip;
    }
}
