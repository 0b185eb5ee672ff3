package app.dialog;

/** A dialog button's action, given the dialog that shows it (a {@link DialogItemListener}). */
public interface DialogClickListener extends DialogItemListener {
    void onClick(DialogHandle dialog);

    @Override
    default void onSelected(DialogHandle dialog) {
        onClick(dialog);
    }
}
