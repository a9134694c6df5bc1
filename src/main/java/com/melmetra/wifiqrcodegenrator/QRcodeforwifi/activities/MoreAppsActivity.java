/*
 * Shows a three-column grid of promoted apps, read as a JSON array over HTTPS, with a native ad
 * slot above or beside it. onCreate binds the views and starts two independent async tasks.
 * BackgroundWorker posts setAds back to the main thread. loadAppsURL downloads the body and, on
 * the main thread, either shows the no-internet text or parses the body into myAppsModelList and
 * builds the grid. The adapter is only created after a download returns a body, so the grid stays
 * empty until then.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.exit.MyAppsModel;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.exit.MyHotAppsAdapter;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsActivity extends AppCompatActivity {
    public static String promotionAppsJsonUrl = "https://raw.githubusercontent.com/example-dev/Apps/main/AppsPromotion.json";
    MyHotAppsAdapter adapter;
    RecyclerView recyclerView;
    /**
     * onPostExecute replaces this with a fresh list before the adapter is built, so the adapter
     * receives that new list rather than this initial empty one.
     */
    List<MyAppsModel> myAppsModelList = new ArrayList<>();
    ProgressBar progressBar;
    TextView tv_no_internet;
    FrameLayout nativeAdView;

    /**
     * Builds a new adapter around the current list each time it runs, laid out three items per
     * row.
     */
    private void setUpGridRecyclerView(){
        adapter = new MyHotAppsAdapter(this, myAppsModelList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // Relaxes StrictMode's thread checks for this thread, so disk or network calls made on it
        // are not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        setSupportActionBar(findViewById(R.id.toolbar));

        tv_no_internet = findViewById(R.id.tv_no_internet);
        recyclerView = findViewById(R.id.recycler_View);
        progressBar = findViewById(R.id.progressBar);

        // Neither task waits for the other, so the ad slot can fill before, during or after the
        // app list loads.
        new BackgroundWorker().execute();
        new loadAppsURL().execute(promotionAppsJsonUrl);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The isPurchased flag is the one RemoveAdsActivity writes after a purchase; when it is set,
     * the ad container is hidden instead of loaded.
     */
    void setAds(){
        nativeAdView = findViewById(R.id.native_adView);
        SessionManager sessionManager = new SessionManager(this);
        boolean isAdLess = sessionManager.getBoolean("isPurchased");
        if (!isAdLess) GoogleAds.loadNativeAd(MoreAppsActivity.this,nativeAdView);
        else nativeAdView.setVisibility(View.GONE);
    }

    /**
     * Reads the whole body off the main thread. A failed connection or read gives null, which
     * shows the no-internet text.
     */
    class loadAppsURL extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String body = null;
            try {
                // The cast requires the URL to use https.
                HttpsURLConnection urlConnection = (HttpsURLConnection) new URL(strings[0]).openConnection();
                // Any status other than 200 leaves body null, so onPostExecute handles it the same
                // as a failed connection.
                if (urlConnection != null && urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuffer = new StringBuilder();
                    String lien = "";

                    // readLine drops line terminators, so the body is the lines joined with
                    // nothing between them; JSON parsing does not depend on those breaks.
                    while ((lien = bufferedReader.readLine()) != null) {
                        stringBuffer.append(lien);
                    }
                    body = stringBuffer.toString();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return body;
        }

        @Override
        protected void onPostExecute(String body) {
            // The spinner is hidden whichever way the download ended.
            progressBar.setVisibility(View.GONE);
            if (body != null) {
                tv_no_internet.setVisibility(View.GONE);
                myAppsModelList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(body);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Every element needs appIcon, url and appName; a missing key throws, ends
                        // the loop and keeps the entries already added, so if the third object
                        // lacks url the grid shows only the first two.
                        MyAppsModel appsModel = new MyAppsModel(jsonObject.getString("appIcon"), jsonObject.getString("url"), jsonObject.getString("appName"), "yes");
                        myAppsModelList.add(appsModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, so a malformed body gives a partial or empty grid
                // rather than the no-internet text.
                setUpGridRecyclerView();
            } else {
                tv_no_internet.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Does no background work of its own; it only hands setAds to the main thread.
     */
    private class BackgroundWorker extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {
            // The ad slot is a view, so it is filled on the main thread.
            runOnUiThread(MoreAppsActivity.this::setAds);
            return null;
        }
    }
}
