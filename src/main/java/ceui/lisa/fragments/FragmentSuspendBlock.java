package ceui.lisa.fragments;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogHandle;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend blocks launched in a fragment's view lifecycle scope; kind picks the body. Kind 2 closes
 * the confirm dialog of the TransactionHelper in fragment.
 */
public final class FragmentSuspendBlock extends bi.i implements ki.p_2 {
    public final int kind;
    public final Object fragment;
    public final FragmentActivity activity;
    public final DialogHandle dialogHandle;
    public int label;

    public FragmentSuspendBlock(Object fragment, FragmentActivity activity, DialogHandle dialogHandle, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
        this.dialogHandle = dialogHandle;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((FragmentSuspendBlock) p((CoroutineScope) scope, (Continuation) completion)).t(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation p(Object value, Continuation completion) {
        return new FragmentSuspendBlock(fragment, activity, dialogHandle, completion, kind);
    }

    /** Kind 2 (the one that callers launch): closes the dialog. */
    @Override
    public final Object t(Object result) {
        vh.a_2.c(result);
        dialogHandle.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
