/*
 * Swing main panel of the notebook application. Buttons send requests to the NotebookController,
 * and results come back through modelPropertyChange, which picks a handler by property name. Each
 * handler reads a ModelContext from the event's old value, updates objUser or objNotebook, and
 * switches the buttons among logged-off, logged-on, notebook-open and notebook-closed states. One
 * NotesTabPanel per notebook tab is kept in mNotesTabPanels and registered with the controller as
 * a view; the whole set is closed and rebuilt whenever the model sends a new tab list. The logon,
 * add-tab and admin dialogs are each a frame and panel pair, registered as a view while open and
 * disposed when the matching model event arrives.
 */
package ralverix.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ralverix.bo.notebook.BONotebook;
import ralverix.bo.tab.BONotebookTab;
import ralverix.bo.user.BOUser;
import ralverix.controller.NotebookController;
import ralverix.model.ModelContext;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class NotebookPanel extends AbstractViewPanel
   {
   // member data
   private BONotebook                          objNotebook;
   /**
    * The logged-on user, or null when nobody is logged on; actionPerformed relies on that null
    * test to decide whether the Log On button logs on or logs off. Only modelPropReadUser sets it
    * and only modelPropCloseUser clears it.
    */
   private BOUser                              objUser;
   /**
    * Every request from this panel and its child panels goes through this controller, and each
    * child panel is added to it with addView and removed with removeView.
    */
   private NotebookController                  nc;
   /**
    * One chooser serves both Create Notebook and Open Notebook, so the folder last browsed is kept
    * between the two actions.
    */
   private JFileChooser                        fc;

   // dialogs
   private JFrame                              objLogonFrame;
   /**
    * The logon panel and frame are both null while no logon dialog is open; disposeLogonDialog
    * restores that state. The add-tab and admin pairs below follow the same rule.
    */
   private NotebookLogonPanel                  objLogonPanel;
   private JFrame                              objAddTabFrame;
   private TabAddPanel                         objAddTabPanel;
   private JFrame                              objAdminFrame;
   private AdminPanel                          objAdminPanel;   

   /**
    * Maps each tab ID to the panel shown for it, mirroring the pages of jTabbedPaneTabs, so
    * closeTabs can close and unregister every panel. Iteration follows the sorted order of the ID
    * strings, not the order of the tabs on screen.
    */
   private TreeMap<String, NotesTabPanel>      mNotesTabPanels;

   /** Creates new form NotebookPanel */
   public NotebookPanel(NotebookController nc, String strFOFVersion)
      {
      this.nc = nc;
      // initComponents must run first: postInitComponents and the state methods it calls write to
      // widgets that initComponents creates, and would hit null fields if the order were swapped.
      initComponents();  
      postInitComponents(strFOFVersion);
      }

   /** post init components */
   private void postInitComponents(String strFOFVersion)
      {
      objLogonPanel  = null;
      objLogonFrame  = null;
      objAddTabPanel = null;
      objAddTabFrame = null;
      mNotesTabPanels = new TreeMap<String, NotesTabPanel>();
      fc = new JFileChooser();
      // Together with the next line, this leaves NotebookFileFilter as the only filter the chooser
      // offers, so the dialog shows just the files that filter accepts.
      fc.addChoosableFileFilter(new NotebookFileFilter());
      fc.setAcceptAllFileFilterUsed(false);
      // Starts logged off. This also disables the Administration button, which initComponents
      // leaves enabled.
      setLogoffState();  
      
      // set icon
      String pwd = System.getProperty("user.dir");
      // The icon is looked up relative to the process working directory rather than the classpath,
      // so the application must be started from the folder that contains media.
      String iconName = pwd + File.separator + "media" + File.separator + "icon-nb-1.gif";
      jLabel1.setIcon(new ImageIcon(iconName));
      
      // set versions
      jLabelVersion.setText("MNB(2.5) FOF(" + strFOFVersion + ")");
      }
   
   /**
    * Any earlier logon dialog is disposed first, so at most one is open at a time. The panel is
    * registered with the controller so that it receives model events while open; the frame is
    * closed again by modelPropReadUser on success or by modelPropCancelUser.
    */
   private void displayLogonDialog()
      {
      disposeLogonDialog();
      objLogonPanel = new NotebookLogonPanel(nc);
      objLogonFrame = new JFrame("My Notebook Log On");
      objLogonFrame.getContentPane().add(objLogonPanel, BorderLayout.CENTER);
      objLogonFrame.pack();
      objLogonFrame.setLocationRelativeTo(this); 
      objLogonFrame.setVisible(true);
      nc.addView(objLogonPanel);
      }
   
   /**
    * May be called when no dialog is open, because each step checks for null. The panel is
    * unregistered before the frame is disposed, so no further model events reach a panel that is
    * going away.
    */
   private void disposeLogonDialog()
      {
      if (objLogonPanel != null)
         nc.removeView(objLogonPanel);
      if (objLogonFrame != null)
         {
         objLogonFrame.setVisible(false);
         objLogonFrame.dispose();
         }
      objLogonPanel = null;
      objLogonFrame = null;  
      }   

   /**
    * Same open pattern as the logon dialog. The dialog is closed by modelPropCreateTab after a
    * successful add or by modelPropCancelTab; a failed add leaves it open.
    */
   private void displayAddTabDialog()
      {
      disposeAddTabDialog();
      objAddTabPanel = new TabAddPanel(nc);
      objAddTabFrame = new JFrame("My Notebook Add Tab");
      objAddTabFrame.getContentPane().add(objAddTabPanel, BorderLayout.CENTER);
      objAddTabFrame.pack();
      objAddTabFrame.setLocationRelativeTo(this); 
      objAddTabFrame.setVisible(true);
      nc.addView(objAddTabPanel);
      }
   
   /**
    * Same teardown as disposeLogonDialog, applied to the add-tab pair.
    */
   private void disposeAddTabDialog()
      {
      if (objAddTabPanel != null)
         nc.removeView(objAddTabPanel);
      if (objAddTabFrame != null)
         {
         objAddTabFrame.setVisible(false);
         objAddTabFrame.dispose();
         }
      objAddTabPanel = null;
      objAddTabFrame = null;  
      } 
   
   /**
    * The admin panel is given the current user at open time. The frame is closed by the create,
    * update or delete user handlers when the model reports success.
    */
   private void displayAdminDialog()
      {
      disposeAdminDialog();
      objAdminPanel = new AdminPanel(nc, objUser);
      objAdminFrame = new JFrame("My Notebook Admin");
      objAdminFrame.getContentPane().add(objAdminPanel, BorderLayout.CENTER);
      objAdminFrame.pack();
      objAdminFrame.setLocationRelativeTo(this); 
      objAdminFrame.setVisible(true);
      nc.addView(objAdminPanel);
      }
   
   /**
    * Same teardown as disposeLogonDialog, applied to the admin pair.
    */
   private void disposeAdminDialog()
      {
      if (objAdminPanel != null)
         nc.removeView(objAdminPanel);
      if (objAdminFrame != null)
         {
         objAdminFrame.setVisible(false);
         objAdminFrame.dispose();
         }
      objAdminPanel = null;
      objAdminFrame = null;  
      }    
   
   /**
    * Blocks until the user dismisses the message box.
    */
   private void displayInfoDialog(String strMessage)
      {
      JOptionPane.showMessageDialog(this, strMessage, "RalveRix", JOptionPane.INFORMATION_MESSAGE);
      } 

   /**
    * Returns YES_OPTION, NO_OPTION, or CLOSED_OPTION if the box is closed without a choice. Every
    * caller acts only on YES_OPTION, so closing the box counts as no.
    */
   private int displayOptionDialog(String strMessage)
      {
      return JOptionPane.showConfirmDialog(this, strMessage, "RalveRix Option", JOptionPane.YES_NO_OPTION);
      }      
   
   /**
    * Disables everything except Log On and About. It empties the tab pane but does not touch
    * mNotesTabPanels.
    */
   private void setLogoffState()
      {
      jButtonAdmin.setEnabled(false);
      jButtonCreateNotebook.setEnabled(false);
      jButtonOpenNotebook.setEnabled(false);
      jButtonCloseNotebook.setEnabled(false);
      jButtonAddTab.setEnabled(false);
      jButtonDeleteTab.setEnabled(false);
      jButtonLogOn.setText("Log On");          
      jTextNotebookName.setEditable(false);
      jTextNotebookName.setText("");
      jTextFieldUserName.setText("");
      // Clearing the selection first fires the tab change listener with index -1, which
      // tabStateChange ignores, so no read request is sent for a tab that is about to be removed.
      jTabbedPaneTabs.setSelectedIndex(-1);
      jTabbedPaneTabs.removeAll();
      }    
   
   /**
    * After a successful logon, notebooks can be created or opened but tabs cannot yet be edited.
    * The user name field is blanked here, so modelPropReadUser has to fill it in after calling
    * this method.
    */
   private void setLogonState()
      {
      jButtonAdmin.setEnabled(true);
      jButtonCreateNotebook.setEnabled(true);
      jButtonOpenNotebook.setEnabled(true);
      jButtonCloseNotebook.setEnabled(false);
      jButtonAddTab.setEnabled(false);
      jButtonDeleteTab.setEnabled(false);
      jButtonLogOn.setText("Log Off");          
      jTextNotebookName.setEditable(false);
      jTextNotebookName.setText("");
      jTextFieldUserName.setText("");
      jTabbedPaneTabs.setSelectedIndex(-1);
      jTabbedPaneTabs.removeAll();
      }    
   
   /**
    * Unlike the other state methods, this one leaves the tab pane alone, so tabs built by setTabs
    * just before it are kept. The notebook name is blanked, so callers set it afterwards. objUser
    * must not be null here.
    */
   private void setNotebookOpenState()
      {
      jButtonAdmin.setEnabled(true);
      jButtonCreateNotebook.setEnabled(false);
      jButtonOpenNotebook.setEnabled(false);
      jButtonCloseNotebook.setEnabled(true);
      jButtonAddTab.setEnabled(true);
      jButtonDeleteTab.setEnabled(true);
      jButtonLogOn.setText("Log Off");          
      jTextNotebookName.setEditable(false);
      jTextNotebookName.setText("");
      jTextFieldUserName.setText(objUser.getName());      
      }    
   
   /**
    * Same as the logged-on state except that the user name stays on display, so objUser must not
    * be null when this runs.
    */
   private void setNotebookClosedState()
      {
      jButtonAdmin.setEnabled(true);
      jButtonCreateNotebook.setEnabled(true);
      jButtonOpenNotebook.setEnabled(true);
      jButtonCloseNotebook.setEnabled(false);
      jButtonAddTab.setEnabled(false);
      jButtonDeleteTab.setEnabled(false);
      jButtonLogOn.setText("Log Off");          
      jTextNotebookName.setEditable(false);
      jTextNotebookName.setText("");
      jTextFieldUserName.setText(objUser.getName());
      jTabbedPaneTabs.setSelectedIndex(-1);
      jTabbedPaneTabs.removeAll();
      }   
   
   /**
    * Replaces every tab with the given list. For example, a list of three tabs builds three
    * panels, maps each by its ID and shows them in list order with the first one selected. An
    * empty list leaves the pane with no selection.
    */
   private void setTabs(ArrayList<BONotebookTab> aTabs)
      {
      // Old panels are closed and unregistered first, so stale panels stop receiving model events
      // before the new ones are registered.
      closeTabs();
      for (BONotebookTab objTab : aTabs)
         {
         NotesTabPanel objNotesTabPanel = new NotesTabPanel(nc, objTab, this.objUser);
         // A repeated tab ID overwrites the earlier map entry, while both pages stay in the pane.
         mNotesTabPanels.put(objTab.getNotebookTabID(), objNotesTabPanel);
         // The panel is registered before its tab is added, since adding the first tab selects it
         // and so reads that tab at once.
         nc.addView(objNotesTabPanel);
         jTabbedPaneTabs.addTab(objTab.getTabName(), null, objNotesTabPanel, objTab.getTabName());
         }
      if (aTabs.size() > 0)
         jTabbedPaneTabs.setSelectedIndex(0);
      else
         jTabbedPaneTabs.setSelectedIndex(-1);
      }
   
   /**
    * Sends a close request for each mapped tab and unregisters its panel, then empties both the
    * map and the pane. This leaves the map and the pane consistent and empty.
    */
   private void closeTabs()
      {
      for (Map.Entry<String, NotesTabPanel> entry : mNotesTabPanels.entrySet())
         {
         NotesTabPanel  objNotesTabPanel = entry.getValue();
         if (objNotesTabPanel != null)
            {
            BONotebookTab objTab = objNotesTabPanel.getTab();
            // The close request goes out while the panel is still registered; the panel is removed
            // as a view only afterwards.
            nc.closeTab(objTab);                               
            nc.removeView(objNotesTabPanel); 
            }
         }
      mNotesTabPanels.clear();
      jTabbedPaneTabs.removeAll();
      }
   
   private void actionLogonUser(){
      displayLogonDialog();
      }
   
   private void actionLogoffUser(){
      // Logging off asks for confirmation first. The notebook is closed before the user, and the
      // model events produced by those two calls reset the screen.
      int intOption = displayOptionDialog("Are you sure you want to log off?");
      if (intOption == JOptionPane.YES_OPTION)
         {   
         // Does nothing when no notebook is open, so logging off without an open notebook only
         // closes the user.
         actionCloseNotebook(); 
         nc.closeUser(objUser);
         }          
      }
   
   private void actionAdmin(){
      displayAdminDialog();      
      }
   
   private void actionAbout(){
      displayInfoDialog("My Notebook - by Sample Author - www.notebook-author.example");      
      }
   
   /**
    * The open-style chooser is used here too, and the chosen absolute path goes to the controller.
    * The outcome arrives later as a create-notebook event; cancelling the chooser sends nothing.
    */
   private void actionCreateNotebook(){
      int ret = fc.showOpenDialog(this);
      if (ret == JFileChooser.APPROVE_OPTION) 
         {
         File f = fc.getSelectedFile();            
         String path = f.getAbsolutePath();
         nc.createNotebook(path);
         }          
      }
   
   /**
    * After asking the controller to read the chosen file, the loop looks for the panel now on
    * screen and requests that tab's content. isShowing is true only for the selected page while
    * the window is visible, so at most one panel matches and the loop stops there.
    */
   private void actionOpenNotebook(){
      // select notebook file
      int ret = fc.showOpenDialog(this);
      if (ret == JFileChooser.APPROVE_OPTION) 
         {
         File f = fc.getSelectedFile();            
         String path = f.getAbsolutePath(); 
         nc.readNotebook(path);
         
         // read in current tab
         for (Map.Entry<String, NotesTabPanel> entry : mNotesTabPanels.entrySet())
            {
            NotesTabPanel    objNotesTabPanel = entry.getValue();
            if (objNotesTabPanel.isShowing())
               {
               BONotebookTab objNotebookTab = objNotesTabPanel.getTab();
               nc.readTab(objNotebookTab);
               break;
               }
            }      
         }
      }
   
   /**
    * Asks for confirmation before closing; actionLogoffUser skips this step and calls
    * actionCloseNotebook directly.
    */
   private void actionConfirmCloseNotebook(){
      int intOption = displayOptionDialog("Are you sure you want to close the notebook?");
      if (intOption == JOptionPane.YES_OPTION)
         actionCloseNotebook();
      }
   
   /**
    * The close result arrives as a close-notebook event, which clears the tabs and objNotebook.
    */
   private void actionCloseNotebook(){
      if (objNotebook != null)
         nc.closeNotebook(objNotebook);
      }    
   
   private void actionAddTab(){
      displayAddTabDialog();
      }
   
   /**
    * Does nothing when no tab is selected. The cast holds because setTabs is the only method here
    * that adds pages to the pane, and it adds only NotesTabPanel instances.
    */
   private void actionDeleteTab(){
      if (jTabbedPaneTabs.getSelectedIndex() != -1)
         {
         NotesTabPanel objPanel = (NotesTabPanel) jTabbedPaneTabs.getSelectedComponent();
         BONotebookTab objTab = objPanel.getTab();
         int intOption = displayOptionDialog("Are you sure you want to delete the " + objTab.getTabName() + " tab?");
         if (intOption == JOptionPane.YES_OPTION)
            {   
            nc.deleteTab(objTab);
            
            // read in current tab
            for (Map.Entry<String, NotesTabPanel> entry : mNotesTabPanels.entrySet())
               {
               NotesTabPanel    objNotesTabPanel = entry.getValue();
               if (objNotesTabPanel.isShowing())
                  {
                  BONotebookTab objNotebookTab = objNotesTabPanel.getTab();
                  nc.readTab(objNotebookTab);
                  break;
                  }
               }      
            }
         } 
      }
   
   /**
    * Handles every model notification from the controller. Unknown property names fall through to
    * default and change nothing beyond the message label.
    */
   @Override
   public void modelPropertyChange(PropertyChangeEvent evt)        
      {
      // method invoked by lower layer (Model) to indicate
      // any changes to upper layers (View)
      // LAYERED PRINCIPLE - View to lower layer (Model) is 
      // invoked by Controller
      //
      // Note: This method dispatches the event to the appropriate
      // handler based on the message. This is done to try to make
      // the control flow easier to see
      jLabelMessage.setText("Welcome To My Notebook!");
      String strMessage = evt.getPropertyName();
      // A switch on a String requires each case label to be a compile-time constant, so the
      // controller's property names must stay constant fields.
      switch (strMessage){
         case NotebookController.NB_PROP_CREATENOTEBOOK:
            modelPropCreateNotebook(evt); 
            break;
         case NotebookController.NB_PROP_READNOTEBOOK:
            modelPropReadNotebook(evt);                
            break;
         case NotebookController.NB_PROP_UPDATENOTEBOOK:
            modelPropUpdateNotebook(evt);                 
            break;
         case NotebookController.NB_PROP_DELETENOTEBOOK:
            modelPropDeleteNotebook(evt);                
            break;
         case NotebookController.NB_PROP_CLOSENOTEBOOK:
            modelPropCloseNotebook(evt);                
            break;
         case NotebookController.NB_PROP_CREATETAB:
            modelPropCreateTab(evt);  
            break;
         case NotebookController.NB_PROP_READTAB:
            modelPropReadTab(evt);                 
            break;
         case NotebookController.NB_PROP_UPDATETAB:
            modelPropUpdateTab(evt);                
            break;
         case NotebookController.NB_PROP_DELETETAB:
            modelPropDeleteTab(evt);                 
            break;
         case NotebookController.NB_PROP_CLOSETAB:
            modelPropCloseTab(evt);               
            break;
         case NotebookController.NB_PROP_CANCELTAB:
            modelPropCancelTab(evt);               
            break;
         case NotebookController.NB_PROP_CREATENOTE:
            modelPropCreateNote(evt);  
            break;
         case NotebookController.NB_PROP_READNOTE:
            modelPropReadNote(evt);                 
            break;
         case NotebookController.NB_PROP_UPDATENOTE:
            modelPropUpdateNote(evt);                
            break;
         case NotebookController.NB_PROP_DELETENOTE:
            modelPropDeleteNote(evt);                 
            break;
         case NotebookController.NB_PROP_CLOSENOTE:
            modelPropCloseNote(evt);               
            break;
         case NotebookController.NB_PROP_CREATEUSER:
            modelPropCreateUser(evt);  
            break;
         case NotebookController.NB_PROP_READUSER:
            modelPropReadUser(evt);                 
            break;
         case NotebookController.NB_PROP_UPDATEUSER:
            modelPropUpdateUser(evt);                
            break;
         case NotebookController.NB_PROP_DELETEUSER:
            modelPropDeleteUser(evt);                 
            break;
         case NotebookController.NB_PROP_CLOSEUSER:
            modelPropCloseUser(evt);               
            break;
         case NotebookController.NB_PROP_CANCELUSER:
            modelPropCancelUser(evt);               
            break;
         default:
            break;
         }
           
      // Relayout and repaint are needed after a handler adds or removes tab pages.
      revalidate();
      repaint();
      }
   
   /**
    * Every handler below that reads a context follows the same pattern: "MODEL_CTX_MSG" holds
    * "NOMSG" on success and error text otherwise, and the payloads sit under "MODEL_CTX_A", "_B"
    * or "_C". When creating a notebook fails, the error is shown and the closed state is set. On
    * success, the new notebook is stored and shown as open; no tabs are built for it.
    */
   private void modelPropCreateNotebook(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      // This requires the context to carry a non-null message, because equals is called on it
      // directly.
      if (strMessage.equals("NOMSG") == false)
         {
         jLabelMessage.setText(strMessage);
         this.setNotebookClosedState();
         return;
         }  
      this.objNotebook = (BONotebook) objContext.getProperty("MODEL_CTX_B");
      if (this.objNotebook != null)         
         {
         setNotebookOpenState();
         jTextNotebookName.setText(this.objNotebook.getNotebookName());    
         jLabelMessage.setText("Notebook " + this.objNotebook.getNotebookName() + " has been created.");
         }        
      }      
   
   /**
    * On success, the tab list comes from "MODEL_CTX_C". If the returned notebook is null, nothing
    * changes apart from the welcome text.
    */
   private void modelPropReadNotebook(PropertyChangeEvent evt)
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         {
         jLabelMessage.setText(strMessage);
         this.setNotebookClosedState();
         return;
         }   
      this.objNotebook = (BONotebook) objContext.getProperty("MODEL_CTX_B");
      if (this.objNotebook != null)
         {
         ArrayList<BONotebookTab> aTabs = (ArrayList<BONotebookTab>) objContext.getProperty("MODEL_CTX_C");
         // Tabs are built before the open state is set, because that state method keeps the pane
         // as it is. The notebook name is written afterwards, because the state method blanks it.
         setTabs(aTabs);
         setNotebookOpenState();  
         jTextNotebookName.setText(this.objNotebook.getNotebookName());            
         jLabelMessage.setText("Notebook " + this.objNotebook.getNotebookName() + " has been opened."); 
         }           
      }            
   
    private void modelPropUpdateNotebook(PropertyChangeEvent evt)      
      {
      //to implement
      }
   
    private void modelPropDeleteNotebook(PropertyChangeEvent evt)      
      {
      //to implement
      }
   
    /**
     * On error, only the message is shown, and the notebook stays open with its tabs.
     */
    private void modelPropCloseNotebook(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         jLabelMessage.setText(strMessage);
      else
         {
         // closeTabs sends a close request for every tab before the closed state clears the pane,
         // and objNotebook is released last.
         closeTabs();
         setNotebookClosedState();   
         jLabelMessage.setText("The notebook has been closed.");
         this.objNotebook = null;
         } 
      }
   
    /**
     * On error, the message is shown and the add-tab dialog stays open. On success, the dialog is
     * closed and every tab is rebuilt from the full list. The pane then selects the first tab, not
     * the new one.
     */
    private void modelPropCreateTab(PropertyChangeEvent evt)      
      {
      // model context object - A=BONotebookTab newTab B=ArrayList<BONotebookTab>
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         {
         jLabelMessage.setText(strMessage);
         return;
         }
      this.disposeAddTabDialog();      
      BONotebookTab objNewTab = (BONotebookTab) objContext.getProperty("MODEL_CTX_A");
      ArrayList<BONotebookTab> aTabs = (ArrayList<BONotebookTab>) objContext.getProperty("MODEL_CTX_B");
      setTabs(aTabs);  
      jLabelMessage.setText("Tab " + objNewTab.getTabName() + " has been added.");
      }
   
    private void modelPropReadTab(PropertyChangeEvent evt)      
      {
      //to implement
      }
   
    private void modelPropUpdateTab(PropertyChangeEvent evt)      
      {
      //to implement
      }
   
    /**
     * On success, the remaining list replaces all tabs. The deleted tab object is used only to
     * name it in the message.
     */
    private void modelPropDeleteTab(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         {
         jLabelMessage.setText(strMessage);
         return;
         }
      BONotebookTab objDeletedTab = (BONotebookTab) objContext.getProperty("MODEL_CTX_A");
      ArrayList<BONotebookTab> aTabs = (ArrayList<BONotebookTab>) objContext.getProperty("MODEL_CTX_B");
      setTabs(aTabs);  
      jLabelMessage.setText("Tab " + objDeletedTab.getTabName() + " has been deleted.");
      }
   
    private void modelPropCloseTab(PropertyChangeEvent evt)      
      {
      //to implement
      }
   
    /**
     * The add-tab dialog is closed whether or not the model reports an error; the error text is
     * shown only when present.
     */
    private void modelPropCancelTab(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         jLabelMessage.setText(strMessage);
      this.disposeAddTabDialog();
      }
   
    private void modelPropCreateNote(PropertyChangeEvent evt)      
      {
      //to implement
      }
   
    private void modelPropReadNote(PropertyChangeEvent evt)      
      {
      //to implement
      }
   
    private void modelPropUpdateNote(PropertyChangeEvent evt)      
      {
      //to implement
      }
   
    /**
     * Only errors are displayed. After a successful note delete, the label keeps the welcome text
     * set by modelPropertyChange.
     */
    private void modelPropDeleteNote(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         jLabelMessage.setText(strMessage);
      }
   
    private void modelPropCloseNote(PropertyChangeEvent evt)      
      {
      //to implement
      }
    
    /**
     * On error, this handler returns without showing anything and leaves the admin dialog open. On
     * success, the dialog is closed, and a message is shown if a user object came back.
     */
    private void modelPropCreateUser(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         return;
      this.disposeAdminDialog();
      BOUser objCreatedUser = (BOUser) objContext.getProperty("MODEL_CTX_A");
      if (objCreatedUser != null)
         jLabelMessage.setText("User " + objCreatedUser.getName() + " has been created.");     
      }
   
    /**
     * Handles the result of a logon. On error, nothing changes and the logon dialog stays open. On
     * success, the dialog is closed and the returned user is stored.
     */
    private void modelPropReadUser(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         return;
      // If the model returns a null user, the dialog is still closed and objUser becomes null, so
      // the screen stays logged off.
      this.disposeLogonDialog();      
      this.objUser = (BOUser) objContext.getProperty("MODEL_CTX_A");
      if (this.objUser != null)
         {
         setLogonState();
         // The name is written after setLogonState, because that state method blanks the user name
         // field.
         jTextFieldUserName.setText(this.objUser.getName());
         jLabelMessage.setText("User " + this.objUser.getName() + " has logged into RalveRix.");
         }   
      }   
   
    /**
     * Same pattern as modelPropCreateUser, applied to an update done from the admin dialog.
     */
    private void modelPropUpdateUser(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         return;
      this.disposeAdminDialog();
      BOUser objUpdatedUser = (BOUser) objContext.getProperty("MODEL_CTX_A");
      if (objUpdatedUser != null)   
         jLabelMessage.setText("User " + objUpdatedUser.getName() + " has been updated.");    
      }
   
    /**
     * Same pattern as modelPropCreateUser, applied to a delete done from the admin dialog.
     */
    private void modelPropDeleteUser(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         return;
      this.disposeAdminDialog();      
      BOUser objDeletedUser = (BOUser) objContext.getProperty("MODEL_CTX_A");
      if (objDeletedUser != null)
         jLabelMessage.setText("User " + objDeletedUser.getName() + " has been deleted.");   
      }
   
    /**
     * On error, the message is shown and the user stays logged on. On success, the message names
     * the session user held in objUser, which is read before that field is cleared.
     */
    private void modelPropCloseUser(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         {
         jLabelMessage.setText(strMessage);
         return;
         }   
      BOUser objClosedUser = (BOUser) objContext.getProperty("MODEL_CTX_A");      
      if (objClosedUser != null)
         jLabelMessage.setText("User " + this.objUser.getName() + " has logged out of RalveRix.");
      this.objUser = null;   
      // The logged-off state is set after objUser is cleared, so the Log On button goes back to
      // logging on.
      setLogoffState();
      }
   
    /**
     * The logon dialog is closed in either case; error text is shown only when present.
     */
    private void modelPropCancelUser(PropertyChangeEvent evt)      
      {
      ModelContext objContext = (ModelContext) evt.getOldValue();
      String strMessage = (String) objContext.getProperty("MODEL_CTX_MSG");
      if (strMessage.equals("NOMSG") == false)
         jLabelMessage.setText(strMessage);
      this.disposeLogonDialog();      
      }         
   
   /** This method is called from within the constructor to
    * initialize the form.
    */
   @SuppressWarnings("unchecked")
   // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
   private void initComponents() {
       // All widgets are created before any is configured or laid out below.
       jLabel1 = new JLabel();
       jLabel2 = new JLabel();
       jLabel4 = new JLabel();
       jTextNotebookName = new JTextField();
       jButtonOpenNotebook = new JButton();
       jTabbedPaneTabs = new JTabbedPane();
       jButtonCloseNotebook = new JButton();
       jButtonAddTab = new JButton();
       jButtonDeleteTab = new JButton();
       jButtonCreateNotebook = new JButton();
       jButtonLogOn = new JButton();
       jTextFieldUserName = new JTextField();
       jLabel3 = new JLabel();
       jButtonAdmin = new JButton();
       jButtonAbout = new JButton();
       jLabelVersion = new JLabel();
       jLabelMessage = new JLabel();

       // Minimum, maximum and preferred sizes are all 420 by 500, so layout managers cannot resize
       // this panel.
       setMaximumSize(new Dimension(420, 500));
       setMinimumSize(new Dimension(420, 500));
       setPreferredSize(new Dimension(420, 500));
       jLabel1.setFont(new Font("Bauhaus 93", Font.PLAIN, 18));
       jLabel1.setBorder(BorderFactory.createEtchedBorder());

       jLabel2.setText("Tabs");

       jLabel4.setText("Notebook");

       jTextNotebookName.setEditable(false);
       jTextNotebookName.setFont(new Font("Courier New", Font.PLAIN, 12));

       jButtonOpenNotebook.setText("Open Notebook");
       // The buttons start disabled here, and postInitComponents sets the proper state right
       // afterwards.
       jButtonOpenNotebook.setEnabled(false);
       jButtonOpenNotebook.setMargin(new Insets(2, 5, 2, 5));
       jButtonOpenNotebook.setMaximumSize(new Dimension(110, 25));
       jButtonOpenNotebook.setMinimumSize(new Dimension(110, 25));
       jButtonOpenNotebook.setPreferredSize(new Dimension(110, 25));
       // Every button listener forwards to the single actionPerformed method, which branches on
       // the event source.
       jButtonOpenNotebook.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               NotebookPanel.this.actionPerformed(evt);
           }
       });

       // Fires on every change of the selected page, including the changes caused by addTab,
       // setSelectedIndex and removeAll.
       jTabbedPaneTabs.addChangeListener(new ChangeListener() {
           public void stateChanged(ChangeEvent evt) {
               tabStateChange(evt);
           }
       });

       jButtonCloseNotebook.setText("Close Notebook");
       jButtonCloseNotebook.setEnabled(false);
       jButtonCloseNotebook.setMargin(new Insets(2, 5, 2, 5));
       jButtonCloseNotebook.setMaximumSize(new Dimension(110, 25));
       jButtonCloseNotebook.setMinimumSize(new Dimension(110, 25));
       jButtonCloseNotebook.setPreferredSize(new Dimension(110, 25));
       jButtonCloseNotebook.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               NotebookPanel.this.actionPerformed(evt);
           }
       });

       jButtonAddTab.setText("Add Tab");
       jButtonAddTab.setEnabled(false);
       jButtonAddTab.setMargin(new Insets(2, 10, 2, 10));
       jButtonAddTab.setMaximumSize(new Dimension(110, 25));
       jButtonAddTab.setMinimumSize(new Dimension(110, 25));
       jButtonAddTab.setPreferredSize(new Dimension(110, 25));
       jButtonAddTab.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               NotebookPanel.this.actionPerformed(evt);
           }
       });

       jButtonDeleteTab.setText("Delete Tab");
       jButtonDeleteTab.setEnabled(false);
       jButtonDeleteTab.setMaximumSize(new Dimension(110, 25));
       jButtonDeleteTab.setMinimumSize(new Dimension(110, 25));
       jButtonDeleteTab.setPreferredSize(new Dimension(110, 25));
       jButtonDeleteTab.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               NotebookPanel.this.actionPerformed(evt);
           }
       });

       jButtonCreateNotebook.setText("Create Notebook");
       jButtonCreateNotebook.setEnabled(false);
       jButtonCreateNotebook.setMargin(new Insets(2, 2, 2, 2));
       jButtonCreateNotebook.setMaximumSize(new Dimension(110, 25));
       jButtonCreateNotebook.setMinimumSize(new Dimension(110, 25));
       jButtonCreateNotebook.setPreferredSize(new Dimension(110, 25));
       jButtonCreateNotebook.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               NotebookPanel.this.actionPerformed(evt);
           }
       });

       // Log On is the only action button enabled in every state; only its text changes between
       // Log On and Log Off.
       jButtonLogOn.setText("Log On");
       jButtonLogOn.setMaximumSize(new Dimension(110, 25));
       jButtonLogOn.setMinimumSize(new Dimension(110, 25));
       jButtonLogOn.setPreferredSize(new Dimension(110, 25));
       jButtonLogOn.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               NotebookPanel.this.actionPerformed(evt);
           }
       });

       jTextFieldUserName.setEditable(false);

       jLabel3.setText("User");

       jButtonAdmin.setText("Administration");
       jButtonAdmin.setMargin(new Insets(2, 10, 2, 10));
       jButtonAdmin.setMaximumSize(new Dimension(110, 25));
       jButtonAdmin.setMinimumSize(new Dimension(110, 25));
       jButtonAdmin.setPreferredSize(new Dimension(110, 25));
       jButtonAdmin.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               NotebookPanel.this.actionPerformed(evt);
           }
       });

       jButtonAbout.setText("About");
       jButtonAbout.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               NotebookPanel.this.actionPerformed(evt);
           }
       });

       jLabelVersion.setFont(new Font("Tahoma", Font.BOLD, 10));
       jLabelVersion.setHorizontalAlignment(SwingConstants.CENTER);
       jLabelVersion.setText("version");

       jLabelMessage.setHorizontalAlignment(SwingConstants.CENTER);
       jLabelMessage.setText("Welcome to RalveRix!");
       // This label carries all status and error text from the model handlers.
       jLabelMessage.setBorder(BorderFactory.createTitledBorder("Messages"));
       jLabelMessage.setHorizontalTextPosition(SwingConstants.CENTER);

       // GroupLayout and LayoutStyle come from the org.jdesktop.layout library, not from
       // javax.swing.
       GroupLayout layout = new GroupLayout(this);
       setLayout(layout);
       // The horizontal group stretches the banner across the full width. The rows below are
       // left-aligned between container gaps, and a filler from 0 to 58 pixels takes up the slack
       // to the right of the button rows.
       layout.setHorizontalGroup(
           layout.createParallelGroup(GroupLayout.LEADING)
           .add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
           .add(layout.createSequentialGroup()
               .addContainerGap()
               .add(layout.createParallelGroup(GroupLayout.LEADING)
                   .add(jTabbedPaneTabs)
                   .add(layout.createSequentialGroup()
                       .add(jLabel4)
                       .addPreferredGap(LayoutStyle.RELATED)
                       .add(jTextNotebookName))
                   .add(layout.createSequentialGroup()
                       .add(jLabel3)
                       .addPreferredGap(LayoutStyle.RELATED)
                       .add(jTextFieldUserName))
                   .add(layout.createSequentialGroup()
                       .add(layout.createParallelGroup(GroupLayout.LEADING)
                           .add(layout.createSequentialGroup()
                               .add(jButtonAddTab, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                               .addPreferredGap(LayoutStyle.RELATED)
                               .add(jButtonDeleteTab, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                           .add(jLabel2)
                           .add(layout.createSequentialGroup()
                               .add(jButtonCreateNotebook, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                               .addPreferredGap(LayoutStyle.RELATED)
                               .add(jButtonOpenNotebook, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                               .addPreferredGap(LayoutStyle.RELATED)
                               .add(jButtonCloseNotebook, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                           .add(layout.createSequentialGroup()
                               .add(jButtonLogOn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                               .addPreferredGap(LayoutStyle.RELATED)
                               .add(jButtonAdmin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                               .addPreferredGap(LayoutStyle.RELATED)
                               .add(jButtonAbout, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)))
                       .add(0, 58, Short.MAX_VALUE))
                   .add(layout.createSequentialGroup()
                       .add(jLabelMessage, GroupLayout.PREFERRED_SIZE, 272, GroupLayout.PREFERRED_SIZE)
                       .addPreferredGap(LayoutStyle.RELATED)
                       .add(jLabelVersion, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
               .addContainerGap())
       );
       // From top to bottom: the 50-pixel banner, the message and version row, the logon buttons,
       // the user row, the notebook buttons above the name field, the Tabs label, the tab buttons,
       // and the tab pane. The tab pane prefers 221 pixels, absorbs any extra height, and has a
       // fixed 10-pixel gap below it.
       layout.setVerticalGroup(
           layout.createParallelGroup(GroupLayout.LEADING)
           .add(GroupLayout.TRAILING, layout.createSequentialGroup()
               .add(jLabel1, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.RELATED)
               .add(layout.createParallelGroup(GroupLayout.BASELINE)
                   .add(jLabelMessage)
                   .add(jLabelVersion))
               .addPreferredGap(LayoutStyle.RELATED)
               .add(layout.createParallelGroup(GroupLayout.BASELINE)
                   .add(jButtonLogOn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                   .add(jButtonAdmin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                   .add(jButtonAbout))
               .addPreferredGap(LayoutStyle.RELATED)
               .add(layout.createParallelGroup(GroupLayout.LEADING)
                   .add(GroupLayout.TRAILING, jLabel3)
                   .add(GroupLayout.TRAILING, jTextFieldUserName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
               .addPreferredGap(LayoutStyle.RELATED)
               .add(layout.createParallelGroup(GroupLayout.LEADING)
                   .add(GroupLayout.TRAILING, jLabel4)
                   .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                       .add(layout.createParallelGroup(GroupLayout.BASELINE)
                           .add(jButtonCreateNotebook, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                           .add(jButtonOpenNotebook, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                           .add(jButtonCloseNotebook, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                       .addPreferredGap(LayoutStyle.RELATED)
                       .add(jTextNotebookName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
               .addPreferredGap(LayoutStyle.RELATED)
               .add(jLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
               .addPreferredGap(LayoutStyle.RELATED)
               .add(layout.createParallelGroup(GroupLayout.BASELINE)
                   .add(jButtonAddTab, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                   .add(jButtonDeleteTab, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
               .addPreferredGap(LayoutStyle.UNRELATED)
               .add(jTabbedPaneTabs, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
               .add(10, 10, 10))
       );
   }// </editor-fold>//GEN-END:initComponents

    /**
     * Each time a page is selected, the controller is asked to read that tab's content. Index -1,
     * seen when the pane is cleared, sends nothing. The cast relies on every page being a
     * NotesTabPanel.
     */
    private void tabStateChange(ChangeEvent evt) //GEN-FIRST:event_tabStateChange
       {//GEN-HEADEREND:event_tabStateChange
       if (jTabbedPaneTabs.getSelectedIndex() != -1)
          {
          NotesTabPanel objPanel = (NotesTabPanel) jTabbedPaneTabs.getSelectedComponent();
          BONotebookTab objTab = objPanel.getTab();
          nc.readTab(objTab);
          }
    }//GEN-LAST:event_tabStateChange

    /**
     * Matches the source by identity against each button. The Log On button toggles between
     * logging on and logging off depending on whether objUser is null, and an event from any other
     * source is ignored.
     */
    private void actionPerformed(ActionEvent evt) {//GEN-FIRST:event_actionPerformed
       if (evt.getSource() == jButtonLogOn){
          if (objUser == null)
             actionLogonUser();
          else
             actionLogoffUser();
       }
       else if (evt.getSource() == jButtonAdmin){
          actionAdmin();
       }
       else if (evt.getSource() == jButtonAbout){
          actionAbout();
       }   
       else if (evt.getSource() == jButtonCreateNotebook){
          actionCreateNotebook();
       }    
       else if (evt.getSource() == jButtonOpenNotebook){
          actionOpenNotebook();
       }
       else if (evt.getSource() == jButtonCloseNotebook){
          actionConfirmCloseNotebook();
       }   
       else if (evt.getSource() == jButtonAddTab){
          actionAddTab();
       } 
       else if (evt.getSource() == jButtonDeleteTab){
          actionDeleteTab();
       }        
    }//GEN-LAST:event_actionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButtonAbout;
    private JButton jButtonAddTab;
    private JButton jButtonAdmin;
    private JButton jButtonCloseNotebook;
    private JButton jButtonCreateNotebook;
    private JButton jButtonDeleteTab;
    private JButton jButtonLogOn;
    private JButton jButtonOpenNotebook;
    /**
     * Banner label that shows the icon loaded in postInitComponents.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    /**
     * Status line reset to the welcome text on each model event and then overwritten by the
     * handler, if it has something to report.
     */
    private JLabel jLabelMessage;
    private JLabel jLabelVersion;
    /**
     * Each page is a NotesTabPanel added by setTabs and also tracked in mNotesTabPanels.
     */
    private JTabbedPane jTabbedPaneTabs;
    private JTextField jTextFieldUserName;
    private JTextField jTextNotebookName;
    // End of variables declaration//GEN-END:variables

}
