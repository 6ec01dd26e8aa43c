package ralverix.controller;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import ralverix.RalveRix;
import ralverix.model.AbstractModel;
import ralverix.view.AbstractViewPanel;

/**
 * Joins the models and the views. View requests go to the model method named after the property,
 * and every model reply is forwarded to each registered view.
 */
public abstract class AbstractController implements PropertyChangeListener {
	private ArrayList<AbstractViewPanel> aRegisteredViews = new ArrayList<AbstractViewPanel>();
	private ArrayList<AbstractModel> aRegisteredModels = new ArrayList<AbstractModel>();

	/**
	 * Registers the model and listens to its replies.
	 */
	public void addModel(AbstractModel objModel) {
		aRegisteredModels.add(objModel);
		objModel.addPropertyChangeListener(this);
	} //end method addModel


	public void addView(AbstractViewPanel objView) {
		aRegisteredViews.add(objView);
	} //end method addView


	public void removeView(AbstractViewPanel objView) {
		aRegisteredViews.remove(objView);
	} //end method removeView


	/**
	 * Views add and remove views while they handle an event, so the event goes through a copy of
	 * the list, and only to the views that are still registered when their turn comes.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		for (AbstractViewPanel objView : new ArrayList<AbstractViewPanel>(aRegisteredViews)) {
			if (aRegisteredViews.contains(objView))
				objView.modelPropertyChange(evt);
		}
	} //end method propertyChange


	/**
	 * Calls, on each model, the public method named strPropertyName whose one parameter accepts
	 * objNewValue. A failure inside that method is reported on the console.
	 */
	protected void setModelProperty(String strPropertyName, Object objNewValue) {
		for (AbstractModel objModel : aRegisteredModels) {
			for (Method objMethod : objModel.getClass().getMethods()) {
				if (objMethod.getName().equals(strPropertyName) && objMethod.getParameterCount() == 1
						&& objMethod.getParameterTypes()[0].isInstance(objNewValue)) {
					try {
						objMethod.invoke(objModel, objNewValue);
					} catch (InvocationTargetException ex) {
						RalveRix.consoleOutput("RalveRix : AbstractController.setModelProperty() : " + strPropertyName + " failed.");
						RalveRix.consoleOutput(ex.getCause().toString());
					} catch (IllegalAccessException ex) {
						RalveRix.consoleOutput(ex.toString());
					} //end try-catch
					break;
				} //end if
			} //end for methods
		} //end for models
	} //end method setModelProperty

} //end class AbstractController
