package ralverix.bo.note;

/**
 * Normalises raw attribute values before BONotebookNote stores them. Every method here follows the
 * same rule.
 */
public class BONotebookNoteFormat {

	/**
	 * Null becomes "", surrounding whitespace is trimmed, and the result is cut to the first
	 * intNotebookNoteIDLength characters. For example, "  Work  " with 20 gives "Work", and a
	 * 60-character value with 50 keeps the first 50. Trimming happens before the length check, so
	 * padding never counts toward the limit.
	 */
	public String formatNotebookNoteID(String strNotebookNoteID, int intNotebookNoteIDLength) {
		String strFormatted;
		if(strNotebookNoteID != null) {
			strFormatted = strNotebookNoteID.trim();
		} else {
			strFormatted = "";
		}

		if(strFormatted.length() > intNotebookNoteIDLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intNotebookNoteIDLength);
		}

		return strFormatted;
	}

	public String formatName(String strName, int intNameLength) {
		String strFormatted;
		if(strName != null) {
			strFormatted = strName.trim();
		} else {
			strFormatted = "";
		}

		if(strFormatted.length() > intNameLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intNameLength);
		}

		return strFormatted;
	}

	public String formatDateCreated(String strDateCreated, int intDateCreatedLength) {
		String strFormatted;
		if(strDateCreated != null) {
			strFormatted = strDateCreated.trim();
		} else {
			strFormatted = "";
		}

		if(strFormatted.length() > intDateCreatedLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intDateCreatedLength);
		}

		return strFormatted;
	}

	public String formatTab(String strTab, int intTabLength) {
		String strFormatted;
		if(strTab != null) {
			strFormatted = strTab.trim();
		} else {
			strFormatted = "";
		}

		if(strFormatted.length() > intTabLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intTabLength);
		}

		return strFormatted;
	}

	public String formatKeyWords(String strKeyWords, int intKeyWordsLength) {
		String strFormatted;
		if(strKeyWords != null) {
			strFormatted = strKeyWords.trim();
		} else {
			strFormatted = "";
		}

		if(strFormatted.length() > intKeyWordsLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intKeyWordsLength);
		}

		return strFormatted;
	}

	public String formatNoteId(String strNoteId, int intNoteIdLength) {
		String strFormatted;
		if(strNoteId != null) {
			strFormatted = strNoteId.trim();
		} else {
			strFormatted = "";
		}

		if(strFormatted.length() > intNoteIdLength) {
			// set the field to the max field length
			strFormatted = strFormatted.substring(0,intNoteIdLength);
		}

		return strFormatted;
	}

}
