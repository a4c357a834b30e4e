// Stand-in for the divination server service.fortune.example (not the real service). It answers
// /android/gongsi.php, xingming.php and qiming.php in the XML that the app's parsers read, working
// each reading out from the request by the 81-number method over the characters' stroke counts
// (a short table of common characters; a name with a character outside it is not found).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FortuneServer implements HttpHandler {

	/** Character, pinyin, Kangxi stroke count. */
	private static final String TABLE = "王wáng4 李lǐ7 张zhāng11 刘liú15 陈chén16 杨yáng13 黄huáng12 赵zhào14 "
			+ "吴wú7 周zhōu8 徐xú10 孙sūn10 马mǎ10 朱zhū6 胡hú11 郭guō15 何hé7 高gāo10 林lín8 罗luó20 "
			+ "郑zhèng19 梁liáng11 谢xiè17 宋sòng7 唐táng10 欧ōu15 阳yáng17 司sī5 诸zhū16 葛gě15 上shàng3 官guān8 "
			+ "小xiǎo3 一yī1 子zǐ3 天tiān4 然rán12 安ān6 心xīn4 佳jiā8 雨yǔ8 思sī9 晨chén11 嘉jiā14 "
			+ "明míng8 伟wěi11 华huá14 文wén4 国guó11 建jiàn9 军jūn9 志zhì7 浩hào11 宇yǔ6 轩xuān10 博bó12 "
			+ "俊jùn9 杰jié12 辰chén7 睿ruì14 芳fāng10 丽lì19 静jìng16 敏mǐn11 燕yàn16 玲líng10 红hóng9 "
			+ "秀xiù7 英yīng11 慧huì15 美měi9 雪xuě11 梅méi11 婷tíng12 欣xīn8 怡yí9 涵hán12";
	private static final String BOY = "小一子天然安心佳雨思晨嘉明伟华文国建军志浩宇轩博俊杰辰睿";
	private static final String GIRL = "小一子天然安心佳雨思晨嘉芳丽静敏燕玲红秀英慧美雪梅婷欣怡涵";
	private static final String ELEMENTS = "水木木火火土土金金水";
	private static final String CYCLE = "木火土金水";
	private static final int[] LUCKY = { 1, 3, 5, 6, 7, 8, 11, 13, 15, 16, 17, 18, 21, 23, 24, 25, 29, 31, 32, 33,
			35, 37, 39, 41, 45, 47, 48, 52, 57, 61, 63, 65, 67, 68, 81 };
	private static final String[] LINKS = { "相克", "比和", "相生" };
	private static final String[] GRIDS = { "天格", "人格", "地格", "外格", "总格" };
	private static final String[] GRID_ROLES = { "祖上所传，影响较小", "主运，一生命运的中心", "前运，主少年时", "副运，主人缘交际",
			"后运，主中年以后" };

	private static final Map<Character, String> PINYIN = new HashMap<Character, String>();
	private static final Map<Character, Integer> STROKES = new HashMap<Character, Integer>();
	static {
		for (String entry : TABLE.split(" ")) {
			int digits = entry.length();
			while (Character.isDigit(entry.charAt(digits - 1)))
				digits--;
			PINYIN.put(entry.charAt(0), entry.substring(1, digits));
			STROKES.put(entry.charAt(0), Integer.valueOf(entry.substring(digits)));
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		StandInServer.body(exchange);
		String path = exchange.getRequestURI().getPath();
		String page = path.substring(path.lastIndexOf('/') + 1);
		String body;
		if (page.equals("xingming.php"))
			body = name(value(query, "word1"), value(query, "word2"));
		else if (page.equals("qiming.php"))
			body = givingName(value(query, "word"), value(query, "SexType"), value(query, "Years"));
		else if (page.equals("gongsi.php"))
			body = company(value(query, "word"));
		else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		StandInServer.reply(exchange, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<appdata time=\""
				+ System.currentTimeMillis() + "\">" + body + "</appdata>");
	}

	private static String value(Map<String, String> query, String key) {
		String v = query.get(key);
		return v == null ? "" : v.trim();
	}

	/** Five grids of a name: heaven, person, earth, outer, total; null when a character is unknown. */
	private static int[] grids(String surname, String given) {
		if (surname.isEmpty() || given.isEmpty() || surname.length() > 2)
			return null;
		int[] s = strokes(surname), g = strokes(given);
		if (s == null || g == null)
			return null;
		int heaven = s.length == 1 ? s[0] + 1 : s[0] + s[1];
		int person = s[s.length - 1] + g[0];
		int earth = g.length == 1 ? g[0] + 1 : sum(g);
		int total = sum(s) + sum(g);
		return new int[] { heaven, person, earth, heaven + earth - person, total };
	}

	private static int[] strokes(String text) {
		int[] result = new int[text.length()];
		for (int i = 0; i < result.length; i++) {
			Integer n = STROKES.get(text.charAt(i));
			if (n == null)
				return null;
			result[i] = n;
		}
		return result;
	}

	private static int sum(int[] values) {
		int total = 0;
		for (int v : values)
			total += v;
		return total;
	}

	/** Numbers past 81 start again from 2. */
	private static int reduce(int n) {
		return (n - 1) % 80 + 1;
	}

	private static boolean lucky(int n) {
		for (int l : LUCKY)
			if (l == reduce(n))
				return true;
		return false;
	}

	private static char element(int n) {
		return ELEMENTS.charAt(reduce(n) % 10);
	}

	/** 1 when one of the two gives birth to the other, -1 when one overcomes the other, 0 if alike. */
	private static int relation(char a, char b) {
		int d = (CYCLE.indexOf(b) - CYCLE.indexOf(a) + 5) % 5;
		return d == 1 || d == 4 ? 1 : d == 0 ? 0 : -1;
	}

	private static int score(int[] g) {
		int score = 50 + (lucky(g[1]) ? 20 : 0) + (lucky(g[2]) ? 10 : 0) + (lucky(g[4]) ? 10 : 0)
				+ (lucky(g[3]) ? 4 : 0);
		score += 3 * (relation(element(g[0]), element(g[1])) + relation(element(g[1]), element(g[2])));
		return Math.max(0, Math.min(100, score));
	}

	private static String name(String surname, String given) {
		int[] g = grids(surname, given);
		StringBuilder xml = new StringBuilder("<divination name=\"姓名测试\">");
		if (g == null)
			return xml.append("<user_input></user_input></divination>").toString();
		StringBuilder pinyin = new StringBuilder();
		for (char c : (surname + given).toCharArray())
			pinyin.append(pinyin.length() > 0 ? " " : "").append(PINYIN.get(c));
		StringBuilder wuge = new StringBuilder();
		for (int i = 0; i < GRIDS.length; i++)
			wuge.append(i > 0 ? " " : "").append(GRIDS[i]).append(g[i]);
		xml.append("<user_input>").append(esc(surname + given)).append("</user_input><pinyin>").append(pinyin)
				.append("</pinyin><score>").append(score(g)).append("</score><wuge>").append(wuge).append("</wuge>");
		for (int i = 0; i < GRIDS.length; i++)
			xml.append("<listitem name=\"").append(GRIDS[i]).append(g[i]).append("\">").append(GRID_ROLES[i])
					.append("。数理").append(reduce(g[i])).append("属").append(element(g[i]))
					.append(lucky(g[i]) ? "，吉。" : "，凶。").append("</listitem>");
		char heaven = element(g[0]), person = element(g[1]), earth = element(g[2]);
		int luck = relation(heaven, person) + relation(person, earth);
		xml.append("<sancai_content>三才").append(heaven).append(person).append(earth).append("：天格与人格")
				.append(LINKS[relation(heaven, person) + 1]).append("，人格与地格").append(LINKS[relation(person, earth) + 1])
				.append(luck > 0 ? "，吉。" : luck < 0 ? "，凶。" : "，平。").append("</sancai_content>");
		return xml.append("</divination>").toString();
	}

	/**
	 * Names whose person, earth and total grids are lucky, best score first; a person grid of the
	 * birth year's element (by its last digit, as the heavenly stems go) or one born of it or giving
	 * birth to it scores more. A surname outside the table gets names unranked.
	 */
	private static String givingName(String surname, String sexType, String years) {
		String pool = "1".equals(sexType) ? BOY : GIRL;
		String digits = years.replaceAll("[^0-9]", "");
		int year = digits.isEmpty() ? 0 : Integer.parseInt(digits.substring(Math.max(0, digits.length() - 4)));
		char yearElement = "金金水水木木火火土土".charAt(year % 10);
		List<String> names = new ArrayList<String>();
		List<Integer> ranks = new ArrayList<Integer>();
		for (int i = 0; i < pool.length(); i++)
			for (int j = -1; j < pool.length(); j++) {
				if (j == i)
					continue;
				String given = pool.charAt(i) + (j < 0 ? "" : String.valueOf(pool.charAt(j)));
				int[] g = grids(surname, given);
				int rank = 0;
				if (g != null) {
					if (!lucky(g[1]) || !lucky(g[2]) || !lucky(g[4]))
						continue;
					char p = element(g[1]);
					rank = score(g) + (relation(p, yearElement) >= 0 ? 5 : 0);
				}
				rank = rank * 1000 + Math.floorMod((given.hashCode() ^ year) * 31 + surname.hashCode(), 1000);
				int at = 0;
				while (at < ranks.size() && ranks.get(at) >= rank)
					at++;
				names.add(at, surname + given);
				ranks.add(at, rank);
			}
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < Math.min(8, names.size()); i++)
			result.append(esc(names.get(i))).append(';');
		return "<divination name=\"宝宝起名\"><result>" + result + "</result></divination>";
	}

	/**
	 * A company or brand name by its total strokes; a character outside the table counts by its
	 * code point (1 to 20 strokes).
	 */
	private static String company(String word) {
		int total = 0;
		for (int i = 0; i < word.length(); i++) {
			Integer n = STROKES.get(word.charAt(i));
			total += n != null ? n : word.codePointAt(i) % 20 + 1;
		}
		int number = reduce(Math.max(1, total));
		boolean good = lucky(number);
		int score = (good ? 75 : 45) + number % 20;
		return "<divination name=\"公司测名\"><user_input>" + esc(word) + "</user_input><score>" + score
				+ "</score><overview>数理" + number + "，五行属" + element(number) + (good ? "，吉" : "，凶")
				+ "</overview><moremeaning>" + (good ? "此名数理吉祥，利于经营，事业可望兴旺。" : "此名数理欠佳，经营多有波折，宜谨慎行事。")
				+ "</moremeaning></divination>";
	}

	private static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
