package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * History access for the screens. Inserts run one at a time off the main thread, since Room
 * refuses them on it; the list is LiveData that Room refreshes after each write.
 */
public class ScanViewModel extends AndroidViewModel {
    private final ScanDao scanDao;
    private final LiveData<List<Scan>> allScans;
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public ScanViewModel(@NonNull Application application) {
        super(application);
        scanDao = LocalDatabase.newInstance(application).scanDao();
        allScans = scanDao.getAllScans();
    }

    public LiveData<List<Scan>> getAllScans() {
        return allScans;
    }

    public void insert(Scan scan) {
        executorService.execute(() -> scanDao.insert(scan));
    }
}
