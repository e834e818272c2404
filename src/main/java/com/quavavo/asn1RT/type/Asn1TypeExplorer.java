package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.interfaces.IAsn1Type;
import com.quavavo.asn1RT.interfaces.IAsn1TypeExplorer;
import com.quavavo.asn1RT.util.Stack;

import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/*
 * Explores all the ASN.1 types of an instance previously decoded with an ASN.1 decoder Create an
 * instance of that object by calling its constructor. You also need to instantiate an ASN.1
 * object, decode an ASN.1 instance with some explorable type. Then, you are able to use the
 * navigation methods provided by this class. gotoRoot, the root node will be selected and all
 * subsequent calls to a navigation method are relative to this node.
 * <p>
 * If an ASN.1 node contains relative data (ie ASN.1 encoded data), you are able to see it as ASN.1
 * type and fill automatically the values of the type.
 */

public class Asn1TypeExplorer implements IAsn1TypeExplorer {
    private Asn1Type rootType; // Root of the explored instance
    private Asn1Type currentType; // Type of the current node
    private boolean currentNode = false; // If current node is OK
    private Stack stack; // Stack used to save navigation information
    private boolean seeAllSyntaxNodes = false; // if all syntax nodes are visible
    private Asn1Type lastNodeType; // caching the current type requested
    private NodeInfos nodeInfos; // caching information of current type
    // requested

    private Exception exception; // exception detected while decoding or while
    // validating data

