package ralverix.model;

import fof.file.FOFile;
import fof.file.FOFileMgr;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import ralverix.RalveRix;
import ralverix.bo.note.BONote;
import ralverix.bo.note.BONoteMgr;
import ralverix.bo.note.BONotebookNote;
import ralverix.bo.notebook.BONotebook;
import ralverix.bo.notebook.BONotebookEncoder;
import ralverix.bo.notebook.BONotebookMgr;
import ralverix.bo.tab.BONotebookTab;
import ralverix.bo.user.BOUser;
import ralverix.bo.user.BOUserMgr;
import ralverix.controller.NotebookController;

/**
 * Each controller action is handled by the method of the same name, which replies through
 * firePropertyChange under that name, carrying objContext. MODEL_CTX_MSG is "NOMSG" on success or
 * a user-facing message otherwise.
 */
public class NotebookModel extends AbstractModel {

	// The context object holds data that will be returned to the view on a reply from the
	//   model. Each time the model returns values to the view, a new ModelContext
	//   will be filled.
	public ModelContext objContext = new ModelContext();
	
	// The business object layers and their respective managers.
	private FOFileMgr objFileMgr;
	/**
	 * Created by CreateNotebook or ReadNotebook and set to null by saveNotebook or failed setup.
	 * Every tab and note method dereferences these managers, so a notebook must be open first.
	 */
	private BONotebookMgr objNotebookMgr;
	private BOUserMgr objUserMgr;
	private BONoteMgr objNoteMgr;
	
	/**
	 * Only the user manager lives for the whole model. The file, notebook and note managers are
	 * built for each opened notebook.
	 */
	public NotebookModel(BOUserMgr objUserMgr) {
		this.objUserMgr = objUserMgr;
	} //end constructor NotebookModel	
	
	
	public void initDefault() {
		;
	} //end method initDefault	
	
	
	
	/**
	 * strNotebookName is a full path. A user must already be selected, since that user's name
	 * becomes the notebook owner.
	 */
	public void CreateNotebook(String strNotebookName) { 
		String message = "NOMSG";
		
		// Set the names using the file separator (fails if the name has no separator).
		strNotebookName.substring(0, 
				strNotebookName.lastIndexOf(File.separator));
		// Text after the last separator, e.g. "/data/Work" gives "Work".
		String strFilename = strNotebookName.substring(
				strNotebookName.lastIndexOf(File.separator) + 1);

		// Initialize the file access manager and setup the objects we need.
		objFileMgr = new FOFileMgr(strNotebookName);
		objFileMgr.setEncoder(new BONotebookEncoder());	//for notebook persistence
		// The extension is added only here. ReadNotebook expects it to be already in the path.
		message = initNotebookBO(strFilename + ".mnb");
		if (!message.equals("NOMSG")) {
			setContext(message, strNotebookName, null, null);
			firePropertyChange(NotebookController.NB_PROP_CREATENOTEBOOK, objContext);
			return;
		} //end if initNotebookBO failed
		
		// Add the notebook and set it selected.
		objNotebookMgr.addNotebook(strFilename, objUserMgr.getSelectedUser().getName());
		// ReadNotebook selects the same fixed ID. Change both together.
		objNotebookMgr.setSelectedNotebook("0000000002");
		
		
		message = initNoteBO();
		if (!message.equals("NOMSG")) {
			setContext(message, strNotebookName, null, null);
			firePropertyChange(NotebookController.NB_PROP_CREATENOTEBOOK, objContext);
			return;
		} //end if initNoteBO failed
		
		// Success reply: A is the path, B the selected notebook. Failure replies carry only the
		// message and the path.
		setContext(message, strNotebookName, objNotebookMgr.getSelectedNotebook(), null);
		firePropertyChange(NotebookController.NB_PROP_CREATENOTEBOOK, objContext);		
	} //end method CreateNotebook
	
	
	
