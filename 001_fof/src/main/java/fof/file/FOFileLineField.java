package fof.file;

/**
 * This file contains attributes and functions for FOFileLineField, a class which
 * represents a field in a line of a file.  The property values of a line field are
 * its name, length, order in the line, starting and ending position 
 * (in characters) relative to the line; it also indicates if "this" field 
 * is encoded.
 *
 */
public class FOFileLineField implements Comparable {
    
    private String strFieldName;  // Name of field
    private int intFieldLength;  // 1 - intLineLength
    private int intFieldIdx;  // Position index of field in line
    private int intFieldStartPos;  // Character position where this field starts in this line
    private int intFieldEndPos;  // Character position where this field ends in this line
    private boolean bEncoded;  // If this field is encoded

    /**
     * FOFileLineField constructor
     */
    public FOFileLineField() {
        // A new field starts with no name, length 0, index 0 and not encoded.
        strFieldName = null;
        intFieldLength = 0;
        intFieldIdx = 0;
        intFieldStartPos = 0;
        intFieldEndPos = 0;
        bEncoded = false;
    }

    /**
     * FOFileLineField constructor
     *
     * @param strFieldName String
     * @param intFieldLength int
     * @param intFieldIdx int
     * @param intFieldStartPos int
     * @param intFieldEndPos int
     * @param bEncoded boolean
     */
    public FOFileLineField(String strFieldName, int intFieldLength, int intFieldIdx, int intFieldStartPos, int intFieldEndPos, boolean bEncoded) {
        this.strFieldName = strFieldName;
        this.intFieldLength = intFieldLength;
        this.intFieldIdx = intFieldIdx;
        this.intFieldStartPos = intFieldStartPos;
        this.intFieldEndPos = intFieldEndPos;
        this.bEncoded = bEncoded;
    }

    /**
     * Get field name
     *
     * @return String
     */
    public String getFieldName() {
        return strFieldName;
    }

    /**
     * Set field name
     *
     * @param strFieldName String
     */
    public void setFieldName(String strFieldName) {
        this.strFieldName = strFieldName;
    }

    /**
     * Get field length
     *
     * @return int
     */
    public int getFieldLength() {
        return intFieldLength;
    }

    /**
     * Set field length
     *
     * @param intFieldLength int
     */
    public void setFieldLength(int intFieldLength) {
        this.intFieldLength = intFieldLength;
    }

    /**
     * Get field index
     *
     * @return int
     */
    public int getFieldIdx() {
        return intFieldIdx;
    }

    /**
     * Set field index
     *
     * @param intFieldIdx int
     */
    public void setFieldIdx(int intFieldIdx) {
        this.intFieldIdx = intFieldIdx;
    }

    /**
     * Field starting position
     *
     * @return int
     */
    public int getFieldStartPos() {
        return intFieldStartPos;
    }

    /**
     * Field starting position
     *
     * @param intFieldStartPos int
     */
    public void setFieldStartPos(int intFieldStartPos) {
        this.intFieldStartPos = intFieldStartPos;
    }

    /**
     * Field end position
     *
     * @return int
     */
    public int getFieldEndPos() {
        return intFieldEndPos;
    }

    /**
     * Field end position
     *
     * @param intFieldEndPos int
     */
    public void setFieldEndPos(int intFieldEndPos) {
        this.intFieldEndPos = intFieldEndPos;
    }

    /**
     * Get if field is encoded or not
     *
     * @return boolean
     */
    public boolean isEncoded() {
        return bEncoded;
    }

    /**
     * Set field encoded
     *
     * @param bEncoded boolean
     */
    public void setEncoded(boolean bEncoded) {
        this.bEncoded = bEncoded;
    }

    /**
     * Compare 'this' comparable object to the field position values
     *
     * @param objFileLineField Object
     * @return int
     */
    @Override
    public int compareTo(Object objFileLineField) {
        // Fields are ordered by field index alone; name, length and positions are ignored. A null
        // or a non-FOFileLineField argument throws.
        if (getFieldIdx() < ((FOFileLineField) objFileLineField).getFieldIdx()) {
            return -1;
        } else if (getFieldIdx() == ((FOFileLineField) objFileLineField).getFieldIdx()) {
            // Two fields with the same index compare as equal, so a stable sort keeps their
            // existing relative order.
            return 0;
        }

        return 1;
    }

}
