/*
 * Checks the in-app network log viewers against a real HTTP server on this machine. serve() starts
 * a JDK HttpServer that answers every path with a fixed JSON body and points the API host property
 * at it. It also initialises preferences and empties the shared request log, so each test sees
 * only its own requests; stop() clears the property and shuts the server down. One test sends a
 * POST through ApiClient and follows it from the log list into the detail screen. The other writes
 * a log entry and checks that the debug log screen lists it and clears it.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiClient;
import app.net.ApiHost;
import app.net.RequestManager;
import app.prefs.PrefsCache;
import app.qr.QrTab;

import com.lordefen.basemodule.debug.LogActivity;
import com.lordefen.mainmodule.main.view.logtest.HttpContentActivity;
import com.lordefen.mainmodule.main.view.logtest.LogTestActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.binding.HttpContentBinding;

@RunWith(RobolectricTestRunner.class)
public class HttpLogViewerTest {
    private HttpServer server;

    @Before public void serve() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        // The chosen port is read back once the server has started.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // A context on "/" matches every request path, so the client's "/userSearch" call is
        // served by this handler.
        server.createContext("/", exchange -> {
            byte[] body = "{\"code\":\"1\",\"result\":{\"name\":\"pear\",\"tags\":[1,2]}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length is the UTF-8 byte count of the body, which is what the stream
            // receives.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(ApiHost.PROPERTY, "http://localhost:" + server.getAddress().getPort());
        PrefsCache.INSTANCE.init(RuntimeEnvironment.getApplication());
        // The request log is static. Emptying it here is what lets the list screen below expect
        // exactly one row.
        RequestManager.requests.clear();
    }

    @After public void stop() {
        // The property is cleared so that later tests do not send requests to a server that has
        // stopped.
        System.clearProperty(ApiHost.PROPERTY);
        server.stop(0);
    }

    @Test public void aRequestShowsInTheLogWithItsJson() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keywords", "pear");
        // The URL names another host, but the host property rewrites it to the local server; the
        // log row checked below shows the rewritten URL.
        String reply = ApiClient.getInstance().generatePost("https://im-api.example/userSearch", 0, params);
        assertTrue(reply.contains("pear"));

        LogTestActivity list = Robolectric.buildActivity(LogTestActivity.class).setup().get();
        RecyclerView rv = list.findViewById(tools.R.id.mRvContent);
        // A RecyclerView creates child rows only after measure and layout. Without these calls
        // getChildAt(0) would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        // the URL as sent: the host setting pointed it at this machine
        String url = ((TextView) row.findViewById(tools.R.id.mTvUrlContent)).getText().toString();
        assertTrue(url, url.startsWith("http://localhost:") && url.endsWith("/userSearch"));
        row.performClick();
        // Tapping a row starts the detail screen, which is launched with that exact intent so it
        // carries the chosen request.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HttpContentActivity.class.getName(), detail.getComponent().getClassName());

        HttpContentActivity content = Robolectric.buildActivity(HttpContentActivity.class, detail).setup().get();
        // Idling runs the work the detail screen posts to fill its views.
        shadowOf(Looper.getMainLooper()).idle();
        HttpContentBinding b = HttpContentBinding.bind(((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("200", b.statusContentText.getText().toString());
        assertEquals("POST", b.methodContentText.getText().toString());
        assertTrue(b.requestBodyText.getText().toString().contains("keywords"));
        // the JSON preview: one line per member, nested ones folded open, closing brace last
        ViewGroup json = (ViewGroup) b.previewJson.getChildAt(2);
        String first = ((TextView) json.getChildAt(0)).getText().toString();
        String last = ((TextView) json.getChildAt(json.getChildCount() - 1)).getText().toString();
        assertTrue(first, first.endsWith("{"));
        assertEquals("}", last);
        boolean sawName = false;
        for (int i = 0; i < json.getChildCount(); i++) {
            // The |= keeps sawName true once a matching line has been seen, so later lines cannot
            // reset it.
            sawName |= ((TextView) json.getChildAt(i)).getText().toString().equals("\"name\" : \"pear\",");
        }
        assertTrue(sawName);
        // tapping the response body header shows the preview
        b.responseBodyContainer.performClick();
        assertEquals(View.VISIBLE, b.previewJson.getVisibility());
    }

    @Test public void debugLogScreenListsTheKeptLogsAndClearsThem() {
        // A log entry tagged "scan" with the text "pear" is written first. The last row on the log
        // screen is expected to end with "QR scan -> pear".
        QrTab.instance.i("scan", "pear");
        LogActivity screen = Robolectric.buildActivity(LogActivity.class).setup().get();
        RecyclerView.Adapter rows = ((RecyclerView) screen.findViewById(app.res.R.id.rl_log)).getAdapter();
        // A holder for the last item is created and bound directly, which avoids laying out the
        // list just to read one row.
        RecyclerView.ViewHolder last = rows.createViewHolder(screen.findViewById(app.res.R.id.rl_log), 0);
        rows.bindViewHolder(last, rows.getItemCount() - 1);
        assertTrue(((TextView) last.itemView).getText().toString().endsWith("QR scan -> pear"));

        // The title's add button clears the kept logs, leaving the adapter with zero items.
        screen.findViewById(app.res.R.id.title_add).performClick();
        assertEquals(0, rows.getItemCount());
    }
}