    private static final Enumeration<IAsn1Type> emptyEnumeration = new Enumeration<IAsn1Type>() {
        @Override
        public boolean hasMoreElements() {
            return false;
        }

        @Override
        public IAsn1Type nextElement() {
            throw new NoSuchElementException("No more elements");
        }
    }; // Returned when available data is not recognized

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#getException()
     */
    @Override
    public Exception getException() {
        return exception;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#getNodeAsNameRef()
     */
    @Override
    public String getNodeAsNameRef() {
        loadNodeInfos();
        StringBuilder buf;
        buf = new java.lang.StringBuilder();
        if (nodeInfos.typeName != null) {
            buf.append(nodeInfos.typeName);
            buf.append(" ");
        }
        buf.append(nodeInfos.referenceType);
        return buf.toString();
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#getNodeAsString()
     */
    @Override
    public String getNodeAsString() {
        loadNodeInfos();
        StringBuilder buf;
        buf = new java.lang.StringBuilder();
        // For example, type name "age", reference "INTEGER" and value "5" give "age INTEGER = 5".
        // A containing node has no value, so the text ends after its names.
        if (nodeInfos.typeName != null) {
            buf.append(nodeInfos.typeName);
        }
        if (nodeInfos.referenceType != null) {
            if (nodeInfos.typeName != null) {
                buf.append(" ");
            }
            buf.append(nodeInfos.referenceType);
        }
        if (nodeInfos.value != null) {
            if (buf.length() > 0) {
                buf.append(" = ");
            }
            buf.append(nodeInfos.value);
        }
        return buf.toString();
    }

    /**
     * Return the reference type name of the current node.
     * @return the reference type name of the current node
     */
    public String getNodeReferenceTypeName() {
        loadNodeInfos();
        return nodeInfos.referenceType;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#getNodeSmartValue()
     */
    @Override
    public String[] getNodeSmartValue() {
        loadNodeInfos();
        return nodeInfos.smartValue;
    }

    /**
     * Returns the Asn1Java type of the current node of this explorer
     * @return the Asn1Java type of the current node of this explorer
     */
    public Asn1Type getNodeType() {
        loadNodeInfos();
        return currentType;
    }

    /**
     * Return the type name of the current node. Could be null.
     * @return the type name of the current node
     */
    public String getNodeTypeName() {
        loadNodeInfos();
        return nodeInfos.typeName;
    }

    /**
     * Return the value of the current node. The return value is null if the current node is a
     * containing type or if the value is not defined.
     * @return the value of the current node
     */
    public String getNodeTypeValue() {
        loadNodeInfos();
        return nodeInfos.value;
    }

    /**
     * Returns if all syntax nodes are visible.
     * @return true if all syntax nodes are visible
     * @see #setSeeAllSyntaxNodes
     */
    public boolean getSeeAllSyntaxNodes() {
        return seeAllSyntaxNodes;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#getTypeInstance()
     */
    @Override
    public IAsn1Type getTypeInstance() {
        return rootType;
    }

    /**
     * Returns a new instance. The new instance is ready to work.
     */
    public Asn1TypeExplorer() {
        // There is no current node until setTypeInstance is called.
        stack = new Stack();             // Initialize the stack
        nodeInfos = new NodeInfos();
        this.exception = null;        
    }

    /**
     * Returns a new instance.
     * @param type an Asn1Java instance. The type and the child of it will be available with this
     *            object.
     */
    public Asn1TypeExplorer(Asn1Type type) {
        stack = new Stack();             // Initialize the stack
        nodeInfos = new NodeInfos();
        this.setTypeInstance(type);	

    }

    /**
     * Constructor
     * @param type an Asn1Java instance. The type and the child of it will be available with this
     *            object.
     * @param seeAllSyntaxNodes flag indicating if invisible node (ie option or default component,
     *            extension of SEQUENCE, open type...) have to be visible through explorer or not
     * @see #setSeeAllSyntaxNodes
     */
    public Asn1TypeExplorer(Asn1Type type, boolean seeAllSyntaxNodes) {
        stack = new Stack();             // Initialize the stack
        nodeInfos = new NodeInfos();
        this.setTypeInstance(type);
        // gotoRoot does not depend on this flag, so setting it after the root is selected is
        // enough.
        this.setSeeAllSyntaxNodes(seeAllSyntaxNodes);
    }

    private int countChildren(Asn1ConstructedType pconstructed) {
        int result = 0;
        for (int i = 0; i < pconstructed.length(); i++) {
            if (seeAllSyntaxNodes || pconstructed.__isComponentDefined(i)) {
                result = result + 1;
            }
        }
        // Unknown extensions are counted whatever the visibility setting, matching the navigation
        // methods.
        List vector = pconstructed.getUnknownExtensions();
        if (vector != null) {
            result += vector.size();
        }
        return result;
    }

    /**
     * Gets the root Asn1 type
     */
    private Asn1Type getRootType() {
    	return rootType;
    }

    /**
     * Gets an element of an ASN type. If an error occurs, a <code>Asn1Type</code> gives the error
     * information is returned.
     */
    private Asn1Type getElementAt(Asn1ConstructedOfType pconstructedOf, int pi) {
        try {
            // A decoding failure does not stop navigation. The error is recorded, and a leaf
            // showing "[decoding error = ...]" takes the element's place.
            return pconstructedOf.__getElementAt(pi);
        } catch (Asn1Exception e) {
            this.exception = e;
            return new SimulatedAsn1Type(null, null, describeError(e));
        }
    }

    private Asn1Type getContainedType(Asn1Type pcurrentType) {
        Asn1Type result;
        if (pcurrentType instanceof Asn1OpenType) {
            result = ((Asn1OpenType) pcurrentType).typeValue();
        } else if (pcurrentType instanceof Asn1OctetStringType) {
            result = ((Asn1OctetStringType) pcurrentType).__getType();
        } else if (pcurrentType instanceof Asn1BitStringType) {
            result = ((Asn1BitStringType) pcurrentType).__getType();
        } else {
            result = null;
        }
        if (result != null) {
            return result;
        }
        // The result is never null. When no contained type is available, a leaf showing the
        // container's own printable value is returned instead.
        return new SimulatedAsn1Type(null, null, pcurrentType.getPrintableValue());
    }

    private Asn1Type getCurrentType() {
        Asn1Type type = currentType;
        // Asking a wrapper for its element decodes the element now. On a decoding error the
        // wrapper itself comes back, carrying the error text as its value.
        return type instanceof PostDecodingComponentWrapper
                ? ((PostDecodingComponentWrapper) type).getWrappedElement()
                : type;
    }

    private static String describeError(Exception e) {
        StringBuilder buffer;
        if (e instanceof Asn1ValidationException) {
            // For example, a validation exception with message "size" gives "[validation error =
            // size]". Any other exception is labelled as a decoding error.
            buffer = new StringBuilder("[validation error = ");
        } else {
            buffer = new StringBuilder("[decoding error = ");
        }
        buffer.append(e.getMessage()).append("]");
        return buffer.toString();
    }

    private boolean isContaining(Asn1Type ptype) {
    	if (ptype instanceof Asn1OpenType) {
    		return true;
    	} else if (ptype instanceof Asn1OctetStringType) {
    		return ((Asn1OctetStringType) ptype).__isContainingType();
    	} else if (ptype instanceof Asn1BitStringType) {
    		return ((Asn1BitStringType) ptype).__isContainingType();
    	}
    	else return false;
    }

    /*
     * Checks whether the given string matches that of the name of the current node.
     */
    private boolean matchesNode(String pname) {
        if (!loadNodeInfos()) return false;
        if ("*".equals(pname)) return true;
        String temp;
        if ((nodeInfos.typeName) != null) temp = nodeInfos.typeName;
        else temp = nodeInfos.referenceType;
        // The type name takes precedence over the reference type name when both are present.
        return pname.equals(temp);
    }

    private static String describeErrorIn(String refName) {
        return "[error in " + refName + "]";
    }

    /*
     * Loads all information of the current node.
     */
    private boolean loadNodeInfos() {
        if (currentType != null) {
            // Node information is cached per node object. clearNodeInfos resets lastNodeType so
            // that the next call recomputes it.
            if (currentType != lastNodeType) {
                clearNodeInfos();
                nodeInfos.typeName = currentType.getTypeName();
                // Containing types report no value, because their content is shown as a child node
                // instead.
                if (isContaining(currentType)) {
                    nodeInfos.referenceType = currentType.getReferenceTypeName();
                } else {
                    nodeInfos.referenceType = currentType.getReferenceTypeName();
                    nodeInfos.value = currentType.getPrintableValue();
                    nodeInfos.smartValue = currentType.getSmartValue();
                }
                lastNodeType = currentType;
            }
            return true;
        }
        clearNodeInfos();
        return false;
    }

    private boolean isLeafType(Asn1Type type) {
        if (type instanceof Asn1ConstructedType) {
            return false;
        }
        if (type instanceof Asn1ConstructedOfType) {
            return false;
        }
        if (isContaining(currentType)) {
            return false;
        }
        return true;
    }

    private void clearNodeInfos(){
        nodeInfos.typeName = null;
        nodeInfos.referenceType = null;
        nodeInfos.value = null;
        nodeInfos.smartValue = null;
        this.lastNodeType = null;
    }

    protected static Asn1Type getVisibleComponent(Asn1ConstructedType ptype, int indice, boolean seeAllSyntaxNodes) {
        // When all syntax nodes are visible, the instantiated instance is returned for every
        // index. Otherwise null marks an undefined component, which callers skip.
        if (seeAllSyntaxNodes) {
            return ptype.__getInstantiatedComponentTypeInstance(indice);
        }
        if (ptype.__isComponentDefined(indice)) {
            return ptype.__getDefinedComponentTypeInstance(indice);
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#getChildrenEnumeration()
     */
    @Override
    public Enumeration<IAsn1Type> getChildrenEnumeration() {
        // This unwraps a lazily decoded element and keeps the decoded result as the current node,
        // so later calls see it directly.
        currentType = getCurrentType();
        if (currentType instanceof Asn1ConstructedType) {
            return new ConstructedEnumeration((Asn1ConstructedType) currentType);
        }
        if (currentType instanceof Asn1ConstructedOfType) {
            return new ConstructedOfEnumeration((Asn1ConstructedOfType) currentType);
        }
        if (isContaining(currentType)) {
            return new Enumeration<IAsn1Type>() {
                // This is a one-shot enumeration over the single contained node.
                private Asn1Type pendingElement = getContainedType(currentType);
                private boolean hasPending = pendingElement != null;

                @Override
                public boolean hasMoreElements() {
                    return hasPending;
                }

                @Override
                public IAsn1Type nextElement() {
                    if (!hasPending) {
                        throw new NoSuchElementException();
                    }
                    hasPending = false;
                    return pendingElement;
                }
            };
        }
        return emptyEnumeration;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#gotoFirstChild()
     */
    @Override
    public boolean gotoFirstChild() {
        int indice = 0;
        currentNode = false;

        currentType = getCurrentType();
        // Search children node
        if (currentType instanceof Asn1SequenceType || currentType instanceof Asn1ChoiceType
                || currentType instanceof Asn1SetType) {
            Asn1ConstructedType constructed = (Asn1ConstructedType) currentType;
            for (; !currentNode && indice < constructed.length(); indice++) {
                Asn1Type childType = getVisibleComponent(constructed, indice, seeAllSyntaxNodes);
                if (childType != null) {
                    // The parent and the index of the chosen child are pushed before moving down.
                    // This lets gotoNextSibling resume the scan after that index and lets
                    // gotoParent come back here.
                    stack.push(new StackItem(currentType, indice));
                    currentType = childType;
                    currentNode = true;
                }
            }
            // look for instantiated extensions for which there is no ASN.1
            // definition yet, ie beyond the closing ellipsis
            //
            // the list, if any, contains *unknown* extensions,
            // ie those for which we have no ASN.1 definition yet
            List vector = constructed.getUnknownExtensions();
            if (vector != null) {
                // Indices past the defined components address unknown extensions. With length() 3
                // and two unknown extensions, indices 3 and 4 map to list entries 0 and 1. If a
                // component was found above, the loop condition is already false and this loop
                // does nothing.
                for (; !currentNode && indice < constructed.length() + vector.size(); indice++) {
                    stack.push(new StackItem(currentType, indice));
                    currentType = new SimulatedUnknownExtensionOpenType(
                            (byte[]) vector.get(indice - constructed.length()));
                    currentNode = true;
                }
            }
        } else if (currentType instanceof Asn1ConstructedOfType) {
            Asn1ConstructedOfType rem = (Asn1ConstructedOfType) currentType;

            // temporarily instantiate an element so that the syntax can be seen
            boolean cleanup;
            // When all syntax nodes are visible, an empty SEQUENCE OF or SET OF gets one element
            // instantiated so its element syntax can be shown. The list is cleared again below,
            // but currentType keeps the element obtained before the clear.
            if (seeAllSyntaxNodes && rem.size() == 0) {
                rem.__getMatchingElement();
                cleanup = true;
            } else {
                cleanup = false;
            }
            if (rem.nbElements() > 0) {
                stack.push(new StackItem(currentType, 0));
                currentType = getElementAt(rem, 0);
                currentNode = true;
            }
            if (cleanup) {
                rem.clear();
            }
        } else if (isContaining(currentType)) {
            Asn1Type containedType = getContainedType(currentType);
            if (containedType != null) {
                stack.push(new StackItem(currentType, 0));
                currentType = containedType;
                currentNode = true;
            }
        } else {
            currentNode = false; // Leaf
        }
        return currentNode;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#gotoNextSibling()
     */
    @Override
    public boolean gotoNextSibling() {
        currentNode = false;
        if (!stack.empty()) {
            // Peek rather than pop, because the new current node stays a child of the same parent.
            StackItem item = (StackItem) stack.peek();
            Asn1Type itemType = item.getAsn1Type();
            // Search choice, set, sequence types
            if (itemType instanceof Asn1SequenceType || itemType instanceof Asn1ChoiceType
                    || itemType instanceof Asn1SetType) {
                Asn1ConstructedType itemSeq = (Asn1ConstructedType) itemType;
                int indice;
                // The scan resumes after the child recorded on the parent's stack item. The item
                // is updated in place, so siblings advance without a pop and a push.
                for (indice = item.getIndexOfCurrentChild() + 1; !currentNode && indice < itemSeq.length(); indice++) {
                    Asn1Type childType = getVisibleComponent(itemSeq, indice, seeAllSyntaxNodes);
                    if (childType != null) {
                        currentType = childType;
                        item.setIndexOfCurrentChild(indice);
                        currentNode = true;
                    }
                }

                // look for instantiated extensions for which there is no ASN.1
                // definition yet, ie beyond the closing ellipsis
                //
                // the list, if any, contains *unknown* extensions,
                // ie those for which we have no ASN.1 definition yet
                List vector = itemSeq.getUnknownExtensions();
                if (vector != null) {
                    // This continues from where the component scan stopped. A walk over siblings
                    // therefore runs through all visible components first and then through every
                    // unknown extension, using the same index scheme as gotoFirstChild.
                    for (; !currentNode && indice < itemSeq.length() + vector.size(); indice++) {
                        currentType = new SimulatedUnknownExtensionOpenType(
                                (byte[]) vector.get(indice - itemSeq.length()));
                        item.setIndexOfCurrentChild(indice);
                        currentNode = true;
                    }
                }
            } else if (itemType instanceof Asn1ConstructedOfType) {
                Asn1ConstructedOfType itemCons = (Asn1ConstructedOfType) itemType;
                boolean cleanup = false;
                // This repeats the temporary instantiation done in gotoFirstChild, so element 0
                // exists while the next index is tested.
                if (this.seeAllSyntaxNodes && itemCons.size() == 0) {
                    itemCons.__getMatchingElement();
                    cleanup = true;
                }
                int indice = item.getIndexOfCurrentChild() + 1;
                if (indice < itemCons.nbElements()) {
                    currentType = getElementAt(itemCons, indice);
                    item.setIndexOfCurrentChild(indice);
                    currentNode = true;
                }
                if (cleanup) {
                    itemCons.clear();
                }
            } else {
                // A containing type has exactly one child, so it has no next sibling.
                currentNode = false; // Leaf
            }
        } else {
            currentNode = false;
        }

        return currentNode;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#gotoNode(java.lang.String)
     */
    @Override
    public boolean gotoNode(String pnodeName) {
        // The starting node is kept so that a failed path leaves currentType where it was.
        Asn1Type startType = currentType = getCurrentType();
        currentNode = false;

        if (pnodeName == null) return false;
        // The path is dot separated, and its first segment must match the current node, not the
        // root. The segment "*" matches any node. For example, "Msg.header.*" from a node named
        // Msg selects the first child of its header child.
        StringTokenizer tokenizer = new StringTokenizer(pnodeName, ".");
        // First search root
        if (!tokenizer.hasMoreTokens()) return false;
        String tmp = tokenizer.nextToken();
        if (!matchesNode(tmp)) return false;

        currentNode = true;
        int depth = 0;
        while (tokenizer.hasMoreTokens() && currentNode) {
            String name = tokenizer.nextToken();
            // Each later segment descends one level and then scans siblings until a name matches.
            // If none matches, currentNode ends false and the outer loop stops.
            if (gotoFirstChild()) {
                depth++;
                while (currentNode && !matchesNode(name)) gotoNextSibling();
            }
        }

        // Path not found: restore the starting node
        if (tokenizer.hasMoreTokens() || !currentNode) {
            // A path counts as found only when every segment matched.
            currentNode = false;
            currentType = startType;
            while (depth-- > 0) stack.pop();
        }
        return currentNode;
    }

    /**
     * Sets the parent as the current node and returns true. Returns false if there is no parent.
     */
    @Override
    public boolean gotoParent() {
        StackItem saveNode;
        if (!stack.empty()) {
            // Popping returns to the parent. The parent's own entry stays on the stack, so a
            // following gotoNextSibling moves to the parent's next sibling.
            saveNode = (StackItem) stack.pop();
            currentType = saveNode.getAsn1Type();
            currentNode = true;
        } else {
            currentNode = false;
        }
        return currentNode;
    }

    /**
     * Sets the root of the ASN.1 data as the current node and returns false if there is no root.
     */
    @Override
    public boolean gotoRoot() {
        // A null root leaves no current node.
        currentType = getRootType();
        stack.removeAllElements(); // Clear all previously stored nodes and ensure there's no duplicate
                                   // nodes on stack
        currentNode = currentType != null;
        return currentNode;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#isCurrentNode()
     */
    @Override
    public boolean isCurrentNode() {
        return currentNode;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#isLeaf()
     */
    @Override
    public boolean isLeaf() {
        currentType = getCurrentType();
        return isLeafType(currentType);
    }

    /**
     * Controls whether all syntax nodes are visible. Default is false: all syntax nodes are not
     * visible. A syntax node is a node that is not directly related to the ASN.1 value (ie non
     * defined components of SEQUENCE and SET types, non chosen options of CHOICE type, elements of
     * empty SEQUENCE OF and SET OF types).
     * @param seeAllSyntaxNodes if true all nodes are accessible else only defined nodes are
     *            visible
     */
    public void setSeeAllSyntaxNodes(boolean seeAllSyntaxNodes) {
        this.seeAllSyntaxNodes = seeAllSyntaxNodes;
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#setTypeInstance(IAsn1Type)
     */
    @Override
    public void setTypeInstance(IAsn1Type type) {
    	// Resetting currentType and the node cache ensures that information cached for a previous
    	// instance is never reused, even when the new root is the same object.
    	this.rootType = (Asn1Type) type;
		this.currentType = null;	
		this.exception = null;
        clearNodeInfos();
    	gotoRoot();
    }

    /*
     * (non-Javadoc)
     * @see IAsn1TypeExplorer#setTypeInstance(IAsn1Type, java.lang.Exception)
     */
    @Override
    public void setTypeInstance(IAsn1Type type, Exception exception) {
    	if (exception != null) {
    		// With an exception, the root becomes a two-child SEQUENCE: the decoded value, then a
    		// leaf holding the error text.
    		rootType = new SimulatedErrorType((Asn1Type)type, exception);
    	} else {
    		rootType = (Asn1Type) type;
    	}      
    	this.currentType = null;	
    	this.exception = exception;	
        clearNodeInfos();
    	gotoRoot();
    }

    private class ConstructedEnumeration implements Enumeration<IAsn1Type> {
        private int position = 0;
        private int total = 0;
        private int returned = 0;
        private Asn1ConstructedType constructed;

        ConstructedEnumeration(Asn1ConstructedType pcons) {
            constructed = pcons;
            // The total must equal what nextElement can produce, because hasMoreElements relies on
            // it alone. It is the visible components plus every unknown extension.
            total = countChildren(constructed);
        }

        @Override
        public boolean hasMoreElements() {
            return returned < total;
        }

        @Override
        public IAsn1Type nextElement() {
            if (!hasMoreElements()) {
                throw new NoSuchElementException();
            }
            Asn1Type core = null;
            // The position runs through the components and then on into the extension range, so
            // one counter covers both.
            while (position < constructed.length() && core == null) {
                core = getVisibleComponent(constructed, position, seeAllSyntaxNodes);
                position++;
            }
            List vector = constructed.getUnknownExtensions();
            if (vector != null) {
                while (position < constructed.length() + vector.size() && core == null) {
                    core = new SimulatedUnknownExtensionOpenType(
                            (byte[]) vector.get(position - constructed.length()));
                    position++;
                }
            }
            if (core == null) {
                throw new NoSuchElementException();
            }
            returned = returned + 1;
            return core;
        }
    }

    private class ConstructedOfEnumeration implements Enumeration<IAsn1Type> {
        private int index = 0;
        private int count = 0;
        private boolean leafElements = true;
        private Asn1Type sampleType = null;
        private Asn1ConstructedOfType constructedOf;
        private boolean postDecoding;

        ConstructedOfEnumeration(Asn1ConstructedOfType pcons) {
            constructedOf = pcons;
            postDecoding = pcons.__isPostDecoding();
            // The element count is read once, so elements added after this enumeration is created
            // are not returned.
            count = constructedOf.nbElements();
            if (postDecoding) {
                // A new element instance stands in for the real ones. It supplies the names and
                // tells whether elements have children.
                sampleType = pcons.newAsn1Type();
                leafElements = isLeafType(sampleType);
            }
        }

        @Override
        public boolean hasMoreElements() {
            return index < count;
        }

        @Override
        public IAsn1Type nextElement() {
            if (!hasMoreElements()) {
                throw new NoSuchElementException();
            }
            // non-leaf elements being decoded after the fact are wrapped so they are decoded lazily
            if (!postDecoding || leafElements) {
                return getElementAt(constructedOf, index++);
            }
            // The wrapper carries the sample element's names, so the node can be listed by name
            // before the element is decoded.
            return new PostDecodingComponentWrapper(constructedOf, index++, sampleType.getTypeName(),
                    sampleType.getReferenceTypeName());
        }
    }

    /**
     * A StackItem holds a parent on the navigation path and the index of its currently selected
     * child. Indices from length() upward denote unknown extensions.
     */
    class StackItem {
        private Asn1Type asn1Type;
        private int indexOfCurrentChild;

        public StackItem(Asn1Type asn1Type, int indexOfCurrentChild) {
            this.asn1Type = asn1Type;
            this.indexOfCurrentChild = indexOfCurrentChild;
        }

        public Asn1Type getAsn1Type() {
            return asn1Type;
        }

        public int getIndexOfCurrentChild() {
            return indexOfCurrentChild;
        }

        public void setIndexOfCurrentChild(int indexOfCurrentChild) {
            this.indexOfCurrentChild = indexOfCurrentChild;
        }
    }

    /**
     * These are the cached display fields of the last loaded node. value stays null for containing
     * types.
     */
    private class NodeInfos {
        public String typeName;
        public String referenceType;
        public String value;
        public String[] smartValue;
    }

    private class SimulatedAsn1Type extends Asn1Type {
        private final String typeName;
        private final String referenceTypeName;
        private String printableValue;

        SimulatedAsn1Type(String typeName, String referenceTypeName, String printableValue) {
            this.typeName = typeName;
            this.referenceTypeName = referenceTypeName;
            this.printableValue = printableValue;
        }

        @Override
        public String getReferenceTypeName() {
            return referenceTypeName;
        }

        @Override
        public String getTypeName() {
            return typeName;
        }

        @Override
        public String getPrintableValue() {
            return printableValue;
        }

        @Override
        public String[] getSmartValue() {
            return null;
        }

        @Override
        public void validate() {
            throwUnsupported();
        }

        @Override
        public void resetType() {
            throwUnsupported();
        }

        /**
         * Because equals throws, these nodes cannot be compared with equals or kept in hash-based
         * collections.
         */
        @Override
        public boolean equals(Object pobj) {
            throwUnsupported();
            return false;
        }

        @Override
        protected void __read(Asn1TypeBerReader pis, boolean pindent, boolean pskipTag, long preadLength) {
            throwUnsupported();
        }

        @Override
        protected void __readValue(Asn1TypeXerReader px, String pelementName) {
            throwUnsupported();
        }

        @Override
        protected void __write(Asn1TypeBerWriter pos) {
            throwUnsupported();
        }

        @Override
        protected void __write(Asn1TypeBerWriter pos, int ptag, int plength) {
            throwUnsupported();
        }

        @Override
        protected void __setTypeValue(Asn1Type preferenced) {
            throwUnsupported();
        }

        @Override
        protected Asn1Type __getDefaultInstance() {
            throwUnsupported();
            return null;
        }

        @Override
        protected boolean __hasDefaultInstance() {
            throwUnsupported();
            return false;
        }

        @Override
        protected void __write(Asn1TypePerWriter pos) {
            throwUnsupported();
        }

        private void throwUnsupported() {
            // Simulated types exist only for display. Every coding, validation and equals call
            // ends here with a RuntimeException.
            throw new RuntimeException("PostDecodingComponentWrapper");
        }

        @Override
        protected void __write(Asn1TypeJSONerWriter pos) {
            throwUnsupported();
        }

        @Override
        protected void __read(Asn1TypeXerReader xr) {
            throwUnsupported();
        }

        @Override
        protected void __read(Asn1TypeJSONerReader jr) {
            throwUnsupported();
        }

        @Override
        protected void __read(Asn1TypePerReader pr) {
            throwUnsupported();
        }

        /**
         * This lets a wrapper replace its value with error text after a failed decode.
         */
        protected void setSimulatedValue(String value) {
            this.printableValue = value;
        }

        @Override
        protected void __write(Asn1TypeXerWriter pos) {
            throwUnsupported();
        }

        @Override
        protected String __writeValue(Asn1TypeXerWriter px) {
            throwUnsupported();
            return null;
        }
    }

    private class PostDecodingComponentWrapper extends SimulatedAsn1Type {
        private final Asn1ConstructedOfType constructedOf;
        private final int index;

        PostDecodingComponentWrapper(Asn1ConstructedOfType constructedOf, int index, String typeName,
                String referenceTypeName) {
            super(typeName, referenceTypeName, null);
            this.constructedOf = constructedOf;
            this.index = index;
        }

        /**
         * Each call decodes again. On failure it records the exception for getException and
         * returns itself with the error text, so navigation shows the error instead of throwing.
         */
        Asn1Type getWrappedElement() {
            try {
                return constructedOf.__getElementAt(index);
            } catch (Asn1Exception e) {
                exception = e;
                setSimulatedValue(describeError(e));
                return this;
            }
        }
    }

    private class SimulatedErrorType extends Asn1SequenceType {
        Asn1Type wrappedType;

        public SimulatedErrorType(Asn1Type wrappedType, Exception e) {
            this.wrappedType = wrappedType;
            __setComponentTypeInstance(0, wrappedType);
            __setComponentIsDefined(0);
            __setComponentTypeInstance(1, new SimulatedAsn1Type(null, null, describeError(e)));
            __setComponentIsDefined(1);
        }

        @Override
        protected int __getNbRootComponents() {
            // This count must match the two components set in the constructor.
            return 2;
        }

        @Override
        protected void __initialize() {
            __initializeComponents(2);
        }

        @Override
        public String getTypeName() {
            return null;
        }

        @Override
        public String getReferenceTypeName() {
            // The wrapped value's type name is used, or its reference type name when it has none.
            // For example, a value named pdu gives "[error in pdu]".
            return describeErrorIn(wrappedType.getTypeName() == null ? wrappedType.getReferenceTypeName()
                    : wrappedType.getTypeName());
        }
    }

    private class SimulatedUnknownExtensionOpenType extends Asn1OpenType {

        public SimulatedUnknownExtensionOpenType(byte[] bytes) {
            super(bytes);
        }

        @Override
        public String getReferenceTypeName() {
            // The names are swapped. The fixed marker is the type name, so the path segment
            // "-unknownExtension-" matches these nodes, and the open type's own type name becomes
            // the reference name.
            return super.getTypeName();
        }

        @Override
        public String getTypeName() {
            return "-unknownExtension-";
        }
    }

}
