/*
 * Holds one notebook note as six string attributes and converts it to and from fixed-width text
 * rows and attribute maps. Every setter, whether called directly, by the full constructor or by
 * setMapOfAttrValues, passes its value through BONotebookNoteFormat, which trims it, turns null
 * into "" and cuts it to the attribute's length, so a stored value never exceeds its column. A
 * field stays null until its setter runs. printNotebookNoteHeader and printNotebookNote pad values
 * with getFieldString into matching columns, and compareTo orders notes by name.
 */
package ralverix.bo.note;

import fof.bo.BusinessObject;

import java.util.Arrays;
import java.util.Map;

public class BONotebookNote  extends BusinessObject implements Comparable {

	/**
	 * Each attribute has a value plus a constant name, length and encoded flag. The name is the
	 * map key in both map methods and the header text, and the length both caps the stored value
	 * and sets the column width.
	 */
	private String strNotebookNoteID;
    private static final String strNotebookNoteIDName = "NBNote_ID";
    private static final int intNotebookNoteIDLength = 10;
    private static final boolean bNotebookNoteIDEncoded = false;

    private String strName;
    private static final String strNameName = "Name";
    private static final int intNameLength = 50;
    private static final boolean bNameEncoded = false;

    private String strDateCreated;
    private static final String strDateCreatedName = "DateCreated";
    private static final int intDateCreatedLength = 10;
    private static final boolean bDateCreatedEncoded = false;

    private String strTab;
    private static final String strTabName = "Tab";
    private static final int intTabLength = 20;
    private static final boolean bTabEncoded = false;

    private String strKeyWords;
    private static final String strKeyWordsName = "KeyWords";
    private static final int intKeyWordsLength = 50;
    private static final boolean bKeyWordsEncoded = false;

    private String strNoteId;
    private static final String strNoteIdName = "NoteId";
    private static final int intNoteIdLength = 10;
    private static final boolean bNoteIdEncoded = false;

    /**
     * Shared by all six setters; the format class has no fields, so one instance per note serves
     * every call.
     */
    private final BONotebookNoteFormat objNotebookNoteFormat = new BONotebookNoteFormat();

    public BONotebookNote() {
    }

    /*
     * Constructor that specifies the line type
     */
    public BONotebookNote(String strLineType) {
    	setLineType(strLineType);
	}

    /*
     * Constructor that specifies the values for every attribute with the line type
     */
    public BONotebookNote(String strLineType, String strNotebookNoteID, String strName, String strDateCreated, String strTab, String strKeyWords, String strNoteId) {
    	// Each setter normalises its argument, so a Name of "  Shopping list  " is stored as
    	// "Shopping list" and a null Tab is stored as "".
    	setLineType(strLineType);
    	setNotebookNoteID(strNotebookNoteID);
    	setName(strName);
    	setDateCreated(strDateCreated);
    	setTab(strTab);
    	setKeyWords(strKeyWords);
    	setNoteId(strNoteId);
	}

	public String getNotebookNoteID() {
		return strNotebookNoteID;
	}

	public void setNotebookNoteID(String strNotebookNoteID) {
		this.strNotebookNoteID = objNotebookNoteFormat.formatNotebookNoteID(strNotebookNoteID, intNotebookNoteIDLength);
	}

	public String getName() {
		return strName;
	}

	public void setName(String strName) {
		this.strName = objNotebookNoteFormat.formatName(strName, intNameLength);
	}

	public String getDateCreated() {
		return strDateCreated;
	}

	public void setDateCreated(String strDateCreated) {
		this.strDateCreated = objNotebookNoteFormat.formatDateCreated(strDateCreated, intDateCreatedLength);
	}

	public String getTab() {
		return strTab;
	}

	public void setTab(String strTab) {
		this.strTab = objNotebookNoteFormat.formatTab(strTab, intTabLength);
	}

	public String getKeyWords() {
		return strKeyWords;
	}

	public void setKeyWords(String strKeyWords) {
		this.strKeyWords = objNotebookNoteFormat.formatKeyWords(strKeyWords, intKeyWordsLength);
	}

	public String getNoteId() {
		return strNoteId;
	}

	public void setNoteId(String strNoteId) {
		this.strNoteId = objNotebookNoteFormat.formatNoteId(strNoteId, intNoteIdLength);
	}

