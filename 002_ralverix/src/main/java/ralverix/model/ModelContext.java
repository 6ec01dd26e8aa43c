package ralverix.model;

import java.util.Map;
import java.util.TreeMap;

/**
 * The ModelContext class is supplied when the model calls the firePropertyChange() method.
 * It is used by the model to provide data to the receiving listener. The style of a ModelContext
 * is not very strict. It might have specific properties depending on the views that will use
 * it. Therefore the actual values of the map may be of a variety of data types
 * and may get cast accordingly.
 * 
 * <MODEL_CTX_MSG> - Expected string value for a message to return to the user.
 * <MODEL_CTX_A,B,C> - Expected data related to the method or property fired.
 */
public class ModelContext {

	// Data that is passed to the view. Data types and their use will be
	// described in Java documentation that uses the ModelContext.
	private Map<String,Object> mapProperties = new TreeMap<String,Object>();
	
	
	
	/**
	 * Returns the live map, not a copy, so changes made through it change this context.
	 */
	public Map<String, Object> getProperties() {
		return mapProperties;
	} //end method getProperties


	/**
	 * Replaces the map by reference. Passing null makes later clear, add and get calls throw
	 * NullPointerException.
	 */
	public void setProperties(Map<String, Object> mapProperties) {
		this.mapProperties = mapProperties;
	} //end method setProperties


	/**
	 * Clears all the properties out of the ModelContext.
	 */
	public void clearProperties() {
		mapProperties.clear();
	} //end method clearProperties
	
	
	/**
	 * The TreeMap rejects a null key with NullPointerException. A repeated key replaces the
	 * earlier value.
	 */
	public void addProperty(String strPropName, Object objProperty) {
		mapProperties.put(strPropName, objProperty);
	} //end method addProperty
	
	
	public Object getProperty(String strPropName) {
		return mapProperties.get(strPropName);		//note: returns null if it doesn't exist
	} //end method getProperty

} //end class ModelContext
