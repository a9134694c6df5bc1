/*
 * Decodes a barcode from a bitmap off the main thread and reports the outcome on the main thread.
 * loadBarCode queues a task on a single-thread executor that is created on first use. The task
 * reads the bitmap held since construction, runs it through ZXing's multi-format reader and posts
 * onLoaded or onFailed to the main looper. abortLoadQR shuts that executor down, and a later
 * loadBarCode builds a fresh one.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.interfaces.BarcodeListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BarcodeLoader {
    private static final String TAG = "BarcodeLoader";
    Bitmap bitmaps;
    private ExecutorService executorService;
    private final Context context;

    public BarcodeLoader(Context context, Bitmap result) {
        this.context = context;
        this.bitmaps = result;
    }
    /**
     * Because there is only one worker thread, tasks submitted between aborts run one at a time,
     * in the order they were submitted.
     */
    private ExecutorService getExecutorService(){
        if (executorService == null){
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService;
    }
    /**
     * shutdown rejects new tasks but lets queued or running ones finish, so their callbacks can
     * still arrive. Clearing the field lets the next loadBarCode start a new executor.
     */
    public void abortLoadQR(){
        if (executorService != null){
            executorService.shutdown();
            executorService = null;
        }
    }

    public void loadBarCode(BarcodeListener listener) {
        ExecutorService service = getExecutorService();
        service.execute(new BarcodeLoadRunnable(listener,context));
    }



    private class BarcodeLoadRunnable implements Runnable{
        private final Context context;
        private final BarcodeListener listener;
        /**
         * Built on the main looper, so each post below runs the listener on the main thread,
         * whichever thread did the decoding.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        public BarcodeLoadRunnable(BarcodeListener listener, Context context) {
            this.listener = listener;
            this.context = context;
        }
        @Override
        public void run() {
            // With no bitmap the task ends without calling the listener at all.
            if (bitmaps != null){
                // decode the barcode from the "result" bitmap into "rawResult"
                Reader reader = new MultiFormatReader();
                // One packed ARGB int per pixel, filled row by row with a stride equal to the
                // width. A 640 by 480 bitmap gives 307200 entries.
                int[] intArray = new int[bitmaps.getWidth()*bitmaps.getHeight()];
                bitmaps.getPixels(intArray, 0, bitmaps.getWidth(), 0,0,bitmaps.getWidth(),bitmaps.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmaps.getWidth(), bitmaps.getHeight(),intArray);
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    Result rawResult = reader.decode(bitmap);
                    if (rawResult ==null){
                        handler.post(()-> listener.onFailed(new NullPointerException()));

                    }
                    else {
                        handler.post(()-> listener.onLoaded(rawResult));

                    }
                }
                catch (NotFoundException | ChecksumException | FormatException e ){
                    e.printStackTrace();
                    Log.d(TAG, "run: "+e.getMessage()+e.getLocalizedMessage());
                    // Each of these decode errors reaches the listener as a new
                    // NullPointerException, so the real cause appears only in the log.
                    handler.post(()-> listener.onFailed(new NullPointerException()));
                }
            }

        }
    }

}
