/*
 * Scrambles text by shifting character codes. encodeString adds 5 to every character except space
 * and newline, and decodeString subtracts 5 from every character except those same two.
 */
package ralverix.bo.notebook;

import fof.file.FOEncoder;

public class BONotebookEncoder extends FOEncoder {

	/*
	 * Shift every character up by 5, leaving spaces and newlines unchanged
	 */
	@Override
	public String encodeString(String strValue) {
	    StringBuilder strEncodedValue = new StringBuilder(strValue.length());
	    for(int i = 0; i < strValue.length(); i++) {
	    	int chValue = strValue.charAt(i);
	    	char[] scrambledCh;
	    	// Space and newline pass through unchanged, so "ab c" encodes to "fg h", with 'a' (97)
	    	// becoming 'f' (102).
	    	if(chValue == ' ' || chValue == '\n') {
				scrambledCh = Character.toChars(chValue);
			} else {
		    	scrambledCh = Character.toChars(chValue + 5);
			}
	    	strEncodedValue.append(scrambledCh[0]);
	    }
	    return strEncodedValue.toString();
	}

	/*
	 * Shift every character back down by 5, leaving spaces and newlines unchanged
	 */
	@Override
	public String decodeString(String strValue) {
	    StringBuilder strDecodedValue = new StringBuilder(strValue.length());
	    for(int i = 0; i < strValue.length(); i++) {
	    	int chValue = strValue.charAt(i);
	    	char[] scrambledCh;
	    	if(chValue == ' ' || chValue == '\n') {
				scrambledCh = Character.toChars(chValue);
	    	} else {
		    	scrambledCh = Character.toChars(chValue - 5);
	    	}
	    	strDecodedValue.append(scrambledCh[0]);
	    }
	    return strDecodedValue.toString();
	}
}
