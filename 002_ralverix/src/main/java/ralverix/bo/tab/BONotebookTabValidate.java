/*
 * Collects validation errors for a candidate notebook tab in one builder that stays null until the
 * first error, so null means valid. validate runs the missing-name check and, only if the name is
 * present, the duplicate-name check against the given tabs. clearValidations must be called before
 * each new validate, or earlier messages make it return false.
 */
package ralverix.bo.tab;

import java.util.ArrayList;

public class BONotebookTabValidate 
{
	private StringBuilder strValidationMsg = null;
	
	public BONotebookTabValidate()
	{
		//empty constructor
	}	
	
	/**
	 * The builder is null until a message has been added.
	 */
	public String getValidationMsg()
	{
		return strValidationMsg.toString();
	}
	
	public void setValidationMsg(String strValidationMsg)
	{
		this.strValidationMsg = new StringBuilder().append("Validation Error: ").append(strValidationMsg).append("\n");
	}
	
	/**
	 * Each message gets its own prefix and newline, so two errors give two "Validation Error: "
	 * lines.
	 */
	public void addValidationMsg(String strValidationMsg)
	{
		if (this.strValidationMsg == null)
		{
			setValidationMsg(strValidationMsg);
		}
		else
		{
			this.strValidationMsg.append("Validation Error: ").append(strValidationMsg).append("\n");
		}
	}
	
	public void clearValidations()
	{
		this.strValidationMsg = null;
	}
	
	public boolean validate(ArrayList<BONotebookTab> aNotebookTabs, BONotebookTab objSelectedNotebookTab, BONotebookTab objNotebookTab)
    {   
		boolean bValid = true;
        
        if (checkMissingValues(objNotebookTab))
		{
            checkDuplicate(aNotebookTabs, objSelectedNotebookTab, objNotebookTab);
		}
        
        if (strValidationMsg != null)
			bValid = false;
        
        return bValid;
    }
	
	private boolean checkMissingValues(BONotebookTab objNotebookTab)
	{
		// A whitespace-only name is already "" after formatting, so "   " is reported as missing.
		boolean bValid = true;
		//attributes
		if (objNotebookTab.getTabName() == null || objNotebookTab.getTabName().isEmpty())
		{
			addValidationMsg("TabName value is missing."); 
			bValid = false;
		}		
		return bValid;
	}
	
	private boolean checkDuplicate(ArrayList<BONotebookTab> aNotebookTabs, BONotebookTab objSelectedNotebookTab, BONotebookTab objNotebookTab)
	{
		boolean bValid = true;
		//attributes
		String strTabName = objNotebookTab.getTabName();
			
		// Matches on the exact tab name only, and each matching tab adds its own message.
		for (BONotebookTab objBO: aNotebookTabs)
		{
			// The selected tab is the one being edited, so it is not its own duplicate.
			if (objBO != objSelectedNotebookTab && objBO.getTabName().equals(strTabName))
			{
				bValid = false;
				addValidationMsg("This business object already exists. ");
			}
			
		}
		
		return bValid;
	}

}
