/*
 * Collects a phone number, a name and an optional email, either typed in or imported from the
 * device contacts, and passes the encoded text to the host activity to show as a QR code. An
 * import runs from openContact through a permission check, or a permission request and then
 * onRequestPermissionsResult, to the contact picker. It continues in onActivityResult, then
 * fetchAndBuildContact, which reads the picked row's lookup key, then buildConactPhoneDetails,
 * which reads that key's phone data row. The layout's create button stays hidden but holds the
 * validation, and the toolbar's create menu item runs it through performClick.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes.Contacts;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class ContactInputFragment extends Fragment {
    EditText numberEditText;
    EditText contactNameEditText;
    EditText emailEditText;
    Button button;
    /**
     * The host activity, cast in onAttach; it gets the encoded contact text and the name of the
     * QR_CODE format.
     */
    UpdateView mCallback;
    AdView mAdView;
    LinearLayout adlayout;
    Activity activity;
    /**
     * Request code linking the picker started here to onActivityResult, which ignores results with
     * any other code.
     */
    public static final int PICK_CONTACT = 111 ;
    /**
     * Matched in onRequestPermissionsResult so the import can carry on once the user answers the
     * permission dialog.
     */
    public final int READ_CONTACTS_PERMISSION_CODE = 1234;

    public static Fragment newInstance() {
        return new ContactInputFragment();

    }

    /**
     * Only READ_CONTACTS is checked, so holding that permission alone is enough for openContact to
     * launch the picker directly.
     */
    private boolean checkContactPermission() {
        return (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Calling the fragment's own requestPermissions routes the answer to this fragment's
     * onRequestPermissionsResult.
     */
    private void requestContactPermission() {
        String[] permissions = new String[]{Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS};
        this.requestPermissions(permissions, READ_CONTACTS_PERMISSION_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String
                                                   permissions[], int[] grantResults) {
        if (requestCode == READ_CONTACTS_PERMISSION_CODE) {
            // grantResults[0] belongs to READ_CONTACTS because it comes first in the requested
            // array; an empty result array opens nothing.
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                // Picking from the Phone content URI returns a phone data row, so the user chooses
                // one specific number, not just a contact.
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(contactPickerIntent,
                        PICK_CONTACT);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
            }
        }
    }
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Stays null when the request code differs, the picker is cancelled or the lookup throws;
        // in each of those cases no field changes.
        Contact contact = null;
        if (reqCode == PICK_CONTACT
                && resultCode == Activity.RESULT_OK) {
            // Any exception during the lookup, including one from a null data intent, is only
            // printed, and the form keeps its current text.
            try {
                Uri contactData = data.getData();
                Context context = getContext();
               contact = fetchAndBuildContact(context,contactData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only non-null values replace field text, so whatever the picked contact lacks keeps the
        // text the user already typed.
        if (contact != null) {
            if (contact.contactNumber != null) numberEditText.setText(contact.contactNumber);
            if (contact.givenName != null) contactNameEditText.setText(contact.givenName);
            if (contact.emailId != null ) emailEditText.setText(contact.emailId);
        }
    }
    /**
     * Works in two steps: it reads the LOOKUP_KEY of the picked row, then collects phone details
     * under that key. It returns null when the first cursor has no row.
     */
    private Contact fetchAndBuildContact(Context ctx, Uri uri) {
        Contact contact = null;
        String mid = null;
        // The projection asks only for the lookup key, which connects the picked row to the
        // contact's rows in the Data table.
        Cursor contactCursor = ctx.getContentResolver().query(uri, new String[]{ContactsContract.Contacts.LOOKUP_KEY}, null, null, null);
        if (contactCursor.moveToFirst()) {
            mid = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
        }
        if (mid != null) {
            contact = buildConactPhoneDetails(mid, ctx, new Contact());
        }
        contactCursor.close();
        return contact;
    }
    /**
     * Queries the Data table for rows that have this lookup key and the phone MIME type, and
     * copies the first one into the given Contact. The same Contact comes back even when no row
     * matched, in which case its fields are still null.
     */
    private Contact buildConactPhoneDetails(String mid, Context ctx, final Contact contact) {
        ContentResolver cr = ctx.getContentResolver();

        Cursor phonesCursor = cr.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.LOOKUP_KEY + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{mid, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
        // Only the first matching row is read; with no sort order given, a contact with several
        // numbers yields the one the provider lists first.
        if (phonesCursor.getCount() > 0) {
            if (phonesCursor.moveToNext()) {
                // HAS_PHONE_NUMBER comes back as a string and is parsed here; when it is 0, the
                // Contact's fields stay null.
                if (Integer.parseInt(phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                    // The display name is stored in givenName, the only name field that
                    // onActivityResult copies into the form.
                    final String displayName = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    final String familyName = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                    final String middleName = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));
                    // The numeric phone TYPE code from the row is stored unchanged in contactType.
                    final int type = phonesCursor.getInt(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    contact.contactNumber = phonesCursor.getString(phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contact.givenName = displayName;
                    contact.familyName = familyName;
                    contact.middleName = middleName;
                    contact.contactType = type;
                }
            }
        }
        phonesCursor.close();
        return contact;
    }

    /**
     * newInstance calls this constructor; any arguments would need a Bundle, because the framework
     * rebuilds fragments through the no-argument form.
     */
    public ContactInputFragment() {
        // Required empty public constructor
    }


    /**
     * Casting here makes a host activity that lacks UpdateView fail on attach, with a message
     * naming the activity, rather than on the first create click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            mCallback = (UpdateView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HeadlineListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_input, container, false);
        button = view.findViewById(R.id.phone_create_btn);
        numberEditText = view.findViewById(R.id.phone_input);
        contactNameEditText = view.findViewById(R.id.contact_input);
        emailEditText = view.findViewById(R.id.email_input);
        FrameLayout frameLayout = view.findViewById(R.id.native_adView);
        // The stored isPurchased flag chooses between loading a banner into the frame and removing
        // the frame from the layout entirely.
        SessionManager sessionManager = new SessionManager(getActivity());
        if (!sessionManager.getBoolean("isPurchased")) {
            GoogleAds.loadBanner(getActivity(),frameLayout);
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        // The button is hidden, but its click listener still runs when onOptionsItemSelected calls
        // performClick, so all validation lives there.
        button.setVisibility(View.GONE);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        Toolbar mToolbar = view.findViewById(R.id.toolbar);

        // The fragment's toolbar becomes the activity's action bar, so the up arrow and title
        // belong to this screen; the cast requires an AppCompatActivity host.
        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Contacts");
        MaterialButton PickButton = view.findViewById(R.id.import_number);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Number and name are required, checked in that order; the first empty one gets an
                // inline error and stops the click, so a missing name is flagged only once a
                // number is present.
                String number = numberEditText.getText().toString();

                if (TextUtils.isEmpty(number)) {
                    numberEditText.setError("Number can't be empty");
                    return;
                }
                String contactName = contactNameEditText.getText().toString();
                if (TextUtils.isEmpty(contactName)) {
                    contactNameEditText.setError("Name can't be empty");
                    return;
                }
                String email = emailEditText.getText().toString();
                // Email is optional; an empty field is passed on to Contacts as an empty string.
                if (TextUtils.isEmpty(email)) email = "";

                // Contacts.toString produces the text to encode, and the format is passed as its
                // enum name, "QR_CODE".
                Contacts contacts = new Contacts(contactName, number, email);
                mCallback.showQr(contacts.toString(), BarcodeFormat.QR_CODE.toString());

                Log.d("TAG", "The interstitial wasn't loaded yet.");


            }
        });
        PickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openContact();
            }
        });
        activity = getActivity();
        return view;
    }
    /**
     * Launches the picker right away when READ_CONTACTS is granted; otherwise it asks for the
     * permission, and onRequestPermissionsResult launches the picker after a grant.
     */
    void openContact(){

        if (checkContactPermission())
        {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(contactPickerIntent,
                    PICK_CONTACT);
        }else{
            requestContactPermission();
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the menu_create item that onOptionsItemSelected maps to the hidden button.
        inflater.inflate(R.menu.menu_create,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Create replays the hidden button's click, and home finishes the host activity instead of
        // popping a back stack; every item, unknown ones included, is reported as handled.
        switch (item.getItemId()) {
            case R.id.menu_create:
                button.performClick();
                return true;
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
