package com.calnobex.commons.application.modules.report.util;

import com.calnobex.commons.application.modules.report.data.ReportData;
import com.calnobex.commons.modules.dynatags.TagException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a report template into the report's HTML with the data of a ReportData.
 * <p>
 * Template language: the template is HTML in which every place {@code ${path}} is replaced by a
 * value of the ReportData. The path is one or more names joined by dots, for instance
 * {@code ${domain}} or {@code ${customerInformation.website}} or {@code ${realBackLinks.size}};
 * each name calls the public no-argument method {@code getName()}, {@code isName()} or
 * {@code name()} of the value so far, starting from the ReportData. A null value on the way
 * gives an empty text. The value is printed with {@code toString()} and HTML-escaped. A place
 * whose path has no such method, or whose method fails, raises a TagException; an opened
 * {@code ${} that is never closed does too. Everything else is copied as it is.
 */
public class ReportGenerator {

	private static final Pattern PLACE = Pattern.compile("\\$\\{([^}]*)\\}");
	private static final Pattern PATH = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*");

	private final ReportData reportData;

	public ReportGenerator(ReportData reportData) {
		this.reportData = reportData;
	}

	public ReportData getReportData() {
		return reportData;
	}

	public String generate(String template) throws TagException {
		StringBuilder out = new StringBuilder();
		Matcher matcher = PLACE.matcher(template);
		int copied = 0;
		while (matcher.find()) {
			out.append(template, copied, matcher.start());
			Object value = resolve(matcher.group(1).trim(), matcher.group());
			out.append(value == null ? "" : escape(value.toString()));
			copied = matcher.end();
		}
		String rest = template.substring(copied);
		if (rest.contains("${")) {
			throw new TagException("Unclosed tag: " + rest.substring(rest.indexOf("${")));
		}
		return out.append(rest).toString();
	}

	private Object resolve(String path, String tag) throws TagException {
		if (!PATH.matcher(path).matches()) {
			throw new TagException("Bad tag: " + tag);
		}
		Object value = reportData;
		for (String name : path.split("\\.")) {
			if (value == null) {
				return null;
			}
			Method method = findMethod(value.getClass(), name);
			if (method == null) {
				throw new TagException("Unknown tag: " + tag);
			}
			try {
				value = method.invoke(value);
			} catch (InvocationTargetException e) {
				throw new TagException("Tag failed: " + tag, e.getCause());
			} catch (IllegalAccessException e) {
				throw new TagException("Tag failed: " + tag, e);
			}
		}
		return value;
	}

	/** The public no-argument method for the name, declared in a public class or interface of the type. */
	private static Method findMethod(Class<?> type, String name) {
		String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String candidate : new String[] { "get" + suffix, "is" + suffix, name }) {
			Method method = findPublicMethod(type, candidate);
			if (method != null && method.getReturnType() != void.class) {
				return method;
			}
		}
		return null;
	}

	private static Method findPublicMethod(Class<?> type, String name) {
		if (type == null) {
			return null;
		}
		if (Modifier.isPublic(type.getModifiers())) {
			try {
				return type.getMethod(name);
			} catch (NoSuchMethodException e) {
				return null;
			}
		}
		for (Class<?> face : type.getInterfaces()) {
			Method method = findPublicMethod(face, name);
			if (method != null) {
				return method;
			}
		}
		return findPublicMethod(type.getSuperclass(), name);
	}

	/** The text with the HTML special characters escaped. */
	public static String escape(String text) {
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}
}
