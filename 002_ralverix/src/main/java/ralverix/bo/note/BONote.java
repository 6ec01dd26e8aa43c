package ralverix.bo.note;

import fof.bo.BusinessObject;

import java.util.Arrays;
import java.util.Map;

/**
 * A note with its entry. Every setter makes its value non-null, trimmed and no longer than the
 * matching length constant. Attachments and Entry are clob attributes, so the file manager writes
 * them as blocks of their own after the line. Notes are ordered by name only.
 */
public class BONote extends BusinessObject implements Comparable {

	/**
	 * Not a stored attribute: the line type tells whether a note is kept encoded, and a note read
	 * from an encoded line carries this flag instead. It also marks every attribute but the ID as
	 * encoded in getMapOfAttrValues.
	 */
	private boolean bEncoded = false;

	private String strNoteID;
	private static final String strNoteIDName = "Note_ID";
	private static final int intNoteIDLength = 10;

	private String strName;
	private static final String strNameName = "Name";
	private static final int intNameLength = 50;

	private String strAuthor;
	private static final String strAuthorName = "Author";
	private static final int intAuthorLength = 20;

	private String strTab;
	private static final String strTabName = "Tab";
	private static final int intTabLength = 20;

	private String strKeyWords;
	private static final String strKeyWordsName = "KeyWords";
	private static final int intKeyWordsLength = 50;

	private String strAttachments;
	private static final String strAttachmentsName = "Attachments";
	private static final int intAttachmentsLength = Integer.MAX_VALUE;

	private String strDateCreated;
	private static final String strDateCreatedName = "Created";
	private static final int intDateCreatedLength = 10;

	private String strDateModified;
	private static final String strDateModifiedName = "Modified";
	private static final int intDateModifiedLength = 10;

	private String strEntry;
	private static final String strEntryName = "Entry";
	private static final int intEntryLength = Integer.MAX_VALUE;

	public BONote() {
	}

	/*
	 * Constructor that specifies the line type
	 */
	public BONote(String strLineType) {
		setLineType(strLineType);
	}

	public String getNoteID() {
		return strNoteID;
	}

	public void setNoteID(String strNoteID) {
		this.strNoteID = formatAttr(strNoteID, intNoteIDLength);
	}

	public String getName() {
		return strName;
	}

	public void setName(String strName) {
		this.strName = formatAttr(strName, intNameLength);
	}

	public String getAuthor() {
		return strAuthor;
	}

	public void setAuthor(String strAuthor) {
		this.strAuthor = formatAttr(strAuthor, intAuthorLength);
	}

	public String getTab() {
		return strTab;
	}

	public void setTab(String strTab) {
		this.strTab = formatAttr(strTab, intTabLength);
	}

	public String getKeyWords() {
		return strKeyWords;
	}

	public void setKeyWords(String strKeyWords) {
		this.strKeyWords = formatAttr(strKeyWords, intKeyWordsLength);
	}

	public String getAttachments() {
		return strAttachments;
	}

	public void setAttachments(String strAttachments) {
		this.strAttachments = formatAttr(strAttachments, intAttachmentsLength);
	}

	public String getDateCreated() {
		return strDateCreated;
	}

	public void setDateCreated(String strDateCreated) {
		this.strDateCreated = formatAttr(strDateCreated, intDateCreatedLength);
	}

	public String getDateModified() {
		return strDateModified;
	}

	public void setDateModified(String strDateModified) {
		this.strDateModified = formatAttr(strDateModified, intDateModifiedLength);
	}

	public String getEntry() {
		return strEntry;
	}

	public void setEntry(String strEntry) {
		this.strEntry = formatAttr(strEntry, intEntryLength);
	}

	public boolean isEncoded() {
		return bEncoded;
	}

	public void setEncoded(boolean bEncoded) {
		this.bEncoded = bEncoded;
	}

	/**
	 * Null becomes "", surrounding whitespace is trimmed, and the result is cut to intLength, the
	 * rule the Format classes of the other business objects follow.
	 */
	private static String formatAttr(String strValue, int intLength) {
		return truncateAttr(strValue == null ? "" : strValue.trim(), intLength);
	}

