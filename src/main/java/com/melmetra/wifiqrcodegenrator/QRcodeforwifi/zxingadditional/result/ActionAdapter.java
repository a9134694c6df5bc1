/*
 * Shows the fields of one scanned zxing result, read from a ResultHandler, as rows of a
 * RecyclerView, with one of four row layouts chosen for the whole list by a tag string.
 * getItemViewType maps the tag to a type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder reads the result again for each row. For each result type it builds label and
 * value arrays and picks the entry at the row's position. The row count is fixed by the
 * constructor, so it has to fit the arrays for that result type. Product, geo and URI rows pass
 * taps to an optional OnItemClickListener.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;

import java.util.Date;

public class ActionAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The activity is used to inflate rows and load label strings, and it is finished when a
     * number row gets a result type it cannot show.
     */
    private final Activity context;
    /**
     * getItemCount returns this value, and each bind indexes arrays with the position, so it must
     * not exceed the array size for the result type: 3 for Wi-Fi and contacts, 2 for SMS, 1 for
     * e-mail labels, and 4 for calendar.
     */
    private int size;
    /**
     * This tag picks a single view type for every row (see getItemViewType).
     */
    String tag;
    /**
     * The parsed result is read from here again on every bind and is not cached.
     */
    ResultHandler resultHandler;

    public ActionAdapter(Activity context, int size, String tag,ResultHandler resultHandler) {

        this.context = context;
        this.tag = tag;
        this.size = size;
        this.resultHandler = resultHandler;
    }




    @Override
    public int getItemCount() {


            return size;

    }



    /**
     * Only the tag is tested, so every position gets the same type: "MultiContent" or
     * "WifiMultiContent" gives 0, "NumContent" gives 1, "TextContent" gives 2, and anything else
     * gives 3. These numbers must match the switch in onCreateViewHolder.
     */
    public int getItemViewType(int position) {

        if (tag.equals("MultiContent") || tag.equals("WifiMultiContent")) {
            return 0;
        } else if (tag.equals("NumContent")) {
            return 1;
        } else if (tag.equals("TextContent")) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // Each type comes from getItemViewType, so the cast in each case matches the holder that
        // onCreateViewHolder created.
        switch (holder.getItemViewType()) {
            case 0:
                MultiContentViewHolder multiholder = (MultiContentViewHolder) holder;
                // The Wi-Fi check runs before the contact prefix check, and the order of these
                // tests decides which set of labels a result gets.
                if (resultHandler.getResult().getType().equals(ParsedResultType.WIFI)) {

                    WifiParsedResult wifiResult = (WifiParsedResult) resultHandler.getResult();
                    // Labels and values line up by index: 0 is the network name and SSID, 1 is the
                    // security type and encryption, and 2 is the password.
                    String[] tags = {context.getString(R.string.network_name), context.getString(R.string.security_type), context.getString(R.string.password_)};
                    String[] values = {wifiResult.getSsid(), wifiResult.getNetworkEncryption(), wifiResult.getPassword()};

                    multiholder.actionName.setText(tags[position]);
                    multiholder.tv_value.setText(values[position]);
                } else if (resultHandler.getResult().toString().toLowerCase().startsWith("contact")) {


                    // A contact is recognised by its text starting with "contact" in any case, not
                    // by a zxing type. The text after the first colon is split into name, phone
                    // and email.
                    String[] tags = {context.getString(R.string.name_), context.getString(R.string.tel_), context.getString(R.string.email_)};


                    String in = resultHandler.getResult().toString();
                    // A missing field reads as empty.
                    String[] coll = (in.substring(in.indexOf(':') + 1) + ";;").split(";", -1);
                    String phone = coll[1];
                    String name = coll[0];
                    String email = coll[2];

                    // For example, "CONTACT:Ann;555" becomes "Ann;555;;", which splits into Ann,
                    // 555, "" and "". Row 0 shows Ann, row 1 shows 555, and row 2 is blank.
                    String[] values = {coll[0], coll[1], coll[2]};
                    multiholder.actionName.setText(tags[position]);
                    multiholder.tv_value.setText(values[position]);

                }
                else if (resultHandler.getResult().getType().equals(ParsedResultType.SMS)) {


                    String[] tags = {context.getString(R.string.tel_), context.getString(R.string.content_)};
                    SMSParsedResult smsResult = (SMSParsedResult) resultHandler.getResult();
                    // Only the first number of the SMS is shown.
                    String phoneNumber = smsResult.getNumbers()[0];
                    String content = smsResult.getBody();
                    String[] values = {phoneNumber, content};
                    multiholder.actionName.setText(tags[position]);
                    multiholder.tv_value.setText(values[position]);


                } else if (resultHandler.getResult().getType().equals(ParsedResultType.EMAIL_ADDRESS)) {

                    String[] tags = {context.getString(R.string.to_)};
                    EmailAddressParsedResult emailResult = (EmailAddressParsedResult) resultHandler.getResult();
                    // Only the first recipient is shown, and the body sits at index 1 of the
                    // values.
                    String email = emailResult.getTos()[0];
                    String content = emailResult.getBody();
                    String[] values = {email, content};
                    multiholder.actionName.setText(tags[position]);
                    multiholder.tv_value.setText(values[position]);


                } else if (resultHandler.getResult().getType().equals(ParsedResultType.CALENDAR)) {

                    // There are four rows in order: subject, start, end and notes.
                    String[] tags = {context.getString(R.string.subject_), context.getString(R.string.start_), context.getString(R.string.end_), context.getString(R.string.note_)};
                    CalendarParsedResult calResult = (CalendarParsedResult) resultHandler.getResult();
                    String subject = calResult.getSummary();
                    Date start = calResult.getStart();
                    // zxing always gives a start; an event with no end shows an empty end. Both
                    // dates use the same pattern.
                    String date_start = AppUtility.convertDate(start.getTime(), "dd MMM yyyy HH:mm:ss a");
                    Date end = calResult.getEnd();
                    String date_end = end == null ? "" : AppUtility.convertDate(end.getTime(), "dd MMM yyyy HH:mm:ss a");
                    String notes = calResult.getDescription();
                    String[] values = {subject, date_start, date_end, notes};
                    multiholder.actionName.setText(tags[position]);
                    multiholder.tv_value.setText(values[position]);


                }
                break;

            case 1:
                // A number row fills only its value view and leaves the title as the layout set
                // it.
                NumContentViewHolder numholder = (NumContentViewHolder) holder;


                if (resultHandler.getResult().getType().equals(ParsedResultType.TEL)) {
                    // If the cast or the lookup throws, the exception is caught and the row keeps
                    // whatever text it already had.
                    try {
                        TelParsedResult resultTel = (TelParsedResult) resultHandler.getResult();
                        String Telnumber = resultTel.getNumber();
                        numholder.tv_value.setText(Telnumber);
                    } catch (Exception e) {

                    }
                } else if (resultHandler.getResult().getType().equals(ParsedResultType.PRODUCT)) {
                    try {
                        ProductParsedResult resultProduct = (ProductParsedResult) resultHandler.getResult();
                        String productId = resultProduct.getProductID();
                        numholder.tv_value.setText(productId);
                        // The handler captures this bind's position and reads the listener field
                        // only at tap time, so a listener set later still receives taps.
                        holder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClick(v, position);
                                }
                            }
                        });

                    } catch (Exception e) {

                    }
                } else {
                    // Any result type other than TEL or PRODUCT in a number row closes the
                    // activity and then shows a toast through it.
                    context.finish();
                    Toast.makeText(context, "Something Wrong!", Toast.LENGTH_SHORT).show();
                }
                break;

            case 2:
                TextContentViewHolder textholder = (TextContentViewHolder) holder;
                // A text row shows the result's display string, whatever the result type is.
                String text = resultHandler.getResult().getDisplayResult();
                textholder.tv_value.setText(text);
                break;

            case 3:
                // Only GEO and URI results fill a URL row; for other types the row is left as it
                // is.
                UrlContentViewHolder urlholder = (UrlContentViewHolder) holder;

                if (resultHandler.getResult().getType().equals(ParsedResultType.GEO)) {
                    String geo = ((GeoParsedResult) resultHandler.getResult()).getGeoURI();

                    urlholder.tv_value.setText(geo);
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, position);
                            }
                        }
                    });


                } else if (resultHandler.getResult().getType().equals(ParsedResultType.URI)) {

                    String uri = ((URIParsedResult) resultHandler.getResult()).getDisplayResult();
                    urlholder.tv_value.setText(uri);
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, position);
                            }
                        }
                    });
                }
                break;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every call inflates all four layouts and wraps only the one for viewType. Passing parent
        // with attachToRoot false applies the parent's layout params, while RecyclerView attaches
        // the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rcv_result_multi_content, parent, false);
        View itemNum = LayoutInflater.from(context).inflate(R.layout.item_rcv_result_num_content, parent, false);
        View itemText = LayoutInflater.from(context).inflate(R.layout.item_rcv_result_text_content, parent, false);
        View itemUrl = LayoutInflater.from(context).inflate(R.layout.item_rcv_result_url_content, parent, false);

        switch (viewType)
        {
            // Type 3 and any unknown type fall to the URL row below.
            case 0 : return new MultiContentViewHolder(itemView);
            case 1 : return new NumContentViewHolder(itemNum);
            case 2 : return new TextContentViewHolder(itemText);
            default: return new UrlContentViewHolder(itemUrl);
    }
    }


    /**
     * This holder for plain-text rows looks up only the value view.
     */
    public class TextContentViewHolder extends ViewHolder {

        private ImageView actionIcon;
        private TextView tv_value;
        private LinearLayout itemLayout;

        public TextContentViewHolder(View ItemView) {

            super(ItemView);
            tv_value = ItemView.findViewById(R.id.tv_value);

        }

    }

    /**
     * This holder for URL rows uses the tv_title and tv_value views.
     */
    public class UrlContentViewHolder extends ViewHolder {

        private TextView actionName;
        private TextView tv_value;

        public UrlContentViewHolder(View ItemView) {

            super(ItemView);
            actionName = ItemView.findViewById(R.id.tv_title);
            tv_value = ItemView.findViewById(R.id.tv_value);


        }

    }

    /**
     * This holder for number rows is laid out like the URL holder but is inflated from the number
     * row layout.
     */
    public class NumContentViewHolder extends ViewHolder {

        private TextView actionName;
        private TextView tv_value;

        public NumContentViewHolder(View ItemView) {

            super(ItemView);
            actionName = ItemView.findViewById(R.id.tv_title);
            tv_value = ItemView.findViewById(R.id.tv_value);


        }

    }

    /**
     * The label in this holder comes from tv_name, where the other rows use tv_title.
     */
    public class MultiContentViewHolder extends ViewHolder {

        private TextView actionName;
        private TextView tv_value;

        private LinearLayout itemLayout;

        public MultiContentViewHolder(View ItemView) {

            super(ItemView);
            actionName = ItemView.findViewById(R.id.tv_name);
            tv_value = ItemView.findViewById(R.id.tv_value);


        }

    }


    /**
     * This field is null until setOnItemClickListener is called, and taps do nothing while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * The listener receives the tapped row view and the position it was bound with. Only product,
     * geo and URI rows report taps.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Setting a listener replaces any earlier one, and rows bound before the call still report to
     * it.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }


}
