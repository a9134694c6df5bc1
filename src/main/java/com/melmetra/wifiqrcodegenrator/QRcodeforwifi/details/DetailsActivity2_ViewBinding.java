package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Binds DetailsActivity2's fields and click handlers. Each findRequired call throws if the layout
 * lacks that id, and the message names the field or method.
 */
public class DetailsActivity2_ViewBinding implements Unbinder {
    private DetailsActivity2 target;

    private View imageClickView;
    private View closeView;
    private View closeAllView;

    public DetailsActivity2_ViewBinding(DetailsActivity2 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.qr_image, "field 'imageView' and method 'onQrImageClick'");
        target.imageView = Utils.castView(view, R.id.qr_image, "field 'imageView'", ImageView.class);
        imageClickView = view;
        // The debouncing listener ignores further taps until the first one is handled, so a double
        // tap opens one details screen.
        imageClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQrImageClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'textView'", TextView.class);
        target.contentType = Utils.findRequiredViewAsType(source, R.id.content_type, "field 'contentType'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.parentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentView'", LinearLayout.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.qrTypeIcon = Utils.findRequiredViewAsType(source, R.id.ic_qr_type, "field 'qrTypeIcon'", ImageView.class);
        target.qrTypeTitle = Utils.findRequiredViewAsType(source, R.id.qr_type_title, "field 'qrTypeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close_detail2, "field 'closeButton' and method 'closeDetailsActivity2'");
        target.closeButton = Utils.castView(view, R.id.btn_close_detail2, "field 'closeButton'", ImageView.class);
        closeView = view;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDetailsActivity2();
            }
        });
        // btn_close only gets a click handler, with no field. It and btn_close_detail2 both end in
        // finish().
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'closeDetailsActivity'");
        closeAllView = view;
        closeAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDetailsActivity();
            }
        });
    }

}
