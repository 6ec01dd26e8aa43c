/*
 * Manages the user records and the user-ID sequence held in the inherited BusinessObjectMgr store
 * and ties them to a file through FOFileMgr. Records are told apart by line type, "MNUS" for users
 * and "SEQC" for sequences. Parsing hands this manager to readFile and then adds the user sequence
 * if the file had none, and persisting hands it to writeFile. On top of the store it adds user
 * lookups by ID and name, a password match check, a selected user that validation skips as a
 * duplicate, and a flag that keeps the user named "admin" from passing isValidUser.
 */
package ralverix.bo.user;

import fof.bo.BusinessObject;
import fof.bo.BusinessObjectMgr;
import fof.bo.BusinessObjectSequence;
import fof.file.FOFile;
import fof.file.FOFileMgr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class BOUserMgr extends BusinessObjectMgr
{
	
	/**
	 * Cached by getUserSeq after the first lookup that finds the sequence; while none exists, each
	 * call searches again.
	 */
	private BusinessObjectSequence objUserSeq;
	private BOUser objSelectedUser;
	private static final String strUserSeqName = "User_SEQ";
	private static final String strUserLineType = "MNUS";
	private static final String strSeqLineType = "SEQC"; 
	
	private final BOUserValidate objUserValidate = new BOUserValidate();
	
	/**
	 * Kept only in this object; nothing here writes it to the file, so it is false after each
	 * construction.
	 */
	private boolean bAdminDisabled = false;
	
	public BOUserMgr()
	{
		super();
	}
	
	public BOUserMgr(FOFileMgr objFileMgr, FOFile objFile)
	{
		super(objFileMgr, objFile);
	}
	
	//Sequence Methods
	
	public void addSequence(String strSeqName, String strSeqStart, String strSeqMax, String strSeqIncr, String strSeqValue)
	{
		// Adds the sequence only when none with that name exists, so repeated calls keep the
		// stored values.
		BusinessObjectSequence objBO = getSeq(strSeqName);
		if (objBO == null)
		{
			objBO = new BusinessObjectSequence(strSeqLineType);
			objBO.setSeqName(strSeqName);
			objBO.setSeqStart(strSeqStart);
			objBO.setSeqMax(strSeqMax);
			objBO.setSeqIncr(strSeqIncr);
			objBO.setSeqValue(strSeqValue);
			addBusinessObject(objBO);
		}
	}
	
	public ArrayList<BusinessObjectSequence> getSequences()
	{
		ArrayList<BusinessObjectSequence> aSequences = new ArrayList<BusinessObjectSequence>();
		// Calls the base-class version explicitly, because this class overrides
		// getBusinessObjectsOfLineType to call getSequences and getUsers, and an unqualified call
		// would recurse.
		ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strSeqLineType);
		for (BusinessObject objBusinessObj : aBusinessObjs)
		{
			BusinessObjectSequence objBO = (BusinessObjectSequence) objBusinessObj;
			aSequences.add(objBO);
		}
		return aSequences;
	}
	
	public BusinessObjectSequence getSeq(String strSeqName)
	{
		BusinessObjectSequence objSeq = null;
		ArrayList<BusinessObjectSequence> aSequences = getSequences();
		for (BusinessObjectSequence objBO: aSequences)
		{
			if (objBO.getSeqName().equals(strSeqName))
			{
				objSeq = objBO;
				break;
			}
		}
		return objSeq;
	}	
	
	public BusinessObjectSequence getUserSeq()
	{
		if (objUserSeq == null)
		{
			objUserSeq = getSeq(strUserSeqName);
		}
		return objUserSeq;
	}
	
	//User Methods
	
	public void addUser(String strName, String strPassword, String strAdmin)
	{
		BOUser objBO = new BOUser(strUserLineType);
		// The ID comes from the user sequence, or is "0" when no sequence exists yet, e.g. before
		// parseBusinessObjects has run initSeqs.
		objBO.setUserID(getNextUserID());
		objBO.setName(strName);
        objBO.setPassword(strPassword);
        objBO.setAdmin(strAdmin);
		addBusinessObject(objBO);
	}

	public ArrayList<BOUser> getUsers()
	{
		ArrayList<BOUser> aUsers = new ArrayList<BOUser>();
		ArrayList<BusinessObject> aBusinessObjs = super.getBusinessObjectsOfLineType(strUserLineType);
		for (BusinessObject objBusinessObj : aBusinessObjs)
		{
			BOUser objBO = (BOUser) objBusinessObj;
			aUsers.add(objBO);
		}
		// Each call builds a fresh list sorted by name, so every lookup below is a linear scan in
		// name order and, among users sharing a name, the first in that order wins.
		Collections.sort(aUsers);
		return aUsers;
	}

	public int getNumOfUsers()
	{
		ArrayList<BOUser> aUsers = getUsers();
		return aUsers.size();
	}

	public BOUser getUserByID(String strUserID)
	{
		BOUser objUser = null;
		ArrayList<BOUser> aUsers = getUsers();
		for (BOUser objBO : aUsers)
		{
			// The argument must equal the stored formatted ID, trimmed and at most ten characters.
			if (objBO.getUserID().equals(strUserID))
			{
				objUser = objBO;
				break;
			}				
		}
		return objUser;
	}
	
	public boolean deleteUserByID(String strUserID)
	{
		boolean bDeleted = false;
		BOUser objUser = getUserByID(strUserID);
		if (objUser != null)
		{
			removeBusinessObject(objUser);
			bDeleted = true;
		}
		return bDeleted;
	}
	
	public void setSelectedUser(String strUserID)
	{
		// Becomes null when no user has that ID.
		this.objSelectedUser = getUserByID(strUserID);
	}
	
	public BOUser getSelectedUser()
	{
		return this.objSelectedUser;
	}
	
	private String getNextUserID()
	{
		BusinessObjectSequence objSeq = getUserSeq();
		if(objSeq != null)
		{	
			return objSeq.getNextSeqValue();
		}
		return "0";
	}
	
	public Map<String,String> getUserMap()
	{
		LinkedHashMap<String, String> mUserList = new LinkedHashMap<String, String>();
		
		ArrayList<BOUser> aUsers = getUsers();
		for (BOUser objBO: aUsers)
		{
			mUserList.put(objBO.getUserID(), objBO.printUser()+"\n");
		}
        
		return mUserList;
	}
	
	public String printUserHeader()
	{
		StringBuilder strUserHeader = new StringBuilder();
		// A throwaway user with an empty line type supplies the header text.
		strUserHeader.append(new BOUser("").printUserHeader()).append("\n");
		return strUserHeader.toString();
	}
	
	public String printUsers()
	{
		StringBuilder strUsers = new StringBuilder();
		ArrayList<BOUser> aUsers = getUsers();
		for (BOUser objBO: aUsers)
		{
			strUsers.append(objBO.printUser()).append("\n");
		}
		return strUsers.toString();
	}
	
	public boolean validateUser(BOUser objUser)
	{
		// Clearing first keeps messages from an earlier call from failing this one; the selected
		// user is passed so an edited user is not reported as its own duplicate.
		objUserValidate.clearValidations();
		return objUserValidate.validate(getUsers(), getSelectedUser(), objUser);
	}
	
	public String getUserValidationMsg()
	{
		return objUserValidate.getValidationMsg();
	}
	
	public void createAdminUser()
	{
		// Adds the admin user only when no user has this fixed ID; a user named "admin" under
		// another ID does not stop it.
		BOUser objAdminUser = getUserByID("0000000002");
		
		if (objAdminUser == null)
		{
			addUser("admin","password","true");
		}
	}
	
	public void disableAdminUser()
	{
		bAdminDisabled = true;
	}
	
	public void enableAdminUser()
	{
		bAdminDisabled = false;
	}
	
	public boolean isAdminDisabled()
	{
		return bAdminDisabled;
	}
	
	public boolean isAnyUserAdmin()
	{
		ArrayList<BOUser> aUsers = getUsers();
		for (BOUser objBO: aUsers)
		{
			// Users named "admin" are skipped, so this tells whether some other user holds the
			// admin flag.
			if (!objBO.getName().equals("admin"))
			{
				if (objBO.getAdmin().equals("true"))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	public BOUser isValidUser(BOUser objUser)
	{
		BOUser objValidUser = null;
		ArrayList<BOUser> aUsers = getUsers();
		for (BOUser objBO: aUsers)
		{
			// Name and password must equal the stored formatted values exactly; while the admin
			// user is disabled, a user named "admin" is passed over even with the right password.
			// The stored object, not the argument, is returned, or null when nothing matches.
			if (objBO.getName().equals(objUser.getName()))
			{
				if (objBO.getPassword().equals(objUser.getPassword()))
				{
					if (!isAdminDisabled() ||  !objBO.getName().equals("admin"))
						{
							objValidUser = objBO;
							break;
						}
				}
			}
		}
		return objValidUser;
	}
	
	public boolean isExistingUser(BOUser objUser)
	{
		ArrayList<BOUser> aUsers = getUsers();
		for (BOUser objBO: aUsers)
		{
			if (objBO.getName().equals(objUser.getName()))
			{
				return true;
			}
		}
		return false;
	}
	
	public void deleteUserByName(BOUser objUser)
	{
		ArrayList<BOUser> aUsers = getUsers();
		for (BOUser objBO: aUsers)
		{
			// Only the first user in name order with this name is removed, through its ID.
			if (objBO.getName().equals(objUser.getName()))
			{
				deleteUserByID(objBO.getUserID());
				return;
			}
		}
	}
	
	public void updateUserByName(BOUser objUser)
	{
		ArrayList<BOUser> aUsers = getUsers();
		for (BOUser objBO: aUsers)
		{
			// Only the first match is changed; no match leaves everything as it is.
			if (objBO.getName().equals(objUser.getName()))
			{
				objBO.setPassword(objUser.getPassword());
				// An update can grant admin rights but never takes them away.
				if (objUser.isAdmin())
					objBO.setAdmin(objUser.getAdmin());
				return;
			}
		}
	}
	
	public void clearSelections()
	{
		this.objSelectedUser = null;
	}
	
	// Return linetypes for persistence and parsing.
	public ArrayList<String> getLineTypes()
	{
		ArrayList<String> list = new ArrayList<String>();
		// Sequences are listed before users.
		list.add(strSeqLineType);
		list.add(strUserLineType);
		return list;
	}
	
	// Initialize attribute sequences after parsing a file.
	public void initSeqs()
	{
		// Arguments are start, max, increment and current value, in addSequence's parameter order;
		// a "User_SEQ" already read from the file is kept unchanged.
		addSequence(strUserSeqName, "0", "99999", "2", "0");
	}
	
	// Get Business Objects for Persistence. Return specific lineType of Business Objects stored in a BusinessObjectMgr.
	@Override
	public ArrayList<BusinessObject> getBusinessObjectsOfLineType(String strLineType)
	{
		ArrayList<BusinessObject> aBusinessObjects = new ArrayList<BusinessObject>();
		// Unknown line types yield an empty list; users come back sorted by name.
		switch (strLineType)
		{
			case strSeqLineType:
			{
				ArrayList<BusinessObjectSequence> aSequences = getSequences();
				for (BusinessObjectSequence objSeqBO: aSequences)
				{
					aBusinessObjects.add(objSeqBO);
				}
				break;
			}
				
			case strUserLineType:
			{
				ArrayList<BOUser> aUsers = getUsers();
				for (BOUser objUserBO: aUsers)
				{
					aBusinessObjects.add(objUserBO);
				}
				break;
			}
		}
		return aBusinessObjects;
	}

	// Create/init new file with a file line for each line type.
	public void initFile()
	{
		FOFileMgr objFileMgr = getFileMgr();
		FOFile objFile = getFile();
		objFileMgr.addFileLineToFile(new BusinessObjectSequence(strSeqLineType), objFile);
		objFileMgr.addFileLineToFile(new BOUser(strUserLineType), objFile);
	}
	
	// Set Business Objects from parsed attribute values.
	public void addBusinessObject(String strLineType, Map<String, String> mapAttrValues)
	{
		// Line types other than the two handled here are ignored; attribute values pass through
		// each object's setters.
		switch (strLineType)
		{
			case strSeqLineType:
			{
				BusinessObjectSequence objBO = new BusinessObjectSequence(strLineType);
				objBO.setMapOfAttrValues(mapAttrValues);
				addBusinessObject(objBO);
				break;
			}
				
			case strUserLineType:
			{
				BOUser objBO = new BOUser(strLineType);
				objBO.setMapOfAttrValues(mapAttrValues);
				addBusinessObject(objBO);
				break;
			}
		}
	}
	
	public void persistBusinessObjects() throws IOException
	{
		FOFileMgr objFileMgr = 	getFileMgr();
		FOFile objFile = getFile();
		objFileMgr.writeFile(this,objFile,true,false);
	}

	public void parseBusinessObjects() throws IOException
	{
		FOFileMgr objFileMgr = 	getFileMgr();
		FOFile objFile = getFile();
		// Reading must come first so a stored user sequence is loaded before initSeqs, which adds
		// one only when missing.
		objFileMgr.readFile(this,objFile);		
		//initialize sequence values
		initSeqs();
	}
	
}
