package com.quavavo.asn1RT.interfaces;

import java.util.Enumeration;

/**
 * A cursor over the nodes of a type instance. Asn1PrintWriter depends on this contract: after the
 * last sibling, gotoNextSibling leaves no current node, so isCurrentNode turns false. gotoParent
 * then returns to the node whose children were walked.
 */
public interface IAsn1TypeExplorer {
	
	/**
	 * Moves to the root node of the type instance.
	 * @return <code>true</code> if engine is on the root node.
	 */
	public boolean gotoRoot();

	/**
	 * Moves to the first child node of the current node.
	 * @return <code>true</code> if engine is on a valid child node.
	 */
	public boolean gotoFirstChild();

	/**
	 * Returns <code>true</code> while the engine is on a node.
	 * @return <code>true</code> if there is a current node.
	 */
	public boolean isCurrentNode();

	/**
	 * Moves to the next sibling node of the current node.
	 * @return <code>true</code> if engine is on a valid sibling node.
	 */
	public boolean gotoNextSibling();

	/**
	 * Moves to the parent node of the current node.
	 * @return <code>true</code> if engine is on a valid parent node.
	 */
	public boolean gotoParent();

	/**
	 * Returns <code>true</code> if the current node has no child.
	 * @return <code>true</code> if the current node has no child.
	 */
	public boolean isLeaf();

	/**
	 * Returns a string representing the execution path.
	 * @return a string with the execution path.
	 */
	public String getNodeAsNameRef();
	
	/**
	 * Returns a string representation of the current node.
	 * @return a string representing the node value.
	 */
	public String getNodeAsString();
	
	/**
	 * Returns the 'string' parts of the current node.
	 * @return an array of strings.
	 */
	public String[] getNodeSmartValue();

	/**
	 * Returns the type instance associated with this object.
	 * @return the type instance.
	 */
	public IAsn1Type getTypeInstance();

	/**
	 * Returns the exception, if any. 
	 * @return the exception, if any. Otherwise returns <code>null</code>
	 */
	public Exception getException();
	
	/**
	 * Sets the type instance associated with this object.
	 * @param value the type instance.
	 */
	public void setTypeInstance(IAsn1Type value);
	
	/**
	 * Sets the type instance associated with this object and the exception
	 * which caused the decoding of the instance to fail.
	 * @param value	the type instance.
	 * @param ex	the Exception which caused the decoding to stop.
	 */
	public void setTypeInstance(IAsn1Type value, Exception ex);

	/**
	 * Returns an enumeration of the current node children.
	 * @return an enumeration of the current node children.
	 */
	public Enumeration<IAsn1Type> getChildrenEnumeration();

	/**
	 * Moves to a node given its name, in dotted notation.
	 * @param nodeName the name of the node, in dotted notation.
	 * @return <code>true</code> if the engine successfully moved to the node.
	 */
	public boolean gotoNode(String nodeName);
}
