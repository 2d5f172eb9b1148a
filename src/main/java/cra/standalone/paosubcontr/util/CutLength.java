package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that holds at most maxLength characters: longer text is cut to fit.
 */
public class CutLength extends PlainDocument {

	private int maxLength;

	public CutLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null) {
			return;
		}
		int room = maxLength - getLength();
		if (room > 0) {
			super.insertString(offs, str.length() > room ? str.substring(0, room) : str, a);
		}
	}
}
