/*
 * Holds one user record (ID, name, password, admin flag) whose setters run each value through
 * BOUserFormat, so every assigned value is trimmed and cut to its field length and any value
 * passed to setAdmin is stored as "true" or "false". It converts to and from keyed attribute maps
 * for the inherited persistence code and prints name, password and admin as fixed-width columns.
 * It sorts by name through compareTo, which BOUserMgr.getUsers relies on.
 */
package ralverix.bo.user;

import fof.bo.BusinessObject;

import java.util.Map;

public class BOUser extends BusinessObject implements Comparable 
{
	
	// Business Object Fields 
	
	private String strUserID;
	private static final String strUserIDName = "User_ID";
	private static final int intUserIDLength = 10;
	/**
	 * Only the ID passes false as its encoded flag; name, password and admin pass true to
	 * addAttrToMap.
	 */
	private static final boolean bUserIDEncoded = false;
	
	private String strName;
	private static final String strNameName = "Name";
	private static final int intNameLength = 20;
	private static final boolean bNameEncoded = true;
	
	private String strPassword;
	private static final String strPasswordName = "Password";
	private static final int intPasswordLength = 20;
	private static final boolean bPasswordEncoded = true;
	
	private String strAdmin;
	private static final String strAdminName = "Admin";
	private static final int intAdminLength = 5;
	private static final boolean bAdminEncoded = true;
	
	// BO Formatting
	
	private final BOUserFormat objUserFormat = new BOUserFormat();
	
	// Business Object Constructors
	
	public BOUser(){}
	
	public BOUser(String strLineType)
	{
		setLineType(strLineType);
	}
	
	public BOUser(String strLineType, String strUserID, String strName, String strPassword, String strAdmin)
	{
		setLineType(strLineType);
		setUserID(strUserID);
		setName(strName);
		setPassword(strPassword);
		setAdmin(strAdmin);
	}
	
	// Business Object Field Get and Set Methods
	
	public String getUserID()
	{
		return this.strUserID;
	}
	
	public void setUserID(String strUserID)
	{
		this.strUserID = objUserFormat.formatUserID(strUserID, intUserIDLength);
	}
	
	public String getName()
	{
		return this.strName;
	}
	
	public void setName(String strName)
	{
		this.strName = objUserFormat.formatName(strName, intNameLength);
	}
	
	public String getPassword()
	{
		return this.strPassword;
	}
	
	public void setPassword(String strPassword)
	{
		this.strPassword = objUserFormat.formatPassword(strPassword, intPasswordLength);
	}
	
	public String getAdmin()
	{
		return this.strAdmin;
	}
	
	public void setAdmin(String strAdmin)
	{
		this.strAdmin = objUserFormat.formatAdmin(strAdmin, intAdminLength);
	}
	
	public boolean isAdmin()
	{
		// Relies on setAdmin having normalized the value to lowercase, so input such as "TRUE"
		// already reads as admin here.
		return this.strAdmin.equals("true");
	}
	
	// Print Business Object Methods
	
	public String printUserHeader()
	{
		// Prints only the key names of the three printed columns, padded to the same widths as
		// printUser so the columns line up; the ID appears in neither.
		StringBuilder strLine = new StringBuilder();
		strLine.append(getFieldString(strNameName, intNameLength)).append(" ");	
		strLine.append(getFieldString(strPasswordName, intPasswordLength)).append(" ");	
		strLine.append(getFieldString(strAdminName, intAdminLength)).append(" ");	
		return strLine.toString();
	}
	
	public String printUser()
	{
		StringBuilder strLine = new StringBuilder();
		strLine.append(getFieldString(getName(), intNameLength)).append(" ");	
		strLine.append(getFieldString(getPassword(), intPasswordLength)).append(" ");	
		strLine.append(getFieldString(getAdmin(), intAdminLength)).append(" ");	
		return strLine.toString();
	}
	
	protected String getFieldString(String strValue, int intLength)
    {
        // Spaces fill intLength characters and the value overwrites the start, e.g. "false" fills
        // a 5-wide field exactly and "bob" in 20 gives "bob" plus 17 spaces; a longer value comes
        // back whole.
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
		
		// Fields are added in the order ID, name, password, admin, each with the index
		// getNextLineFieldIdx returns at that call.
		addAttrToMap(strUserIDName, getUserID(), intUserIDLength, getNextLineFieldIdx(), bUserIDEncoded);
		addAttrToMap(strNameName, getName(), intNameLength, getNextLineFieldIdx(), bNameEncoded);
		addAttrToMap(strPasswordName, getPassword(), intPasswordLength, getNextLineFieldIdx(), bPasswordEncoded);
		addAttrToMap(strAdminName, getAdmin(), intAdminLength, getNextLineFieldIdx(), bAdminEncoded);
		
		return getAttrMap();
	}
	
	public void setMapOfAttrValues(Map<String, String> mapAttrValues) 
	{
		// Unknown keys are skipped; known ones go through the setters, so a stored admin value
		// such as "yes" is read back as "false".
		for (Map.Entry<String, String> entry : mapAttrValues.entrySet()) 
		{
		    String mapKey = entry.getKey();
		    String mapValue = entry.getValue();
		    switch(mapKey)
		    {
		    	case strUserIDName:
		    		setUserID(mapValue);
		    		break;
		    		
		    	case strNameName:
		    		setName(mapValue);
		    		break;
		    		
		    	case strPasswordName:
		    		setPassword(mapValue);
		    		break;
		    		
		    	case strAdminName:
		    		setAdmin(mapValue);
		    		break;
		    		
		    	default: break;
		    } 
		}
	}
	@Override
	public int compareTo(Object objUser)
	{
        BOUser objComp = (BOUser) objUser;
        // Compares formatted names with String.compareTo, so "Bob" sorts before "alice".
        return this.strName.compareTo(objComp.getName());
    }

}
