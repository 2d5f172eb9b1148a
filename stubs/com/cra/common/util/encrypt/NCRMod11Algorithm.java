/*
 * Stand-in for the maker's own PRAN check, which no package registry serves. Written from its
 * callers: a number of digits whose last digit is the mod-11 check digit of the others.
 */
package com.cra.common.util.encrypt;

public class NCRMod11Algorithm {

	/**
	 * Weights 2, 3, 4, ... run from the digit before the check digit leftwards; the check digit
	 * is (11 - sum mod 11) mod 11, and a number whose check would be 10 is never valid.
	 */
	public static boolean isValidNumber(String number) {
		if (number == null || number.length() < 2 || !number.matches("[0-9]+")) {
			return false;
		}
		int sum = 0;
		int weight = 2;
		for (int i = number.length() - 2; i >= 0; i--) {
			sum += (number.charAt(i) - '0') * weight;
			weight++;
		}
		int check = (11 - sum % 11) % 11;
		return check == number.charAt(number.length() - 1) - '0';
	}
}
