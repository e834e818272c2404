/*
 * Maps encoding-rule names such as "BER", "DER" or "JSONER", matched case-insensitively, to coder
 * class names in com.quavavo.asn1RT, and reaches those classes only through reflection. A coder
 * that cannot be loaded therefore shows up as null or an Asn1Exception rather than a link error.
 * The check methods validate a rules name or a property name, the create methods build a coder,
 * and enableEncodingRules sets each coder class's static __setEncodingRulesEnabled switch. That
 * switch is state shared by all users of a coder class; getCoderPropertyNames turns it on briefly
 * when a first construction attempt fails. The IAsn1Factory methods enable all rules families and
 * then build decoders, explorers and print writers.
 */
package com.quavavo.asn1RT.util;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.Version;
import com.quavavo.asn1RT.interfaces.IAsn1Factory;
import com.quavavo.asn1RT.interfaces.IAsn1PrintWriter;
import com.quavavo.asn1RT.interfaces.IAsn1TypeDecoder;
import com.quavavo.asn1RT.interfaces.IAsn1TypeExplorer;
import com.quavavo.asn1RT.io.DefaultAsn1PrintWriter;

import java.io.Writer;
import java.lang.reflect.Method;
import java.util.Enumeration;

public class Asn1Factory implements IAsn1Factory {
	
	/**
	 * Process-wide value written by setLicense and read back by getLicense. It starts null, and
	 * nothing else in this class uses it.
	 */
	private static String license = null;
	
	/**
	 * Loads the named coder class, obtains an instance and returns the Enumeration from its
	 * no-argument propertyNames method. Any failure throws Asn1Exception code 44 with the same
	 * "not enabled" message, so callers cannot tell these causes apart: a missing class, a missing
	 * enabling method, a construction failure or a missing propertyNames.
	 */
	private static Enumeration<String> getCoderPropertyNames( String coder ) throws Asn1Exception {
		
		Class coderClass = null;
		
		try {
			coderClass = Class.forName( coder );
		}
		catch( Exception ex ) {
			throw new Asn1Exception( 44, 
					"the coder '" + coder + "' is not enabled for the generated classes." );
		}
		
		try {
			// The static flag is switched on only around the instantiation, so an instance can be
			// built to read its property names. If the class was already enabled, the flag is left
			// untouched.
			Method enableRules = coderClass.getMethod( "__setEncodingRulesEnabled", boolean.class );
			
			Object coderObj = null;
			
			try {
				// The first attempt leaves the switch alone. Only if construction throws is the
				// switch set and construction retried once.
				coderObj = coderClass.newInstance();
			}
			catch( Exception notEnabled ) {
				enableRules.invoke( null, new Boolean( true ) );
				
				coderObj = coderClass.newInstance();
				
				// Puts the switch back off, so listing property names does not leave the coder
				// enabled for later callers.
				enableRules.invoke( null, new Boolean( false ) );
			}
			
			Method pn = coderClass.getMethod( "propertyNames" );
			
			return (Enumeration<String>) pn.invoke( coderObj );
		}
		catch( Exception ex ) {
			throw new Asn1Exception( 44, 
					"the coder '" + coder + "' is not enabled for the generated classes." );
		}
	}
	
	/**
	 * Sets one coder class's static switch to true by reflection. Every exception and error is
	 * discarded, including a missing class or method, so enabling a family whose classes are
	 * absent does nothing and reports nothing.
	 */
	private static void enableCoderClass( String coderName ) {
		try {
			Class coderClass = Class.forName( coderName );
			Method enableRules = coderClass.getMethod( "__setEncodingRulesEnabled", boolean.class );
			enableRules.invoke( null, new Boolean( true ) );
		}
		catch ( Exception ex ) {}
		catch ( Error err ) {}
	}
	
