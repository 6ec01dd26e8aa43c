/*
 * Runs the notebook program end to end through NotebookController, wired the way RalveRix wires
 * it. Each test loads users from a fresh temporary folder, sends requests with the controller's
 * methods and reads the model's answer from RecordingView by property name. Several tests drive
 * the real Swing panels by setting their text fields and clicking their buttons through
 * reflection. Some reload the users or reopen the notebook to check what reached the disk.
 */
package ralverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import ralverix.bo.note.BONote;
import ralverix.bo.note.BONotebookNote;
import ralverix.bo.notebook.BONotebook;
import ralverix.bo.notebook.BONotebookEncoder;
import ralverix.bo.notebook.BONotebookMgr;
import ralverix.bo.tab.BONotebookTab;
import ralverix.bo.user.BOUser;
import ralverix.bo.user.BOUserMgr;
import ralverix.controller.NotebookController;
import ralverix.model.ModelContext;
import ralverix.model.NotebookModel;
import ralverix.view.AbstractViewPanel;
import ralverix.view.AdminPanel;
import ralverix.view.NoteAddPanel;
import ralverix.view.NoteViewPanel;

/**
 * Drives the program's jobs the way RalveRix joins them: users loaded from a folder, the model on
 * them, the controller, and a view that records each reply.
 */
public class RalveRixTest {

    /**
     * A fresh folder for each test means loadUsers finds no users.mnu, so it starts new sequences
     * and creates the first account.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BOUserMgr objUserMgr;
    private NotebookController nc;
    /**
     * The same view is kept across restart, so replies sent before and after a reload land in one
     * map.
     */
    private final RecordingView objView = new RecordingView();

    /** Keeps a copy of the context of the last reply under each property name. */
    static class RecordingView extends AbstractViewPanel {
        /**
         * The model sends every reply with the same context object, so its properties are copied
         * at once; storing the object itself would make every entry show the latest reply.
         */
        Map<String, Map<String, Object>> mapReplies = new HashMap<>();

        public void modelPropertyChange(PropertyChangeEvent evt) {
            // The context travels in the event's old value, as AbstractModel fires it.
            ModelContext objContext = (ModelContext) evt.getOldValue();
            mapReplies.put(evt.getPropertyName(), new TreeMap<>(objContext.getProperties()));
        }
    }

    @Before
    public void setUp() throws IOException {
        start();
    }

    private void start() throws IOException {
        objUserMgr = RalveRix.loadUsers(tmp.getRoot().getPath());
        nc = new NotebookController();
        // addModel makes the controller listen to the model, and addView lets the model's replies
        // reach RecordingView.
        nc.addModel(new NotebookModel(objUserMgr));
        nc.addView(objView);
    }

    private void restart() throws IOException {
        // The users are written to users.mnu first, so start reads them back through loadUsers
        // with a new model and controller.
        objUserMgr.persistBusinessObjects();
        start();
    }

    private Object reply(String strProperty, String strKey) {
        // Throws NullPointerException when no reply of that name has arrived yet.
        return objView.mapReplies.get(strProperty).get(strKey);
    }

    private String message(String strProperty) {
        // The tests expect NOMSG here when a request succeeds, and a message text when it is
        // refused.
        return (String) reply(strProperty, "MODEL_CTX_MSG");
    }

    private static BOUser user(String strName, String strPassword, String strAdmin) {
        // The admin argument is the string true or false, or null where it plays no part, as in a
        // logon.
        return new BOUser("", "", strName, strPassword, strAdmin);
    }

    private void logOn(String strName, String strPassword) {
        // A logon is a ReadUser request; on success the reply carries the user in MODEL_CTX_A.
        nc.readUser(user(strName, strPassword, null));
    }

    private File notebookDir() {
        return new File(tmp.getRoot(), "Diary");
    }

    private File noteFile(String strTab, String strName) {
        // Each note is its own file, under tabs and then a folder for its tab, named after the
        // note with the mnt extension.
        return new File(notebookDir(), "tabs" + File.separator + strTab + File.separator + strName + ".mnt");
    }

    private String read(File objFile) throws IOException {
        return new String(Files.readAllBytes(objFile.toPath()));
    }

