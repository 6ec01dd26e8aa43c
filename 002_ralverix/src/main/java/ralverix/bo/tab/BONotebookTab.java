/*
 * Holds one notebook tab record, an ID and a tab name, and runs every assigned value through
 * BONotebookTabFormat, so values from constructors, setters and parsed attribute maps all end up
 * trimmed and cut to their field lengths. getMapOfAttrValues and setMapOfAttrValues move the
 * fields to and from keyed attribute maps for the inherited persistence code. The print methods
 * render the name as a fixed-width column, and compareTo orders tabs by name.
 */
package ralverix.bo.tab;

import fof.bo.BusinessObject;

import java.util.Map;

public class BONotebookTab extends BusinessObject implements Comparable
{
	// Business Object Fields 
	
	private String strNotebookTabID;
	/**
	 * Attribute key used both when building the map and when matching keys in setMapOfAttrValues,
	 * so changing it changes the persisted key.
	 */
	private static final String strNotebookTabIDName = "NBTab_ID";
	private static final int intNotebookTabIDLength = 10;
	private static final boolean bNotebookTabIDEncoded = false;
	
	private String strTabName;
	private static final String strTabNameName = "TabName";
	private static final int intTabNameLength = 20;
	private static final boolean bTabNameEncoded = false;
	
	// BO Formatting
	
	private final BONotebookTabFormat objNotebookTabFormat = new BONotebookTabFormat();
	
	// Business Object Constructors
	
	public BONotebookTab(){}
	
	public BONotebookTab(String strLineType)
	{
		setLineType(strLineType);
	}
	
	public BONotebookTab(String strLineType, String strNotebookTabID, String strTabName)
	{
		setLineType(strLineType);
		setNotebookTabID(strNotebookTabID);
		setTabName(strTabName);
	}
	
	// Business Object Field Get and Set Methods
	
	public String getNotebookTabID()
	{
		return this.strNotebookTabID;
	}
	
	public void setNotebookTabID(String strNotebookTabID)
	{
		// Null becomes "", and "  ABCDEFGHIJKL " is stored as "ABCDEFGHIJ" because the ID field is
		// ten characters.
		this.strNotebookTabID = objNotebookTabFormat.formatNotebookTabID(strNotebookTabID, intNotebookTabIDLength);
	}
	
	public String getTabName()
	{
		return this.strTabName;
	}
	
	public void setTabName(String strTabName)
	{
		this.strTabName = objNotebookTabFormat.formatTabName(strTabName, intTabNameLength);
	}
	
	// Print Business Object Methods
	
	public String printNotebookTabHeader()
	{
		StringBuilder strLine = new StringBuilder();
		strLine.append(getFieldString(strTabNameName, intTabNameLength)).append(" ");	
		return strLine.toString();
	}
	
	public String printNotebookTab()
	{
		StringBuilder strLine = new StringBuilder();
		strLine.append(getFieldString(getTabName(), intTabNameLength)).append(" ");	
		return strLine.toString();
	}
	
	/**
	 * Fills a buffer of intLength spaces and overwrites its start with the value, e.g. "Work" with
	 * 6 gives "Work  "; a value longer than intLength comes back whole because replace clamps its
	 * end, and a length of zero or less yields "".
	 */
	protected String getFieldString(String strValue, int intLength)
    {
        StringBuilder strFieldString = new StringBuilder("");
        char chFillCh = ' ';
        if (intLength > 0)
        {
            char[] chArray = new char[intLength];
            java.util.Arrays.fill(chArray, chFillCh);
            strFieldString = new StringBuilder(new String(chArray));
            strFieldString.replace(0, strValue.length(), strValue);
        }
        return strFieldString.toString();
    }
	    
	// Business Object Persistence Methods
	
	public Map<String, Map<String, Object>> getMapOfAttrValues()
	{
		initAttrMap();
		
		// Each attribute is recorded with its key, current value, field length, the index
		// getNextLineFieldIdx returns at that call and its encoded flag; the ID is added before
		// the name.
		addAttrToMap(strNotebookTabIDName, getNotebookTabID(), intNotebookTabIDLength, getNextLineFieldIdx(), bNotebookTabIDEncoded);
		addAttrToMap(strTabNameName, getTabName(), intTabNameLength, getNextLineFieldIdx(), bTabNameEncoded);
		
		return getAttrMap();
	}
	
	public void setMapOfAttrValues(Map<String, String> mapAttrValues) 
	{
		// Keys other than the two field names are ignored; values pass through the setters and so
		// get trimmed and truncated.
		for (Map.Entry<String, String> entry : mapAttrValues.entrySet()) 
		{
		    String mapKey = entry.getKey();
		    String mapValue = entry.getValue();
		    switch(mapKey)
		    {
		    	case strNotebookTabIDName:
		    		setNotebookTabID(mapValue);
		    		break;
		    		
		    	case strTabNameName:
		    		setTabName(mapValue);
		    		break;
		    		
		    	default: break;
		    } 
		}
	}
	@Override
	public int compareTo(Object objNotebookTab)
	{
        BONotebookTab objComp = (BONotebookTab) objNotebookTab;
        // Uses String's case-sensitive order on the formatted names.
        return this.strTabName.compareTo(objComp.getTabName());
    }
	
}
