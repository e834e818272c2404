/*
 * Package-private marker annotation, kept at runtime so reflection can read it.
 */
package com.obvitor.tt2sdk.service.parking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME) @interface Nullable {}
