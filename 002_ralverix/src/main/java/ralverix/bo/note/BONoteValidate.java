/*
 * Collects validation errors for a note in one message buffer. validate first checks that all
 * eight text fields are filled, and only when none is missing does it compare the note with a list
 * of stored notes for an exact copy. Each failure appends a line starting "Validation Error: ",
 * and the note is valid exactly when no line was added. Call clearValidations before each
 * validate, or messages from earlier runs remain and make later notes fail; call getValidationMsg
 * only after a failed validate, since the buffer stays null until a message is added.
 */
package ralverix.bo.note;

import java.util.ArrayList;

/* 
	* Validates notes.
	*/

public class BONoteValidate {
  
  /**
   * Null means no error has been recorded; validate uses this to decide validity.
   */
  private StringBuilder strValidationMsg = null;
  
  public String getValidationMsg() {
    return strValidationMsg.toString(); 
    
  }
  
  public void setValidationMsg(String strValidationMsg) {
    // Replaces any earlier text instead of appending; addValidationMsg calls it only for the first
    // message.
    this.strValidationMsg = new StringBuilder().append("Validation Error: ").append(strValidationMsg).append("\n");
    
  }
  
  public void addValidationMsg(String strValidationMsg) {
    if (this.strValidationMsg == null) {
      setValidationMsg(strValidationMsg);
    } else {
      this.strValidationMsg.append("Validation Error: ").append(strValidationMsg).append("\n");
    }
  }
  
  public void clearValidations() {
    strValidationMsg = null;
  }
  
  /**
   * Example: a note with blank Author and Tab gets two message lines and returns false, and the
   * duplicate scan is skipped.
   */
  public boolean validate(ArrayList<BONote> aNotes, BONote objSelectedNote, BONote objNote) {
    boolean bValid = true;

    // check for missing (blank) values first
    if (checkMissingValues(objNote)) {
      // if no missing values, check for duplicates
      checkDuplicate(aNotes, objSelectedNote, objNote);
    }
    
    if (strValidationMsg != null) {
      bValid = false;
    }
    
    return bValid;
  }
  
  /**
   * Checks every field without stopping early, so all missing fields are reported together; null
   * and the empty string both count as missing.
   */
  private boolean checkMissingValues(BONote objNote) {
    boolean bValid = true;
    
    if (objNote.getName() == null || objNote.getName().isEmpty()) {
      addValidationMsg("Name value is missing.");
      bValid = false;
    }
    
    if (objNote.getAuthor() == null || objNote.getAuthor().isEmpty()) {
      addValidationMsg("Author value is missing.");
      bValid = false;
    }
    
    if (objNote.getTab() == null || objNote.getTab().isEmpty()) {
      addValidationMsg("Tab value is missing.");
      bValid = false;
    }
    
    if (objNote.getKeyWords() == null || objNote.getKeyWords().isEmpty()) {
      addValidationMsg("KeyWords value is missing.");
      bValid = false;
    }
    
    if (objNote.getAttachments() == null || objNote.getAttachments().isEmpty()) {
      addValidationMsg("Attachments value is missing.");
      bValid = false;
    }
    
    if (objNote.getDateCreated() == null || objNote.getDateCreated().isEmpty()) {
      addValidationMsg("DateCreated value is missing.");
      bValid = false;
    }
    
    if (objNote.getDateModified() == null || objNote.getDateModified().isEmpty()) {
      addValidationMsg("DateModified value is missing.");
      bValid = false;
    }
    
    if (objNote.getEntry() == null || objNote.getEntry().isEmpty()) {
      addValidationMsg("Entry value is missing.");
      bValid = false;
    }
    
    return bValid;
    
  }
  
  private boolean checkDuplicate(ArrayList<BONote> aNotes, BONote objSelectedNote, BONote objNote) {
    boolean bValid = true;
    
    String strName = objNote.getName();
    String strAuthor = objNote.getAuthor();
    String strTab = objNote.getTab();
    String strKeyWords = objNote.getKeyWords();
    String strAttachments = objNote.getAttachments();
    String strDateCreated = objNote.getDateCreated();
    String strDateModified = objNote.getDateModified();
    String strEntry = objNote.getEntry();
    
    // All eight fields must match; the note ID is not compared, so the selected note, the one
    // being edited, is skipped instead. Each match adds its own message. Stored notes need
    // non-null fields here.
    for (BONote objBO : aNotes) {
      // Comparison uses equals, so it is exact and case-sensitive; the selected note is excluded
      // by reference, not by value.
      if (objBO != objSelectedNote && objBO.getName().equals(strName) && objBO.getAuthor().equals(strAuthor) 
              && objBO.getTab().equals(strTab) && objBO.getKeyWords().equals(strKeyWords) 
              && objBO.getAttachments().equals(strAttachments) && objBO.getDateCreated().equals(strDateCreated) 
              && objBO.getDateModified().equals(strDateModified) && objBO.getEntry().equals(strEntry)) {
        bValid = false;
        addValidationMsg("This business object already exists. ");
      }
    }
        
    return bValid;
  }
}
