/*
 * Builds a calendar event payload from a summary and a start and end date and time, then hands it
 * to the host through UpdateView.showQr. The date and time views are filled only by picker dialogs
 * that write fixed formats. createQr strips those separators out again, so the picker formats and
 * the stripping must stay in step. The bound views are null until ButterKnife.bind runs in
 * onCreateView. Visible behaviour matches the other input forms: a banner unless purchased, the
 * toolbar as action bar, and a hidden create button.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import java.util.Calendar;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Form that turns a summary and a start and end date and time into a BEGIN:VEVENT payload. The
 * views are bound by EventInputFragment_ViewBinding. The host activity must implement UpdateView.
 */
public class EventInputFragment extends Fragment {
    UpdateView mCallBack;
    Button button;
    /**
     * This and the next four views are set by ButterKnife.bind, not by findViewById.
     */
    TextView startDate;
    TextView endDate;
    TextView startTime;
    TextView endTime;
    EditText summery;

    public static Fragment newInstance() {
        return new EventInputFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            mCallBack = (UpdateView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HeadlineListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_input, container, false);
        // Must run before any bound view is read, because it fills the summary, date and time
        // fields from the inflated layout.
        ButterKnife.bind(this, view);
        // The button is looked up by hand after the binding.
        button = view.findViewById(R.id.event_create_btn);
        FrameLayout frameLayout = view.findViewById(R.id.native_adView);
        SessionManager sessionManager = new SessionManager(getActivity());
        if (!sessionManager.getBoolean("isPurchased")) {
            GoogleAds.loadBanner(getActivity(), frameLayout);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        // Hidden on purpose: the toolbar create item calls performClick on it.
        button.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        Toolbar mToolbar = view.findViewById(R.id.toolbar);

        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.event_label));
        return view;
    }

    /**
     * Each of the four selectors passes its own target view to one of two shared picker helpers.
     */
    void selectStartDate() {
        pickDate(startDate);
    }

    void selectEndDate() {
        pickDate(endDate);
    }

    void selectStartTime() {
        pickTime(startTime);
    }

    void selectEndTime() {
        pickTime(endTime);
    }

    /**
     * Writes the picked date into the view as yyyy-MM-dd.
     */
    private void pickDate(final TextView target) {
        // The dialog opens on the current date from the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero based, hence the +1. Year 0102, month 2 and day 4 are
                // written "0102-03-04", with zero padding that createQr relies on.
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes the picked time into the view as HH:mm.
     */
    private void pickTime(final TextView target) {
        Calendar calendar = Calendar.getInstance();
        // The final true makes it a 24-hour picker, so 9:05 pm is written "21:05".
        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                target.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * Every field is required. Dates and times become local DTSTART/DTEND values yyyyMMddTHHmmss.
     */
    void createQr() {
        String summary = summery.getText().toString();
        if (TextUtils.isEmpty(summary)) {
            summery.setError("Summary can't be empty");
            return;
        }
        // The order sets which empty field is flagged: only the first empty one gets the error
        // before returning.
        TextView[] pickers = {startDate, startTime, endDate, endTime};
        for (TextView picker : pickers) {
            if (TextUtils.isEmpty(picker.getText())) {
                picker.setError("This field can't be empty");
                return;
            }
        }
        // The dashes and colon are removed and "00" seconds are appended. Date text 0102-03-04
        // with time 21:05 becomes "01020304T210500". There is no zone suffix, so the value reads
        // as local time.
        String start = startDate.getText().toString().replace("-", "") + "T"
                + startTime.getText().toString().replace(":", "") + "00";
        String end = endDate.getText().toString().replace("-", "") + "T"
                + endTime.getText().toString().replace(":", "") + "00";
        // The lines are joined with \n only. The payload is the bare VEVENT block with no
        // VCALENDAR wrapper.
        String event = "BEGIN:VEVENT\nSUMMARY:" + summary + "\nDTSTART:" + start + "\nDTEND:" + end
                + "\nEND:VEVENT";
        mCallBack.showQr(event, BarcodeFormat.QR_CODE.toString());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_create, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Create forwards to the hidden button, and home finishes the host activity.
        switch (item.getItemId()) {
            case R.id.menu_create:
                // The hidden button is the create trigger, so this runs whatever click handling it
                // has.
                button.performClick();
                return true;
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return true;
        }
    }
}
