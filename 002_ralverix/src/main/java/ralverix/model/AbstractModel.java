package ralverix.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base class of the models. Each model reply goes to its listeners, the controllers, as a
 * property change whose old value carries the ModelContext of the reply.
 */
public abstract class AbstractModel {

	/**
	 * Holds the listeners and sends them the property changes of this model.
	 */
	private PropertyChangeSupport objPropertyChangeSupport;

	public AbstractModel() {
		objPropertyChangeSupport = new PropertyChangeSupport(this);
	} //end constructor AbstractModel


	public void addPropertyChangeListener(PropertyChangeListener objListener) {
		objPropertyChangeSupport.addPropertyChangeListener(objListener);
	} //end method addPropertyChangeListener


	public void removePropertyChangeListener(PropertyChangeListener objListener) {
		objPropertyChangeSupport.removePropertyChangeListener(objListener);
	} //end method removePropertyChangeListener


	/**
	 * Sends strPropertyName with objContext as the event's old value. The new value is left null,
	 * since PropertyChangeSupport drops an event whose old and new values are equal and non-null,
	 * and every reply reuses the same context object.
	 */
	protected void firePropertyChange(String strPropertyName, Object objContext) {
		objPropertyChangeSupport.firePropertyChange(strPropertyName, objContext, null);
	} //end method firePropertyChange

} //end class AbstractModel
