/*
 * Round-trips Item objects through FOFileMgr in a temporary folder. setUp registers the ITEM line
 * layout on one FOFile and fills an ItemMgr. Each test writes that manager's two items as
 * fixed-width or comma-separated lines and checks the raw text. Reading the file back into a fresh
 * ItemMgr rebuilds the objects through addBusinessObject and setMapOfAttrValues, and ShiftEncoder
 * makes encoded fields visible in the raw file.
 */
package fof.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fof.bo.BusinessObject;
import fof.bo.BusinessObjectMgr;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Writes and reads a file of one line type with a plain field, an encoded field and a clob.
 */
public class FOFileMgrTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FOFileMgr objFileMgr;
    private FOFile objFile;
    private ItemMgr objMgr;

    /** A line type with ITEM_ID, a name longer than its field, an encoded NAME and a multi-line TEXT clob. */
    static class Item extends BusinessObject {
        String strID, strName, strText;

        Item(String strID, String strName, String strText) {
            setLineType("ITEM");
            this.strID = strID;
            this.strName = strName;
            this.strText = strText;
        }

        public Map<String, Map<String, Object>> getMapOfAttrValues() {
            initAttrMap();
            // The call order fixes the column order, and TEXT has the clob length, so it stays out
            // of the line and is written as a block after it.
            addAttrToMap("ITEM_ID", strID, 5, getNextLineFieldIdx(), false);
            addAttrToMap("NAME", strName, 10, getNextLineFieldIdx(), true);
            addAttrToMap("TEXT", strText, FOConstants.DEFAULT_CLOB_FIELD_LENGTH, getNextLineFieldIdx(), false);
            return getAttrMap();
        }

        public void setMapOfAttrValues(Map<String, String> mapAttrValues) {
            // Fixed-width fields come back padded with spaces, so they are trimmed; TEXT is left
            // as read so its line break survives.
            strID = mapAttrValues.get("ITEM_ID").trim();
            strName = mapAttrValues.get("NAME").trim();
            strText = mapAttrValues.get("TEXT");
        }
    }

    static class ItemMgr extends BusinessObjectMgr {
        public void initFile() {
        }

        public void addBusinessObject(String strLineType, Map<String, String> mapAttrValues) {
            // The reader only passes a line type and its values, so a blank Item is filled from
            // the map before it is stored.
            Item objItem = new Item(null, null, null);
            objItem.setMapOfAttrValues(mapAttrValues);
            addBusinessObject(objItem);
        }

        public void persistBusinessObjects() {
        }

        public void parseBusinessObjects() {
        }
    }

    /** Turns every a into b. */
    static class ShiftEncoder extends FOEncoder {
        public String encodeString(String strValue) {
            return strValue.replaceAll("a", "b");
        }

        public String decodeString(String strValue) {
            return strValue.replaceAll("b", "a");
        }
    }

    @Before
    public void setUp() {
        objFileMgr = new FOFileMgr(tmp.getRoot().getPath());
        objFileMgr.setEncoder(new ShiftEncoder());
        objFile = new FOFile();
        objFile.setFileDirectory("");
        objFile.setFileName("items.fof");
        // A blank Item supplies only the ITEM layout, its names and widths, registered before any
        // test writes or reads the file.
        objFileMgr.addFileLineToFile(new Item(null, null, null), objFile);
        objMgr = new ItemMgr();
        objMgr.addBusinessObject(new Item("1", "alpha", "first line\nsecond line"));
        objMgr.addBusinessObject(new Item("2", "gamma", "x"));
    }

    private List<String> lines(String strName) throws IOException {
        return Files.readAllLines(new File(tmp.getRoot(), strName).toPath());
    }

    @Test
    public void testWriteWithHeaderAndReadBack() throws IOException {
        // The third argument asks for the header rows checked below; the fourth is false here and
        // true in the append test.
        objFileMgr.writeFile(objMgr, objFile, true, false);
        List<String> aLines = lines("items.fof");
        // Each column is its name padded or cut to the field width, plus one space: ITEM_ID is cut
        // to five characters, NAME is padded to 10, and TEXT has no column.
        assertEquals("TYPE ITEM_ NAME       ", aLines.get(0));
        assertEquals("---- ----- ---------- ", aLines.get(1));
        // NAME is encoded, so alpha becomes blphb before it is padded to 10, while ITEM_ID stays
        // plain.
        assertEquals("ITEM 1     blphb      ", aLines.get(2));
        // The clob follows the line in a block that has a line made of its name alone.
        assertTrue(aLines.contains("TEXT"));

        ItemMgr objRead = new ItemMgr();
        objFileMgr.readFile(objRead, objFile);
        assertEquals(2, objRead.getBusinessObjects().size());
        Item objItem = (Item) objRead.getBusinessObjects().get(0);
        assertEquals("1", objItem.strID);
        assertEquals("alpha", objItem.strName);
        assertEquals("first line\nsecond line", objItem.strText);
        assertEquals("gamma", ((Item) objRead.getBusinessObjects().get(1)).strName);
    }

    @Test
    public void testAppendWritesNoSecondHeader() throws IOException {
        objFileMgr.writeFile(objMgr, objFile, true, true);
        long lngHeaders = lines("items.fof").stream().filter(s -> s.startsWith("TYPE")).count();
        objFileMgr.writeFile(objMgr, objFile, true, true);
        assertEquals(lngHeaders, lines("items.fof").stream().filter(s -> s.startsWith("TYPE")).count());

        ItemMgr objRead = new ItemMgr();
        objFileMgr.readFile(objRead, objFile);
        // Both appended writes read as one file: two items each give four objects.
        assertEquals(4, objRead.getBusinessObjects().size());
    }

    @Test
    public void testCSVKeepsSeparators() throws IOException {
        objFileMgr.writeFileCSV(objMgr, objFile, true, false);
        // The CSV form puts commas between fields but keeps their padding, as with 1 padded to a
        // width of 5.
        assertTrue(lines("items.fof").contains("ITEM,1    ,blphb     ,"));
        FOFileLine objLine = (FOFileLine) objFile.getFileLines().get(0);
        // The shared line layout keeps its space separator after the CSV write, and the plain
        // write below confirms it by no longer producing the comma line.
        assertEquals(" ", objLine.getFieldSeparator());

        objFileMgr.writeFile(objMgr, objFile, true, false);
        assertFalse(lines("items.fof").contains("ITEM,1    ,blphb     ,"));
    }
}
