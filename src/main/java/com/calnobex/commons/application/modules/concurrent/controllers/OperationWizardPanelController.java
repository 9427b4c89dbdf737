/*
 * A wizard page that embeds an operation panel, starts its operation each time the page's data is
 * refreshed, and lets the wizard move on only once the operation ends with a true result. With
 * autoNext it advances by itself, but only if it is still the current page. Back is blocked while
 * the operation runs.
 */
package com.calnobex.commons.application.modules.concurrent.controllers;

import com.calnobex.commons.gui.locale.LocalizedPanel;
import com.calnobex.commons.mvc.controllers.wizard.WizardPanelController;
import com.calnobex.commons.validation.ValidationException;

import java.awt.BorderLayout;

public abstract class OperationWizardPanelController<C extends CompositeOperationPanelController> extends WizardPanelController {

	private final Class<C> operationPanelClass;
	private final boolean autoNext;
	private C operationPanel;
	private boolean done;

	protected OperationWizardPanelController(Class<C> operationPanelClass) {
		this(operationPanelClass, false);
	}

	protected OperationWizardPanelController(Class<C> operationPanelClass, boolean autoNext) {
		this.operationPanelClass = operationPanelClass;
		this.autoNext = autoNext;
	}

	protected LocalizedPanel createView() {
		return new LocalizedPanel(new BorderLayout());
	}

	@SuppressWarnings("unchecked")
	protected void initController() throws Exception {
		operationPanel = (C) createSubController(operationPanelClass, BorderLayout.CENTER);
	}

	protected void refreshData() throws Exception {
		// Reset first, so a rerun blocks Next until the new run finishes.
		done = false;
		operationPanel.startOperation(proceed -> {
			done = proceed;
			getWizardDialogController().updateButtons();
			// The page check keeps a late finish from advancing the wizard after the user has
			// moved to another page.
			if (proceed && autoNext && getWizardDialogController().getCurrentPage() == this) {
				getWizardDialogController().next();
			}
		});
	}

	protected boolean canGoBack() {
		return !operationPanel.isRunning();
	}

	protected void validate() throws ValidationException {
		// Validation fails with no message until the operation has reported success.
		if (!done) {
			throw new ValidationException(null, null);
		}
	}
}
