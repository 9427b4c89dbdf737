/*
 * Publishes a finished HTML report as the profile directs: with no mail address it saves the HTML
 * as a UTF-8 file in the profile's folder, creating the folder if needed, and returns that file;
 * otherwise it mails the HTML over a plain SMTP conversation and returns null. The mail path keeps
 * the fixed order greeting, HELO, MAIL FROM, RCPT TO, DATA, message, QUIT, and command checks each
 * reply before the next step.
 */
package com.calnobex.commons.application.modules.report.util;

import com.calnobex.commons.application.modules.report.props.data.PublishingProfile;
import com.calnobex.commons.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ReportPublisher {

	public static File publish(PublishingProfile profile, String reportName, String html, String smtpServer, String sender) throws IOException {
		if (StringUtil.isEmpty(profile.getAddress())) {
			File folder = new File(profile.getFolder());
			folder.mkdirs();
			// Each run of characters other than letters, digits, underscore, dot or hyphen becomes
			// one underscore, e.g. "Q1 report/final" gives Q1_report_final.html.
			File file = new File(folder, reportName.replaceAll("[^\\w.-]+", "_") + ".html");
			Files.write(file.toPath(), html.getBytes(StandardCharsets.UTF_8));
			return file;
		}
		// smtpServer must read host:port and is split at the last colon, e.g. host:25 gives port
		// 25.
		int colon = smtpServer.lastIndexOf(':');
		try (Socket socket = new Socket(smtpServer.substring(0, colon), Integer.parseInt(smtpServer.substring(colon + 1)))) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			command(in, out, null, 220);
			command(in, out, "HELO localhost", 250);
			command(in, out, "MAIL FROM:<" + sender + ">", 250);
			command(in, out, "RCPT TO:<" + profile.getAddress() + ">", 250);
			command(in, out, "DATA", 354);
			// Lines starting with a dot get a second dot so the report's own text cannot end the
			// data early, every line break becomes CRLF, and the closing lone dot ends the
			// message.
			command(in, out, "From: " + sender + "\r\nTo: " + profile.getAddress() + "\r\nSubject: " + reportName
					+ "\r\nContent-Type: text/html; charset=UTF-8\r\n\r\n" + html.replaceAll("(?m)^\\.", "..").replaceAll("\r?\n", "\r\n") + "\r\n.", 250);
			command(in, out, "QUIT", 221);
		}
		return null;
	}

	private static void command(BufferedReader in, Writer out, String line, int code) throws IOException {
		if (line != null) {
			out.write(line + "\r\n");
			out.flush();
		}
		String reply;
		// Lines with a hyphen after the three-digit code continue a multi-line reply, so reading
		// goes on to the final line and only its code is checked; a closed connection fails at
		// once.
		do {
			reply = in.readLine();
			if (reply == null) {
				throw new IOException("The mail server closed the connection");
			}
		} while (reply.length() > 3 && reply.charAt(3) == '-');
		if (!reply.startsWith(String.valueOf(code))) {
			throw new IOException("The mail server answered: " + reply);
		}
	}
}
