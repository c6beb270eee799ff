/*
 * Declares ll1 as an empty subclass of w6_2, adding no members.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends w6_2 {
}
