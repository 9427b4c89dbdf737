/*
 * A general OK/Cancel form dialog. Callers add labelled text fields, and optionally one template
 * area, each paired with a setter, then call show with a title, a name and a validation check.
 * Setters are held as deferred Runnables, and collectData runs them in the order the fields were
 * added, so edits reach the target objects only at that step. The template's text is passed to its
 * TagChecker in checkTags. showPersonInformation applies this pattern to a person's name, email
 * and website.
 */
package com.calnobex.commons.application.modules.report.controllers;

import com.calnobex.commons.application.modules.report.props.data.PersonInformation;
import com.calnobex.commons.localization.stringkey.CommonsStringKey;
import com.calnobex.commons.mvc.controllers.Controller;
import com.calnobex.commons.application.controllers.HandleTagExceptionOkCancelDialogController;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.validation.ValidationException;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class FieldsDialogController extends HandleTagExceptionOkCancelDialogController {

	public interface Check {
		void check() throws ValidationException;
	}

	public interface TagChecker {
		void check(String text) throws Exception;
	}

	private final FormPanel form = new FormPanel();
	private final List<Runnable> setters = new ArrayList<Runnable>();
	private String title;
	private String name;
	private Check check;
	private JTextArea template;
	private TagChecker checker;

	public FieldsDialogController() {
		super(null, null);
	}

	public JTextField field(String label, String name, String text, final Consumer<String> setter) {
		final JTextField field = form.add(label, new JTextField(text, 30), name);
		// The field text is trimmed before the setter sees it; template text is not trimmed.
		setters.add(() -> setter.accept(field.getText().trim()));
		return field;
	}

	public void template(String name, String text, TagChecker checker, final Consumer<String> setter) {
		template = new JTextArea(text, 24, 80);
		this.checker = checker;
		// The area is added with no label and no name, and its name is set on the next line.
		form.add(null, new JScrollPane(template), null);
		template.setName(name);
		setters.add(() -> setter.accept(template.getText()));
	}

	protected void checkTags() throws Exception {
		// Does nothing unless template was called. Any exception the checker throws propagates to
		// the caller.
		if (template != null) {
			checker.check(template.getText());
		}
	}

	/**
	 * The fields are stored first because start and validate read them. Returns true only when the
	 * dialog closes with OK_OPTION.
	 */
	public boolean show(String title, String name, Check check) {
		this.title = title;
		this.name = name;
		this.check = check;
		return show() == JOptionPane.OK_OPTION;
	}

	protected void start() {
		super.start();
		// The title string is used as a localization key.
		getView().setTitle(new CommonsStringKey(title).getString());
		getView().setName(name);
		getView().getContentPane().add(form, BorderLayout.CENTER);
	}

	protected void validate() throws ValidationException {
		// The check passed to show must be non-null, because it is called here without a test.
		check.check();
	}

	protected void collectData() {
		setters.forEach(Runnable::run);
	}

	public static void showPersonInformation(Controller owner, final PersonInformation person, boolean company) {
		FieldsDialogController dialog = owner.createDialog(FieldsDialogController.class);
		dialog.field("Name:", "personName", person.getName(), person::setName);
		dialog.field("E-mail:", "personEmail", person.getEmail(), person::setEmail);
		dialog.field("Website:", "personWebsite", StringUtil.getStringOrEmpty(person.getWebsite()), text -> {
			try {
				// Empty text clears the website to null. Otherwise the text is converted to a URL.
				person.setWebsite(text.isEmpty() ? null : StringUtil.getNotEmptyURL(text));
			} catch (MalformedURLException e) {
				// Consumer cannot throw checked exceptions, so the MalformedURLException is
				// wrapped in IllegalArgumentException.
				throw new IllegalArgumentException(e);
			}
		});
		// The empty check accepts any input. Settings are saved only for the company dialog, and
		// only after OK.
		if (dialog.show(company ? "Company information" : "Customer information", "personInformation", () -> {
		}) && company) {
			((ReportApplicationControllerImpl<?>) owner.getApplicationController()).saveSettings();
		}
	}

	/**
	 * Adds a caller-built component to the form, bypassing the setter list, so its value is not
	 * collected automatically.
	 */
	public <C extends JComponent> C add(String label, C component, String name) {
		return form.add(label, component, name);
	}
}
