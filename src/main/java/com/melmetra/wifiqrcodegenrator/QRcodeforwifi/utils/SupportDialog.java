package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Support actions shared by the screens: saving a code's image to the gallery.
 */
public class SupportDialog {
    private static final int WRITE_STORAGE_REQUEST_CODE = 100;

    /**
     * True when an image may be saved now. Before Android 10 that needs WRITE_EXTERNAL_STORAGE:
     * while it is missing this asks for it and returns false, and the activity saves from
     * onRequestPermissionsResult once it is granted.
     */
    public static boolean checkPermission(Context context, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQUEST_CODE);
        return false;
    }

    /**
     * Opens the support dialog, which tells where to write for help, over activity.
     */
    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.support_layout);
        dialog.show();
    }

    /**
     * Writes bitmap as a PNG into the Pictures collection through MediaStore and tells the
     * outcome in a Snackbar on view.
     */
    public void saveImage(Context context, Bitmap bitmap, View view) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "QRCode_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Snackbar.make(view, "Image saved to gallery", Snackbar.LENGTH_SHORT).show();
        } catch (IOException e) {
            Snackbar.make(view, "Image could not be saved", Snackbar.LENGTH_SHORT).show();
        }
    }
}
