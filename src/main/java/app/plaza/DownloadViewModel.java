/*
 * Keeps resume state for PostDetailViewModel.load. t saves the resumed value, sets label's top bit
 * and returns load's result, always passing false as the flag.
 */
package app.plaza;

/** Continuation of {@link PostDetailViewModel#load}. */
public final class DownloadViewModel extends bi.c_2 {

	public Object result;
	public int label;
	public final PostDetailViewModel viewModel;

	public DownloadViewModel(PostDetailViewModel viewModel, bi.c_2 completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override public final Object t(Object object) {
		this.result = object;
		this.label = this.label | Integer.MIN_VALUE;
		return PostDetailViewModel.load(viewModel, false, this);
	}
}
