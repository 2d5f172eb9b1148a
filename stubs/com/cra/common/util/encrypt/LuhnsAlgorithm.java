/*
 * Stand-in for the maker's own transaction ID check, which no package registry serves. The
 * Luhn check digit itself is done by commons-validator.
 */
package com.cra.common.util.encrypt;

import org.apache.commons.validator.routines.checkdigit.LuhnCheckDigit;

public class LuhnsAlgorithm {

	public static boolean isValidNumber(String number) {
		return LuhnCheckDigit.LUHN_CHECK_DIGIT.isValid(number);
	}
}
