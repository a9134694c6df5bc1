/*
 * Offers two actions on a CalendarParsedResult, adding the event to a calendar or e-mailing its
 * attendees. The buttons array gives both the button count and the label for each index, and
 * handleButtonPress maps the same indexes to the actions. An index outside 0 and 1 matches no case
 * and does nothing.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;

import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Handler for calendar events: index 0 adds the event, index 1 e-mails its attendees.
 */
public final class CalendarResultHandler extends ResultHandler {

  private static final int[] buttons = {
      R.string.button_add_calendar,
      R.string.button_email
  };

  public CalendarResultHandler(Activity activity, ParsedResult result) {
    super(activity, result);
  }

  @Override
  public int getButtonCount() {
    return buttons.length;
  }

  @Override
  public int getButtonText(int index) {
    return buttons[index];
  }

  @Override
  public void handleButtonPress(int index) {
    // The cast assumes the handler was built for a calendar result.
    CalendarParsedResult calendarResult = (CalendarParsedResult) getResult();
    switch (index) {
      case 0:
        // Every event field is passed on, including the all-day flag of the start, so the calendar
        // entry keeps the event's timing.
        addCalendarEvent(calendarResult.getSummary(), calendarResult.getStart(), calendarResult.isStartAllDay(),
            calendarResult.getEnd(), calendarResult.getLocation(), calendarResult.getDescription(),
            calendarResult.getAttendees());
        break;
      case 1:
        // Attendees become the recipients with no cc or bcc; the summary is the subject and the
        // description the body.
        sendEmail(calendarResult.getAttendees(), null, null, calendarResult.getSummary(),
            calendarResult.getDescription());
        break;
    }
  }

}
