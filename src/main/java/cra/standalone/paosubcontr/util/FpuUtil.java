/*
 * Static helpers for a caret-delimited contribution upload file, covering record splitting, hash
 * stamping and checking, and field validation. Saving stamps a file by summing the hash of every
 * line and appending that sum as text, and the open checks later recompute the sum and subtract
 * the stamp line's own hash before comparing. The import check uses a different sum, weighted by
 * line number, and reads the expected value from inside the first line. Field validation walks
 * each line and builds a list of error messages, choosing its column layout and rules from static
 * flags held on FPU. Date, integer, month-name and registration-number checks and clipboard access
 * complete the set.
 */
package cra.standalone.paosubcontr.util;

import com.cra.common.util.encrypt.Hash;
import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;



/**
 * Holds only static members and keeps no per-call state, so methods may be called in any order.
 */
public class FpuUtil {
	
	
	static Hashtable htStateCodeName = new  Hashtable(); //<State Code,State Name>
	static Hashtable htStateNameCode = new Hashtable(); //<State Name,State Code>
		
	/**
	 * Private so the class cannot be instantiated.
	 */
	private FpuUtil(){
	}
	
	/** 
	 * Method for getting the Month number
	 * 
	 * @param monthName Month Name (E.g: January,February..)
	 * @return String that contains the Month number correspond to the input name 
	 *  
	 */
	public static String getMonthCode(String monthName) {
		
		// Upper-casing makes the match case-insensitive, so "march" gives "03"; a null name throws
		// NullPointerException here.
		monthName = monthName.toUpperCase();
		if (monthName.equals("JANUARY")) {
			return "01";
		}
		else if (monthName.equals("FEBRUARY")) {
			return "02";
		}
		else if (monthName.equals("MARCH")) {
			return "03";
		}
		else if (monthName.equals("APRIL")) {
			return "04";
		}
		else if (monthName.equals("MAY")) {
			return "05";
		}
		else if (monthName.equals("JUNE")) {
			return "06";
		}
		else if (monthName.equals("JULY")) {
			return "07";
		}
		else if (monthName.equals("AUGUST")) {
			return "08";
		}
		else if (monthName.equals("SEPTEMBER")) { 
			return "09";
		}
		else if (monthName.equals("OCTOBER")) {
			return "10";
		}
		else if (monthName.equals("NOVEMBER")) {
			return "11";
		}
		else if (monthName.equals("DECEMBER")) {
			return "12";
		}
		// Any other text, including abbreviations such as "Jan" or names with surrounding spaces,
		// yields the empty string rather than an error.
		return "";
	}


	public static boolean isInt(String field) {

		// Blank or whitespace-only input is rejected; a null field throws NullPointerException.
		if (field.trim() == "" || field.trim().length() == 0) {

			return false;
		} else {
			// Scans the untrimmed text, so a sign, a decimal point or a leading or trailing space
			// rejects it; "-5" and " 12" give false while "007" gives true.
			for (int i = 0; i < field.length(); i++) {
				
				if (((field.charAt(i) > 47) && (field.charAt(i) < 58)) == false) {
					return false; }
			}
				
				// A digits-only string can still be too long for a long, such as twenty nines, and
				// the failed parse then returns false.
				try {
					Long.parseLong(field.trim());	
				} catch (Exception e) {
					
					return false;
				}
			
				if (Long.parseLong(field.trim()) < 0) {
					return false;
				}
				
			
		
			return true;
			}
		
		}
		
	
   /**
    * Counts carets by hopping from one to the next up to the last, but the first search starts at
    * index 1, so a caret at index 0 is not counted; "^a^b^c" gives 2, "a^b" gives 1 and a string
    * without carets gives 0.
    */
   public static int checkCaretCount( String str)
	 {
		int lastCaretPos = 0;
		int caretPos = 0;
		int caretCount = 0; 

		lastCaretPos = str.lastIndexOf("^");
			
			while (caretPos < lastCaretPos) {
				caretPos = str.indexOf("^",caretPos + 1);
				caretCount++;
			}
			
		return caretCount;
	 }
	 
	 
	 /**
	  * Splits on carets treating index 0 as a leading delimiter, so "^DH^x^y" gives ["DH","x","y"]
	  * and the remaining slots stay null. The first character is dropped even when it is not a
	  * caret, and a string with no caret lands whole in slot 0.
	  */
	 public static String[] tokeniseDH( String strDH)
	 {
		// Fixed capacity: more than 11 fields throws ArrayIndexOutOfBoundsException, and two
		// adjacent carets produce an empty-string field.
		String[] DH = new String[11];

		int i = 0;
		int caretPos = 0;
		int nxtCaretPos = 0;
		int lastCaretPos = 0;

			lastCaretPos = strDH.lastIndexOf("^");

			while (caretPos < lastCaretPos) {
				nxtCaretPos = strDH.indexOf("^",caretPos + 1);
				DH[i] = strDH.substring(caretPos + 1,nxtCaretPos);
				caretPos = nxtCaretPos;
				i++;
			}

			// The text after the last caret becomes the final field, so a trailing caret leaves an
			// empty string there.
			DH[i] = strDH.substring(lastCaretPos + 1,strDH.length());
			
		 return DH;
	 }
	 /**
	  * Same caret splitting as tokeniseDH, with room for at most 20 fields before an index error.
	  */
	 public static String[] tokeniseBH( String strBH)
	 {  
		String[] BH = new String[20];

		int i = 0;
		int caretPos = 0;
		int nxtCaretPos = 0;
		int lastCaretPos = 0;

			lastCaretPos = strBH.lastIndexOf("^");

			while (caretPos < lastCaretPos) {
				nxtCaretPos = strBH.indexOf("^",caretPos + 1);
				BH[i] = strBH.substring(caretPos + 1,nxtCaretPos);
				caretPos = nxtCaretPos;
				i++;
			}

			BH[i] = strBH.substring(lastCaretPos + 1,strBH.length());
			 
		 return BH;
	 }
	 /**
	  * Same caret splitting as tokeniseDH, with room for at most 17 fields.
	  */
	 public static String[] tokeniseFH( String strFH)
	 {
		String[] FHReg = new String[17];

		int i = 0;
		int caretPos = 0;
		int nxtCaretPos = 0;
		int lastCaretPos = 0;

			lastCaretPos = strFH.lastIndexOf("^");
			
			while (caretPos < lastCaretPos) {
				nxtCaretPos = strFH.indexOf("^",caretPos + 1);
				FHReg[i] = strFH.substring(caretPos + 1,nxtCaretPos);
				caretPos = nxtCaretPos;
				i++;
			}

			FHReg[i] = strFH.substring(lastCaretPos + 1,strFH.length());
			 
		 return FHReg;
	 }
	 
