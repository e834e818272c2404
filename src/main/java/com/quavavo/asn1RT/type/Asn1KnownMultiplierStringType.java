/*
 * Base class for character strings drawn from a fixed alphabet. It chooses between the base
 * alphabet and a permitted-alphabet constraint when reporting PER bits per character and character
 * bounds. In this class getPermittedAlphabet returns null, so the base-alphabet members supplied
 * by subclasses apply unless a subclass overrides it. Validation adds a per-character alphabet
 * check on top of the inherited checks.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;

/**
 * This abstract class is the API of all ASN.1 known-multiplier character string
 * type.
 */
public abstract class Asn1KnownMultiplierStringType extends Asn1StringType {
	public Asn1KnownMultiplierStringType() {
	}

	public Asn1KnownMultiplierStringType(String stringValue) {
		super(stringValue);
	}

	/**
	 * Uses the permitted alphabet's aligned width once a permitted alphabet is defined, and the
	 * base width otherwise.
	 */
	protected int __getAlignedNbBitPerChar() {
		if (getPermittedAlphabet() == null)
			return (__getBaseAlphabetAlignedNbBitPerChar());
		return (__getPermittedAlphabetAlignedNbBitPerChar());
	}

	protected String __getAlphabet() {
		String permittedAlphabet = getPermittedAlphabet();
		return (permittedAlphabet == null ? __getBaseAlphabet()
				: permittedAlphabet);
	}

	protected String __getBaseAlphabet() {
		return (null);
	}

	protected abstract int __getBaseAlphabetAlignedNbBitPerChar();

	protected abstract long __getBaseAlphabetLowerBound();

	protected abstract int __getBaseAlphabetUnalignedNbBitPerChar();

	protected abstract long __getBaseAlphabetUpperBound();

	protected int __getPermittedAlphabetAlignedNbBitPerChar() {
		return 0;
	}

	protected long __getPermittedAlphabetLowerBound() {
		return 0;
	}

	protected int __getPermittedAlphabetUnalignedNbBitPerChar() {
		return 0;
	}

	protected long __getPermittedAlphabetUpperBound() {
		return 0;
	}

	protected int __getUnalignedNbBitPerChar() {
		if (getPermittedAlphabet() == null)
			return (__getBaseAlphabetUnalignedNbBitPerChar());
		return (__getPermittedAlphabetUnalignedNbBitPerChar());
	}

	protected boolean __isAlphabetConstraintResetable() {
		return true;
	}

	protected boolean __isValueOutOfRoot() {
		// A lower size of 0 and an upper size of -1 both mean "no bound", and a null value is
		// never out of root. For example, with a lower size of 2, the value "a" is out of root.
		if ((getLowerSize() != 0)
				&& ((__value != null) && (__value.length() < getLowerSize())))
			return (true);
		if ((getUpperSize() != -1)
				&& ((__value != null) && (__value.length() > getUpperSize())))
			return (true);
		return (false);
	}

	protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
		reader.__decodeKnownMultiplierStringValue(this);
	}

	protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
		writer.__encodeKnownMultiplierStringType(this);
	}

	/**
	 * Follows the same base-or-permitted choice as the bit-width getters.
	 */
	public long getLowerBound() {
		if (this.getPermittedAlphabet() == null)
			return (__getBaseAlphabetLowerBound());
		return (__getPermittedAlphabetLowerBound());
	}

	public String getPermittedAlphabet() {
		return (null);
	}

        public long getUpperBound() {
		if (this.getPermittedAlphabet() == null)
			return (__getBaseAlphabetUpperBound());
		return (__getPermittedAlphabetUpperBound());
	}

	public void validate() throws Asn1ValidationException {
		// Inherited checks run first. When the constraint is not extensible, each character is
		// then looked up in the permitted alphabet, and the first one missing raises error 31
		// naming that character.
		super.validate();
		if (!__isPerConstraintExtensible()) {
			String permittedAlphabet = getPermittedAlphabet();
			if (permittedAlphabet != null)
				if (__value != null)
					for (int i = 0; i < __value.length(); i++)
						if (permittedAlphabet.indexOf(__value.charAt(i)) == -1)
							throw new Asn1ValidationException(
									31,
									"for character '" + __value.charAt(i)
											+ "' and alphabet '"
											+ permittedAlphabet + "' in type <"
											+ getClass().getName() + ">");
		}
	}
}
