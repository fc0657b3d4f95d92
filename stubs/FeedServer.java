// Stand-in for the app's outside data service (config, schedules, match details, app list).
// Run: java stubs/FeedServer.java PORT DIR
// Each GET is answered from the file DIR/<path>/<value1>/<value2>/..., the query values taken
// in their order in the query string and URL-decoded. When that is not a regular file the last
// value is dropped and the next shorter path tried, down to DIR/<path>; 404 when none is.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class FeedServer {

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		Path dir = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> answer(exchange, dir));
		server.setExecutor(Executors.newFixedThreadPool(8));
		server.start();
		System.out.println("FeedServer on " + port + " serving " + dir);
	}

	static void answer(HttpExchange exchange, Path dir) throws IOException {
		List<Path> candidates = new ArrayList<Path>();
		Path file = Path.of(dir.toString(), exchange.getRequestURI().getPath());
		candidates.add(file);
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				file = file.resolve(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
				candidates.add(0, file);
			}
		}
		byte[] body = null;
		for (Path candidate : candidates) {
			if (Files.isRegularFile(candidate)) {
				body = Files.readAllBytes(candidate);
				break;
			}
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}
}
