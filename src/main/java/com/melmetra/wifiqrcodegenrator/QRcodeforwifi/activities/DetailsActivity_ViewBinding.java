/*
 * Connects a DetailsActivity to its inflated view tree: the constructor looks up each view under
 * source by id, casts it to the declared type and stores it in the activity's fields. It also
 * attaches click handlers to five of those views that call the matching activity methods. The
 * activity and source must be ready before construction, because every lookup runs once, inside
 * the constructor.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Binds DetailsActivity's fields and handlers. Every view is required, so the layout must contain
 * each id below, including btn_save, btn_share, btn_close_detail and btn_close. Each findRequired
 * call throws if the layout lacks that id, and the message names the field or method.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    /**
     * Each of these holds a view that got a click listener in the constructor, kept apart from the
     * typed field on the activity.
     */
    private View imageClickView;
    private View saveView;
    private View shareView;
    private View closeDetailView;
    private View closeAllView;

    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        this.target = target;

        View view;
        // Views that need both a field and a handler are found untyped first, then cast, so the
        // same View can carry the listener. The description string names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.qr_image, "field 'imageView' and method 'onQrImageClick'");
        // castView throws if the view found under qr_image is not an ImageView, so the layout's
        // widget types must match these classes.
        target.imageView = Utils.castView(view, R.id.qr_image, "field 'imageView'", ImageView.class);
        imageClickView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the earlier
        // one has been handed off, so quick double taps call the handler once.
        imageClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no arguments, so the activity method is not told which view
                // was clicked.
                target.onQrImageClick();
            }
        });
        // Views with no handler use the one-step lookup that finds and casts together, and nothing
        // else is kept in this class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'textView'", TextView.class);
        target.contentType = Utils.findRequiredViewAsType(source, R.id.content_type, "field 'contentType'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveQR'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
        saveView = view;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveQR();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'shareQR'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", MaterialButton.class);
        shareView = view;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareQR();
            }
        });
        target.qrTypeIcon = Utils.findRequiredViewAsType(source, R.id.ic_qr_type, "field 'qrTypeIcon'", ImageView.class);
        target.qrTypeTitle = Utils.findRequiredViewAsType(source, R.id.qr_type_title, "field 'qrTypeTitle'", TextView.class);
        target.qrContent = Utils.findRequiredViewAsType(source, R.id.qr_type_content, "field 'qrContent'", TextView.class);
        // The field is typed as ImageView, so btn_close_detail must be an ImageView or a subclass
        // of it.
        view = Utils.findRequiredView(source, R.id.btn_close_detail, "field 'closeButton' and method 'closeDetailActivity'");
        target.closeButton = Utils.castView(view, R.id.btn_close_detail, "field 'closeButton'", ImageView.class);
        closeDetailView = view;
        closeDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDetailActivity();
            }
        });
        // btn_close only gets a click handler, with no field. It and btn_close_detail both end in
        // finish().
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeDetailsActivity'");
        closeAllView = view;
        closeAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Two separate activity methods are called from the two close controls.
                target.closeDetailsActivity();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
