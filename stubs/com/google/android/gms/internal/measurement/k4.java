// Plain stand-in for one of the shipped build's classes named k4 (a name that its obfuscator gave
// to several unrelated classes): the client object that the application hands to its screens as
// ServicesProvider.serviceClient (CommonHelpers.getFragmentServices). No code of the tree calls a
// member of it, so it carries none.
package com.google.android.gms.internal.measurement;

/** The application's service client, one per application. */
public final class k4 {
}
