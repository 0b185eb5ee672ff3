/*
 * Handles ResultCallback buttons by kind. 0 sends a back press, 1 calls onSendClicked, and any
 * other value builds a ResultRequestCoroutine with false.
 */
package app.plaza;

import android.content.Context;
import android.view.View;

/** Click handler for the buttons of {@link ResultCallback}. */
public final class RefreshCallback implements View.OnClickListener {

	public final int kind;
	public final ResultCallback callback;

	public RefreshCallback(ResultCallback callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override public final void onClick(View v) {
		switch (kind) {
			case 0:
				callback.requireActivity().getOnBackPressedDispatcher().onBackPressed();
				return;
			case 1:
				callback.onSendClicked();
				return;
			default: {
				ResultViewModel viewModel = callback.getViewModel();
				Context context = callback.requireContext();
				// The coroutine is given to vi.a0_2.y together with the view model's scope. The
				// context is read from the callback beforehand.
				vi.a0_2.y(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new ResultRequestCoroutine(viewModel, false, context, null), 3);
				return;
			}
		}
	}
}
