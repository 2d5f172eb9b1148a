package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that holds at most maxLength characters: text that would pass it is refused
 * whole.
 */
public class CheckLengthOnly extends PlainDocument {

	private int maxLength;

	public CheckLengthOnly(int maxLength) {
		this.maxLength = maxLength;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str != null && getLength() + str.length() <= maxLength) {
			super.insertString(offs, str, a);
		}
	}
}
