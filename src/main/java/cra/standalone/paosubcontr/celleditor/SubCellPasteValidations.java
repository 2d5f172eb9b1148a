/*
 * Checks each value pasted into a cell of the subscriber contribution table and reports a failure
 * through a message that names the row and column. Validate_Field is the entry point: it picks a
 * per-column check from the column index, the sector in FPU.user and the flags FPU.OSUPSFlag,
 * FPU.vpfT2Flag and FPU.OSTTSFlag, and returns false as soon as that check fails. The checks read
 * other cells of the same row through FPU.fpu.panelSubDet.model, and the Basic/DA check writes
 * computed contributions back into it. validatecell_contType stores the accepted type in the
 * static FPUConstants.tabContType, which validatecell_Arrearremarks reads later, so the type
 * column must be checked before the arrear remark column of a row.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;

/**
 * This class contains the methods for validating the Subscriber Contribution details
 * pasted into a cell of the JTable.
 */
public class SubCellPasteValidations
{	
	/**
	 * Validates the pasted value for the given column of the Subscriber Contribution details.
	 * Some cases fall through to the next column's check when none of their branches applies.
	 */
	public static boolean Validate_Field(Object tabval  , int tabrow , int tabcol)
	{
		// With OSUPSFlag "Y" the table has Basic and DA columns at 4 and 5, so every column after
		// Name sits three places further right than in the second switch; a column with no case
		// here, such as 0 or 6, is accepted without any check.
		if(FPU.OSUPSFlag.equalsIgnoreCase("Y"))
			switch(tabcol)
			{
			 // Organised sector users are checked against the ten-character TAN format, all other
			 // users against the seven-digit AIN format.
			 case 1:  // TAN / AIN
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					if(!validatecell_TAN(tabval , tabrow , tabcol))
						return false;
				}
				else
				{
					if(!validatecell_AIN(tabval , tabrow , tabcol))
						return false;
				}	
				break;
				
			 case 2:  // PRAN No.
				if(!validatecell_PRAN(tabval , tabrow , tabcol))
					return false;
				break;
				
			 case 3:  // Name
				if(!validatecell_NameTD(tabval , tabrow , tabcol))
					return false;
				break;
			// Columns 4 and 5 share one check, which for some flag settings also fills in the
			// contribution columns of the row.
			case 4:  // Basic / DA Amount
				if(!validatecell_Basic_DA_Amt(tabval , tabrow , tabcol))
					return false;
				break;	
			case 5:  // Basic / DA Amount
				if(!validatecell_Basic_DA_Amt(tabval , tabrow , tabcol))
					return false;
				break;	
										
			 case 7:  // Cont. Amount / Tier Type
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(!validatecell_contAmt(tabval , tabrow , tabcol))
			 			return false;
				}	
			 	else
			 	{
			 		if(!validatecell_tierType(tabval , tabrow , tabcol))
			 			return false;
			 	}
				break;
				
