/*
 * Empty marker interface giving several data types in this package one common supertype.
 */
package com.obvitor.tt2sdk.spdp.data;

@SuppressWarnings("unused")
public interface DataClass {}