	/**
	 * Header row, padded to the columns of printNote. The ID and the clob attributes are not
	 * printed.
	 */
	public String printNoteHeader() {
		StringBuilder strLine = new StringBuilder();

		strLine.append(getFieldString(strNameName, intNameLength)).append(" ");
		strLine.append(getFieldString(strAuthorName, intAuthorLength)).append(" ");
		strLine.append(getFieldString(strTabName, intTabLength)).append(" ");
		strLine.append(getFieldString(strKeyWordsName, intKeyWordsLength)).append(" ");
		strLine.append(getFieldString(strDateCreatedName, intDateCreatedLength)).append(" ");
		strLine.append(getFieldString(strDateModifiedName, intDateModifiedLength)).append(" ");
		return strLine.toString();
	}

	public String printNote() {
		StringBuilder strLine = new StringBuilder();

		strLine.append(getFieldString(getName(), intNameLength)).append(" ");
		strLine.append(getFieldString(getAuthor(), intAuthorLength)).append(" ");
		strLine.append(getFieldString(getTab(), intTabLength)).append(" ");
		strLine.append(getFieldString(getKeyWords(), intKeyWordsLength)).append(" ");
		strLine.append(getFieldString(getDateCreated(), intDateCreatedLength)).append(" ");
		strLine.append(getFieldString(getDateModified(), intDateModifiedLength)).append(" ");
		return strLine.toString();
	}

	/**
	 * Pads strValue with spaces to exactly intLength characters; the value must not be longer.
	 */
	protected String getFieldString(String strValue, int intLength) {
		StringBuilder strFieldString = new StringBuilder("");
		final char chFillCh = ' ';

		if(intLength > 0) {
			char[] chArray = new char[intLength];
			Arrays.fill(chArray, chFillCh);
			strFieldString = new StringBuilder(new String(chArray));
			strFieldString.replace(0, strValue.length(), strValue);
		}
		return strFieldString.toString();
	}

	/*
	 * Return the Attribute/Value pairings in a Map
	 */
	@Override
	public Map<String, Map<String, Object>> getMapOfAttrValues() {
		// The order of these calls decides each attribute's index. Attachments and Entry are at
		// least the clob field length, so they go to clob blocks and take no place in the line.
		initAttrMap();
		addAttrToMap(strNoteIDName, getNoteID(), intNoteIDLength, getNextLineFieldIdx(), false);
		addAttrToMap(strNameName, getName(), intNameLength, getNextLineFieldIdx(), isEncoded());
		addAttrToMap(strAuthorName, getAuthor(), intAuthorLength, getNextLineFieldIdx(), isEncoded());
		addAttrToMap(strTabName, getTab(), intTabLength, getNextLineFieldIdx(), isEncoded());
		addAttrToMap(strKeyWordsName, getKeyWords(), intKeyWordsLength, getNextLineFieldIdx(), isEncoded());
		addAttrToMap(strAttachmentsName, getAttachments(), intAttachmentsLength, getNextLineFieldIdx(), isEncoded());
		addAttrToMap(strDateCreatedName, getDateCreated(), intDateCreatedLength, getNextLineFieldIdx(), isEncoded());
		addAttrToMap(strDateModifiedName, getDateModified(), intDateModifiedLength, getNextLineFieldIdx(), isEncoded());
		addAttrToMap(strEntryName, getEntry(), intEntryLength, getNextLineFieldIdx(), isEncoded());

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

			switch(mapKey) {
				case strNoteIDName:
					setNoteID(mapValue);
					break;
				case strNameName:
					setName(mapValue);
					break;
				case strAuthorName:
					setAuthor(mapValue);
					break;
				case strTabName:
					setTab(mapValue);
					break;
				case strKeyWordsName:
					setKeyWords(mapValue);
					break;
				case strAttachmentsName:
					setAttachments(mapValue);
					break;
				case strDateCreatedName:
					setDateCreated(mapValue);
					break;
				case strDateModifiedName:
					setDateModified(mapValue);
					break;
				case strEntryName:
					setEntry(mapValue);
					break;
			}
		}
	}

	@Override
	public int compareTo(Object objNote) {
		BONote objComp = (BONote)objNote;
		return strName.compareTo(objComp.getName());
	}
}
