/*
 * On selection, closes the dialog first. Only for the signed-in author of a loaded post whose
 * state is not busy, it replaces the state and passes a new PostActionCoroutine to vi.a0_2.y.
 */
package app.plaza;

import android.content.Context;

import session.SessionHolder;

import ceui.lisa.network.PlazaItem;

/**
 * Dialog action that, for the post's own author, marks the post busy and starts the post action.
 */
public final class GoogleTranslator implements app.dialog.DialogItemListener, x0.g_2 {

    public final Object target;

    public GoogleTranslator(Object target) {
        this.target = target;
    }

    @Override public void onSelected(app.dialog.DialogHandle dialog) {
        // target must be a PlazaPostDetailFragment, or this cast throws.
        PlazaPostDetailFragment owner = (PlazaPostDetailFragment) this.target;
        dialog.dismiss();
        PostDetailViewModel viewModel = owner.getViewModel();
        Context context = owner.requireContext();
        long ownId = SessionHolder.currentUserId();
        kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
        PlazaItem post = ((PostDetailState) state.getValue()).post;
        // Any of these conditions returns early, after the dialog has already been dismissed.
        if (post == null || post.getAuthorId() != ownId || ((PostDetailState) state.getValue()).busy) {
            return;
        }
        // The state is replaced before the coroutine is created, so later reads see the copy made
        // from the value read here.
        state.setValue(PostDetailState.copyWith((PostDetailState) state.getValue(), null, false, false, true, null, 0, false, null, false, 1015));
        vi.a0_2.y(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new PostActionCoroutine(ownId, post, viewModel, context, null), 3);
    }
}
