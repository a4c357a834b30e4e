// Stand-in for the app's remote servers (not the real services): one local HTTP server that the app
// reaches through its proxy setting, http.proxyHost/http.proxyPort, so no URL in the app changes.
// Each server's pages are answered by its own handler, chosen by the request's path.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StandInServer {

	private static HttpServer running;

	/**
	 * Starts the server on 127.0.0.1 (port 0 picks a free one), once, and points the proxy setting
	 * at it.
	 */
	public static synchronized HttpServer start(int port) throws IOException {
		if (running != null)
			return running;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/soap/", new LocationServer());
		server.createContext("/android/expert.php", new ExpertServer());
		server.createContext("/android/", new FortuneServer());
		server.createContext("/more/", new AppListServer());
		server.start();
		running = server;
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	static String body(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	static void reply(HttpExchange exchange, String contentType, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in servers on 127.0.0.1:" + server.getAddress().getPort());
	}
}
