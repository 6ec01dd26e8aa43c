package ralverix;

import fof.file.FOFile;
import fof.file.FOFileMgr;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import ralverix.bo.notebook.BONotebookEncoder;
import ralverix.bo.user.BOUserMgr;
import ralverix.controller.NotebookController;
import ralverix.model.NotebookModel;
import ralverix.view.NotebookPanel;

/**
 * Starts My Notebook. The users are kept in users.mnu in the folder the program starts in; the
 * model, the controller and the main view are joined here, and the users are written back when
 * the main window closes.
 */
public class RalveRix {

	private static final String strUsersFileName = "users.mnu";

	/**
	 * Writes one line of program output to standard output.
	 */
	public static void consoleOutput(String strMessage) {
		System.out.println(strMessage);
	} //end method consoleOutput


	/**
	 * Reads the users file in strFilePath, or starts new sequences when there is none, then makes
	 * sure the first account exists. That account is disabled once another user is an admin.
	 */
	public static BOUserMgr loadUsers(String strFilePath) throws IOException {
		FOFileMgr objFileMgr = new FOFileMgr(strFilePath);
		objFileMgr.setEncoder(new BONotebookEncoder());	//user names, passwords and admin flags are encoded
		FOFile objUserFile = new FOFile();
		objUserFile.setFileName(strUsersFileName);
		objUserFile.setFileDirectory("");	//root of the file manager directory
		BOUserMgr objUserMgr = new BOUserMgr(objFileMgr, objUserFile);
		objUserMgr.initFile();

		if (objFileMgr.verifyFileExists(objUserFile)) {
			objUserMgr.parseBusinessObjects();
		} else {
			objUserMgr.initSeqs();
		} //end if verifyFileExists
		objUserMgr.createAdminUser();
		if (objUserMgr.isAnyUserAdmin()) {
			objUserMgr.disableAdminUser();
		} //end if any other admin
		return objUserMgr;
	} //end method loadUsers


	public static void main(String[] args) throws IOException {
		final BOUserMgr objUserMgr = loadUsers(System.getProperty("user.dir"));
		final NotebookModel objModel = new NotebookModel(objUserMgr);
		final NotebookController nc = new NotebookController();
		nc.addModel(objModel);

		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				NotebookPanel objNotebookPanel = new NotebookPanel(nc, objUserMgr.getFileMgr().getFOFVersion());
				nc.addView(objNotebookPanel);
				JFrame objFrame = new JFrame("My Notebook");
				objFrame.getContentPane().add(objNotebookPanel, BorderLayout.CENTER);
				objFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				objFrame.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent evt) {
						try {
							objUserMgr.persistBusinessObjects();
						} catch (IOException ex) {
							consoleOutput("RalveRix : RalveRix.main() : User persistance failed.");
							consoleOutput(ex.toString());
						}
					}
				});
				objFrame.pack();
				objFrame.setLocationRelativeTo(null);
				objFrame.setVisible(true);
			}
		});
	} //end method main

} //end class RalveRix