			 // Example: an organised user pasting into column 8 with vpfT2Flag "X" matches no
			 // branch here or in cases 9, 10 and 11, so control falls through them and case 12
			 // validates the value as a PFM id or an arrear remark.
			 case 8:  // Cont. Amount / Month of Payment
			 	if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
			 		if(!validatecell_contAmt(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}		
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
			 		if(!validatecell_payMonth(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}		
				// falls through
				
			 case 9:  // Cont. Amount / Month / Year of Payment
			 	// Non-organised users take the contribution amount in this column; organised users
			 	// take the month or the year of payment depending on vpfT2Flag.
			 	if(!FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(!validatecell_contAmt(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}		
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
			 		if(!validatecell_payMonth(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}		
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
			 		if(!validatecell_payYear(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}					
				// falls through
				
			 case 10:  // Receipt No. / Year of Payment / Cont. Type
			 	if(!FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(!validatecell_AckNo(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
			 		if(!validatecell_payYear(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
			 		if(!validatecell_contType(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}
				// falls through
				
			 case 11:  // Cont. Type / Remarks
			 	// Only organised users are handled here; any other user falls through case 12 and
			 	// into case 13, both of which require an organised user, so the column ends with
			 	// no check.
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
					{
			 			if(!validatecell_contType(tabval , tabrow , tabcol))
					 		return false;
			 			break;
					}		
				 	else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
					{
				 		if(!validatecell_remarks(tabval , tabrow , tabcol))
				 			return false;
				 		break;
					}			
				}
				// falls through
				
			 case 12:  // PFM / Arrear Remarks
			 	// OSTTSFlag decides whether this column holds a PFM id or an arrear remark for an
			 	// organised user.
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(FPU.OSTTSFlag.equalsIgnoreCase("Y"))
					{
						if(!validatecell_PFM(tabval , tabrow , tabcol))
							return false;
					}
					else
					{
						if(!validatecell_Arrearremarks(tabval , tabrow , tabcol))
							return false;
					}				
					break;
				}
				// falls through
				
			 
			 case 13:  // Remarks
			 	// Non-organised users reach this case only to leave it without a check.
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					if(!validatecell_remarks(tabval , tabrow , tabcol))
						return false;
				}	
			break;	
			}
		else 
			switch(tabcol)
			{
			 // Same dispatch as the first switch with every column after Name moved three places
			 // left, because this layout has no Basic and DA columns.
			 case 1:  // Reg. No.
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					if(!validatecell_TAN(tabval , tabrow , tabcol))
						return false;
				}
				else
				{
					if(!validatecell_AIN(tabval , tabrow , tabcol))
						return false;
				}	
				break;
				
			 case 2:  // PRAN No.
				if(!validatecell_PRAN(tabval , tabrow , tabcol))
					return false;
				break;
				
			 case 3:  // Name
				if(!validatecell_NameTD(tabval , tabrow , tabcol))
					return false;
				break;
										
			 case 4:  // Cont. Amount / Tier Type
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(!validatecell_contAmt(tabval , tabrow , tabcol))
			 			return false;
				}	
			 	else
			 	{
			 		if(!validatecell_tierType(tabval , tabrow , tabcol))
			 			return false;
			 	}
				break;
				
			 case 5:  // Cont. Amount / Month of Payment
			 	if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
			 		if(!validatecell_contAmt(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}		
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
			 		if(!validatecell_payMonth(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}		
				// falls through
				
			 case 6:  // Cont. Amount / Month / Year of Payment
			 	if(!FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(!validatecell_contAmt(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}		
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
			 		if(!validatecell_payMonth(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}		
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
			 		if(!validatecell_payYear(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}					
				// falls through
				
			 case 7:  // Receipt No. / Year of Payment / Cont. Type
			 	if(!FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(!validatecell_AckNo(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
			 		if(!validatecell_payYear(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}
			 	else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
			 		if(!validatecell_contType(tabval , tabrow , tabcol))
			 			return false;
			 		break;
				}
				// falls through
				
			 case 8:  // Cont. Type / Remarks
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
					{
			 			if(!validatecell_contType(tabval , tabrow , tabcol))
					 		return false;
			 			break;
					}		
				 	else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
					{
				 		if(!validatecell_remarks(tabval , tabrow , tabcol))
				 			return false;
				 		break;
					}			
				}
				// falls through
				
			 case 9:  // PFM / Arrear Remarks
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
			 		if(FPU.OSTTSFlag.equalsIgnoreCase("Y"))
					{
						if(!validatecell_PFM(tabval , tabrow , tabcol))
							return false;
					}
					else
					{
						if(!validatecell_Arrearremarks(tabval , tabrow , tabcol))
							return false;
					}				
					break;
				}
				// falls through
				
			 
			 case 10:  // Remarks
			 	if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					if(!validatecell_remarks(tabval , tabrow , tabcol))
						return false;
				}	
			break;	
			}

				// Reached when the selected check passed or when no check applies to the column.
				return true;
	}
	
	/**
	 * Validates a pasted TAN by calling checkTan.
	 */
	public static boolean validatecell_TANTD(Object tabval  , int tabrow , int tabcol)
	{
		String tan="";
		boolean gStatusTAN = true;
		// A null value fails without any message.
		if(tabval == null)
		{
			return false;
		}
		else
		tan = tabval.toString().trim();
		// checkTan's result is used as an error indicator: true leads to the Invalid TAN message,
		// false clears the cell's error marker.
		gStatusTAN = FPU.fpu.panelSubDet.checkTan(tan);
		if(gStatusTAN)
		{
			errPaste("Invalid TAN", tabrow , tabcol);
			return false;
		}
		FPU.fpu.setNoErrorAt(tabrow , tabcol);	
		return true;
	}
	
	/**
	 * This method is called on each paste operation when the Tan value is pasted into the cell of the JTable
	 */
	private static boolean validatecell_TAN(Object tabval  , int tabrow , int tabcol){
		// The whole value is upper-cased first, so lowercase letters pass the letter checks below.
		String tan = tabval.toString().toUpperCase();
		boolean isValid =true;
		if(tan.trim() == "tan")
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			isValid = false;
		}	
		// Exactly ten characters are needed: a three-letter prefix, one letter or digit, five
		// digits and a check letter.
		if(tan.trim().length() != 10)
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}
		// The substrings cover positions 0 to 2, 4 to 8 and 9; position 3 is tested on its own
		// below.
		String subtan = tan.substring(0,3);
		String midSubtan = tan.substring(4, 9);
		String endSubtan = tan.substring(9, 10);
		int r=0,rccIndex =0;
		int rccFlag =0;
		// The first three characters must equal one entry of TBAF_TAN_RCC; a prefix found nowhere
		// in that array fails.
		for(rccIndex=0;rccIndex<FPUConstants.TBAF_TAN_RCC.length;rccIndex++)
		{	
			if(subtan.equals(FPUConstants.TBAF_TAN_RCC[rccIndex]))
			{
				rccFlag =1;
				break;
			}		
		}
		if(rccFlag ==0)
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}	
		for(r=0;r<3;r++)
		{
			// The characters '@' and '[' lie just before 'A' and just after 'Z', so only A to Z
			// pass.
			if(subtan.charAt(r)<='@' || subtan.charAt(r)>='[')
			{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
			}
		}
		if(Character.isLetterOrDigit( tan.charAt(3))== false)
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}

		// A letter at position 3 must also be A to Z, since isLetterOrDigit alone would accept
		// letters outside that range.
		if( Character.isLetter( tan.charAt(3)))
		{
			if(tan.charAt(3)<='@' || tan.charAt(3)>='[')
			{
				errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
				return false;
			}
		}
		int i=0;
		for(i=0;i<5;i++)
		{
			// '/' and ':' bracket '0' to '9', so each of the five middle characters must be an
			// ASCII digit, which keeps the parseInt below from failing.
			if(midSubtan.charAt(i)<='/' || midSubtan.charAt(i)>=':')
			{
				errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
				return false;
			}
		}
		// the last character is a check letter derived from the five digits
		int checkBit = Integer.parseInt(midSubtan)%7;
		// Remainders 0 to 6 map to the letters 'A' to 'G'; e.g. 12345 % 7 = 4, so that number
		// requires 'E' as the last character.
		if(checkBit==0 && endSubtan.charAt(0)!='A')
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}
		if(checkBit==1 && endSubtan.charAt(0)!='B')
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}
		if(checkBit==2 && endSubtan.charAt(0)!='C')
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}
		if(checkBit==3 && endSubtan.charAt(0)!='D')
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}
		if(checkBit==4 && endSubtan.charAt(0)!='E')
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}
		if(checkBit==5 && endSubtan.charAt(0)!='F')
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}
		if(checkBit==6 && endSubtan.charAt(0)!='G')
		{
			errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			return false;
		}	
		return isValid;
		
	}

	/**
	 * This method is called on each paste operation when the AIN is pasted into the cell of the JTable
	 */
	private static boolean validatecell_AIN(Object tabval  , int tabrow , int tabcol){
		// The AIN is trimmed before its length is checked, and anything other than seven
		// characters fails at once.
		String AIN = tabval.toString().trim();
		boolean isValid =true;
		if(AIN.length() != 7)
		{
			 isValid = false;
			 errPaste("Invalid DDO Reg. No.", tabrow , tabcol);
			 return isValid;

		}
		try
		{
			int ain = Integer.parseInt(AIN);
			System.out.println("PAO Reg. No." +ain);
			
			// the last digit must equal the leading six digits modulo 7
			int div = (ain/10);
			// quo and rem compute div % 7 by hand. Example: 1234564 gives div 123456, 123456 % 7 =
			// 4 and a last digit of 4, so it passes, while 1234563 fails.
			int quo = div/7;
			int rem = div - (7*quo);
			int mod = ain % 10;
			
		    // A mismatch marks the value invalid but still leaves through the final return rather
		    // than at once.
		    if(rem!=mod)
		    {
				errPaste("Invalid PAO Reg. No.", tabrow , tabcol);
				isValid = false;
		     }
		}
		catch(NumberFormatException ne)
		{
			errPaste("Invalid PAO Reg. No.", tabrow , tabcol);
			isValid = false;
			return isValid;
		}
			return isValid;
}
	/**
	 * This method is called on each paste operation when the PRAN is pasted into the cell of the JTable
	 */
	public static boolean validatecell_PRAN(Object tabval  , int tabrow , int tabcol)
	{
		String pran = "";
		boolean gStatusPRAN = true;
		
		if(tabval == null)
		{
			errPaste("PRAN must Not be NULL" , tabrow , tabcol);
			return false;
		}
		else
		pran = tabval.toString().trim();
		
		// The PRAN format is decided by panelSubDet.checkPRAN; a passing value clears any earlier
		// error marker on the cell.
		gStatusPRAN = FPU.fpu.panelSubDet.checkPRAN(pran);
		if(!gStatusPRAN)
		{
			errPaste("Invalid PRAN" , tabrow , tabcol);
			return false;
		}
		FPU.fpu.setNoErrorAt(tabrow , tabcol);	
		return true;
	}
	
	/**
	 * This method is called on each paste operation when the Name is pasted into the cell of the JTable
	 */
	public static boolean validatecell_NameTD(Object tabval  , int tabrow , int tabcol){
		
		String Name ="";
		
		// Any non-null value is accepted without a length or character check, and the cell's error
		// marker is cleared.
		if(tabval != null)
			Name = tabval.toString().trim();
		else 
		{	
			if(Name.length() >= 30)
			{
				String str = tabval.toString().substring(0, 30);
				tabval = str;
			}	
		}
		FPU.fpu.setNoErrorAt(tabrow , tabcol);	
		return true;
			
	}
	
	/**
	 * This method is called on each paste operation when the Tax Amount is pasted into the cell of the JTable
	 */
	public static boolean validatecell_TaxAmountTD(Object tabval  , int tabrow , int tabcol){
		boolean gtaxAmt = true;
		String taxAmtTD = "";
		
		if(tabval != null)
			taxAmtTD = tabval.toString().trim();
		
		// Null input and empty or blank text both fail with the same NULL message.
		if(tabval != null)
		{
			if(!tabval.toString().trim().equals(""))
			{
				// FpuUtil.isInt decides whether the text is numeric; the following checks then
				// allow at most twelve characters (a 13-character integer fails) and no decimal
				// point.
				gtaxAmt = FpuUtil.isInt(taxAmtTD);
				if(!gtaxAmt)
				{
					errPaste("Invalid Tax Amount" , tabrow , tabcol);
					return false;
				}
				if(taxAmtTD.length() >= 13)
				{
					errPaste("Length of Tax Amount should be less than or equal to 12" , tabrow , tabcol);
					return false;
				}
				if(taxAmtTD.indexOf(".")!=-1)
				{
					errPaste("Tax amount should not be decimal value " , tabrow , tabcol);
					return false;
				}
			}
			else
			{
				errPaste("Tax Amount must Not be NULL" , tabrow , tabcol);
				return false;
			}
		}
		else
		{
			errPaste("Tax Amount must Not be NULL" , tabrow , tabcol);
			return false;
		}	
		FPU.fpu.setNoErrorAt(tabrow , tabcol);	
		return true;
			
	}
	
	/**
	 * This method is called on each paste operation when the Contribution Amount is pasted into the cell of the JTable
	 */
	public static boolean validatecell_contAmt(Object tabval  , int tabrow , int tabcol)
	{
		boolean gContAmt = true;
		String contAmt = "";
		
		if(tabval != null)
			contAmt = tabval.toString().trim();
		
		if(tabval != null)
		{
			if(!tabval.toString().trim().equals(""))
			{
				// The amount's format is decided by panelSubDet.isCorrectAmt before any
				// comparison, so the BigDecimal values below are built from text that check
				// accepted.
				gContAmt = FPU.fpu.panelSubDet.isCorrectAmt(contAmt);
				System.out.println("gContAmt" +gContAmt);
				if(!gContAmt)
				{
					errPaste("Invalid Cont. Amount" , tabrow , tabcol);
					return false;
				}

				// More than 21 characters fails with a message that, unlike errPaste, carries no
				// row or column.
				if(contAmt.length()>21)
				{
					
					FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
					return false;
				}
				if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
				{
						String str="";
					// With OSEqual14Flag "N" an organised user's amount in column 4 or 5 is
					// compared for equality with the other of those two columns further down.
					if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)&&"N".equalsIgnoreCase(FPU.OSEqual14Flag))
					{
						if(tabcol == 5)
							str = Objects.toString(FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4), null);
						else if(tabcol == 4)
							str = Objects.toString(FPU.fpu.panelSubDet.model.getValueAt(tabrow, 5), null);
					}
					else if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)&&"Y".equalsIgnoreCase(FPU.OSEqual14Flag))
					{
						// With OSEqual14Flag "Y" the two columns may differ by a factor of 1.4;
						// only the column opposite the pasted one is read, and the other variable
						// keeps its empty string so its branch is skipped.
						Object GovCont = "";
						Object SubCont = "";
						double amt2=0.0;
						if(tabcol == 5)
						{
							GovCont = FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4);
						}	
						else if(tabcol == 4)
						{
							SubCont = FPU.fpu.panelSubDet.model.getValueAt(tabrow, 5);
						}
						if(GovCont!=null && !GovCont.equals("") )
						{

							// The pasted amount must equal column 4 itself or column 4 divided by
							// 1.4, rounded to at most two decimals by DecimalFormat. Example:
							// column 4 holds 140, so amt3 is 100 and either 100 or 140 is accepted
							// while 120 fails.
							DecimalFormat df = new DecimalFormat("###.##");
							amt2= (Double.parseDouble(GovCont.toString())/1.4);
							BigDecimal amt1=new BigDecimal(contAmt);
							BigDecimal amt3=new BigDecimal(df.format(amt2));
							BigDecimal checkAmount=new BigDecimal(GovCont.toString());
							if(amt1.compareTo(checkAmount)!=0 )
							{
								if(amt1.compareTo(amt3)!=0 )
								{
									errPaste("Both Contributions should be  14%." , tabrow , tabcol);
									return false;							
								}
							}	
						
						}

