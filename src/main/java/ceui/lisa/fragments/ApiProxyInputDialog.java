package ceui.lisa.fragments;

import android.content.Context;

import dialogs.DialogInput;

/** The input dialog of the API proxy setting. */
public class ApiProxyInputDialog extends DialogInput {
    public ApiProxyInputDialog(Context context) {
        super(context);
    }
}
