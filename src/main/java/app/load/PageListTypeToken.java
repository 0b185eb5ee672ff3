package app.load;

import java.util.List;

import app.network.response.Illust;

/**
 * The subclass keeps List<? extends Illust> as its generic supertype, which survives erasure.
 */
public final class PageListTypeToken
extends vg.a_2<List<? extends Illust>> {
}
