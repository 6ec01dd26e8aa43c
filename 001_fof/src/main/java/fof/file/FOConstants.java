package fof.file;

/**
 * This file only contains all constants for the Flat Object Format
 * application.
 */
public final class FOConstants {

    // Version of FOF application
    public static final String FOF_VERSION = "1.3";
    
    // Default line type name
    public static final String DEFAULT_LINE_TYPE_NAME = "TYPE";
    
    // Default line type length (ex., 4)
    public static final int DEFAULT_LINE_TYPE_LENGTH = 4;
    
    // Clob field length of every clob field in file line
    public static final int DEFAULT_CLOB_FIELD_LENGTH = 500;
    
}
