/*
 * Builds the POP-SP or CBO header as label and field pairs, three to a row in a six-column grid,
 * with labels that change only with regName. FPU fills the fields from FH and BH lines and reads
 * them when it checks and writes a file.
 */
package cra.standalone.paosubcontr.panel;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import cra.standalone.paosubcontr.util.CheckLengthOnly;

/**
 * Header of a POP-SP or CBO file; regName is "POP-SP" or "CBO".
 */
public class POPPAOPanel extends JPanel {

	/**
	 * Holds at most seven characters; loadLines puts field 3 of the FH line here.
	 */
	public JTextField jText_POP_SP_REG_NO = new JTextField(new CheckLengthOnly(7), "", 7);
	public JTextField jText_PAOName = new JTextField();
	public JComboBox jComboBox_TypOfFile = new JComboBox(new String[] { "Original", "Correction" });
	public JTextField jText_PrevRRRNo = new JTextField(new CheckLengthOnly(13), "", 13);
	public JTextField jText_TotAmt1 = new JTextField("0.00");
	public JTextField jText_TotAmt2 = new JTextField("0.00");

	public POPPAOPanel(String regName) {
		setLayout(new GridLayout(0, 6, 6, 4));
		setBorder(BorderFactory.createTitledBorder(regName + " Details"));
		// Read-only, since fillTotals writes the employer and subscriber sums of the grid here.
		jText_TotAmt1.setEditable(false);
		jText_TotAmt2.setEditable(false);
		add(new JLabel(regName + " Reg. No."));
		add(jText_POP_SP_REG_NO);
		add(new JLabel(regName + " Name"));
		add(jText_PAOName);
		add(new JLabel("Type of File"));
		add(jComboBox_TypOfFile);
		add(new JLabel("Previous Transaction ID"));
		add(jText_PrevRRRNo);
		add(new JLabel("Total Employer Contribution"));
		add(jText_TotAmt1);
		add(new JLabel("Total Subscriber Contribution"));
		add(jText_TotAmt2);
	}
}
