/*
 * Collects error messages for one notebook check: required values first, then name-and-owner
 * duplicates against the stored notebooks. A null message builder means no error has been
 * recorded, so validate returns true exactly when no message was added. clearValidations must run
 * before each check, or earlier errors carry over into the next result.
 */
package ralverix.bo.notebook;

import java.util.ArrayList;

public class BONotebookValidate {
 
    /**
     * Null means no errors. The first message creates the builder and later messages append to it.
     */
    private StringBuilder strValidationMsg = null; 
    
    public BONotebookValidate(){
       
    }
 
    /**
     * Throws a NullPointerException when no message has been recorded, so call it only after
     * validate returned false.
     */
    public String getValidationMsg(){
        return strValidationMsg.toString();       
    }
    
    /**
     * Replaces anything already collected. addValidationMsg calls it only while the builder is
     * still null.
     */
    public void setValidationMsg(String strValidationMsg){
        this.strValidationMsg = new StringBuilder().append("Validation Error: ").append(strValidationMsg).append("\n");
    }
    
    /**
     * Each message is prefixed with "Validation Error: " and ends with a newline. Two errors give
     * two such lines.
     */
    public void addValidationMsg(String strValidationMsg){
        if (this.strValidationMsg == null){
            setValidationMsg(strValidationMsg);
        } else {
            this.strValidationMsg.append("Validation Error: ").append(strValidationMsg).append("\n");
        }
    }
    
    public void clearValidations(){
        strValidationMsg = null;
    }
    
    /**
     * The result depends only on whether a message exists, not on the boolean returned by
     * checkDuplicate.
     */
    public boolean validate(ArrayList<BONotebook> aNotebooks, BONotebook objSelectedNotebook, BONotebook objNotebook){ 
        boolean bValid = true;
                
        // The duplicate check is skipped when a name or owner is missing, so a blank entry yields
        // only the missing-value messages.
        if (checkMissingValues(objNotebook)){
            checkDuplicate(aNotebooks, objSelectedNotebook, objNotebook);
        }
        
        if (strValidationMsg != null){
            bValid = false;
        }
        return bValid;
    }
    
    /**
     * Both fields are always checked, so a notebook missing both its name and its owner gets two
     * messages.
     */
    private boolean checkMissingValues(BONotebook objNotebook){
        boolean bValid = true;
        if (objNotebook.getNotebookName() == null || objNotebook.getNotebookName().isEmpty()){
            addValidationMsg("NotebookName value is missing.");
            bValid = false;
        }
        if (objNotebook.getOwner() == null || objNotebook.getOwner().isEmpty()){
            addValidationMsg("Owner value is missing.");
            bValid = false;
        } 
        return bValid;
    }
    
    /**
     * A match needs both name and owner to be equal, case-sensitively. Each matching notebook adds
     * its own message. The selected notebook is the one being edited, so it never matches.
     */
    private boolean checkDuplicate(ArrayList<BONotebook> aNotebooks, BONotebook objSelectedNotebook, BONotebook objNotebook){
        // Uses reference inequality with the selected notebook. A copy of the selected notebook
        // held in the list would still count as a duplicate.
        boolean bValid = true;
        String strNotebookName = objNotebook.getNotebookName();
        String strOwner = objNotebook.getOwner();
        for (BONotebook objBO : aNotebooks){
            if (objBO != objSelectedNotebook && objBO.getNotebookName().equals(strNotebookName) && objBO.getOwner().equals(strOwner)){
                bValid = false;
                addValidationMsg("This business object already exists. ");
            }
        }
        
        return bValid;
    }
 
}
