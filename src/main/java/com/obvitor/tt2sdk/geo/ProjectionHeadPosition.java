/*
 * Classifies where a projection's foot lies along a vector: before its origin, on it, or past its
 * end.
 */
package com.obvitor.tt2sdk.geo;

/**
 * Where the foot of a point's projection falls relative to a vector.
 */
public enum ProjectionHeadPosition {
    BEFORE, ON, AFTER
}
