package ralverix.view;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Map.Entry;
import java.util.TreeMap;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import ralverix.bo.note.BONote;
import ralverix.bo.note.BONotebookNote;
import ralverix.bo.tab.BONotebookTab;
import ralverix.bo.user.BOUser;
import ralverix.controller.NotebookController;
import ralverix.model.ModelContext;

/**
 * Implements the View component for notebook notes for a notebook tab.
 */
public class NotesTabPanel extends AbstractViewPanel
{
    // Controller Reference
    private NotebookController nc;

    // Notebook Tab Data Member(s)
    private BONotebookTab objTab;
    /**
     * Only the user's name is read from this object, and only when the add dialog is built.
     */
    private BOUser objUser;

    // Notebook Notes Dialog Related Data Member(s)
    private DefaultListModel nlm;
    private NoteAddPanel objNoteAddPanel;
    private JFrame objNoteAddFrame;
    /**
     * Keyed by note ID and kept in step with mNoteViewPanels, so each note has at most one open
     * view frame and one registered view panel; a TreeMap key cannot be null.
     */
    private TreeMap<String, JFrame> mNoteViewFrames;
    private TreeMap<String, NoteViewPanel> mNoteViewPanels;

    // Variables declaration - do not modify
    private javax.swing.JButton jButtonAddNote;
    private javax.swing.JButton jButtonDeleteNote;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JList jListNotes;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration

    //
    // Constructor
    //

    /**
     * This constructor accepts a reference to the Notebook Controller.
     *
     * @param nc
     * @param objTab
     * @param objUser
     */
    public NotesTabPanel(NotebookController nc, BONotebookTab objTab, BOUser objUser)
    {
        // Controller Reference
        this.nc = nc;

        // Notebook Tab
        this.objTab = objTab;

        // Notebook User
        this.objUser = objUser;

        // Notebook Page View TreeMap(s)
        this.mNoteViewFrames = new TreeMap<>();
        // Both maps must always gain and lose the same key together, since every lookup assumes a
        // frame ID also names its panel.
        this.mNoteViewPanels = new TreeMap<>();

        // Initialize GUI Component(s)
        initComponents();

        // Post-Initialize GUI Component(s)
        postInitComponents();
    }

    //
    // Public Methods
    //

    /**
     * Post-Initialize GUI Component(s).
     */
    private void postInitComponents()
    {
        // Notebook Notes List Model
        this.nlm = new DefaultListModel();

        // Set Custom Renderer For Notebook Notes List
        this.jListNotes.setCellRenderer(new NotesListCellRenderer());

        // Set Notebook Notes List Model
        this.jListNotes.setModel(this.nlm);
    }

    /**
     * Return reference to the Tab Business Object Data Model.
     *
     * @return Tab
     */
    public BONotebookTab getTab()
    {
        return this.objTab;
    }

    /**
     * Display the notes add dialog.
     */
    private void displayAddNoteDialog()
    {
        // Dispose Of Previous Notes Add Dialog Instance (If Necessary)
        disposeAddNoteDialog();

        // Instantiate Notes Add Dialog Instance
        this.objNoteAddPanel = new NoteAddPanel(this.nc, this.objTab.getTabName(), this.objUser.getName());
        // There is at most one add dialog per tab panel, because disposeAddNoteDialog above has
        // already closed any previous one.
        this.objNoteAddFrame = new JFrame("My Notebook Add Note");
        this.objNoteAddFrame.getContentPane().add(this.objNoteAddPanel, BorderLayout.CENTER);

        // Display Dialog
        this.objNoteAddFrame.pack();
        // A null component centres the dialog on the screen.
        this.objNoteAddFrame.setLocationRelativeTo(null);
        // The panel is registered with the controller after it is shown, so from then on it
        // receives model events until disposeAddNoteDialog removes it.
        this.objNoteAddFrame.setVisible(true);

        // Add Note Add Panel To Controller
        this.nc.addView(this.objNoteAddPanel);
    }

    /**
     * Dispose of the notes add dialog (if necessary).
     */
    private void disposeAddNoteDialog()
    {
        // Remove Note Add Panel From Controller
        if (this.objNoteAddPanel != null)
            this.nc.removeView(this.objNoteAddPanel);

        // Hide Dialog (If Necessary) And Dispose Of Previous Instance (If Necessary)
        if (this.objNoteAddFrame != null)
        {
            // Dispose releases the frame's native resources; hiding alone would keep them.
            this.objNoteAddFrame.setVisible(false);
            this.objNoteAddFrame.dispose();
        }

        // Set View Dialog And Panel To Null
        this.objNoteAddPanel = null;
        // Clearing both fields makes a second call a no-op, which callers rely on when they
        // dispose "regardless".
        this.objNoteAddFrame = null;
    }

