/*
 * Builds the form for adding one note and sends it to the controller. The constructor keeps the
 * controller, creates the widgets in initComponents and then prefills tab, author, date and
 * keywords in postInitComponents; that order matters because the second step writes into fields
 * the first one creates. Both buttons go through one private actionPerformed dispatcher, which
 * calls actionAddNote or actionCancel. Add copies every form field into the single objNote and
 * passes it to nc.createNote, while Cancel passes that same object to nc.cancelNote.
 * modelPropertyChange has an empty body, so this panel does not react to model events.
 */
package ralverix.view;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import ralverix.bo.note.BONote;
import ralverix.controller.NotebookController;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The BONote Add form.
 * 
 */
public class NoteAddPanel extends AbstractViewPanel
{    
    /**
     * Controller that receives the finished note on Add and the note object on Cancel; it is set
     * once in the constructor and never reassigned.
     */
    private NotebookController nc;
    
    /**
     * Created once per panel in postInitComponents and reused: each Add press overwrites its nine
     * fields from the form and passes the same instance again, so two presses send one object
     * twice.
     */
    private BONote objNote;

    /** 
     * Creates new form NoteAddPanel.
     * 
     * @param nc NotebooController
     * 
     * @param tab String
     * 
     * @param author String
     */
    public NoteAddPanel(NotebookController nc, String tab, String author)
    {
        this.nc = nc;

        // Must run before postInitComponents, which calls setText and setIcon on fields created
        // here; in the other order those fields would still be null and throw a
        // NullPointerException.
        initComponents();
        
        postInitComponents(tab, author);
    }

    /** 
      * Fine tune the custom form.
      * @param tab String
      * @param author String
      */
    private void postInitComponents(String tab, String author)
    {
        // Created before any button can be pressed, so Cancel always has a non-null note to pass,
        // even if Add was never used.
        objNote = new BONote();

        // The icon path is built from the process working directory, not the classpath. For
        // example, with a working directory of /opt/nb and "/" as separator it becomes
        // /opt/nb/media/icon-nb-1.gif, so the icon only shows when the program starts in the
        // folder that holds media.
        String pwd = System.getProperty("user.dir");
        String iconName = pwd + File.separator + "media" + File.separator + "icon-nb-1.gif";
        jLabel1.setIcon(new ImageIcon(iconName));

        // Tab and author fields are made read-only in initComponents, so these two arguments reach
        // the note unchanged; keywords start as a copy of the tab name but stay editable.
        jTextTab.setText(tab);
        jTextAuthor.setText(author);
        jTextDate.setText(getTodaysDate());
        jTextKeywords.setText(tab);       
    }

    /**
     * Formats the current time in the default time zone as a four-digit year, two-digit month and
     * two-digit day separated by dots, with zero padding. A new formatter is built on every call,
     * so no formatter state is shared between calls.
     */
    public String getTodaysDate()
    {
        Date now = new Date(); // java.util.Date
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        return df.format(now);
    }

    /**
     * Add a note.
     */
    private void actionAddNote()
    {
        // Values are read when Add is pressed, not when the panel opens, so user edits to the
        // date, keywords, name, entry and attachments are included. An empty field gives an empty
        // string, not null.
        objNote.setAuthor(jTextAuthor.getText());
        objNote.setDateCreated(jTextDate.getText());
        // Created and modified dates both take the same date field text, so a new note starts with
        // the two equal.
        objNote.setDateModified(jTextDate.getText());
        objNote.setAttachments(jTextAreaAttachments.getText());
        objNote.setEntry(jTextAreaEntry.getText());
        objNote.setKeyWords(jTextKeywords.getText());
        objNote.setName(jTextNote.getText());
        objNote.setTab(jTextTab.getText());
        // Passes only the checkbox state; this panel does no encoding of the entry itself.
        objNote.setEncoded(jCheckBoxEncode.isSelected());

        nc.createNote(objNote);
    }

    /**
     * Cancel adding a note.
     */
    private void actionCancel()
    {
        // Passes the shared note object, so after an earlier Add it still carries the last
        // submitted values; before any Add it holds only what the BONote constructor gave it.
        nc.cancelNote(objNote);
    }

    /**
     * Receives property change events from the model through the controller.
     *
     * @param evt Property Change Event being fired to View
     */
    public void modelPropertyChange(PropertyChangeEvent evt)
    {}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTextNote = new JTextField();
        jLabel3 = new JLabel();
        jTextDate = new JTextField();
        jLabel4 = new JLabel();
        jTextAuthor = new JTextField();
        jLabel5 = new JLabel();
        jTextTab = new JTextField();
        jLabel6 = new JLabel();
        jTextKeywords = new JTextField();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jTextAreaEntry = new JTextArea();
        jScrollPane1 = new JScrollPane();
        jTextAreaAttachments = new JTextArea();
        jButtonAddNote = new JButton();
        jButtonCancel = new JButton();
        jCheckBoxEncode = new JCheckBox();

        // Minimum, maximum and preferred sizes are all 420 by 500, so a container that honours
        // these hints keeps the panel at a fixed size.
        setMaximumSize(new java.awt.Dimension(420, 500));
        setMinimumSize(new java.awt.Dimension(420, 500));
        setPreferredSize(new java.awt.Dimension(420, 500));
        jLabel1.setFont(new java.awt.Font("Bauhaus 93", java.awt.Font.PLAIN, 18));
        jLabel1.setBorder(BorderFactory.createEtchedBorder());
        jLabel1.setMaximumSize(new java.awt.Dimension(420, 50));
        jLabel1.setMinimumSize(new java.awt.Dimension(420, 50));
        jLabel1.setPreferredSize(new java.awt.Dimension(420, 50));
        jLabel2.setText("Note");

