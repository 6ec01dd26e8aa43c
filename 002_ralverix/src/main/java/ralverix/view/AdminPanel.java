package ralverix.view;

import java.beans.PropertyChangeEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import ralverix.bo.user.BOUser;
import ralverix.controller.NotebookController;
import ralverix.model.ModelContext;

/**
 * User Administration Panel.
 * 
 */
public class AdminPanel extends AbstractViewPanel
{
    private NotebookController nc;
    private BOUser objUser;

    /** Creates new form AdminPanel
     * @param nc NotebookController
     * @param objUser BOUser
     */
    public AdminPanel(NotebookController nc, BOUser objUser)
    {
        this.nc = nc;
        this.objUser = objUser;
        // The components must exist before postInitComponents sets them up. Swapping these two
        // calls would fail with a NullPointerException.
        initComponents();
        postInitComponents();
    }

    /**
     * Fine tune the custom form.
     */
    private void postInitComponents()
    {
        // The icon path is resolved against the working directory. The image shows only when the
        // program starts from the folder holding media; otherwise the label has no image and no
        // exception is raised.
        String pwd = System.getProperty("user.dir");
        String iconName = pwd + File.separator + "media" + File.separator + "icon-nb-2.gif";
        jLabel1.setIcon(new ImageIcon(iconName));

        // Admins get an empty, editable name field and can act on any account; their admin box
        // starts unticked, so no account gets admin rights unless the box is ticked. Other users
        // see their own name locked in place, so they can only change their own password and
        // cannot tick the admin box.
        if (objUser.isAdmin())
        {
            jCheckBoxAdmin.setSelected(false);
            setAdminState();
        } else
        {
            jCheckBoxAdmin.setSelected(false);
            jTextFieldUserName.setText(objUser.getName());
            setUserState();
        }

    }

    /**
     * Set the form to the Admin state.
     */
    private void setAdminState()
    {
        jButtonChangePassword.setEnabled(true);
        jButtonCreateUser.setEnabled(true);
        jButtonDeleteUser.setEnabled(true);

        jCheckBoxAdmin.setEnabled(true);
        jTextFieldUserName.setEditable(true);
    }

    /**
     * Set the form to the default User state.
     */
    private void setUserState()
    {
        // Change Password is the only action left enabled for ordinary users.
        jButtonChangePassword.setEnabled(true);
        jButtonCreateUser.setEnabled(false);
        jButtonDeleteUser.setEnabled(false);

        jCheckBoxAdmin.setEnabled(false);
        jTextFieldUserName.setEditable(false);
    }

    /**
     * Action to create a new user.
     */
    private void actionCreateUser()
    {
        // A fresh BOUser is built from the form on each click, and objUser is left untouched.
        BOUser objNewUser = new BOUser();

        objNewUser.setName(jTextFieldUserName.getText());
        objNewUser.setPassword(jTextFieldPassword.getText());

        // The admin flag is carried as the text "true" or "false", not as a boolean.
        String strAdmin = "false";
        if (jCheckBoxAdmin.isSelected())
        {
            strAdmin = "true";
        }
        objNewUser.setAdmin(strAdmin);

        nc.createUser(objNewUser);
    }

    /**
     * Action to delete an existing user.
     */
    private void actionDeleteUser()
    {
        BOUser objDeleteUser = new BOUser();

        // Only the name is filled in, so the user to delete is identified by name alone.
        objDeleteUser.setName(jTextFieldUserName.getText());

        nc.deleteUser(objDeleteUser);
    }

    /**
     * Action to change the password of a user.
     */
    private void actionChangePassword()
    {
        BOUser objUpdatedUser = new BOUser();

        objUpdatedUser.setName(jTextFieldUserName.getText());
        objUpdatedUser.setPassword(jTextFieldNewPassword.getText());

        // The checkbox state is sent with the new password: a ticked box also makes the account an
        // admin, while an unticked one leaves its admin flag as it is (see updateUserByName). For
        // non-admins the box is disabled and stays unticked.
        String strAdmin = "false";
        if (jCheckBoxAdmin.isSelected())
        {
            strAdmin = "true";
        }
        objUpdatedUser.setAdmin(strAdmin);

        nc.updateUser(objUpdatedUser);
    }

    /**
     * Receives property change events from the model through the controller.
     *
     * @param evt Property Change Event being fired to View
     */
    public void modelPropertyChange(PropertyChangeEvent evt)
    {
        switch (evt.getPropertyName())
        {
            case NotebookController.NB_PROP_CREATEUSER:
                modelPropCreateUser(evt);
                break;
            case NotebookController.NB_PROP_DELETEUSER:
                modelPropDeleteUser(evt);
                break;
            case NotebookController.NB_PROP_UPDATEUSER:
                modelPropUpdateUser(evt);
                break;
            // Property names not handled here are ignored.
            default:
                break;
        }
        // This runs for every event, including ones the panel ignores.
        revalidate();
        repaint();
    }

