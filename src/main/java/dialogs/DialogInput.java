package dialogs;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.dialog.DialogHandle;
import app.dialog.DialogItemListener;

/** An input dialog: one text input (editText) and one button whose listener gets the dialog. */
public class DialogInput {
    public final EditText editText;
    public final DialogHandle dialog;

    public DialogInput(Context context) {
        this.editText = new EditText(context);
        this.dialog = new DialogHandle(context, 0);
    }

    /** Shows the dialog with the button labelled label, which hands the dialog to listener. */
    public DialogHandle show(CharSequence label, DialogItemListener listener) {
        LinearLayout layout = new LinearLayout(dialog.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(dialog.getContext());
        button.setText(label);
        button.setOnClickListener(v -> listener.onSelected(dialog));
        layout.addView(editText);
        layout.addView(button);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
