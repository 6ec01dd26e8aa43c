/*
 * Holds one notebook as three string attributes: ID, name and owner. The setters run each value
 * through BONotebookFormat, which trims it, turns null into "" and cuts it to the attribute's
 * length, and both the full constructor and setMapOfAttrValues go through those setters.
 * printNotebookHeader and printNotebook lay out name and owner in 50- and 20-character columns,
 * getMapOfAttrValues exports all three attributes to the inherited attribute map, and compareTo
 * orders notebooks by name.
 */
package ralverix.bo.notebook;

import fof.bo.BusinessObject;

import java.util.Arrays;
import java.util.Map;

public class BONotebook  extends BusinessObject implements Comparable {

	/**
	 * The length constant caps the stored value in the setter and also gives the column width when
	 * printing, so changing one length changes both.
	 */
	private String strNotebookID;
    private static final String strNotebookIDName = "NB_ID";
    private static final int intNotebookIDLength = 10;
    private static final boolean bNotebookIDEncoded = false;

    private String strNotebookName;
    private static final String strNotebookNameName = "NotebookName";
    private static final int intNotebookNameLength = 50;
    private static final boolean bNotebookNameEncoded = false;

    private String strOwner;
    private static final String strOwnerName = "Owner";
    private static final int intOwnerLength = 20;
    private static final boolean bOwnerEncoded = false;

    private final BONotebookFormat objNotebookFormat = new BONotebookFormat();

    public BONotebook() {
    }

    /*
     * Constructor that specifies the line type
     */
    public BONotebook(String strLineType) {
    	setLineType(strLineType);
	}

    /*
     * Constructor that specifies the values for every attribute with the line type
     */
    public BONotebook(String strLineType, String strNotebookID, String strNotebookName, String strOwner) {
    	setLineType(strLineType);
    	setNotebookID(strNotebookID);
    	setNotebookName(strNotebookName);
    	setOwner(strOwner);
	}

	public String getNotebookID() {
		return strNotebookID;
	}

	public void setNotebookID(String strNotebookID) {
		this.strNotebookID = objNotebookFormat.formatNotebookID(strNotebookID, intNotebookIDLength);
	}

	public String getNotebookName() {
		return strNotebookName;
	}

	public void setNotebookName(String strNotebookName) {
		this.strNotebookName = objNotebookFormat.formatNotebookName(strNotebookName, intNotebookNameLength);
	}

	public String getOwner() {
		return strOwner;
	}

	public void setOwner(String strOwner) {
		this.strOwner = objNotebookFormat.formatOwner(strOwner, intOwnerLength);
	}

	/**
	 * The ID is not printed. Each column is followed by one space, so the header is 50+1+20+1 = 72
	 * characters, the same as a printNotebook row whose fields are set.
	 */
	public String printNotebookHeader() {
		StringBuilder strLine = new StringBuilder();

		strLine.append(getFieldString(strNotebookNameName, intNotebookNameLength));
		strLine.append(" ");
		strLine.append(getFieldString(strOwnerName, intOwnerLength));
		strLine.append(" ");
		return strLine.toString();
	}

	public String printNotebook() {
		StringBuilder strLine = new StringBuilder();

		strLine.append(getFieldString(getNotebookName(), intNotebookNameLength));
		strLine.append(" ");
		strLine.append(getFieldString(getOwner(), intOwnerLength));
		strLine.append(" ");
		return strLine.toString();
	}

	/**
	 * Pads strValue with spaces to intLength. The result is exactly intLength long only when the
	 * value fits, because a longer value replaces past the padding and lengthens the builder. The
	 * callers shown meet this: setters cut values to 50 and 20, and the header names are 12 and 5
	 * characters. A null value throws NullPointerException at length().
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
		initAttrMap();
		addAttrToMap(strNotebookIDName, getNotebookID(), intNotebookIDLength, getNextLineFieldIdx(), bNotebookIDEncoded);
		addAttrToMap(strNotebookNameName, getNotebookName(), intNotebookNameLength, getNextLineFieldIdx(), bNotebookNameEncoded);
		addAttrToMap(strOwnerName, getOwner(), intOwnerLength, getNextLineFieldIdx(), bOwnerEncoded);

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

			// A key matching none of the three names is skipped, and a missing key leaves its
			// field unchanged. Each value still passes through its setter, so "  Work  " becomes
			// "Work".
			switch(mapKey) {
				case strNotebookIDName:
					setNotebookID(mapValue);
					break;
				case strNotebookNameName:
					setNotebookName(mapValue);
					break;
				case strOwnerName:
					setOwner(mapValue);
					break;
			}
		}
	}

	@Override
	public int compareTo(Object objNotebook) {
		// Throws ClassCastException for a non-BONotebook and fails if either name is unset. The
		// order follows String.compareTo, which is case-sensitive.
		BONotebook objComp = (BONotebook)objNotebook;
		return strNotebookName.compareTo(objComp.getNotebookName());
	}
}
