/*
 * Runs `HttpHelper` and `LogicUploader` against an in-process HTTP server on a free loopback port.
 * Its base URL reaches `HttpHelper` through the `PROP_BASE_URL` system property. The owner
 * callback writes each success, error and finish into `calls` as a line with id and tag, so a
 * single list comparison checks both content and order. `awaitCalls` sleeps and idles the
 * Robolectric main looper until `calls` is long enough, so callbacks posted to that looper get to
 * run.
 */
package lib.frame.module.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lib.frame.module.upload.LogicUploader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Requests against a local server: success, server error and unreadable replies reach the right callback with id and tag. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    private HttpServer server;
    /**
     * Shared by the owner callback and the uploader callback. Tests compare it whole, so both
     * order and count matter.
     */
    private final List<String> calls = new ArrayList<>();

    private final HttpHelper.OnHttpCallBack owner = new HttpHelper.OnHttpCallBack() {
        @Override
        public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
            calls.add("ok " + id + " " + tag + " " + result.getData());
        }

        @Override
        public <T> void onHttpErrorCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
            // A reply that can't be parsed reaches here with a null result, and is recorded as
            // "null".
            calls.add("error " + id + " " + tag + " " + (result == null ? "null" : result.getCode() + " " + result.getMsg()));
        }

        @Override
        public <T> void onHttpFinishCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
            calls.add("finish " + id);
        }
    };

    /** /echo answers the form or query fields as data, /fail a server error, /broken no JSON, /obj an object. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is set.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            // A GET carries its fields in the query and a POST in the body. Both are echoed the
            // same way, so the two tests can compare them.
            String q = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery() : body;
            String reply;
            int status = 200;
            if (path.endsWith("/echo")) {
                // The fields are URL-decoded before echoing. So "138 00" comes back with its
                // space, and the data reads as method plus fields.
                reply = "{\"code\":0,\"msg\":\"\",\"data\":\"" + ex.getRequestMethod() + " " + URLDecoder.decode(q, "UTF-8") + "\"}";
            } else if (path.endsWith("/fail")) {
                reply = "{\"code\":3,\"msg\":\"no candy\"}";
            } else if (path.endsWith("/obj")) {
                reply = "{\"code\":0,\"msg\":\"\",\"data\":{\"a\":1}}";
            } else if (path.endsWith("/upload")) {
                // Accepts only a multipart body with a `file[]` part named a.png that contains the
                // file's bytes.
                boolean ok = body.contains("name=\"file[]\"; filename=\"a.png\"") && body.contains("PNGDATA");
                reply = ok ? "{\"code\":0,\"data\":{\"url\":[\"/u/a.png\"]}}" : "{\"code\":1}";
            } else {
                // Every other path, such as /broken, gets a 500 with a body that isn't JSON.
                status = 500;
                reply = "oops";
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The base URL ends in /api, so request paths arrive as /api/echo and so on; the handler
        // matches them with `endsWith`.
        System.setProperty(HttpHelper.PROP_BASE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
    }

    @After
    public void stopServer() {
        System.clearProperty(HttpHelper.PROP_BASE_URL);
        server.stop(0);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies until `read` returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    private void awaitCalls(int n) throws InterruptedException {
        // Gives up after 500 rounds of 10 ms, about five seconds, and leaves the list check to
        // report a shortfall.
        for (int i = 0; i < 500 && calls.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void repliesReachTheOwnerWithIdAndTag() throws Exception {
        HttpHelper helper = new HttpHelper(RuntimeEnvironment.getApplication(), owner);
        TypeToken<HttpResult<String>> str = new TypeToken<HttpResult<String>>() {
        };
        Map<String, String> params = Collections.singletonMap("mobile", "138 00");
        // Every request produces an ok or error line and then a finish line, so the awaited count
        // rises by two each time.
        helper.post(11, "/echo", params, 2, false, str);
        awaitCalls(2);
        helper.get(12, "/echo", params, "t", false, str);
        awaitCalls(4);
        helper.post(13, "/fail", null, null, false, str);
        awaitCalls(6);
        helper.post(14, "/broken", null, null, false, str);
        awaitCalls(8);
        helper.post(15, "/obj", null, null, false, str);
        awaitCalls(10);
        // /fail turns the server's code 3 into an error callback, and /broken gives an error with
        // no result. With a String type, /obj's object data still reaches the success callback,
        // but the data is null.
        assertEquals(java.util.Arrays.asList("ok 11 2 POST mobile=138 00", "finish 11", "ok 12 t GET mobile=138 00", "finish 12",
                "error 13 null 3 no candy", "finish 13", "error 14 null null", "finish 14", "ok 15 null null", "finish 15"), calls);

        // After `release` no callback reaches the owner. A fixed wait followed by idling shows the
        // list stays at 10.
        helper.release();
        helper.post(16, "/echo", params, null, false, str);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, calls.size());
    }

    @Test
    public void uploaderSendsFilesAsPartsAndReturnsTheData() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        Files.write(f.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        // The uploader's URL is a static field, built here from the same base property with
        // `getUrl`.
        LogicUploader.FILE_UPLOAD_URL = HttpHelper.getUrl("/upload");
        LogicUploader.getInstance().uploadFile("file[]", null, Collections.singletonList(f), null, new LogicUploader.OnFilesUploadCallBack() {
            @Override
            public void onUploadedSuccess(String json) {
                calls.add(json);
            }

            @Override
            public void onUploadedSize(long total, long remain, long used) {
            }

            @Override
            public void onUploadeError() {
                calls.add("error");
            }
        });
        awaitCalls(1);
        // The success callback receives only the reply's `data` part, not the whole code-and-data
        // envelope.
        assertEquals(Collections.singletonList("{\"url\":[\"/u/a.png\"]}"), calls);
    }
}
