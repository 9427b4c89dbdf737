package com.calnobex.commons.application.modules.report.util;

import com.calnobex.commons.application.modules.report.data.ReportData;
import com.calnobex.commons.modules.dynatags.TagException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a report template into the report's HTML with the data of a ReportData.
 * <p>
 * Template language: the template is HTML in which every place {@code ${path}} is replaced by a
 * value of the ReportData. The path is one or more names joined by dots, for instance
 * {@code ${domain}} or {@code ${customerInformation.website}} or {@code ${realBackLinks.size}};
 * each name calls the public no-argument method {@code getName()}, {@code isName()} or
 * {@code name()} of the value so far, starting from the ReportData (on a map: its value of the
 * name). A null value on the way gives an empty text. The value is printed with
 * {@code toString()} and HTML-escaped. {@code ${each path}...${end}} repeats what it holds for
 * each element of the list at the path, the element being the start of the paths inside; they
 * may nest. A path with no such method or key, a method that fails, an unclosed {@code ${} or
 * {@code ${each} and an {@code ${end}} that closes nothing raise a TagException. Everything else
 * is copied as it is.
 */
public class ReportGenerator {

	private static final Pattern PLACE = Pattern.compile("\\$\\{([^}]*)\\}");
	private static final Pattern PATH = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*");
	private static final String EACH = "each ";
	private static final String END = "end";

	private final Object root;

	public ReportGenerator(ReportData reportData) {
		this((Object) reportData);
	}

	protected ReportGenerator(Object root) {
		this.root = root;
	}

	public ReportData getReportData() {
		return (ReportData) root;
	}

	public String generate(String template) throws TagException {
		return generate(template, root);
	}

	private String generate(String template, Object data) throws TagException {
		StringBuilder out = new StringBuilder();
		Matcher matcher = PLACE.matcher(template);
		int copied = 0;
		while (matcher.find(copied)) {
			out.append(template, copied, matcher.start());
			String place = matcher.group(1).trim();
			copied = matcher.end();
			if (place.startsWith(EACH)) {
				String tag = matcher.group();
				int end = findEnd(matcher, tag);
				String body = template.substring(copied, matcher.start());
				for (Object item : toList(resolve(data, place.substring(EACH.length()).trim(), tag), place)) {
					out.append(generate(body, item));
				}
				copied = end;
			} else if (place.equals(END)) {
				throw new TagException("Unopened tag: ${end}");
			} else {
				Object value = resolve(data, place, matcher.group());
				out.append(value == null ? "" : format(value));
			}
		}
		String rest = template.substring(copied);
		if (rest.contains("${")) {
			throw new TagException("Unclosed tag: " + rest.substring(rest.indexOf("${")));
		}
		return out.append(rest).toString();
	}

	private static int findEnd(Matcher matcher, String tag) throws TagException {
		int depth = 0;
		while (matcher.find()) {
			String place = matcher.group(1).trim();
			if (place.startsWith(EACH)) {
				depth++;
			} else if (place.equals(END) && depth-- == 0) {
				return matcher.end();
			}
		}
		throw new TagException("Unclosed tag: " + tag);
	}

	private static Iterable<?> toList(Object value, String place) throws TagException {
		if (value == null) {
			return Collections.emptyList();
		}
		if (value instanceof Object[]) {
			return Arrays.asList((Object[]) value);
		}
		if (value instanceof Iterable) {
			return (Iterable<?>) value;
		}
		throw new TagException("Not a list: ${" + place + "}");
	}

	protected String format(Object value) {
		return escape(value.toString());
	}

	private static Object resolve(Object root, String path, String tag) throws TagException {
		if (!PATH.matcher(path).matches()) {
			throw new TagException("Bad tag: " + tag);
		}
		Object value = root;
		for (String name : path.split("\\.")) {
			if (value == null) {
				return null;
			}
			if (value instanceof Map && ((Map<?, ?>) value).containsKey(name)) {
				value = ((Map<?, ?>) value).get(name);
				continue;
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
