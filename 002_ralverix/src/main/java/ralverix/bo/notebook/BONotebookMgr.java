/*
 * Keeps notebooks, notebook tabs, notebook notes and their ID sequences as business objects in one
 * file, each kind told apart by a four-character line type. Every getter asks the base manager for
 * the objects of one line type, casts them and sorts a fresh list, so results always mirror what
 * is stored right now. New IDs come from named sequences that are looked up once and cached.
 * parseBusinessObjects reads the file and then calls initSeqs, which adds any sequence the file
 * lacked. One selected notebook, tab and note are held here, and the validators compare against
 * them.
 */
package ralverix.bo.notebook;

import fof.bo.BusinessObject;
import fof.bo.BusinessObjectMgr;
import fof.bo.BusinessObjectSequence;
import fof.file.FOFile;
import fof.file.FOFileMgr;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ralverix.RalveRix;
import ralverix.bo.note.BONotebookNote;
import ralverix.bo.note.BONotebookNoteValidate;
import ralverix.bo.tab.BONotebookTab;
import ralverix.bo.tab.BONotebookTabValidate;
import ralverix.bo.user.BOUser;

/**
 * Extends the base manager by mapping line types to concrete classes, both when listing objects
 * and when building them from attribute maps.
 */
public class BONotebookMgr extends BusinessObjectMgr{
 
    /**
     * Cached reference to the notebook ID sequence, filled by getNotebookSeq. It stays null while
     * no sequence of that name exists, so each later call looks it up again.
     */
    private BusinessObjectSequence objNotebookSeq;
    /**
     * The notebook being edited. The validator skips it when checking for duplicates, and
     * isUserNotebookOwner reads it.
     */
    private BONotebook objSelectedNotebook;
    private static final String strNotebookSeqName = "NB_SEQ";
    /**
     * These codes must be compile-time constants because the switch statements below use them as
     * case labels. The same four codes are listed by getLineTypes and written by initFile.
     */
    private static final String strNotebookLineType = "NBBK";
    private static final String strSeqLineType = "SEQC";
    /**
     * A single validator is reused. Its messages persist until the next validateNotebook clears
     * them, so getNotebookValidationMsg reports the latest run.
     */
    private final BONotebookValidate objNotebookValidate = new BONotebookValidate();
    
    private BusinessObjectSequence objNotebookTabSeq;
    private BONotebookTab objSelectedNotebookTab;
    private static final String strNotebookTabSeqName = "NBTab_SEQ";
    private static final String strNotebookTabLineType = "NBTB";
    private final BONotebookTabValidate objNotebookTabValidate = new BONotebookTabValidate();
    
    private BusinessObjectSequence objNotebookNoteSeq;
    private BONotebookNote objSelectedNotebookNote;
    private static final String strNotebookNoteSeqName = "NBNote_SEQ";
    private static final String strNotebookNoteLineType = "NBNT";
    private final BONotebookNoteValidate objNotebookNoteValidate = new BONotebookNoteValidate();
    
    public BONotebookMgr(){
        
    }
    
    public BONotebookMgr(FOFileMgr objFileMgr, FOFile objFile){
        super(objFileMgr, objFile); 
    }
 
    /**
     * Adds a sequence only when none has the given name, so values already read from the file are
     * kept. For example, a stored NB_SEQ with value "14" stays at "14". All values are passed as
     * strings, unparsed.
     */
    public void addSequence(String strSeqName, String strSeqStart, String strSeqMax, String strSeqIncr, String strSeqValue) {
        BusinessObjectSequence objBO = getSeq(strSeqName);
        if (objBO == null){
            objBO = new BusinessObjectSequence(strSeqLineType);
            objBO.setSeqName(strSeqName);
            objBO.setSeqStart(strSeqStart);
            objBO.setSeqMax(strSeqMax);
            objBO.setSeqIncr(strSeqIncr);
            objBO.setSeqValue(strSeqValue);
            addBusinessObject(objBO);
        }
    }
    