    private BONotebookTab createNotebookWithTab(String strTab) {
        // Logs on with the first account's default logon, so admin owns the notebook; the created
        // tab is taken from the CreateTab reply.
        logOn("admin", "password");
        nc.createNotebook(notebookDir().getPath());
        BONotebookTab objTab = new BONotebookTab();
        objTab.setTabName(strTab);
        nc.createTab(objTab);
        return (BONotebookTab) reply("CreateTab", "MODEL_CTX_A");
    }

    /** The Swing component that a panel keeps in the field strField. */
    private static Object component(Object objPanel, String strField) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the panel's own class, not inherited ones.
        Field objField = objPanel.getClass().getDeclaredField(strField);
        objField.setAccessible(true);
        return objField.get(objPanel);
    }

    private static void type(Object objPanel, String strField, String strText) throws ReflectiveOperationException {
        ((JTextComponent) component(objPanel, strField)).setText(strText);
    }

    private static String text(Object objPanel, String strField) throws ReflectiveOperationException {
        return ((JTextComponent) component(objPanel, strField)).getText();
    }

    /**
     * doClick presses the button in code and runs its action listeners before it returns.
     */
    private static void click(Object objPanel, String strField) throws ReflectiveOperationException {
        ((AbstractButton) component(objPanel, strField)).doClick();
    }

    private BONotebookNote addNote(String strName, String strKeyWords, String strEntry, boolean bEncoded) {
        nc.createNote(note(strName, strKeyWords, strEntry, bEncoded));
        assertEquals("NOMSG", message("CreateNote"));
        // The CreateNote reply lists the notebook's note entries in MODEL_CTX_B; the one with the
        // given name is returned, or null when none matches.
        for (BONotebookNote objNotebookNote : notesInReply("CreateNote")) {
            if (objNotebookNote.getName().equals(strName))
                return objNotebookNote;
        }
        return null;
    }

    private static BONote note(String strName, String strKeyWords, String strEntry, boolean bEncoded) {
        // Author and tab are fixed to admin and Work, so callers must be logged on as admin and
        // have created a Work tab.
        BONote objNote = new BONote();
        objNote.setName(strName);
        objNote.setAuthor("admin");
        objNote.setTab("Work");
        objNote.setKeyWords(strKeyWords);
        objNote.setDateCreated("2026.12.18");
        objNote.setDateModified("2026.12.18");
        objNote.setEntry(strEntry);
        // This flag picks how the note is stored: an NBEN line when true and an NBNO line when
        // false, as the add test checks.
        objNote.setEncoded(bEncoded);
        return objNote;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<BONotebookNote> notesInReply(String strProperty) {
        return (ArrayList<BONotebookNote>) reply(strProperty, "MODEL_CTX_B");
    }

    private BONote readNote(BONotebookNote objNotebookNote) {
        nc.readNote(objNotebookNote);
        // ReadNote answers with the whole note, entry included, in MODEL_CTX_A.
        return (BONote) reply("ReadNote", "MODEL_CTX_A");
    }

    private void closeAndReopen() {
        // Closing the notebook and then reading Diary.mnb means later checks see only what was
        // written to disk.
        nc.closeNotebook((BONotebook) reply("CreateNotebook", "MODEL_CTX_B"));
        assertEquals("NOMSG", message("CloseNotebook"));
        nc.readNotebook(new File(notebookDir(), "Diary.mnb").getPath());
        assertEquals("NOMSG", message("ReadNotebook"));
    }

    @Test
    public void testLogOn() {
        // On a fresh load, the account made by createAdminUser has this ID.
        assertEquals("0000000002", objUserMgr.getUserByID("0000000002").getUserID());
        // A wrong password gets the same message as a name that does not exist.
        logOn("admin", "wrong");
        assertEquals("That user name or password is invalid.", message("ReadUser"));
        logOn("admin", "password");
        assertEquals("NOMSG", message("ReadUser"));
        assertEquals("admin", ((BOUser) reply("ReadUser", "MODEL_CTX_A")).getName());
    }

    @Test
    public void testAdminRefusedOnceAnotherUserIsAdmin() throws IOException {
        nc.createUser(user("boss", "pw", "true"));
        // After the reload another user is an admin, so loadUsers disables the first account and
        // its default logon is refused.
        restart();
        logOn("admin", "password");
        assertEquals("That user name or password is invalid.", message("ReadUser"));
        logOn("boss", "pw");
        assertEquals("NOMSG", message("ReadUser"));
    }

    @Test
    public void testCreateUserWrittenAndReadBack() throws IOException {
        nc.createUser(user("bob", "secret", "false"));
        assertEquals("NOMSG", message("CreateUser"));
        nc.createUser(user("bob", "other", "false"));
        // A second user with a name already in use is refused, whatever its password.
        assertEquals("That user already exists.", message("CreateUser"));
        restart();
        // loadUsers puts BONotebookEncoder on the file manager, so the password does not appear in
        // plain text in users.mnu.
        assertFalse(read(new File(tmp.getRoot(), "users.mnu")).contains("secret"));
        logOn("bob", "secret");
        assertEquals("bob", ((BOUser) reply("ReadUser", "MODEL_CTX_A")).getName());
    }

    @Test
    public void testChangePassword() throws IOException {
        nc.createUser(user("bob", "secret", "false"));
        nc.updateUser(user("bob", "newpass", "false"));
        assertEquals("NOMSG", message("UpdateUser"));
        restart();
        // After the reload only the new password works, so updateUser found bob by name and its
        // change was persisted.
        logOn("bob", "secret");
        assertEquals("That user name or password is invalid.", message("ReadUser"));
        logOn("bob", "newpass");
        assertEquals("NOMSG", message("ReadUser"));
    }

    @Test
    public void testAdminPanelUntickedGrantsNoAdminRightsAndKeepsThem() throws ReflectiveOperationException {
        nc.createUser(user("bob", "pw", "false"));
        logOn("admin", "password");
        AdminPanel objPanel = new AdminPanel(nc, (BOUser) reply("ReadUser", "MODEL_CTX_A"));
        // No step here ticks an admin choice, so bob's password change, admin's own password
        // change and carol's creation all go out unticked.
        type(objPanel, "jTextFieldUserName", "bob");
        type(objPanel, "jTextFieldNewPassword", "pw2");
        click(objPanel, "jButtonChangePassword");
        type(objPanel, "jTextFieldUserName", "admin");
        type(objPanel, "jTextFieldNewPassword", "secret");
        click(objPanel, "jButtonChangePassword");
        type(objPanel, "jTextFieldUserName", "carol");
        type(objPanel, "jTextFieldPassword", "pw");
        click(objPanel, "jButtonCreateUser");

        // bob and carol end up without admin rights, while admin keeps its rights after its own
        // password change.
        logOn("bob", "pw2");
        assertFalse(((BOUser) reply("ReadUser", "MODEL_CTX_A")).isAdmin());
        logOn("carol", "pw");
        assertFalse(((BOUser) reply("ReadUser", "MODEL_CTX_A")).isAdmin());
        logOn("admin", "secret");
        assertTrue(((BOUser) reply("ReadUser", "MODEL_CTX_A")).isAdmin());
    }

    @Test
    public void testValidationSkipsTheSelectedObject() {
        nc.createUser(user("bob", "pw", "false"));
        logOn("bob", "pw");
        // bob is the logged-on user, so validation skips him and his own name passes.
        assertTrue(objUserMgr.validateUser(user("bob", "pw", "false")));
        logOn("admin", "password");
        // With admin logged on, bob is just another existing user, and the same name fails.
        assertFalse(objUserMgr.validateUser(user("bob", "pw", "false")));

        BONotebookMgr objNotebookMgr = new BONotebookMgr();
        objNotebookMgr.initSeqs();
        objNotebookMgr.addNotebook("Diary", "admin");
        // Selects the notebook just added by the ID it is expected to have; the selected notebook
        // then passes when checked against itself.
        objNotebookMgr.setSelectedNotebook("0000000002");
        assertTrue(objNotebookMgr.validateNotebook(objNotebookMgr.getSelectedNotebook()));
        objNotebookMgr.addNotebookTab("Work", true);
        objNotebookMgr.addNotebookTab("Home", false);
        assertTrue(objNotebookMgr.validateNotebookTab(objNotebookMgr.getSelectedNotebookTab()));
        BONotebookTab objTab = new BONotebookTab();
        objTab.setTabName("Home");
        // A new tab object named Home counts as a duplicate of the existing Home tab, while the
        // selected tab passed above.
        assertFalse(objNotebookMgr.validateNotebookTab(objTab));
    }

    @Test
    public void testDeleteUser() throws IOException {
        nc.createUser(user("bob", "secret", "false"));
        // Deletion is asked for by name alone, with password and admin left null.
        nc.deleteUser(user("bob", null, null));
        assertEquals("NOMSG", message("DeleteUser"));
        restart();
        logOn("bob", "secret");
        // After the reload the deleted user can no longer log on, so the removal reached
        // users.mnu.
        assertEquals("That user name or password is invalid.", message("ReadUser"));
    }

    @Test
    public void testCreateNotebookAndAddTab() throws IOException {
        BONotebookTab objTab = createNotebookWithTab("Work");
        BONotebook objNotebook = (BONotebook) reply("CreateNotebook", "MODEL_CTX_B");
        assertEquals("Diary", objNotebook.getNotebookName());
        assertEquals("admin", objNotebook.getOwner());
        // Creating the notebook also makes its tabs folder, which holds the tab folders.
        assertTrue(new File(notebookDir(), "tabs").isDirectory());
        assertEquals("Work", objTab.getTabName());

        closeAndReopen();
        String strIndex = read(new File(notebookDir(), "Diary.mnb"));
        // The index file has a line for the notebook and one for each tab, each with its line
        // type, ten-digit ID and name.
        assertTrue(strIndex.contains("NBBK 0000000002 Diary"));
        assertTrue(strIndex.contains("NBTB 0000000002 Work"));
        // MODEL_CTX_C of the ReadNotebook reply lists the tabs read back, here only Work.
        assertEquals(1, ((ArrayList<?>) reply("ReadNotebook", "MODEL_CTX_C")).size());
    }

    @Test
    public void testCancelAddTab() {
        createNotebookWithTab("Work");
        nc.cancelTab();
        assertEquals("NOMSG", message("CancelTab"));
    }

    @Test
    public void testAddPlainAndEncodedNote() throws IOException {
        createNotebookWithTab("Work");
        addNote("Plan", "todo", "first\nsecond", false);
        addNote("Secret", "hush", "The key is under the mat", true);

        // The plain note's file has its name on the NBNO line and its multi-line entry unchanged
        // as a clob.
        String strPlain = read(noteFile("Work", "Plan"));
        assertTrue(strPlain.contains("NBNO 0000000002 Plan"));
        assertTrue(strPlain.contains("first\nsecond"));
        String strEncoded = read(noteFile("Work", "Secret"));
        // The encoded note keeps its ID readable on an NBEN line, while its entry appears only in
        // encoded form.
        assertTrue(strEncoded.contains("NBEN 0000000004 "));
        assertTrue(strEncoded.contains(new BONotebookEncoder().encodeString("The key is under the mat")));
        assertFalse(strEncoded.contains("under"));
    }

    @Test
    public void testReadNoteAfterReopen() {
        createNotebookWithTab("Work");
        // A 700-character first line followed by a line break checks that a long clob entry
        // survives reopening intact.
        String strLong = "x".repeat(700) + "\nend";
        addNote("Plan", "todo", strLong, false);
        addNote("Secret", "hush", "The key", true);
        closeAndReopen();

        BONotebookTab objTab = ((ArrayList<BONotebookTab>) reply("ReadNotebook", "MODEL_CTX_C")).get(0);
        nc.readTab(objTab);
        ArrayList<BONotebookNote> aNotes = notesInReply("ReadTab");
        // ReadTab lists the tab's note entries in MODEL_CTX_B; the asserts below rely on Plan
        // coming before Secret.
        assertEquals(2, aNotes.size());
        BONote objPlain = readNote(aNotes.get(0));
        assertEquals(strLong, objPlain.getEntry());
        assertFalse(objPlain.isEncoded());
        // The encoded note comes back decoded and still flagged as encoded.
        BONote objSecret = readNote(aNotes.get(1));
        assertEquals("The key", objSecret.getEntry());
        assertEquals("hush", objSecret.getKeyWords());
        assertTrue(objSecret.isEncoded());
    }

    @Test
    public void testEditAndSaveNoteWithRename() throws IOException {
        createNotebookWithTab("Work");
        BONote objNote = readNote(addNote("Plan", "todo", "old text", false));
        objNote.setName("Plans");
        objNote.setEntry("new text");
        nc.updateNote(objNote);
        assertEquals("NOMSG", message("UpdateNote"));
        // Renaming moves the note: the file under the old name is gone, and the new one holds the
        // edited entry.
        assertFalse(noteFile("Work", "Plan").exists());
        assertTrue(read(noteFile("Work", "Plans")).contains("new text"));
    }

    @Test
    public void testNotePanelsKeepAttachments() throws Exception {
        createNotebookWithTab("Work");
        NoteAddPanel objAddPanel = new NoteAddPanel(nc, "Work", "admin");
        // Attachments are a clob, like the entry, so they should appear in the note file written
        // by the button below.
        type(objAddPanel, "jTextNote", "Plan");
        type(objAddPanel, "jTextAreaAttachments", "att-one");
        type(objAddPanel, "jTextAreaEntry", "text");
        click(objAddPanel, "jButtonAddNote");
        assertTrue(read(noteFile("Work", "Plan")).contains("att-one"));

        // The view panel is built on the note as ReadNote returns it, here the only note in the
        // tab.
        NoteViewPanel objViewPanel = new NoteViewPanel(nc, readNote(notesInReply("CreateNote").get(0)));
        click(objViewPanel, "jButtonEditNote");
        type(objViewPanel, "jTextAreaAttachments", "att-two");
        click(objViewPanel, "jButtonSaveNote");
        assertTrue(read(noteFile("Work", "Plan")).contains("att-two"));
        click(objViewPanel, "jButtonEditNote");
        type(objViewPanel, "jTextAreaAttachments", "dropped");
        // Cancelling an edit puts the saved attachments back into the field and drops the typed
        // text.
        click(objViewPanel, "jButtonCancelEdit");
        assertEquals("att-two", text(objViewPanel, "jTextAreaAttachments"));
    }

    @Test
    public void testNoteThatCannotBeWrittenIsReported() throws IOException {
        createNotebookWithTab("Work");
        File objTabs = new File(notebookDir(), "tabs");
        // Replacing the tabs folder with a plain file of the same name makes the note's folder
        // impossible to create.
        assertTrue(objTabs.delete() && objTabs.createNewFile());
        nc.createNote(note("Plan", "todo", "text", false));
        assertEquals("Note could not be saved to the file system.", message("CreateNote"));
    }

    @Test
    public void testDeleteNote() {
        createNotebookWithTab("Work");
        BONotebookNote objNotebookNote = addNote("Plan", "todo", "text", false);
        addNote("Other", "todo", "text", false);
        readNote(objNotebookNote);
        nc.deleteNote(objNotebookNote);
        assertEquals("NOMSG", message("DeleteNote"));
        assertFalse(noteFile("Work", "Plan").exists());
        // DeleteNote returns the remaining entries in MODEL_CTX_B and the deleted entry in
        // MODEL_CTX_C.
        assertEquals(1, notesInReply("DeleteNote").size());
        assertEquals(objNotebookNote, reply("DeleteNote", "MODEL_CTX_C"));
    }

    @Test
    public void testDeleteTabWithNotes() {
        BONotebookTab objTab = createNotebookWithTab("Work");
        addNote("Plan", "todo", "text", false);
        nc.deleteTab(objTab);
        assertEquals("NOMSG", message("DeleteTab"));
        // Deleting a tab removes its note files and its folder, and the tab list in the reply's
        // MODEL_CTX_B is empty.
        assertFalse(noteFile("Work", "Plan").exists());
        assertFalse(new File(notebookDir(), "tabs" + File.separator + "Work").exists());
        assertTrue(((ArrayList<?>) reply("DeleteTab", "MODEL_CTX_B")).isEmpty());
    }

    @Test
    public void testDeleteTabThatNeverHeldANote() throws IOException {
        // A tab that never held a note is deleted too, and after reopening it is gone from the
        // index file.
        BONotebookTab objTab = createNotebookWithTab("Empty");
        nc.deleteTab(objTab);
        assertTrue(((ArrayList<?>) reply("DeleteTab", "MODEL_CTX_B")).isEmpty());
        closeAndReopen();
        assertFalse(read(new File(notebookDir(), "Diary.mnb")).contains("Empty"));
    }

    @Test
    public void testOpenNotebookOwnedByAnotherUser() {
        createNotebookWithTab("Work");
        // The notebook is closed first, so bob's request tries to open it anew.
        nc.closeNotebook((BONotebook) reply("CreateNotebook", "MODEL_CTX_B"));
        nc.createUser(user("bob", "secret", "false"));
        logOn("bob", "secret");
        nc.readNotebook(new File(notebookDir(), "Diary.mnb").getPath());
        assertEquals("This notebook cannot be opened by you.", message("ReadNotebook"));
        assertNull(reply("ReadNotebook", "MODEL_CTX_B"));
    }

    @Test
    public void testKeyWordsKeptInNotebookIndex() throws IOException {
        createNotebookWithTab("Work");
        addNote("Secret", "hush", "text", true);
        closeAndReopen();
        String strIndex = read(new File(notebookDir(), "Diary.mnb"));
        // (?s) lets the pattern span lines; the index entry of an encoded note shows its ID,
        // padded name, date, tab and key words in plain text.
        assertTrue(strIndex.matches("(?s).*NBNT 0000000002 Secret +2026.12.18 Work +hush .*"));
    }

    @Test
    public void testTwoOpenNotesBothSaved() throws IOException {
        createNotebookWithTab("Work");
        BONote objA = readNote(addNote("A", "k", "a old", false));
        BONote objB = readNote(addNote("B", "k", "b old", true));
        objB.setEntry("b new");
        // B is saved before A, so saving one open note must not lose the edit of the other.
        nc.updateNote(objB);
        objA.setEntry("a new");
        nc.updateNote(objA);
        assertEquals("NOMSG", message("UpdateNote"));
        assertTrue(read(noteFile("Work", "A")).contains("a new"));
        // B is encoded, so its new entry is found only in encoded form.
        assertTrue(read(noteFile("Work", "B")).contains(new BONotebookEncoder().encodeString("b new")));
        // After both saves, the first listed note can still be deleted without a message.
        nc.deleteNote(notesInReply("CreateNote").get(0));
        assertEquals("NOMSG", message("DeleteNote"));
    }

    @Test
    public void testViewRemovedDuringAnEventGetsNoMore() {
        RecordingView objRemoved = new RecordingView();
        RecordingView objAfter = new RecordingView();
        nc.addView(new AbstractViewPanel() {
            public void modelPropertyChange(PropertyChangeEvent evt) {
                // This view removes objRemoved while the first reply is being delivered.
                nc.removeView(objRemoved);
            }
        });
        nc.addView(objRemoved);
        nc.addView(objAfter);
        logOn("admin", "password");
        // The controller checks registration before each delivery, so objRemoved gets nothing,
        // while looping over a copy lets objAfter still get the reply.
        assertTrue(objRemoved.mapReplies.isEmpty());
        assertTrue(objAfter.mapReplies.containsKey("ReadUser"));
    }

    @Test
    public void testFailureInModelIsReported() {
        PrintStream objOut = System.out;
        ByteArrayOutputStream objBuffer = new ByteArrayOutputStream();
        // Console output goes to a buffer, and the finally block restores the real stream even
        // when the call throws.
        System.setOut(new PrintStream(objBuffer));
        try {
            // A blank tab makes CreateTab fail with NullPointerException inside the model;
            // setModelProperty catches it and prints the property name and the cause.
            nc.createTab(new BONotebookTab());
        } finally {
            System.setOut(objOut);
        }
        assertTrue(objBuffer.toString().contains("CreateTab failed."));
        assertTrue(objBuffer.toString().contains("NullPointerException"));
    }
}
