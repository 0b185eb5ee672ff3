/*
 * Keeps resume state for PlazaRepository.loadPage and also has a postId field. t saves the resumed
 * value, sets label's top bit and returns loadPage's result, passing 0L.
 */
package app.plaza;

/** Continuation of {@link PlazaRepository#loadPage}. */
public final class PlazaContinuation extends bi.c_2 {

	public long postId;
	public Object result;
	public int label;
	public final PlazaRepository repository;

	public PlazaContinuation(PlazaRepository repository, bi.c_2 completion) {
	    super(completion);
		this.repository = repository;
	}

	@Override public final Object t(Object result) {
		this.result = result;
		this.label = this.label | Integer.MIN_VALUE;
		return PlazaRepository.loadPage(repository, 0L, this);
	}
}
