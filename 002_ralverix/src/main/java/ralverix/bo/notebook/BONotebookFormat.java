package ralverix.bo.notebook;

/**
 * Every method follows the same rule. Null becomes "", whitespace is trimmed, and the result is
 * cut to the given length. Trimming comes first, so "  Home  " with 20 gives "Home".
 */
public class BONotebookFormat {

	public String formatNotebookID(String strNotebookID, int intNotebookIDLength) {
		String strFormatted;
		if(strNotebookID != null) {
			strFormatted = strNotebookID.trim();
		} else {
			strFormatted = "";
		}

		if(strFormatted.length() > intNotebookIDLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intNotebookIDLength);
		}

		return strFormatted;
	}

	public String formatNotebookName(String strNotebookName, int intNotebookNameLength) {
		String strFormatted;
		if(strNotebookName != null) {
			strFormatted = strNotebookName.trim();
		} else {
			strFormatted = "";
		}

		if(strFormatted.length() > intNotebookNameLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intNotebookNameLength);
		}

		return strFormatted;
	}

	public String formatOwner(String strOwner, int intOwnerLength) {
		String strFormatted;
		if(strOwner != null) {
			strFormatted = strOwner.trim();
		} else {
			strFormatted = "";
		}

		// With the length of 20 that BONotebook passes, a 25-character owner keeps its first 20
		// characters.
		if(strFormatted.length() > intOwnerLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intOwnerLength);
		}

		return strFormatted;
	}

}