    /**
     * Display an option dialog with the given message
     * and return the user selection in an integer.
     *
     * @param strMessage
     * @return user selected option in integer form
     */
    private int displayOptionDialog(String strMessage)
    {
        // YES_OPTION, NO_OPTION or CLOSED_OPTION (window closed) can come back here.
        return JOptionPane.showConfirmDialog(this, strMessage, "RalveRix Option", JOptionPane.YES_NO_OPTION);
    }

    /**
     * Populate the notes for this notebook tab.
     *
     * @param aNotebookNotes
     */
    private void addNotesToTab(ArrayList<BONotebookNote> aNotebookNotes)
    {
        // Set Selected Index
        this.jListNotes.setSelectedIndex(-1);

        // Remove All Previous Notebook Notes
        this.nlm.removeAllElements();

        // Iterate Notebook Notes List And Add Notebook Notes
        for (BONotebookNote objNotebookNote : aNotebookNotes)
        {
            // List Only The Notes For This Tab
            if (objNotebookNote.getTab().equals(this.objTab.getTabName()))
            {
                // Add Notebook Note To Notes List Model
                this.nlm.addElement(objNotebookNote);
            }
        }
    }

    /**
     * Find a view note frame for the new view note dialog
     * request and if it exists, bring it into focus otherwise
     * return false so that it can be opened.
     * 
     * @param objNote
     * @return true if a view frame for the note is already open
     */
    private boolean setNoteViewInFocus(BONote objNote)
    {
        // Set Boolean Return Value
        boolean bResult = false;
        
        // Iterate Current Note View Frame List
        for (Entry<String, JFrame> entry : this.mNoteViewFrames.entrySet())
        {
            // Get Open Frame Note ID
            String strNoteID = entry.getKey();

            // Compare Note ID With Open View Frame List
            if (objNote.getNoteID().equals(strNoteID))
            {
                // Get View Frame
                JFrame objNoteViewFrame = entry.getValue();
                
                // Check If The Frame Is In Focus Or Not
                if (objNoteViewFrame.isFocused() == false)
                    objNoteViewFrame.toFront();
                
                // Set Boolean Return Value To True
                bResult = true;
            }
        }
        
        // Return Result
        return bResult;
    }
    
