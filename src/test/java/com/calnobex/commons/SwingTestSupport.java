/*
 * Helpers for driving the applications from JUnit tests through Swing: they run work on the event
 * thread, click buttons later so modal dialogs don't block, and poll for windows and conditions.
 * Components are found by name through a depth-first search that also enters menus. The search
 * server helpers set system properties that point the programs at a local server and a cache
 * folder, and stop clears the proxy settings. Callers must be on a thread other than the event
 * thread, as invokeAndWait requires.
 */
package com.calnobex.commons;

import static org.junit.Assert.fail;

import com.calnobex.commons.application.controllers.ApplicationControllerImpl;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import searchserver.SearchServer;

public class SwingTestSupport {

	/**
	 * Runs task on the event thread, waits for it, and rethrows on the calling thread any
	 * Exception it threw; calling this from the event thread itself makes invokeAndWait throw.
	 */
	public static <T> T onEdt(final Callable<T> task) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					result.set(task.call());
				} catch (Exception e) {
					error.set(e);
				}
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	/**
	 * Clicks later on the event thread, so that a modal dialog the click opens doesn't block the test.
	 */
	public static void clickLater(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/**
	 * Polls up to 100 times with 100 ms pauses, about ten seconds, for a showing window with that
	 * name; on timeout fail throws, so the return after it is never reached.
	 */
	public static Window waitForWindow(String name) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (name.equals(window.getName()) && window.isShowing()) {
					return window;
				}
			}
			Thread.sleep(100);
		}
		fail("no window " + name);
		return null;
	}

	/**
	 * Like waitForWindow, but matches a showing window that contains a showing component with that
	 * name; the window itself need not be named.
	 */
	public static Window waitForWindowWith(String name) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				Component found = window.isShowing() ? find(window, name, Component.class) : null;
				if (found != null && found.isShowing()) {
					return window;
				}
			}
			Thread.sleep(100);
		}
		fail("no window with " + name);
		return null;
	}

	/**
	 * The condition is evaluated on the event thread on each try, with the same ten-second bound.
	 */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (onEdt(condition)) {
				return;
			}
			Thread.sleep(100);
		}
		fail("condition not met");
	}

	/**
	 * Depth-first, pre-order search that returns the first component of the given type with that
	 * name, or null. A JMenu is entered through its menu components, because its items live in its
	 * popup rather than among its children.
	 */
	public static <T extends Component> T find(Component root, String name, Class<T> type) {
		if (type.isInstance(root) && name.equals(root.getName())) {
			return type.cast(root);
		}
		Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
				: root instanceof Container ? ((Container) root).getComponents() : new Component[0];
		for (Component child : children) {
			T found = find(child, name, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Finds the button now and clicks it later, so click returns before any dialog the click
	 * opens.
	 */
	public static void click(Window window, String button) {
		clickLater(find(window, button, AbstractButton.class));
	}

	public static void type(final Window window, final String field, final String text) throws Exception {
		onEdt(() -> {
			find(window, field, JTextComponent.class).setText(text);
			return null;
		});
	}

	/**
	 * Clicks next once per page name and waits for that page's named component to show before the
	 * next click.
	 */
	public static void next(Window wizard, String... pages) throws Exception {
		for (String page : pages) {
			click(wizard, "next");
			waitForWindowWith(page);
		}
	}

	/**
	 * The project is saved to file first, so the program can open it once it has started on the
	 * event thread.
	 */
	public static <T extends ApplicationControllerImpl<?>> T start(final Callable<T> program, Record project, final File file) throws Exception {
		Database.save(project, file);
		return onEdt(() -> {
			T application = program.call();
			application.start();
			application.getProjectsTab().openProject(file);
			return application;
		});
	}

	/**
	 * Clicks finish, waits for the window that holds the exportFile chooser, approves file there,
	 * and then waits until the file exists.
	 */
	public static void export(Window wizard, final File file) throws Exception {
		click(wizard, "finish");
		final Window dialog = waitForWindowWith("exportFile");
		onEdt(() -> {
			JFileChooser chooser = find(dialog, "exportFile", JFileChooser.class);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
			return null;
		});
		waitUntil(file::isFile);
	}

	public static SearchServer startSearchServer(File cacheFolder) throws IOException {
		SearchServer server = new SearchServer(new File("stubs/corpus"), 0);
		server.start();
		System.setProperty("searchEngineAddress", "http://localhost:" + server.getPort() + "/");
		System.setProperty("cacheFolder", cacheFolder.getPath());
		return server;
	}

	/** The search server as the programs' HTTP proxy, so that they read the corpus sites. */
	public static void useProxy(SearchServer server) {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	/**
	 * Windows are disposed before the server stops; both proxy properties are cleared, while
	 * searchEngineAddress and cacheFolder stay set.
	 */
	public static void stop(SearchServer server) {
		disposeWindows();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	/**
	 * Points the settingsFile property at folder/settings; the file itself is not created here.
	 */
	public static File useSettingsFile(File folder) {
		File settings = new File(folder, "settings");
		System.setProperty("settingsFile", settings.getPath());
		return settings;
	}

	/**
	 * Clicks the named item later and waits for the named window it opens.
	 */
	public static Window menu(Window main, String item, String window) throws Exception {
		clickLater(find(main, item, AbstractButton.class));
		return waitForWindow(window);
	}

	public static void ok(Window dialog) throws Exception {
		click(dialog, "ok");
		// Returns only once the dialog has closed, within the same ten-second bound as waitUntil.
		waitUntil(() -> !dialog.isShowing());
	}

	public static <T extends ApplicationControllerImpl<?>> T startProgram(final Callable<T> program) throws Exception {
		return onEdt(() -> {
			T application = program.call();
			application.start();
			return application;
		});
	}

	/**
	 * Waits for an option pane, clicks later the button whose text equals buttonText, and returns
	 * the pane's message as a string; every sibling of the first OptionPane.button is taken to be
	 * a button.
	 */
	public static String answer(String buttonText) throws Exception {
		Window pane = waitForWindowWith("OptionPane.button");
		return onEdt(() -> {
			AbstractButton first = find(pane, "OptionPane.button", AbstractButton.class);
			for (Component button : first.getParent().getComponents()) {
				if (((AbstractButton) button).getText().equals(buttonText)) {
					clickLater((AbstractButton) button);
				}
			}
			return String.valueOf(((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, first)).getMessage());
		});
	}

	/**
	 * Disposes every window the JVM knows of, shown or not.
	 */
	public static void disposeWindows() {
		for (Window open : Window.getWindows()) {
			open.dispose();
		}
	}
}
