/*
 * Reads and writes fixed-width text files of business objects, using one field layout per line
 * type. addFileLineToFile derives a layout from a business object's attribute map: short
 * attributes get consecutive column ranges, each followed by one separator column, and long ones
 * become clob blocks written below the fixed line. writeFile walks the layouts registered on an
 * FOFile, asks the BusinessObjectMgr for the objects of each line type and writes one padded line
 * per object, with an optional name-and-dash header and delimited clob blocks after it.
 * writeFileCSV swaps every layout's separator to a comma around writeFile. readFile goes the other
 * way, picking a layout by each line's leading characters and handing field-value maps back to the
 * manager; the base path, encoder and both length settings are shared instance state read by these
 * calls.
 */
package fof.file;

import fof.bo.BusinessObject;
import fof.bo.BusinessObjectMgr;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class FOFileMgr {
    /**
     * Base directory prefixed to every file path; setFilePath makes a non-empty value end in the
     * platform separator.
     */
    private String strFilePath;
    /**
     * Optional; while null, encodeString and decodeString return their input unchanged.
     */
    private FOEncoder objEncoder;
    /**
     * Count of leading characters readFile takes from each line to look up its layout.
     */
    private int intLineTypeLength = FOConstants.DEFAULT_LINE_TYPE_LENGTH;
    /**
     * Attributes whose length is at or above this value are laid out as clob blocks instead of
     * fixed columns.
     */
    private int intClobFieldLength = FOConstants.DEFAULT_CLOB_FIELD_LENGTH;

    public FOFileMgr() {
        strFilePath = null;
        objEncoder = null;
    }

    public FOFileMgr(String strFilePath) {
        setFilePath(strFilePath);
        objEncoder = null;
    }

    public String getFOFVersion() {
        return FOConstants.FOF_VERSION;
    }

    public String getFilePath() {
        return strFilePath;
    }

    /**
     * Adds a trailing separator only when missing, so "data" becomes "data/" on Unix while "data/"
     * stays as is; null and empty strings are stored unchanged.
     */
    public void setFilePath(String strFilePath) {
        if (strFilePath != null && !strFilePath.isEmpty()) {
            char lastChar = strFilePath.charAt(strFilePath.length() - 1);
            if (File.separatorChar != lastChar) {
                strFilePath = strFilePath + File.separatorChar;
            }
        }
        this.strFilePath = strFilePath;
    }

    public FOEncoder getEncoder() {
        return objEncoder;
    }

    public void setEncoder(FOEncoder objEncoder) {
        this.objEncoder = objEncoder;
    }

    public int getLineTypeLength() {
        return intLineTypeLength;
    }

    public void setLineTypeLength(int intLineTypeLength) {
        this.intLineTypeLength = intLineTypeLength;
    }

    public int getClobFieldLength() {
        return intClobFieldLength;
    }

    public void setClobFieldLength(int intClobFieldLength) {
        this.intClobFieldLength = intClobFieldLength;
    }

    /**
     * A missing directory is created with its parents and the mkdirs result is returned without
     * the permission checks; an existing one must be both writable and readable.
     */
    public boolean verifyFilePath(FOFile objFile) {
        File fFile = new File(getFilePath() + objFile.getFileDirectory());
        if(!fFile.exists()) {
           return fFile.mkdirs();
        }
        if(!fFile.canWrite()) { return false; }
        if(!fFile.canRead()) { return false; }
        return true;
    }

    public boolean verifyFileExists(FOFile objFile) {
        File fFile = new File(getFilePath() + objFile.getFileDirectory() + objFile.getFileName());
        return fFile.exists();
    }

    /**
     * Formats the current local time as year.month.day-hour:minute:second with four-digit year and
     * 24-hour clock.
     */
    protected String getNowTimeStamp() {
        Date now = new Date();
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd-HH:mm:ss");
        return df.format(now);
    }

    /**
     * Used to pre-size line buffers so that later replace calls have real positions to overwrite;
     * a length of zero or less yields an empty string.
     */
    protected String getEmptyString(int intLength) {
        String strEmptyString;
        char chFillCh = ' ';

        if (intLength > 0) {
            char[] chArray = new char[intLength];
            Arrays.fill(chArray, chFillCh);
            strEmptyString = new String(chArray);
        } else { strEmptyString = ""; }
        return strEmptyString;
    }

    protected String encodeString(String strValue) {
        String strEncodedValue = strValue;
        if (objEncoder != null) {
            strEncodedValue = objEncoder.encodeString(strValue);
        }
        return strEncodedValue;
    }

    protected String decodeString(String strValue) {
        String strDecodedValue = strValue;
        if (objEncoder != null) {
            strDecodedValue = objEncoder.decodeString(strValue);
        }
        return strDecodedValue;
    }

    /**
     * Builds and registers one layout for the business object's line type from each attribute's
     * order, length and encode flag.
     */
    public void addFileLineToFile(BusinessObject objBO, FOFile objFile) {
        int intPos = 0;
        FOFileLine objFileLine = new FOFileLine();
        Map<String, Map<String, Object>> mapAttrs = objBO.getMapOfAttrValues();
        // Keyed by attribute order so iteration runs in ascending order; two attributes with the
        // same order collide and only the later one is kept.
        Map<Integer, String> mapOrderedAttrs = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> entry : mapAttrs.entrySet()) {
            String strAttrName = entry.getKey();
            Map<String, Object> mapAttrValues = entry.getValue();
            // The unboxing casts throw if an attribute lacks its order, length or encode entry.
            int intAttrOrder = (int) mapAttrValues.get(objBO.getAttrOrderName());
            mapOrderedAttrs.put(intAttrOrder,strAttrName);        // Automatically sorts the attributes order
        }
        for (Map.Entry<Integer, String> entry : mapOrderedAttrs.entrySet()) {
            String strAttrName = entry.getValue();
            Map<String, Object> mapAttrValues = mapAttrs.get(strAttrName);
            int intAttrLength = (int) mapAttrValues.get(objBO.getAttrLengthName());
            int intAttrOrder = (int) mapAttrValues.get(objBO.getAttrOrderName());
            boolean bEncoded = (boolean) mapAttrValues.get(objBO.getAttrEncodeName());
            // Example with a clob length of 100: A (order 1, length 5) gets columns 0-5 with a
            // separator at 5, B (order 2, length 3) gets 6-9 with a separator at 9, and intPos
            // ends at 10.
            if (intAttrLength < getClobFieldLength()) {
                int intStartPos = intPos;
                intPos += intAttrLength;
                objFileLine.addFileLineField(new FOFileLineField(strAttrName,intAttrLength,intAttrOrder,intStartPos,intPos,bEncoded));
                intPos++; // add a pos for the separator
            } else {
                // Clob fields take no position in the fixed-width line
                objFileLine.addFileLineClobField(new FOFileLineFieldClob(strAttrName,intAttrLength,intAttrOrder,0,0,bEncoded));
            }
        }
        objFileLine.setFileLineType(objBO.getLineType());
        // The length counts the separator column after the last fixed field, 10 in the example
        // above.
        objFileLine.setLineLength(intPos);
        objFile.addFileLine(objFileLine);
    }

    /**
     * Writes every registered layout's objects; with bAppendFile the existing file is extended,
     * otherwise it is replaced.
     */
    public void writeFile(BusinessObjectMgr objBOMgr,FOFile objFile,boolean bWriteLineHeader,boolean bAppendFile) throws IOException {
        boolean bFileExists = verifyFileExists(objFile);
        // When appending, a header is written only if the file did not exist yet, so repeated
        // appends do not repeat it.
        if (bAppendFile && bWriteLineHeader) {
            bWriteLineHeader = !bFileExists;    // write header only if there hasn't been written before
        }
        String strLineSep = System.lineSeparator();
        File objFileOut = new File(strFilePath + objFile.getFileDirectory() + objFile.getFileName());
        FileWriter objFileWriter = new FileWriter(objFileOut, bAppendFile);
        BufferedWriter objBWOut = new BufferedWriter(objFileWriter);
        try {
            // Prepare to loop the FO File Lines
            ArrayList<FOFileLine> aFileLines = objFile.getFileLines();
            for (FOFileLine objFileLine : aFileLines) {
                // Reset for each layout, so every line type can get its own header before its
                // first object.
                boolean bWriteLineHeaderCont = bWriteLineHeader;
                String strFileLineType = objFileLine.getFileLineType();
                String strFieldSep = objFileLine.getFieldSeparator();
                // One buffer is reused for all objects of this layout; each field range and
                // separator column is overwritten on every object, so earlier values do not leak
                // as long as widths match.
                StringBuilder strWriteLine = new StringBuilder(getEmptyString(objFileLine.getLineLength()));
                ArrayList<FOFileLineField> aFileLineFields = objFileLine.getFileLineFields();
                // Fields and clob fields are sorted into their natural ordering before writing.
                Collections.sort(aFileLineFields);
                ArrayList<FOFileLineFieldClob> aFileLineClobFields = objFileLine.getFileLineClobFields();
                Collections.sort(aFileLineClobFields);
                ArrayList<BusinessObject> aBOs = objBOMgr.getBusinessObjectsOfLineType(strFileLineType);
                for (BusinessObject objBO : aBOs) {
                    // Header rows go out before the first object; afterwards the flag from the end
                    // of the loop keeps them only for layouts that have clob fields.
                    if (bWriteLineHeader && bWriteLineHeaderCont) {
                        for (FOFileLineField objFileLineField : aFileLineFields) {
                            // Add to File Line writing required attribute names, cut to the field length
                            // so the reused buffer keeps its width
                            String strFieldName = objFileLineField.getFieldName();
                            // The %-N.Ns pattern pads and also cuts the name to the field width,
                            // so a name "AMOUNT" in a 3-column field is written as "AMO".
                            strWriteLine.replace(objFileLineField.getFieldStartPos(),objFileLineField.getFieldEndPos(),String.format("%-" + objFileLineField.getFieldLength() + "." + objFileLineField.getFieldLength() + "s", strFieldName));
                            strWriteLine.replace(objFileLineField.getFieldEndPos(),objFileLineField.getFieldEndPos()+1,strFieldSep);
                        }
                        objBWOut.write(strWriteLine.toString() + strLineSep);
                        for (FOFileLineField objFileLineField : aFileLineFields) {
                            // Add to File Line writing underliner dash for header
                            strWriteLine.replace(objFileLineField.getFieldStartPos(),objFileLineField.getFieldEndPos(),String.format("%" + objFileLineField.getFieldLength() + "s", "").replaceAll("(?s).", "-"));
                            strWriteLine.replace(objFileLineField.getFieldEndPos(),objFileLineField.getFieldEndPos()+1,strFieldSep);
                        }
                        objBWOut.write(strWriteLine.toString() + strLineSep);
                    }
                    // Update fields of File Line
                    Map<String, Map<String, Object>> mapAttrs = objBO.getMapOfAttrValues();
                    for (FOFileLineField objFileLineField : aFileLineFields) {
                        String fieldName = objFileLineField.getFieldName();
                        Map<String,Object> mapAttrValues = mapAttrs.get(fieldName);
                        // The value is read under the attribute-value key and cast to String; a
                        // null value is written as the text "null".
                        String strFieldValue = (String) mapAttrValues.get(objBO.getAttrValueName());
                        if (objFileLineField.isEncoded()) {
                            strFieldValue = encodeString(strFieldValue);
                        }
                        strWriteLine.replace(objFileLineField.getFieldStartPos(),objFileLineField.getFieldEndPos(),String.format("%-" + objFileLineField.getFieldLength() + "s", strFieldValue));
                        strWriteLine.replace(objFileLineField.getFieldEndPos(),objFileLineField.getFieldEndPos()+1,strFieldSep);
                    }
                    // The fixed-width line is written before any of its clob blocks, which
                    // readFile relies on when it collects clob values after that line.
                    objBWOut.write(strWriteLine.toString() + strLineSep);
                    for (FOFileLineFieldClob objFileLineClobField : aFileLineClobFields) {
                        String strFieldName = objFileLineClobField.getFieldName();
                        Map<String,Object> mapAttrValues = mapAttrs.get(strFieldName);
                        String strFieldValue = (String) mapAttrValues.get(objBO.getAttrValueName());
                        // Each clob block is a blank line, an optional name and dash header, the
                        // begin code, the value on its own lines, the end code and a closing blank
                        // line.
                        objBWOut.write(strLineSep);
                        if (bWriteLineHeader && bWriteLineHeaderCont) {
                            objBWOut.write(strFieldName + strLineSep);
                            StringBuilder strFieldNameDash = new StringBuilder(getEmptyString(strFieldName.length()));
                            // Clob fields were given start and end positions of 0, so the dashes
                            // are inserted ahead of the blank padding.
                            strFieldNameDash.replace(objFileLineClobField.getFieldStartPos(),objFileLineClobField.getFieldEndPos(),String.format("%" + strFieldName.length() + "s", "").replaceAll("(?s).", "-"));
                            objBWOut.write(strFieldNameDash.toString() + strLineSep);
                        }
                        if (objFileLineClobField.isEncoded()) {
                            strFieldValue = encodeString(strFieldValue);
                        }
                        objBWOut.write(objFileLineClobField.getClobFieldBeginCode() + strLineSep);
                        objBWOut.write(strFieldValue + strLineSep);
                        objBWOut.write(objFileLineClobField.getClobFieldEndCode() + strLineSep);
                        objBWOut.write(strLineSep);
                    }
                    // Layouts with clob fields repeat their header before every object, because
                    // the clob blocks separate the fixed lines.
                    bWriteLineHeaderCont = !aFileLineClobFields.isEmpty();
                }
                // A blank line after each layout's objects separates line types, but only when the
                // file is written fresh.
                if(!bAppendFile) {
                    objBWOut.write(strLineSep);
                }
            }
        } finally {
            // Closing flushes the buffered text; it runs even when a write throws.
            objBWOut.close();
        }
    }

    /**
     * Writes the same padded fixed-width lines with commas between fields; the original separators
     * are remembered by line type and restored after writeFile returns.
     */
    public void writeFileCSV(BusinessObjectMgr objBOMgr,FOFile objFile,boolean bWriteLineHeader,boolean bAppendFile) throws IOException {
        // A simple hack to replace field separators with ',' for CSV format
        Map<String, String> mapOrigFieldSeparators = new TreeMap<>();
        ArrayList<FOFileLine> aFileLines = objFile.getFileLines();
        for (FOFileLine objFileLine : aFileLines) {
            mapOrigFieldSeparators.put(objFileLine.getFileLineType(),objFileLine.getFieldSeparator());
            objFileLine.setFieldSeparator(",");
        }
        writeFile(objBOMgr,objFile,bWriteLineHeader,bAppendFile);
        for (FOFileLine objFileLine : aFileLines) {
            String strOrigFieldSeparator = mapOrigFieldSeparators.get(objFileLine.getFileLineType());
            objFileLine.setFieldSeparator(strOrigFieldSeparator);
        }
    }

    /**
     * Parses the file back into business objects, using the layouts already registered on objFile.
     */
    public void readFile(BusinessObjectMgr objBOMgr,FOFile objFile) throws IOException {
        File objFileIn = new File(strFilePath + objFile.getFileDirectory() + objFile.getFileName());
        FileReader objFileReader = new FileReader(objFileIn);
        BufferedReader objBRIn = new BufferedReader(objFileReader);
        try {
            // Layouts looked up by line type; if two layouts share a type, the last one wins.
            Map<String, FOFileLine> mapFileLines = new TreeMap<>();
            ArrayList<FOFileLine> aFileLines = objFile.getFileLines();
            for (FOFileLine objFileLine : aFileLines) {
                mapFileLines.put(objFileLine.getFileLineType(),objFileLine);
            }
            String strLine;
            while ((strLine = objBRIn.readLine()) != null) {
                // Lines shorter than the type prefix, such as the blank lines between blocks, are
                // skipped, as are lines whose prefix matches no layout.
                if (strLine.length() < getLineTypeLength()) {continue;}
                String strLineType = strLine.substring(0, getLineTypeLength());
                FOFileLine objFileLine = mapFileLines.get(strLineType);
                if (objFileLine != null) {
                    Map<String,String> mapFieldValues = new TreeMap<>();
                    ArrayList<FOFileLineField> aFileLineFields = objFileLine.getFileLineFields();
                    Collections.sort(aFileLineFields);
                    for (FOFileLineField objFileLineField : aFileLineFields) {
                        String strFieldName = objFileLineField.getFieldName();
                        // Values keep their padding spaces, and a line shorter than a field's end
                        // position throws StringIndexOutOfBoundsException.
                        String strFieldValue = strLine.substring(objFileLineField.getFieldStartPos(),objFileLineField.getFieldEndPos());
                        if (objFileLineField.isEncoded()) {
                            strFieldValue = decodeString(strFieldValue);
                        }
                        mapFieldValues.put(strFieldName, strFieldValue);
                    }
                    ArrayList<FOFileLineFieldClob> aFileLineClobFields = objFileLine.getFileLineClobFields();
                    Collections.sort(aFileLineClobFields);
                    // Clob values are read from the same reader, so lines consumed here are never
                    // seen by the outer loop; anything before the begin code is discarded.
                    for (FOFileLineFieldClob objFileLineClobField : aFileLineClobFields) {
                        String strFieldName = objFileLineClobField.getFieldName();
                        String strFieldValue = new String();
                        // Skip lines until the clob begin code, then collect up to the end code
                        while ((strLine = objBRIn.readLine()) != null) {
                            if (strLine.trim().equals(objFileLineClobField.getClobFieldBeginCode())) {
                                StringBuilder strClobValue = new StringBuilder();
                                while ((strLine = objBRIn.readLine()) != null) {
                                    if (strLine.trim().equals(objFileLineClobField.getClobFieldEndCode())) {
                                        break;
                                    }
                                    // Lines are joined with '\n' regardless of the file's line
                                    // separator.
                                    strClobValue.append(strLine).append('\n');
                                }
                                // Trimming drops leading and trailing blank lines and spaces of
                                // the clob text before it is decoded; if no begin code is found
                                // the value stays empty.
                                strFieldValue = strClobValue.toString().trim();
                                break;
                            }
                        }
                        if (objFileLineClobField.isEncoded()) {
                            strFieldValue = decodeString(strFieldValue);
                        }
                        mapFieldValues.put(strFieldName, strFieldValue);
                    }
                    // One business object is added per matched line, with fixed and clob values
                    // keyed by field name.
                    objBOMgr.addBusinessObject(strLineType,mapFieldValues);
                }
            }
        } finally {
            objBRIn.close();
        }
    }
}
