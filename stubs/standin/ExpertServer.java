// Stand-in for the naming-order server (not the real service): answers /android/expert.php, where
// ExpertResultActivity's ResultLoadThread sends the order form, with a plain-text order number
// made from the order itself: E, birth date (yyyyMMdd), the phone's last four digits. An order
// without a contact name or phone gets an empty answer.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ExpertServer implements HttpHandler {

	static Map<String, String> params(String query) {
		Map<String, String> map = new HashMap<>();
		if (query != null)
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					map.put(pair.substring(0, eq),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return map;
	}

	private static String digits(String value, int width) {
		String d = value == null ? "" : value.replaceAll("\\D", "");
		while (d.length() < width)
			d = "0" + d;
		return d;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> order = params(exchange.getRequestURI().getRawQuery());
		String phone = digits(order.get("Phone"), 0);
		String answer = "";
		if (phone.length() >= 4 && order.get("RealName") != null
				&& !order.get("RealName").isEmpty())
			answer = "E" + digits(order.get("Year"), 4) + digits(order.get("Month"), 2)
					+ digits(order.get("Day"), 2) + phone.substring(phone.length() - 4);
		StandInServer.reply(exchange, "text/plain", answer);
	}
}
