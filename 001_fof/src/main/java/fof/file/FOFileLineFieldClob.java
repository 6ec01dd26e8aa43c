package fof.file;

/**
 * This file contains attributes and functions for FOFileLineFieldClob, a class 
 * which represents a <u>clob</u> field in a line of a file. The property 
 * values of a Clob line field are its name, length, order in the line, 
 * starting and ending position (in characters) relative to the line; it also
 * indicates if "this" field is encoded.
 *
 */
public class FOFileLineFieldClob extends FOFileLineField {

    /**
     * The markers are static, so every clob field returns the same begin and end codes.
     */
    private static final String strClobFieldBeginCode = "<<CLOBB>>";  // Reserved code indicating the beginning code of a Clob field
    private static final String strClobFieldEndCode = "<<CLOBE>>";  // Reserved code indicating the end code of a Clob field

    /**
     * Leaves all base values at their defaults: no name, zeros and not encoded.
     */
    public FOFileLineFieldClob() {
        super();
    }

    /**
     * FOFileLineFieldClob constructor
     *
     * @param strFieldName String
     * @param intFieldLength int
     * @param intFieldIdx int
     * @param intFieldStartPos int
     * @param intFieldEndPos int
     * @param bEncoded boolean
     */
    public FOFileLineFieldClob(String strFieldName, int intFieldLength, int intFieldIdx, int intFieldStartPos, int intFieldEndPos, boolean bEncoded) {
        // All values go to the base field; a clob field adds only its fixed markers.
        super(strFieldName, intFieldLength, intFieldIdx, intFieldStartPos, intFieldEndPos, bEncoded);
    }

    /**
     * Get the field begin code for a Clob field
     *
     * @return String
     */
    public String getClobFieldBeginCode() {
        return strClobFieldBeginCode;
    }

    /**
     * Get the field end code for a Clob field
     *
     * @return String
     */
    public String getClobFieldEndCode() {
        return strClobFieldEndCode;
    }

}
