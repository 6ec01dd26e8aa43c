package ralverix.bo.note;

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

/**
 * This Business Object Manager manages the Note Business Objects.
 *
 */
public class BONoteMgr extends BusinessObjectMgr {

	private BusinessObjectSequence objNoteSeq;
	private BONote objSelectedNote;
	private static final String strNoteSeqName = "Note_SEQ";
	private static final String strNoteLineType = "NBNO";
	private static final String strEncodedNoteLineType = "NBEN";
	private static final String strSeqLineType = "SEQC";
	/**
	 * One validator is reused for every call; its message state is reset in validateNote.
	 */
	private final BONoteValidate objNoteValidate = new BONoteValidate();

	/**
	 * Creates an instance of the Business Object Manager.
	 */
	public BONoteMgr() {
		super();
	}

	/**
	 * Creates an instance of the Business Object Manager.
	 *
	 * @param objFileMgr <code>FileMgr</code> object, a file manager. This is
	 * the calling File Manager which creates this Business Object Manager.
	 * @param objFile <code>File</code> object, a file stream. This is
	 * the associated file which can be read from and written to.
	 */
	public BONoteMgr(FOFileMgr objFileMgr, FOFile objFile) {
		super(objFileMgr, objFile);
	}

	/**
	 * Adds a sequence line item to this Business Object Manager.
	 *
	 * @param strSeqName <code>String</code> object, the name of the sequence.
	 * @param strSeqStart <code>String</code> object, the number of this
	 * sequence starts at.
	 * @param strSeqMax <code>String</code> object, the maximum number for this
	 * sequence (inclusive).
	 * @param strSeqIncr<code>String</code> object, the number by which this
	 * sequence increments. For example, if this value is "2" then the sequence
	 * counts by 2, i.e. 0, 2, 4, 6, 8...
	 * @param strSeqValue <code>String</code> object, the last number this
	 * sequence used.
	 */
	public void addSequence(String strSeqName, String strSeqStart, String strSeqMax, String strSeqIncr, String strSeqValue) {
		// An existing sequence with the same name is kept unchanged and the passed values are
		// ignored.
		BusinessObjectSequence objBO = getSeq(strSeqName);

		if (objBO == null) {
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
	 * Returns an <code>ArrayList</code> of BusinessObjectSequence objects which
	 * comprise this Business Object Manager.
	 *
	 * @return <code>ArrayList</code> of BusinessObjectSequence objects.
	 */
	public ArrayList<BusinessObjectSequence> getSequences() {
		ArrayList<BusinessObjectSequence> aSequences = new ArrayList<>();
		ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strSeqLineType);
		for (BusinessObject objBusinessObj : aBusinessObjs) {
			BusinessObjectSequence objBO = (BusinessObjectSequence) objBusinessObj;
			aSequences.add(objBO);
		}

		return aSequences;
	}

	/**
	 * Returns a BusinessObjectSequence object by the input sequence name.
	 *
	 * @return BusinessObjectSequence object.
	 */
	public BusinessObjectSequence getSeq(String strSeqName) {
		BusinessObjectSequence objSeq = null;
		ArrayList<BusinessObjectSequence> aSequences = getSequences();

		for (BusinessObjectSequence objBO : aSequences) {
			if (objBO.getSeqName().equals(strSeqName)) {
				objSeq = objBO;
				break;
			}
		}

		return objSeq;
	}

	/**
	 * Returns the note sequence object.
	 *
	 * @return objNoteSeq a note BOSequence.
	 */
	public BusinessObjectSequence getNoteSeq() {
		// Caches the first successful lookup; while the sequence is absent it is searched again on
		// every call.
		if (objNoteSeq == null) {
			objNoteSeq = getSeq(strNoteSeqName);
		}

		return objNoteSeq;
	}

	/**
	 * Adds a BONote object (Note Business Object).
	 *
	 * @param strName <code>String</code> object (Note Name).
	 * @param strAuthor <code>String</code> object (Note Author).
	 * @param strTab <code>String</code> object (Note Tab).
	 * @param strKeyWords <code>String</code> object (Note Key Words).
	 * @param strAttachments <code>String</code> object (Note Attachments).
	 * @param strDateCreated <code>String</code> object (Note Date Created).
	 * @param strDateModified <code>String</code> object (Note Date Modified).
	 * @param strEntry <code>String</code> object (Note Entry).
	 * @param strNotebookNoteID <code>String</code> object (Note ID from
	 * Notebook).
	 *
	 * @return BONote objBO.
	 */
	public BONote addNote(String strName, String strAuthor, String strTab, String strKeyWords, String strAttachments,
			String strDateCreated, String strDateModified, String strEntry, String strNotebookNoteID) {

		BONote objBO = new BONote(strNoteLineType);
		objBO.setNoteID(strNotebookNoteID);
		objBO.setName(strName);
		objBO.setAuthor(strAuthor);
		objBO.setTab(strTab);
		objBO.setKeyWords(strKeyWords);
		objBO.setAttachments(strAttachments);
		objBO.setDateCreated(strDateCreated);
		objBO.setDateModified(strDateModified);
		objBO.setEntry(strEntry);
		addBusinessObject(objBO);

		return objBO;
	}

	/**
	 * Adds a BONote object (Note Business Object).
	 *
	 * @param objNote <code>BONote</code> Note object.
	 */
	public void addNote(BONote objNote) {
		// Any ID already on the note is replaced by the next sequence value. The string overload
		// instead keeps the caller's ID and draws nothing from the sequence.
		objNote.setNoteID(getNextNoteID());
		addBusinessObject(objNote);
	}

	/**
	 * Adds a BONoteEncoded object (Encoded Note Business Object).
	 *
	 * @param strName <code>String</code> object (Note Name).
	 * @param strAuthor <code>String</code> object (Note Author).
	 * @param strTab <code>String</code> object (Note Tab).
	 * @param strKeyWords <code>String</code> object (Note Key Words).
	 * @param strAttachments <code>String</code> object (Note Attachments).
	 * @param strDateCreated <code>String</code> object (Note Date Created).
	 * @param strDateModified <code>String</code> object (Note Date Modified).
	 * @param strEntry <code>String</code> object (Note Entry).
	 */
	public void addEncodedNote(String strName, String strAuthor, String strTab, String strKeyWords, String strAttachments,
			String strDateCreated, String strDateModified, String strEntry) {

		BONoteEncoded objBO = new BONoteEncoded(strEncodedNoteLineType);
		objBO.setNoteID(getNextNoteID());
		objBO.setName(strName);
		objBO.setAuthor(strAuthor);
		objBO.setTab(strTab);
		objBO.setKeyWords(strKeyWords);
		objBO.setAttachments(strAttachments);
		objBO.setDateCreated(strDateCreated);
		objBO.setDateModified(strDateModified);
		objBO.setEntry(strEntry);
		addBusinessObject(objBO);
		// Selection is looked up by ID, so with duplicate IDs the first note in sorted order is
		// selected, not necessarily this one.
		setSelectedNote(objBO.getNoteID());
	}

	/**
	 * Adds a BONoteEncoded object (Encoded Note Business Object).
	 *
	 * @param objNote <code>BONoteEncoded</code> Note.
	 */
	public void addEncodedNote(BONoteEncoded objNote) {
		objNote.setNoteID(getNextNoteID());
		addBusinessObject(objNote);
		setSelectedNote(objNote.getNoteID());
	}

	/**
	 * Returns an <code>ArrayList</code> of BONote objects (Note Business
	 * Objects).
	 *
	 * @return <code>ArrayList</code> of BONote objects.
	 */
	public ArrayList<BONote> getNotes() {
		ArrayList<BONote> aNotes = new ArrayList<>();
		ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strNoteLineType);
		for (BusinessObject objBusinessObj : aBusinessObjs) {
			BONote objBO = (BONote) objBusinessObj;
			aNotes.add(objBO);
		}

		// Sorting requires BONote to be Comparable. The lists from here and from getAllNotes are
		// in that order, which getNoteByID, getNoteMap and printNotes follow.
		Collections.sort(aNotes);
		return aNotes;
	}

