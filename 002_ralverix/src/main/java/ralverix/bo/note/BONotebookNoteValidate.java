package ralverix.bo.note;

import java.util.ArrayList;

/**
 * Collects validation errors as one string. Each line starts with "Validation Error: " and ends
 * with a newline. Messages accumulate across calls until clearValidations.
 */
public class BONotebookNoteValidate {

	private StringBuilder strValidationMsg = null;

	public String getValidationMsg() {
		return strValidationMsg.toString();
	}

	public void setValidationMsg(String strValidationMsg) {
		this.strValidationMsg = new StringBuilder().append("Validation Error: ").append(strValidationMsg).append("\n");
	}

	public void addValidationMsg(String strValidationMsg) {
		if(this.strValidationMsg == null) {
			setValidationMsg(strValidationMsg);
		} else {
			// append the passed in value to the strValidationMsg
			this.strValidationMsg.append("Validation Error: ").append(strValidationMsg).append("\n");
		}
	}

	public void clearValidations() {
		strValidationMsg = null;
	}

	/*
	 * Validate the business rules
	 * Returns false if not valid
	 */
	public boolean validate(ArrayList<BONotebookNote> aNotebookNotes, BONotebookNote objSelectedNotebookNote, BONotebookNote objNotebookNote) {
		boolean bValid = true;

		// Check the business object values are missing or duplicate
		if(checkMissingValues(objNotebookNote)) {
			checkDuplicate(aNotebookNotes, objSelectedNotebookNote, objNotebookNote);
		}

		// if strValidationMsg has a value, the validation failed
		if(strValidationMsg != null) {
			bValid = false;
		}

		return bValid;
	}

	/*
	 * Check for missing values
 	 * return false if any of the values are missing
	 */
	private boolean checkMissingValues(BONotebookNote objNotebookNote) {
		boolean bValid = true;

		// check each value if it is missing then add a validation error message
		if((objNotebookNote.getName() == null) || (objNotebookNote.getName().isEmpty())) {
			addValidationMsg("Name value is missing.");
			bValid = false;
		}
		if((objNotebookNote.getDateCreated() == null) || (objNotebookNote.getDateCreated().isEmpty())) {
			addValidationMsg("DateCreated value is missing.");
			bValid = false;
		}
		if((objNotebookNote.getTab() == null) || (objNotebookNote.getTab().isEmpty())) {
			addValidationMsg("Tab value is missing.");
			bValid = false;
		}
		if((objNotebookNote.getKeyWords() == null) || (objNotebookNote.getKeyWords().isEmpty())) {
			addValidationMsg("KeyWords value is missing.");
			bValid = false;
		}
		if((objNotebookNote.getNoteId() == null) || (objNotebookNote.getNoteId().isEmpty())) {
			addValidationMsg("NoteId value is missing.");
			bValid = false;
		}

    	return bValid;
	}

	/*
	 * Check for duplicate business object values
	 * return false if duplicate is found
	 */
	private boolean checkDuplicate(ArrayList<BONotebookNote> aNotebookNotes, BONotebookNote objSelectedNotebookNote, BONotebookNote objNotebookNote) {
		boolean bValid = true;

		// Get the values of the business object and validate against all other existing values;
		// the selected note is the one being edited, so it is skipped
		String strName = objNotebookNote.getName();
		String strDateCreated = objNotebookNote.getDateCreated();
		String strTab = objNotebookNote.getTab();
		String strKeyWords = objNotebookNote.getKeyWords();
		String strNoteId = objNotebookNote.getNoteId();

		for(BONotebookNote objBO : aNotebookNotes) {
			// for numeric values and dates we may want to compare as numbers. For now leaving it as string
			if((objBO != objSelectedNotebookNote) && (objBO.getName().equals(strName)) && (objBO.getDateCreated().equals(strDateCreated)) && (objBO.getTab().equals(strTab)) && (objBO.getKeyWords().equals(strKeyWords)) && (objBO.getNoteId().equals(strNoteId))) {
				bValid = false;
				addValidationMsg("This business object already exists. ");
			}
		}

    	return bValid;
	}
}
