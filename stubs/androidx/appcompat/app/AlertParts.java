// Not part of AppCompat: reaches the package-private pieces of AppCompat's AlertDialog (its theme
// resolver and constructor, its AlertController and AlertController.AlertParams) for
// app.ui.ShaftViewHelper, which builds alert dialogs from another package, and rebuilds the
// checked-item adapter, which AppCompat keeps private.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Access to AlertDialog's package-private parts. */
public final class AlertParts {

    private AlertParts() {}

    /** The dialog theme for themeResId, or the context's alertDialogTheme when it is 0. */
    public static int resolveDialogTheme(Context context, int themeResId) {
        return AlertDialog.resolveDialogTheme(context, themeResId);
    }

    /** A new, empty alert dialog with the given theme. */
    public static AlertDialog newDialog(Context context, int themeResId) {
        return new AlertDialog(context, themeResId);
    }

    /** The controller that lays out the dialog's title, message, buttons and list. */
    public static Controller controller(AlertDialog dialog) {
        return new Controller(dialog.mAlert);
    }

    /**
     * The adapter that a list of plain items uses (AlertController's own is private): items shown
     * in textViewId of layout, each item's id its position, ids stable.
     */
    public static ListAdapter checkedItemAdapter(Context context, int layout, int textViewId,
            CharSequence[] items) {
        return new ArrayAdapter<CharSequence>(context, layout, textViewId, items) {
            @Override
            public boolean hasStableIds() {
                return true;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
    }

    /**
     * Reports a tapped list item to the parameters' click listener; unless the list is single
     * choice, the tap also dismisses the dialog.
     */
    public static AdapterView.OnItemClickListener itemClicks(Params params, Controller controller) {
        return (parent, view, position, id) -> {
            params.mOnClickListener.onClick(controller.alert.mDialog, position);
            if (!params.mIsSingleChoice) {
                controller.alert.mDialog.dismiss();
            }
        };
    }

    /** A builder's parameters (AlertController.AlertParams), with getters for Kotlin callers. */
    public static final class Params extends AlertController.AlertParams {

        public Params(Context context) {
            super(context);
        }

        public Context getContext() {
            return mContext;
        }

        public LayoutInflater getInflater() {
            return mInflater;
        }

        public View getCustomTitleView() {
            return mCustomTitleView;
        }

        public CharSequence getTitle() {
            return mTitle;
        }

        public Drawable getIcon() {
            return mIcon;
        }

        public CharSequence getMessage() {
            return mMessage;
        }

        public CharSequence getPositiveButtonText() {
            return mPositiveButtonText;
        }

        public DialogInterface.OnClickListener getPositiveButtonListener() {
            return mPositiveButtonListener;
        }

        public CharSequence getNegativeButtonText() {
            return mNegativeButtonText;
        }

        public DialogInterface.OnClickListener getNegativeButtonListener() {
            return mNegativeButtonListener;
        }

        public CharSequence getNeutralButtonText() {
            return mNeutralButtonText;
        }

        public ListAdapter getAdapter() {
            return mAdapter;
        }

        public boolean isSingleChoice() {
            return mIsSingleChoice;
        }

        public int getCheckedItem() {
            return mCheckedItem;
        }

        public DialogInterface.OnClickListener getOnClickListener() {
            return mOnClickListener;
        }

        public View getView() {
            return mView;
        }

        public DialogInterface.OnCancelListener getOnCancelListener() {
            return mOnCancelListener;
        }

        public DialogInterface.OnKeyListener getOnKeyListener() {
            return mOnKeyListener;
        }
    }

    /** A dialog's AlertController. */
    public static final class Controller {

        final AlertController alert;

        Controller(AlertController alert) {
            this.alert = alert;
        }

        public void setCustomTitle(View view) {
            alert.setCustomTitle(view);
        }

        public void setTitle(CharSequence title) {
            alert.setTitle(title);
        }

        public void setIcon(Drawable icon) {
            alert.setIcon(icon);
        }

        public void setMessage(CharSequence message) {
            alert.setMessage(message);
        }

        /** which is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
        public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
            alert.setButton(which, text, listener, null, null);
        }

        /** Sets the custom content view, without spacing around it. */
        public void setView(View view) {
            alert.setView(view);
        }

        public int getListLayout() {
            return alert.mListLayout;
        }

        public int getSingleChoiceItemLayout() {
            return alert.mSingleChoiceItemLayout;
        }

        public int getListItemLayout() {
            return alert.mListItemLayout;
        }

        public ListAdapter getAdapter() {
            return alert.mAdapter;
        }

        public void setAdapter(ListAdapter adapter) {
            alert.mAdapter = adapter;
        }

        public int getCheckedItem() {
            return alert.mCheckedItem;
        }

        public void setCheckedItem(int checkedItem) {
            alert.mCheckedItem = checkedItem;
        }

        public ListView getListView() {
            return alert.mListView;
        }

        public void setListView(ListView listView) {
            alert.mListView = listView;
        }
    }
}
