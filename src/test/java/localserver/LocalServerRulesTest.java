/*
 * Each test starts its own LocalServer with SECRET and reaches it only through HTTP form posts.
 * Requests are built in layers: initial and verify fill in the fields, signed adds the sign over
 * them, and post encodes the form, sends it and parses the JSON reply. TreeMaps keep the keys
 * sorted, which fixes the order in which signed concatenates them.
 */
package localserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;

/** The checks the local server keeps in force, through plain HTTP: real-name rules and both signatures. */
public class LocalServerRulesTest {

    private static final String SECRET = "test-secret";
    private LocalServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(SECRET);
        base = server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void realNameRefusesMalformedAndTellsMinorsAndAdultsApart() throws Exception {
        // withCheck appends the check character, here 9, to 17 digits whose birth date is
        // 1990-03-07.
        String adult = withCheck("11010519900307123");
        // The birth date is exactly 17 years before today, so the holder is a minor on whatever
        // day the test runs.
        String minor = withCheck("110105" + LocalDate.now().minusYears(17).format(DateTimeFormatter.BASIC_ISO_DATE) + "123");
        // Swaps the check character for a wrong one: 9 becomes 0 here, and a 0 would become 1, so
        // only the checksum is at fault.
        String badCheck = adult.substring(0, 17) + (adult.charAt(17) == '0' ? '1' : '0');
        // February 30 does not exist, while the check character is computed correctly, so only the
        // date is wrong.
        String badDate = withCheck("11010519900230123");
        assertEquals("0", initial("u1").getAsJsonObject("content").getAsJsonObject("real_name").get("is_realname").getAsString());
        assertEquals("2", verify("u1", badCheck).get("ret").getAsString());
        assertEquals("2", verify("u1", badDate).get("ret").getAsString());
        assertEquals("0", initial("u1").getAsJsonObject("content").getAsJsonObject("real_name").get("is_realname").getAsString());
        // A separate uid, so the minor's verification leaves u1's state alone.
        assertEquals("0", verify("u2", minor).getAsJsonObject("content").get("adult").getAsString());
        assertEquals("1", verify("u1", adult).getAsJsonObject("content").get("adult").getAsString());
        JsonObject realName = initial("u1").getAsJsonObject("content").getAsJsonObject("real_name");
        assertEquals("1", realName.get("is_realname").getAsString());
        assertEquals("1", realName.get("adult").getAsString());
    }

    @Test
    public void badSignaturesAreRefused() throws Exception {
        Map<String, String> p = new TreeMap<>();
        p.put("uid", "u1");
        p.put("app_id", "1");
        // A sign shaped like an md5 hex string but not computed from the fields is refused with
        // ret 403.
        p.put("sign", "0123456789abcdef0123456789abcdef");
        assertEquals("403", post("/v1/initial", p, null).get("ret").getAsString());
        String time = String.valueOf(System.currentTimeMillis());
        p.clear();
        p.put("time", time);
        // double is the md5 of today's date as yyyyMMdd, then the token, then time; hashing
        // "other" in place of the token header gives code 2.
        p.put("double", LocalServer.md5(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "other" + time));
        assertEquals(2, post("/api-v2/sign/sign-add", p, "tok-1001").get("code").getAsInt());
        p.put("double", LocalServer.md5(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "tok-1001" + time));
        assertEquals("20", post("/api-v2/sign/sign-add", p, "tok-1001").get("data").getAsString());
        assertEquals(520, post("/api-v2/user-info", new TreeMap<String, String>(), "tok-1001")
                .getAsJsonObject("data").get("gold").getAsInt());
    }

    /**
     * Builds the check character of an 18-character resident ID: each digit is multiplied by its
     * weight, the products are summed, and the sum mod 11 indexes the table. For 11010519900307123
     * the sum is 190, 190 mod 11 is 3, and index 3 is '9'.
     */
    private static String withCheck(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * w[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }

    private JsonObject initial(String uid) throws Exception {
        Map<String, String> p = new TreeMap<>();
        p.put("uid", uid);
        p.put("app_id", "1");
        p.put("time", "1700000000");
        return post("/v1/initial", signed(p), null);
    }

    private JsonObject verify(String uid, String idCard) throws Exception {
        Map<String, String> p = new TreeMap<>();
        p.put("uid", uid);
        p.put("app_id", "1");
        p.put("time", "1700000000");
        p.put("name", "张三");
        p.put("id_card", idCard);
        return post("/v1/user/real-name-verification", signed(p), null);
    }

    /**
     * Joins key^value for each entry in key order, with no separator between pairs, appends SECRET
     * and stores the md5 as sign. For example, uid=u1 alone hashes "uid^u1test-secret". sign goes
     * in after hashing, so it is never part of its own input.
     */
    private static Map<String, String> signed(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('^').append(e.getValue());
        }
        sorted.put("sign", LocalServer.md5(sb + SECRET));
        return sorted;
    }

    /**
     * Only values are URL-encoded. getInputStream throws on an HTTP error status, so every refusal
     * asserted here arrives as JSON with ret or code in the body.
     */
    private JsonObject post(String path, Map<String, String> form, String token) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
