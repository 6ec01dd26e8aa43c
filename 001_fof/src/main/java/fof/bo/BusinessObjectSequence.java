package fof.bo;

import java.util.Map;

/**
 * Business object of a numeric sequence with start, max, increment and
 * current value.
 */
public class BusinessObjectSequence extends BusinessObject {

    private static final int intMax = Integer.MAX_VALUE;  // Max value of INT
    
    private String strSeqName;  // Name of sequence, up to 10 characters
    private static final String strSeqNameName = "SEQ_NAME";  // Name of SEQ_NAME attribute
    private static final int intSeqNameLength = 10;  // 1 - 10
    private static final boolean bSeqNameEncoded = false;

    private String strSeqStart;  // Start value of sequence
    private static final String strSeqStartName = "SEQ_START";  // Name of SEQ_START attribute
    private static final int intSeqStartLength = 10;  // 10
    private static final boolean bSeqStartEncoded = false;

    private String strSeqMax;  // Max value of sequence (cannot exceed 10 chars)
    private static final String strSeqMaxName = "SEQ_MAX";  // Name of SEQ_MAX attribute
    private static final int intSeqMaxLength = 10;  // 10
    private static final boolean bSeqMaxEncoded = false;

    private String strSeqIncr;  // Number to increment sequence
    private static final String strSeqIncrName = "SEQ_INCR";  // Name of SEQ_INCR attribute
    private static final int intSeqIncrLength = 10;  // 10
    private static final boolean bSeqIncrEncoded = false;

    private String strSeqValue;  // Current sequence value, 10 
    private static final String strSeqValueName = "SEQ_VALUE";  // Name of SEQ_VALUE attribute
    private static final int intSeqValueLength = 10;  // 1 - 10
    private static final boolean bSeqValueEncoded = false;

    /**
     * BusinessObjectSequence constructor
     *
     * @param strLineType String
     */
    public BusinessObjectSequence(String strLineType) {
        setLineType(strLineType);
    }

    /**
     * BusinessObjectSequence constructor
     *
     * @param strLineType String
     * @param strSeqName String
     * @param strSeqStart String
     * @param strSeqMax String
     * @param strSeqIncr String
     * @param strSeqValue String
     */
    public BusinessObjectSequence(String strLineType, String strSeqName, String strSeqStart, String strSeqMax, String strSeqIncr, String strSeqValue) {
        setLineType(strLineType);
        setSeqName(strSeqName);
        setSeqStart(strSeqStart);
        setSeqMax(strSeqMax);
        setSeqIncr(strSeqIncr);
        setSeqValue(strSeqValue);
    }

    public String getSeqName() {
        return strSeqName;
    }

    public void setSeqName(String strSeqName) {
        // Truncates before trimming, so only the first 10 characters count; a null argument throws
        // on trim, and the other setters behave the same.
        this.strSeqName = truncateAttr(strSeqName, intSeqNameLength).trim();
    }

    public String getSeqStart() {
        return strSeqStart;
    }

    public void setSeqStart(String strSeqStart) {
        this.strSeqStart = checkIntMax(truncateAttr(strSeqStart, intSeqStartLength).trim());
    }

    public String getSeqMax() {
        return strSeqMax;
    }

    public void setSeqMax(String strSeqMax) {
        this.strSeqMax = checkIntMax(truncateAttr(strSeqMax, intSeqMaxLength).trim());
    }

    public String getSeqIncr() {
        return strSeqIncr;
    }

    public void setSeqIncr(String strSeqIncr) {
        this.strSeqIncr = checkIntMax(truncateAttr(strSeqIncr, intSeqIncrLength).trim());
    }

    public String getSeqValue() {
        return strSeqValue;
    }

    public void setSeqValue(String strSeqValue) {
        // Left-padded with zeros to 10 characters, so "42" is stored as "0000000042" and "-5" as
        // "-000000005".
        String strTemp = checkIntMax(truncateAttr(strSeqValue, intSeqValueLength).trim());
        // Left-pad the value with zeros to the full field length
        this.strSeqValue = String.format("%0" + intSeqValueLength + "d", Long.parseLong(strTemp));
    }

