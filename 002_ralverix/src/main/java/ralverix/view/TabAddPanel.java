/*
 * Collects a name for a new notebook tab and passes it to the notebook controller. The constructor
 * builds the Swing components first, then postInitComponents loads an icon into the header label,
 * since that label must exist by then. Both buttons report to one actionPerformed, which picks a
 * handler by event source: Add Tab writes the typed text into the panel's single BONotebookTab and
 * calls createTab, while Cancel calls cancelTab. modelPropertyChange has an empty body, so model
 * events never change this panel.
 */
package ralverix.view;

import java.beans.PropertyChangeEvent;
import java.io.File;

import javax.swing.ImageIcon;

import ralverix.bo.tab.BONotebookTab;
import ralverix.controller.NotebookController;

/**
 * Implements the view component for notebook tab creation.
 */
public class TabAddPanel extends AbstractViewPanel
{
    // Controller Reference
    private NotebookController nc;
    
    // Notebook Tab Data Member(s)
    private BONotebookTab objNotebookTab;
    
    // Variables declaration - do not modify
    private javax.swing.JButton jButtonAddTab;
    private javax.swing.JButton jButtonCancel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    /**
     * Its text is read only when Add Tab is pressed; nothing checks it while the user types.
     */
    private javax.swing.JTextField jTextFieldTabName;
    // End of variables declaration
    
    //
    // Constructor
    //
    
    /**
     * This constructor accepts a reference to the Notebook Controller.
     * @param nc 
     */
    public TabAddPanel(NotebookController nc)
    {
        // Controller Reference
        this.nc = nc;
        
        // Notebook Tab Data Model
        this.objNotebookTab = new BONotebookTab();
        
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
        // Set Icon Image
        String pwd = System.getProperty("user.dir");
        // The icon path is built from the user.dir property, the directory the JVM started in, so
        // the icon loads only when that directory holds a media folder with this file.
        String iconName = pwd + File.separator + "media" + File.separator + "icon-nb-2.gif";
        // ImageIcon does not throw when the file is missing; the label then simply shows no image.
        this.jLabel1.setIcon(new ImageIcon(iconName));
    }
    
    /**
     * Listen for and receive model property change events.
     * @param evt 
     */
    @Override
    public void modelPropertyChange(PropertyChangeEvent evt) 
    {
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
        jButtonAddTab = new javax.swing.JButton();
        jButtonCancel = new javax.swing.JButton();
        jTextFieldTabName = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();

        // Equal minimum, maximum and preferred sizes pin the panel at 250 by 300 wherever the
        // parent's layout honours these hints.
        setMaximumSize(new java.awt.Dimension(250, 300));
        setMinimumSize(new java.awt.Dimension(250, 300));
        setPreferredSize(new java.awt.Dimension(250, 300));

        // If this font is not installed, Java substitutes a default font, so the header still
        // renders.
        jLabel1.setFont(new java.awt.Font("Bauhaus 93", java.awt.Font.PLAIN, 18)); // NOI18N
        jLabel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // The 250-pixel width matches the panel's width, so the etched header spans the whole
        // panel.
        jLabel1.setMaximumSize(new java.awt.Dimension(250, 40));
        jLabel1.setMinimumSize(new java.awt.Dimension(250, 40));
        jLabel1.setPreferredSize(new java.awt.Dimension(250, 40));

        jButtonAddTab.setText("Add Tab");
        jButtonAddTab.setMaximumSize(new java.awt.Dimension(100, 25));
        jButtonAddTab.setMinimumSize(new java.awt.Dimension(100, 25));
        jButtonAddTab.setPreferredSize(new java.awt.Dimension(100, 25));
        // Both buttons forward to the same actionPerformed, which compares the event source by
        // reference to pick a handler.
        jButtonAddTab.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                TabAddPanel.this.actionPerformed(evt);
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
                TabAddPanel.this.actionPerformed(evt);
            }
        });

        jTextFieldTabName.setFont(new java.awt.Font("Courier New", java.awt.Font.PLAIN, 12)); // NOI18N

        jLabel2.setText("Tab Name");

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        // The header label stretches across the full width, and each other row is inset by
        // container gaps; the trailing gaps after the Tab Name label (192) and the button row (34)
        // may grow, which keeps those rows left-aligned.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel2)
                .addContainerGap(192, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTextFieldTabName, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addContainerGap())
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jButtonAddTab, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jButtonCancel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(34, Short.MAX_VALUE))
        );
        // Rows stack as header, label, text field, then buttons, and the growable 184 gap at the
        // bottom takes up the rest of the fixed 300-pixel height.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabel2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jTextFieldTabName, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonAddTab, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButtonCancel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(184, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Handle GUI component actionPerformed() events.     *
     * @param evt
     */
    private void actionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_actionPerformed
        // Event Handler
        if (evt.getSource() == this.jButtonAddTab)
            // Add Notebook Tab Button
            actionAddTab();
        else if (evt.getSource() == this.jButtonCancel)
            // Cancel Button
            actionCancel();
    }//GEN-LAST:event_actionPerformed

    /**
     * ADD TAB Event Handler.     
     */
    private void actionAddTab()
    {
        // Save Tab Name
        String strName = this.jTextFieldTabName.getText();
        // The tab object is created once in the constructor and reused, so a second click sends
        // the same object again with the latest name; the text is neither trimmed nor checked, so
        // an empty field sends an empty name.
        this.objNotebookTab.setTabName(strName);
        
        // Inform Model To Add Tab
        this.nc.createTab(this.objNotebookTab);
    }
    
    /**
     * CANCEL Event Handler.     
     */
    private void actionCancel()
    {
        // Only the controller is told; this panel neither hides nor disposes of itself or its
        // window here.
        this.nc.cancelTab();
    }
}
