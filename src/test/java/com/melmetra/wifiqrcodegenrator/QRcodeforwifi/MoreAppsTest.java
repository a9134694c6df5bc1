/*
 * Runs MoreAppsActivity against a local HTTPS server, so the app list can be served in full,
 * slowed down or cut off. serve() makes a fresh key pair with the JDK's keytool and uses that one
 * keystore as both key and trust material. It then starts an HttpsServer on a free loopback port
 * and sets a default socket factory that trusts only that certificate. Tests point the static
 * promotionAppsJsonUrl at the server before the activity is built. tearDown puts back the original
 * factory and stops the server.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MoreAppsActivity;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * Captured when the test instance is created, before serve() swaps the process-wide default,
     * so tearDown can restore it.
     */
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private HttpsServer server;

    @After
    public void tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        // The server is null in a test that never serves; stop(0) closes it at once without
        // waiting for exchanges.
        if (server != null) server.stop(0);
    }

    /** Serves the JSON at /apps.json over HTTPS on this machine, with a key made here and trusted only here. */
    private String serve(String json) throws Exception {
        // Replies 200 with the exact byte length, so the client receives a complete, fixed-length
        // body.
        return serve(exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private String serve(HttpHandler apps) throws Exception {
        // Only the unique path is kept; the empty file is deleted because keytool would try to
        // load an existing empty file as a keystore and fail.
        File keys = File.createTempFile("more-apps", ".p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "local", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        // Draining the merged output keeps keytool from blocking on a full pipe before waitFor,
        // and exit code 0 shows the keystore was written.
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Trusting the same store that holds the server key makes this self-made certificate the
        // only one the client accepts.
        trustManagers.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        // Port 0 asks for any free port, and a backlog of 0 takes the system default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/apps.json", apps);
        server.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        // The base has no path, so callers append /apps.json themselves.
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    private static MoreAppsActivity openAndWait() throws InterruptedException {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // The progress bar leaving view marks the end of loading, whether the load succeeded or
        // failed.
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void listsTheServedAppsAndOpensTheirLinks() throws Exception {
        // Two entries with empty icon URLs, so only the names and links are checked.
        String base = serve("[{\"appIcon\":\"\",\"url\":\"https://play.google.com/store/apps/details?id=a.torch\",\"appName\":\"Torch\"},"
                + "{\"appIcon\":\"\",\"url\":\"https://play.google.com/store/apps/details?id=b.notes\",\"appName\":\"Notes\"}]");
        MoreAppsActivity.promotionAppsJsonUrl = base + "/apps.json";
        MoreAppsActivity activity = openAndWait();

        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_internet).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.recycler_View);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getAdapter().getItemCount());
        View second = grid.getChildAt(1);
        assertEquals("Notes", ((TextView) second.findViewById(R.id.appName)).getText().toString());
        // Every served entry is expected to show the ad label, and tapping the row opens its URL
        // with ACTION_VIEW.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_ad).getVisibility());
        second.findViewById(R.id.ll_main).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=b.notes"), opened.getData());
    }

    @Test
    public void readsTheListOffTheMainThread() throws Exception {
        CountDownLatch headSent = new CountDownLatch(1);
        // The body is sent in two parts: ten bytes, a signal, a one-second pause, then the rest,
        // so the client is mid-read for that second.
        MoreAppsActivity.promotionAppsJsonUrl = serve(exchange -> {
            byte[] body = "[{\"appIcon\":\"\",\"url\":\"https://example.com\",\"appName\":\"Torch\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, 10);
                out.flush();
                headSent.countDown();
                // The rest of the list follows a second later.
                Thread.sleep(1000);
                out.write(body, 10, body.length - 10);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }) + "/apps.json";
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        assertTrue(headSent.await(10, TimeUnit.SECONDS));
        // Gives the client time to be blocked on the missing bytes before the main looper is
        // checked.
        Thread.sleep(300);
        // Meanwhile the screen goes on.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_View)).getAdapter().getItemCount());
    }

    @Test
    public void showsTheNoInternetTextWhenTheListIsCutOff() throws Exception {
        MoreAppsActivity.promotionAppsJsonUrl = serve(exchange -> {
            // A length of 0 makes HttpServer send a chunked body; throwing after part of the JSON
            // aborts the exchange, so the client gets a truncated list.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("[{\"appIcon\":".getBytes(StandardCharsets.UTF_8));
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped");
        }) + "/apps.json";
        MoreAppsActivity activity = openAndWait();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_internet).getVisibility());
    }

    @Test
    public void showsTheNoInternetTextWithoutAServer() throws Exception {
        int closedPort;
        // Binding to port 0 then closing the socket yields a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        MoreAppsActivity.promotionAppsJsonUrl = "https://127.0.0.1:" + closedPort + "/apps.json";
        MoreAppsActivity activity = openAndWait();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_internet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // The adapter is expected never to be set when the list could not be fetched.
        assertTrue(((RecyclerView) activity.findViewById(R.id.recycler_View)).getAdapter() == null);
    }
}
