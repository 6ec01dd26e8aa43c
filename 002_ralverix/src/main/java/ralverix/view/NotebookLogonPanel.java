/*
 * Collects a user name and password, passes them to the controller in a reused user object and
 * shows the controller's reply in a message box. Logon and Cancel go through one dispatcher to
 * actionLogon and actionCancel. The controller answers later through modelPropertyChange, whose
 * event carries a model context holding a message under MODEL_CTX_MSG. After a logon, a message
 * other than NOMSG clears both the user object and the input fields, and so does any cancel.
 */
package ralverix.view;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import ralverix.bo.user.BOUser;
import ralverix.controller.NotebookController;
import ralverix.model.ModelContext;

public class NotebookLogonPanel extends AbstractViewPanel {
    private NotebookController nc;
    /**
     * One user object is created per panel and refilled on each attempt rather than replaced.
     */
    private BOUser objUser;
    private JButton jButtonCancel;
    private JButton jButtonLogon;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabelMessage;
    private JPasswordField jPasswordFieldPassword;
    private JTextField jTextFieldUserName;

    public NotebookLogonPanel(NotebookController nc) {
        this.nc = nc;
        objUser = new BOUser();
        // initComponents must come first, because postInitComponents dereferences jLabel1 and
        // jLabelMessage.
        initComponents();
        postInitComponents();
    }

    /**
     * Loads the header icon from media under the working directory and blanks the message label.
     */
    private void postInitComponents() {
        String pwd = System.getProperty("user.dir");
        String iconName =
                pwd + File.separator + "media" + File.separator +
                           "icon-nb-2.gif";
        jLabel1.setIcon(new ImageIcon(iconName));
        jLabelMessage.setText(""); 
    }

