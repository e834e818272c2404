/*
 * Models a sequence of three optional components: tractor, trailer and train. Trailer is a list of
 * one to three trailer characteristics. The list class creates its elements on demand and accepts
 * either its own element type or a plain TrailerCharacteristics when a whole list is set. It asks
 * ETSI_APIFactory whether pre-encoding and post-decoding hooks apply.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class CompleteVehicleCharacteristics extends Asn1SequenceType {
	/**
	 * Three bits, matching the three components flagged optional in __initialize.
	 */
	private BitString optDefBits = new BitString(3);

	protected BitString __getRootOptDefDescriptor() {
		return optDefBits;
	}

	protected int __getNbRootComponents() {
		return 3;
	}

	protected void __initialize() {
		__initializeComponents(3);
		// Every component is optional, so a value with none of them set is allowed.
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
	}

	public boolean equals(Object o) {
		if(!(o instanceof CompleteVehicleCharacteristics)) return false;
		return super.equals(o);
	}

	/**
	 * Lazily creates and registers the component for indexes 0 to 2 and returns null for any other
	 * index.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		Asn1Type __type = null;
		switch(index) {
		case 0:
			{		       
				 __type = getAsn1Type(0);
				 if(__type == null ) {
					 __type = new _tractor();
					 __setComponentTypeInstance(0,__type);
				 }	
				break;
			}
		case 1:
			{		       
				 __type = getAsn1Type(1);
				 if(__type == null ) {
					 __type = new _trailer();
					 __setComponentTypeInstance(1,__type);
				 }	
				break;
			}
		case 2:
			{		       
				 __type = getAsn1Type(2);
				 if(__type == null ) {
					 __type = new _train();
					 __setComponentTypeInstance(2,__type);
				 }	
				break;
			}
		default:
			break;
		}
		return __type;
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public String getTypeName() {return "CompleteVehicleCharacteristics";}

	public static class _tractor extends TractorCharacteristics {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "tractor";}
	}

	public static class _train extends TrainCharacteristics {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "train";}
	}

	/**
	 * Only queries the defined flag for index 2. getTrain, by contrast, sets that flag as a side
	 * effect.
	 */
	public boolean hasTrain() {
		return __isComponentDefined(2);
	}

	/**
	 * Reading through this getter marks the train as present, so check hasTrain first when absence
	 * matters.
	 */
	public _train getTrain() {
		__setComponentIsDefined(2);
		return (_train) __instantiateTypeByIndex(2); 
	}

	public static class _trailer extends Asn1SequenceOfType {
		/**
		 * Size bounds 1 to 3 with no extension marker: an empty list or a fourth trailer falls
		 * outside the constraint.
		 */
		public long getLowerSize() {return 1;}
		public long getUpperSize() {return 3;}

		protected boolean __isPerConstraintExtensible() {
			return false;
		}

		public static class _element_ extends TrailerCharacteristics {

			public String getReferenceTypeName() {
				return super.getTypeName();
			}

			/**
			 * List elements report a null type name, unlike the named components.
			 */
			public String getTypeName() {return null;}
		}

		public _element_ newElement() {
			return new _element_();
		}

		/**
		 * Clears the list first, so passing null leaves it empty. Entries of other types are
		 * skipped without error. A bare TrailerCharacteristics is added together with a fresh
		 * _element_ from newElement.
		 */
		public void setAsn1TypeList(List __list) {
			clear();
			if(__list != null) {
				for(int i =0;i < __list.size(); i++) {
					Object __value = __list.get(i);
					if(__value instanceof _element_) 
					__addNewElementInstance((_element_) __value);
					else if(__value instanceof TrailerCharacteristics) 
					__addNewElementInstance((TrailerCharacteristics) __value, newElement());
				}
			}
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "trailer";}

		/**
		 * Creates an element and appends it at once, so each call grows the list by one.
		 */
		protected Asn1Type __instantiateType() {
			_element_ type = new _element_();
			__addNewElementInstance(type);
			return type;
		}

		public Asn1Type newAsn1Type() {
			return newElement();
		}

		/**
		 * Each hook defers to the shared ETSI_APIFactory switches. When a switch is off, the
		 * matching getter returns null.
		 */
		protected boolean __isPostDecoding() {return ETSI_APIFactory.isPostDecoding();}
		protected IEncoder __getPreEncoder() {
			if(ETSI_APIFactory.isPreEncoding()) return ETSI_APIFactory.newEncoder();
			else return null;
		}

		protected IDecoder __getPostDecoder() {
			if(ETSI_APIFactory.isPostDecoding()) return ETSI_APIFactory.newDecoder();
			else return null;
		}
	}
}
