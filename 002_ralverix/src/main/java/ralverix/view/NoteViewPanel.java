/*
 * Shows one note in a fixed 420 by 500 Swing panel and lets the user edit it and save it through
 * the controller. The constructor builds the widgets, fills them from the note and locks them
 * read-only. Edit Note unlocks the editable ones. Save Note copies every widget back into the same
 * note object, stamps the modification date and hands the note to the controller. Cancel Edit
 * refills the widgets from that object. All three buttons go through one private dispatcher that
 * tells them apart by event source, and the note object is the panel's only model state, holding
 * the last saved values between edits.
 */
package ralverix.view;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class NoteViewPanel extends AbstractViewPanel {     
    /**
     * Receives each saved note through updateNote; it is assigned only in the constructor.
     */
    private NotebookController nc;
    /**
     * Held by reference and changed in place by actionSaveNote, so any other holder of this same
     * object sees the edited values.
     */
    private BONote objNote;
    private JButton jButtonCancelEdit;
    private JButton jButtonEditNote;
    private JButton jButtonSaveNote;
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
    private JTextField jTextAuthor;
    private JTextField jTextDate;
    private JTextField jTextKeywords;
    private JTextField jTextNote;
    private JTextField jTextTab;

    /**
     * Keeps the given note itself, not a copy, so saving writes into the caller's object.
     */
    public NoteViewPanel(NotebookController nc, BONote objNote) {
        this.nc = nc;
        this.objNote = objNote;

        // initComponents must run first, because postInitComponents and disableFields dereference
        // the widget fields it creates and would throw NullPointerException before then.
        initComponents();
        postInitComponents();
    }

    /**
     * Loads every widget from the note, including the state of the encode check box, and then sets
     * the header icon.
     */
    private void postInitComponents() {
        disableFields();
        jTextNote.setText(objNote.getName());
        jTextDate.setText(objNote.getDateModified());
        jTextAuthor.setText(objNote.getAuthor());        
        jTextTab.setText(objNote.getTab());
        jTextKeywords.setText(objNote.getKeyWords());        
        jTextAreaAttachments.setText(objNote.getAttachments());
        jTextAreaEntry.setText(objNote.getEntry());
        jCheckBoxEncode.setSelected(objNote.isEncoded());

        // The icon path is built from the JVM working directory, so which file is found depends on
        // where the program is started. A missing file does not make ImageIcon throw; the header
        // simply gets no visible image.
        String pwd = System.getProperty("user.dir");
        String iconName = pwd + File.separator + "media" + File.separator + "icon-nb-1.gif";
        jLabel1.setIcon(new ImageIcon(iconName));
    }
   
    /**
     * Formats the current time with the pattern yyyy.MM.dd: a four-digit year, a two-digit month
     * and a two-digit day joined by dots, so the stored modification date carries no time of day.
     * A new formatter is built on every call.
     */
    public String getTodaysDate() {
        Date now = new Date();
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        return df.format(now);
    }    
    
    /**
     * Returns the panel to read-only viewing, with Save and Cancel disabled so they become usable
     * only after Edit Note. The author and tab fields are not touched here because initComponents
     * already makes them read-only and nothing in this class makes them editable.
     */
    private void disableFields() {
        jTextNote.setEditable(false);
        jTextDate.setEditable(false);
        jTextKeywords.setEditable(false);
        jTextAreaAttachments.setEditable(false);
        jTextAreaEntry.setEditable(false);
        jButtonSaveNote.setEnabled(false);
        jButtonCancelEdit.setEnabled(false);
        jCheckBoxEncode.setEnabled(false);
    }
    
    /**
     * Unlocks the note name, keywords, attachments, entry and the encode box. Date, author and tab
     * stay read-only, so a save writes their displayed values back unchanged. Edit Note itself
     * stays enabled, and pressing it again just repeats this.
     */
    private void enableFields() {
        jTextNote.setEditable(true);
        jTextKeywords.setEditable(true);
        jTextAreaAttachments.setEditable(true);
        jTextAreaEntry.setEditable(true);
        jButtonSaveNote.setEnabled(true);
        jButtonCancelEdit.setEnabled(true);
        jCheckBoxEncode.setEnabled(true);
    }    
    
    /**
     * Widget values go into the note before the note reaches the controller, so updateNote
     * receives the edited state. The modification date is set to today on every save, even when
     * nothing changed, and the date field is refreshed so the panel matches the note.
     */
    private void actionSaveNote(){
        objNote.setAuthor(jTextAuthor.getText());
        objNote.setDateModified(getTodaysDate());
        jTextDate.setText(objNote.getDateModified());
        objNote.setAttachments(jTextAreaAttachments.getText());
        objNote.setEntry(jTextAreaEntry.getText());
        objNote.setKeyWords(jTextKeywords.getText());
        objNote.setName(jTextNote.getText());
        objNote.setTab(jTextTab.getText());
        objNote.setEncoded(jCheckBoxEncode.isSelected());
        
        nc.updateNote(objNote);
        // Locking after the controller call leaves the panel in the same read-only state it had
        // right after construction.
        disableFields();
    } 
    
    /**
     * Discards unsaved edits by reloading every widget from the note. Only actionSaveNote writes
     * to the note, so it still holds the values from construction or from the last save.
     */
    private void actionCancelEdit(){
        jTextAuthor.setText(objNote.getAuthor());
        jTextDate.setText(objNote.getDateModified());
        jTextAreaAttachments.setText(objNote.getAttachments());
        jTextAreaEntry.setText(objNote.getEntry());
        jTextKeywords.setText(objNote.getKeyWords());
        jTextNote.setText(objNote.getName());
        jTextTab.setText(objNote.getTab());
        jCheckBoxEncode.setSelected(objNote.isEncoded());
        
        disableFields();
    }
    
    private void actionCloseNote(){
        nc.closeNote(objNote);
    }
    
    public void modelPropertyChange(PropertyChangeEvent evt) {
    }

    /**
     * Creates the widgets with fixed fonts and sizes, wires the three buttons to the dispatcher
     * and arranges everything with the org.jdesktop GroupLayout. The text widgets start
     * non-editable and Save and Cancel start disabled, which matches the state disableFields sets.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        jButtonEditNote = new JButton();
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
        jButtonSaveNote = new JButton();
        jButtonCancelEdit = new JButton();
        jCheckBoxEncode = new JCheckBox();
        
        // Equal minimum, preferred and maximum sizes pin the panel at 420 by 500 pixels.
        setMaximumSize(new Dimension(420, 500));
        setMinimumSize(new Dimension(420, 500));
        setPreferredSize(new Dimension(420, 500));
        // The font is requested by family name; if that family is not installed, Font falls back
        // to a default family rather than failing.
        jLabel1.setFont(new Font("Bauhaus 93", Font.PLAIN, 18));
        jLabel1.setBorder(BorderFactory.createEtchedBorder());
        jLabel1.setMaximumSize(new Dimension(420, 50));
        jLabel1.setMinimumSize(new Dimension(420, 50));
        jLabel1.setPreferredSize(new Dimension(420, 50));
        jButtonEditNote.setText("Edit Note");
        jButtonEditNote.setMaximumSize(new Dimension(100, 25));
        jButtonEditNote.setMinimumSize(new Dimension(100, 25));
        jButtonEditNote.setPreferredSize(new Dimension(100, 25));
        // Each of the three listeners forwards to the one private actionPerformed, which
        // identifies the button by event source.
        jButtonEditNote.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NoteViewPanel.this.actionPerformed(evt);
            }
        });

        jLabel2.setText("Note");
        jTextNote.setEditable(false);
        jTextNote.setFont(new Font("Courier New", Font.PLAIN, 12));
        jLabel3.setText("Date");
        jTextDate.setEditable(false);
        jTextDate.setFont(new Font("Courier New", Font.PLAIN, 12));
        jTextDate.setMinimumSize(new Dimension(80, 19));
        jTextDate.setPreferredSize(new Dimension(80, 19));
        jLabel4.setText("Author");
        jTextAuthor.setEditable(false);
        jTextAuthor.setFont(new Font("Courier New", Font.PLAIN, 12));
        jTextAuthor.setMinimumSize(new Dimension(80, 19));
        jTextAuthor.setPreferredSize(new Dimension(80, 19));
        jLabel5.setText("Tab");
        jTextTab.setEditable(false);
        jTextTab.setFont(new Font("Courier New", Font.PLAIN, 12));
        jTextTab.setMinimumSize(new Dimension(80, 19));
        jTextTab.setPreferredSize(new Dimension(80, 19));
        jLabel6.setText("Keywords");
        jTextKeywords.setEditable(false);
        jTextKeywords.setFont(new Font("Courier New", Font.PLAIN, 12));
        jLabel7.setText("Attachments");
        jLabel8.setText("Entry");
        jTextAreaEntry.setColumns(20);
        jTextAreaEntry.setEditable(false);
        jTextAreaEntry.setFont(new Font("Courier New", Font.PLAIN, 12));
        jTextAreaEntry.setRows(10);
        // The layout positions the scroll panes, not the text areas inside them. The row counts,
        // 10 for the entry and 3 for the attachments, set the areas' preferred heights.
        jScrollPane2.setViewportView(jTextAreaEntry);
        jTextAreaAttachments.setColumns(20);
        jTextAreaAttachments.setEditable(false);
        jTextAreaAttachments.setFont(new Font("Courier New", Font.PLAIN, 12));
        jTextAreaAttachments.setRows(3);
        jScrollPane1.setViewportView(jTextAreaAttachments);
        jButtonSaveNote.setText("Save Note");
        jButtonSaveNote.setEnabled(false);
        jButtonSaveNote.setMaximumSize(new Dimension(100, 25));
        jButtonSaveNote.setMinimumSize(new Dimension(100, 25));
        jButtonSaveNote.setPreferredSize(new Dimension(100, 25));
        jButtonSaveNote.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NoteViewPanel.this.actionPerformed(evt);
            }
        });

        jButtonCancelEdit.setText("Cancel Edit");
        jButtonCancelEdit.setEnabled(false);
        jButtonCancelEdit.setMaximumSize(new Dimension(100, 25));
        jButtonCancelEdit.setMinimumSize(new Dimension(100, 25));
        jButtonCancelEdit.setPreferredSize(new Dimension(100, 25));
        jButtonCancelEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NoteViewPanel.this.actionPerformed(evt);
            }
        });

        jCheckBoxEncode.setText("Encode");
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Components added at PREFERRED_SIZE keep their preferred width. The title label and the
        // tab field grow to Short.MAX_VALUE and take up extra width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).
                add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                add(GroupLayout.TRAILING, layout.createSequentialGroup().
                addContainerGap().
                add(layout.createParallelGroup(GroupLayout.TRAILING).
                add(GroupLayout.LEADING, jScrollPane2).
                add(GroupLayout.LEADING, jScrollPane1).
                add(GroupLayout.LEADING, layout.createSequentialGroup().
                add(jLabel6).
                addPreferredGap(LayoutStyle.RELATED).
                add(jTextKeywords)).
                add(GroupLayout.LEADING, layout.createSequentialGroup().
                add(jLabel3).
                addPreferredGap(LayoutStyle.RELATED).
                add(jTextDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.RELATED).
                add(jLabel4).
                addPreferredGap(LayoutStyle.RELATED).
                add(jTextAuthor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.RELATED).
                add(jLabel5).
                addPreferredGap(LayoutStyle.RELATED).
                add(jTextTab, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).
                add(layout.createSequentialGroup().
                add(jLabel2).
                addPreferredGap(LayoutStyle.RELATED).
                add(jTextNote).
                addPreferredGap(LayoutStyle.UNRELATED).add(jCheckBoxEncode)).
                add(GroupLayout.LEADING, layout.createSequentialGroup().
                add(layout.createParallelGroup(GroupLayout.TRAILING).
                add(GroupLayout.LEADING, jLabel8).
                add(GroupLayout.LEADING, jLabel7).
                add(GroupLayout.LEADING, layout.createSequentialGroup().
                add(jButtonEditNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.RELATED).
                add(jButtonSaveNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.RELATED).
                add(jButtonCancelEdit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)

                )).
                add(0, 0, Short.MAX_VALUE))).
                addContainerGap()));

        // Rows stack top to bottom as header, buttons, name, date-author-tab, keywords,
        // attachments and entry. Only the entry pane has an unbounded maximum height, with a
        // preferred height of 231, so any extra panel height goes to it. Widgets in a BASELINE
        // group line up on their text baselines.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).
                add(layout.createSequentialGroup().
                add(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.RELATED).
                add(layout.createParallelGroup(GroupLayout.BASELINE).
                add(jButtonEditNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                add(jButtonSaveNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                add(jButtonCancelEdit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)

                ).
                addPreferredGap(LayoutStyle.RELATED).
                add(layout.createParallelGroup(GroupLayout.BASELINE).
                add(jLabel2).add(jTextNote, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(jCheckBoxEncode)).
                addPreferredGap(LayoutStyle.RELATED).
                add(layout.createParallelGroup(GroupLayout.BASELINE).
                add(jTextDate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                add(jLabel3).
                add(jLabel4).
                add(jTextAuthor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                add(jLabel5).
                add(jTextTab, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(LayoutStyle.RELATED).
                add(layout.createParallelGroup(GroupLayout.BASELINE).
                add(jLabel6).add(jTextKeywords, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(LayoutStyle.RELATED).
                add(jLabel7).
                addPreferredGap(LayoutStyle.RELATED).
                add(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.RELATED).
                add(jLabel8).
                addPreferredGap(LayoutStyle.RELATED).
                add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE).
                addContainerGap()));
    }//GEN-END:initComponents

    /**
     * Exactly one branch runs per event, and a source that matches none of the three buttons is
     * ignored.
     */
    private void actionPerformed(ActionEvent evt) {//GEN-FIRST:event_actionPerformed
        if (evt.getSource() == jButtonEditNote) {
            enableFields();
        }else
            if (evt.getSource() == jButtonSaveNote) {
                actionSaveNote();
            }else
                if (evt.getSource() == jButtonCancelEdit) {
                    actionCancelEdit();
                }
    }//GEN-LAST:event_actionPerformed
    

}
