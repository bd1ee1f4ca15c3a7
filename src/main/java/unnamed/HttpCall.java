/*
 * Holds one request's method, URL, content type and body, and sends it with HttpURLConnection each
 * time execute runs, using the timeouts of the client that made it. A body, when present, is
 * written as UTF-8 with a fixed length while a watchdog thread times the write. The reply is then
 * checked for a 2xx code and read whole into a string.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** One request; each execute() makes it anew with HttpURLConnection. */
public final class HttpCall {
    public final HttpClient client;
    public final String method;
    public final WebUrl url;
    public final String contentType;
    public final String body;

    public HttpCall(HttpClient client, String method, WebUrl url, String contentType, String body) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.contentType = contentType;
        this.body = body;
    }

    /** Sends the request and returns the reply body; a reply that is not 2xx throws IOException. */
    public String execute() throws IOException {
        HttpURLConnection c = (HttpURLConnection) url.uri.toURL().openConnection();
        try {
            c.setConnectTimeout(client.connectTimeout);
            c.setReadTimeout(client.readTimeout);
            c.setRequestMethod(method);
            if (body != null) {
                byte[] bytes = body.getBytes("UTF-8");
                c.setRequestProperty("Content-Type", contentType);
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(bytes.length);
                // Connects before the watchdog starts, so its timer covers only the writing of the
                // body.
                c.connect();
                // HttpURLConnection has no write timeout: a watchdog drops a write that takes longer.
                Thread watchdog = new Thread(() -> {
                    try {
                        Thread.sleep(client.writeTimeout);
                        // Dropping the connection here ends a write that is still running.
                        c.disconnect();
                    } catch (InterruptedException e) {
                    }
                });
                if (client.writeTimeout > 0) {
                    watchdog.start();
                }
                try (OutputStream out = c.getOutputStream()) {
                    out.write(bytes);
                } finally {
                    // Ends the watchdog's sleep once writing is over, so it does not drop a
                    // connection that is now reading the reply. A watchdog that was never started
                    // is unaffected.
                    watchdog.interrupt();
                }
            }
            int code = c.getResponseCode();
            // Integer division keeps the hundreds digit: 204 gives 2 and passes, while 404 gives 4
            // and throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " " + c.getResponseMessage());
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            return reply.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    /** Makes calls. */
    public interface Factory {
        HttpCall newCall(String method, WebUrl url, String contentType, String body);
    }
}
