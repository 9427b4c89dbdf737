/*
 * Dialog that steps through wizard pages shown as cards, starting at firstPage and asking the
 * current page which class comes next. Pages are created once per class and reused. A history
 * stack records the pages passed so Back can return to them. Next and Finish validate and collect
 * the current page first. The header shows the current page's texts, and the state of the Back,
 * Next and Finish buttons follows the current page's answers.
 */
package com.calnobex.commons.mvc.controllers.wizard;

import com.calnobex.commons.gui.errorproof.ErrorProofActionListener;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.localization.stringkey.StringKey;
import com.calnobex.commons.mvc.controllers.ButtonsDialogController;
import com.calnobex.commons.mvc.views.wizard.WizardInfoHeaderViewStringKeySet;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class WizardDialogController extends ButtonsDialogController {

	private final Class<? extends WizardPanelController> firstPage;
	private final List<WizardPanelController> pages = new ArrayList<WizardPanelController>();
	/**
	 * Stack of pages left through Next, most recent first; Back pops from it.
	 */
	private final LinkedList<WizardPanelController> history = new LinkedList<WizardPanelController>();
	private final CardLayout cards = new CardLayout();
	private final JPanel pagesPanel = new JPanel(cards);
	private final JLabel titleLabel = new JLabel();
	private final JLabel descriptionLabel = new JLabel();
	private WizardPanelController currentPage;
	private JButton backButton;
	private JButton nextButton;
	private JButton finishButton;

	protected WizardDialogController(Class<? extends WizardPanelController> firstPage, StringKey title, String dialogName) {
		super(title, dialogName);
		this.firstPage = firstPage;
	}

	/**
	 * Returned as the container so that each page's view is added to the card panel under its
	 * index string as the card name.
	 */
	public Object getContainer() {
		return pagesPanel;
	}

	public WizardPanelController getCurrentPage() {
		return currentPage;
	}

	/**
	 * The header and card panel go into the content pane first, and the fixed size stops showMe
	 * from packing. The first page is shown after super.start, so it refreshes immediately instead
	 * of being queued.
	 */
	protected void start() {
		JPanel header = new JPanel(new BorderLayout());
		header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		titleLabel.setName("wizardTitle");
		header.add(titleLabel, BorderLayout.NORTH);
		header.add(descriptionLabel, BorderLayout.CENTER);
		getView().getContentPane().add(header, BorderLayout.NORTH);
		getView().getContentPane().add(pagesPanel, BorderLayout.CENTER);
		getView().setSize(new Dimension(640, 480));
		super.start();
		showPage(firstPage);
	}

	protected void addButtons() {
		backButton = addButton(new CommonsStringKey("< Back"), "back", new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				back();
			}
		});
		nextButton = addButton(new CommonsStringKey("Next >"), "next", new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				next();
			}
		});
		finishButton = addButton(new CommonsStringKey("Finish"), "finish", new ErrorProofActionListener() {
			public void actionPerformedProofed(ActionEvent e) {
				ok();
			}
		});
		addCancelButton();
		// showMe calls addButtons after start, so currentPage is already set and this gives the
		// buttons their first state.
		updateButtons();
	}

	private void showPage(Class<? extends WizardPanelController> pageClass) {
		WizardPanelController page = null;
		// Matches created pages by exact class, so a subclass of pageClass does not count as that
		// page.
		for (WizardPanelController created : pages) {
			if (created.getClass() == pageClass) {
				page = created;
			}
		}
		if (page == null) {
			// The card name is the page's index in pages; for example, the third page created
			// becomes card "2", which display finds again through indexOf.
			page = (WizardPanelController) createSubController(pageClass, String.valueOf(pages.size()));
			pages.add(page);
		} else {
			// A revisited page reloads its data instead of being created again.
			page.invalidateData();
		}
		display(page);
	}

	private void display(WizardPanelController page) {
		currentPage = page;
		cards.show(pagesPanel, String.valueOf(pages.indexOf(page)));
		WizardInfoHeaderViewStringKeySet header = page.getWizardInfoHeaderViewStringKeySet();
		titleLabel.setText(header == null ? "" : header.getTitle());
		descriptionLabel.setText(header == null ? "" : header.getDescription());
		updateButtons();
	}

	public void updateButtons() {
		// Returns early while the buttons or the first page do not exist yet, since display runs
		// in start before addButtons.
		if (backButton == null || currentPage == null) {
			return;
		}
		// Back needs a non-empty history and the page's consent, and Next needs a following page.
		// By default Finish is enabled only on the last page, unless isCanBeFinal is overridden.
		backButton.setEnabled(!history.isEmpty() && currentPage.canGoBack());
		nextButton.setEnabled(currentPage.getNextController() != null);
		finishButton.setEnabled(currentPage.isCanBeFinal(currentPage.getNextController() == null));
	}

	public void next() {
		Class<? extends WizardPanelController> next = currentPage.getNextController();
		// Moving on requires the current page and its subtree to validate, and collects their data
		// at that point.
		if (next != null && accept(currentPage)) {
			history.push(currentPage);
			showPage(next);
		}
	}

	public void back() {
		if (!history.isEmpty()) {
			// Back neither validates nor collects, and the popped page is shown as it was left,
			// without a call to refreshData.
			display(history.pop());
		}
	}

	/**
	 * Finish validates and collects only the current page, then runs the wizard's own collectData;
	 * earlier pages were collected when Next left them.
	 */
	protected boolean accept() {
		if (!accept(currentPage)) {
			return false;
		}
		collectData();
		return true;
	}
}
