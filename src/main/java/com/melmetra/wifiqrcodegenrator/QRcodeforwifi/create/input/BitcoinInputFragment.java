/*
 * Shows one address field. onAttach stores the host activity as the UpdateView callback before any
 * click can happen. The create button then prefixes the typed address with "bitcoin:" and passes
 * it to showQr, together with the QR_CODE format name.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.create.input;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.UpdateView;

/**
 * Form that turns a Bitcoin address into a bitcoin: URI. The host activity must implement
 * UpdateView.
 */
public class BitcoinInputFragment extends Fragment {
    /**
     * Assigned in onAttach, before onCreateView builds the button that uses it.
     */
    UpdateView mCallBack;

    public static Fragment newInstance() {
        return new BitcoinInputFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        try {
            mCallBack = (UpdateView) activity;
        } catch (ClassCastException e) {
            // Rethrown with the host named, so a host that lacks UpdateView fails when the
            // fragment attaches, not at the first click.
            throw new ClassCastException(activity.toString() + " must implement UpdateView");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bitcoin_input, container, false);
        final EditText addressInput = view.findViewById(R.id.bitcoin_address_input);
        view.findViewById(R.id.bitcoin_create_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressInput.getText().toString();
                // Only an empty field is refused. The address is not trimmed or checked, so " abc"
                // becomes "bitcoin: abc".
                if (TextUtils.isEmpty(address)) {
                    addressInput.setError("This field can't be empty!");
                    return;
                }
                // The format goes as the enum name string "QR_CODE", not the enum itself.
                mCallBack.showQr("bitcoin:" + address, BarcodeFormat.QR_CODE.toString());
            }
        });
        return view;
    }
}