    // Copies the password into a string and overwrites the source array
    private String convertPassword(char[] pw){
        // For example, the array a, b, c yields "abc" and is left as '0', '0', '0', while an empty
        // array yields an empty string. The overwrite character is the digit zero, not the null
        // character.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pw.length; i++) {
            sb.append(pw[i]); 
            pw[i] = '0';
        }
        return sb.toString();
    }
   
    /**
     * Only hands the user object to the controller; the outcome arrives through
     * modelPropertyChange. JPasswordField.getPassword returns a fresh array, so the overwrite in
     * convertPassword does not clear the visible field.
     */
    private void actionLogon() {
        objUser.setName(jTextFieldUserName.getText());
        objUser.setPassword(convertPassword( jPasswordFieldPassword.getPassword())); 
        nc.readUser(objUser); 
    }

    /**
     * The fields are cleared only when an NB_PROP_CANCELUSER notification reaches
     * modelPropertyChange.
     */
    private void actionCancel() {
        nc.cancelUser();
    }

    /**
     * Clears the previous message first, so a notification that sets no message leaves the box
     * empty. The string switch matches the controller's constant names. Any other name gets only
     * the clearing and the repaint, and a null name would make the switch throw
     * NullPointerException. revalidate and repaint run after every notification.
     */
    public void modelPropertyChange(PropertyChangeEvent evt) {
        jLabelMessage.setText("");
        switch (evt.getPropertyName()) {
            case NotebookController.NB_PROP_READUSER:
                modelPropOpenUser(evt);
                break;
            case NotebookController.NB_PROP_CANCELUSER:
                modelPropCancelUser(evt);
                break;
        }
        revalidate();
        repaint();
    }

    /**
     * The context is read from the event's old value, not its new value. NOMSG marks a logon with
     * nothing to report and leaves the typed fields in place. Any other text empties the user
     * object and both fields and is shown in the message box. A null message would throw on
     * equals.
     */
    private void modelPropOpenUser(PropertyChangeEvent evt) {
        ModelContext objContext = (ModelContext) evt.getOldValue();
        String message =
            (String) objContext.getProperty("MODEL_CTX_MSG");
        if (!message.equals("NOMSG")) {           
            objUser.setName("");
            objUser.setPassword("");
            jTextFieldUserName.setText("");
            jPasswordFieldPassword.setText("");
            jLabelMessage.setText(message);
        }
    }

    /**
     * Unlike modelPropOpenUser, this clears the user object and the fields unconditionally and
     * shows whatever message the context holds.
     */
    private void modelPropCancelUser(PropertyChangeEvent evt) {
        ModelContext objContext = (ModelContext) evt.getOldValue();
        String message =
            (String) objContext.getProperty("MODEL_CTX_MSG");
        objUser.setName("");
        objUser.setPassword("");
        jTextFieldUserName.setText("");
        jPasswordFieldPassword.setText("");
        jLabelMessage.setText(message);
    }


    /**
     * Builds the labels, fields and buttons and arranges them with javax.swing GroupLayout. The
     * panel gets fixed minimum and maximum sizes of 250 by 300, but no preferred size is set here.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTextFieldUserName = new JTextField();
        jLabel3 = new JLabel();
        jPasswordFieldPassword = new JPasswordField();
        jButtonLogon = new JButton();
        jButtonCancel = new JButton();
        jLabel4 = new JLabel();
        jLabelMessage = new JLabel();

        setMaximumSize(new Dimension(250, 300));
        setMinimumSize(new Dimension(250, 300));
        jLabel1.setBorder(BorderFactory.createEtchedBorder());
        jLabel1.setMaximumSize(new Dimension(250, 40));
        jLabel1.setMinimumSize(new Dimension(250, 40));
        jLabel1.setPreferredSize(new Dimension(250, 40));
        jLabel2.setText("User Name");
        jTextFieldUserName.setFont(new Font("Courier New", Font.PLAIN, 12));
        jTextFieldUserName.setMaximumSize(new Dimension(200, 20));
        jTextFieldUserName.setMinimumSize(new Dimension(200, 20));
        jTextFieldUserName.setPreferredSize(new Dimension(200, 20));
        jLabel3.setText("Password");
        jPasswordFieldPassword.setFont(new Font("Courier New", Font.PLAIN, 12));
        jPasswordFieldPassword.setMaximumSize(new Dimension(200, 20));
        jPasswordFieldPassword.setMinimumSize(new Dimension(200, 20));
        jPasswordFieldPassword.setPreferredSize(new Dimension(200, 20));
        jButtonLogon.setText("Logon");
        jButtonLogon.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NotebookLogonPanel.this.actionPerformed(evt);
            }
        });

        jButtonCancel.setText("Cancel");
        jButtonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                NotebookLogonPanel.this.actionPerformed(evt);
            }
        });

        jLabel4.setFont(new Font("Courier New", Font.PLAIN, 12));
        jLabelMessage.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jLabelMessage.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelMessage.setBorder(BorderFactory.createTitledBorder("Messages"));
        jLabelMessage.setHorizontalTextPosition(SwingConstants.CENTER);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The password field and the empty jLabel4 share a non-resizable parallel group, so both
        // take the same width. The user name field keeps its 200-pixel preferred width, and a gap
        // that can grow from zero to unbounded absorbs the rest.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addGroup(layout.createSequentialGroup().
                addContainerGap().
                addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(layout.createSequentialGroup().
                addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(jLabel2).
                addComponent(jLabel3).
                addGroup(layout.createSequentialGroup().
                addComponent(jButtonLogon).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jButtonCancel)).
                addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).
                addComponent(jLabel4, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(jPasswordFieldPassword, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).
                addGap(22, 22, 22)).
                addGroup(layout.createSequentialGroup().
                addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(jLabelMessage, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addGroup(layout.createSequentialGroup().
                addComponent(jTextFieldUserName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addGap(0, 0, Short.MAX_VALUE))).
                addContainerGap()))));

        // The flexible gap after the buttons, preferred at 82 and unbounded above, pushes jLabel4
        // and the 35-pixel message box toward the bottom of the panel.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(layout.createSequentialGroup().
                addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jTextFieldUserName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jLabel3).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(jPasswordFieldPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                addComponent(jButtonLogon).
                addComponent(jButtonCancel)

                ).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 82, Short.MAX_VALUE).
                addComponent(jLabel4).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(jLabelMessage, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE).
                addContainerGap()));
    }//GEN-END:initComponents

    /**
     * The event source, compared by identity, decides between logon and cancel; any other source
     * does nothing.
     */
    private void actionPerformed(ActionEvent evt) {//GEN-FIRST:event_actionPerformed
        if (evt.getSource() == jButtonLogon) {
            actionLogon();
        }else
        if (evt.getSource() == jButtonCancel) {
            actionCancel();
        }
    }//GEN-LAST:event_actionPerformed


}
