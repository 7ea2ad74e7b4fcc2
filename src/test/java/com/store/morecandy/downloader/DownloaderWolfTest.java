/*
 * Resumes an interrupted multi-threaded download from its stored progress, served by a local HTTP
 * server that honours byte ranges. Before each test a fixed payload is filled and the server is
 * started; a stored progress row and a matching partial file stand for the earlier run. The test
 * starts the downloader, polls until its listener reports a result, and checks three things: the
 * assembled file, the ranges that were requested and that the progress rows are gone. Listener
 * callbacks arrive through the main looper, so the wait loop has to idle it.
 */
package com.store.morecandy.downloader;

import android.os.Looper;

import com.store.morecandy.ObjectBoxTestSupport;
import com.store.morecandy.db.LogicDB;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloaderWolfTest {
    /**
     * Filled with (byte)(i * 31), so a chunk written at the wrong offset fails the byte-for-byte
     * comparison.
     */
    private final byte[] apk = new byte[300000];
    /**
     * Synchronized because the server's handler threads add to it while the test thread reads it.
     */
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        ObjectBoxTestSupport.openStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free port, and the URL below is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dt.apk", ex -> {
            ex.getResponseHeaders().add("Accept-Ranges", "bytes");
            String range = ex.getRequestHeaders().getFirst("Range");
            int from = 0, to = apk.length - 1;
            if (range != null) {
                ranges.add(range);
                // Parses only closed ranges such as "bytes=1000-99999": substring(6) drops
                // "bytes=", giving from 1000 and to 99999, which is 99000 bytes.
                String[] p = range.substring(6).split("-");
                from = Integer.parseInt(p[0]);
                to = Integer.parseInt(p[1]);
            }
            // HEAD answers with only the total length; -1 tells HttpServer that no body follows.
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().add("Content-Length", String.valueOf(apk.length));
                ex.sendResponseHeaders(200, -1);
            } else {
                // A ranged request gets 206 and only its slice, a plain request gets 200 and the
                // whole payload; the length is to - from + 1.
                ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(apk, from, to - from + 1);
                }
            }
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/dt.apk";
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        ObjectBoxTestSupport.closeStore();
    }

    @Test
    public void resumesFromStoredProgressAndForgetsItWhenDone() throws Exception {
        // thread 0 had already fetched its first 1000 bytes of the 3-part download
        ThreadData row = new ThreadData();
        row.setUrl(url);
        row.setThreadId(0);
        // With 300000 bytes split over three threads, thread 0 owns bytes 0 to 99999, so after
        // 1000 stored bytes it should ask for "bytes=1000-99999".
        row.setDownloadLength(1000);
        row.setFileSize(apk.length);
        LogicDB.getBox(ThreadData.class).put(row);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        dir.mkdirs();
        // The partial file holds exactly the 1000 bytes the row claims, so resuming has to append
        // the rest at the right offsets.
        Files.write(new File(dir, "dt.apk").toPath(), Arrays.copyOf(apk, 1000));

        // A one-element array lets the anonymous listener hand its result back to the test thread.
        String[] result = new String[1];
        new DownloaderConfig().setDownloadUrl(url).setSaveDir(dir).setFileName("dt.apk")
                .setDownloadListener(new DownloadProgressListener() {
                    public void onDownloadTotalSize(int size) {
                    }

                    public void updateDownloadProgress(int progress, float percent, float speed) {
                    }

                    public void onStopDownload() {
                    }

                    public void onPauseDownload() {
                    }

                    public void onDownloadSuccess(String path) {
                        result[0] = path;
                    }

                    public void onDownloadFailed() {
                        result[0] = "failed";
                    }
                })
                .buildWolf(RuntimeEnvironment.getApplication()).startDownload();
        // Waits at most 500 × 20 ms, which is 10 seconds, and idles the main looper each time so
        // that posted callbacks can run.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(new File(dir, "dt.apk").getAbsolutePath(), result[0]);
        assertArrayEquals(apk, Files.readAllBytes(new File(result[0]).toPath()));
        assertTrue(ranges.toString(), ranges.contains("bytes=1000-99999"));
        // Exactly three ranged requests: the resumed one for thread 0 and one each for the other
        // two threads.
        assertEquals(3, ranges.size());
        // A finished download leaves no progress rows behind.
        assertEquals(0, LogicDB.getBox(ThreadData.class).count());
    }
}
