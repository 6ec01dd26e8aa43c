package fof.file;

/**
 * This file contains attributes and functions for FOEncoder, a class which 
 * provides all  encoding and decoding methods that our app needs.
 *
 */
public abstract class FOEncoder {

    /**
     * Encodes String value
     * 
     * @param strValue String
     * @return String
     */
    public abstract String encodeString(String strValue);
    
    /**
     * Decodes String value
     * 
     * @param strValue String
     * @return String
     */
    public abstract String decodeString(String strValue);
	
}
