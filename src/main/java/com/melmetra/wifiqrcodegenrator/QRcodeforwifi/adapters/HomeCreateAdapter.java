/*
 * Fills a grid of create options from HomeCreateModel entries, each showing an icon and a name. It
 * hands the tapped entry's id to the HomeAdapterToHomeFragment callback given at construction.
 * Each tap first advances the static counter in GoogleInterstitial and then calls the callback.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.interfaces.HomeAdapterToHomeFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.HomeCreateModel;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.GoogleInterstitial;

import java.util.List;

public class HomeCreateAdapter extends RecyclerView.Adapter<HomeCreateAdapter.MyViewHolder> {
    Context context;
    List<HomeCreateModel> homeCreateModelList;
    HomeAdapterToHomeFragment homeAdapterToHomeFragment;

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView tv_title;
        LinearLayout ll_main;

        private MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_create_icon);
            tv_title = itemView.findViewById(R.id.tv_create_name);
            ll_main = itemView.findViewById(R.id.ll_main);

        }
    }

    /**
     * The list and callback are kept as given. The callback must be non-null, because every tap
     * calls it.
     */
    public HomeCreateAdapter(Context context, List<HomeCreateModel> homeCreateModelList, HomeAdapterToHomeFragment homeAdapterToHomeFragment) {
        this.context = context;
        this.homeCreateModelList = homeCreateModelList;
        this.homeAdapterToHomeFragment = homeAdapterToHomeFragment;

    }

    @Override
    public int getItemCount() {
        return homeCreateModelList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        HomeCreateModel homeCreateModel = homeCreateModelList.get(position);
        // getIcon must return a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.imageView.setImageResource(homeCreateModel.getIcon());

        holder.tv_title.setText(homeCreateModel.getName());

        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the shared click counter wraps around every third click
                GoogleInterstitial.counter+=1;
                // Starting from 0, taps move the counter to 1, then 2, then 3, and 3 is reset to 0
                // at once, so the values seen after a tap are 1, 2 and 0.
                if (GoogleInterstitial.counter == 3) {
                    GoogleInterstitial.counter = 0;
                }
                // The id is read from the list at the position captured when the row was bound, at
                // the moment of the tap. It is not read from the model object that was bound.
                homeAdapterToHomeFragment.buttonClick(homeCreateModelList.get(position).getId());
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_create_home, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

}
