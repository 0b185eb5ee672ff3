/*
 * Dialog content that wraps a given TextView in a vertical LinearLayout. The layout is padded 24
 * on the left and right and 8 on the top and bottom, each passed through the host's dp helper.
 * kind decides which class the host is cast to: 0 treats it as an ImportController and any other
 * value as a PromptController. Apart from that, both branches build the same layout.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.DialogContent;
import app.dialog.DialogHandle;
import app.dialog.HitSpan;
import app.prompt.PromptController;

public final class CustomContentView extends DialogContent {
    public final int kind;
    public final Object host;
    public final TextView contentView;

    public CustomContentView(Context context, Object obj, TextView textView, int i) {
        super(context);
        this.kind = i;
        this.host = obj;
        this.contentView = textView;
    }

    @Override
    public final View createView(DialogHandle dialogHandle, HitSpan hitSpan, Context context) {
        switch (this.kind) {
            case 0:
                LinearLayout layout = new LinearLayout(context);
                // The cast throws ClassCastException if kind is 0 but host is not an
                // ImportController.
                ImportController importController = (ImportController) this.host;
                // Orientation 1 is LinearLayout.VERTICAL.
                layout.setOrientation(1);
                // setPadding takes left, top, right, bottom, so the values are 24, 8, 24, 8 before
                // dp conversion.
                layout.setPadding(ImportController.dp(importController, context, 24), ImportController.dp(importController, context, 8), ImportController.dp(importController, context, 24), ImportController.dp(importController, context, 8));
                // addView throws IllegalStateException for a child that already has a parent, so
                // contentView must be detached each time createView runs.
                layout.addView(this.contentView);
                return layout;
            default:
                LinearLayout layout2 = new LinearLayout(context);
                PromptController controller = (PromptController) this.host;
                layout2.setOrientation(1);
                layout2.setPadding(PromptController.dp(controller, context, 24), PromptController.dp(controller, context, 8), PromptController.dp(controller, context, 24), PromptController.dp(controller, context, 8));
                layout2.addView(this.contentView);
                return layout2;
        }
    }
}