    /**
     * Process the create user property name events.
     *
     * @param evt The property change event fired from the Model
     */
    private void modelPropCreateUser(PropertyChangeEvent evt)
    {
        // The model context travels in the event's old value, not its new value. Any other object
        // in that slot fails this cast with a ClassCastException.
        ModelContext objContext = (ModelContext) evt.getOldValue();
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        // "NOMSG" means the model has nothing to report, so the label keeps its previous text. The
        // context must hold a String under MODEL_CTX_MSG, since equals is called on it.
        if (!message.equals("NOMSG"))
        {
            jLabelMessages.setText(message);
        }
    }

    /**
     * Process the delete user property name events.
     *
     * @param evt The property change event fired from the Model
     */
    private void modelPropDeleteUser(PropertyChangeEvent evt)
    {
        ModelContext objContext = (ModelContext) evt.getOldValue();
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        if (!message.equals("NOMSG"))
        {
            jLabelMessages.setText(message);
        }
    }

    /**
     * Process the update user property name events.
     *
     * @param evt The property change event fired from the Model
     */
    private void modelPropUpdateUser(PropertyChangeEvent evt)
    {
        ModelContext objContext = (ModelContext) evt.getOldValue();
        String message = (String) objContext.getProperty("MODEL_CTX_MSG");
        if (!message.equals("NOMSG"))
        {
            jLabelMessages.setText(message);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jLabel1 = new JLabel();
        jLabelMessages = new JLabel();
        jLabel3 = new JLabel();
        jTextFieldUserName = new JTextField();
        jLabel4 = new JLabel();
        jTextFieldPassword = new JTextField();
        jLabel5 = new JLabel();
        jTextFieldNewPassword = new JTextField();
        jCheckBoxAdmin = new JCheckBox();
        jButtonCreateUser = new JButton();
        jButtonDeleteUser = new JButton();
        jButtonChangePassword = new JButton();

        // Minimum and maximum are both 250 by 300, which pins the panel at that size in layouts
        // that honour them.
        setMaximumSize(new java.awt.Dimension(250, 300));
        setMinimumSize(new java.awt.Dimension(250, 300));
        jLabel1.setBorder(BorderFactory.createEtchedBorder());

        jLabelMessages.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10));
        jLabelMessages.setBorder(BorderFactory.createTitledBorder("Messages"));

        jLabel3.setText("User Name");

        jLabel4.setText("Password");

        jLabel5.setText("New Password");

        jCheckBoxAdmin.setText("Admin");

        jButtonCreateUser.setText("Create User");
        jButtonCreateUser.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                ActionPerformed(evt);
            }
        });

        jButtonDeleteUser.setText("Delete User");
        jButtonDeleteUser.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                ActionPerformed(evt);
            }
        });

        jButtonChangePassword.setText("Change Password");
        jButtonChangePassword.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // A component given DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE may stretch without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(jLabelMessages, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addContainerGap())
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(jTextFieldUserName, GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel4, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jTextFieldPassword)
                                    .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                                    .addComponent(jTextFieldNewPassword)
                                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jCheckBoxAdmin)))
                                .addComponent(jButtonChangePassword)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jButtonCreateUser)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jButtonDeleteUser)))
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        // The banner label is fixed at 40 pixels high and the messages label at 35. Every other
        // row takes its preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(jCheckBoxAdmin))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jTextFieldUserName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jLabel4)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jTextFieldPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jLabel5)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jTextFieldNewPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonCreateUser)
                        .addComponent(jButtonDeleteUser))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jButtonChangePassword)
                    .addGap(17, 17, 17)
                    .addComponent(jLabelMessages, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
    }//GEN-END:initComponents

    private void ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_ActionPerformed
    {
        // All three buttons share this handler, and the source is compared by identity to pick the
        // action.
        if (evt.getSource() == jButtonCreateUser)
        {
            actionCreateUser();
        } else if (evt.getSource() == jButtonDeleteUser)
        {
            actionDeleteUser();
        } else if (evt.getSource() == jButtonChangePassword)
        {
            actionChangePassword();
        }
    }//GEN-LAST:event_ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButtonChangePassword;
    private JButton jButtonCreateUser;
    private JButton jButtonDeleteUser;
    private JCheckBox jCheckBoxAdmin;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabelMessages;
    private JTextField jTextFieldNewPassword;
    private JTextField jTextFieldPassword;
    private JTextField jTextFieldUserName;
    // End of variables declaration//GEN-END:variables
}
