/*
 * Builds the organised sector's header form as label and field pairs, three pairs to a row in a
 * six-column grid. FPU reads the public fields when it checks and writes a file, and fills them
 * from the FH and BH lines of a file it loads.
 */
package cra.standalone.paosubcontr.panel;

import cra.standalone.paosubcontr.util.CheckLengthOnly;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Header of an organised sector (PAO) file.
 */
public class PAOPanel extends JPanel {

	public JTextField jText_AIN = new JTextField();
	public JTextField jText_PAOName = new JTextField();
	/**
	 * CheckLengthOnly(8) refuses any typed or pasted text that would make the date longer than
	 * eight characters, the length of ddMMyyyy.
	 */
	public JTextField jText_FileDate = new JTextField(new CheckLengthOnly(8), "", 8);
	/**
	 * loadLines selects Combined when field 9 of the FH line is "A", otherwise Monthly.
	 */
	public JComboBox jComboBox_Flag = new JComboBox(new String[] { "Monthly", "Combined" });
	public JComboBox jComboBox_Month = new JComboBox(FPUConstants.strPayMonth);
	public JComboBox jComboBox_Year = new JComboBox(FPUConstants.strPayYear);
	public JComboBox jComboBox_TypOfFile = new JComboBox(new String[] { "Original", "Correction" });
	public JTextField jText_PrevRRRNo = new JTextField(new CheckLengthOnly(13), "", 13);
	public JTextField jText_TotAmt1 = new JTextField("0.00");
	public JTextField jText_TotAmt2 = new JTextField("0.00");
	// "Equal" or "Equal14": how the government contribution follows the subscriber's
	public JLabel jLabel_equalAnd14 = new JLabel("Equal");

	public PAOPanel() {
		setLayout(new GridLayout(0, 6, 6, 4));
		setBorder(BorderFactory.createTitledBorder("PAO Details"));
		// Read-only: fillTotals writes both totals, swapping them when vpfT2Flag is Y so the
		// single amount column lands in the subscriber total.
		jText_TotAmt1.setEditable(false);
		jText_TotAmt2.setEditable(false);
		add(new JLabel("PAO Reg. No."));
		add(jText_AIN);
		add(new JLabel("PAO Name"));
		add(jText_PAOName);
		add(new JLabel("File Date (ddMMyyyy)"));
		add(jText_FileDate);
		add(new JLabel("File Flag"));
		add(jComboBox_Flag);
		add(new JLabel("Month"));
		add(jComboBox_Month);
		add(new JLabel("Year"));
		add(jComboBox_Year);
		add(new JLabel("Type of File"));
		add(jComboBox_TypOfFile);
		add(new JLabel("Previous Transaction ID"));
		add(jText_PrevRRRNo);
		add(new JLabel("Contributions"));
		add(jLabel_equalAnd14);
		add(new JLabel("Total Govt. Contribution"));
		add(jText_TotAmt1);
		add(new JLabel("Total Subscriber Contribution"));
		add(jText_TotAmt2);
	}
}
