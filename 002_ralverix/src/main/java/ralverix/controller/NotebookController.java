/*
 * Turns view actions on notebooks, tabs, notes and users into model requests: each public method
 * hands its single argument to setModelProperty under one of the NB_PROP_* keys and does nothing
 * else. The key strings match the names of NotebookModel's handlers, such as
 * CreateNotebook(String). The model fires its reply under the same constant with a ModelContext,
 * so a view listening on a key sees the result of the matching call.
 */
package ralverix.controller;

import ralverix.bo.note.BONote;
import ralverix.bo.note.BONotebookNote;
import ralverix.bo.notebook.BONotebook;
import ralverix.bo.tab.BONotebookTab;
import ralverix.bo.user.BOUser;

public class NotebookController extends AbstractController {
	// Defines the properties on the ModelContext that the model can set
	public static final String NB_PROP_CREATENOTEBOOK = "CreateNotebook";
	public static final String NB_PROP_READNOTEBOOK = "ReadNotebook";
	public static final String NB_PROP_UPDATENOTEBOOK = "UpdateNotebook";
	public static final String NB_PROP_DELETENOTEBOOK = "DeleteNotebook";
	public static final String NB_PROP_CLOSENOTEBOOK = "CloseNotebook";
	public static final String NB_PROP_CREATETAB = "CreateTab";
	public static final String NB_PROP_READTAB = "ReadTab";
	public static final String NB_PROP_UPDATETAB = "UpdateTab";
	public static final String NB_PROP_DELETETAB = "DeleteTab";
	public static final String NB_PROP_CLOSETAB = "CloseTab";
	public static final String NB_PROP_CANCELTAB = "CancelTab";
	public static final String NB_PROP_CREATENOTE = "CreateNote";
	public static final String NB_PROP_READNOTE = "ReadNote";
	public static final String NB_PROP_UPDATENOTE = "UpdateNote";
	public static final String NB_PROP_DELETENOTE = "DeleteNote";
	public static final String NB_PROP_CLOSENOTE = "CloseNote";
	public static final String NB_PROP_CANCELNOTE = "CancelNote";
	public static final String NB_PROP_CREATEUSER = "CreateUser";
	public static final String NB_PROP_READUSER = "ReadUser";
	public static final String NB_PROP_UPDATEUSER = "UpdateUser";
	public static final String NB_PROP_DELETEUSER = "DeleteUser";
	public static final String NB_PROP_CLOSEUSER = "CloseUser";
	public static final String NB_PROP_CANCELUSER = "CancelUser";

	/**
	 * The name is a path that must contain File.separator: the model uses the whole path as the
	 * file manager directory and its last segment plus ".mnb" as the notebook file. So
	 * "notes/Work" on a '/' system gives directory "notes/Work" and file "Work.mnb"; with no
	 * separator the model's substring call throws.
	 */
	public void createNotebook(String strNotebookName) { 
		setModelProperty(NB_PROP_CREATENOTEBOOK, strNotebookName);
	} //end method createNotebook
	
	
	/**
	 * Unlike createNotebook, this path names the file itself and is split at the last separator,
	 * so "notes/Work.mnb" gives directory "notes" and file "Work.mnb". The model then refuses the
	 * notebook unless the selected user owns it.
	 */
	public void readNotebook(String strNotebookName) {
		setModelProperty(NB_PROP_READNOTEBOOK, strNotebookName);
	} //end method readNotebook
	
	
	public void updateNotebook(BONotebook objNotebook) {
		setModelProperty(NB_PROP_UPDATENOTEBOOK, objNotebook);
	} //end method updateNotebook
	
	
	public void deleteNotebook(BONotebook objNotebook) {
		setModelProperty(NB_PROP_DELETENOTEBOOK, objNotebook);
	} //end method deleteNotebook
	
	
	public void closeNotebook(BONotebook objNotebook) {
		setModelProperty(NB_PROP_CLOSENOTEBOOK, objNotebook);
	} //end method closeNotebook
	
	
	public void createTab(BONotebookTab objTab) {
		setModelProperty(NB_PROP_CREATETAB, objTab);
	} //end method createTab
	
	
	public void readTab(BONotebookTab objTab) {
		setModelProperty(NB_PROP_READTAB, objTab);
	} //end method readTab
	
	
	public void updateTab(BONotebookTab objTab) {
		setModelProperty(NB_PROP_UPDATETAB, objTab);
	} //end method updateTab
	
	
	public void deleteTab(BONotebookTab objTab) {
		setModelProperty(NB_PROP_DELETETAB, objTab);
	} //end method deleteTab
	
	
	public void closeTab(BONotebookTab objTab) {
		setModelProperty(NB_PROP_CLOSETAB, objTab);
	} //end method closeTab
	
	
	/**
	 * NotebookModel.CancelTab(Object) ignores its argument, so a fresh Object only supplies a
	 * non-null value to carry the key; cancelUser does the same.
	 */
	public void cancelTab() {
		setModelProperty(NB_PROP_CANCELTAB, new Object());
	} //end method cancelTab
	
	
	public void createNote(BONote objNote) {
		setModelProperty(NB_PROP_CREATENOTE, objNote);
	} //end method createNote
	
	
	/**
	 * Reading and deleting take the BONotebookNote index entry, while create, update, close and
	 * cancel take the full BONote, matching the parameter types of the model's handlers.
	 */
	public void readNote(BONotebookNote objNotebookNote) {
		setModelProperty(NB_PROP_READNOTE, objNotebookNote);
	} //end method readNote
	
	
	public void updateNote(BONote objNote) {
		setModelProperty(NB_PROP_UPDATENOTE, objNote);
	} //end method updateNote
	
	
	public void deleteNote(BONotebookNote objNotebookNote) {
		setModelProperty(NB_PROP_DELETENOTE, objNotebookNote);
	} //end method deleteNote
	
	
	public void closeNote(BONote objNote) {
		setModelProperty(NB_PROP_CLOSENOTE, objNote);
	} //end method closeNote
	
	
	public void cancelNote(BONote objNote) {
		setModelProperty(NB_PROP_CANCELNOTE, objNote);
	} //end method cancelNote
	
	
	/**
	 * The model adds the user only if no existing user matches and otherwise replies "That user
	 * already exists."; the user object comes back in the context either way.
	 */
	public void createUser(BOUser objUser) {
		setModelProperty(NB_PROP_CREATEUSER, objUser);
	} //end method createUser

	
	/**
	 * The model treats this as a login: a valid name and password selects that user, and both
	 * notebook creation and the owner check in readNotebook depend on that selection.
	 */
	public void readUser(BOUser objUser) {
		setModelProperty(NB_PROP_READUSER, objUser);
	} //end method readUser

	
	public void updateUser(BOUser objUser) {
		setModelProperty(NB_PROP_UPDATEUSER, objUser);
	} //end method updateUser

	
	public void deleteUser(BOUser objUser) {
		setModelProperty(NB_PROP_DELETEUSER, objUser);
	} //end method deleteUser

	
	public void closeUser(BOUser objUser) {
		setModelProperty(NB_PROP_CLOSEUSER, objUser);
	} //end method closeUser

	
	public void cancelUser() {
		setModelProperty(NB_PROP_CANCELUSER, new Object());
	} //end method cancelUser
	
} //end class NotebookController
