package fof.bo;

import fof.file.FOConstants;

import java.util.Map;
import java.util.TreeMap;

/**
 * Base class of business objects.  Each business object exposes its attributes
 * as a map of attribute name to value, length, order and encode flag.
 */
public abstract class BusinessObject {

    /**
     * Kept in a TreeMap, so iteration runs alphabetically by attribute name, not in line order;
     * the ORDER entry of each attribute gives its position in the line.
     */
    private Map<String, Map<String, Object>> mapAttrs;  // Provides Map interface to all object attributes: KEY=Attr Name, VALUE=Attr Value, Attr Length, Attr Order, Attr Encoded
    private int intLineFieldIdx;  // Posiiton index of last field
    private String strLineType;  // Line type code of this business object
    private String strLineTypeName = FOConstants.DEFAULT_LINE_TYPE_NAME;  // Name of the line type field
    private int intLineTypeLength = FOConstants.DEFAULT_LINE_TYPE_LENGTH;  // Length of the line type field

    private static final boolean bLineTypeEncoded = false;  // Indicate if the line type attribute will be encoded or not
    private static final int intLineTypeIdx = 0;  // Index of the line type field
    private static final String strAttrValueName = "VALUE";  // Key name for the value of all attributes
    private static final String strAttrLengthName = "LENGTH";  // Key name for the length of all attributes
    private static final String strAttrOrderName = "ORDER";  // Key name for the order of all attributes
    private static final String strAttrEncodeName = "ENCODE";  // Key name for the encode flag of all attributes

    /**
     * Constructor of BusinessObject
     */
    public BusinessObject() {
        strLineType = null;
        intLineFieldIdx = 0;
        mapAttrs = new TreeMap<String, Map<String, Object>>();
    }

    /**
     * Get name of 'value' static attributes of BusinessObject
     *
     * @return String
     */
    public String getAttrValueName() {
        return strAttrValueName;
    }
    
    /**
     * Get name of 'length' static attributes of BusinessObject
     *
     * @return String
     */
    public String getAttrLengthName() {
        return strAttrLengthName;
    }
    
    /**
     * Get name of 'order' static attributes of BusinessObject
     *
     * @return String
     */
    public String getAttrOrderName() {
        return strAttrOrderName;
    }
    
    /**
     * Get name of 'encode' static attributes of BusinessObject
     *
     * @return String
     */
    public String getAttrEncodeName() {
        return strAttrEncodeName;
    }
    
    /**
     * Get line type
     * 
     * @return String
     */
    public String getLineType() {
        return strLineType;
    }

    /**
     * Set line type, truncated to the line type length.
     * 
     * @param strLineType String
     */
    protected void setLineType(String strLineType) {
        // Truncated to the current line type length, so a subclass must set that length before the
        // line type.
        this.strLineType = truncateAttr(strLineType, intLineTypeLength);
    }

    /**
     * Get line type name, 'strLineTypeName'.
     * 
     * @return String
     */
    protected String getLineTypeName() {
        return strLineTypeName;
    }

    /**
     * Set line type name, 'strLineTypeName'.  Used by child classes.
     * 
     * @param strLineTypeName String
     */
    protected void setLineTypeName(String strLineTypeName) {
        this.strLineTypeName = strLineTypeName;
    }

    /**
     * Get line type length, 'intLineTypeLength'.
     * 
     * @return int Length of the line type field
     */
    protected int getLineTypeLength() {
        return intLineTypeLength;
    }

    /**
     * Set line type length, 'intLineTypeLength'.  Used by child classes.
     * 
     * @param intLineTypeLength int Length of the line type field
     */
    protected void setLineTypeLength(int intLineTypeLength) {
        this.intLineTypeLength = intLineTypeLength;
    }

    /**
     * Reset the last field index attribute of BusinessObject.
     */
    protected void resetNextLineFieldIdx() {
        intLineFieldIdx = 0;
    }
    
