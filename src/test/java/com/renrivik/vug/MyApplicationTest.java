/*
 * Robolectric tests that check the global state the app sets up at startup: the application
 * singleton, the image loader and its memory cache, the update check's URL and JSON parser, and
 * the Volley request queue. Each test reads that state through static accessors, so it must exist
 * before any test method runs.
 */
package com.renrivik.vug;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.android.volley.toolbox.StringRequest;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.Update;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startKeepsTheAppTheHostCreated() {
        // Compared by identity, so getInstance must return the very object Robolectric created,
        // not a copy.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void updateCheckParsesTheServersAnswer() {
        UpdateConfig config = UpdateConfig.getConfig();
        assertEquals("https://app-maker.example/update_api/checkUpdate.php?appid=90005", config.getUrl());
        // This traces the field mapping: apk becomes the update URL, info the update content, and
        // force the forced flag.
        Update update = config.getJsonParser().parse("{\"apk\":\"http://h/a.apk\",\"versionCode\":7,"
                + "\"versionName\":\"1.7\",\"info\":\"new\",\"force\":true}");
        assertEquals("http://h/a.apk", update.getUpdateUrl());
        assertEquals(7, update.getVersionCode());
        assertEquals("1.7", update.getVersionName());
        assertEquals("new", update.getUpdateContent());
        assertTrue(update.isForced());
        // Input that cannot be parsed must give null rather than throw.
        assertNull(config.getJsonParser().parse("not json"));
    }

    @Test
    public void imageLoaderDecodesWithTheAppsConfiguration() throws Exception {
        File png = new File(MyApplication.getInstance().getCacheDir(), "t.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // loadImageSync blocks until the image is decoded, and the size checks show the
        // configuration keeps the 40x30 size unchanged.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + png.getAbsolutePath());
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertTrue(ImageLoader.getInstance().getMemoryCache() instanceof FuzzyKeyMemoryCache);
    }

    @Test
    public void requestQueueDeliversTheServersAnswer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        // A one-element array lets the listener lambdas store the answer.
        String[] answer = new String[1];
        MyApplication.getInstance().getmRequestQueue().add(new StringRequest(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/",
                response -> answer[0] = response, error -> answer[0] = "error"));
        // Volley delivers results on the main looper, which only runs when idled here; this polls
        // up to 100 times 50 ms, about 5 seconds.
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server stops before the assertion, so a failure still releases the port.
        server.stop(0);
        assertEquals("ok", answer[0]);
    }
}