	public void ReadNotebook(String strNotebookName) {
		String message = "NOMSG";
		
		// Set the names using the file separator.
		String strDir = strNotebookName.substring(0, 
				strNotebookName.lastIndexOf(File.separator));
		String strFilename = strNotebookName.substring(
				strNotebookName.lastIndexOf(File.separator) + 1);

		// Initialize the file access manager and setup the objects we need.
		objFileMgr = new FOFileMgr(strDir);
		objFileMgr.setEncoder(new BONotebookEncoder());			//for notebook persistence
		// The name is used unchanged. A file that does not exist starts a new, empty notebook
		// instead of failing (see initNotebookBO).
		message = initNotebookBO(strFilename);
		if (!message.equals("NOMSG")) {
			setContext(message, strNotebookName, null, null);
			firePropertyChange(NotebookController.NB_PROP_READNOTEBOOK, objContext);
			return;
		} //end if initNotebookBO failed
		objNotebookMgr.setSelectedNotebook("0000000002"); //select the notebook
		
		// User Security Check: does the user have privs with this notebook.
		if (objNotebookMgr.isUserNotebookOwner(objUserMgr.getSelectedUser()) == false) {
			message = "This notebook cannot be opened by you.";
			RalveRix.consoleOutput("RalveRix : NotebookModel.ReadNotebook() : user verification failed.");
			objNotebookMgr.clearBusinessObjects();
			objNotebookMgr = null;
			setContext(message, strNotebookName, null, null);
			firePropertyChange(NotebookController.NB_PROP_READNOTEBOOK, objContext);
			return;
		} //end if
		
		// Get Notes supporting the new notebook.
		message = initNoteBO();
		if (!message.equals("NOMSG")) {
			setContext(message, strNotebookName, null, null);
			firePropertyChange(NotebookController.NB_PROP_READNOTEBOOK, objContext);
			return;
		} //end if initNoteBO failed		
		
		ArrayList<BONotebookTab> aTabs = objNotebookMgr.getNotebookTabs();
		// Success reply: A is the path, B the notebook, C its tabs.
		setContext(message, strNotebookName, objNotebookMgr.getSelectedNotebook(), aTabs);
		firePropertyChange(NotebookController.NB_PROP_READNOTEBOOK, objContext);		
	} //end method readNotebook
	
	
	
	/**
	 * saveNotebook also drops every manager, so after this the notebook must be read again before
	 * any tab or note call. objNotebook is not used.
	 */
	public void UpdateNotebook(BONotebook objNotebook) {
		String message = "NOMSG";
		
		message = saveNotebook(); //save both Notebook and Note
		
		setContext(message, null, null, null);
		firePropertyChange(NotebookController.NB_PROP_UPDATENOTEBOOK, objContext);
		
	} //end method updateNotebook
	
	
	
	public void DeleteNotebook(BONotebook objNotebook) {
		String message = "NOMSG";
		
		
		setContext(message, null, null, null);
		firePropertyChange(NotebookController.NB_PROP_DELETENOTEBOOK, objContext);
	} //end method deleteNotebook
	
	
	
	public void CloseNotebook(BONotebook objNotebook) {
		String message = "NOMSG";
		
		message = saveNotebook(); //save both Notebook and Note
		
		setContext(message, null, null, null);
		firePropertyChange(NotebookController.NB_PROP_CLOSENOTEBOOK, objContext);
	} //end method closeNotebook
	
	
	
	/**
	 * Only the tab name is read from the argument.
	 */
	public void CreateTab(BONotebookTab objNotebookTab) {
		String message = "NOMSG";
		String strName = objNotebookTab.getTabName();
		
		// Add the tab with a new sequence and select it.
		objNotebookMgr.addNotebookTab(strName, true);
		
		// Get a new ArrayList of tabs and put it into the ModelContext.
		ArrayList<BONotebookTab> aTabs = objNotebookMgr.getNotebookTabs();
		// Reply: A is the new selected tab, B all tabs.
		setContext(message, objNotebookMgr.getSelectedNotebookTab(), aTabs, null);
		firePropertyChange(NotebookController.NB_PROP_CREATETAB, objContext);
	} //end method createTab
	
	
	
	public void ReadTab(BONotebookTab objNotebookTab) {
		String message = "NOMSG";
		
		// The selection changes before the notes are listed, so later CreateNote and DeleteNote
		// refresh this tab.
		objNotebookMgr.setSelectedNotebookTab(objNotebookTab.getNotebookTabID()); //select the new tab.
		
		// Return all notes for a specific tab.
		ArrayList<BONotebookNote> aNotebookNotes = objNotebookMgr.getNotebookNotesByTab(objNotebookTab);
		
		// Reply: A is the selected tab, B its notes.
		setContext(message, objNotebookMgr.getSelectedNotebookTab(), aNotebookNotes, null);
		firePropertyChange(NotebookController.NB_PROP_READTAB, objContext);
	} //end method readTab
	
	
	
