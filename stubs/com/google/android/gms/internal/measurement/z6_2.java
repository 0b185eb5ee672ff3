// Plain stand-in for a library internal of the analytics SDK (com.google.android.gms.internal.measurement),
// held only by a shipped build: one group of flags, each answering its default
// (false, 0, an empty or absent string), as no remote configuration is read.
package com.google.android.gms.internal.measurement;

/** A group of analytics flags, handed out by {@link x6_2}. */
public final class z6_2 {
    public static final Flag<String> A = new Flag<>("");
    public static final Flag<Long> C = new Flag<>(0L);
    public static final Flag<Long> D = new Flag<>(0L);
    public static final Flag<String> E = new Flag<>("");
    public static final Flag<Long> F = new Flag<>(0L);
    public static final Flag<Long> H = new Flag<>(0L);
    public static final Flag<String> K = new Flag<>(null);
    public static final Flag<Long> M = new Flag<>(0L);
    public static final Flag<Long> N = new Flag<>(0L);
    public static final Flag<Long> O = new Flag<>(0L);
    public static final Flag<Long> S = new Flag<>(0L);
    public static final Flag<Long> U = new Flag<>(0L);
    public static final Flag<Long> V = new Flag<>(0L);
    public static final Flag<Long> W = new Flag<>(0L);
    public static final Flag<Long> Y = new Flag<>(0L);
    public static final Flag<Long> a0 = new Flag<>(0L);
    public static final Flag<Long> b = new Flag<>(0L);
    public static final Flag<Boolean> c = new Flag<>(false);
    public static final Flag<Long> d0 = new Flag<>(0L);
    public static final Flag<String> f = new Flag<>(null);
    public static final Flag<String> g = new Flag<>(null);
    public static final Flag<Long> h = new Flag<>(0L);
    public static final Flag<Long> i = new Flag<>(0L);
    public static final Flag<String> j = new Flag<>(null);
    public static final Flag<Long> k = new Flag<>(0L);
    public static final Flag<Long> n = new Flag<>(0L);
    public static final Flag<Long> o = new Flag<>(0L);
    public static final Flag<Long> p = new Flag<>(0L);
    public static final Flag<Long> q = new Flag<>(0L);
    public static final Flag<Long> t = new Flag<>(0L);
    public static final Flag<Long> v = new Flag<>(0L);
    public static final Flag<Long> w = new Flag<>(0L);
    public static final Flag<Long> y = new Flag<>(0L);
    public static final Flag<Boolean> z = new Flag<>(false);

    private z6_2() {
    }
}
