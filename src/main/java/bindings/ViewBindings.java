package bindings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Outline;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.sequences.Sequence;

/**
 * Helpers of the bound views and the generated queries: rounded clips, image reset, status bar
 * height, durations, one-element lists and the counters of the last statement.
 */
public final class ViewBindings {

    /** The corner radius of rounded covers and avatars, in dp. */
    private static final float CORNER_DP = 8f;

    private ViewBindings() {
    }

    /** Pages through items (works) from position: a listed batch that VActivity opens. */
    public static void showIllusts(Context context, ArrayList<?> items, int position) {
        app.media.ItemBatch batch = new app.media.ItemBatch(items);
        app.media.Constants.LIMIT.add(batch);
        android.content.Intent intent = new android.content.Intent(context, ceui.lisa.activities.VActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("page_uuid", batch.id);
        context.startActivity(intent);
    }

    /** Clips view to a rectangle with 8dp rounded corners. */
    public static void roundCorners(View view) {
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_DP,
                view.getResources().getDisplayMetrics());
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Clips view to the oval that fills its bounds. */
    public static void roundOutline(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setOval(0, 0, v.getWidth(), v.getHeight());
            }
        });
        view.setClipToOutline(true);
    }

    /** Cancels any image load into view and clears the image it shows. */
    public static void resetImage(ImageView view) {
        Glide.with(view).clear(view);
        view.setImageDrawable(null);
    }

    /** The height of the system status bar in pixels, or 0 if the system does not say. */
    public static int statusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? system.getDimensionPixelSize(id) : 0;
    }

    /** durationMs as days, hours and minutes in the words of context's locale ("2 hr, 5 min"). */
    public static String formatDuration(long durationMs, Context context) {
        long totalMinutes = Math.max(0L, (durationMs + 59_999L) / 60_000L);
        long days = totalMinutes / (24 * 60);
        long hours = totalMinutes / 60 % 24;
        long minutes = totalMinutes % 60;
        List<Measure> parts = new ArrayList<>();
        if (days > 0) {
            parts.add(new Measure(days, MeasureUnit.DAY));
        }
        if (hours > 0) {
            parts.add(new Measure(hours, MeasureUnit.HOUR));
        }
        if (minutes > 0 || parts.isEmpty()) {
            parts.add(new Measure(minutes, MeasureUnit.MINUTE));
        }
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
                .formatMeasures(parts.toArray(new Measure[0]));
    }

    /** An immutable list of the one element. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** All the elements of source (an Iterable, a Sequence or an array) in a new list. */
    public static List<Object> collectAll(Object source) {
        List<Object> all = new ArrayList<>();
        if (source instanceof Iterable) {
            for (Object element : (Iterable<?>) source) {
                all.add(element);
            }
        } else if (source instanceof Sequence) {
            for (Iterator<?> it = ((Sequence<?>) source).iterator(); it.hasNext(); ) {
                all.add(it.next());
            }
        } else if (source instanceof Object[]) {
            Collections.addAll(all, (Object[]) source);
        } else if (source != null) {
            throw new IllegalArgumentException("Not a collection: " + source.getClass().getName());
        }
        return all;
    }

    /** The row id of the last insert on connection. */
    public static long lastInsertRowId(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getLastInsertedRowId(connection);
    }

    /** The number of rows that the last insert, update or delete on connection changed. */
    public static int totalChangedRows(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /**
     * The number of novel annotation rows that the statement just run on connection changed, for
     * the caller to reload them when it is not 0.
     */
    public static int reloadNovelAnnotations(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    /** Opens the slideshow of the artworks in items (IllustItem rows), starting at position. */
    public static void open(Context context, ArrayList<?> items, int position) {
        ArrayList<String> urls = new ArrayList<>();
        for (Object item : items) {
            app.network.response.Illust.ImageUrls image = ((app.download2.IllustItem) item).getIllust().getImageUrls();
            String url = image == null ? null : (image.getLarge() != null ? image.getLarge() : image.getMedium());
            urls.add(url != null ? url : "");
        }
        android.content.Intent intent = new android.content.Intent(context, ceui.lisa.activities.TemplateActivity.class);
        intent.putExtra(ceui.lisa.activities.TemplateActivity.EXTRA_FRAGMENT, "Slideshow");
        intent.putExtras(ceui.pixiv.ui.slideshow.SlideshowFragment.newInstance(urls, position).requireArguments());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A network test report as text rows: its title with its status (or the status override) and
     * extra pill, its subtitle, then one row per step with the step's level, label and detail.
     */
    public static List<String> toRows(ceui.pixiv.ui.debug.TargetReport report) {
        List<String> rows = new ArrayList<>();
        String status = report.getStatusPillOverride() != null
                ? report.getStatusPillOverride() : report.getStatus().name();
        rows.add(report.getTitle() + " · " + status
                + (report.getExtraPill() != null ? " · " + report.getExtraPill() : ""));
        rows.add(report.getSubtitle());
        for (ceui.pixiv.ui.debug.TestStep step : report.getSteps()) {
            rows.add("[" + step.getStatus().name() + "] " + step.getLabel()
                    + (step.getDetail() != null ? ": " + step.getDetail() : ""));
        }
        return rows;
    }
}
