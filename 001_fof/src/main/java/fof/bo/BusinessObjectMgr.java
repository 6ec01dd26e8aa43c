package fof.bo;

import fof.file.FOFile;
import fof.file.FOFileMgr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Base class of controllers managing the business objects of a file.
 */
public abstract class BusinessObjectMgr {

    private FOFileMgr objFileMgr;  // File manager
    private FOFile objFile;  // File model of the business objects
    private ArrayList<BusinessObject> aBusinessObjects;  // Current business objects being managed in this controller

    /**
     * Constructor of BusinessObjectMgr
     */
    public BusinessObjectMgr() {
        objFileMgr = null;
        objFile = null;
        aBusinessObjects = new ArrayList<BusinessObject>();
    }

    /**
     * Constructor of BusinessObjectMgr
     *
     * @param objFileMgr
     * @param objFile
     */
    public BusinessObjectMgr(FOFileMgr objFileMgr, FOFile objFile) {
        this.objFileMgr = objFileMgr;
        this.objFile = objFile;
        aBusinessObjects = new ArrayList<BusinessObject>();
    }

    /**
     * Constructor of BusinessObjectMgr
     *
     * @param objFileMgr
     * @param objFile
     * @param aBusinessObjects
     */
    public BusinessObjectMgr(FOFileMgr objFileMgr, FOFile objFile, ArrayList<BusinessObject> aBusinessObjects) {
        this.objFileMgr = objFileMgr;
        this.objFile = objFile;
        // Keeps the caller's list by reference, so changes through this controller show in it; a
        // null list makes add, clear and lookups throw.
        this.aBusinessObjects = aBusinessObjects;
    }

    /**
     * Initialize file to perform object operations on.  Application method implemented in child classes.
     */
    public abstract void initFile();

    /**
     * Get file model
     *
     * @return FOFile
     */
    public FOFile getFile() {
        return objFile;
    }

    /**
     * Set file model
     *
     * @param objFile FOFile
     */
    public void setFile(FOFile objFile) {
        this.objFile = objFile;
    }

    /**
     * Get file manager
     *
     * @return FOFileMgr
     */
    public FOFileMgr getFileMgr() {
        return objFileMgr;
    }

    /**
     * Set file manager
     *
     * @param objFileMgr FOFileMgr
     */
    public void setFileMgr(FOFileMgr objFileMgr) {
        this.objFileMgr = objFileMgr;
    }

    /**
     * Get business objects of this controller
     *
     * @return ArrayList<BusinessObject>
     */
    public ArrayList<BusinessObject> getBusinessObjects() {
        // Returns the live list, not a copy.
        return aBusinessObjects;
    }

    /**
     * Set business object models from object passed
     *
     * @param boBusinessObjects ArrayList<BusinessObject>
     */
    public void setBusinessObjects(ArrayList<BusinessObject> boBusinessObjects) {
        // Replaces the list reference; the previous list is left as it was.
        this.aBusinessObjects = boBusinessObjects;
    }

    /**
     * Clear business objects models from controller
     */
    public void clearBusinessObjects() {
        aBusinessObjects.clear();
    }

    /**
     * Add business object
     *
     * @param objBusinessObject BusinessObject
     */
    public void addBusinessObject(BusinessObject objBusinessObject) {
        aBusinessObjects.add(objBusinessObject);
    }

    /**
     * Add new business object of 'strLineType' with mapAttrValues attributes
     * This method must be implemented by specific classes
     *
     * @param strLineType String
     * @param mapAttrValues Map<String, String>
     */
    public abstract void addBusinessObject(String strLineType, Map<String, String> mapAttrValues);

    /**
     * Remove business object
     *
     * @param objBusinessObject BusinessObject
     */
    public void removeBusinessObject(BusinessObject objBusinessObject) {
        // Removes only the first element equal to the argument, and does nothing if none is found.
        aBusinessObjects.remove(objBusinessObject);
    }

    /**
     * Get business objects of strLineType
     *
     * @param strLineType String
     * @return ArrayList
     */
    public ArrayList<BusinessObject> getBusinessObjectsOfLineType(String strLineType) {
        ArrayList<BusinessObject> list = new ArrayList<BusinessObject>();
        BusinessObject objBusinessObject;

        for (Iterator it = aBusinessObjects.iterator(); it.hasNext();) {
            objBusinessObject = (BusinessObject) it.next();
            // Every managed object needs a non-null line type, or this throws. The match is exact
            // and case-sensitive, and stored types are truncated to the line type length, so a
            // longer argument never matches.
            if (objBusinessObject.getLineType().equals(strLineType)) {
                list.add(objBusinessObject);
            }
        }

        // Always a new list, empty when nothing matches; removing from it does not touch the
        // managed objects.
        return list;
    }

    /**
     * Persist business models (i.e., lines) saved to file
     *
     * @throws java.io.IOException
     */
    public abstract void persistBusinessObjects() throws IOException;

    /**
     * Parse business objects out of file
     *
     * @throws java.io.IOException
     */
    public abstract void parseBusinessObjects() throws IOException;

}
