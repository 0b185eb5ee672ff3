package ceui.pixiv.ui.comments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

/**
 * The comment box: a row of floating actions over an input line (an emoji toggle and the text
 * field), with an emoji panel that opens below in place of the keyboard, and a dimming overlay
 * behind it all. While the box is collapsed its collapsedBar, a pill that sits right after it in
 * the parent, stands in for it; tapping the pill opens the box again.
 *
 * The host drives the animations: it counts them in transitionGeneration (open and close),
 * hideGeneration (floating actions) and fadeGeneration (overlay), so that an animation's end
 * action can tell whether a newer one has started since.
 */
public class CommentComposerView extends FrameLayout {

    public final View overlay;
    public final LinearLayout floatingActions;
    public final ImageView emojiToggle;
    public final EditText commentInput;
    public final FrameLayout emojiPanel;
    public final TextView collapsedBar;

    public int transitionGeneration;
    public int hideGeneration;
    public int fadeGeneration;

    private final LinearLayout panel;

    public CommentComposerView(@NonNull Context context) {
        this(context, null);
    }

    public CommentComposerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);
        int foreground = themeColor(context, android.R.attr.colorForeground);

        overlay = new View(context);
        overlay.setBackgroundColor(0x66000000);
        overlay.setAlpha(0f);
        overlay.setVisibility(INVISIBLE);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        floatingActions = new LinearLayout(context);
        floatingActions.setOrientation(LinearLayout.HORIZONTAL);
        floatingActions.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        floatingActions.setPadding(pad, 0, pad, pad);
        panel.addView(floatingActions, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(pad, pad, pad, pad);
        inputRow.setBackgroundColor(themeColor(context, android.R.attr.colorBackground));
        panel.addView(inputRow, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        emojiToggle = new AppCompatImageView(context);
        emojiToggle.setImageDrawable(new SmileyDrawable(foreground, density));
        emojiToggle.setPadding(pad, pad, pad, pad);
        emojiToggle.setContentDescription("emoji");
        emojiToggle.setOnClickListener(v -> toggleEmojiPanel());
        int toggleSize = Math.round(40 * density);
        inputRow.addView(emojiToggle, new LinearLayout.LayoutParams(toggleSize, toggleSize));

        commentInput = new AppCompatEditText(context);
        commentInput.setMaxLines(4);
        commentInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Tapping the field brings the keyboard back, which takes the emoji panel's place.
        commentInput.setOnClickListener(v -> collapseEmojiPanel());
        inputRow.addView(commentInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        emojiPanel = new FrameLayout(context);
        emojiPanel.setVisibility(GONE);
        panel.addView(emojiPanel, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, Math.round(260 * density)));

        collapsedBar = new AppCompatTextView(context);
        collapsedBar.setPadding(pad * 2, pad + pad / 2, pad * 2, pad + pad / 2);
        collapsedBar.setTextColor(ColorUtils.setAlphaComponent(foreground, 0x99));
        GradientDrawable pill = new GradientDrawable();
        pill.setCornerRadius(999 * density);
        pill.setColor(ColorUtils.setAlphaComponent(foreground, 0x14));
        collapsedBar.setBackground(pill);
        collapsedBar.setVisibility(GONE);
        collapsedBar.setOnClickListener(v -> expand());
    }

    /** Closes the emoji panel if it is open. */
    public void collapseEmojiPanel() {
        emojiPanel.setVisibility(GONE);
    }

    private void toggleEmojiPanel() {
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (emojiPanel.getVisibility() == VISIBLE) {
            collapseEmojiPanel();
            commentInput.requestFocus();
            imm.showSoftInput(commentInput, 0);
        } else {
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
            emojiPanel.setVisibility(VISIBLE);
        }
    }

    private void expand() {
        transitionGeneration++;
        collapsedBar.setVisibility(GONE);
        setVisibility(VISIBLE);
        commentInput.requestFocus();
        getContext().getSystemService(InputMethodManager.class).showSoftInput(commentInput, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Unless the host gives the box a fixed height, the overlay only backs the panel and
            // must not stretch the box to all the room it is offered.
            int height = panel.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            overlay.measure(MeasureSpec.makeMeasureSpec(panel.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(panel.getMeasuredHeight(), MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pill must outlive this view's own hiding, so it goes into the parent, just after
        // this view; posted, as the parent is still attaching its children.
        post(() -> {
            if (collapsedBar.getParent() == null && getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                collapsedBar.setText(commentInput.getHint());
                parent.addView(collapsedBar, parent.indexOfChild(this) + 1,
                        new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        });
    }

    private static int themeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0xFF808080;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    /** The emoji toggle's icon: a ring with two eyes and a smile, in the given colour. */
    private static final class SmileyDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF arc = new RectF();
        private final int size;

        SmileyDrawable(int color, float density) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.8f * density);
            paint.setStrokeCap(Paint.Cap.ROUND);
            size = Math.round(24 * density);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            float r = Math.min(getBounds().width(), getBounds().height()) / 2f - paint.getStrokeWidth();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, r, paint);
            arc.set(cx - r * 0.5f, cy - r * 0.3f, cx + r * 0.5f, cy + r * 0.5f);
            canvas.drawArc(arc, 20, 140, false, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
            canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.1f, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