	public void UpdateTab(BONotebookTab objTab) {
		String message = "NOMSG";
		
		
		setContext(message, objNotebookMgr.getSelectedNotebookTab(), null, null);
		firePropertyChange(NotebookController.NB_PROP_UPDATETAB, objContext);
	} //end method updateTab
	
	
	
	/**
	 * Notes go one at a time, each file before its entry. The first failure stops the loop and
	 * leaves the tab, that note and any later ones, while notes already removed stay removed.
	 */
	public void DeleteTab(BONotebookTab objTab) {
		String message = "NOMSG";
		
		// Delete all the notes in the tab...
		ArrayList<BONotebookNote> aNotebookNotes = objNotebookMgr.getNotebookNotesByTab(objTab);
		for (BONotebookNote objNotebookNote: aNotebookNotes) {
			boolean bOK = objNoteMgr.deleteNoteByNotebookNote(objNotebookNote); //calls file for delete
			if (bOK == false) {
				//Delete of the Note in the tab failed..
				message = "A note in the tab could not be deleted.";
				setContext(message, null, null, null);
				firePropertyChange(NotebookController.NB_PROP_DELETETAB, objContext);
				return;
			} //end if
			objNotebookMgr.deleteNotebookNoteByID(objNotebookNote.getNotebookNoteID()); //finally, remove notebooknote
		} //end for loop
		
		// Delete the tab from Notebook and File.
		objNotebookMgr.deleteNotebookTabByID(objTab.getNotebookTabID(), true);
		
		// Get the rest of tabs return refreshed tabs to user.
		ArrayList<BONotebookTab> aTabs = objNotebookMgr.getNotebookTabs();
		// A is the deleted tab as passed in, B the remaining tabs. The tab is removed only after
		// every note in it is gone.
		setContext(message, objTab, aTabs, null);
		firePropertyChange(NotebookController.NB_PROP_DELETETAB, objContext);
	} //end method deleteTab
	
	
	
	public void CloseTab(BONotebookTab objTab) {
		String message = "NOMSG";
		
		
		setContext(message, objTab, null, null);
		firePropertyChange(NotebookController.NB_PROP_CLOSETAB, objContext);
	} //end method closeTab
	
	
	
	public void CancelTab(Object obj) {
		String message = "NOMSG";
		
		
		setContext(message, null, null, null);
		firePropertyChange(NotebookController.NB_PROP_CANCELTAB, objContext);
	} //end method cancelTab
	
	
	
	/**
	 * The notebook entry is added first because addNote needs its notebook-note ID. objNote's own
	 * ID goes only to the entry.
	 */
	public void CreateNote(BONote objNote) {
		String message = "NOMSG";
		
		// Add a Notebook Note to reference the Note later.
		BONotebookNote objAddedNotebookNote = objNotebookMgr.addNotebookNote(objNote.getName(), 
				objNote.getDateCreated(), objNote.getTab(), objNote.getKeyWords(), 
				objNote.getNoteID());

		// Add the Note and associate it with the Notebook Note.
		BONote objAddedNote = objNoteMgr.addNote(objNote.getName(), objNote.getAuthor(), 
				objNote.getTab(), objNote.getKeyWords(), objNote.getAttachments(), 
				objNote.getDateCreated(), objNote.getDateModified(), 
				objNote.getEntry(), objAddedNotebookNote.getNotebookNoteID());
		// addNote takes no encoded flag, so it is copied here, before the save below.
		objAddedNote.setEncoded(objNote.isEncoded()); //needed to reset note encoding value
		
		// Attempt to save the persisted note to the file system.
		boolean bOK = objNoteMgr.saveNoteByID(objAddedNote.getNoteID());
		// The rollback removes both the note and its entry, so no entry points at a note that was
		// never saved.
		if (!bOK) {
			//Delete the note and the notebook note if the persist failed.
			objNoteMgr.deleteNoteByID(objAddedNote.getNoteID(), false);
			objNotebookMgr.deleteNotebookNoteByID(objAddedNotebookNote.getNotebookNoteID());
			message = "Note could not be saved to the file system.";
			setContext(message, null, null, null);
			firePropertyChange(NotebookController.NB_PROP_CREATENOTE, objContext);
			return;
		} //end if save failed
		
		// Refresh the Notes in the Tab and return.
		ArrayList<BONotebookNote> aNotebookNotes = objNotebookMgr.getNotebookNotesByTab(
				objNotebookMgr.getSelectedNotebookTab());
		// Refreshes the selected tab, not objNote.getTab(). Reply: A is that tab, B its notes.
		setContext(message, objNotebookMgr.getSelectedNotebookTab(), aNotebookNotes, null);
		firePropertyChange(NotebookController.NB_PROP_CREATENOTE, objContext);
	} //end method createNote
	
	
	
