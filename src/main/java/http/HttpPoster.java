/*
 * Sends form-encoded POST requests and returns the reply body as a UTF-8 string. post wraps
 * doPost, logging an IOException and returning an empty string; doPost writes the parameters,
 * reads the whole reply and, on a 301, posts the same parameters to the Location header.
 */
package http;

import android.text.TextUtils;

import com.sdu.didi.openapi.utils.Utils;

import app.log.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpPoster {
    /**
     * Built once at class load from the http.agent system property, a tag and
     * Utils.getCurrentVersion(), and sent with every request.
     */
    public static final String USER_AGENT = System.getProperty("http.agent") + " didi.sdk" + Utils.getCurrentVersion();

    public static String post(String urlStr, Map<String, String> params) {
        try {
            return doPost(urlStr, params);
        } catch (IOException e) {
            LogUtil.log("http", "doPost with " + urlStr + " error");
            // A failed request yields the same empty string as an empty reply body.
            return "";
        }
    }

    public static String doPost(String urlStr, Map<String, String> params) throws IOException {

        URL url = new URL(urlStr);

        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Connect and read each time out after 15 000 ms, and the timeout surfaces as an
        // IOException.
        conn.setConnectTimeout(15 * 1000);
        conn.setReadTimeout(15 * 1000);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("User-Agent", USER_AGENT);
        conn.setDoOutput(true);

        OutputStream os = conn.getOutputStream();
        BufferedWriter writer = new BufferedWriter(
                new OutputStreamWriter(os, "UTF-8"));

        // Form-encode the parameters, skipping entries without a key
        boolean firsted = true;
        for (Map.Entry<String, String> item : params.entrySet()) {
            String key = item.getKey();
            String val = item.getValue();

            // Null or empty keys are dropped and null values become "", so {a="x y", b=null}
            // writes a=x+y&b=, in the map's iteration order.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            if (null == val) {
                val = "";
            }

            if (!firsted) {
                writer.write("&");
            }

            writer.write(URLEncoder.encode(key, "UTF-8"));
            writer.write("=");
            writer.write(URLEncoder.encode(val, "UTF-8"));
            firsted = false;
        }

        writer.flush();
        // Closing the writer finishes the request body before getInputStream waits for the reply.
        writer.close();

        BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];

        int size;

        while (-1 != (size = bis.read(buf))) {
            baos.write(buf, 0, size);
            baos.flush();
        }

        String str = baos.toString("UTF-8");

        baos.close();
        bis.close();

        // Follow a permanent redirect with the same parameters
        if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM) {
            return doPost(conn.getHeaderField("Location"), params);
        }

        return str;
    }
}
