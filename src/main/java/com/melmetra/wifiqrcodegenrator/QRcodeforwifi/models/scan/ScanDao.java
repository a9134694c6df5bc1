/*
 * Room queries on the scan table: a live list ordered newest scanDate first, plus insert, update,
 * delete and clear-all.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ScanDao {
    @Query("SELECT * FROM scan ORDER BY scanDate DESC")
    LiveData<List<Scan>> getAllScans();
    @Delete
    void delete(Scan scan);
    /**
     * With REPLACE, inserting a Scan whose primary key already exists overwrites that row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Scan scan);
    @Update
    void update(Scan scan);
    @Query("DELETE FROM scan")
    void deleteAllScans();
}
