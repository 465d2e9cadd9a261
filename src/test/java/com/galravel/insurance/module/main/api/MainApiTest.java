/*
 * Robolectric tests of MainApi against a local JDK HttpServer. Each call points
 * AppBuildConfig.HOST_URL at a server on a free port, makes the request through BaoaApi and waits
 * on the main looper until a listener callback fires. One test checks list parsing and the headers
 * built from the stored profile; the other checks that an HTTP error and an unreachable server
 * both reach onFailure.
 */
package com.galravel.insurance.module.main.api;

import static com.galravel.insurance.appbase.TestBaoaApplication.idleMainLooperUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galravel.insurance.appbase.AppBuildConfig;
import com.galravel.insurance.module.BaoaApi;
import com.galravel.insurance.module.main.bean.ContactUsBg;
import com.galravel.insurance.net.listener.HttpResponseListener;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApiTest {

    /**
     * Request headers the server saw, read once the call has returned.
     */
    private Headers headers;
    private List<ContactUsBg> list;
    private Integer errorCode;

    /** Calls the API against a server on this machine that answers with status and body. */
    private void call(int status, String body) throws IOException, InterruptedException {
        // Port 0 lets the system choose a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the path constant is taken from ApiServer, so the request path the client builds
        // must equal it.
        server.createContext(ApiServer.CONTACT_US_BACKGROUND, exchange -> {
            headers = exchange.getRequestHeaders();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // With an empty body, a length of 0 makes the JDK server send a chunked response.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Set after start, because the port is known only once the server is bound.
        AppBuildConfig.HOST_URL = "http://127.0.0.1:" + server.getAddress().getPort();
        request();
        // Stopping right away is fine, because request has already waited for the callback.
        server.stop(0);
    }

    private void request() throws InterruptedException {
        // Cleared so that the wait below cannot be met by a result left from an earlier call.
        list = null;
        errorCode = null;
        BaoaApi.getInstance().getMainApi().getContactUsBackground(new HttpResponseListener<List<ContactUsBg>>() {
            @Override
            public void onResponse(List<ContactUsBg> response) {
                list = response;
            }

            @Override
            public void onFailure(int code, String msg) {
                errorCode = code;
            }
        });
        // Answers are posted to the main looper, which Robolectric runs only when idled; the wait
        // gives up after 200 rounds of 25 ms, about 5 seconds, and the assertions then see nulls.
        idleMainLooperUntil(() -> list != null || errorCode != null);
    }

    @Test
    public void listIsParsedAndTheRequestCarriesTheHeaders() throws Exception {
        // Writes the profile JSON into the file and key that UserProfile reads; commit stores it
        // before the request is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_data_cache", Context.MODE_PRIVATE).edit()
                .putString("user_profile", "{\"token\":\"t0k3n\"}").commit();

        call(200, "[{\"imgPath\":\"http://127.0.0.1/images/qr.png\"}]");

        assertEquals("http://127.0.0.1/images/qr.png", list.get(0).getImgPath());
        // The token header must carry the stored profile's token, and the other headers fixed
        // client values.
        assertEquals("t0k3n", headers.getFirst("token"));
        assertEquals("android", headers.getFirst("t"));
        assertEquals("1.6.37", headers.getFirst("v"));
        assertEquals("app_baojia", headers.getFirst("appFlag"));
    }

    @Test
    public void failuresReachOnFailure() throws Exception {
        // nobody signed in: the empty token still makes a request
        call(503, "");
        // The 503 status reaches onFailure as the errorCode.
        assertEquals(503, (int) errorCode);

        // the server is gone: no HTTP answer
        request();
        assertEquals(HttpResponseListener.ERROR_CODE_NETWORK, (int) errorCode);
    }
}