    /**
     * Display the note view dialog for the selected note
     * from the JList View Panel.
     * 
     * @param objNote 
     */
    private void displayNoteViewDialog(BONote objNote)
    {
        // Check If Note View Is Open Or Not
        if (setNoteViewInFocus(objNote) == false)
        {
            // Instantiate Note View Panel
            NoteViewPanel objNoteViewPanel = new NoteViewPanel(this.nc, objNote);

            // Add Note View Panel To Note View Panel TreeMap
            this.mNoteViewPanels.put(objNote.getNoteID(), objNoteViewPanel);

            // Instantiate Note View Dialog
            JFrame objNoteViewFrame = new JFrame("My Notebook View Note");

            // Add Note View Dialog To Note View Dialog TreeMap
            this.mNoteViewFrames.put(objNote.getNoteID(), objNoteViewFrame);

            // Set Up The Note View Dialog
            objNoteViewFrame.getContentPane().add(objNoteViewPanel, BorderLayout.CENTER);

            // Size, Position And Set Close Behaviour Of The Note View Dialog
            objNoteViewFrame.pack();
            // Close handling is left to the listener below; a default hide would leave the map
            // entry in place, and setNoteViewInFocus would then keep finding a hidden frame
            // instead of opening a new one.
            objNoteViewFrame.setLocationRelativeTo(null);
            objNoteViewFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            // Add Window Listener For Note View Dialog Close Event
            objNoteViewFrame.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent evt)
                {
                    // Determine Close Frame Note ID
                    String strNoteID = null;
                    // The window in the event is the frame this listener was added to, so the
                    // reverse lookup below finds its note ID.
                    JFrame objCloseFrame = (JFrame) evt.getWindow();

                    // Iterate Note View Dialog TreeMap
                    for (Entry<String, JFrame> entry : NotesTabPanel.this.mNoteViewFrames.entrySet())
                    {
                        // Compare Note Views With Close Frame
                        JFrame objOpenFrame = entry.getValue();
                        // JFrame does not override equals, so this is an identity match against
                        // the stored frame.
                        if (objCloseFrame.equals(objOpenFrame))
                        {
                            strNoteID = entry.getKey();
                            break;
                        }
                    }

                    // Dispose Of The Note View Dialog (If Necessary)
                    if (strNoteID != null)
                        disposeNoteViewDialog(strNoteID);
                }
            });

            // Display Dialog
            objNoteViewFrame.setVisible(true);

            // Add Note View Panel To Controller
            this.nc.addView(objNoteViewPanel);
        }
    }

    /**
     * Dispose of the selected note view dialog.
     *
     * @param strDisposeNoteID
     */
    private void disposeNoteViewDialog(String strDisposeNoteID)
    {
        // Remove Note View Frame From List And Re-initialize
        for (Entry<String, JFrame> entry : this.mNoteViewFrames.entrySet())
        {
            // Get Map Key
            String strNoteID = entry.getKey();

            // Remove Note View Dialog (Instance) From Map (If Necessary)
            if (strDisposeNoteID.equals(strNoteID))
            {
                // Hide And Dispose Of View Dialog (If Necessary)
                JFrame objNoteViewFrame = entry.getValue();
                // The loop breaks right after the remove; iterating further after a structural
                // change would throw ConcurrentModificationException.
                if (objNoteViewFrame != null)
                {
                    objNoteViewFrame.setVisible(false);
                    objNoteViewFrame.dispose();
                }

                // Remove Note View Frame From Note View TreeMap
                this.mNoteViewFrames.remove(strNoteID);

                // Break Out Of Loop
                break;
            }
        }

        // Remove Note View Panel From Panel Map And Re-initialize
        for (Entry<String, NoteViewPanel> entry : this.mNoteViewPanels.entrySet())
        {
            // Get Map Key
            String strNoteID = entry.getKey();

            // Check For Key Match
            if (strDisposeNoteID.equals(strNoteID))
            {
                // Remove View Panel From Controller If Not Null
                NoteViewPanel objNoteViewPanel = entry.getValue();
                // Same rule as above: removing the entry and then breaking keeps the iterator from
                // failing.
                if (objNoteViewPanel != null)
                    this.nc.removeView(objNoteViewPanel);

                // Remove Note View Panel From Note View Panel TreeMap
                this.mNoteViewPanels.remove(strNoteID);

                // Break Out Of Loop
                break;
            }
        }
    }

    /**
     * Dispose of the note view dialogs.
     */
    private void disposeNoteViewDialogs()
    {
        // Remove Note View Frame From List And Re-initialize
        for (Entry<String, JFrame> entry : this.mNoteViewFrames.entrySet())
        {
            // Hide And Dispose Of View Dialog (If Necessary)
            JFrame objNoteViewFrame = entry.getValue();
            // Here nothing is removed during iteration; both maps are cleared only after their
            // loops finish.
            if (objNoteViewFrame != null)
            {
                objNoteViewFrame.setVisible(false);
                objNoteViewFrame.dispose();
            }
        }

        // Clear Note View Frame List
        this.mNoteViewFrames.clear();

        // Remove Note View Panel From Panel Map And Re-initialize
        for (Entry<String, NoteViewPanel> entry : this.mNoteViewPanels.entrySet())
        {
            // Remove View Panel From Controller If Not Null
            NoteViewPanel objNoteViewPanel = entry.getValue();
            // Each panel is unregistered from the controller so it stops receiving model events
            // once its frame is gone.
            if (objNoteViewPanel != null)
                this.nc.removeView(objNoteViewPanel);
        }

        // Clear Note View Panel Map
        this.mNoteViewPanels.clear();
    }

    /**
     * Listen for and receive model property change events.
     *
     * @param evt
     */
    @Override
    public void modelPropertyChange(PropertyChangeEvent evt)
    {
        // Property Event Handler
        switch (evt.getPropertyName())
        {
            // The property name must match the controller's event names exactly; a null name,
            // which PropertyChangeEvent allows, would make this string switch throw
            // NullPointerException.
            case NotebookController.NB_PROP_CREATETAB:
                // CREATE TAB Events
                modelPropCreateTab(evt);
                break;

            case NotebookController.NB_PROP_READTAB:
                // READ TAB Events
                modelPropReadTab(evt);
                break;

            case NotebookController.NB_PROP_UPDATETAB:
                // UPDATE TAB Events
                modelPropUpdateTab(evt);
                break;

            case NotebookController.NB_PROP_DELETETAB:
                // DELETE TAB Events
                modelPropDeleteTab(evt);
                break;

            case NotebookController.NB_PROP_CLOSETAB:
                // CLOSE TAB Events
                modelPropCloseTab(evt);
                break;

            case NotebookController.NB_PROP_CREATENOTE:
                // CREATE NOTE Events
                modelPropCreateNote(evt);
                break;

            case NotebookController.NB_PROP_READNOTE:
                // READ NOTE Events
                modelPropReadNote(evt);
                break;

            case NotebookController.NB_PROP_UPDATENOTE:
                // UPDATE NOTE Events
                modelPropUpdateNote(evt);
                break;

            case NotebookController.NB_PROP_DELETENOTE:
                // DELETE NOTE Events
                modelPropDeleteNote(evt);
                break;

            case NotebookController.NB_PROP_CLOSENOTE:
                // CLOSE NOTE Events
                modelPropCloseNote(evt);
                break;

            case NotebookController.NB_PROP_CANCELNOTE:
                // CANCEL NOTE Events
                modelPropCancelNote(evt);
                break;
        }

        // Update GUI Components
        this.revalidate();
        // Runs after every event, including names no case handles.
        this.repaint();
    }

    //
    // Notebook Tab Handlers
    //

    /**
     * Handle CREATE TAB events.
     *
     * @param evt
     */
    private void modelPropCreateTab(PropertyChangeEvent evt)
    {
    }

    /**
     * Handle READ TAB events.
     *
     * @param evt
     */
    private void modelPropReadTab(PropertyChangeEvent evt)
    {
        // Get Model Context Object
        ModelContext objContext = (ModelContext) evt.getOldValue();

        // Check Message
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        // The context travels in the event's old value; anything other than "NOMSG" means the
        // model reported a problem and this panel does nothing. A null message would throw here.
        if (!message.equals("NOMSG"))
            return;

        // Get Selected Tab For Comparison
        BONotebookTab objSelectedTab = (BONotebookTab) objContext.getProperty("MODEL_CTX_A");

        // Check If This Window Needs To Do Anything Or Not
        if (this.objTab.getNotebookTabID().equals(objSelectedTab.getNotebookTabID()))
        {
            // Get Notebook Notes List
            ArrayList<BONotebookNote> aNotebookNotes = (ArrayList<BONotebookNote>) objContext.getProperty("MODEL_CTX_B");

            // Add Notes To Tab
            addNotesToTab(aNotebookNotes);
        }
    }

    /**
     * Handle UPDATE TAB events.
     *
     * @param evt
     */
    private void modelPropUpdateTab(PropertyChangeEvent evt)
    {
    }

    /**
     * Handle DELETE TAB events.
     *
     * @param evt
     */
    private void modelPropDeleteTab(PropertyChangeEvent evt)
    {
        // Get Model Context Object
        ModelContext objContext = (ModelContext) evt.getOldValue();

        // Check Message
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        // Delete and close are handled alike: only the panel whose tab ID matches closes all of
        // its note views.
        if (!message.equals("NOMSG"))
            return;

        // Get Close Tab For Comparison
        BONotebookTab objClosedTab = (BONotebookTab) objContext.getProperty("MODEL_CTX_A");

        // Check If This Window Needs To Do Anything Or Not
        if (this.objTab.getNotebookTabID().equals(objClosedTab.getNotebookTabID()))
        {
            // Remove All Note View Dialogs Associated With This Tab
            disposeNoteViewDialogs();
        }
    }

    /**
     * Handle CLOSE TAB events.
     *
     * @param evt
     */
    private void modelPropCloseTab(PropertyChangeEvent evt)
    {
        // Get Model Context Object
        ModelContext objContext = (ModelContext) evt.getOldValue();

        // Check Message
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        // Matching is by tab ID here, while the note handlers below match by tab name.
        if (!message.equals("NOMSG"))
            return;

        // Get Close Tab For Comparison
        BONotebookTab objClosedTab = (BONotebookTab) objContext.getProperty("MODEL_CTX_A");

        // Check If This Window Needs To Do Anything Or Not
        if (this.objTab.getNotebookTabID().equals(objClosedTab.getNotebookTabID()))
        {
            // Remove All Note View Dialogs Associated With This Tab
            disposeNoteViewDialogs();
        }
    }

    //
    // Notebook Note Handlers
    //
    /**
     * Handle CREATE NOTE events.
     *
     * @param evt
     */
    private void modelPropCreateNote(PropertyChangeEvent evt)
    {
        // Dispose Of Notes Add Dialog (Regardless)
        disposeAddNoteDialog();

        // Get Model Context Object
        ModelContext objContext = (ModelContext) evt.getOldValue();

        // Check Message
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        // The add dialog was already disposed above, so it closes even when the model reports a
        // problem.
        if (!message.equals("NOMSG"))
            return;

        // Check If This Window Needs To Do Anything Or Not And Add Notes
        BONotebookTab objNotebookTab = (BONotebookTab) objContext.getProperty("MODEL_CTX_A");
        // Matched by name, not ID; two tabs with the same name would both reload this list.
        if (objNotebookTab.getTabName().equals(this.objTab.getTabName()))
        {
            // Get Notebook Notes List
            ArrayList<BONotebookNote> aNotebookNotes = (ArrayList<BONotebookNote>) objContext.getProperty("MODEL_CTX_B");

            // Add Note To Current Tab
            addNotesToTab(aNotebookNotes);
        }
    }

    /**
     * Handle READ NOTE events.
     *
     * @param evt
     */
    private void modelPropReadNote(PropertyChangeEvent evt)
    {
        // Get Model Context Object
        ModelContext objContext = (ModelContext) evt.getOldValue();

        // Check Message
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        if (!message.equals("NOMSG"))
            return;

        // Check If This Notebook Note Required Viewing And Display
        BONote objNote = (BONote) objContext.getProperty("MODEL_CTX_A");
        // Every tab panel receives ReadNote; only the one whose name matches the note's tab opens
        // a view.
        if (objNote.getTab().equals(this.objTab.getTabName()) == true)
        {
            // Display View Note Dialog
            displayNoteViewDialog(objNote);
        }
    }

    /**
     * Handle UPDATE NOTE events.
     *
     * @param evt
     */
    private void modelPropUpdateNote(PropertyChangeEvent evt)
    {
    }

    /**
     * Handle DELETE NOTE events.
     *
     * @param evt
     */
    private void modelPropDeleteNote(PropertyChangeEvent evt)
    {
        // Get Model Context Object
        ModelContext objContext = (ModelContext) evt.getOldValue();

        // Check Message
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        if (!message.equals("NOMSG"))
            return;

        // Check If This Window Needs To Do Anything Or Not
        BONotebookTab objNotebookTab = (BONotebookTab) objContext.getProperty("MODEL_CTX_A");
        // This ID must equal the key used when the view was opened, or the view frame stays open
        // after the note is deleted.
        BONotebookNote objNotebookNote = (BONotebookNote) objContext.getProperty("MODEL_CTX_C");
        // The view is closed before the list is rebuilt, so no frame is left showing a note the
        // list no longer holds.
        if (objNotebookTab.getTabName().equals(this.objTab.getTabName()))
        {
            // Dispose Of Note View Frame (If It Was Open)
            disposeNoteViewDialog(objNotebookNote.getNoteId());

            // Get Notebook Notes List
            ArrayList<BONotebookNote> aNotebookNotes = (ArrayList<BONotebookNote>) objContext.getProperty("MODEL_CTX_B");

            // Add Notebook Note To Current Tab
            addNotesToTab(aNotebookNotes);
        }
    }

    /**
     * Handle CLOSE NOTE events.
     *
     * @param evt
     */
    private void modelPropCloseNote(PropertyChangeEvent evt)
    {
        // Get Model Context Object
        ModelContext objContext = (ModelContext) evt.getOldValue();

        // Check Message
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        // A note whose tab name does not match leaves this panel's views untouched.
        if (!message.equals("NOMSG"))
            return;

        // Get Selected Note For Comparison
        BONote objNote = (BONote) objContext.getProperty("MODEL_CTX_A");

        // Check If This Window Needs To Do Anything Or Not
        if (objNote.getTab().equals(this.objTab.getTabName()))
        {
            // Close Selected Note
            disposeNoteViewDialog(objNote.getNoteID());
        }
    }

    /**
     * Handle CANCEL NOTE events.
     *
     * @param evt
     */
    private void modelPropCancelNote(PropertyChangeEvent evt)
    {
        // Get Model Context Object
        ModelContext objContext = (ModelContext) evt.getOldValue();

        // Check Message
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        // Any message other than "NOMSG" leaves the add dialog open.
        if (!message.equals("NOMSG"))
            return;

        // Dispose Of Notes Add Dialog
        disposeAddNoteDialog();
    }

    //
    // Dialog Action Handlers
    //
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        jLabel1 = new javax.swing.JLabel();
        jButtonAddNote = new javax.swing.JButton();
        jButtonDeleteNote = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jListNotes = new javax.swing.JList<>();

        // The layout works within these sizes; the list area grows with the panel up to 500 by
        // 500.
        setMaximumSize(new java.awt.Dimension(500, 500));
        setMinimumSize(new java.awt.Dimension(100, 100));
        setPreferredSize(new java.awt.Dimension(350, 200));

        jLabel1.setText("Notes");

        jButtonAddNote.setText("Add Note");
        jButtonAddNote.setMaximumSize(new java.awt.Dimension(100, 25));
        jButtonAddNote.setMinimumSize(new java.awt.Dimension(100, 25));
        jButtonAddNote.setPreferredSize(new java.awt.Dimension(100, 25));
        jButtonAddNote.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // Both buttons send their events to the one actionPerformed, which dispatches on
                // the event source.
                NotesTabPanel.this.actionPerformed(evt);
            }
        });

        jButtonDeleteNote.setText("Delete Note");
        jButtonDeleteNote.setMaximumSize(new java.awt.Dimension(100, 25));
        jButtonDeleteNote.setMinimumSize(new java.awt.Dimension(100, 25));
        jButtonDeleteNote.setPreferredSize(new java.awt.Dimension(100, 25));
        jButtonDeleteNote.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                NotesTabPanel.this.actionPerformed(evt);
            }
        });

        // This model is replaced by nlm in postInitComponents, so these strings are gone once the
        // constructor returns.
        jListNotes.setModel(new javax.swing.AbstractListModel<String>()
        {
            String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        // Selecting a note asks the controller to read it; the view opens only when the ReadNote
        // event comes back.
        jListNotes.addListSelectionListener(new javax.swing.event.ListSelectionListener()
        {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt)
            {
                NotesTabPanel.this.valueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jListNotes);

        // GroupLayout comes from the org.jdesktop.layout package here, not from javax.swing.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jButtonAddNote, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButtonDeleteNote, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jLabel1))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonAddNote, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButtonDeleteNote, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Handle Notes JList value-changed events.
     * @param evt
     */
    private void valueChanged(javax.swing.event.ListSelectionEvent evt)
    {//GEN-FIRST:event_valueChanged
        // Event Handler
        if (evt.getValueIsAdjusting() == false)
        {
            // Get Selected List Item
            int idx = this.jListNotes.getSelectedIndex();
            // -1 means nothing is selected, which addNotesToTab sets before reloading the list, so
            // clearing it opens no note.
            if (idx != -1)
            {
                // Get The Selected Notebook Note
                BONotebookNote objNotebookNote = (BONotebookNote) this.nlm.getElementAt(idx);

                // Display Note View Window
                this.nc.readNote(objNotebookNote);
            }
        }
    }//GEN-LAST:event_valueChanged
    /**
     * Handle GUI component <Action>Performed() events.
     * @param evt
     * */
    private void actionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_actionPerformed
        // Event Handler
        if (evt.getSource() == this.jButtonAddNote)
            // Add Note Button
            actionAddNote();
        else if (evt.getSource() == this.jButtonDeleteNote)
            // Delete Note Button
            actionDeleteNote();
    }//GEN-LAST:event_actionPerformed

    /**
     * ADD Note Event Handler.
     */
    private void actionAddNote()
    {
        // Display Notes Add Dialog
        displayAddNoteDialog();
    }

    /**
     * DELETE Note Event Handler.
     */
    private void actionDeleteNote()
    {
        // Dispose Of Notes Add Dialog (Regardless)
        disposeAddNoteDialog();

        // Check Selection And Verify User Request To Delete Note
        int idx = this.jListNotes.getSelectedIndex();
        // With no selection nothing is asked or deleted, though the add dialog has still been
        // closed.
        if (idx != -1)
        {
            // Verify Note Delete Request
            int iReturn = displayOptionDialog("Are you sure you want to delete the selected note?");
            // Only an explicit Yes deletes; No or closing the confirm dialog keeps the note.
            if (iReturn == JOptionPane.YES_OPTION)
            {
                // Delete The Selected Note
                BONotebookNote objNotebookNote = (BONotebookNote) this.nlm.getElementAt(idx);
                // The list is not changed here; it is rebuilt when the DeleteNote event returns
                // with the new note list.
                this.nc.deleteNote(objNotebookNote);
            }
        }
    }
}
