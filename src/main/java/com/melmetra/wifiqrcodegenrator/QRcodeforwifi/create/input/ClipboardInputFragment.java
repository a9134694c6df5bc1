/*
 * Fills one text field with the first clipboard item, coerced to text, at the moment the view is
 * built. The create button sends whatever the field holds to the host's showQr with the QR_CODE
 * format name. The host activity is cast to UpdateView in onAttach, which runs before the button
 * exists.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.create.input;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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
 * Form that starts with the clipboard's current text and turns it into QR content. The host
 * activity must implement UpdateView.
 */
public class ClipboardInputFragment extends Fragment {
    /**
     * Set in onAttach, so it is in place before the click listener can call showQr.
     */
    UpdateView mCallBack;

    public static Fragment newInstance() {
        return new ClipboardInputFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        try {
            mCallBack = (UpdateView) activity;
        } catch (ClassCastException e) {
            // A host without UpdateView fails here, at attach time, with its name in the message.
            throw new ClassCastException(activity.toString() + " must implement UpdateView");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clipboard_input, container, false);
        final EditText clipboardInput = view.findViewById(R.id.clipboard_input);
        // The clipboard is read only here, so a later change to it shows only when the view is
        // built again.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // A null clip or one with no items leaves the field empty for the user to type into.
        if (clip != null && clip.getItemCount() > 0) {
            // Only item 0 is used. coerceToText turns a non-text item, such as a URI, into text,
            // so the field always gets a string.
            clipboardInput.setText(clip.getItemAt(0).coerceToText(getActivity()));
        }
        view.findViewById(R.id.clipboard_create_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = clipboardInput.getText().toString();
                // An empty clipboard leaves the field empty, and nothing is built.
                if (TextUtils.isEmpty(text)) {
                    clipboardInput.setError("This field can't be empty!");
                    return;
                }
                // The text is passed unchanged, with no prefix, so the code holds exactly the
                // field's contents. Whitespace-only text counts as not empty and is sent.
                mCallBack.showQr(text, BarcodeFormat.QR_CODE.toString());
            }
        });
        return view;
    }
}