    /**
     * Increment sequence by strSeqIncr; reset to the start value when the max is exceeded.
     * @return String Incremented Sequence value
     */
    public String getNextSeqValue() {
        // All of start, max, incr and value must already be set; after the one-argument
        // constructor they are null and parsing them throws NumberFormatException.
        long lngSeqMax = Long.parseLong(strSeqMax);
        long lngSeqIncr = Long.parseLong(strSeqIncr);
        long lngSeqValue = Long.parseLong(strSeqValue);
        // Done in long, so two values each clamped to 2147483647 cannot overflow; the zero-padded
        // value such as "0000000095" parses as 95.
        long lngNextSeqValue = lngSeqValue + lngSeqIncr;

        // Value 95, increment 10, max 100 gives 105, which exceeds the max, so the sequence
        // returns to start; a sum equal to the max is still accepted.
        if (lngNextSeqValue > lngSeqMax) {
            resetSeq();
        } else {
            setSeqValue(Long.toString(lngNextSeqValue));
        }

        return getSeqValue();
    }

    /**
     * Reset sequence to the start value
     */
    public void resetSeq() {
        // The start value is zero-padded again by setSeqValue.
        setSeqValue(strSeqStart);
    }

    /**
     * Check if line value 'strValue' is > the max value of INT.  If it 
     * is, then return the value of INT MAX.
     * 
     * @param strValue String
     * @return String
     */   
    private String checkIntMax(String strValue) {
        // An empty or non-numeric value throws NumberFormatException.
        long lngValue = Long.parseLong(strValue);
        
        // Only the upper bound is clamped: "9999999999" becomes "2147483647", while negative
        // values pass through.
        if (lngValue > intMax) {
            return Integer.toString(intMax);
        }
        
        return strValue;
    }
    
    /**
     * Return map with fields in BusinessObjectSequence
     *
     * @return Map<String, Map<String, Object>>
     */
    @Override
    public Map<String, Map<String, Object>> getMapOfAttrValues() {
        // The call order sets the ORDER values 1 to 5; reordering these lines moves the fields
        // within the line.
        initAttrMap();
        addAttrToMap(strSeqNameName, getSeqName(), intSeqNameLength, getNextLineFieldIdx(), bSeqNameEncoded);
        addAttrToMap(strSeqStartName, getSeqStart(), intSeqStartLength, getNextLineFieldIdx(), bSeqStartEncoded);
        addAttrToMap(strSeqMaxName, getSeqMax(), intSeqMaxLength, getNextLineFieldIdx(), bSeqMaxEncoded);
        addAttrToMap(strSeqIncrName, getSeqIncr(), intSeqIncrLength, getNextLineFieldIdx(), bSeqIncrEncoded);
        addAttrToMap(strSeqValueName, getSeqValue(), intSeqValueLength, getNextLineFieldIdx(), bSeqValueEncoded);

        return getAttrMap();
    }

    /**
     * Sets business object attribute values equal to mapAttrValues array
     *
     * @param mapAttrValues Map<String, String>
     */
    @Override
    public void setMapOfAttrValues(Map<String, String> mapAttrValues) {
        // Unknown keys are ignored and absent keys leave their fields unchanged; a null key makes
        // the switch throw.
        for (Map.Entry<String, String> entry : mapAttrValues.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();

            switch (mapKey) {
                case strSeqNameName:
                    setSeqName(mapValue);
                    break;
                case strSeqStartName:
                    setSeqStart(mapValue);
                    break;
                case strSeqMaxName:
                    setSeqMax(mapValue);
                    break;
                case strSeqIncrName:
                    setSeqIncr(mapValue);
                    break;
                case strSeqValueName:
                    setSeqValue(mapValue);
                    break;
            }
        }
    }

}