	/**
	 * The note is found from the entry, then selected, and the selected note is returned as A.
	 */
	public void ReadNote(BONotebookNote objNotebookNote) {
		String message = "NOMSG";
		
		// Get the note attached to the Notebook Note.
		BONote objNote = objNoteMgr.getNoteByNotebookNote(objNotebookNote);
		
		// Select the Note for adding the Note object to the ModelContext.
		objNoteMgr.setSelectedNote(objNote.getNoteID());
		
		setContext(message, objNoteMgr.getSelectedNote(), null, null);
		firePropertyChange(NotebookController.NB_PROP_READNOTE, objContext);
	} //end method readNote
	
	
	
	/**
	 * The save runs before the rename check. A failed save changes nothing else.
	 */
	public void UpdateNote(BONote objNote) {
		String message = "NOMSG";
		
		// Save the note to the file system.
		boolean bOK = objNoteMgr.saveNoteByID(objNote.getNoteID());
		if (!bOK) {
			message = "Note could not be saved to the file system.";
			setContext(message, null, null, null);
			firePropertyChange(NotebookController.NB_PROP_UPDATENOTE, objContext);
			return;
		} //end if save failed
		
		// check if the note needs a rename and rename file if necessary.
		BONotebookNote objNotebookNote = objNotebookMgr.getNotebookNoteByID(objNote.getNoteID());
		// The old file is removed while the entry still holds the old name. setName runs only
		// afterwards.
		if (!objNotebookNote.getName().equals(objNote.getName())) {
			// Fix up the file system if the Note was renamed.
			objNoteMgr.deleteNoteByNotebookNote(objNotebookNote);
			objNotebookNote.setName(objNote.getName());  //note is being renamed
		} //end if rename check
		
		// Select the note for the ModelContext.
		objNoteMgr.setSelectedNote(objNote.getNoteID());
		
		// Return data to the user.
		setContext(message, objNoteMgr.getSelectedNote(), null, null);
		firePropertyChange(NotebookController.NB_PROP_UPDATENOTE, objContext);
	} //end method updateNote
	
	
	
	/**
	 * The file goes first, and the entry is removed only if that succeeds, so a failure leaves
	 * both in place.
	 */
	public void DeleteNote(BONotebookNote objNotebookNote) {
		String message = "NOMSG";
		
		// Remove the note file from the file system.
		boolean bOK = objNoteMgr.deleteNoteByID(objNotebookNote.getNoteId(), true);
		if (!bOK) {
			message = "Note could not be deleted from the file system.";
			setContext(message, null, null, null);
			firePropertyChange(NotebookController.NB_PROP_DELETENOTE, objContext);
			return;
		} //end if delete failed
		
		// Delete the Notebook Note itself.
		objNotebookMgr.deleteNotebookNoteByID(objNotebookNote.getNotebookNoteID());
		
		// Refresh and return Notes from the current tab.
		ArrayList<BONotebookNote> aNotebookNotes = objNotebookMgr.getNotebookNotesByTab(
				objNotebookMgr.getSelectedNotebookTab());
		// A is the selected tab, B its remaining notes, C the removed entry.
		setContext(message, objNotebookMgr.getSelectedNotebookTab(), aNotebookNotes, objNotebookNote);
		firePropertyChange(NotebookController.NB_PROP_DELETENOTE, objContext);
	} //end method deleteNote
	
	
	
	public void CloseNote(BONote objNote) {
		String message = "NOMSG";
		
		
		setContext(message, objNote, null, null);
		firePropertyChange(NotebookController.NB_PROP_CLOSENOTE, objContext);
	} //end method closeNote
	
	
	
	public void CancelNote(BONote objNote) {
		String message = "NOMSG";
		
		
		setContext(message, objNote, null, null);
		firePropertyChange(NotebookController.NB_PROP_CANCELNOTE, objContext);
	} //end method cancelNote

	
	