	/**
	 * Returns an <code>ArrayList</code> of Encoded BONote objects (Encoded Note
	 * Business Objects).
	 *
	 * @return <code>ArrayList</code> of BONoteEncoded objects.
	 */
	public ArrayList<BONote> getEncodedNotes() {
		ArrayList<BONote> aNotes = new ArrayList<>();
		ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strEncodedNoteLineType);
		for (BusinessObject objBusinessObj : aBusinessObjs) {
			// The cast relies on BONoteEncoded being a subclass of BONote.
			BONote objBO = (BONote) objBusinessObj;
			aNotes.add(objBO);
		}

		Collections.sort(aNotes);
		return aNotes;
	}

	/**
	 * Returns an <code>ArrayList</code> of BONote objects (Note Business
	 * Objects) and BONoteEncoded objects (Encoded Note Business Objects).
	 *
	 * @return <code>ArrayList</code> of BONote objects and BONoteEncoded
	 * objects.
	 */
	public ArrayList<BONote> getAllNotes() {
		ArrayList<BONote> aNotes = new ArrayList<>();
		ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strNoteLineType);
		for (BusinessObject objBusinessObj : aBusinessObjs) {
			BONote objBO = (BONote) objBusinessObj;
			aNotes.add(objBO);
		}

		aBusinessObjs = super.getBusinessObjectsOfLineType(strEncodedNoteLineType);
		for (BusinessObject objBusinessObj : aBusinessObjs) {
			BONote objBO = (BONote) objBusinessObj;
			aNotes.add(objBO);
		}

		Collections.sort(aNotes);
		return aNotes;
	}

	/**
	 * Returns the number of notes.
	 *
	 * @return int value.
	 */
	public int getNumOfNotes() {
		ArrayList<BONote> aNotes = getAllNotes();
		return aNotes.size();
	}

	/**
	 * Returns a BONote object by the input Note ID.
	 *
	 * @return BONote object.
	 */
	public BONote getNoteByID(String strNoteID) {
		BONote objNote = null;
		ArrayList<BONote> aNotes = getAllNotes();

		for (BONote objBO : aNotes) {
			// Every held note needs a non-null ID, or this comparison throws NullPointerException.
			if (objBO.getNoteID().equals(strNoteID)) {
				objNote = objBO;
				break;
			}
		}

		return objNote;
	}

	/**
	 * Returns a BONote object (Note ID) based on input BONotebookNote object.
	 *
	 * @param objNotebookNote <code>BONoteBookNote</code> object.
	 *
	 * @return objNote <code>BONote</code> object.
	 */
	public BONote getNoteByNotebookNote(BONotebookNote objNotebookNote) {
		BONote objNote = getNoteByID(objNotebookNote.getNoteId());

		// Not yet in memory, so the note file is read. The result stays null when the path check
		// fails or reading throws.
		if (objNote == null) {
			try {
				objNote = loadNote(objNotebookNote);
			} catch (IOException ex) {
				RalveRix.consoleOutput("RalveRix : BONoteMgr.getNoteByNotebookNote : Note load failed.");
				RalveRix.consoleOutput(ex.toString());
			}
		}

		return objNote;
	}

	/**
	 * Saves the note to the tabs folder.
	 *
	 * @param strNoteID <code>String</code> value.
	 *
	 * @return bSaved <code>boolean</code> value.
	 */
	public boolean saveNoteByID(String strNoteID) {
		boolean bSaved = false;

		BONote objNote = getNoteByID(strNoteID);

		try {
			if (objNote != null) {
				saveNote(objNote);
				bSaved = true;
			}
		} catch (IOException ex) {
			RalveRix.consoleOutput("RalveRix : BONoteMgr.saveNoteByID() : Note persistance failed.");
			RalveRix.consoleOutput(ex.toString());
		}

		return bSaved;
	}

	/**
	 * Deletes a note by its ID.
	 *
	 * @param strNoteID <code>String</code> value.
	 * @param bDeleteFromFS <code>boolean</code> value.
	 *
	 * @return bDeleted <code>boolean</code> value.
	 */
	public boolean deleteNoteByID(String strNoteID, boolean bDeleteFromFS) {
		boolean bDeleted = false;

		BONote objNote = getNoteByID(strNoteID);

		if (objNote != null) {
			if (bDeleteFromFS) {
				// When the file cannot be deleted, the note stays in memory and false is returned.
				if (!deleteNote(objNote)) {
					RalveRix.consoleOutput("RalveRix : BONoteMgr.deleteNoteByID() : Note deletion failed.");
					return bDeleted;
				}
			}
			removeBusinessObject(objNote);
			bDeleted = true;
		}

		return bDeleted;
	}

	/**
	 * Deletes a note based on BONotebookNote object.
	 *
	 * @param objNotebookNote <code>BONoteBookNote</code> object.
	 *
	 * @return <code>boolean</code> value.
	 */
	public boolean deleteNoteByNotebookNote(BONotebookNote objNotebookNote) {
		// Only name and tab are filled in because deleteNote builds the file path from those two
		// alone. No note is removed from memory here.
		BONote objShellNote = new BONote();
		objShellNote.setName(objNotebookNote.getName());
		objShellNote.setTab(objNotebookNote.getTab());

		if (!deleteNote(objShellNote)) {
			RalveRix.consoleOutput("RalveRix : BONoteMgr.deleteNoteByNotebookNote() : Note deletion failed.");
			return false;
		}

		return true;
	}

	/**
	 * Deletes a note by its ID from the File System.
	 *
	 * @param strNoteId <code>String</code> value.
	 *
	 * @return bDeleteNote.
	 */
	public boolean deleteNoteByIDFromFS(String strNoteId) {
		boolean bDeleteNote = false;

		BONote objNote = getNoteByID(strNoteId);

		if (objNote != null) {
			bDeleteNote = deleteNote(objNote);
		}

		return bDeleteNote;
	}

	/**
	 * Sets the currently selected note in the Note Table.
	 *
	 * @param strNoteID the ID of the selected note.
	 */
	public void setSelectedNote(String strNoteID) {
		objSelectedNote = getNoteByID(strNoteID);
	}

	/**
	 * Returns the currently selected note in the Note Table.
	 *
	 *
	 * @return objBO the selected note.
	 */
	public BONote getSelectedNote() {
		return objSelectedNote;
	}

	/**
	 * Returns the next Note ID.
	 *
	 *
	 * @return strNextNoteID the next Note ID.
	 */
	private String getNextNoteID() {
		BusinessObjectSequence objSeq = getNoteSeq();

		if (objSeq != null) {
			return objSeq.getNextSeqValue();
		}

		// Without the Note_SEQ sequence every new note gets the ID "0", and getNoteByID then
		// returns the first of them in sorted order.
		return "0";
	}

	/**
	 * Returns the Map of Notes and its properties.
	 *
	 *
	 * @return aNoteMap the Map of Notes.
	 */
	public Map<String, String> getNoteMap() {
		Map<String, String> mNoteList = new LinkedHashMap<>();
		ArrayList<BONote> aNotes = getAllNotes();

		for (BONote objBO : aNotes) {
			// LinkedHashMap keeps the sorted note order; a repeated ID overwrites the earlier
			// value but keeps its position.
			mNoteList.put(objBO.getNoteID(), objBO.printNote() + "\n");
		}

		return mNoteList;
	}

	/**
	 * Returns the string version of the Notes header, used for debugging
	 * purposes.
	 *
	 *
	 * @return strNoteHeader the string version of the Notes Table.
	 */
	public String printNoteHeader() {
		StringBuilder strNoteHeader = new StringBuilder();

		// An empty line type is enough here; the instance only supplies the header text.
		strNoteHeader.append(new BONote("").printNoteHeader()).append("\n");

		return (strNoteHeader.toString());
	}

	/**
	 * Returns the string version of all the Notes for debugging purposes.
	 *
	 *
	 * @return strNotes the string version of the Notes Table.
	 */
	public String printNotes() {
		StringBuilder strNotes = new StringBuilder();
		ArrayList<BONote> aNotes = getAllNotes();

		for (BONote objBO : aNotes) {
			strNotes.append(objBO.printNote()).append("\n");
		}

		return (strNotes.toString());
	}

	/**
	 * Calls validateNote within the NoteValidate helper object and returns its
	 * result.
	 *
	 * @param objNote the Note to check.
	 *
	 *
	 * @return boolean value if validation result is empty string, true. else,
	 * false.
	 */
	public boolean validateNote(BONote objNote) {
		// Messages are cleared first because the validator reports failure whenever any message is
		// held, so leftovers from a previous call would fail this one.
		objNoteValidate.clearValidations();
		return objNoteValidate.validate(getAllNotes(), objSelectedNote, objNote);
	}

	/**
	 * Calls getValidationMsg within the NoteValidate helper object and returns
	 * its result.
	 *
	 *
	 *
	 * @return string result of validateNote.
	 */
	public String getNoteValidationMsg() {
		return objNoteValidate.getValidationMsg();
	}

	/**
	 * Instantiates an object of type BONote and fills values based on the
	 * provided encoded note.
	 *
	 * @param objNoteEncoded <code>BONoteEncoded</code> object.
	 *
	 *
	 *
	 * @return <code>BONote</code> object marked as encoded.
	 */
	public BONote createNoteFromEncodedNote(BONoteEncoded objNoteEncoded) {
		BONote objBO = new BONote(strNoteLineType);
		objBO.setNoteID(objNoteEncoded.getNoteID());
		objBO.setName(objNoteEncoded.getName());
		objBO.setAuthor(objNoteEncoded.getAuthor());
		objBO.setTab(objNoteEncoded.getTab());
		objBO.setKeyWords(objNoteEncoded.getKeyWords());
		objBO.setAttachments(objNoteEncoded.getAttachments());
		objBO.setDateCreated(objNoteEncoded.getDateCreated());
		objBO.setDateModified(objNoteEncoded.getDateModified());
		objBO.setEntry(objNoteEncoded.getEntry());
		// The encoded state is carried by this flag while the line type is NBNO; saveNote reads it
		// to write the note back as NBEN.
		objBO.setEncoded(true);

		return objBO;
	}

	/**
	 * Instantiates an object of type BONoteEncoded and fills values based on
	 * the provided note.
	 *
	 * @param objNote <code>BONote</code> object
	 *
	 *
	 *
	 *
	 * @return <code>BONoteEncoded</code> object.
	 */
	public BONoteEncoded createEncodedNoteFromNote(BONote objNote) {
		// The encoded flag is not copied; the NBEN line type of the new object carries that state
		// instead.
		BONoteEncoded objNoteEncoded = new BONoteEncoded(strEncodedNoteLineType);
		objNoteEncoded.setNoteID(objNote.getNoteID());
		objNoteEncoded.setName(objNote.getName());
		objNoteEncoded.setAuthor(objNote.getAuthor());
		objNoteEncoded.setTab(objNote.getTab());
		objNoteEncoded.setKeyWords(objNote.getKeyWords());
		objNoteEncoded.setAttachments(objNote.getAttachments());
		objNoteEncoded.setDateCreated(objNote.getDateCreated());
		objNoteEncoded.setDateModified(objNote.getDateModified());
		objNoteEncoded.setEntry(objNote.getEntry());

		return objNoteEncoded;

	}

	/**
	 * Sets the selected items to null.
	 */
	public void clearSelections() {
		objSelectedNote = null;
	}

	/**
	 * Returns a String array of Line types managed by Sub Note Manager. Used for
	 * retrieving file lines of a specific Line Type from a File Manager.
	 *
	 *
	 * @return list <code>String</code> <code>ArrayList</code>
	 */
	public ArrayList<String> getLineTypes() {
		ArrayList<String> list = new ArrayList<>();
		// Only the sequence line type is listed, matching initFile, which registers only the
		// sequence line on this manager's file. Note lines are registered on each note file in
		// loadNote and saveNote.
		list.add(strSeqLineType);
		return list;
	}

	/**
	 * Adds an initial sequence for this object after it reads from file.
	 */
	public void initSeqs() {
		// addSequence does nothing when Note_SEQ already exists, so a sequence read from the file
		// keeps its stored values. These defaults only apply to a file without one: IDs count by 2
		// up to 99999.
		addSequence(strNoteSeqName, "0", "99999", "2", "0");
	}

	/**
	 * Returns typed, sorted lists for the three known line types and an empty list for any other.
	 */
	@Override
	public ArrayList<BusinessObject> getBusinessObjectsOfLineType(String strLineType) {
		ArrayList<BusinessObject> aBusinessObjects = new ArrayList<>();

		// Given a String of a Type (Sequence, Note, Encoded Note) returns the corresponding child business object type.
		switch (strLineType) {
		case strSeqLineType:
			ArrayList<BusinessObjectSequence> aSequences = getSequences();
			for (BusinessObjectSequence objBO : aSequences) {
				aBusinessObjects.add(objBO);
			}
			break;
		case strNoteLineType:
			ArrayList<BONote> aNotes = getNotes();
			for (BONote objBO : aNotes) {
				aBusinessObjects.add(objBO);
			}
			break;
		case strEncodedNoteLineType:
			aNotes = getEncodedNotes();
			for (BONote objBO : aNotes) {
				aBusinessObjects.add(objBO);
			}
			break;
		default:
			break;
		}

		return aBusinessObjects;
	}

	public void initFile() {
		FOFileMgr objFileMgr = getFileMgr();
		FOFile objFile = getFile();
		objFileMgr.addFileLineToFile(new BusinessObjectSequence(strSeqLineType), objFile);
	}

	/**
	 * Unknown line types are ignored and nothing is added.
	 */
	public void addBusinessObject(String strLineType, Map<String, String> mapAttrValues) {
		switch (strLineType) {
		case strSeqLineType:
			BusinessObjectSequence objBO = new BusinessObjectSequence(strLineType);
			objBO.setMapOfAttrValues(mapAttrValues);
			addBusinessObject(objBO);
			break;
		case strNoteLineType:
			BONote objNoteBO = new BONote(strLineType);
			objNoteBO.setMapOfAttrValues(mapAttrValues);
			addBusinessObject(objNoteBO);
			break;
		case strEncodedNoteLineType:
			BONoteEncoded objEncodedBO = new BONoteEncoded(strLineType);
			objEncodedBO.setMapOfAttrValues(mapAttrValues);
			addBusinessObject(objEncodedBO);
			break;
		default:
			break;
		}
	}

	public void persistBusinessObjects() throws IOException {
		FOFileMgr objFileMgr = getFileMgr();
		FOFile objFile = getFile();
		objFileMgr.writeFile(this, objFile, true, false);
	}

	public void parseBusinessObjects() throws IOException {
		FOFileMgr objFileMgr = getFileMgr();
		FOFile objFile = getFile();
		objFileMgr.readFile(this, objFile);
		// Must run after readFile. Run before, the default sequence would already exist and getSeq
		// could return it instead of the stored one.
		initSeqs();
	}

	/**
	 * Loads a note from the file system.
	 *
	 * @param objNotebookNote <code>BONotebookNote</code> object.
	 */
	private BONote loadNote(BONotebookNote objNotebookNote) throws IOException {

		FOFileMgr objFileMgr = getFileMgr();

		FOFile objNoteFile = new FOFile();
		objNoteFile.setFileName(objNotebookNote.getName() + ".mnt");
		objNoteFile.setFileDirectory("tabs" + File.separator + objNotebookNote.getTab());

		//check the Note file path
		if (!objFileMgr.verifyFilePath(objNoteFile)) {
			RalveRix.consoleOutput("RalveRix : BONoteMgr.loadNote : verifyFilePath() for Note BO failed.");
			return null;
		}

		// Both line types are registered on the note file so that readFile parses the note whether
		// it was stored plain or encoded. saveNote registers the same pair before writing.
		objFileMgr.addFileLineToFile(new BONote(strNoteLineType), objNoteFile);
		objFileMgr.addFileLineToFile(new BONoteEncoded(strEncodedNoteLineType), objNoteFile);

		objFileMgr.readFile(this, objNoteFile);

		// Convert objects and add/remove as needed.
		BONote objBONote = getNoteByID(objNotebookNote.getNoteId());
		// A note stored as NBEN is swapped for a plain BONote flagged as encoded, so after loading
		// every note in memory has the NBNO line type and saveNote can restore the encoded form
		// from the flag.
		if (objBONote != null && objBONote.getLineType().equals(strEncodedNoteLineType)) {
			BONote objBOConvertedNote = createNoteFromEncodedNote((BONoteEncoded) objBONote);
			removeBusinessObject(objBONote);
			addBusinessObject(objBOConvertedNote);
		}

		// Return updated note.
		return getNoteByID(objNotebookNote.getNoteId());
	}

	/**
	 * Saves a note to the file system.
	 *
	 * @param objNote <code>BONote</code> object.
	 */
	private void saveNote(BONote objNote) throws IOException {
		// The note goes through a manager of its own, so the write below puts only this one note
		// into its file while this manager keeps every object it holds.
		BONoteMgr objSaveMgr = new BONoteMgr();
		// An encoded flag is turned back into the NBEN line type by writing a BONoteEncoded copy;
		// a plain note is written as the NBNO object itself.
		if (objNote.isEncoded()) {
			BONoteEncoded objEncodedNote = createEncodedNoteFromNote(objNote);
			objSaveMgr.addBusinessObject(objEncodedNote);
		} else {
			objSaveMgr.addBusinessObject(objNote);
		}

		FOFileMgr objFileMgr = getFileMgr();

		FOFile objNoteFile = new FOFile();
		objNoteFile.setFileName(objNote.getName() + ".mnt");
		objNoteFile.setFileDirectory("tabs" + File.separator + objNote.getTab());

		//check the Note file path
		if (!objFileMgr.verifyFilePath(objNoteFile)) {
			RalveRix.consoleOutput("RalveRix : BONoteMgr.saveNote : verifyFilePath() for Note BO failed.");
			throw new IOException("Note file path cannot be used: " + objNoteFile.getFileDirectory());
		}

		objFileMgr.addFileLineToFile(new BONote(strNoteLineType), objNoteFile);
		objFileMgr.addFileLineToFile(new BONoteEncoded(strEncodedNoteLineType), objNoteFile);

		objFileMgr.writeFile(objSaveMgr, objNoteFile, true, false);
	}

	/**
	 * Deletes a note from the file system.
	 *
	 * @param objNote <code>BONote</code> object.
	 *
	 * @return <code>boolean</code> success or failure.
	 */
	private boolean deleteNote(BONote objNote) {
		FOFileMgr objFileMgr = getFileMgr();

		// This path must match the one built by loadNote and saveNote: tabs, the tab name, then
		// the note name with ".mnt". Changing a note's name or tab before deleting points at a
		// different file. File.delete returns false when nothing exists there.
		String strFileDirectory = objFileMgr.getFilePath() + "tabs" + File.separator + objNote.getTab() + File.separator + objNote.getName() + ".mnt";
		File objFile = new File(strFileDirectory);
		return objFile.delete();
	}
}
