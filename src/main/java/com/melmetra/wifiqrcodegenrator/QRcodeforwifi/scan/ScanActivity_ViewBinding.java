/*
 * Connects ScanActivity's fields and click handlers to the views inflated from its layout. Each
 * view is looked up by id in source, cast to the field's type where a field exists, and its clicks
 * are forwarded to the matching activity method through a DebouncingOnClickListener. The views
 * that receive listeners are also kept in fields of this binder.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.scan;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    /**
     * References to the views that received click listeners in the constructor.
     */
    private View viewFlash;
    private View viewCreateBtnScan;
    private View viewBackBtn;
    private View viewImageScan;
    private View viewHistoryBtnScan;

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type makes the lookup throw, and the quoted description is
        // used to name the field in that error.
        target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeView'", DecoratedBarcodeView.class);
        view = Utils.findRequiredView(source, R.id.flash, "field 'flash' and method 'turnFlash'");
        target.flash = Utils.castView(view, R.id.flash, "field 'flash'", ToggleButton.class);
        viewFlash = view;
        // The debouncing wrapper keeps a rapid repeat tap from running turnFlash twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnFlash();
            }
        });
        view = Utils.findRequiredView(source, R.id.create_btn_scan, "field 'btnCreateScan' and method 'openCreateActivity'");
        target.btnCreateScan = Utils.castView(view, R.id.create_btn_scan, "field 'btnCreateScan'", AppCompatImageButton.class);
        viewCreateBtnScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCreateActivity();
            }
        });
        // The back, gallery and history buttons have no field; only their click handlers are
        // wired.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'pressedBack'");
        viewBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pressedBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_scan, "method 'openGallery'");
        viewImageScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openGallery();
            }
        });
        view = Utils.findRequiredView(source, R.id.history_btn_scan, "method 'openHistory'");
        viewHistoryBtnScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openHistory();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