   /**
    * Same caret splitting as tokeniseDH, with room for at most 18 fields.
    */
   public static String[] tokeniseSD( String strSD)
	 {
		 String[] SD = new String[18];

		 int i = 0;
		 int caretPos = 0;
		 int nxtCaretPos = 0;
		 int lastCaretPos = 0;

			 lastCaretPos = strSD.lastIndexOf("^");

			 while (caretPos < lastCaretPos) {
				 nxtCaretPos = strSD.indexOf("^",caretPos + 1);
				 SD[i] = strSD.substring(caretPos + 1,nxtCaretPos);
				 caretPos = nxtCaretPos;
				 i++;
			 }
		 	 
			 SD[i] = strSD.substring(lastCaretPos + 1,strSD.length());
		 return SD;
	 }
	 /*
	  * Following method is for calculating hash of line
	  * @param String
	  * @return Long
	  */
	
	 public static long getHashofLine(String str) {
	 
		 // Any exception is printed and 0 returned, so a failure reads the same as a line whose
		 // hash is 0.
		 long lineHash = 0;
		 try {
			 Hash hash = new Hash();
			 lineHash = hash.hashCode(str, false);
		 } catch (Exception e) {
			 e.printStackTrace();
			 lineHash = 0;
		 }
		  return lineHash;
	 }
	 
/* 
 * Following method is for calculating hash of file
 * @param String
 * @return Hash
 */	 
 public static long getFileHash(String fileName){
	 // The file hash is a plain long sum of line hashes, which wraps silently on overflow and does
	 // not change when lines are reordered.
	 long fileHash = 0;
	 long LineNum = 0;
	 String str = "";
	 long hashPerLine = 0;
		 try {
               // readLine strips the line terminators, so LF and CRLF files give the same sum.
               BufferedReader in = new BufferedReader(new FileReader(fileName));
               Hash hash = new Hash();
               while ( (str = in.readLine()) != null) {
            	   LineNum +=1;
            	   hashPerLine = hash.hashCode(str, false);
            	   fileHash += hashPerLine;
               }       
			   in.close();
		 } catch (Exception e) {
	         e.printStackTrace();
		 	// -1 marks any failure to read, such as a missing file.
		 	fileHash = -1;   
		 }
	 return fileHash;
 }
 
 /*
  * Following method is used for checking if hash calculated and the hash read from file matches.
  * @param filename
  * @return boolean
  */
 public static boolean chkFileHash(File fileName){
	 // Expects the stamp written by hashSavedFile in the last 20 bytes; the subtraction below only
	 // cancels that line when the stamp sits on a line of its own, which needs the saved content
	 // to end with a line terminator.
	 long fileHash = 0;
	 String LngFileHash = "";
	 boolean chkFile = false;
	 long fileLength = 0;
	 String hashFromFile = "";
	 String NameOfFile = fileName.getAbsolutePath();
	 fileHash = getFileHash(NameOfFile);
	 LngFileHash = (String.valueOf(fileHash)).trim();
	 try {
		 // Mode "rw" creates an empty file when the path does not exist; the negative seek that
		 // follows then throws and the check returns false.
		 RandomAccessFile raf = new RandomAccessFile(fileName, "rw");
		 fileLength = raf.length();
		 raf.seek(fileLength - 20); // hash is read from the last 20 bytes of the file
		 // Reads from the seek point to the end of the file, which is just the stamp text because
		 // no terminator is written after it.
		 hashFromFile = raf.readLine();
		 raf.close();
		 // the sum of the line hashes, less that of the hash line itself
		 LngFileHash = new Hash().get20digitHashCode(fileHash - getHashofLine(hashFromFile));
		 // Trimming tolerates stray whitespace around the stored stamp.
		 if (hashFromFile.trim().equals(LngFileHash)) {
			 chkFile = true;
		 } else {
			 chkFile = false;
		 }
	 } catch (Exception e) {
		 chkFile = false;
	 }
	return chkFile;
 }
 
