/*
 * Collects validation errors for a candidate user in a builder that stays null until the first
 * error, so null means valid. validate first checks that name, password and admin are non-empty.
 * Only if all three are does it look for another user with the same name, password and admin
 * value. BOUserMgr.validateUser clears earlier messages before each call.
 */
package ralverix.bo.user;

import java.util.ArrayList;

public class BOUserValidate 
{
	private StringBuilder strValidationMsg = null;
	
	public BOUserValidate()
	{
		//empty constructor
	}	
	
	public String getValidationMsg()
	{
		return strValidationMsg.toString();
	}
	
	public void setValidationMsg(String strValidationMsg)
	{
		this.strValidationMsg = new StringBuilder().append("Validation Error: ").append(strValidationMsg).append("\n");
	}
	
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
	
	public boolean validate(ArrayList<BOUser> aUsers, BOUser objSelectedUser, BOUser objUser)
    {   
		boolean bValid = true;
        
        if (checkMissingValues(objUser))
		{
            checkDuplicate(aUsers, objSelectedUser, objUser);
		}
        
        if (strValidationMsg != null)
			bValid = false;
        
        return bValid;
    }
	
	private boolean checkMissingValues(BOUser objUser)
	{
		boolean bValid = true;
		//attributes
		if (objUser.getName() == null || objUser.getName().isEmpty())
		{
			addValidationMsg("Name value is missing."); 
			bValid = false;
		}	
		// All three checks run, so a user with no name and no password gets two messages.
		if (objUser.getPassword() == null || objUser.getPassword().isEmpty())
		{
			addValidationMsg("Password value is missing."); 
			bValid = false;
		}	
		// setAdmin stores "false" for blank input, so this fires only for a user whose admin value
		// was never set.
		if (objUser.getAdmin() == null || objUser.getAdmin().isEmpty())
		{
			addValidationMsg("Admin value is missing."); 
			bValid = false;
		}	
		return bValid;
	}
	
	private boolean checkDuplicate(ArrayList<BOUser> aUsers, BOUser objSelectedUser, BOUser objUser)
	{
		boolean bValid = true;
		//attributes
		String strName = objUser.getName();
		String strPassword = objUser.getPassword();
		String strAdmin = objUser.getAdmin();
			
		// A user counts as a duplicate only if all three values match, so the same name with a
		// different password passes.
		for (BOUser objBO: aUsers)
		{
			// The selected user is the one being edited, so it is not its own duplicate.
			if (objBO != objSelectedUser && objBO.getName().equals(strName) && objBO.getPassword().equals(strPassword) && objBO.getAdmin().equals(strAdmin))
			{
				bValid = false;
				addValidationMsg("This business object already exists. ");
			}
			
		}
		
		return bValid;
	}

}
