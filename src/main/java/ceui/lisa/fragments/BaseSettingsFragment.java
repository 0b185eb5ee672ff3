package ceui.lisa.fragments;

import android.content.DialogInterface;
import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import ceui.lisa.activities.Shaft;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.pshaft.R;
import dialog.ListDialogBuilder;
import dialogs.DialogInput;

/**
 * Base of the settings pages: a data-bound screen whose rows show the stored settings, with the
 * rows' common parts (the title, a switch, a list choice and a number input). What a row changes
 * is saved at once (SettingsSaver).
 */
public abstract class BaseSettingsFragment<Layout extends c1.i> extends BaseFragment<Layout> {

    /** Shows [title] in the layout's toolbar_title. */
    protected void setTitle(int title) {
        ((TextView) rootView.findViewById(R.id.toolbar_title)).setText(title);
    }

    /** The switch [id] shows [checked]; a change goes to [keep], then the settings are saved. */
    protected void bindSwitch(int id, boolean checked, Consumer<Boolean> keep) {
        CompoundButton button = rootView.findViewById(id);
        button.setChecked(checked);
        button.setOnCheckedChangeListener((view, isChecked) -> {
            keep.accept(isChecked);
            SettingsSaver.save(Shaft.sSettings);
        });
    }

    /** A list dialog of [labels], [checked] checked; the index tapped goes to [picked]. */
    protected void pick(String[] labels, int checked, IntConsumer picked) {
        choose(labels, checked, (dialog, which) -> {
            dialog.dismiss();
            picked.accept(which);
        });
    }

    /** A list dialog of [labels], [checked] checked, whose [listener] keeps the choice and dismisses it. */
    protected void choose(String[] labels, int checked, DialogInterface.OnClickListener listener) {
        ListDialogBuilder builder = new ListDialogBuilder(mActivity);
        builder.setCheckedIndex(checked);
        builder.addItems(labels, listener);
        builder.show();
    }

    /** A number input showing [value]; its OK hands the number (0 for none) to [picked]. */
    protected void askNumber(int value, IntConsumer picked) {
        DialogInput input = new DialogInput(mContext);
        input.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.editText.setText(String.valueOf(value));
        input.show(getString(R.string.ok), dialog -> {
            String text = input.editText.getText().toString().trim();
            int number;
            try {
                number = text.isEmpty() ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                return;
            }
            picked.accept(number);
            dialog.dismiss();
        });
    }
}
