/*
 * Edits a Rule's regular-expression pattern and integer mask in a titled dialog. createDialogArea
 * fills two text fields from the rule, and every edit runs validate, which checks both fields,
 * stores the parsed values in newRule and newMask, shows an error or the default message, and
 * enables OK only when both parse. okPressed writes the stored values back into the Rule object
 * the caller passed in, so the result is read through getRule or the caller's own reference.
 */
package org.welmevex.desktop.user;

import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.welmevex.model.user.Rule;

public class UserRightDialog extends TitleAreaDialog {

	/**
	 * The caller's rule is changed in place; it is never copied.
	 */
	private final Rule rule;
	private static final String DEFAULT_MESSAGE = "Edit the access rule's properties";
	private Text ruleInput;
	private Text maskInput;
	private String newRule;
	/**
	 * An Integer so that null means no mask has been parsed yet, which okPressed checks.
	 */
	private Integer newMask;

	public UserRightDialog(final Shell parentShell, final Rule rule) {
		super(parentShell);
		this.rule = rule;
	}

	@Override
	protected Control createContents(final Composite parent) {
		// The title area exists only after super.createContents, so the shell text, title and
		// message are set afterwards.
		final Control contents = super.createContents(parent);
		getShell().setText("Access Rule");
		setTitle("Access Rule");
		setMessage(DEFAULT_MESSAGE, IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size of 450 by 250 pixels.
		return new Point(450, 250);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite dialogArea = (Composite) super.createDialogArea(parent);

		final GridData fillBothLayoutData = new GridData();
		fillBothLayoutData.grabExcessHorizontalSpace = true;
		fillBothLayoutData.grabExcessVerticalSpace = true;
		fillBothLayoutData.horizontalAlignment = SWT.FILL;
		fillBothLayoutData.verticalAlignment = SWT.FILL;

		final Composite composite = new Composite(dialogArea, SWT.NONE);
		// Four columns in one row: caption, rule field, "/" separator and mask field.
		composite.setLayout(new GridLayout(4, false));
		composite.setLayoutData(fillBothLayoutData);

		final Label lblRulePattern = new Label(composite, SWT.NONE);
		lblRulePattern.setText("Rule/Mask:");
		
		final ControlDecoration controlDecoration = new ControlDecoration(lblRulePattern, SWT.TOP | SWT.RIGHT);
		controlDecoration.setDescriptionText("Regular expression for rule; int value for mask");

		ruleInput = new Text(composite, SWT.BORDER);
		ruleInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// A null rule pattern leaves the field empty.
		if (rule.getRule() != null) {
			ruleInput.setText(rule.getRule());
		}

		// The listener is added after the initial setText, so filling the field does not run
		// validate; validate calls getButton, and the button bar is created only after the dialog
		// area, when the OK button would still be missing.
		ruleInput.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent event) {
				validate();
			}
		});

		final Label lblSeparator = new Label(composite, SWT.NONE);
		lblSeparator.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblSeparator.setBounds(0, 0, 55, 15);
		lblSeparator.setText("/");

		maskInput = new Text(composite, SWT.BORDER);
		final GridData maskInputLayoutData = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		// Width hint of 25 pixels for the short mask field.
		maskInputLayoutData.widthHint = 25;
		maskInput.setLayoutData(maskInputLayoutData);
		// The current mask is shown as text, for example 7 becomes "7"; the listener added below
		// is again attached after this setText.
		maskInput.setText(String.valueOf(rule.getMask()));

		maskInput.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent event) {
				validate();
			}
		});

		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// all buttons
		createButton(parent, Window.OK, IDialogConstants.get().OK_LABEL, true);
		createButton(parent, Window.CANCEL, IDialogConstants.get().CANCEL_LABEL, false);
	}

	public Rule getRule() {
		return rule;
	}

	/**
	 * Checks run in order: empty rule, empty mask, pattern syntax, mask number; the first failure
	 * sets the message. For rule "a.*" and mask "3", newMask becomes 3 and OK is enabled; with
	 * mask "x", Integer.valueOf fails and "Invalid mask value" is shown.
	 */
	protected void validate() {
		// newRule is stored even when it later proves invalid; OK then stays disabled.
		newRule = ruleInput.getText();
		final String newMaskString = maskInput.getText();

		boolean valid = false;

		if (!"".equals(newRule)) {
			if (!"".equals(newMaskString)) {
				// Matching a throwaway string compiles newRule, so an invalid pattern throws
				// PatternSyntaxException before the mask is parsed; the match result itself is
				// ignored.
				try {
					"something".matches(newRule);
					newMask = Integer.valueOf(newMaskString);
					valid = true;
					setMessage(DEFAULT_MESSAGE, IMessageProvider.INFORMATION);
				} catch (PatternSyntaxException e) {
					setMessage("Invalid rule value", IMessageProvider.ERROR);
				} catch(NumberFormatException e) {
					setMessage("Invalid mask value", IMessageProvider.ERROR);
				}

			} else {
				setMessage("Mask value should not be empty", IMessageProvider.ERROR);
			}

		} else {
			setMessage("Rule value should not be empty", IMessageProvider.ERROR);
		}

		// Any failed check disables OK, so OK is enabled only when the last validate succeeded.
		getButton(Window.OK).setEnabled(valid);
	}

	@Override
	protected void okPressed() {
		// values are only set once the inputs have been edited and validated
		if (newRule != null && newMask != null) {
			// Both values come from the last validate run; the mask is written before the pattern.
			rule.setMask(newMask);
			rule.setRule(newRule);
		}
		// super.okPressed closes the dialog with the OK return code.
		super.okPressed();
	}
}
