/*
 * Normalizes user field values: null becomes "", and the rest is trimmed and cut to the given
 * length.
 */
package ralverix.bo.user;

public class BOUserFormat 
{	
	public String formatUserID(String strUserID, int intUserIDLength)
	{
		String strFormatted = "";
		
		if (strUserID != null)
			strFormatted = strUserID.trim();
		
		if (strFormatted.length() > intUserIDLength)
			strFormatted = strFormatted.substring(0,intUserIDLength);
		
		return strFormatted;
	}
	
	public String formatName(String strName, int intNameLength)
	{
		String strFormatted = "";
		
		if (strName != null)
			strFormatted = strName.trim();
		
		if (strFormatted.length() > intNameLength)
			strFormatted = strFormatted.substring(0,intNameLength);
		
		return strFormatted;
	}

	public String formatPassword(String strPassword, int intPasswordLength)
	{
		String strFormatted = "";
		
		if (strPassword != null)
			strFormatted = strPassword.trim();
		
		if (strFormatted.length() > intPasswordLength)
			strFormatted = strFormatted.substring(0,intPasswordLength);
		
		return strFormatted;
	}
	
	public String formatAdmin(String strAdmin, int intAdminLength)
	{
		String strFormatted = "";
		
		if (strAdmin != null)
			strFormatted = strAdmin.trim();
		
		if (strFormatted.length() > intAdminLength)
			strFormatted = strFormatted.substring(0,intAdminLength);
		
		// formatAdmin lowercases only after truncating and turns anything but "true" or "false"
		// into "false", e.g. " TRUE " gives "true", "yes" gives "false", and "Truely" is cut to
		// "Truel" and so also becomes "false".
		strFormatted = strFormatted.toLowerCase();
		
		if (!(strFormatted.equals("true") || strFormatted.equals("false")))
			strFormatted = "false";
		
		return strFormatted;
	}

}
