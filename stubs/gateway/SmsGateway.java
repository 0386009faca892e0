/*
 * Stand-in for the HTTP SMS gateway that HelloMIDlet sends through, which
 * can't be reached here. It serves GET /sms/way2sms.php?uid=&pwd=&phone=&msg=
 * on this machine: the app reaches it as its HTTP proxy (http.proxyHost and
 * http.proxyPort), so it gets the gateway's whole URL and serves it by path.
 * Each request is logged to its output, and each message it delivers is one
 * line there too (its outbox).
 *
 * Start: java stubs/gateway/SmsGateway.java [port]   (port 8088 if none)
 */
package gateway;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class SmsGateway implements HttpHandler {
    private final PrintStream out;

    public SmsGateway(PrintStream out) {
        this.out = out;
    }

    /** Starts the gateway on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, PrintStream out) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sms/way2sms.php", new SmsGateway(out));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088, System.out);
        System.out.println("SMS gateway on port " + server.getAddress().getPort());
    }

    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        out.println(exchange.getRequestMethod() + " " + uri);
        Map<String, String> params = new HashMap<String, String>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String uid = params.get("uid");
        String phone = params.get("phone");
        String msg = params.get("msg");
        StringBuilder answer = new StringBuilder();
        int status = 200;
        if (uid == null || uid.isEmpty() || params.get("pwd") == null || params.get("pwd").isEmpty()) {
            status = 401;
            answer.append("Login failed: uid and pwd are required");
        } else {
            for (String number : (phone == null ? "" : phone).split(";")) {
                if (number.matches("[0-9]{10}")) {
                    out.println("To " + number + " from " + uid + ": " + msg);
                    answer.append(number).append(": sent\n");
                } else {
                    answer.append(number).append(": not a 10-digit number\n");
                }
            }
        }
        byte[] body = answer.toString().getBytes("UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }
}
