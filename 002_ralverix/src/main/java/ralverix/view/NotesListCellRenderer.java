/*
 * Paints each notes-list entry as a label showing a leading space plus the note's name, with
 * alternating row shading.
 */
package ralverix.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import ralverix.bo.note.BONotebookNote;

public class NotesListCellRenderer extends JLabel implements ListCellRenderer  {
    public NotesListCellRenderer() {
        super();
    }

    /**
     * One label is reused for every cell, so each property is reset on every call. Selection
     * overrides striping, so index 0 is grey and index 1 white. setOpaque lets the backgrounds
     * paint. A value that is not a BONotebookNote throws ClassCastException.
     */
    public Component getListCellRendererComponent(JList list, Object value,
                                                     int index, boolean
                                                     isSelected, boolean cellHasFocus)  {
        if (isSelected) {
            setBackground(new Color (225, 255, 225));
        } else if (index % 2 == 0) {
            setBackground(new Color (240, 240, 240));
        } else {
            setBackground(Color.WHITE);
        }
        BONotebookNote objNotebookNote = (BONotebookNote)value;
        String strName = objNotebookNote.getName();
        setText(" " + strName);
        setEnabled(list.isEnabled());
        setFont(list.getFont());
        setOpaque(true);
        return this;
    }

}
