// Stand-in for the Google Analytics service (a sign-in service that can't be reached here): signs in the users of
// a data file, lists its profiles and answers the visits a day it gives; every n-th login asks a CAPTCHA when told.
// Run: java gaserver.AnalyticsServer <data file> [port, default 8124] [--captcha N]
package gaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import searchserver.SearchServer;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Google Analytics over a data file of lines "user login password", "profile account name tableId" and "visits
 * tableId source keyword count,count,..." (a day's visits, the counts taken day after day in turn), parted by tabs.
 */
public class AnalyticsServer {

	private final Map<String, String> users = new HashMap<>();
	private final List<String[]> profiles = new ArrayList<>();
	private final List<String[]> visits = new ArrayList<>();
	private final Map<String, String> captchas = new HashMap<>();
	private final Set<String> sessions = new HashSet<>();
	private final SecureRandom random = new SecureRandom();
	private final HttpServer server;
	private int logins;
	private int captchaEvery;

	public AnalyticsServer(File data, int port) throws IOException {
		for (String line : Files.readAllLines(data.toPath(), UTF_8)) {
			String[] fields = line.split("\t");
			if (fields[0].equals("user")) {
				users.put(fields[1], fields[2]);
			} else if (fields[0].equals("profile")) {
				profiles.add(Arrays.copyOfRange(fields, 1, 4));
			} else if (fields[0].equals("visits")) {
				visits.add(Arrays.copyOfRange(fields, 1, 5));
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public synchronized void setCaptchaEvery(int n) {
		captchaEvery = n;
		logins = 0;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> request = SearchServer.parameters(exchange.getRequestURI());
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/accounts/login")) {
				// Login answers come with status 200 here even when they are Error= or CAPTCHA
				// answers. Google's ClientLogin sent its Error= answers with status 403.
				SearchServer.send(exchange, 200, "text/plain", login(request));
			} else if (path.startsWith("/accounts/captcha/") && captchas.containsKey(path.substring(18, path.length() - 4))) {
				SearchServer.send(exchange, 200, "image/png", image(captchas.get(path.substring(18, path.length() - 4))));
			} else if (!sessions.contains(request.get("auth"))) {
				SearchServer.send(exchange, 403, "text/plain", "Not signed in");
			} else if (path.equals("/analytics/profiles")) {
				StringBuilder answer = new StringBuilder();
				profiles.forEach(profile -> answer.append(String.join("\t", profile)).append('\n'));
				SearchServer.send(exchange, 200, "text/plain; charset=UTF-8", answer.toString());
			} else if (path.equals("/analytics/data")) {
				SearchServer.send(exchange, 200, "text/plain; charset=UTF-8", data(request));
			} else {
				SearchServer.send(exchange, 404, "text/plain", "Not found");
			}
		} catch (RuntimeException e) {
			SearchServer.send(exchange, 500, "text/plain", e.toString());
		} finally {
			exchange.close();
		}
	}

	private String login(Map<String, String> request) {
		String token = request.get("captchaToken");
		if (token != null ? !request.getOrDefault("captcha", "").equalsIgnoreCase(captchas.remove(token)) : captchaEvery > 0 && ++logins % captchaEvery == 0) {
			token = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
			captchas.put(token, Integer.toString(2_000_000 + random.nextInt(50_000_000), 36));
			return "CaptchaToken=" + token;
		}
		if (!request.getOrDefault("password", "").equals(users.get(request.get("email")))) {
			return "Error=BadAuthentication";
		}
		String session = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
		sessions.add(session);
		return "Auth=" + session;
	}

	private String data(Map<String, String> request) {
		long start = day(request.get("start"));
		int days = (int) Math.max(0, day(request.get("end")) - start);
		String dimension = request.getOrDefault("dimension", "total");
		Map<String, int[]> rows = new TreeMap<>();
		if (dimension.equals("total")) {
			rows.put("total", new int[days]);
		}
		for (String[] line : visits) {
			if (line[0].equals(request.get("ids")) && (!dimension.equals("source") || line[2].equalsIgnoreCase(request.get("keyword")))) {
				int[] row = rows.computeIfAbsent(dimension.equals("total") ? "total" : dimension.equals("keyword") ? line[2] : line[1], key -> new int[days]);
				String[] counts = line[3].split(",");
				for (int i = 0; i < days; i++) {
					row[i] += Integer.parseInt(counts[(int) ((start + i) % counts.length)].trim());
				}
			}
		}
		StringBuilder answer = new StringBuilder();
		rows.forEach((argument, row) -> answer.append(argument).append('\t').append(Arrays.toString(row).replaceAll("[\\[\\] ]", "")).append('\n'));
		return answer.toString();
	}

	private static long day(String millis) {
		return Instant.ofEpochMilli(Long.parseLong(millis)).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
	}

	private static byte[] image(String answer) throws IOException {
		BufferedImage image = new BufferedImage(150, 50, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 150, 50);
		g.setColor(Color.DARK_GRAY);
		g.setFont(new Font(Font.SERIF, Font.ITALIC, 30));
		g.drawString(answer, 15, 35);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		if (args.length == 0) {
			System.err.println("Usage: java gaserver.AnalyticsServer <data file> [port, default 8124] [--captcha N]");
			return;
		}
		int port = 8124;
		int captcha = 0;
		for (int i = 1; i < args.length; i++) {
			if (args[i].equals("--captcha") && i + 1 < args.length) {
				captcha = Integer.parseInt(args[++i]);
			} else {
				port = Integer.parseInt(args[i]);
			}
		}
		AnalyticsServer server = new AnalyticsServer(new File(args[0]), port);
		server.setCaptchaEvery(captcha);
		server.start();
		System.out.println("Analytics server on http://localhost:" + server.getPort() + "/");
	}
}