						else if(SubCont!=null && !SubCont.equals("") )
						{
							// The mirror rule: the pasted amount must equal column 5 or column 5
							// plus 40 % of it. Example: column 5 holds 100, so amt3 is 140 and
							// either 100 or 140 is accepted.
							DecimalFormat df = new DecimalFormat("###.##");
							amt2= Double.parseDouble(SubCont.toString())*0.4;
							amt2 = Double.parseDouble(SubCont.toString())+Double.parseDouble(df.format(amt2));
							BigDecimal amt1=new BigDecimal(contAmt);
							BigDecimal amt3=new BigDecimal(df.format(amt2));
							BigDecimal checkAmount=new BigDecimal(SubCont.toString());
							if(amt1.compareTo(checkAmount)!=0) 
							{
								if(amt1.compareTo(amt3)!=0) 
								{
									errPaste("Both Contributions should be  14%." , tabrow , tabcol);
									return false;							
								}
							}	

						}					
					}
					else
					{
						// For other users the partner columns are 5 and 6, and the value read is
						// cast to String.
						if(tabcol == 5)
						{
							str = (String) FPU.fpu.panelSubDet.model.getValueAt(tabrow, 6);
						}	
						else if(tabcol == 6)
						{
							str = (String) FPU.fpu.panelSubDet.model.getValueAt(tabrow, 5);
						}	
					}
					// The equality rule applies only to organised users when both OSEqual14Flag
					// and unequalFlag are "N"; compareTo ignores scale, so 100 and 100.00 count as
					// equal.
					if("N".equalsIgnoreCase(FPU.OSEqual14Flag))
					{
						if(str!=null && !str.equals("") &&  FPU.user.equals(FPUConstants.ORGANISED_SECTOR) && (FPU.unequalFlag.equalsIgnoreCase("N")))
						{
							System.out.println("str" +str);
							BigDecimal amt1=new BigDecimal(str);
							BigDecimal amt2=new BigDecimal(contAmt);
							if((amt1.compareTo(amt2)!=0) ){
								errPaste("Both Contributions should be equal." , tabrow , tabcol);
								return false;
							}
						}
					}	
					// for Tier II the employer's contribution must be zero, so the greater-than-zero check is skipped
					if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&&(tabcol == 5)
							&& FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4).equals(FPUConstants.strContributionType[2]))
					{
						BigDecimal amt1=new BigDecimal(contAmt);
						BigDecimal amt2=new BigDecimal("0");
						if(amt1.compareTo(amt2)!=0) 
						{

							errPaste("Employer's Contribution should be 0.00 for Tier II", tabrow, tabcol);
							return false;
						}
					}
					else
					{
						// In every case other than the Tier II employer column an amount equal to
						// zero is rejected; other values were already judged by isCorrectAmt.
						BigDecimal amt1=new BigDecimal(contAmt);
						BigDecimal amt2=new BigDecimal("0");
						if(amt1.compareTo(amt2)==0)
						{
							errPaste("Contribution must be greater than 0" , tabrow , tabcol);
							return false;							
						}
					}
				}

				// With vpfT2Flag "Y" none of the partner comparisons run, and only a zero amount
				// is rejected.
				if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
				{
					BigDecimal amt1=new BigDecimal(contAmt);
					BigDecimal amt2=new BigDecimal("0");
					if(amt1.compareTo(amt2)==0)
					{
						errPaste("Contribution must be greater than 0" , tabrow , tabcol);
						return false;							
					}
				}

				try
				{
					if(contAmt.length() <= 21)
						return true;
					else
					{ 
						errPaste("Invalid contribution", tabrow, tabcol );
						return false;
					}
				}catch(Exception e)
				{
					return true;
				}
	
			}
			else
			{
				// Empty input for a non-organised user: column 5 fails silently when column 4
				// holds strContributionType[1], fails with a Tier II message when it holds
				// strContributionType[2], and column 6 fails with a message.
				if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&&(tabcol == 5))
				{
					if(FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4).equals(FPUConstants.strContributionType[1]))
					{
						return false;
					}
				}
				if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&&(tabcol == 5))
				{
					if(FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4).equals(FPUConstants.strContributionType[2]))
					{
						errPaste("Employer Cont. Amount should be 0.00 for Tier II", tabrow, tabcol);
						return false;
					}
				}
				if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&&(tabcol == 6))
				{
					errPaste("Subscriber Cont. Amount must Not NULL", tabrow, tabcol);
					return false;
				}
				
				if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					errPaste("Cont. Amount must Not be NULL" , tabrow , tabcol);
					return false;
				}
				else
				{
					// Empty input from a non-organised user in any other column fails without a
					// message.
					return false;
				}
			}	
		}	
		else
		{
			// Null input follows the same rules as empty input above.
			if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&&(tabcol == 5))
			{
				if(FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4).equals(FPUConstants.strContributionType[1]))
				{
					return false;
				}
			}
			if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&&(tabcol == 5))
			{
				if(FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4).equals(FPUConstants.strContributionType[2]))
				{
					errPaste("Employer Cont. Amount should be 0.00 for Tier II", tabrow, tabcol);
					return false;
				}
			}
			if(FPU.user.equals(FPUConstants.UNORGANISED_SECTOR)&&(tabcol == 6))
			{
				errPaste("Subscriber Cont. Amount must Not NULL", tabrow, tabcol);
				return false;
			}
			if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
			{
				errPaste("Cont. Amount must Not be NULL" , tabrow , tabcol);
				return false;
			}
			else
			{
				return false;
			}
		}	
	}

	/**
	 * This method is called on each paste operation when the Month of deposit is pasted into the cell of the JTable
	 */
	public static boolean validatecell_payMonth(Object tabval  , int tabrow , int tabcol)
	{
		// The placeholder "--Select--" counts as no choice and fails like null.
		if(tabval == null || tabval.toString().trim().equals("--Select--"))
		{
			errPaste("Invalid Month of Payment" , tabrow , tabcol);
			return false;
		}	
		else
		{
			// A pasted value passes when it matches an entry of strPayMonth, ignoring case and
			// surrounding spaces; unlike validatecell_PRAN, success does not call setNoErrorAt.
			for(int indx = 0 ; indx < FPUConstants.strPayMonth.length ; indx++)
			{
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayMonth[indx]))
				{
					tabval = FPUConstants.strPayMonth[indx];
					return true;
				}	
			}
			errPaste("Invalid Month of Payment" , tabrow , tabcol);
			return false;
		}	
	}
	
	/**
	 * This method is called on each paste operation when the Year of deposit is pasted into the cell of the JTable
	 */
	public static boolean validatecell_payYear(Object tabval  , int tabrow , int tabcol)
	{
		if(tabval == null || tabval.toString().trim().equals("--Select--"))
		{
			errPaste("Invalid Year of Payment" , tabrow , tabcol);
			return false;
		}	
		else
		{
			// Accepted years are exactly the entries of strPayYear, compared the same way as
			// months.
			for(int indx = 0 ; indx < FPUConstants.strPayYear.length ; indx++)
			{
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strPayYear[indx]))
				{
					tabval = FPUConstants.strPayYear[indx];
					return true;
				}	
			}
			errPaste("Invalid Year of Payment" , tabrow , tabcol);
			return false;
		}	
	}
	
	/**
	 * This method is called on each paste operation when the Contribution Type is pasted into the cell of the JTable
	 */
	public static boolean validatecell_contType(Object tabval  , int tabrow , int tabcol)
	{		
		// With any vpfT2Flag other than "N" or "Y", every value falls through to the error at the
		// end.
		if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
		{
			if(tabval == null || tabval.toString().trim().equals("--Select--"))
			{
				errPaste("Invalid Cont. Type" , tabrow , tabcol);
				return false;
			}	
			else
			{
				// On a match the canonical spelling from strContType is stored in
				// FPUConstants.tabContType, the shared state that validatecell_Arrearremarks
				// reads.
				for(int indx = 0 ; indx < FPUConstants.strContType.length ; indx++)
				{
					if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContType[indx]))
					{
						tabval = FPUConstants.strContType[indx].toString();
						FPUConstants.tabContType = (String)tabval;
						return true ;
					}	
				}
			}	
		}
		else if(FPU.vpfT2Flag.equalsIgnoreCase("Y"))
		{
			if(tabval == null || tabval.toString().trim().equals("--Select--"))
			{
				errPaste("Invalid Cont. Type" , tabrow , tabcol);
				return false;
			}	
			else
			{
				// Only entries 1 and 2 of vpfT2ContrType are accepted, and the pasted text is
				// stored in tabContType as given, without trimming or case change.
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.vpfT2ContrType[1]) || 
						tabval.toString().trim().equalsIgnoreCase(FPUConstants.vpfT2ContrType[2]))
				{
					FPUConstants.tabContType = (String)tabval;
					System.out.println("tabContType :" + FPUConstants.tabContType);
					return true;
				}	
			}
		}
		// Also reached when an "N"-mode value matches no strContType entry.
		errPaste("Invalid Cont. Type" , tabrow , tabcol);
		return false;
	}
	
	/**
	 * This method is called on each paste operation when the PFM Id is pasted into the cell of the JTable
	 */
	public static boolean validatecell_PFM(Object tabval  , int tabrow , int tabcol)
	{
		String PFMId = "";
		if(tabval == null)
		{
			errPaste("PFM must Not be NULL" , tabrow , tabcol);
			return false;
		}
		else
		PFMId = tabval.toString().trim();	
		
		// Exactly six characters whose first three are "PFM" in any case pass; e.g. "pfm001" is
		// accepted and "PF0001" is not.
		if(PFMId.length() != 6 || PFMId.length() == 0)
		{
			errPaste("Invalid pfm" , tabrow , tabcol);
			return false;
		}	
		else
		{
			if("PFM".equalsIgnoreCase(PFMId.substring(0, 3)))
			{
				FPU.fpu.setNoErrorAt(tabrow, tabcol);	
				return true;
			}	
			else
			{
				errPaste("Invalid pfm" , tabrow , tabcol);
				return false;
			}	
		}	
	}
	
	/**
	 * This method is called on each paste operation when the Arrears Remark Type is pasted into the cell of the JTable
	 */
	public static boolean validatecell_Arrearremarks(Object tabval  , int tabrow , int tabcol)
	{
		// The decision rests on tabContType left by the last successful validatecell_contType
		// call, so a "REGULAR" type there lets any remark through, null included.
		if("REGULAR".equalsIgnoreCase(FPUConstants.tabContType))
			return true;
		
		else
		{
			if(tabval == null || tabval.toString().trim().equals("--Select--"))
			{
				errPaste("Invalid Arrear Remark " , tabrow , tabcol);
				return false;
			}	
			else
			{
				for(int indx = 0 ; indx < FPUConstants.strArrearsRemark.length ; indx++)
				{ 
					if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strArrearsRemark[indx]))
					{
						tabval = FPUConstants.strArrearsRemark[indx].toString();
						return true;
					}	
				}
				errPaste("Invalid Arrear Remark " , tabrow , tabcol);
				return false;
			}	
		}	
	}

	
	/**
	 * This method is called on each paste operation when the Remarks is pasted into the cell of the JTable for Org. sector
	 */
	public static boolean validatecell_remarks(Object tabval  , int tabrow , int tabcol)
	{
		String str = "";
		// Column tabcol-1 is read as the arrear remark and tabcol-2 as the contribution type of
		// the same row.
		str = (String) FPU.fpu.panelSubDet.model.getValueAt(tabrow, tabcol-1);
		// Remarks are required only when the type equals strContType[2] and the arrear remark
		// equals strArrearsRemark[8]; then a blank paste fails without a message, and every other
		// combination is accepted.
		if(str!= null && FPUConstants.strContType[2].equals(FPU.fpu.panelSubDet.model.getValueAt(tabrow, tabcol-2)) && str.equals(FPUConstants.strArrearsRemark[8]) )
		{
			
			if(tabval == null ||tabval.toString().trim().equals(""))
			{
			return false;
			}
		}
	return true;
	}
	
	
	/**
	 * This method is called on each paste operation when the Month & Year of deposit is pasted into the cell of the JTable
	 */
	private static boolean validatecell_MthYrTD(Object tabval  , int tabrow , int tabcol){
		
		String MthYrArray[] = new String[2];
		int i=0 , parseCount = 0;
		String MthYrStr = "";
		
		if(tabval == null || tabval.toString().trim().equals("--Select--"))
		{
			errPaste("Invalid Month & Year of Payment" , tabrow , tabcol);
			return false;
		}	
		else
		{
			if(tabval != null)
			{
				MthYrStr = tabval.toString().trim();
				if(!MthYrStr.equals("--Select--"))
				{
					// The value is split on spaces and must give exactly two tokens, such as a
					// month and a year.
					StringTokenizer parser = new StringTokenizer(MthYrStr , " ");
					parseCount = parser.countTokens();
					while(parser.hasMoreTokens()){
						MthYrArray[i] = parser.nextToken().toString().trim();
						i++;
					}	
					if(parseCount != 2)
					{
						errPaste("Invalid Month & Year of Payment" , tabrow , tabcol);
						return false;
					}	
					return true;
				}	
			}	
			FPU.fpu.setNoErrorAt(tabrow , tabcol);	
			return true;
		}	
	}
	
	/**
	 * This method is called on each paste operation when the AckNo. is pasted into the cell of the JTable
	 */
	private static boolean validatecell_AckNo(Object tabval  , int tabrow , int tabcol){
		
		// A receipt number needs exactly 17 characters that parse as a long; the length is taken
		// before trimming, so surrounding spaces count towards it.
		if(tabval != null && tabval.toString().length() == 17)
		{
			try
			{
				// Seventeen digits fit within the range of a long, so only non-numeric text fails
				// here.
				Long.valueOf(tabval.toString());
			}catch(NumberFormatException pe)
			{
				errPaste("Invalid Receipt No." , tabrow , tabcol);
				return false;
			}
		}	
		else
		{
			errPaste("Invalid Receipt No." , tabrow , tabcol);
			return false;
		}	
		return true;	
	}
	
	/**
	 * This method is called on each paste operation when the Tier Type is pasted into the cell of the JTable
	 */
	public static boolean validatecell_tierType(Object tabval  , int tabrow , int tabcol){
		// A null value or text equal to strContributionType[0] fails; otherwise the value must
		// match an entry ignoring case and surrounding spaces.
		if(tabval == null || tabval.toString().trim().equals(FPUConstants.strContributionType[0]))
		{
			errPaste("Invalid Contribution Type" , tabrow , tabcol);
			return false;
		}	
		else
		{
			for(int indx = 0 ; indx < FPUConstants.strContributionType.length ; indx++)
			{
				if(tabval.toString().trim().equalsIgnoreCase(FPUConstants.strContributionType[indx]))
				{
					tabval = FPUConstants.strContributionType[indx];
					return true;
				}	
			}
			errPaste("Invalid Contribution Type" , tabrow , tabcol);
			return false;
		}	
	}

	/**
	 * This method is called on each paste operation when the Basic or DA Amount is pasted into the cell of the JTable;
	 * for the organised sector it also fills in the contribution columns as 10% of Basic + DA.
	 */
	public static boolean validatecell_Basic_DA_Amt(Object tabval  , int tabrow , int tabcol)
	{
		boolean basicDAAmtFlg = true;
		String basicDAAmt = "";
		
		if(tabval != null)
			basicDAAmt = tabval.toString().trim();
		
		if(tabval != null)
		{
			if(!tabval.toString().trim().equals(""))
			{
				 // The format is decided by isCorrectAmt, as for contribution amounts.
				 basicDAAmtFlg = FPU.fpu.panelSubDet.isCorrectAmt(basicDAAmt);
				 System.out.println("basicDAAmt::"+basicDAAmtFlg);
				if(!basicDAAmtFlg)
				{
					errPaste("Invalid Basic/DA. Amount" , tabrow , tabcol);
					return false;
				}
			
				if(basicDAAmt.length()>21)
				{
					
					FPU.getMessage("Basic or Dearness Allowance Amount should not exceed 20 digits(including 2 digits after decimal point)");
					return false;
				}

		if(FPU.vpfT2Flag.equalsIgnoreCase("N"))
		{
					// Contributions are filled in only for organised users with OSEqual14Flag "N",
					// OSUPSFlag "Y" and vpfT2Flag "N"; in every other setting the amount is only
					// validated.
					if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR)&&"N".equalsIgnoreCase(FPU.OSEqual14Flag) && FPU.OSUPSFlag.equalsIgnoreCase("Y"))
					{
						// An English number format with exactly two decimals gives a point as
						// decimal separator; the grouping commas it adds are stripped before the
						// text is stored.
						Locale locale = Locale.ENGLISH;
						NumberFormat nf = NumberFormat.getNumberInstance(locale);
						nf.setMinimumFractionDigits(2);
						nf.setMaximumFractionDigits(2);
						Object BasicVal = null;
						Object DAVal = null;
						// Basic (column 4) and DA (column 5) are both read from the model, but the
						// pasted column's value is taken from tabval, so only the other column's
						// stored value is used.
						BasicVal = FPU.fpu.panelSubDet.model.getValueAt(tabrow, 4);
						DAVal = FPU.fpu.panelSubDet.model.getValueAt(tabrow, 5);
						FPU.fpu.panelSubDet.amount= null;
						if(tabcol == 4)
						{
							{
								BigDecimal amt1=new BigDecimal(tabval.toString().trim());
								BigDecimal amt3=new BigDecimal("0.00");
								BigDecimal amtPercentage = new BigDecimal("0.1");

								// Example: Basic 25000 pasted with DA 5000 gives (25000 + 5000) ×
								// 0.1 = 3000.00, written to columns 7 and 8; an empty or null DA
								// counts as 0.00.
								if(DAVal!=null && !DAVal.equals("") ){
									BigDecimal amt2=new BigDecimal(DAVal.toString());
									System.out.println("amt1:" +amt1);
									System.out.println("amt2:" +amt2);
									amt3  = amt1.add(amt2);
									amt3 = amt3.multiply(amtPercentage); 
									System.out.println("amt3:" +amt3);
									
									// HALF_UP rounds to two decimals, e.g. 1234.567 and 1234.565
									// both become 1234.57.
									amt3=amt3.setScale(2,RoundingMode.HALF_UP);
									
									// tabcol+3 and tabcol+4 are columns 7 and 8, the same targets
									// the column 5 branch reaches with +2 and +3.
									FPU.fpu.panelSubDet.model.setValueAt(nf.format(amt3).toString().replace(",", ""),tabrow,tabcol+3);
									FPU.fpu.panelSubDet.model.setValueAt(nf.format(amt3).toString().replace(",", ""),tabrow,tabcol+4);
									
								}
								else 
								{
									BigDecimal amt2=new BigDecimal("0.00");
									System.out.println("amt1:" +amt1);
									System.out.println("amt2:" +amt2);
									amt3  = amt1.add(amt2);
									amt3 = amt3.multiply(amtPercentage); 
									System.out.println("amt3:" +amt3);
									amt3=amt3.setScale(2,RoundingMode.HALF_UP);
									
									FPU.fpu.panelSubDet.model.setValueAt(nf.format(amt3).toString().replace(",", ""),tabrow,tabcol+3);
									FPU.fpu.panelSubDet.model.setValueAt(nf.format(amt3).toString().replace(",", ""),tabrow,tabcol+4);
								}
							}

						}	
						if(tabcol == 5)
						{
								{
								BigDecimal amt1=new BigDecimal(tabval.toString().trim());
								BigDecimal amt3=new BigDecimal("0.00");
								BigDecimal amtPercentage = new BigDecimal("0.1");
								
								// Same formula with the roles swapped: the pasted value is DA and
								// Basic comes from column 4.
								if(BasicVal!=null && !BasicVal.equals("") ){
									BigDecimal amt2=new BigDecimal(BasicVal.toString());
									System.out.println("amt1:" +amt1);
									System.out.println("amt2:" +amt2);
									amt3  = amt1.add(amt2);
									amt3 = amt3.multiply(amtPercentage); 
									System.out.println("amt3:" +amt3);
									
									amt3=amt3.setScale(2,RoundingMode.HALF_UP);
									
									FPU.fpu.panelSubDet.model.setValueAt(nf.format(amt3).toString().replace(",", ""),tabrow,tabcol+2);
									FPU.fpu.panelSubDet.model.setValueAt(nf.format(amt3).toString().replace(",", ""),tabrow,tabcol+3);
								}
								else
								{
									BigDecimal amt2=new BigDecimal("0.00");
									System.out.println("amt1:" +amt1);
									System.out.println("amt2:" +amt2);
									amt3  = amt1.add(amt2);
									amt3 = amt3.multiply(amtPercentage); 
									System.out.println("amt3:" +amt3);
									
									amt3=amt3.setScale(2,RoundingMode.HALF_UP);
									
									FPU.fpu.panelSubDet.model.setValueAt(nf.format(amt3).toString().replace(",", ""),tabrow,tabcol+2);
									FPU.fpu.panelSubDet.model.setValueAt(nf.format(amt3).toString().replace(",", ""),tabrow,tabcol+3);
								}
							}
						}	
					}
		}					
			
				try
				{
					if(basicDAAmt.length() <= 21)
						return true;
					else
					{ 
						errPaste("Invalid contribution", tabrow, tabcol );
						return false;
					}
				}catch(Exception e)
				{
					return true;
				}
	
			}
			else
			{
				// Blank or null input fails with a message only for organised users; other users
				// fail silently.
				if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
				{
					errPaste("Basic/DA Amount must Not be NULL" , tabrow , tabcol);
					return false;
				}
				else
				{
					return false;
				}
			}
		}	
		else
		{
			if(FPU.user.equals(FPUConstants.ORGANISED_SECTOR))
			{
				errPaste("Basic/DA Amount must Not be NULL" , tabrow , tabcol);
				return false;
			}
			else
			{
				return false;
			}
		}	

	}
	/**
	 * Called for generating error message in JTable while pasting invalid data into the cell of the JTable.
	 */
	public static void errPaste(String msg , int tabrow , int tabcol){
		// The row is shown one-based and the column as given; e.g. row 0, column 2 yields a
		// message ending in "at row : 1 and col : 2".
		msg += " at row : " + (tabrow+1) + " and col : " + (tabcol); 
		FPU.getMessage(msg);
	}
}
