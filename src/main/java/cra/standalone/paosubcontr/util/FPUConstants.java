package cra.standalone.paosubcontr.util;

import java.util.Calendar;

/**
 * Sector names, file header flags and the lists shown in the grid's combo columns. The
 * validators and writers compare cell text with these entries.
 */
public class FPUConstants {

	// sectors, as given by the "sector" key of the settings file
	public static final String ORGANISED_SECTOR = "ORGANISED";
	public static final String UNORGANISED_SECTOR = "UNORGANISED";
	public static final String UNORGANISED_TTS_SECTOR = "UNORGANISED_TTS";
	public static final String CORPORATE_SECTOR = "CORPORATE";

	// sector flags written into the FH line of a saved work file
	public static final String FPU_ORGANIZED_SECTOR_FLAG = "O";
	public static final String FPU_ORGANIZED_TTS_SECTOR_FLAG = "OT";
	public static final String FPU_UNORGANIZED_SECTOR_FLAG = "U";
	public static final String FPU_UNORGANIZED_TTS_SECTOR_FLAG = "UT";
	public static final String FPU_CORPORATE_SECTOR_FLAG = "C";

	// corpFlag of a CBO that files through a POP-SP and so gives receipt numbers
	public static final String CORP_INDIRECT_FLAG = "I";

	// the contribution type last accepted by a paste, read by the arrear remark paste check
	public static String tabContType = "";

	// the three-letter codes a DDO TAN starts with
	public static final String[] TBAF_TAN_RCC = { "AGR", "AHM", "ALD", "AMR", "BLR", "BPL",
			"BRD", "CHE", "CHN", "CMB", "DEL", "HYD", "JDH", "JPR", "KLK", "KNP", "LKN", "MRT",
			"MUM", "NGP", "PNE", "PTL", "PTN", "RKT", "SHL", "SRT", "TVD" };

	public static final String[] strContType = { "--Select--", "REGULAR", "ARREARS" };

	public static final String[] strArrearsRemark = { "--Select--", "PAY ARREARS",
			"DA ARREARS", "PAY REVISION", "PROMOTION", "INCREMENT", "DELAYED DEDUCTION",
			"RECOVERY", "OTHERS" };

	public static final String[] strPayMonth = { "--Select--", "January", "February", "March",
			"April", "May", "June", "July", "August", "September", "October", "November",
			"December" };

	public static final String[] strPayYear = payYears(2004);

	public static final String[] strContributionType = { "--Select--", "Tier-1", "Tier-2",
			"Unfreeze T1", "Unfreeze T2", "Unfreeze Monthly 1", "Unfreeze Monthly 2",
			"Voluntary Contribution", "Voluntary Contribution 4" };

	public static final String[] strContributionTypeTTS = { "--Select--", "TTS" };

	public static final String[] vpfT2ContrType = { "--Select--", "Voluntary Contribution",
			"Tier-2" };

	// the CBO contribution types that validateFieldsForCreateCOR and its writer handle
	public static final String[] strCorpContType = { "--Select--", "REGULAR", "ARREARS",
			"MISCELLANEOUS", "Unfreeze T1", "Unfreeze T2", "VOLUNTARY", "Tier-2" };

	// "--Select--", then every year from the first one to the current year
	private static String[] payYears(int firstYear) {
		int lastYear = Calendar.getInstance().get(Calendar.YEAR);
		String[] years = new String[lastYear - firstYear + 2];
		years[0] = "--Select--";
		for (int i = 1; i < years.length; i++) {
			years[i] = String.valueOf(firstYear + i - 1);
		}
		return years;
	}
}