	/**
	 * Header row. Each attribute name is padded to the same width as its column in
	 * printNotebookNote, so the two rows line up; a name longer than its column, such as
	 * DateCreated, is cut to fit. The ID is not printed. Each column ends with one space, so the
	 * line is 50+10+20+50+10+5 = 145 characters.
	 */
	public String printNotebookNoteHeader() {
		StringBuilder strLine = new StringBuilder();

		strLine.append(getFieldString(strNameName, intNameLength));
		strLine.append(" ");
		strLine.append(getFieldString(strDateCreatedName, intDateCreatedLength));
		strLine.append(" ");
		strLine.append(getFieldString(strTabName, intTabLength));
		strLine.append(" ");
		strLine.append(getFieldString(strKeyWordsName, intKeyWordsLength));
		strLine.append(" ");
		strLine.append(getFieldString(strNoteIdName, intNoteIdLength));
		strLine.append(" ");
		return strLine.toString();
	}

	public String printNotebookNote() {
		StringBuilder strLine = new StringBuilder();

		// Every printed field must have been set first, because getFieldString reads the value's
		// length and a field left null by the default constructor throws NullPointerException
		// there.
		strLine.append(getFieldString(getName(), intNameLength));
		strLine.append(" ");
		strLine.append(getFieldString(getDateCreated(), intDateCreatedLength));
		strLine.append(" ");
		strLine.append(getFieldString(getTab(), intTabLength));
		strLine.append(" ");
		strLine.append(getFieldString(getKeyWords(), intKeyWordsLength));
		strLine.append(" ");
		strLine.append(getFieldString(getNoteId(), intNoteIdLength));
		strLine.append(" ");
		return strLine.toString();
	}

	/**
	 * Pads strValue with spaces to exactly intLength characters, e.g. "Tab" with 20 gives "Tab"
	 * followed by 17 spaces; a longer value is cut to intLength. A zero or negative length returns
	 * "".
	 */
	protected String getFieldString(String strValue, int intLength) {
		StringBuilder strFieldString = new StringBuilder("");
		final char chFillCh = ' ';

		if(intLength > 0) {
			char[] chArray = new char[intLength];
			Arrays.fill(chArray, chFillCh);
			strFieldString = new StringBuilder(new String(chArray));
			// Overwrites the leading spaces with the value. A value longer than intLength, such as
			// the 11-character "DateCreated" in a 10-wide column, grows the builder to 11
			// characters, so the setLength below is what brings it back to "DateCreate".
			strFieldString.replace(0, strValue.length(), strValue);
			strFieldString.setLength(intLength);
		}
		return strFieldString.toString();
	}

	/*
	 * Return the Attribute/Value pairings in a Map
	 */
	@Override
	public Map<String, Map<String, Object>> getMapOfAttrValues() {
		initAttrMap();
		// The six calls run in a fixed order, ID first, and each calls getNextLineFieldIdx once,
		// so moving a line changes which result of that call its attribute is paired with.
		addAttrToMap(strNotebookNoteIDName, getNotebookNoteID(), intNotebookNoteIDLength, getNextLineFieldIdx(), bNotebookNoteIDEncoded);
		addAttrToMap(strNameName, getName(), intNameLength, getNextLineFieldIdx(), bNameEncoded);
		addAttrToMap(strDateCreatedName, getDateCreated(), intDateCreatedLength, getNextLineFieldIdx(), bDateCreatedEncoded);
		addAttrToMap(strTabName, getTab(), intTabLength, getNextLineFieldIdx(), bTabEncoded);
		addAttrToMap(strKeyWordsName, getKeyWords(), intKeyWordsLength, getNextLineFieldIdx(), bKeyWordsEncoded);
		addAttrToMap(strNoteIdName, getNoteId(), intNoteIdLength, getNextLineFieldIdx(), bNoteIdEncoded);

		return getAttrMap();
	}

	/*
	 * get the attribute values out of the attribute/value Map passed in and set the corresponding object attribute values
	 */
	@Override
	public void setMapOfAttrValues(Map<String, String> mapAttrValues) {
		for(Map.Entry<String, String>entry : mapAttrValues.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();

			// Java accepts the static final name constants as case labels because they are
			// compile-time constants. A key matching none of them is skipped, and a field whose
			// key is absent keeps its current value.
			switch(mapKey) {
				case strNotebookNoteIDName:
					setNotebookNoteID(mapValue);
					break;
				case strNameName:
					setName(mapValue);
					break;
				case strDateCreatedName:
					setDateCreated(mapValue);
					break;
				case strTabName:
					setTab(mapValue);
					break;
				case strKeyWordsName:
					setKeyWords(mapValue);
					break;
				case strNoteIdName:
					setNoteId(mapValue);
					break;
			}
		}
	}

	@Override
	public int compareTo(Object objNotebookNote) {
		// Throws ClassCastException for anything but a BONotebookNote, and both names must be set
		// because a null name fails. String.compareTo is case-sensitive by character code, so
		// "Zeta" sorts before "apple".
		BONotebookNote objComp = (BONotebookNote)objNotebookNote;
		return strName.compareTo(objComp.getName());
	}
}
