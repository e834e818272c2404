/*
 * Declares an empty final class holding no fields or methods.
 */
package org.solsavan.generated;

public final class Version {

}
