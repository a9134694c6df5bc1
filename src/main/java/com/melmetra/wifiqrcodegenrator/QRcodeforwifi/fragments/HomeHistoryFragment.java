/*
 * Shows the whole scan history as a list and reopens a tapped entry in ScanResultActivity.
 * onCreateView builds the adapter over scanList, a list the fragment owns. The LiveData observer
 * from ScanViewModel refills that same list in place, so the adapter never needs a new list
 * object. A tap comes back through the adapter's listener with the stored text and type, which are
 * sent on as extras.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.ScanResultActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.adapters.HistoryScanListAdapter;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.Scan;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.ScanViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * History tab: every saved code, scanned or created, newest first.
 * A row opens its result again without saving it a second time.
 */
public class HomeHistoryFragment extends Fragment {

    RecyclerView recyclerView;
    TextView emptyView;
    HistoryScanListAdapter adapter;
    /**
     * The adapter holds this exact list, so the observer must clear and refill it rather than
     * assign a new list, or the rows would stop updating.
     */
    List<Scan> scanList = new ArrayList<>();
    ScanViewModel scanViewModel;

    public HomeHistoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_history, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);

        adapter = new HistoryScanListAdapter(getActivity(), scanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HistoryScanListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String text, String type, int position) {
                Intent intent = new Intent(getActivity(), ScanResultActivity.class);
                intent.putExtra("QR_STRING", text);
                intent.putExtra("QR_TYPE", type);
                // Both flags are false because the entry already comes from history. The extra
                // keys must match the names the receiving activity reads.
                intent.putExtra("ADD_TO_HISTORY", false);
                intent.putExtra("ADD_TO_CLIP", false);
                startActivity(intent);
            }
        });

        // The ViewModel is scoped to this fragment. Observing with the view lifecycle owner
        // detaches the observer when the view is destroyed, so a recreated view does not stack a
        // second observer.
        scanViewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        scanViewModel.getAllScans().observe(getViewLifecycleOwner(), scans -> {
            scanList.clear();
            scanList.addAll(scans);
            adapter.notifyDataSetChanged();
            // An empty emission, such as after the history is cleared, shows the empty view. Any
            // entry hides it.
            emptyView.setVisibility(scanList.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return view;
    }
}
