/*
 * Holds the one Room database, stored in the file Scan.db with a single Scan table, and hands out
 * its ScanDao. The same instance is returned to every caller once it is built.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Scan.class},version = 1,exportSchema = false)
public abstract class LocalDatabase extends RoomDatabase {
    public abstract ScanDao scanDao();
    private static volatile LocalDatabase INSTANCE;
    public static LocalDatabase newInstance(Context context){
        // The volatile field and the second null test inside the lock stop two threads from each
        // building a database.
        if(INSTANCE == null ){
            synchronized (LocalDatabase.class){
                if (INSTANCE == null){
                    INSTANCE = Room.databaseBuilder(context,
                            LocalDatabase.class, "Scan.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
