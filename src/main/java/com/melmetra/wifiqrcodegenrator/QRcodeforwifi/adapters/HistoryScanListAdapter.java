/*
 * Shows saved scans in a RecyclerView, one row per Scan, and reports a tapped row to one
 * registered listener. onCreateViewHolder inflates item_history_scan, and the holder caches its
 * four views. onBindViewHolder fills those views from the Scan at that position: a title cut from
 * wifi-style text, an icon found by resource name, a formatted time, and the type with underscores
 * turned to spaces. The adapter holds the list passed to its constructor, not a copy.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.Scan;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryScanListAdapter extends RecyclerView.Adapter<HistoryScanListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The empty list is replaced by the constructor argument, and getItemCount needs that argument
     * to be non-null.
     */
    private List<Scan> scanList = new ArrayList<>();

    public HistoryScanListAdapter(Context context, List<Scan> scanList) {
        this.context = context;
        this.scanList = scanList;
    }

    @Override
    public int getItemCount() {
        return scanList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Scan scan = this.scanList.get(position);
        // Only texts that contain "wifi", in any letter case, get a title; other rows clear it, so
        // a recycled row keeps no earlier network name.
        if (scan.getText().toLowerCase().contains("wifi")) {
            // For example, "WIFI:S:Home;T:WPA;P:pw;;" splits so that the first segment is
            // "WIFI:S:Home", and substring(7) gives "Home". A first segment shorter than 7
            // characters leaves the title empty.
            String[] split = scan.getText().split(";");
            String name = "";
            for (int i = 0; i < split.length; i++) {
                // the first segment carries the network name after the "WIFI:S:" prefix
                if (i == 0 && split[i].length() >= 7) {
                    name = split[i].substring(7).toString();
                }
            }
            holder.title.setText("" + name);
        } else {
            holder.title.setText("");
        }
        // With a null type, getScan's icon string must name the resource in full, such as
        // "type/entry". getIdentifier returns 0 when no such resource exists.
        int resID = this.context.getResources().getIdentifier(scan.getIcon(), null, this.context.getPackageName());
        holder.img.setImageResource(resID);
        // Wrapping the value in a Timestamp and reading getTime back gives the same epoch
        // milliseconds, so date is the scan's stored time.
        Timestamp ts = new Timestamp(scan.getTimestamp());
        Date date = new Date(ts.getTime());
        // The pattern gives the day, the short month name, the four-digit year, three spaces, then
        // 24-hour time. It uses the default locale and time zone.
        holder.time.setText(new SimpleDateFormat("dd MMM yyyy   HH:mm:ss").format(date));
        // For example, "QR_CODE" is shown as "QR CODE".
        holder.format.setText(scan.getType().replace("_", " "));

        // A new listener is set on each bind. It captures this row's scan and its position at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The listener gets the raw scan text and the unmodified type, not the
                    // shortened title.
                    HistoryScanListAdapter.this.mOnItemClickListener.onItemClick(scan.getText(), scan.getType(), position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_scan, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String text, String type, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView img;
        TextView time;
        TextView format;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.text);
            this.img = itemView.findViewById(R.id.img);
            this.time = itemView.findViewById(R.id.time);
            this.format = itemView.findViewById(R.id.format);
        }
    }
}