	/**
	 * Adds only when isExistingUser is false. A is always the argument, even for a duplicate.
	 */
	public void CreateUser(BOUser objUser) {
		String message = "NOMSG";
		// Verify that this user does not already exist.
		if (objUserMgr.isExistingUser(objUser) == false) {
			// User does not already exist...
			objUserMgr.addUser(objUser.getName(), objUser.getPassword(), objUser.getAdmin());
		} else {
			message = "That user already exists.";
		} //end if existing user check
		
		setContext(message, objUser, null, null);	//the context object is passed back by default
		firePropertyChange(NotebookController.NB_PROP_CREATEUSER, objContext);
	} //end method createUser
	
	
	
	public void ReadUser(BOUser objUser) {
		String message = "NOMSG";
		
		// Null means no user matched the name and password.
		BOUser objValidUser = objUserMgr.isValidUser(objUser);
		if (objValidUser != null) {
			objUserMgr.setSelectedUser(objValidUser.getUserID());		//select the user in the manager
		} else {
			message = "That user name or password is invalid.";
		} //end if valid user check
		
		// On failure the earlier selection is unchanged, so A may hold a previously selected user
		// or be absent. Check MODEL_CTX_MSG, not A.
		setContext(message, objUserMgr.getSelectedUser(), null, null);
		firePropertyChange(NotebookController.NB_PROP_READUSER, objContext);
	} //end method readUser
	
	
	
	public void UpdateUser(BOUser objUser) {
		String message = "NOMSG";
		
		// Update and delete both match by name and reply with a message when no such user exists.
		if (objUserMgr.isExistingUser(objUser)) {
			objUserMgr.updateUserByName(objUser);
		} else {
			message = "That user does not exists.";
		} //end if existing user check
		
		setContext(message, objUser, null, null);
		firePropertyChange(NotebookController.NB_PROP_UPDATEUSER, objContext);
	} //end method updateUser
	
	
	
	public void DeleteUser(BOUser objUser) {
		String message = "NOMSG";
		
		if (objUserMgr.isExistingUser(objUser)) {
			objUserMgr.deleteUserByName(objUser);
		} else {
			message = "That user does not exist.";
		} //end if existing user check
		
		setContext(message, objUser, null, null);
		firePropertyChange(NotebookController.NB_PROP_DELETEUSER, objContext);
	} //end method deleteUser
	
	
	
	public void CloseUser(BOUser objUser) {
		String message = "NOMSG";
		
		
		setContext(message, objUser, null, null);
		firePropertyChange(NotebookController.NB_PROP_CLOSEUSER, objContext);
	} //end method closeUser
	
	
	
	public void CancelUser(Object obj) {
		String message = "NOMSG";
		
		
		setContext(message, null, null, null);
		firePropertyChange(NotebookController.NB_PROP_CANCELUSER, objContext);		
	} //end method cancelUser
	
	
	
	/**
	 * Sets the ModelContext properties. The typical use for this method is to
	 * send information of some value outside the model about the results of the
	 * just completed method.
	 * @param strMessage - the message to return to the listener.
	 * @param objA,B,C - Object data relating to the fired method.
	 */
	private void setContext(String strMessage, Object objA, Object objB, Object objC) {
		// clear any other items in the context and reset the message to the
		// desired message.
		objContext.clearProperties();
		// Clearing first keeps keys from an earlier reply out of this one. MSG is always set,
		// while A, B and C appear only when non-null, so getProperty returns null for the omitted
		// ones.
		objContext.addProperty("MODEL_CTX_MSG", strMessage);
		if (objA != null) objContext.addProperty("MODEL_CTX_A", objA);
		if (objB != null) objContext.addProperty("MODEL_CTX_B", objB);
		if (objC != null) objContext.addProperty("MODEL_CTX_C", objC);
	} //end method setContext
	
	
	
