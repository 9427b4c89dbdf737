/*
 * Drives a two-page wizard dialog through its buttons. Validation gates both next and finish, back
 * returns to the first page, and the second page's controller is reused on a later next.
 * collectData runs once on a successful finish, and not at all when finish is refused or the
 * wizard is cancelled. Static volatile flags are shared between the test thread and the Swing
 * event thread: refuse makes every page's validate throw, and collected counts collectData calls.
 * The value returned by show is stored into an atomic holder and polled.
 */
package com.calnobex.commons.mvc.controllers.wizard;

import static com.calnobex.commons.SwingTestSupport.disposeWindows;
import static com.calnobex.commons.SwingTestSupport.onEdt;
import static com.calnobex.commons.SwingTestSupport.waitForWindow;
import static com.calnobex.commons.SwingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.SwingTestSupport;
import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.mvc.controllers.WindowController;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;
import com.calnobex.commons.validation.ValidationException;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class WizardDialogControllerTest {

	/**
	 * Set by the test thread and read by validate on the event thread, hence volatile; open resets
	 * both flags before each wizard is built.
	 */
	static volatile boolean refuse;
	static volatile int collected;

	abstract static class Page extends WizardPanelController {
		protected LocalizedPanel createView() {
			return new LocalizedPanel();
		}

		protected WizardInfoHeaderViewStringKeySet getWizardInfoHeaderViewStringKeySet() {
			return null;
		}

		protected void validate() throws ValidationException {
			if (refuse) {
				throw new ValidationException("refused", null);
			}
		}
	}

	static class First extends Page {
		public Class<? extends WizardPanelController> getNextController() {
			return Second.class;
		}
	}

	static class Second extends Page {
		public Class<? extends WizardPanelController> getNextController() {
			return null;
		}
	}

	static class TestWizard extends WizardDialogController {
		TestWizard() {
			// The window name testWizard is what open waits for to find the dialog.
			super(First.class, new CommonsStringKey(""), "testWizard");
		}

		protected void collectData() {
			collected++;
		}
	}

	static class Owner extends Controller implements WindowController {
		public Window getWindowView() {
			return null;
		}
	}

	private TestWizard wizard;
	/**
	 * Starts at Integer.MIN_VALUE, which matches neither OK_OPTION nor CANCEL_OPTION, so the waits
	 * below pass only once show has returned a real answer.
	 */
	private final AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);

	@After
	public void close() {
		disposeWindows();
	}

	private Window open() throws Exception {
		refuse = false;
		collected = 0;
		wizard = new Owner().createDialog(TestWizard.class);
		// show runs through invokeLater and its answer is stored when it returns, so the test
		// thread stays free to find the window and press buttons.
		SwingUtilities.invokeLater(() -> result.set(wizard.show()));
		return waitForWindow("testWizard");
	}

	private void click(Window window, String button) throws Exception {
		SwingTestSupport.click(window, button);
		// The empty task runs on the event thread after the queued click, so the assertions that
		// follow see that click's effect.
		onEdt(() -> null);
	}

	@Test
	public void nextWaitsForAValidPageBackReturnsAndFinishCollects() throws Exception {
		Window window = open();
		refuse = true;
		// With refuse set, validate throws, so next leaves First as the current page.
		click(window, "next");
		assertTrue(wizard.getCurrentPage() instanceof First);
		refuse = false;
		click(window, "next");
		WizardPanelController second = wizard.getCurrentPage();
		assertTrue(second instanceof Second);
		// The page reports the wizard itself as its window controller.
		assertSame(wizard, second.getWindowController());
		click(window, "back");
		assertTrue(wizard.getCurrentPage() instanceof First);
		click(window, "next");
		// assertSame shows that the Second controller created on the first forward move is kept
		// and reused, not recreated.
		assertSame(second, wizard.getCurrentPage());
		click(window, "finish");
		waitUntil(() -> result.get() == JOptionPane.OK_OPTION);
		assertEquals(1, collected);
	}

	@Test
	public void refusedFinishKeepsTheWizardOpenAndCancelEndsIt() throws Exception {
		Window window = open();
		click(window, "next");
		refuse = true;
		// A refused finish keeps the window showing and does not call collectData.
		click(window, "finish");
		assertTrue(window.isShowing());
		assertEquals(0, collected);
		click(window, "cancel");
		waitUntil(() -> result.get() == JOptionPane.CANCEL_OPTION);
		assertTrue(!window.isShowing());
	}
}
