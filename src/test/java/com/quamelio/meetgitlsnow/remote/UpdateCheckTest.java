/*
 * Runs the update check through MyRetrofitFactory's client against an HttpServer on the loopback
 * address, which records every request and replies with the status and body each test sets; the
 * tests cover the form POST, JSON parsing, a field left at its default, an error status and the
 * rule for the base URL.
 */
package com.quamelio.meetgitlsnow.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.quamelio.meetgitlsnow.data.RetrofitResponseModel;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.Single;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The update check against a server on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * Copy-on-write list: the server's thread adds entries while the test thread reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private int status = 200;
    /**
     * Each test sets this before the request runs; the handler sends it as the body.
     */
    private String reply;

    @Before
    public void startServer() throws IOException {
        // Port 0 takes any free port; check() reads the real one back from the server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Recorded as method, URI, Content-Type and body joined by spaces; the tests split at
            // spaces, which works because URLEncoder writes a space as '+'.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            byte[] body = reply.getBytes("UTF-8");
            // The length is given up front, so the reply goes out with Content-Length.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops with no delay so the port is freed after each test.
        server.stop(0);
    }

    private Single<RetrofitResponseModel> check(HashMap<String, Object> fields) {
        // The trailing slash on /api/ is needed; baseUrlMustEndInSlash shows what happens without
        // it.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        return new MyRetrofitFactory().getBuilder(base).create(Api.class).checkUpdates(fields);
    }

    @Test
    public void checkUpdatesPostsFormAndParsesReply() {
        reply = "{\"url\":\"http://x/app.apk\",\"result\":true}";
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("package", "com.quamelio meetgitlsnow");
        fields.put("version", 3);
        Single<RetrofitResponseModel> result = check(fields);
        // No request yet: the Single makes the call only when it is subscribed.
        assertEquals(0, requests.size());
        // blockingGet subscribes and waits for the reply.
        RetrofitResponseModel model = result.blockingGet();
        // The JSON field url ends up in data.
        assertEquals("http://x/app.apk", model.data);
        assertEquals(Boolean.TRUE, model.result);
        assertEquals(1, requests.size());
        String[] request = requests.get(0).split(" ");
        // The path is not under /api/: the method's path starts with '/', so it is resolved from
        // the root.
        assertEquals("POST /web/site/getapps application/x-www-form-urlencoded",
                request[0] + " " + request[1] + " " + request[2]);
        // Compared as sets because the HashMap decides the field order; the space in the package
        // value arrives as '+'.
        assertEquals(new HashSet<>(Arrays.asList("package=com.quamelio+meetgitlsnow", "version=3")),
                new HashSet<>(Arrays.asList(request[3].split("&"))));
    }

    @Test
    public void fieldMissingFromReplyKeepsDefault() {
        reply = "{\"url\":\"u\"}";
        RetrofitResponseModel model = check(new HashMap<>()).blockingGet();
        assertEquals("u", model.data);
        // With no result in the JSON, the model keeps its own value, FALSE.
        assertEquals(Boolean.FALSE, model.result);
    }

    @Test
    public void errorReplyEndsInError() {
        status = 500;
        reply = "{\"url\":\"u\",\"result\":true}";
        // Although the body would parse, a 500 status reaches the subscriber as an IOException
        // whose message starts with the status.
        check(new HashMap<>()).test().assertError(e -> e instanceof IOException && e.getMessage().startsWith("HTTP 500"));
    }

    @Test
    public void baseUrlMustEndInSlash() {
        // Without the trailing slash getBuilder throws at once, before any call is made.
        assertThrows(IllegalArgumentException.class, () -> new MyRetrofitFactory().getBuilder("http://127.0.0.1/api"));
    }
}