	/**
	 * The business layer, including the Notebook management, is dependent on the presence
	 * of a user and can only be initialized after one has been selected. Therefore initBO
	 * must only be called from a user reference. The associated objFileMgr and objUserMgr
	 * must be non-null for the method to work.
	 */
	private String initNotebookBO(String strFilename) {
		// Returns "NOMSG" with objNotebookMgr set, or a message with objNotebookMgr null. The
		// early return leaves objNotebookMgr as it was.
		String message = "NOMSG";
		
		if (objFileMgr == null || objUserMgr == null) {
			// It is a fatal error if there is no set objFileMgr and/or objUserMgr.
			message = "The notebook cannot be opened.";
			RalveRix.consoleOutput("RalveRix : NotebookModel.initNotebookBO() : objFileMgr and/or objUserMgr is null.");
			return message;
		} //end if
		
		// Instantiate and initialize the Notebook Business Objects and Managers.
		FOFile objNotebookFile = new FOFile(); //An empty file.
		objNotebookFile.setFileName(strFilename);
		objNotebookFile.setFileDirectory(""); //root of the file manager directory
		objNotebookMgr = new BONotebookMgr(objFileMgr, objNotebookFile);
		objNotebookMgr.initFile();
		
		//Verify file paths.
		if (!objFileMgr.verifyFilePath(objNotebookMgr.getFile())) {
			message = "The notebook cannot be opened. System file path issue.";
			RalveRix.consoleOutput("RalveRix : NotebookModel.initNotebookBO() : verifyFilePath failed.");
			objNotebookMgr = null;
		} //end if
		
		// Null here means the path check failed, so parsing is skipped and the message stands.
		if (objNotebookMgr != null) {
			// Verify that the appropriate file exists. and parse it if it exists.
			if (objFileMgr.verifyFileExists(objNotebookMgr.getFile())) {
				// An existing file is parsed. A missing one gets fresh sequences, so a new
				// notebook starts empty.
				try {
					objNotebookMgr.parseBusinessObjects();
				} catch (IOException ex) {
					message = "The notebook cannot be opened. File parsing issue.";
					RalveRix.consoleOutput("RalveRix : NotebookModel.initNotebookBO() : parseBusinessObjects failed.");
					RalveRix.consoleOutput(ex.toString());
					objNotebookMgr = null;
				}
			} else {
				RalveRix.consoleOutput("RalveRix : NotebookModel.initNotebookBO() : Missing Notebook file. Creating Notebook.");
				//initialize the sequences to manage this file
				objNotebookMgr.initSeqs();
			} //end if verifyFileExists
		} //end if
		
		return message;
	} //end method initNotebookBO
	
	
	
	private String initNoteBO() {
		String message = "NOMSG";
		// Get the Notes supporting the current notebook. The Notes at
		//   this point begin as a blank file.
		if (objFileMgr == null || objUserMgr == null) {
			// It is a fatal error if there is no set objFileMgr and/or objUserMgr.
			message = "Note file cannot be opened.";
			RalveRix.consoleOutput("RalveRix : NotebookModel.initNoteBO() : objFileMgr and/or objUserMgr is null.");
			return message;
		} //end if

		FOFile objNoteFile = new FOFile();
		// Fixed name and subdirectory, so every notebook's notes sit in tabs/notes.mnt under its
		// own root.
		objNoteFile.setFileName("notes.mnt"); //for this note implementation
		objNoteFile.setFileDirectory("tabs");
		objNoteMgr = new BONoteMgr(objFileMgr, objNoteFile);
		objNoteMgr.initFile();
		
		if (!objFileMgr.verifyFilePath(objNoteMgr.getFile())) {
			message = "Note file cannot be opened.";
			RalveRix.consoleOutput("RalveRix : NotebookModel.initNoteBO() : verifyFilePath() failed.");
			objNoteMgr = null;
		} //end if
	
		// "NOMSG" with objNoteMgr set, or a message with objNoteMgr null.
		return message;
	} //end method initNoteBO
	
	
	
	/**
	 * Notes are only cleared here, not persisted. They are written one at a time by saveNoteByID
	 * in CreateNote and UpdateNote.
	 */
	private String saveNotebook() {
		String message = "NOMSG";
		
		try {
			if (objNoteMgr != null) {
				objNoteMgr.clearBusinessObjects();
				objNoteMgr = null;
			} //end if
			
			if (objNotebookMgr != null) {
				// If persisting throws, the clear and null steps below are skipped, so
				// objNotebookMgr and objFileMgr stay set. The note manager is already gone by
				// then.
				objNotebookMgr.persistBusinessObjects();
				objNotebookMgr.clearBusinessObjects();
				objNotebookMgr = null;
			} //end if
			
			if (objFileMgr != null) {
				objFileMgr = null;
			} //end if
		} catch (IOException ex) {
			message = "Notebook and/or Notes did not save successfully.";
			RalveRix.consoleOutput("RalveRix : NotebookModel.saveNotebook() : Notebook and/or Note Persistance failed.");
			RalveRix.consoleOutput(ex.toString());
		} //end try-catch
		
		return message;
	} //end method saveNotebook
	
} //end class NotebookModel
