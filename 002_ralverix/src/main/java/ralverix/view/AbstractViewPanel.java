package ralverix.view;

import java.beans.PropertyChangeEvent;

import javax.swing.JPanel;

/**
 * Represents an entity that can be viewed as in a tabbed panel.
 * 
 */
public abstract class AbstractViewPanel extends JPanel
{
    /**
     * Defined in sub classes that extend this class.
     *
     * @param evt Property Change Event being fired to View
     */
    public abstract void modelPropertyChange(PropertyChangeEvent evt);
}