    /**
     * Increment the last field index attribute of BusinessObject so the next field can be reference.
     *
     * @return int Order or position index of next line field in BO.
     */
    protected int getNextLineFieldIdx() {
        // Pre-increments, so after a reset the first field gets 1; index 0 stays with the line
        // type field, which initAttrMap adds at order 0.
        intLineFieldIdx++;
        
        return intLineFieldIdx;
    }
    
    /**
     * Get the map of attribute KEY/VALUE pairs contained in this BusinessObject
     * 
     * @return Map<String, Map<String, Object>>
     */
    protected Map<String, Map<String, Object>> getAttrMap() {
        // Returns the live map, not a copy, so the next getMapOfAttrValues call rebuilds what a
        // caller still holds.
        return mapAttrs;
    }
    
    /**
     * Set the map of attribute KEY/VALUE pairs of this BusinessObject
     * to this BusinessObject.
     * 
     * @param mapAttrs Map<String, Map<String, Object>>
     */
    protected void setAttrMap(Map<String, Map<String, Object>> mapAttrs) {
        // Stores the given map itself; later clearAttrMap and addAttrToMap calls change the
        // caller's map, and a null map makes them throw.
        this.mapAttrs = mapAttrs;
    }
    
    /**
     * Clear the map of attribute KEY/VALUE pairs contained in this 
     * BusinessObject
     */
    protected void clearAttrMap() {
        mapAttrs.clear();
    }
    
    /**
     * Clear attribute map and reset next line field position index, then
     * add the line type attribute.
     */
    protected void initAttrMap() {
        // The order matters: the index reset and map clear must come before the line type is
        // added, or stale attributes and field positions from an earlier build would remain.
        resetNextLineFieldIdx();
        clearAttrMap();
    	// Takes the line type value current at call time; a null line type is stored as a null
    	// VALUE.
    	addAttrToMap(getLineTypeName(), getLineType(), getLineTypeLength(), intLineTypeIdx, bLineTypeEncoded);
    }
    
    /**
     * Add attribute key to attribute map of BusinessObject.
     * 
     * @param strAttrName
     * @param strAttrValue
     * @param intAttrLength
     * @param intAttrOrder
     * @param bAttrEncoded 
     */
    protected void addAttrToMap(String strAttrName, String strAttrValue, int intAttrLength, int intAttrOrder, boolean bAttrEncoded) {
        Map<String, Object> mapAttrValues;
        
        mapAttrValues = new TreeMap<String, Object>();
        mapAttrValues.put(strAttrValueName, strAttrValue);
        mapAttrValues.put(strAttrLengthName, intAttrLength);
        mapAttrValues.put(strAttrOrderName, intAttrOrder);
        mapAttrValues.put(strAttrEncodeName, bAttrEncoded);
        
        // An attribute with the same name replaces the earlier entry, so names must be unique
        // within one object.
        mapAttrs.put(strAttrName, mapAttrValues);
    }
    
    /**
     * Return map with fields in BusinessObject; specific objects must implement, 
     * override, and use base methods: initAttrMap(), getNextLineFieldIdx(), 
     * clearAttrMap(), and addAttrToMap().
     * 
     * Keys:  Use attribute names in BusinessObject class.
     * Values: Map of key/value pairs:  Value of field, Sequential field 
     * position in line, Length of field, Indicate if field is encoded. 
     * 
     * @return Map<String, Map<String, Object>> 
     */
    public abstract Map<String, Map<String, Object>> getMapOfAttrValues();
    
    /**
     * Sets business object attribute values equal to mapAttrValues array.  Specific objects 
     * must implement this method for business object specific values.
     * 
     * @param mapAttrValues Map<String, String> 
     */
    public abstract void setMapOfAttrValues(Map<String, String> mapAttrValues);
    
    /**
     * Return 'value' truncated to 'length'
     * 
     * @param value
     * @param length
     * @return String
     */
    protected static String truncateAttr(String value, int length) {
        // A null value passes through unchanged, and a value no longer than length is returned as
        // is; "ABCDEF" with length 4 gives "ABCD". The length must not be negative, or substring
        // throws.
        if (value != null && value.length() > length) {
            value = value.substring(0, length);
        }
        return value;
    }
    
}
