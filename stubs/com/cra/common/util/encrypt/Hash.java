/*
 * Stand-in for the maker's own hashing class, which no package registry serves. Written from
 * its callers in FpuUtil: a hash of one line of a work file, and the fixed 20-digit text of a
 * sum of line hashes that is appended to the file and read back from its last 20 bytes.
 */
package com.cra.common.util.encrypt;

public class Hash {

	/**
	 * 64-bit FNV-1a hash of the characters of the text; with ignoreCase the text is upper-cased
	 * first.
	 */
	public long hashCode(String text, boolean ignoreCase) {
		String str = ignoreCase ? text.toUpperCase() : text;
		long hash = 0xcbf29ce484222325L;
		for (int i = 0; i < str.length(); i++) {
			hash ^= str.charAt(i);
			hash *= 0x100000001b3L;
		}
		return hash;
	}

	/**
	 * Exactly 20 digits: the sum read as an unsigned number (so a negative sum too), padded with
	 * leading zeros.
	 */
	public String get20digitHashCode(long hashSum) {
		String digits = Long.toUnsignedString(hashSum);
		return "00000000000000000000".substring(digits.length()) + digits;
	}
}
