/*
 * Stand-in for the game's server, on loopback. Users, games and rounds come from data.txt
 * (kind|key|JSON rows); users that register live in memory.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

public class GameServer {
    private static HttpServer server;
    private static List<String[]> rows;
    private static final Map<String, String> sentCodes = new HashMap<>();

    public static synchronized void start() throws IOException {
        if (server != null)
            return;
        rows = Files.readAllLines(Paths.get("stubs/gameserver/data.txt")).stream().map(line -> line.split("\\|")).collect(Collectors.toList());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        server.createContext("/", GameServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&"))
            query.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
        String phone = query.get("phone");
        String body = null;
        switch (exchange.getRequestURI().getPath()) {
            case "/register":
                rows.add(new String[]{"user", phone, "{\"registerCode\":" + (1000 + rows.size()) + ",\"registerName\":\"" + query.get("name") + "\"}"});
            case "/login":
                if (!list("user", phone).equals("[]"))
                    sentCodes.put(phone, body = String.valueOf(10000 + new Random().nextInt(90000)));
                break;
            case "/activate":
                if (query.get("code").equals(sentCodes.get(phone)))
                    body = list("user", phone).replaceAll("^\\[|]$", "");
                break;
            case "/gameHistory":
                body = list("game", query.get("registerCode"));
                break;
            case "/gameHistoryDetail":
                body = list("round", query.get("gameId"));
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static String list(String kind, String key) {
        return rows.stream().filter(row -> row[0].equals(kind) && row[1].equals(key)).map(row -> row[2]).collect(Collectors.joining(",", "[", "]"));
    }
}
