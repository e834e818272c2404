/*
 * Adds one numeric accessor to Restriction for kinds carrying a value.
 */
package com.obvitor.tt2sdk.restriction;

/**
 * A restriction that carries a number, such as a speed.
 */
public interface DoubleValuedCondition extends Restriction {
    double getValue();
}