 public static void hashSavedFile(String filepath) {

	 RandomAccessFile raf = null;
	 try {
	 	// A missing extension is added before opening, so "out" is stamped as "out.fpu" and the
	 	// file is created if absent.
	 	if (!filepath.endsWith(".fpu")) {
	 		filepath = filepath + ".fpu";
	 		raf = new RandomAccessFile(filepath, "rw");
	 	} else {
	 			raf = new RandomAccessFile(filepath, "rw");
	 		}
			long fileLength = 0;
			long hashForLine = 0;
			long LineNum = 0;
			long S_fileHash = 0; 
			Hash hash = new Hash();
			String str = null;
			// Reading every line first both builds the sum and leaves the file pointer at the end;
			// a second call on the same file appends another stamp computed over the first one.
			while ((str = raf.readLine()) != null) {
				LineNum++;	
				hashForLine = getHashofLine(str); 		
				S_fileHash = S_fileHash + hashForLine;	
			}
			fileLength = raf.length();
			raf.seek(fileLength);
			// writeBytes keeps only the low byte of each char and adds no line terminator.
			raf.writeBytes(hash.get20digitHashCode(S_fileHash));// 20= length of hash
			raf.close();
		} catch (Exception e) {
			e.printStackTrace();
		}	


 	}


/**
 * Unlike the other checks, each line hash is multiplied by its 1-based line number, so swapping
 * two lines changes the result. Any parse problem, such as a line with fewer than two carets or a
 * header without "^^^^", ends in the catch and returns false.
 */
public static boolean ReadHashFromImportedFile(String filepath) {
	try {
		RandomAccessFile raf = new RandomAccessFile(filepath, "rw"); 
		long hashForLine = 0;
		long LineNum = 0;
		long S_fileHash = 0; 
		String CalculatedHash = "";
		Hash hash = new Hash();
		String getFileHeader = "";
		String HashofImportedFile = "";
		int posOfCarat = 0;
		String typOfHeader = "";
		int caretPos = 0;
		int nxtCaretPos = 0;
		int caretCount = 0;
		
		String str = null;
		while ((str = raf.readLine()) != null) {
			LineNum++;	
			caretPos = 0;
			nxtCaretPos = 0;
			// The record type is the text between the first caret at index 1 or later and the next
			// one, so "1^FH^x" gives "FH".
			caretPos = str.indexOf("^", caretPos + 1);
			nxtCaretPos = str.indexOf("^", caretPos + 1);
			typOfHeader = str.substring(caretPos + 1, nxtCaretPos);
			if (typOfHeader.equals("FH")) {
				caretPos = 0;
				nxtCaretPos = 0;
				caretCount = 0;
				// For the header record, finds the ninth caret counted from index 1 and cuts the
				// line just after it, so everything past that caret is left out of the header's
				// hash.
				while (caretCount != 9) {
					caretCount++;
					caretPos = str.indexOf("^", caretPos + 1);
				}
				
				nxtCaretPos = str.indexOf("^", caretPos + 1);
				str = str.substring(0, caretPos + 1);
				
				
			} else {
				
				// Every other record is hashed without the text after its last caret; "1^SD^a^b"
				// is hashed as "1^SD^a^".
				str = str.substring(0,str.lastIndexOf("^") + 1);
			}
			hashForLine = getHashofLine(str); 				
			S_fileHash = S_fileHash + (hashForLine * LineNum);
		}
		CalculatedHash = hash.get20digitHashCode(S_fileHash);
		raf.close();
		// Reopened read-only because the expected hash is taken from the first line, which the
		// loop has already passed.
		raf = new RandomAccessFile(filepath, "r"); 
		getFileHeader = raf.readLine();
		raf.close();
		// The stored hash is the 20 characters immediately before the last "^^^^" in the header
		// line.
		posOfCarat = getFileHeader.lastIndexOf("^^^^");
		HashofImportedFile = getFileHeader.substring(posOfCarat - 20 , posOfCarat); // 20= length of hash 	
		if(HashofImportedFile.trim().equals(CalculatedHash.trim())) {
			return true;
		} 
		else {
			return false;
		}
		
	} catch (Exception e) {
			return false;
	}
	
}
 

 

/**
 * Performs the same stamp check as chkFileHash but reads lines through RandomAccessFile and prints
 * each intermediate sum; a file shorter than 20 bytes makes the seek throw and returns false.
 */
public static boolean validateHashFromOpenFile(String filepath) {
		
	 	try {
			RandomAccessFile raf = new RandomAccessFile(filepath, "rw"); 
			long fileLength = 0;
			long hashForLine = 0;
			long LineNum = 0;
			long S_fileHash = 0; 
			String hashOfFile = "";
			String CalculatedHash = "";
			Hash hash = new Hash();
			String str = null;
			while ((str = raf.readLine()) != null) {
				LineNum++;	
				System.out.println("LineNum" + LineNum);
				hashForLine = getHashofLine(str); 
				System.out.println("str" + str);
				System.out.println("inside while hashForLine" + hashForLine);
				S_fileHash = S_fileHash + hashForLine;
				System.out.println("inside while S_fileHash " + S_fileHash);
			}
			fileLength = raf.length();
			System.out.println("fileLength" + fileLength);
			raf.seek(fileLength - 20); // 20= length of hash	
			hashOfFile = raf.readLine();
			System.out.println("hashOfFile" + hashOfFile);
			hashForLine = getHashofLine(hashOfFile); 
			System.out.println("hashForLine" + hashForLine);
			// Removes the stamp line's own contribution so the sum covers only the content that
			// was stamped.
			S_fileHash = S_fileHash - hashForLine;
			System.out.println("S_fileHash" + S_fileHash);
			CalculatedHash = hash.get20digitHashCode(S_fileHash);
			System.out.println("CalculatedHash " + CalculatedHash);
			raf.close();
			if(hashOfFile.trim().equals(CalculatedHash.trim())) {
				
				return true;
				
			} 
			else {
				
				return false;
			}
			
		} catch (Exception e) {
				
				return false;
		}
		
	}

/*
 * Method to verify the contribution type of each SD line in the selected fpu file.
 */
public static ArrayList<String> validateFieldsInFPUFile(String filepath) {  
	// count is the 1-based number of the line being checked, used in every message and in the
	// catch below.
	String str = null;
	ArrayList<String> errList = new ArrayList<String>();
	int count = 0;
	try {
		RandomAccessFile raf = new RandomAccessFile(filepath, "rw");
		
		while ((str = raf.readLine()) != null) {
			count++;
			System.out.println("Line ::"+str);
			// String.split drops trailing empty fields, so an SD line whose tenth field is empty
			// or missing throws at values[9].
			String[] values = str.split("\\^");
			// values[0] is the text before the first caret, and values[1] is the record type; only
			// SD lines are checked.
			if (values.length > 2 && values[1].equalsIgnoreCase("SD")) {				
				System.out.println("values[9] :"+values[9]);
				// When FPU.OSTTSFlag is "Y" the type must be TTS, otherwise Voluntary Contribution
				// or Tier-2, all compared case-insensitively.
				if (FPU.OSTTSFlag.equalsIgnoreCase("Y")) {
					if (!values[9].equalsIgnoreCase("TTS")) {
						errList.add("Contribution type should be TTS at Line No. "+count);
					}
				}else {
					if (!values[9].equalsIgnoreCase("Voluntary Contribution") && !values[9].equalsIgnoreCase("Tier-2")) 
						errList.add("Contribution type should be either 'Voluntary Contribution' or 'Tier-2' at Line No. "+count);
				}
			}
		} 
		raf.close();
		   
	} catch (FileNotFoundException e) {
		// A missing or unreadable file returns an empty list, the same result as a file with no
		// errors.
		e.printStackTrace();
	} catch (IOException e) {
		
		e.printStackTrace();
	} catch (Exception e) {
		
		e.printStackTrace();
		// Any other failure stops the scan, so lines after the failing one are not checked.
		errList.add("Line No. "+count+" is invalid. Not enough data in the line");
	}
		
	return errList;

}
	


/*
 * Method to verify contribution amounts, PRAN numbers and TAN numbers in the file.
 */
  	public static ArrayList<String> validateFieldsInFPFile(String filepath) {
 		String str = null;
 		ArrayList<String> errList = new ArrayList<String>();
 		// count numbers lines from 1 and, in the catch, names the line that failed.
 		int count = 0;
 		try {
 			RandomAccessFile raf = new RandomAccessFile(filepath, "rw");
 			while ((str = raf.readLine()) != null) {
 				count++;
 				System.out.println("-----------count------------- ::"+count);
 				System.out.println("Line length ::"+str.length());
 				
 				// Trailing empty fields are dropped by split, so a line passing the eight-field
 				// check can still throw at a higher index such as values[9] or values[11]; the
 				// catch then reports that line and stops.
 				String[] values = str.split("\\^");
 				// Checked before the field count because splitting an empty line still gives one
 				// element.
 				if(str.length()==0){
 					System.out.println("Blank LINE");
 					errList.add("Line No." + count+" is blank. Blank lines are not allowed.");
 				} else if (values.length < 8) {
 					System.out.println("the value of length is "+values.length);
 					 errList.add("Line No. "+count+" is invalid. Not enough data in the line");
 				} else {
 					
 					System.out.println("not Blank");
	 				System.out.println("the value of values array is "+values);  
	 				System.out.println("the length of the value variable"+values.length);
	 				// Unlike validateFieldsInFPUFile, the record type here is compared
	 				// case-sensitively.
	 				if(!values[1].equals("SD"))
	 				{
	 					errList.add("Record Type field should SD at Line No."+ count);
	 					
	 				}
	 				//validate PRAN for all sectors.
	 				if (!(values[3].length()==12)) {
	 					 // The PRAN in values[3] must be 12 characters long and then pass
	 					 // NCRMod11Algorithm.isValidNumber; each line gets at most one of the two
	 					 // PRAN errors.
	 					 errList.add("Invalid PRAN : Length should be 12 characters at Line No."+count);
	 				}else if (!NCRMod11Algorithm.isValidNumber(values[3])) {
	 					 errList.add("Invalid PRAN at Line No. "+count);
	 				}
	 				
	 				// The pattern also matches an empty name, so a blank name passes.
	 				if(!values[4].matches("[a-zA-Z ]*"))
	 					 errList.add("Subcriber name should not contain special characters and digits. at Line No. "+count);
	 				
					// FPU.user selects the column layout: organised sector uses a 10-character DDO
					// number in values[2], while corporate and unorganised sectors use a 7-digit
					// number with a check digit.
					if (FPU.user.equalsIgnoreCase(FPUConstants.ORGANISED_SECTOR)) {
						if (!(values[2].length()==10)){
	 					 errList.add("DDO Reg. No. should be of 10 digit at Line No."+count);
						} else if(FPU.fpu.panelSubDet.checkTan(values[2])) {
								errList.add("Invalid DDO Reg. No. at Line No."+count);
						}

							// The layout depends on FPU.vpfT2Flag: "N" expects both contribution
							// amounts, while "Y" expects only the second one.
							if(FPU.vpfT2Flag.equalsIgnoreCase("N")) {	
	 							if (FPU.OSUPSFlag.equalsIgnoreCase("Y")) {
	 								// With UPS, basic pay, dearness allowance and salary date take
	 								// values[5] to values[7], so the contribution columns move
	 								// right by three: amounts at 8 and 9, month 10, year 11, type
	 								// 12.
	 								int colPos =3;
	 								// if UPS validate basic and d.a. amount
	 								if(values[5]==null || "".equals(values[5]))
	 	 								errList.add("Baisc Salary should not be null or empty at Line No. "+count);
	 								else if(FPU.fpu.panelSubDet.isCorrectAmt(values[5]) && new BigDecimal(values[5]).compareTo(new BigDecimal(0.0))==0)
		 									errList.add("Baisc Salary should not be 0 " +count);
	 								else if(values[5].length()>21 || values[5].length()>21)
	 	 								errList.add("Basic Salary should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
	 								else{
		 								 // Runs only when the text is present, no longer than 21
		 								 // characters and not rejected as zero; the zero test
		 								 // above runs only after isCorrectAmt accepts the text,
		 								 // and compareTo ignores scale so "0", "0.0" and "0.00"
		 								 // all count as zero.
		 								 if (!FPU.fpu.panelSubDet.isCorrectAmt(values[5])) {
			 									errList.add("Basic Salary should not contain alphabets. at Line No. "+count);
		 								 }
		 							}

	 								if(values[6]==null || "".equals(values[6]))
		 								errList.add("Dearness allowance should not be null or empty at Line No. "+count);
	 								else if(values[6].length()>21 || values[6].length()>21)
	 	 								errList.add("Dearness allowance should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
	 								else{
		 									 if (!FPU.fpu.panelSubDet.isCorrectAmt(values[6])) {
			 									errList.add("Dearness allowance should not contain alphabets. at Line No. "+count);
		 									 }
		 							}

	 								// An empty date reports twice: once here and again as invalid
	 								// below, because its length is not 8.
	 								if(values[7]==null || "".equals(values[7]))
		 								errList.add("Salary Date should not be null or empty at Line No. "+count);
	 								
	 								if (values[7].trim().length()==8 && values[7].length()== 8) {
											// isDate returns true for an invalid date, so
											// "31042024" is rejected because April has 30 days.
											if(!FpuUtil.isInt(values[7]) || FpuUtil.isDate(values[7])){									
			 									errList.add("Invalid Salary Date at Line No. "+count);
											}		 									
									}else{
			 	 								errList.add("Invalid Salary Date at Line No. "+count);
									}
	 	 							
	 								/* check if govt. contribution amount or sub. contribution amount contains 
	 	 							 * any alphabets if yes put error in the list
	 	 							 */	
	 							
	 								if (values[5+colPos].length() > 18 || values[6+colPos].length()> 18)
	 	 								errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
 	 								else if(!FPU.fpu.panelSubDet.isCorrectAmt(values[5+colPos]) || !FPU.fpu.panelSubDet.isCorrectAmt(values[6+ colPos]))
 										errList.add("Contribution amount should not contain alphabets. at Line No. "+count);
 									// FPU.unequalFlag "N" requires both contribution amounts to be
 									// present.
 									if("N".equalsIgnoreCase(FPU.unequalFlag) && (values[5+colPos]==null||values[5+colPos].length()==0
 											|| values[6+colPos]==null||values[6+colPos].length()==0)) 
 		 								errList.add("Contribution Amount cannot be NULL. at Line No." + count);
 									// "--Select--" passes the month, year and type checks;
 									// otherwise the month must be letters only, the year digits
 									// only and the type Regular or Arrears.
 									if (!values[7+colPos].equalsIgnoreCase("--Select--") && !values[7+colPos].matches("[a-zA-Z]+"))
 		 								errList.add("Month entered should not be numeric. at Line No. "+count);
 									if (!values[8+colPos].equalsIgnoreCase("--Select--") && !values[8+colPos].matches("[0-9]+"))
	 	 								errList.add("Year entered should not be alphabetic. at Line No. "+count);
	 								if (!values[9+colPos].equalsIgnoreCase("--Select--") && !values[9+colPos].equalsIgnoreCase("Regular")&& !values[9+colPos].equalsIgnoreCase("Arrears"))
	 	 								errList.add("Contribution type should be either Regular or Arrears. at Line No. "+count);

	 							}else{
									
	 								/* check if govt. contribution amount or sub. contribution amount contains 
	 								 * any alphabets if yes put error in the list
	 								*/	
								
	 								  if (values[5].length() > 18 || values[6].length()> 18)
	 	 	 								errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
	 	 								else{
 	 	 									// Reached only when both amounts are at most 18
 	 	 									// characters long.
 	 	 									if(!FPU.fpu.panelSubDet.isCorrectAmt(values[5]) || !FPU.fpu.panelSubDet.isCorrectAmt(values[6]))
	 	 	 								errList.add("Contribution amount should not contain alphabets. at Line No. "+count);
	 	 								}
	 	 								// With FPU.OSEqual14Flag also "Y", the amounts pass when
	 	 								// they are equal or when the first divided by 1.4 and
	 	 								// formatted to at most two decimals equals the second;
	 	 								// 1400 and 1000 pass, 1400 and 900 do not.
	 	 								if("N".equalsIgnoreCase(FPU.unequalFlag)){
		 	 								if(values[5]==null || values[5].length()==0 || values[6]==null || values[6].length()==0)
		 	 	 								errList.add("Contribution Amount cannot be NULL. at Line No." + count);
		 	 								else if("Y".equalsIgnoreCase(FPU.OSEqual14Flag))
		 	 	 							{
		 	 	 								System.out.println("Gov contribution["+values[5]+"sub conntribution"+values[6]);
		 	 	 								BigDecimal amt1,amt2,amt4;
		 	 	 								Object govAmt=values[5];
		 	 	 								Object SubAmt=values[6];
		 	 	 								// Non-numeric text makes the BigDecimal constructor
		 	 	 								// throw, which ends in the outer catch and stops the
		 	 	 								// scan at this line.
		 	 	 								amt1=new BigDecimal(govAmt.toString());
		 	 	 								amt2=new BigDecimal(SubAmt.toString());
		 	 	 								System.out.println("Gov contribution["+amt1+"sub conntribution"+amt2);

		 	 	 								if(amt1.compareTo(amt2)!=0){
		 	 	 									// The pattern has no grouping and keeps at most two
		 	 	 									// decimals, rounding half-even by default.
		 	 	 									DecimalFormat df=new DecimalFormat("###.##");
		 	 	 									double amt3d=Double.parseDouble(govAmt.toString());
		 	 	 									amt3d=amt3d/ 1.4;
		 	 	 									amt4=new BigDecimal(df.format(amt3d));
		 		 	 								if(amt4.compareTo(amt2)!=0)
		 	 		 								errList.add("Both Contributions should be  14%. at Line No." + count);
		 	 	 								}

		 	 	 							}
	 	 								}

	 								if(!values[7].equalsIgnoreCase("--Select--") && !values[7].matches("[a-zA-Z]+"))
 	 	 								errList.add("Month entered should not be numeric. at Line No. "+count);
 	 								if(!values[8].equalsIgnoreCase("--Select--") && !values[8].matches("[0-9]+"))
 	 	 								errList.add("Year entered should not be alphabetic. at Line No. "+count);
	 								if (!values[9].equalsIgnoreCase("--Select--") && !values[9].equalsIgnoreCase("Regular")&& !values[9].equalsIgnoreCase("Arrears"))
 										errList.add("Contribution type should be either Regular or Arrears. at Line No. "+count);
								}
								

						}else if(FPU.vpfT2Flag.equalsIgnoreCase("Y")) {

							// In this layout values[5] must be empty and the single amount goes in
							// values[6].
							if(values[5]!=null && !"".equals(values[5]))
	 								errList.add("Contribution Amount should be null at Line No."+ count);
	 								if( values[6].length() > 18  ){
		 	 	 								errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
		 	 	 						} else{
	 	 	 									if(!FPU.fpu.panelSubDet.isCorrectAmt(values[6]))
		 	 	 								errList.add("Contribution amount should not contain alphabets. at Line No. "+count);
		 	 	 							}      
	 								if (!values[7].equalsIgnoreCase("--Select--") && !values[7].matches("[a-zA-Z]+"))
 	 	 								errList.add("Month entered should not be numeric. at Line No. "+count);
 	 								if (!values[8].equalsIgnoreCase("--Select--") && !values[8].matches("[0-9]+"))
 	 	 								errList.add("Year entered should not be alphabetic. at Line No. "+count);
								if(FPU.OSTTSFlag.equalsIgnoreCase("Y"))
								{
									if (!values[9].equalsIgnoreCase("--Select--") && !values[9].equalsIgnoreCase("TTS")) 
			 	 								errList.add("Contribution type should be TTS at Line No. "+count);
									// The PFM id in values[11] must be 6 characters starting with
									// "PFM" in any case, such as "PFM001"; a missing values[11]
									// throws and is reported by the outer catch.
									if (values[11]!=null && values[11].length()==6 && values[11].length()!=0)
									{
										if(!("PFM".equalsIgnoreCase(values[11].substring(0, 3)))){
											errList.add("Invalid PFM ID. Line No. "+count);
								 			// Also passes the text to FPU.getMessage, besides
								 			// adding it to the list.
								 			FPU.getMessage("Invalid PFM ID.");
								 		}
									}
									else
										errList.add("PFM ID. must be valid 6 digit Line No. "+count);
								} else {
									if (!values[9].equalsIgnoreCase("--Select--") && !values[9].equalsIgnoreCase("Voluntary Contribution") && !values[9].equalsIgnoreCase("Tier-2"))
				 	 								errList.add("Contribution type should be either 'Voluntary Contribution' or 'Tier-2' at Line No. "+count);
				
								}



							 
						}
// 						 Reg. No.	for Corporate Sector.
					}else if (FPU.user.equalsIgnoreCase(FPUConstants.CORPORATE_SECTOR)) {
  						// Non-digit text leaves the number at 0, and such a value then fails the
  						// length test or the digit pattern below.
  						Long ain=Long.valueOf(0);
 						if (values[2].matches("[0-9]+")){
 							ain=Long.parseLong(values[2]);
 						}
  						System.out.println("PAO Reg. No.@@@"+ain); 						
 						Long div=ain/10;
	 					Long quo=div/7;
	 					System.out.println("quo :"+quo);
	 					// rem is (number / 10) mod 7 and must equal the last digit; for 1234564,
	 					// 123456 mod 7 is 4, which matches.
	 					Long rem=div-(7*quo);
	 					System.out.println("rem :"+rem);
	 					Long mod=ain%10;
	 					System.out.println("mod :"+mod);
 						if (!(values[2].length()== 7)){
 							//CBO Reg. No.
 							System.out.println("incorrect length");
 	 					errList.add("CBO Reg. No. should be of 7 digit at Line No."+ count);
 	 				}else if(rem!=mod || !values[2].matches("[0-9]+")){
 						System.out.println("invalid cbo");
 	 					// This message carries no line number, unlike the others.
 	 					errList.add("Please enter a valid CBO Reg. No.");
 	 				}
 						System.out.println("aft CBO no");
 						
	 					// In this layout the amounts are values[5] and values[6], the month
	 					// values[8], the year values[9] and the type values[10].
	 					if (values[5].length() > 18 || values[6].length()> 18)
 	 								errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
 	 					
 	 					if (!values[8].equalsIgnoreCase("--Select--") && !values[8].matches("[a-zA-Z]+"))
 	 								errList.add("Month entered should not be numeric. at Line No. "+count);
 	 					System.out.println("aft month");
 	 					if (!values[9].equalsIgnoreCase("--Select--") && !values[9].matches("[0-9]+"))
 	 								errList.add("Year entered should not be alphabetic. at Line No. "+count);
	 					if (!values[10].equalsIgnoreCase("--Select--") && !values[10].equalsIgnoreCase("Regular")
	 								&& !values[10].equalsIgnoreCase("Arrears") && !values[10].equalsIgnoreCase("Miscellaneous")
	 								&& !values[10].equalsIgnoreCase("Unfreeze T1") && !values[10].equalsIgnoreCase("Unfreeze T2")
	 								&& !values[10].equalsIgnoreCase("Tier-2") && !values[10].equalsIgnoreCase("VOLUNTARY"))
	 		
	 		 								errList.add("Contribution type should be either Regular or Arrears or Miscellaneous or Unfreeze T1 or Unfreeze T2 at Line No. "+count);
	 								System.out.println("aft contr type");
	 				}//UOS sector
					else if ( FPU.user.equalsIgnoreCase(FPUConstants.UNORGANISED_SECTOR)) {
						System.out.println("in UOS");
						
						// The check digit is tested the same way as for the corporate sector.
						Long ain=Long.valueOf(0);
	 					if (values[2].matches("[0-9]+")){
	 							ain=Long.parseLong(values[2]);
	 					}
						
	 					Long div=ain/10;
	 					Long quo=div/7;
	 					Long rem=div-(7*quo);
	 					Long mod=ain%10;
	 					 if (!(values[2].length()== 7)){
	 							//POPSP Reg. No.
	 							
	 	 					errList.add("POP-SP Reg. No. should be of 7 digit at Line No."+ count);
	 	 				}else if(rem!=mod || !values[2].matches("[0-9]+")){
	 						
	 	 					errList.add("Please enter a valid POP-SP Reg. No.");
	 				}
	 						
												
						 System.out.println("values[5] ::"+values[5]);
						 // Here values[5] holds the contribution type and values[6] and values[7]
						 // the amounts, so the columns differ from the other sectors.
						 if (!values[5].equalsIgnoreCase("Tier-1") && !values[5].equalsIgnoreCase("Tier-2")
	 								&& !values[5].equalsIgnoreCase("Unfreeze T1") && !values[5].equalsIgnoreCase("Unfreeze T2")
	 								&& !values[5].equalsIgnoreCase("Unfreeze Monthly 1") && !values[5].equalsIgnoreCase("Unfreeze Monthly 2"))
	 								errList.add("Contribution type should be either Tier-1 or Tier-2 or Unfreeze T1 or Unfreeze T2 or Unfreeze Monthly 1 or Unfreeze Monthly 2. at Line No. "+count);
	 								System.out.println("b4 contr amt");
	 								System.out.println("Entering Contribution Amount Check");
	 								if (values[6].length() > 18 || values[7].length()> 18){
System.out.println("values[6].length():"+values[6].length());
 	 								errList.add("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point) at Line No. "+count);
 	 							}	
	 								System.out.println("after cntr amt");
	 								
									
								 // The receipt number is checked only when an eleventh field
								 // exists, so a line that stops earlier is not flagged.
								 if (values.length > 11 && values[11].length()!= 17)
								 								errList.add("Receipt No. should be of 17 digits at Line No. "+count);
									
																	System.out.println("aft receipt no");
						
					}
 				}
 				
 			} //end while
 			raf.close();
 			if (errList != null && errList.size() > 0) {
 		  		System.out.println("size :"+errList.size());

 			}else{
 		  		 System.out.println("--------No Error----------");
 		   }
 			 for (int i = 0; i < errList.size(); i++) {
 			      System.out.println(errList.get(i));
 			    }
 		}catch (FileNotFoundException e) {
 			 e.printStackTrace();
 		} catch (IOException e) {
 			 e.printStackTrace();
 		} catch (Exception e) {
 			 e.printStackTrace();
 			 // Covers index errors from short lines and parse failures; count is the line on which
 			 // the scan stopped.
 			 errList.add("Line No. "+count+" is invalid.");
 		}

 		
 		return errList;
 	}
 	/** 
 	 * Method to replace a substring in a string with the other substring.
 	 * 
 	 * @param baseStr String that needs replacements
 	 * @param subStrOfBaseStr substring in baseStr to be replaced
 	 * @param repalcement string that should be replaced in baseStr instead of subStrOfBaseStr
 	 * @return baseStr after replacement
 	 *  
 	 */
 	
 	public static String replaceFirst(String baseStr, String subStrOfBaseStr,String repalcement){
 		
 		// replaces subStrOfBaseStr with repalcement in baseStr
 		
 		String subStr_begin = "";
 		// Matches the substring literally rather than as a regular expression, so
 		// replaceFirst("a.b.c", ".", "-") gives "a-b.c".
 		String subStr_middle = "";
 		String subStr_end= "";
 		String newStr = "";
 		
 		// An empty search string is found at index 0, so the replacement is put in front of
 		// baseStr.
 		if (baseStr.indexOf(subStrOfBaseStr)>=0){
 		  int pos = baseStr.indexOf(subStrOfBaseStr);
 		  int last_pos = pos + subStrOfBaseStr.length();
 		  subStr_begin = baseStr.substring(0,pos);
 		  subStr_middle = repalcement;
 		  subStr_end = baseStr.substring(last_pos,baseStr.length());
 		  newStr = subStr_begin + subStr_middle + subStr_end;
 		  return newStr;
 		}else{
 		  return baseStr;
 		}
 	} // replaceFirst(...)	
 	/**
	 * This method will copy data into clipboard
	 * 
	 * @param	str copy into clip board
	 */
	public static void setClipboard(String str) {

		StringSelection ss = new StringSelection(str);
		// A null owner means no lost-ownership notice is given; under a headless AWT setup
		// getSystemClipboard throws HeadlessException.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}
	/**
	 * This method will get data from clipboard
	 * 
	 * @return	string whatever is in clip board 
	 */
	public static String getClipboard() {

		// Returns null when the clipboard is empty, holds no text, or the read fails.
		Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
		try {
			if (t != null && t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				String text = (String)t.getTransferData(DataFlavor.stringFlavor);
				System.out.println("Text in getClipBoard(): "+text);
				return text;
			}
		} catch (UnsupportedFlavorException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static boolean validateAIN(String AIN){
		boolean isValid = true;
		// Parsing comes before the length test, so non-numeric or oversized input throws
		// NumberFormatException to the caller.
		int ain = Integer.parseInt(AIN);
		// The length is taken from the text, so "0001234" passes this test while zero is rejected.
		if(AIN.length()!=7 || ain==0){
			isValid=false;
			return isValid;
		}
		else{
			System.out.println("PAO Reg. No."+ain);
			int div=ain/10;
			int quo=div/7;
			int rem=div-(7*quo);
			// Valid when (number / 10) mod 7 equals the last digit; 1234564 passes and 1234565
			// fails.
			int mod=ain%10;
			if(rem != mod){
				isValid = false;
			}
		}
		return isValid;
	}
	
		// returns true when the date (ddMMyyyy) is invalid
		public  static boolean isDate(String date1) {
			boolean errorDate = false;
	
			// Anything not exactly 8 characters, before or after trimming, is an error.
			if (date1.trim() == "" || date1.trim().length() == 0 || date1.trim().length() != 8 || !(date1.length() == 8)  ) {
				return true;
			} else {
			String dd = "";
			String mm = "";
			String yy = "";
	
			// The text is read as ddMMyyyy, so "29022024" is valid and "29022023" is not.
			dd = date1.substring(0, 2);
			mm = date1.substring(2, 4);
			yy = date1.substring(4, 8);
	
			try {
				if( checkValidation(Integer.parseInt(yy),Integer.parseInt(mm),Integer.parseInt(dd))){
					errorDate = false;
					
				} else {
					errorDate = true;
				}
			} catch (Exception e) {
				// Non-numeric parts make parseInt throw, which is treated as an invalid date.
				errorDate = true;
			}
			}
			return errorDate;
			}

	

		private static boolean isLeap(int year) {
			// Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
			return ((year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0)));
		}

		protected static boolean checkValidation(int iYear, int iMonth, int iDay) {
			// Only years 1800 to 2099 are accepted.
			if (iYear < 1800 || iYear > 2099)
				return false;
			if (iDay < 1 || iDay > 31 || iMonth < 1 || iMonth > 12)
				return false;
			// February allows 28 days, or 29 in a leap year.
			if (!isLeap(iYear) && iMonth == 2 && iDay > 28) {// not leap year in February
				return false;
			}

			if (isLeap(iYear) && iMonth == 2 && iDay > 29) {// is leap year and in February
				return false;
			}

			if (iMonth == 4 || iMonth == 6 || iMonth == 9 || iMonth == 11) {// April, June, September and November only have 30 days
				if (iDay > 30)
					return false;
			}

			return true;
		}

}
