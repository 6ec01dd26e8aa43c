package fof.file;

import java.util.ArrayList;

/**
 * This file contains attributes and functions for FOFileLine, a class which represents the line layout of a file and its properties.
 *
 */
public class FOFileLine {

    private String strFileLineType;  // LINE_TYPE of FOFileLine
    private String strFieldSeparator;  // Field separator of FOFileLine
    private int intLineLength;  // Length of line in fielded format
    private ArrayList<FOFileLineField> aFileLineFields;  // The fields in this line

    private ArrayList<FOFileLineFieldClob> aFileLineClobFields;  // The Clob fields in this line

    /**
     * FOFileLine constructor
     */
    public FOFileLine() {
        strFileLineType = null;
        // A single space is the default separator.
        strFieldSeparator = " ";
        intLineLength = 0;
        aFileLineFields = new ArrayList<>();

        aFileLineClobFields = new ArrayList<>();
    }

    /**
     * FOFileLine constructor
     *
     * @param strFileLineType String
     * @param strFieldSeparator String
     * @param intLineLength int
     * @param aFileLineFields ArrayList of FOFileLineField
     */
    public FOFileLine(String strFileLineType, String strFieldSeparator, int intLineLength, ArrayList aFileLineFields) {
        this.strFileLineType = strFileLineType;
        // Goes through the setter, so the separator is cut to one character; a null separator
        // throws.
        setFieldSeparator(strFieldSeparator);
        this.intLineLength = intLineLength;
        // Keeps the caller's raw list by reference; its elements are expected to be
        // FOFileLineField objects.
        this.aFileLineFields = aFileLineFields;

        // The clob field list always starts empty and is kept apart from the ordinary fields
        // passed in.
        aFileLineClobFields = new ArrayList<>();
    }

    /**
     * Get this line type, i.e., LINE_TYPE
     *
     * @return String
     */
    public String getFileLineType() {
        return strFileLineType;
    }

    /**
     * Set LINE_TYPE value of any line in FOFile
     *
     * @param strFileLineType String
     */
    public void setFileLineType(String strFileLineType) {
        this.strFileLineType = strFileLineType;
    }

    /**
     * Get field separator
     *
     * @return String
     */
    public String getFieldSeparator() {
        return strFieldSeparator;
    }

    /**
     * Set field separator to first character of 'strFieldSeparator' if it contains more than 1 character.
     *
     * @param strFieldSeparator String
     */
    public void setFieldSeparator(String strFieldSeparator) {
        // ", " becomes ","; an empty string is stored as empty.
        if (strFieldSeparator.length() > 1) {
            strFieldSeparator = strFieldSeparator.substring(0, 1);
        }
        this.strFieldSeparator = strFieldSeparator;
    }

    /**
     * Get length of line
     *
     * @return int
     */
    public int getLineLength() {
        return intLineLength;
    }

    /**
     * Set line length
     *
     * @param intLineLength int
     */
    public void setLineLength(int intLineLength) {
        this.intLineLength = intLineLength;
    }

    /**
     * Get fields of this line in the file; a line in a file can have 
     * zero (0) or "n" fields.  There is not meaning to the structure
     * of any line beyond what is placed in its fields and in what 
     * order.
     *
     * @return ArrayList<FOFileLineField>
     */
    public ArrayList<FOFileLineField> getFileLineFields() {
        return aFileLineFields;
    }

    /**
     * Set fields of this line in the file.
     *
     * @param aFileLineFields ArrayList of FOFileLineField
     */
    public void setFileLineFields(ArrayList aFileLineFields) {
        this.aFileLineFields = aFileLineFields;
    }

    /**
     * Add a line field to a line
     *
     * @param field FOFileLineField
     */
    public void addFileLineField(FOFileLineField field) {
        aFileLineFields.add(field);
    }

    /**
     * Add a line field to a line
     *
     * @param intIdx int
     * @param field FOFileLineField
     */
    public void addFileLineField(int intIdx, FOFileLineField field) {
        // The index must be between 0 and the current size, or IndexOutOfBoundsException is
        // thrown; fields at and after it shift one place.
        aFileLineFields.add(intIdx, field);
    }

    /**
     * Get the Clob fields of this line in this FOF file line
     *
     * @return ArrayList<FOFileLineFieldClob>
     */
    public ArrayList<FOFileLineFieldClob> getFileLineClobFields() {
        return aFileLineClobFields;
    }

    /**
     * Set the FOFileLineFieldClob fields of this line in this FOF file line
     *
     * @param aFileLineClobFields ArrayList<FOFileLineFieldClob>
     */
    public void setFileLineClobFields(ArrayList<FOFileLineFieldClob> aFileLineClobFields) {
        this.aFileLineClobFields = aFileLineClobFields;
    }

    /**
     * Add a Clob line field to a line
     *
     * @param field FOFileLineFieldClob
     */
    public void addFileLineClobField(FOFileLineFieldClob field) {
        aFileLineClobFields.add(field);
    }

    /**
     * Add a Clob line field to a line
     *
     * @param intIdx int
     * @param field FOFileLineFieldClob
     */
    public void addFileLineClobField(int intIdx, FOFileLineFieldClob field) {
        // Same index rule as for ordinary fields; this list is separate from the ordinary one.
        aFileLineClobFields.add(intIdx, field);
    }
}
