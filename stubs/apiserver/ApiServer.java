// Stand-in for the insurer's API server, which can't be had: it answers the contact screen's image list with
// one entry per image file in DIR, each a URL on this server, and serves those files.
// Start: java stubs/apiserver/ApiServer.java PORT DIR
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class ApiServer {

    public static final String CONTACT_US_BACKGROUND = "/pluto/contactUs/background";
    static final String IMAGES = "/images/";

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(CONTACT_US_BACKGROUND, exchange -> {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + IMAGES;
            StringBuilder json = new StringBuilder();
            for (String name : images(dir)) {
                json.append(json.length() > 0 ? "," : "").append("{\"imgPath\":\"").append(base)
                        .append(URLEncoder.encode(name, "UTF-8").replace("+", "%20")).append("\"}");
            }
            send(exchange, 200, "application/json", ("[" + json + "]").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext(IMAGES, exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            if (Arrays.asList(images(dir)).contains(name)) {
                send(exchange, 200, URLConnection.guessContentTypeFromName(name),
                        Files.readAllBytes(new File(dir, name).toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        });
        server.start();
        return server;
    }

    /** The image files in dir, by name. */
    static String[] images(File dir) {
        String[] names = dir.list((d, name) -> {
            String type = URLConnection.guessContentTypeFromName(name);
            return type != null && type.startsWith("image/") && new File(d, name).isFile();
        });
        names = names == null ? new String[0] : names;
        Arrays.sort(names);
        return names;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API server on http://127.0.0.1:" + args[0] + " serving " + args[1]);
    }
}
