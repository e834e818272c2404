package org.solsavan.generated;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.util.Asn1Factory;

import java.util.Properties;

/**
 * This class is a factory class to create decoder and encoder instances.
 */
public class ETSI_APIFactory {

	/**
	 * The default encoding rules
	 */
	private static String encodingRules = "UnalignedBasicPER";

	/**
	 * properties for encoding process
	 */
	private static Properties encodingProperties = new Properties();

	/**
	 * properties for decoding process
	 */
	private static Properties decodingProperties = new Properties();

	/**
	 * effective properties for encoding process
	 */
	private static Properties encoderProperties = encodingProperties;

	/**
	 * effective properties for decoding process
	 */
	private static Properties decoderProperties = decodingProperties;

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Post-Decoding and Pre-Encoding configuration
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private static Properties constructedFlagProperties = new Properties();
	static {
		// Both constructed-of flags start as "false"; these properties are kept apart from the
		// encoder and decoder properties.
		constructedFlagProperties.setProperty("preEncodingForConstructedOf", "false");
		constructedFlagProperties.setProperty("postDecodingForConstructedOf", "false");
	}

	/**
	 * While false, the list types get no pre-encoder from __getPreEncoder.
	 */
	private static boolean preEncoding = false;

	private static boolean postDecoding = false;

	/**
	 * Create a decoder for the encoding rules with the decoding properties
	 */
	public static IDecoder newDecoder(){
		// Rules are enabled before every creation. enableEncodingRules names "UnalignedBasicPER"
		// literally, so changing encodingRules also means changing that call.
		enableEncodingRules();
		IDecoder decoder = Asn1Factory.createDecoder(encodingRules);
		// Every decoder gets the same static decoderProperties instance.
		decoder.setProperties(decoderProperties);
		return decoder;
	}

	/**
	 * Create an encoder for the encoding rules with the encoding properties
	 */
	public static IEncoder newEncoder(){
		enableEncodingRules();
		IEncoder encoder = Asn1Factory.createEncoder(encodingRules);
		// Every encoder gets the same static encoderProperties instance.
		encoder.setProperties(encoderProperties);
		return encoder;
	}

	/**
	 * Enable the UnalignedBasicPER encoding rules
	 */
	public static void enableEncodingRules(){
		// This literal must match encodingRules, or the factory is asked for rules that were never
		// enabled.
		Asn1Factory.enableEncodingRules("UnalignedBasicPER");
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Post-Decoding and Pre-Encoding configuration
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Return the value for the post-decoding process for constructed-of-fields.
	 */
	public static boolean isPostDecoding() {
		return postDecoding;
	}

	/**
	 * Return the value for the pre-encoding process for constructed-of-fields.
	 */
	public static boolean isPreEncoding() {
		return preEncoding;
	}
}
