// Stand-in for the phone-location SOAP service (not the real service): answers the request of
// mobilesoap.xml with "<number>：<province> <city> <carrier>", worked out from the number's first
// three digits.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocationServer implements HttpHandler {

	private static final Map<String, String> PREFIXES = Map.of(
			"130", "北京 北京 联通",
			"133", "上海 上海 电信",
			"135", "广东 广州 移动",
			"138", "广东 深圳 移动",
			"139", "浙江 杭州 移动",
			"150", "江苏 南京 移动",
			"186", "四川 成都 联通",
			"189", "湖北 武汉 电信");

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Matcher code = Pattern.compile("<mobileCode>\\s*(?:\\+86)?(\\d*)\\s*</mobileCode>")
				.matcher(StandInServer.body(exchange));
		String number = code.find() ? code.group(1) : "";
		String location = number.length() >= 3 ? PREFIXES.get(number.substring(0, 3)) : null;
		String result = number.length() == 11 && location != null ? number + "：" + location
				: "没有此号码的记录";
		StandInServer.reply(exchange, "text/xml",
				"<?xml version=\"1.0\" encoding=\"utf-8\"?>"
						+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
						+ "<getMobileLocationResponse xmlns=\"http://service.fortune.example/\">"
						+ "<getMobileLocationResult>" + result + "</getMobileLocationResult>"
						+ "</getMobileLocationResponse></soap:Body></soap:Envelope>");
	}
}
