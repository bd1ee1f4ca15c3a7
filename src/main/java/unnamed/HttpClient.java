/*
 * Copies the three timeouts out of a Builder when it is constructed, so later changes to that
 * Builder do not reach it. newCall passes this client to each HttpCall, which reads the timeouts
 * from it.
 */
package unnamed;

/** Makes each HttpCall with its builder's timeouts, in milliseconds (0: none). */
public final class HttpClient implements HttpCall.Factory {
    public final int connectTimeout;
    public final int writeTimeout;
    public final int readTimeout;

    public HttpClient(Builder builder) {
        connectTimeout = builder.connectTimeout;
        writeTimeout = builder.writeTimeout;
        readTimeout = builder.readTimeout;
    }

    @Override
    public HttpCall newCall(String method, WebUrl url, String contentType, String body) {
        return new HttpCall(this, method, url, contentType, body);
    }

    public static final class Builder {
        public int connectTimeout;
        public int writeTimeout;
        public int readTimeout;
    }
}
