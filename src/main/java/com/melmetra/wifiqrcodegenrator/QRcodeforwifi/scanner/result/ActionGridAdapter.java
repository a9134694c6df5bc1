/*
 * Shows a result handler's button labels, one per item of layout_action, and reports taps as
 * positions through an optional listener. The labels array is the whole data set: its length is
 * the item count and each position reads the label at the same index. Each holder sets its click
 * listener once, when created, and reads its position at tap time.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.scanner.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Grid of a result handler's button labels. A click reports the label's position, which is the
 * handler's button index.
 */
public class ActionGridAdapter extends RecyclerView.Adapter<ActionGridAdapter.ViewHolder> {
    private final Context context;
    private final String[] labels;
    private ItemClickListener itemClickListener;

    public ActionGridAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position n shows labels[n], so the reported position equals the handler's button index.
        holder.label.setText(labels[position]);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    /**
     * Taps do nothing until a listener is set.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * An inner, non-static class, so the click handler can read the adapter's current
     * itemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read when tapped, not when bound, so it stays right
                        // after a recycled holder is bound to another item.
                        itemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
