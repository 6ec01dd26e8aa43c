/*
 * Normalizes tab field values: null becomes "", and other input is trimmed and then cut to the
 * given length, so "  Budget Planning Q3  " with length 10 gives "Budget Pla".
 */
package ralverix.bo.tab;

public class BONotebookTabFormat 
{	
	public String formatNotebookTabID(String strNotebookTabID, int intNotebookTabIDLength)
	{
		String strFormatted = "";
		
		if (strNotebookTabID != null)
			strFormatted = strNotebookTabID.trim();
		
		if (strFormatted.length() > intNotebookTabIDLength)
			strFormatted = strFormatted.substring(0,intNotebookTabIDLength);
		
		return strFormatted;
	}
	
	public String formatTabName(String strTabName, int intTabNameLength)
	{
		String strFormatted = "";
		
		if (strTabName != null)
			strFormatted = strTabName.trim();
		
		if (strFormatted.length() > intTabNameLength)
			strFormatted = strFormatted.substring(0,intTabNameLength);
		
		return strFormatted;
	}
}
