/*
 * Lists promoted apps from MyAppsModel entries. Each row's logo is loaded with Glide, and tapping
 * the row opens the entry's link through an ACTION_VIEW intent. Each row's ad marker is shown only
 * when the model's ad flag is exactly "yes".
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.exit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

import java.util.List;

public class MyHotAppsAdapter extends RecyclerView.Adapter<MyHotAppsAdapter.MyViewHolder> {
    Context context;
    List<MyAppsModel> myAppsModelsList;

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        TextView tv_ad;
        LinearLayout ll_main;

        private MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.appLogo);
            textView = itemView.findViewById(R.id.appName);
            tv_ad = itemView.findViewById(R.id.tv_ad);
            ll_main = itemView.findViewById(R.id.ll_main);

        }
    }

    /**
     * Keeps the caller's context and list. The context is used both for Glide loads and for
     * starting the link intent.
     */
    public MyHotAppsAdapter(Context context, List<MyAppsModel> myAppsModelsList) {
        this.context = context;
        this.myAppsModelsList = myAppsModelsList;
    }

    @Override
    public int getItemCount() {
        return myAppsModelsList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final MyAppsModel myAppsModel = myAppsModelsList.get(position);
        // Glide loads getImage asynchronously into the logo view and ties the request to the given
        // context.
        Glide.with(context).load(myAppsModel.getImage()).into(holder.imageView);

        holder.textView.setText(myAppsModel.getName());

        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The link is parsed as-is into a Uri. If no installed app can handle it, the
                    // ActivityNotFoundException is caught and a short toast is shown instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myAppsModel.getLink())));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context, R.string.msg_intent_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The comparison is case-sensitive, so "Yes" hides the marker. getIsAd must not return
        // null, or this call throws.
        if(myAppsModel.getIsAd().equals("yes")){
            holder.tv_ad.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the marker's space so rows stay aligned. Setting visibility in both
            // branches also resets recycled rows.
            holder.tv_ad.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_apps, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

}