        jTextNote.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12));
        jLabel3.setText("Date");

        jTextDate.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12));
        // The 80 by 19 preferred size matters because the horizontal layout pins jTextDate and
        // jTextAuthor at PREFERRED_SIZE, keeping them at that width in the row they share with the
        // tab field.
        jTextDate.setMinimumSize(new java.awt.Dimension(80, 19));
        jTextDate.setPreferredSize(new java.awt.Dimension(80, 19));
        jLabel4.setText("Author");

        jTextAuthor.setEditable(false);
        jTextAuthor.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12));
        jTextAuthor.setMinimumSize(new java.awt.Dimension(80, 19));
        jTextAuthor.setPreferredSize(new java.awt.Dimension(80, 19));
        jLabel5.setText("Tab");

        jTextTab.setEditable(false);
        jTextTab.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12));
        jTextTab.setMinimumSize(new java.awt.Dimension(80, 19));
        jTextTab.setPreferredSize(new java.awt.Dimension(80, 19));
        jLabel6.setText("Keywords");

        jTextKeywords.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12));
        jLabel7.setText("Attachments");

        jLabel8.setText("Entry");

        // The entry area asks for 10 rows and the attachments area for 3; each sits in its own
        // scroll pane, which is what the layout places instead of the text area.
        jTextAreaEntry.setColumns(20);
        jTextAreaEntry.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12));
        jTextAreaEntry.setRows(10);
        jScrollPane2.setViewportView(jTextAreaEntry);

        jTextAreaAttachments.setColumns(20);
        jTextAreaAttachments.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12));
        jTextAreaAttachments.setRows(3);
        jScrollPane1.setViewportView(jTextAreaAttachments);

        jButtonAddNote.setText("Add Note");
        jButtonAddNote.setMaximumSize(new java.awt.Dimension(100, 25));
        jButtonAddNote.setMinimumSize(new java.awt.Dimension(100, 25));
        jButtonAddNote.setPreferredSize(new java.awt.Dimension(100, 25));
        // NoteAddPanel.this is needed here: inside the anonymous ActionListener a bare
        // actionPerformed(evt) would call the listener's own method and recurse without end, not
        // the panel's dispatcher.
        jButtonAddNote.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                NoteAddPanel.this.actionPerformed(evt);
            }
        });

        jButtonCancel.setText("Cancel");
        jButtonCancel.setMaximumSize(new java.awt.Dimension(100, 25));
        jButtonCancel.setMinimumSize(new java.awt.Dimension(100, 25));
        jButtonCancel.setPreferredSize(new java.awt.Dimension(100, 25));
        jButtonCancel.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                NoteAddPanel.this.actionPerformed(evt);
            }
        });

        jCheckBoxEncode.setText("Encode");

        // Uses the org.jdesktop.layout GroupLayout rather than javax.swing.GroupLayout, so groups
        // are built with add(...) and LayoutStyle.RELATED instead of addComponent and
        // ComponentPlacement.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The header label spans the full width. In the date row only jTextTab has
        // Short.MAX_VALUE, so it takes the spare width while date and author stay fixed. The
        // 0-to-MAX gap after the buttons pushes the labels and buttons to the left edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jScrollPane2)
                    .add(GroupLayout.LEADING, jScrollPane1)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(jLabel6)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jTextKeywords))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(jLabel3)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jTextDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel4)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jTextAuthor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel5)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jTextTab, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, jLabel8)
                            .add(GroupLayout.LEADING, jLabel7)
                            .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                .add(jButtonAddNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jButtonCancel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .add(0, 0, Short.MAX_VALUE))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(jLabel2)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jTextNote)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(jCheckBoxEncode)))
                .addContainerGap())
        );
        // Top to bottom: header, then the two buttons, then the name row, the date row, keywords,
        // attachments and entry. The entry scroll pane is the only item that can grow, with a
        // preferred height of 231, so any extra height goes to it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButtonAddNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jButtonCancel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(jTextNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jCheckBoxEncode))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jTextDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3)
                    .add(jLabel4)
                    .add(jTextAuthor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel5)
                    .add(jTextTab, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel6)
                    .add(jTextKeywords, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel7)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel8)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                .addContainerGap())
        );
    }//GEN-END:initComponents

    /**
     * Picks the action by comparing the event source with each button by identity; an event from
     * any other source does nothing.
     */
    private void actionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_actionPerformed
    {
        if (evt.getSource() == jButtonAddNote)
        {
            actionAddNote();            
        } else if (evt.getSource() == jButtonCancel)
        {
            actionCancel();            
        }        
    }//GEN-LAST:event_actionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButtonAddNote;
    private JButton jButtonCancel;
    private JCheckBox jCheckBoxEncode;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextArea jTextAreaAttachments;
    private JTextArea jTextAreaEntry;
    /**
     * Read-only after initComponents, like jTextTab, so the author given to the constructor is
     * what gets stored.
     */
    private JTextField jTextAuthor;
    private JTextField jTextDate;
    private JTextField jTextKeywords;
    private JTextField jTextNote;
    private JTextField jTextTab;
    // End of variables declaration//GEN-END:variables
}
