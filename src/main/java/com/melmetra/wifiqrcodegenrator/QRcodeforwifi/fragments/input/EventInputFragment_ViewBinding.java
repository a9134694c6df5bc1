/*
 * Connects the event form's views to EventInputFragment. For four text views it fills the fragment
 * field and sets a click handler that calls the matching select method; it fills summery from the
 * text input and wires the create button to createQr. Each lookup uses a required-view call that
 * throws with the given description if the layout lacks the id, so construction fails rather than
 * leaving a null field. Clicks go through DebouncingOnClickListener, which ignores repeat clicks
 * arriving in quick succession, so a double tap does not run the handler twice.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

public class EventInputFragment_ViewBinding implements Unbinder {
  /**
   * These fields hold the views that received click listeners, one field per listener.
   */
  private View startDateView;

  private View endDateView;

  private View startTimeView;

  private View endTimeView;

  private View createButtonView;

  public EventInputFragment_ViewBinding(final EventInputFragment fragment, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'selectStartDate'");
    fragment.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
    this.startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.selectStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'selectEndDate'");
    fragment.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    this.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.selectEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'selectStartTime'");
    fragment.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    this.startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'selectEndTime'");
    fragment.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    this.endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.selectEndTime();
      }
    });
    // summery gets no listener, so it has no field here; findRequiredViewAsType finds and casts
    // the view in one call.
    fragment.summery = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'summery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.event_create_btn, "method 'createQr'");
    this.createButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.createQr();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