    /**
     * Lists the stored sequences in the base manager's order, with no sort, unlike the other typed
     * getters.
     */
    public ArrayList<BusinessObjectSequence> getSequences(){
        ArrayList<BusinessObjectSequence> aSequences = new ArrayList<>();
        ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strSeqLineType); 
        for (BusinessObject objBusinessObj : aBusinessObjs){
            BusinessObjectSequence objBO = (BusinessObjectSequence)objBusinessObj;
            aSequences.add(objBO);
        }
        return aSequences;
    }
    
    /**
     * Returns the first sequence whose name equals strSeqName exactly, or null when none matches.
     */
    public BusinessObjectSequence getSeq(String strSeqName) {
        BusinessObjectSequence objSeq = null;
        ArrayList<BusinessObjectSequence> aSequences = getSequences();
        for (BusinessObjectSequence objBO : aSequences){
            if (objBO.getSeqName().equals(strSeqName)){
               objSeq = objBO;
               break;  
            }
        }
        return objSeq;
    }
    
    /**
     * Lazy cache. A null lookup is not remembered, so a sequence added later by initSeqs is still
     * found on the next call.
     */
    public BusinessObjectSequence getNotebookSeq() {
        if (objNotebookSeq == null){
            objNotebookSeq = getSeq(strNotebookSeqName);
        }
        return objNotebookSeq;
    }
    
    public BusinessObjectSequence getNotebookTabSeq() {
        if (objNotebookTabSeq == null){
            objNotebookTabSeq = getSeq(strNotebookTabSeqName);
        }
        return objNotebookTabSeq;
    }
    
    public BusinessObjectSequence getNotebookNoteSeq() {
        if (objNotebookNoteSeq == null){
            objNotebookNoteSeq = getSeq(strNotebookNoteSeqName);
        }
        return objNotebookNoteSeq;
    }
    
    /**
     * The ID is drawn from the sequence before the object is stored. If the sequence is missing,
     * the ID is "0".
     */
    public void addNotebook(String strNotebookName, String strOwner) {
        BONotebook objBO = new BONotebook(strNotebookLineType);
        objBO.setNotebookID(getNextNotebookID());
        objBO.setNotebookName(strNotebookName);
        objBO.setOwner(strOwner);
        addBusinessObject(objBO);
    }
 
    /**
     * Each call builds a new list sorted by BONotebook's natural order. Callers may reorder or
     * trim it without affecting what is stored.
     */
    public ArrayList<BONotebook> getNotebooks(){
        ArrayList<BONotebook> aNotebooks = new ArrayList<>();
        ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strNotebookLineType); 
        for (BusinessObject objBusinessObj : aBusinessObjs){
            BONotebook objBO = (BONotebook)objBusinessObj;
            aNotebooks.add(objBO);
        }
        Collections.sort(aNotebooks);
        return aNotebooks;
    }
    
    public int getNumOfNotebooks(){
        ArrayList<BONotebook> aNotebooks = getNotebooks();
        return aNotebooks.size();
    }
    
    /**
     * Linear scan over the sorted list, using a case-sensitive equals on the ID. Returns null when
     * no notebook matches.
     */
    public BONotebook getNotebookByID(String strNotebookID){
        BONotebook objNotebook = null;
        ArrayList<BONotebook> aNotebooks = getNotebooks();
        for (BONotebook objBO : aNotebooks){
            if (objBO.getNotebookID().equals(strNotebookID)){
                objNotebook = objBO;
                break;
            }
        }
        return objNotebook;
    }
    
    /**
     * Returns false when no notebook has the ID. The selected notebook field is not cleared here.
     */
    public boolean deleteNotebookByID(String strNotebookID){
        boolean bDeleted = false;
        BONotebook objNotebook = getNotebookByID(strNotebookID);
        if (objNotebook != null){
            removeBusinessObject(objNotebook);
            bDeleted = true;
        }
        return bDeleted;
    }
    
    /**
     * An unknown ID sets the selection to null. That leaves isUserNotebookOwner without a notebook
     * to read.
     */
    public void setSelectedNotebook(String strNotebookID){
        objSelectedNotebook = getNotebookByID(strNotebookID); 
    }
    
    public BONotebook getSelectedNotebook(){
        return  objSelectedNotebook;
    }
    
    /**
     * Falls back to "0" when no NB_SEQ exists. Every notebook added before initSeqs has run
     * therefore shares that ID.
     */
    private String getNextNotebookID(){
        BusinessObjectSequence objSeq = getNotebookSeq();
        if (objSeq != null){
            return objSeq.getNextSeqValue();
        } else {
            return "0";
        }
    }
    
    /**
     * Keys are notebook IDs in sorted order, and LinkedHashMap keeps that order. If two notebooks
     * share an ID, the later value replaces the earlier one in the earlier position.
     */
    public Map<String, String> getNotebookMap() {
        LinkedHashMap<String, String> mNotebookList = new LinkedHashMap<>();
        ArrayList<BONotebook> aNotebooks = getNotebooks();
        for (BONotebook objBO : aNotebooks) {
            mNotebookList.put(objBO.getNotebookID(), objBO.printNotebook() + "\n");
        }
        return mNotebookList;
    }
    
    public String printNotebookHeader(){
        StringBuilder strNotebookHeader = new StringBuilder();
        // A throwaway notebook with an empty line type exists only so its header text can be read.
        strNotebookHeader.append(new BONotebook("").printNotebookHeader()).append("\n");
        return strNotebookHeader.toString();
    }
    
    public String printNotebooks(){
        StringBuilder strNotebooks = new StringBuilder();
        ArrayList<BONotebook> aNotebooks = getNotebooks();
        for (BONotebook objBO : aNotebooks){
            strNotebooks.append(objBO.printNotebook()).append("\n");
        }
        return strNotebooks.toString();
    }
    
    /**
     * Clears old messages first, so a false result and the message describe only this call.
     */
    public boolean validateNotebook(BONotebook objNotebook){   
        objNotebookValidate.clearValidations();
        return objNotebookValidate.validate(getNotebooks(), objSelectedNotebook, objNotebook);
    }
    
    /**
     * Call this only after a validate returned false. With no errors recorded, the validator has
     * no message to convert.
     */
    public String getNotebookValidationMsg(){
        return objNotebookValidate.getValidationMsg();
    } 
    
    /**
     * bSelected is unboxed by the if, so passing null throws a NullPointerException after the tab
     * is already stored.
     */
    public void addNotebookTab(String strTabName, Boolean bSelected) {
        BONotebookTab objBO = new BONotebookTab(strNotebookTabLineType);
        objBO.setNotebookTabID(getNextNotebookTabID());
        objBO.setTabName(strTabName);
        addBusinessObject(objBO);
        if (bSelected){
            // Selection goes through an ID lookup, which works only because the tab was stored on
            // the line above.
            setSelectedNotebookTab(objBO.getNotebookTabID());
        }
    }
 
    public ArrayList<BONotebookTab> getNotebookTabs(){
        ArrayList<BONotebookTab> aNotebookTabs = new ArrayList<>();
        ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strNotebookTabLineType); 
        for (BusinessObject objBusinessObj : aBusinessObjs){
            BONotebookTab objBO = (BONotebookTab)objBusinessObj;
            aNotebookTabs.add(objBO);
        }
        Collections.sort(aNotebookTabs);
        return aNotebookTabs;
    }
    
    public int getNumOfNotebookTabs(){
        ArrayList<BONotebookTab> aNotebookTabs = getNotebookTabs();
        return aNotebookTabs.size();
    }
    
    public BONotebookTab getNotebookTabByID(String strNotebookTabID){
        BONotebookTab objNotebookTab = null;
        ArrayList<BONotebookTab> aNotebookTabs = getNotebookTabs();
        for (BONotebookTab objBO : aNotebookTabs){
            if (objBO.getNotebookTabID().equals(strNotebookTabID)){
                objNotebookTab = objBO;
                break;
            }
        }
        return objNotebookTab;
    }
    
    /**
     * With bDeleteFromFS set, the tab's folder is removed first. If that fails, the method returns
     * false and the tab object stays stored.
     */
    public boolean deleteNotebookTabByID(String strNotebookTabID, boolean bDeleteFromFS){
        boolean bDeleted = false;
        BONotebookTab objNotebookTab = getNotebookTabByID(strNotebookTabID);
        if (objNotebookTab != null){
            if (bDeleteFromFS){
                if (!deleteNotebookTab(objNotebookTab)){
                    RalveRix.consoleOutput("RalveRix : BONotebookMgr.deleteNotebookTabByID() : Tab deletion failed.");
                    return bDeleted;
                }
            }
            // Reached either when the folder is gone or when file-system deletion was not
            // requested.
            removeBusinessObject(objNotebookTab);
            bDeleted = true;
        }
        return bDeleted;
    }
    
    public void setSelectedNotebookTab(String strNotebookTabID){
        objSelectedNotebookTab = getNotebookTabByID(strNotebookTabID); 
    }
    
    public BONotebookTab getSelectedNotebookTab(){
        return  objSelectedNotebookTab;
    }
    
    /**
     * Same fallback as for notebooks: "0" until a tab sequence exists.
     */
    private String getNextNotebookTabID(){
        BusinessObjectSequence objSeq = getNotebookTabSeq();
        if (objSeq != null){
            return objSeq.getNextSeqValue();
        } else {
            return "0";
        }
    }
    
    /**
     * Same shape as getNotebookMap, keyed by tab ID in sorted tab order.
     */
    public Map<String, String> getNotebookTabMap() {
        LinkedHashMap<String, String> mNotebookTabList = new LinkedHashMap<>();
        ArrayList<BONotebookTab> aNotebookTabs = getNotebookTabs();
        for (BONotebookTab objBO : aNotebookTabs) {
            mNotebookTabList.put(objBO.getNotebookTabID(), objBO.printNotebookTab() + "\n");
        }
        return mNotebookTabList;
    }
    
    public String printNotebookTabHeader(){
        StringBuilder strNotebookTabHeader = new StringBuilder();
        strNotebookTabHeader.append(new BONotebookTab("").printNotebookTabHeader()).append("\n");
        return strNotebookTabHeader.toString();
    }
    
    public String printNotebookTabs(){
        StringBuilder strNotebookTabs = new StringBuilder();
        ArrayList<BONotebookTab> aNotebookTabs = getNotebookTabs();
        for (BONotebookTab objBO : aNotebookTabs){
            strNotebookTabs.append(objBO.printNotebookTab()).append("\n");
        }
        return strNotebookTabs.toString();
    }
    
    /**
     * The selected tab is passed along so the validator can tell an edit from a new tab.
     */
    public boolean validateNotebookTab(BONotebookTab objNotebookTab){   
        objNotebookTabValidate.clearValidations();
        return objNotebookTabValidate.validate(getNotebookTabs(), objSelectedNotebookTab, objNotebookTab);
    }
    
    public String getNotebookTabValidationMsg(){
        return objNotebookTabValidate.getValidationMsg();
    }
    
    /**
     * Builds, stores and returns the note, so the caller can go on to use the generated ID.
     */
    public BONotebookNote addNotebookNote(String strName, String strDateCreated, String strTab, String strKeyWords, String strNoteID) {
        BONotebookNote objBO = new BONotebookNote(strNotebookNoteLineType);
        objBO.setNotebookNoteID(getNextNotebookNoteID());
        objBO.setName(strName);
        objBO.setDateCreated(strDateCreated);
        objBO.setTab(strTab);
        objBO.setKeyWords(strKeyWords);
        // noteId is set to the ID that was just generated, so both fields hold the same value.
        objBO.setNoteId(objBO.getNotebookNoteID());
        addBusinessObject(objBO);
        return objBO;
    }
 
    public ArrayList<BONotebookNote> getNotebookNotes(){
        ArrayList<BONotebookNote> aNotebookNotes = new ArrayList<>();
        ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strNotebookNoteLineType); 
        for (BusinessObject objBusinessObj : aBusinessObjs){
            BONotebookNote objBO = (BONotebookNote)objBusinessObj;
            aNotebookNotes.add(objBO);
        }
        Collections.sort(aNotebookNotes);
        return aNotebookNotes;
    }
    
    public int getNumOfNotebookNotes(){
        ArrayList<BONotebookNote> aNotebookNotes = getNotebookNotes();
        return aNotebookNotes.size();
    }
    
    public BONotebookNote getNotebookNoteByID(String strNotebookNoteID){
        BONotebookNote objNotebookNote = null;
        ArrayList<BONotebookNote> aNotebookNotes = getNotebookNotes();
        for (BONotebookNote objBO : aNotebookNotes){
            if (objBO.getNotebookNoteID().equals(strNotebookNoteID)){
                objNotebookNote = objBO;
                break;
            }
        }
        return objNotebookNote;
    }
    
    /**
     * Notes are linked to a tab by its name, compared case-sensitively, and not by tab ID. A note
     * whose tab string differs in case is not returned.
     */
    public ArrayList<BONotebookNote> getNotebookNotesByTab(BONotebookTab objNotebookTab){
        String strTabName = objNotebookTab.getTabName();
        ArrayList<BONotebookNote> aNotebookNotesByTab = new ArrayList<>();
        ArrayList<BONotebookNote> aNotebookNotes = getNotebookNotes();
        for (BONotebookNote objBO : aNotebookNotes){
            if (objBO.getTab().equals(strTabName)){
                aNotebookNotesByTab.add(objBO);
            }
        }
        Collections.sort(aNotebookNotesByTab);
        return aNotebookNotesByTab;
    }
    
    /**
     * Removes only the note object. Neither the selected note nor any file on disk is touched.
     */
    public boolean deleteNotebookNoteByID(String strNotebookNoteID){
        boolean bDeleted = false;
        BONotebookNote objNotebookNote = getNotebookNoteByID(strNotebookNoteID);
        if (objNotebookNote != null){
            removeBusinessObject(objNotebookNote);
            bDeleted = true;
        }
        return bDeleted;
    }
    
    public void setSelectedNotebookNote(String strNotebookNoteID){
        objSelectedNotebookNote = getNotebookNoteByID(strNotebookNoteID); 
    }
    
    public BONotebookNote getSelectedNotebookNote(){
        return  objSelectedNotebookNote;
    }
    
    /**
     * Same fallback as the other ID generators: "0" when NBNote_SEQ is absent.
     */
    private String getNextNotebookNoteID(){
        BusinessObjectSequence objSeq = getNotebookNoteSeq();
        if (objSeq != null){
            return objSeq.getNextSeqValue();
        } else {
            return "0";
        }
    }
    
    /**
     * Keyed by note ID in sorted note order. A duplicate ID replaces the earlier value in the
     * earlier position.
     */
    public Map<String, String> getNotebookNoteMap() {
        LinkedHashMap<String, String> mNotebookNoteList = new LinkedHashMap<>();
        ArrayList<BONotebookNote> aNotebookNotes = getNotebookNotes();
        for (BONotebookNote objBO : aNotebookNotes) {
            mNotebookNoteList.put(objBO.getNotebookNoteID(), objBO.printNotebookNote() + "\n");
        }
        return mNotebookNoteList;
    }
    
    public String printNotebookNoteHeader(){
        StringBuilder strNotebookNoteHeader = new StringBuilder();
        strNotebookNoteHeader.append(new BONotebookNote("").printNotebookNoteHeader()).append("\n");
        return strNotebookNoteHeader.toString();
    }
    
    public String printNotebookNotes(){
        StringBuilder strNotebookNotes = new StringBuilder();
        ArrayList<BONotebookNote> aNotebookNotes = getNotebookNotes();
        for (BONotebookNote objBO : aNotebookNotes){
            strNotebookNotes.append(objBO.printNotebookNote()).append("\n");
        }
        return strNotebookNotes.toString();
    }
    
    /**
     * Clears, then validates against every stored note and the current selection.
     */
    public boolean validateNotebookNote(BONotebookNote objNotebookNote){   
        objNotebookNoteValidate.clearValidations();
        return objNotebookNoteValidate.validate(getNotebookNotes(), objSelectedNotebookNote, objNotebookNote);
    }
    
    public String getNotebookNoteValidationMsg(){
        return objNotebookNoteValidate.getValidationMsg();
    } 
    
    /**
     * Needs setSelectedNotebook with an existing ID first. With no selection, getOwner is called
     * on null. The owner is compared case-sensitively with the user's name.
     */
    public boolean isUserNotebookOwner(BOUser objUser){
        boolean bOwner = false;
        BONotebook objNotebook = getSelectedNotebook(); 
        if (objNotebook.getOwner().equals(objUser.getName())){
            bOwner = true;
        }
        return bOwner;
    }
    
    /**
     * Resets all three selections, so later validations treat every object as a possible
     * duplicate.
     */
    public void clearSelections(){
        objSelectedNotebook = null;
        objSelectedNotebookTab = null; 
        objSelectedNotebookNote = null;
    }
    
    /**
     * The order is sequences, notebooks, tabs, notes, which is the same order initFile writes.
     */
    public ArrayList<String> getLineTypes(){
        ArrayList<String> list = new ArrayList<>();
        list.add(strSeqLineType);
        list.add(strNotebookLineType);
        list.add(strNotebookTabLineType);
        list.add(strNotebookNoteLineType);
        return list;
    }
    
    /**
     * Each sequence gets start "0", max "99999", increment "2" and value "0". addSequence skips
     * any name that already exists.
     */
    public void initSeqs() {
        addSequence(strNotebookSeqName, "0", "99999", "2", "0");
        addSequence(strNotebookTabSeqName, "0", "99999", "2", "0");
        addSequence(strNotebookNoteSeqName, "0", "99999", "2", "0");
    }
    
    /**
     * Routes each line type through its typed getter. Those getters call the base version
     * explicitly, which avoids recursion. Notebooks, tabs and notes come back sorted, sequences in
     * stored order, and an unknown type gives an empty list.
     */
    @Override
    public ArrayList<BusinessObject> getBusinessObjectsOfLineType(String strLineType){
        ArrayList<BusinessObject> aBusinessObjects = new ArrayList<>(); 
        switch (strLineType) {
            case strSeqLineType:
                ArrayList<BusinessObjectSequence> aSequences = getSequences();
                for (BusinessObjectSequence objBO : aSequences){
                    aBusinessObjects.add(objBO);
                }
                break;
            case strNotebookLineType:
                ArrayList<BONotebook> aNotebooks = getNotebooks();
                for (BONotebook objBO : aNotebooks){
                    aBusinessObjects.add(objBO);
                }
                break;
            case strNotebookTabLineType:
                ArrayList<BONotebookTab> aNotebookTabs = getNotebookTabs();
                for (BONotebookTab objBO : aNotebookTabs){
                    aBusinessObjects.add(objBO);
                }
                break;
            case strNotebookNoteLineType:
                ArrayList<BONotebookNote> aNotebookNotes = getNotebookNotes();
                for (BONotebookNote objBO : aNotebookNotes){
                    aBusinessObjects.add(objBO);
                }
                break;
            default:
                break;
        }
        return aBusinessObjects;
    }
    
    /**
     * Writes one empty instance of each of the four line types into the file through the file
     * manager.
     */
    public void initFile(){
        FOFileMgr objFileMgr = getFileMgr();
        FOFile objFile = getFile();
        objFileMgr.addFileLineToFile(new BusinessObjectSequence(strSeqLineType), objFile);
        objFileMgr.addFileLineToFile(new BONotebook(strNotebookLineType), objFile);
        objFileMgr.addFileLineToFile(new BONotebookTab(strNotebookTabLineType), objFile);
        objFileMgr.addFileLineToFile(new BONotebookNote(strNotebookNoteLineType), objFile);
    }
    
    /**
     * Builds the class that matches strLineType and fills it from the attribute map. An unknown
     * line type is silently ignored.
     */
    public void addBusinessObject(String strLineType, Map<String, String> mapAttrValues){
        switch (strLineType) {
            case strSeqLineType:
                BusinessObjectSequence objBO = new BusinessObjectSequence(strLineType);
                objBO.setMapOfAttrValues(mapAttrValues);
                addBusinessObject(objBO);
                break;
            case strNotebookLineType:
                BONotebook objNotebookBO = new BONotebook(strLineType);
                objNotebookBO.setMapOfAttrValues(mapAttrValues);
                addBusinessObject(objNotebookBO);
                break;
            case strNotebookTabLineType:
                BONotebookTab objNotebookTabBO = new BONotebookTab(strLineType);
                objNotebookTabBO.setMapOfAttrValues(mapAttrValues);
                addBusinessObject(objNotebookTabBO);
                break;
            case strNotebookNoteLineType:
                BONotebookNote objNotebookNoteBO = new BONotebookNote(strLineType);
                objNotebookNoteBO.setMapOfAttrValues(mapAttrValues);
                addBusinessObject(objNotebookNoteBO);
                break;
            default:
                break;
        }
    }
    
    /**
     * Hands this manager and its file to the file manager for writing. The two flags are passed
     * through unchanged.
     */
    public void persistBusinessObjects() throws IOException {
        FOFileMgr objFileMgr = getFileMgr();
        FOFile objFile = getFile();
        objFileMgr.writeFile(this, objFile, true, false);
    }
    
    /**
     * The file is read first so that stored sequences exist before initSeqs. initSeqs then adds
     * only the sequences that are missing.
     */
    public void parseBusinessObjects() throws IOException {
        FOFileMgr objFileMgr = getFileMgr();
        FOFile objFile = getFile();
        objFileMgr.readFile(this, objFile);
        initSeqs();
    }
    
    /**
     * Removes the folder for the tab's name under the file manager's path.
     */
    private boolean deleteNotebookTab(BONotebookTab objNotebookTab){
        FOFileMgr objFileMgr = getFileMgr();
        // The file path is joined with no separator before "tabs", so it must already end with
        // one. For example, "/data/" and tab "Work" give "/data/tabs/Work". File.delete removes a
        // directory only when it is empty. The folder is made only when a note is first saved in
        // the tab, so an absent folder counts as deleted.
        String strFileDirectory = objFileMgr.getFilePath() + "tabs" + File.separator + objNotebookTab.getTabName();
        File objFile = new File(strFileDirectory);
        // Returns true when there was nothing to delete or when File.delete succeeded. It returns
        // false when the folder still holds files.
        return !objFile.exists() || objFile.delete();
    }
    
}
