// Stand-in for a mail server (an SMTP host can't be had here): takes mail over SMTP as one does, delivers nothing,
// and only records each message it is sent on the console. Run: java mailserver.MailServer [port]
package mailserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class MailServer {

	private static void serve(BufferedReader in, OutputStream out) throws IOException {
		reply(out, "220 stand-in mail server");
		StringBuilder message = new StringBuilder();
		for (String line; (line = in.readLine()) != null && !line.equalsIgnoreCase("QUIT");) {
			if (line.toUpperCase().startsWith("RCPT TO:")) {
				message.append("RCPT ").append(line.substring(8).trim()).append('\n');
			} else if (line.equalsIgnoreCase("DATA")) {
				reply(out, "354 end with .");
				while ((line = in.readLine()) != null && !line.equals(".")) {
					message.append(line.startsWith(".") ? line.substring(1) : line).append('\n');
				}
				System.out.println("mail server received:\n" + message);
				message.setLength(0);
			}
			// Unlike an SMTP server, which answers 500 to a command it does not know and checks
			// the order of MAIL, RCPT and DATA, this one answers 250 OK to every line except DATA
			// and QUIT.
			reply(out, "250 OK");
		}
		reply(out, "221 bye");
	}

	private static void reply(OutputStream out, String line) throws IOException {
		out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
		out.flush();
	}

	public static void main(String[] args) throws IOException {
		try (ServerSocket socket = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 2525, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("mail server on port " + socket.getLocalPort());
			while (true) {
				try (Socket client = socket.accept()) {
					serve(new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)), client.getOutputStream());
				} catch (IOException e) {
					System.err.println("mail server: " + e);
				}
			}
		}
	}
}
