// Stand-in for the app's market-data and broker server (which can't be had here). It listens on
// this machine's loopback only: the SOAP web service, the plain HTTP pages and files, and the
// realtime feed over TCP. Its replies are computed from the files in stubs/server/data.
// Start: README, "Start". Tests start it in-process on free ports with start(0, 0, dataDir).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenbelioServer {
    public static final String SERVICE_PATH = "/webservices/Service.asmx";
    private static final Pattern SOAP_CALL = Pattern.compile(
            "<(ReturnValue|Html5ReturnValue)\\b[^>]*>\\s*<key>(.*?)</key>\\s*<cmd>(.*?)</cmd>\\s*<param>(.*?)</param>", Pattern.DOTALL);

    private final HttpServer http;
    private final Feed feed;
    private final Path www;
    public final Commands commands;

    private RenbelioServer(int httpPort, int feedPort, Path dataDir, long tradeIntervalMs) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        Data data = new Data(dataDir);
        www = dataDir.resolve("www");
        feed = new Feed(loopback, feedPort, data, tradeIntervalMs);
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        commands = new Commands(data, this);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static RenbelioServer start(int httpPort, int feedPort, Path dataDir) throws IOException {
        return start(httpPort, feedPort, dataDir, 1000);
    }

    public static RenbelioServer start(int httpPort, int feedPort, Path dataDir, long tradeIntervalMs) throws IOException {
        RenbelioServer server = new RenbelioServer(httpPort, feedPort, dataDir, tradeIntervalMs);
        server.http.start();
        server.feed.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        feed.stop();
    }

    /** The base URL of the HTTP side, as the app's appModule.Domain takes it. */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public int feedPort() {
        return feed.port();
    }

    public Feed feed() {
        return feed;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // the request target as sent: "//x/y" (an empty HTML folder) is a path here, not a host
            String path = ex.getRequestURI().toString().split("\\?")[0];
            if (path.equals(SERVICE_PATH)) {
                soap(ex);
            } else if (path.endsWith("/ping")) {
                send(ex, 200, "text/plain", "pong");
            } else if (path.equals("/sso/signon")) {
                signOn(ex);
            } else if (path.equals("/trial/new")) {
                send(ex, 200, "text/plain", commands.newTrialUser(query(ex, "brokerid")));
            } else if (path.endsWith("/renbeLio/GetDomain.aspx")) {
                send(ex, 200, "text/plain", "localhost:" + http.getAddress().getPort());
            } else if (path.endsWith("/LastestNews/app.index.aspx") || path.endsWith("/renbeLio/news/news.html")) {
                send(ex, 200, "text/html; charset=utf-8", commands.newsPage(query(ex, "id")));
            } else if (path.matches(".*/(renbelio/(financial|bidoffer|gridview)/\\w+|estimate_question/risk_assessment_result)\\.html") && resolve(path) != null) {
                // a page with the server's figures in its script
                String page = Files.readString(resolve(path)).replace("SERVER_DATA", commands.pageData(path.replaceAll(".*/", ""), name -> query(ex, name)));
                send(ex, 200, "text/html; charset=utf-8", page);
            } else if (path.endsWith("/estimate_question/risk")) {
                commands.setRisk(query(ex, "userid"), query(ex, "level"));
                send(ex, 200, "text/plain", "kept");
            } else if (path.endsWith("/renbeLio/TunnelList.aspx")) {
                send(ex, 200, "application/json",
                        "{\"list_ip_address\":[{\"ip\":\"127.0.0.1\",\"port\":" + feed.port() + ",\"ssl\":false}]}");
            } else {
                file(ex, path);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", e.toString());
        } finally {
            ex.close();
        }
    }

    /** The broker's sign-on form: a good password sends the browser back to the app with a new session. */
    private void signOn(HttpExchange ex) throws IOException {
        String broker = query(ex, "brokerid"), user = query(ex, "user");
        String session = commands.signOn(broker, user, query(ex, "password"));
        if (session == null) {
            send(ex, 200, "text/html; charset=utf-8", "<html><body><p>Wrong user name or password.</p></body></html>");
            return;
        }
        ex.getResponseHeaders().set("Location", "renbelio://sso?user=" + URLEncoder.encode(user, StandardCharsets.UTF_8)
                + "&brokerid=" + broker + "&websessionid=" + session);
        ex.sendResponseHeaders(302, -1);
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null)
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name))
                    return kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            }
        return "";
    }

    /** The operator's switch: the version check then answers that the system is under maintenance. */
    public void setMaintenance(boolean on) {
        commands.setMaintenance(on);
    }

    private void soap(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = SOAP_CALL.matcher(body);
        if (!m.find()) {
            send(ex, 400, "text/plain", "not a ReturnValue SOAP call");
            return;
        }
        String method = m.group(1);
        String result = commands.run(unescape(m.group(3)), unescape(m.group(4)), method.equals("Html5ReturnValue"));
        String reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><" + method + "Response><" + method + "Result>" + escape(result) + "</" + method + "Result></"
                + method + "Response></soap:Body></soap:Envelope>";
        send(ex, 200, "text/xml; charset=utf-8", reply);
    }

    /** Files of data/www, under any HTML folder: /mobile/renbeLio/x is data/www/renbeLio/x. */
    private void file(HttpExchange ex, String path) throws IOException {
        Path file = resolve(path);
        if (file == null) {
            send(ex, 404, "text/plain", "not found: " + path);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", type == null ? "text/html; charset=utf-8" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The file of data/www at that path, or null. */
    private Path resolve(String path) {
        if (path.contains(".."))
            return null;
        String[] parts = path.split("/", 3);
        Path file = parts.length == 3 ? www.resolve(parts[2]) : null;
        if (file == null || !Files.isRegularFile(file))
            file = www.resolve(path.substring(1));
        return Files.isRegularFile(file) ? file : null;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int feedPort = args.length > 1 ? Integer.parseInt(args[1]) : 7001;
        Path data = Paths.get(args.length > 2 ? args[2] : "stubs/server/data");
        RenbelioServer server = start(port, feedPort, data);
        System.out.println("renbeLio stand-in server at " + server.baseUrl() + ", realtime feed on port " + server.feedPort());
        Thread.currentThread().join();
    }
}
