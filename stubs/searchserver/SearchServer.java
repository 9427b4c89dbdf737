// Stand-in for the search engines (Google, Bing, ... can't be reached here): answers /<engine>/search?q=... for any
// engine from a folder of sample sites (stubs/corpus), with a CAPTCHA every n-th search when told to, and serves
// those sites' pages as an HTTP proxy. "link:host/path" finds the pages linking there, "site:host" the pages
// of a host. It also stands in for the keyword services: /<source>/suggest?q=... answers the phrases that
// occur with the keyword in the corpus, /<source>/volume?q=... a keyword's monthly searches (from a data
// file of "keyword<TAB>searches" lines where given, else counted in the corpus).
// Run: java searchserver.SearchServer <corpus folder> [port] [--captcha N] [--volumes FILE]
package searchserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SearchServer {

	private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
	private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", FLAGS);
	private static final Pattern HIDDEN = Pattern.compile("<!--.*?-->|<(script|style|title)\\b.*?</\\1>", FLAGS);
	private static final Pattern TYPE = Pattern.compile("<meta\\s+name=\"result-type\"\\s+content=\"(\\w+)\"", FLAGS);
	private static final Pattern HREF = Pattern.compile("<a\\s[^>]*href\\s*=\\s*[\"']?([^\"'\\s>]*)", FLAGS);
	private static final Set<String> TYPES = Set.of("IMAGES", "NEWS", "VIDEOS", "LOCAL", "BLOGS", "SHOPPING", "BOOKS");

	private record Page(String url, String html, String title, String text, String type, List<String> links,
			List<String> titleWords, List<String> textWords) {
	}

	private record Captcha(String answer, String engine, Map<String, String> request) {
	}

	private final Map<String, Page> pages = new TreeMap<>();
	private final HttpServer server;
	private final ExecutorService executor = Executors.newFixedThreadPool(8);
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Captcha> captchas = new HashMap<>();
	private final Map<String, Long> volumes = new HashMap<>();
	private int searches;
	private int captchaEvery;

	public SearchServer(File corpus, int port) throws IOException {
		File[] hosts = corpus.listFiles(File::isDirectory);
		if (hosts == null) {
			throw new IOException(corpus + ": not a folder");
		}
		for (File host : hosts) {
			try (Stream<Path> files = Files.walk(host.toPath())) {
				for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
					String url = ("http://" + host.getName().toLowerCase(Locale.ROOT) + "/" + host.toPath().relativize(file))
							.replace('\\', '/').replaceFirst("/index\\.html$", "/");
					pages.put(url, read(url, Files.readString(file)));
				}
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
	}

	private static Page read(String url, String html) {
		Matcher title = TITLE.matcher(html);
		String heading = title.find() ? clean(title.group(1)) : "";
		String text = clean(HIDDEN.matcher(html).replaceAll(" ").replaceAll("<[^>]*>", " "));
		Matcher meta = TYPE.matcher(html);
		String type = meta.find() && TYPES.contains(meta.group(1).toUpperCase(Locale.ROOT)) ? meta.group(1).toUpperCase(Locale.ROOT) : null;
		List<String> links = new ArrayList<>();
		for (Matcher href = HREF.matcher(html); href.find(); ) {
			try {
				URI link = URI.create(url).resolve(clean(href.group(1)));
				if (link.getHost() != null && link.getScheme().matches("(?i)https?")) {
					links.add(link.getHost().toLowerCase(Locale.ROOT) + (link.getRawPath().isEmpty() ? "/" : link.getRawPath())
							+ (link.getRawQuery() == null ? "" : "?" + link.getRawQuery()));
				}
			} catch (IllegalArgumentException e) {
				// not a URL: no link
			}
		}
		return new Page(url, html, heading.isEmpty() ? url : heading, text, type, links, words(heading), words(text));
	}

	private static String clean(String s) {
		return s.replaceAll("\\s+", " ").trim().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
	}

	private static List<String> words(String s) {
		List<String> words = new ArrayList<>(List.of(s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{Nd}]+")));
		words.remove("");
		return words;
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public synchronized void setCaptchaEvery(int n) {
		captchaEvery = n;
		searches = 0;
	}

	public synchronized int getSearches() {
		return searches;
	}

	private synchronized boolean captchaDue() {
		searches++;
		return captchaEvery > 0 && searches % captchaEvery == 0;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			URI uri = exchange.getRequestURI();
			String host = uri.getHost();
			String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
			Map<String, String> request = parameters(uri);
			String[] parts = path.split("/", -1);
			if (host != null && !host.matches("(?i)localhost|127\\.0\\.0\\.1|\\[::1]")) {
				Page page = pages.get("http://" + host.toLowerCase(Locale.ROOT) + path.replaceFirst("/index\\.html$", "/"));
				// As a proxy it serves only corpus pages and drops the query string from the
				// lookup. Any other URL gets 404, where an HTTP proxy would fetch the page from
				// its host.
				send(exchange, page == null ? 404 : 200, "text/html; charset=UTF-8", page == null ? "Not found" : page.html);
			} else if (path.equals("/captcha")) {
				Captcha captcha;
				synchronized (captchas) {
					captcha = captchas.remove(request.getOrDefault("id", ""));
				}
				String answer = request.getOrDefault("answer", "").trim();
				send(exchange, captcha == null ? 404 : 200, "text/html; charset=UTF-8", captcha == null ? "Unknown CAPTCHA"
						: captcha.answer.equalsIgnoreCase(answer) ? results(captcha.engine, captcha.request) : captchaPage(captcha.engine, captcha.request));
			} else if (parts.length == 3 && parts[1].equals("captcha") && parts[2].endsWith(".png")) {
				Captcha captcha;
				synchronized (captchas) {
					captcha = captchas.get(parts[2].substring(0, parts[2].length() - 4));
				}
				send(exchange, captcha == null ? 404 : 200, captcha == null ? "text/plain" : "image/png",
						captcha == null ? "Unknown CAPTCHA".getBytes(UTF_8) : image(captcha.answer));
			} else if (parts.length == 3 && !parts[1].isEmpty() && parts[2].equals("volume")) {
				send(exchange, 200, "text/plain; charset=UTF-8", String.valueOf(volume(request.getOrDefault("q", ""))));
			} else if (parts.length == 3 && !parts[1].isEmpty() && parts[2].equals("suggest")) {
				send(exchange, 200, "text/plain; charset=UTF-8", suggest(request.getOrDefault("q", "")));
			} else if (parts.length == 3 && !parts[1].isEmpty() && parts[2].equals("search")) {
				send(exchange, 200, "text/html; charset=UTF-8", captchaDue() ? captchaPage(parts[1], request) : results(parts[1], request));
			} else {
				send(exchange, 404, "text/plain", "Not found");
			}
		} catch (RuntimeException e) {
			send(exchange, 500, "text/plain", e.toString());
		} finally {
			exchange.close();
		}
	}

	public static Map<String, String> parameters(URI uri) {
		Map<String, String> request = new HashMap<>();
		for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
			String[] parts = pair.split("=", 2);
			request.putIfAbsent(URLDecoder.decode(parts[0], UTF_8), parts.length < 2 ? "" : URLDecoder.decode(parts[1], UTF_8));
		}
		return request;
	}

	public static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		send(exchange, status, type, body.getBytes(UTF_8));
	}

	public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
	}

	private String results(String engine, Map<String, String> request) {
		String query = request.getOrDefault("q", "");
		int num = Math.max(1, Math.min(100, number(request.get("num"), 10)));
		int start = Math.max(0, Math.min(1_000_000, number(request.get("start"), 0)));
		boolean universal = "1".equals(request.get("universal"));
		List<List<Page>> results = search(query.trim(), universal);
		StringBuilder html = new StringBuilder("<html><head><title>" + escape(query) + " - " + escape(engine) + "</title></head><body>\n")
				.append("<p id=\"count\">").append(results.size()).append("</p>\n<ol start=\"").append(start + 1).append("\">\n");
		for (List<Page> result : results.subList(Math.min(start, results.size()), Math.min(start + num, results.size()))) {
			boolean block = universal && result.get(0).type != null;
			html.append(block ? "<li class=\"result\" data-universal=\"" + result.get(0).type + "\">" : "<li class=\"result\">");
			for (Page page : result) {
				html.append("<a href=\"").append(escape(page.url)).append("\">").append(escape(page.title)).append("</a>");
			}
			String text = result.get(0).text;
			html.append(block ? "" : "<p>" + escape(text.length() <= 150 ? text : text.substring(0, 150) + "...") + "</p>").append("</li>\n");
		}
		html.append("</ol>\n");
		if (start + num < results.size()) {
			html.append("<a id=\"next\" href=\"/" + escape(engine) + "/search?q=" + URLEncoder.encode(query, UTF_8) + "&amp;num=" + num
					+ "&amp;start=" + (start + num) + (universal ? "&amp;universal=1" : "") + "\">Next</a>\n");
		}
		return html.append("</body></html>\n").toString();
	}

	private List<List<Page>> search(String query, boolean universal) {
		List<Page> found = new ArrayList<>();
		if (query.regionMatches(true, 0, "link:", 0, 5)) {
			String target = query.substring(5).trim().replaceFirst("^\\w+://", "").replaceFirst("^[^/]*$", "$0/");
			int slash = target.indexOf('/');
			String prefix = target.substring(0, slash).toLowerCase(Locale.ROOT) + target.substring(slash);
			pages.values().stream().filter(page -> page.links.stream().anyMatch(link -> link.startsWith(prefix))).forEach(found::add);
		} else if (query.regionMatches(true, 0, "site:", 0, 5)) {
			String prefix = "http://" + query.substring(5).trim().replaceFirst("^\\w+://", "").replaceFirst("/.*", "").toLowerCase(Locale.ROOT) + "/";
			pages.values().stream().filter(page -> page.url.startsWith(prefix)).forEach(found::add);
		} else {
			Set<String> terms = new LinkedHashSet<>(words(query));
			ToIntFunction<Page> score = page -> terms.stream()
					.mapToInt(term -> 3 * Collections.frequency(page.titleWords, term) + Collections.frequency(page.textWords, term)).sum();
			pages.values().stream().filter(page -> score.applyAsInt(page) > 0).sorted(Comparator.comparingInt(score).reversed()).forEach(found::add);
		}
		List<List<Page>> results = new ArrayList<>();
		Map<String, List<Page>> blocks = new HashMap<>();
		for (Page page : found) {
			List<Page> block = universal && page.type != null ? blocks.get(page.type) : null;
			if (block == null) {
				block = new ArrayList<>();
				results.add(block);
				if (universal && page.type != null) {
					blocks.put(page.type, block);
				}
			}
			block.add(page);
		}
		return results;
	}

	public void loadVolumes(File file) throws IOException {
		for (String line : Files.readAllLines(file.toPath(), UTF_8)) {
			String[] parts = line.split("\t");
			if (parts.length == 2) {
				volumes.put(parts[0].trim().toLowerCase(Locale.ROOT), Long.parseLong(parts[1].trim()));
			}
		}
	}

	private long volume(String keyword) {
		Long given = volumes.get(keyword.trim().toLowerCase(Locale.ROOT));
		List<String> phrase = words(keyword);
		return given != null ? given : 100L * pages.values().stream()
				.mapToInt(page -> occurrences(page.textWords, phrase).size() + occurrences(page.titleWords, phrase).size()).sum();
	}

	private String suggest(String keyword) {
		List<String> phrase = words(keyword);
		Set<String> found = new TreeSet<>();
		for (Page page : pages.values()) {
			List<String> words = page.textWords;
			for (int at : occurrences(words, phrase)) {
				if (at > 0 && words.get(at - 1).length() > 3) {
					found.add(words.get(at - 1) + " " + String.join(" ", phrase));
				}
				if (at + phrase.size() < words.size() && words.get(at + phrase.size()).length() > 3) {
					found.add(String.join(" ", phrase) + " " + words.get(at + phrase.size()));
				}
			}
		}
		StringBuilder answer = new StringBuilder();
		found.forEach(term -> answer.append(term).append('\t').append(volume(term)).append('\n'));
		return answer.toString();
	}

	private static List<Integer> occurrences(List<String> words, List<String> phrase) {
		List<Integer> found = new ArrayList<>();
		for (int at = 0; !phrase.isEmpty() && at + phrase.size() <= words.size(); at++) {
			if (words.subList(at, at + phrase.size()).equals(phrase)) {
				found.add(at);
			}
		}
		return found;
	}

	private String captchaPage(String engine, Map<String, String> request) {
		String id = new java.math.BigInteger(100, random).toString(36);
		StringBuilder answer = new StringBuilder();
		while (answer.length() < 5) {
			answer.append((char) ('a' + random.nextInt(26)));
		}
		synchronized (captchas) {
			captchas.put(id, new Captcha(answer.toString(), engine, request));
		}
		return "<html><body><form id=\"captcha\" action=\"/captcha\"><img src=\"/captcha/" + id + ".png\">"
				+ "<input type=\"hidden\" name=\"id\" value=\"" + id + "\"><input name=\"answer\"></form></body></html>\n";
	}

	private byte[] image(String answer) throws IOException {
		BufferedImage image = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 150, 50);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
		for (int i = 0; i < answer.length(); i++) {
			double angle = (random.nextDouble() - 0.5) * 0.6;
			g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
			g.rotate(angle, 20 + 26 * i, 25);
			g.drawString(answer.substring(i, i + 1), 12 + 26 * i, 34 + random.nextInt(8));
			g.rotate(-angle, 20 + 26 * i, 25);
		}
		g.setColor(Color.GRAY);
		g.drawLine(0, random.nextInt(50), 150, random.nextInt(50));
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static int number(String value, int otherwise) {
		try {
			return value == null ? otherwise : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static void main(String[] args) throws IOException {
		if (args.length == 0) {
			System.err.println("Usage: java searchserver.SearchServer <corpus folder> [port, default 8123] [--captcha N] [--volumes FILE]");
			return;
		}
		int port = 8123;
		int captcha = 0;
		String volumes = null;
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--captcha") && i + 1 < args.length) {
				captcha = Integer.parseInt(args[++i]);
			} else if (args[i].equals("--volumes") && i + 1 < args.length) {
				volumes = args[++i];
			} else {
				port = Integer.parseInt(args[i]);
			}
		}
		SearchServer server = new SearchServer(new File(args[0]), port);
		if (volumes != null) {
			server.loadVolumes(new File(volumes));
		}
		server.setCaptchaEvery(captcha);
		server.start();
		System.out.println("Search server on http://localhost:" + server.getPort() + "/ with " + server.pages.size() + " pages");
	}
}
