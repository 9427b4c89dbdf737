// Stand-in for the update server (an outside server): serves each program's update from the folder
// it is given, in a folder named by the program's short name ("ranktracker", "backlinkanalyser"):
// ".../version" answers the version written in the file "version" and the size of the file "patch"
// (no size where there is no patch); "patch" and "changes" are served as they are.
// Run: java updateserver.UpdateServer folder [port]; the port is 8125 by default.
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import searchserver.SearchServer;

public class UpdateServer {

	private final HttpServer server;

	public UpdateServer(final File folder, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = null;
			if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
				body = Files.readAllBytes(file.toPath());
				File patch = new File(file.getParentFile(), "patch");
				if (file.getName().equals("version")) {
					body = (new String(body, StandardCharsets.UTF_8).trim() + (patch.isFile() ? " " + patch.length() : "")).getBytes(StandardCharsets.UTF_8);
				}
			}
			SearchServer.send(exchange, body == null ? 404 : 200, "application/octet-stream", body == null ? new byte[0] : body);
			exchange.close();
		});
	}

	public void start() {
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		UpdateServer server = new UpdateServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8125);
		server.start();
		System.out.println("update server on port " + server.getPort());
	}
}
