package ralverix.bo.note;

/**
 * The encoded form of a note, kept on NBEN lines. It has the attributes of BONote, and all of
 * them but the note ID are marked encoded, so the file manager's encoder writes them shifted and
 * reads them back plain.
 */
public class BONoteEncoded extends BONote {

	/*
	 * Constructor that specifies the line type
	 */
	public BONoteEncoded(String strLineType) {
		super(strLineType);
		setEncoded(true);
	}
}
