// Stand-in for the server of the More screens' app list and of the apps it offers (not the real
// server): /more/app_json.txt lists its apps as JSON, /more/icon/<name>.png draws an icon whose
// colour comes from the name, /more/apk/<name>.apk is a small file that names the app.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class AppListServer implements HttpHandler {
	private static final String HOST = "http://service.fortune.example/more/";
	private static final String[][] APPS = { { "dream", "周公解梦" }, { "sticks", "观音灵签" } };

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/more/".length());
		if (path.equals("app_json.txt")) {
			StringBuilder json = new StringBuilder("[");
			for (String[] app : APPS) {
				if (json.length() > 1)
					json.append(',');
				json.append("{\"name\":\"").append(app[1]).append("\",\"icon\":\"").append(HOST)
						.append("icon/").append(app[0]).append(".png\",\"url\":\"").append(HOST)
						.append("apk/").append(app[0]).append(".apk\"}");
			}
			StandInServer.reply(exchange, "text/plain", json.append(']').toString());
		} else if (path.startsWith("icon/") && path.endsWith(".png")) {
			BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
			int colour = path.hashCode() & 0xffffff;
			for (int y = 0; y < 48; y++)
				for (int x = 0; x < 48; x++)
					image.setRGB(x, y, colour);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			send(exchange, "image/png", png.toByteArray());
		} else if (path.startsWith("apk/") && path.endsWith(".apk")) {
			send(exchange, "application/vnd.android.package-archive",
					("stand-in package " + path.substring(4, path.length() - 4))
							.getBytes(StandardCharsets.UTF_8));
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
