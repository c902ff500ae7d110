/*
 * Stand-in for the KpopRocks server, for the start command: answers the one call the app makes,
 * GET /artists/{id}/songs, with that artist's songs from stubs/songs.csv (artist id, song id, title)
 * as a JSON array, [] for an unknown artist. Run from the project's root:
 * java stubs/KpopRocksServer.java [port]
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;

public class KpopRocksServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/artists/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            if (path.length != 4 || !path[3].equals("songs")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            StringJoiner json = new StringJoiner(",", "[", "]");
            for (String line : Files.readAllLines(Path.of("stubs/songs.csv"))) {
                String[] song = line.split(",", 3);
                if (song[0].equals(path[2])) {
                    json.add("{\"id\":" + song[1] + ",\"title\":\"" + song[2].replace("\"", "\\\"") + "\"}");
                }
            }
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("KpopRocks stand-in server on http://localhost:" + port + "/");
    }
}
