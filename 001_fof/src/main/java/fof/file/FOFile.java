package fof.file;

import java.io.File;
import java.util.ArrayList;

/**
 * This file contains attributes and functions for FOFile, a class which 
 * represents the fielded file format used to persist and handle our business objects, model-wise.
 *
 */
public class FOFile {
    
    private String strFileDirectory;  // Path and directory of file
    private String strFileName;  // Name of file
    private ArrayList<FOFileLine> aFileLines;  // All lines in this file

    /**
     * FOFile constructor
     */
    public FOFile() {
        strFileDirectory = null;
        strFileName = null;
        // Starts with an empty list, so addFileLine works without a setter call first.
        aFileLines = new ArrayList<>();
    }

    /**
     * FOFile constructor with params
     *
     * @param strFileDirectory String
     * @param strFileName String
     * @param aFileLines ArrayList of FOFileLine
     */
    public FOFile(String strFileDirectory, String strFileName, ArrayList aFileLines) {
        this.strFileDirectory = strFileDirectory;
        this.strFileName = strFileName;
        // Keeps the caller's raw list by reference; its elements are expected to be FOFileLine
        // objects.
        this.aFileLines = aFileLines;
    }

    /**
     * Get file directory
     *
     * @return String
     */
    public String getFileDirectory() {
        return strFileDirectory;
    }

    /**
     * Update directory of this file; if path does not contain file separator as last character,
     * then add that.
     *
     * @param strFileDirectory String
     */
    public void setFileDirectory(String strFileDirectory) {
        // Null and empty paths are stored as given; with '/' as the separator, "/data" becomes
        // "/data/" and "/data/" stays as it is.
        if (strFileDirectory != null && !strFileDirectory.isEmpty()) {
            char lastChar = strFileDirectory.charAt(strFileDirectory.length() - 1);
            if (File.separatorChar != lastChar) {
                strFileDirectory += File.separatorChar;
            }
        }

        this.strFileDirectory = strFileDirectory;
    }

    /**
     * Get lines in this file
     *
     * @return ArrayList of FOFileLine
     */
    public ArrayList getFileLines() {
        // Returns the live list, so lines added through it belong to this file.
        return aFileLines;
    }

    /**
     * Set file lines in FOFile object
     *
     * @param aFileLines ArrayList of FOFileLine
     */
    public void setFileLines(ArrayList aFileLines) {
        this.aFileLines = aFileLines;
    }

    /**
     * Get file name
     *
     * @return String
     */
    public String getFileName() {
        return strFileName;
    }

    /**
     * Set file name
     *
     * @param strFileName String
     */
    public void setFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    /**
     * Add line to FOFile format
     *
     * @param line FOFileLine
     */
    public void addFileLine(FOFileLine line) {
        aFileLines.add(line);
    }

}
