package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One history row: the decoded text, its barcode format name, the icon path ("drawable/...") of
 * its type, the decode time in epoch milliseconds and where it came from ("Camera" or "Created").
 */
@Entity(tableName = "scan")
public class Scan {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String text;
    private String type;
    private String icon;
    @ColumnInfo(name = "scanDate")
    private long timestamp;
    private String scanType;

    public Scan(String text, String type, String icon, long timestamp, String scanType) {
        this.text = text;
        this.type = type;
        this.icon = icon;
        this.timestamp = timestamp;
        this.scanType = scanType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getScanType() {
        return scanType;
    }
}
