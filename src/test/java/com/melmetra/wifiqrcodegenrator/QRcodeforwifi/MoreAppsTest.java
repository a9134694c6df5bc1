package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MoreAppsActivity;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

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
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private HttpsServer server;

    @After
    public void tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        if (server != null) server.stop(0);
    }

    /** Serves the JSON at /apps.json over HTTPS on this machine, with a key made here and trusted only here. */
    private String serve(String json) throws Exception {
        File keys = File.createTempFile("more-apps", ".p12");
        keys.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "local", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/apps.json", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    private static MoreAppsActivity openAndWait() throws InterruptedException {
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void listsTheServedAppsAndOpensTheirLinks() throws Exception {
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
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_ad).getVisibility());
        second.findViewById(R.id.ll_main).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=b.notes"), opened.getData());
    }

    @Test
    public void showsTheNoInternetTextWithoutAServer() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        MoreAppsActivity.promotionAppsJsonUrl = "https://127.0.0.1:" + closedPort + "/apps.json";
        MoreAppsActivity activity = openAndWait();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_internet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertTrue(((RecyclerView) activity.findViewById(R.id.recycler_View)).getAdapter() == null);
    }
}