	/**
	 * Returns at once when propertyName is null, before the rules name is even examined. Otherwise
	 * it builds the decoder for the rules, lists its property names and returns at the first
	 * exact, case-sensitive match. For example, rules "der" with a property listed by BerDecoder
	 * passes, because DER decoding uses the BER decoder class.
	 */
	public static void checkDecoderProperty( String propertyName, String encodingRules ) throws Asn1Exception {
		if( propertyName != null ) {
			Enumeration<String> pnarry = null;
			
			if ( "BER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.BerDecoder" );
			}
			else if( "DER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.BerDecoder" );
			}
			else if ( "AlignedBasicPER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.AlignedPerDecoder" );
			}
			else if( "UnalignedBasicPER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.UnalignedPerDecoder" );
			}
			else if( "BasicXER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.XerDecoder" );
			}
			else if( "CanonicalXER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.XerDecoder" );
			}
			else if( "ExtendedXER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.ExtendedXerDecoder" );
			}
			else if( "ExtendedPER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.ExtendedPerDecoder" );
			}
			else if( "JSONER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.JSONerDecoder" );
			}
			else {
				// Unknown or null rules give code 44, the same code used when a known coder cannot
				// be loaded.
				throw new Asn1Exception( 44, "unknown encoding rules '" + encodingRules + "'." );
			}
			
			// A null list, an empty list or a list without the name all fall through to the code
			// 41 error below.
			if( pnarry != null ) {
				while( pnarry.hasMoreElements() ) {
					if( propertyName.equals( pnarry.nextElement() ) ) {
						return;
					}
				}
			}
			
			throw new Asn1Exception( 41, encodingRules + " decoder does not support " + propertyName + " property" );
		}
	}
	
	/**
	 * Encoder counterpart of checkDecoderProperty, with the same null short-cut and the same error
	 * codes 44 and 41. Here DER maps to DerEncoder and CanonicalXER maps to CanonicalXerEncoder,
	 * whereas the decoder side maps them to BerDecoder and XerDecoder.
	 */
	public static void checkEncoderProperty( String propertyName, String encodingRules ) throws Asn1Exception {
		
		if( propertyName != null ) {
			Enumeration<String> pnarry = null;
			
			if ( "BER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.BerEncoder" );
			}
			else if ( "DER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.DerEncoder" );
			}
			else if ( "AlignedBasicPER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.AlignedBasicPerEncoder" );
			}
			else if( "UnalignedBasicPER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.UnalignedBasicPerEncoder" );
			}
			else if( "BasicXER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.XerEncoder" );
			}
			else if( "CanonicalXER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.CanonicalXerEncoder" );
			}
			else if( "ExtendedXER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.ExtendedXerEncoder" );
			}
			else if( "ExtendedPER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.ExtendedPerEncoder" );
			}
			else if( "JSONER".equalsIgnoreCase( encodingRules ) ) {
				pnarry = getCoderPropertyNames( "com.quavavo.asn1RT.JSONerEncoder" );
			}
			else {
				throw new Asn1Exception( 44, "unknown encoding rules '" + encodingRules + "'." );
			}
			
			if( pnarry != null ) {
				while( pnarry.hasMoreElements() ) {
					if( propertyName.equals( pnarry.nextElement() ) ) {
						return;
					}
				}
			}
			
			throw new Asn1Exception( 41, encodingRules + " encoder does not support " + propertyName + " property" );
		}
	}
	
	/**
	 * Returns the canonical spelling of a supported rules name, so "basicxer" becomes "BasicXER".
	 * Null or any other string throws code 44 with the given text in the message. These nine
	 * spellings are the ones checkDecoderProperty, checkEncoderProperty, createDecoder and
	 * createEncoder accept.
	 */
	public static String checkEncodingRules( String rules ) throws Asn1Exception {
		if ( "BER".equalsIgnoreCase( rules ) ) {
			return "BER";
		}
		else if ( "DER".equalsIgnoreCase( rules ) ) {
			return "DER";
		}
		else if ( "AlignedBasicPER".equalsIgnoreCase( rules ) ) {
			return "AlignedBasicPER";
		}
		else if ( "UnalignedBasicPER".equalsIgnoreCase( rules ) ) {
			return "UnalignedBasicPER";
		}
		else if ( "BasicXER".equalsIgnoreCase( rules ) ) {
			return "BasicXER";
		}
		else if ( "CanonicalXER".equalsIgnoreCase( rules ) ) {
			return "CanonicalXER";
		}
		else if( "ExtendedXER".equalsIgnoreCase( rules ) ) {
			return "ExtendedXER";
		}
		else if( "ExtendedPER".equalsIgnoreCase( rules ) ) {
			return "ExtendedPER";
		}
		else if( "JSONER".equalsIgnoreCase( rules ) ) {
			return "JSONER";
		}
		else {
			throw new Asn1Exception( 44, "unknown encoding rules '" + rules + "'." );
		}
	}
	
	/**
	 * Decides from the rules name alone, without loading any coder. BER, DER, BasicXER,
	 * CanonicalXER, ExtendedXER and JSONER accept only "preEncodingForConstructedOf" and
	 * "postDecodingForConstructedOf". The three PER rules accept no property, any other rules name
	 * throws code 44, and every rejected property throws code 43. A null propertyName returns at
	 * once.
	 */
	public static void checkTypeProperty( String propertyName, String encodingRules ) throws Asn1Exception {
		
		if( propertyName != null ) {
			
			if( "BER".equalsIgnoreCase( encodingRules ) ) {
				if( propertyName.equals("preEncodingForConstructedOf") ||
					propertyName.equals("postDecodingForConstructedOf") ) {
					return;
				}
			}
			else if( "DER".equalsIgnoreCase( encodingRules ) ) {
				if( propertyName.equals("preEncodingForConstructedOf") ||
					propertyName.equals("postDecodingForConstructedOf") ) {
					return;
				}
			}
			else if( !"AlignedBasicPER".equalsIgnoreCase( encodingRules ) &&
				!"UnalignedBasicPER".equalsIgnoreCase( encodingRules ) &&
				!"ExtendedPER".equalsIgnoreCase( encodingRules ) ) {
				if( "BasicXER".equalsIgnoreCase( encodingRules ) ) {
					if( propertyName.equals("preEncodingForConstructedOf") ||
						propertyName.equals("postDecodingForConstructedOf") ) {
						return;
					}
				}
				else if( "CanonicalXER".equalsIgnoreCase( encodingRules ) ) {
					if( propertyName.equals("preEncodingForConstructedOf") ||
						propertyName.equals("postDecodingForConstructedOf") ) {
						return;
					}
				}else if( "ExtendedXER".equalsIgnoreCase( encodingRules ) ) {
					if( propertyName.equals("preEncodingForConstructedOf") ||
						propertyName.equals("postDecodingForConstructedOf") ) {
						return;
					}
				}
				else if( "JSONER".equalsIgnoreCase( encodingRules ) ) {
					if( propertyName.equals("preEncodingForConstructedOf") ||
						propertyName.equals("postDecodingForConstructedOf") ) {
						return;
					}
				}
				else {
					throw new Asn1Exception( 44, "unknown encoding rules '" + encodingRules + "'." );
				}
			}
			
			throw new Asn1Exception( 43, encodingRules + " encoder/decoder does not support " + propertyName + " property" );
		}
	}
	
	/**
	 * Returns a new decoder for the rules, or null when the name is unknown or null; DER shares
	 * BerDecoder and CanonicalXER shares XerDecoder. Every exception or error from loading or
	 * constructing the class is swallowed, so null also covers a class that is absent or whose
	 * constructor throws.
	 */
	public static IDecoder createDecoder( String encodingRules ) {
		String className = null;
		
		if( "BER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.BerDecoder";
		}
		else if( "DER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.BerDecoder";
		}
		else if( "AlignedBasicPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.AlignedPerDecoder";
		}
		else if( "UnalignedBasicPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.UnalignedPerDecoder";
		}
		else if( "BasicXER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.XerDecoder";
		}
		else if( "CanonicalXER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.XerDecoder";
		}
		else if( "ExtendedXER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.ExtendedXerDecoder";
		}
		else if( "ExtendedPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.ExtendedPerDecoder";
		}
		else if( "JSONER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.JSONerDecoder";
		}
		
		if( className == null )
			return null;
		
		try {
			Class decoderClass = Class.forName( className );
			return (IDecoder) decoderClass.newInstance();
		}
		catch ( Exception ex ) {}
		catch( Error err ) {}
		
		return null;
	}
	
	/**
	 * Same lookup as createDecoder but on the encoder side, where DER and CanonicalXER have their
	 * own classes. Null again covers unknown rules and classes that cannot be loaded or built.
	 */
	public static IEncoder createEncoder( String encodingRules ) {
		String className = null;
		
		if( "BER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.BerEncoder";
		}
		else if( "DER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.DerEncoder";
		}
		else if( "AlignedBasicPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.AlignedBasicPerEncoder";
		}
		else if( "UnalignedBasicPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.UnalignedBasicPerEncoder";
		}
		else if( "BasicXER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.XerEncoder";
		}
		else if( "CanonicalXER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.CanonicalXerEncoder";
		}
		else if( "ExtendedXER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.ExtendedXerEncoder";
		}
		else if( "ExtendedPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.ExtendedPerEncoder";
		}
		else if( "JSONER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.JSONerEncoder";
		}
		
		if( className == null )
			return null;
		
		try {
			Class encoderClass = Class.forName( className );
			return (IEncoder) encoderClass.newInstance();
		}
		catch( Exception ex ) {}
		catch( Error err ) {}
		
		return null;
	}
	
	/**
	 * Switches on every coder class a rules family needs. DER also enables the BER encoder and
	 * decoder, CanonicalXER also enables the plain XER encoder and decoder, and either PER name
	 * enables both the aligned and unaligned encoders and decoders. Unknown or null names do
	 * nothing.
	 */
	public static void enableEncodingRules( String rules ) {
		if ( "BER".equalsIgnoreCase( rules ) ) {
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.BerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.BerDecoder" );
		}
		else if ( "DER".equalsIgnoreCase( rules ) ) {
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.DerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.BerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.BerDecoder" );
		}
		else if ( "AlignedBasicPER".equalsIgnoreCase( rules ) || "UnalignedBasicPER".equalsIgnoreCase( rules ) ) {
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.AlignedBasicPerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.AlignedPerDecoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.UnalignedBasicPerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.UnalignedPerDecoder" );
		}
		else if ( "BasicXER".equalsIgnoreCase( rules ) ) {
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.XerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.XerDecoder" );
		}
		else if ( "CanonicalXER".equalsIgnoreCase( rules ) ) {
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.CanonicalXerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.XerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.XerDecoder" );
		}
		else if( "ExtendedXER".equalsIgnoreCase( rules ) ) {
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.ExtendedXerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.ExtendedXerDecoder" );
		}
		else if( "ExtendedPER".equalsIgnoreCase( rules ) ) {
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.ExtendedPerEncoder" );
			Asn1Factory.enableCoderClass( "com.quavavo.asn1RT.ExtendedPerDecoder" );
		}
		else if( "JSONER".equalsIgnoreCase( rules ) ) {
			enableCoderClass( "com.quavavo.asn1RT.JSONerEncoder" );
			enableCoderClass( "com.quavavo.asn1RT.JSONerDecoder" );
		}
	}
	
	public static String getLicense() {
		return license;
	}
	
	/**
	 * Takes a fully qualified coder class name, not a rules name, and returns its property names
	 * one per line with a trailing newline. For example, properties a and b give "a\nb\n", and an
	 * empty list gives "". It throws code 44 if the class cannot be loaded or built, and returns
	 * null only if propertyNames itself returns null.
	 */
	public static String getPropertiesToString( String coderName ) throws Asn1Exception {
		
		Enumeration<String> pnarry = getCoderPropertyNames( coderName );
		
		if( pnarry != null ) {
			StringBuilder str = new StringBuilder();
		
			while( pnarry.hasMoreElements() ) {
				str.append( pnarry.nextElement() + "\n" );
			}
			
			return str.toString();
		}
		
		return null;
	}
	
	/**
	 * Replaces the static value that every later getLicense call sees; null is accepted.
	 */
	public static void setLicense( String licenseKey ) {
		license = licenseKey;
	}
	
	@Override
	public String getVersion() {
		return Version.getVersion();
	}
	
	/**
	 * Sets the switches of the BER, both PER, BasicXER, ExtendedXER, ExtendedPER and JSONER
	 * families before the lookup, which covers every decoder class named below. The names matched
	 * here are "AlignedPER", "UnalignedPER" and "XER", with both "BER" and "DER" giving
	 * BerDecoder. A name such as "AlignedBasicPER", any other name or a failed construction yields
	 * null.
	 */
	@Override
	public IAsn1TypeDecoder newAsn1TypeDecoder( String encodingRules ) {
		
		Asn1Factory.enableEncodingRules( "BER" );
		Asn1Factory.enableEncodingRules( "AlignedBasicPER" );
		Asn1Factory.enableEncodingRules( "UnalignedBasicPER" );
		Asn1Factory.enableEncodingRules( "BasicXER" );
		Asn1Factory.enableEncodingRules( "ExtendedXER" );
		Asn1Factory.enableEncodingRules( "ExtendedPER" );
		Asn1Factory.enableEncodingRules( "JSONER" );
		
		String className = null;
		
		if( "BER".equalsIgnoreCase( encodingRules ) || "DER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.BerDecoder";
		}
		else if( "AlignedPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.AlignedPerDecoder";
		}
		else if( "UnalignedPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.UnalignedPerDecoder" ;
		}
		else if( "XER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.XerDecoder" ;
		}
		else if( "ExtendedXER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.ExtendedXerDecoder";
		}
		else if( "ExtendedPER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.ExtendedPerDecoder";
		}
		else if( "JSONER".equalsIgnoreCase( encodingRules ) ) {
			className = "com.quavavo.asn1RT.JSONerDecoder";
		}
		
		if( className == null )
			return null;
		
		try {
			Class decoderClass = Class.forName( className );
			return (IAsn1TypeDecoder) decoderClass.newInstance();
		}
		catch ( Exception ex ) {}
		catch( Error err ) {}
		
		return null;
	}
	
	/**
	 * Each call returns a new explorer from the type package.
	 */
	@Override
	public IAsn1TypeExplorer newAsn1TypeExplorer() {
		return new com.quavavo.asn1RT.type.Asn1TypeExplorer();
	}
	
	/**
	 * Each call wraps the given Writer in a new DefaultAsn1PrintWriter.
	 */
	@Override
	public IAsn1PrintWriter newDefaultAsn1PrintWriter( Writer out ) {
		return new DefaultAsn1PrintWriter( out );
	}
}
