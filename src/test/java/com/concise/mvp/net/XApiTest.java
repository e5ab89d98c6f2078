/*
 * Starts a JDK HttpServer on a free loopback port and points a Retrofit built by XApi at it. The
 * server records each request's method, URI, Authorization header and body, then replies with a
 * small JSON status. Calls to GankService's getlogin and getMessage check three things: paths join
 * onto the base URL, the login bean goes out as JSON, and a null header is left out.
 */
package com.concise.mvp.net;

import static org.junit.Assert.*;

import bible.concise.the.App.GankService;
import bible.concise.the.bean.LoginBean;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class XApiTest {

    @Test
    public void serviceSendsJsonBodiesAndAuthorizationToTheBaseUrl() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Fields are joined with spaces. A missing header shows as null, and an empty body
            // leaves nothing after the last space.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " " + body.toString("UTF-8"));
            byte[] reply = "{\"statusCode\":200}".getBytes(StandardCharsets.UTF_8);
            // The declared length matches the reply bytes, so the client knows where the body
            // ends.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            // The trailing slash lets Retrofit resolve the service's relative paths under
            // /api/client/.
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/client/";
            GankService service = XApi.getInstance().getRetrofit(base, true).create(GankService.class);
            LoginBean login = new LoginBean();
            login.setGrant_type("password");
            login.setUsername("reader@example.org");
            login.setPassword("secret");

            // execute is synchronous, so seen fills in call order. Reading or closing each body
            // releases its connection.
            assertEquals("{\"statusCode\":200}", service.getlogin("Basic app", login).execute().body().string());
            service.getMessage(null).execute().body().close();

            assertEquals("POST /api/client/v1/auth/token Basic app "
                    + "{\"grant_type\":\"password\",\"username\":\"reader@example.org\",\"password\":\"secret\"}", seen.get(0));
            // The GET sent no Authorization header and no body.
            assertEquals("GET /api/client/v1/me null ", seen.get(1));
        } finally {
            server.stop(0);
        }
    }
}
