/*
 * One click listener whose action is chosen by kind. target, payload and extra are untyped, and
 * each case casts them to the types that case expects, so a kind paired with the wrong objects
 * fails with ClassCastException only when clicked. Kinds 0 to 7 handle tag search, series details,
 * liked-by users, user page, dialog chip, layout-mode cycling, upscale comparison and avatar
 * saving. Any other kind goes to TaskGroup.handleClick. Kinds 1 to 3 show a toast instead of
 * navigating while the fragment is in snapshot mode.
 */
package app.tasks;

import app.artwork.ArtworkFragment;
import app.artwork.ShaftSettings;
import app.callbacks.TransactionHelper;
import app.callbacks.UpscaleTask;
import app.dialog.DialogHandle;
import app.dialog.DialogItem;
import app.network.base.FeedCell;
import app.network.response.Illust;
import app.settings.ConfigFlagSupplier;
import app.ui2.LayoutMode;
import app.ui2.LayoutModeHost;
import common.AppContext;
import functions.ActionListener;
import groups.TaskGroup;
import listeners.OptionCallback;
import novels.NovelSeries;
import strings.TextAffix;
import widget.ChipTextView;

import ceui.lisa.activities.ImageDetailActivity;
import ceui.lisa.activities.SearchActivity;
import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.activities.UActivity;
import ceui.lisa.activities.UserActivityV3;
import ceui.lisa.utils.SettingsSaver;
import ceui.pixiv.pshaft.R;
import ceui.pixiv.widgets.V3TagFlowView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class ClickHandler implements View.OnClickListener {
    /**
     * The meaning of target, payload and extra depends on kind, as the casts in onClick show.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final int kind;

    /**
     * This constructor always sets kind 4 and ignores its last argument.
     */
    public ClickHandler(ChipTextView target, DialogItem payload, DialogHandle extra, int ignored) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    public ClickHandler(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // 標籤點擊：有監聽器時交給它，否則開啟搜尋頁
                V3TagFlowView ctx = (V3TagFlowView) this.target;
                String tag = (String) this.payload;
                TextView tv = (TextView) this.extra;
                ActionListener listener = ctx.onTagClickListener;
                // A listener set on the tag view takes over and the search page is not opened.
                if (listener != null) {
                    listener.onAction(tag);
                } else {
                    Intent intent = new Intent(tv.getContext(), SearchActivity.class);
                    intent.putExtra("key word", tag);
                    // The search page gets the tag as "key word" and the view's index as "index".
                    intent.putExtra("index", ctx.index);
                    tv.getContext().startActivity(intent);
                }
                return;
            }
            case 1: {
                // 快照模式下只顯示提示，否則開啟系列詳情
                ArtworkFragment fragment = (ArtworkFragment) this.target;
                Context ctx = (Context) this.payload;
                NovelSeries pos = (NovelSeries) this.extra;
                // In snapshot mode the click only shows a toast and starts nothing.
                if (fragment.isSnapshotMode()) {
                    AppContext.showToast(ctx.getString(R.string.snapshot_unsupported_toast));
                    return;
                }
                Intent intent = new Intent(ctx, TemplateActivity.class);
                intent.putExtra("dataType", "\u6f2b\u753b\u7cfb\u5217\u8be6\u60c5");
                // TemplateActivity receives a fixed dataType string and the series id.
                intent.putExtra("series_id", pos.getId());
                ctx.startActivity(intent);
                return;
            }
            case 2: {
                // 快照模式下只顯示提示，否則以作品開啟使用者列表
                ArtworkFragment fragment = (ArtworkFragment) this.target;
                LinearLayout ll = (LinearLayout) this.payload;
                FeedCell positionTag = (FeedCell) this.extra;
                if (fragment.isSnapshotMode()) {
                    AppContext.showToast(ll.getContext().getString(R.string.snapshot_unsupported_toast));
                    return;
                }
                // The cell's item is cast to ShaftSettings, and its illust is passed as "content".
                Illust illust = ((ShaftSettings) positionTag.requireItem()).illust;
                Context ctx = ll.getContext();
                Intent intent = new Intent(ctx, TemplateActivity.class);
                intent.putExtra("content", illust);
                intent.putExtra("dataType", "\u559c\u6b22\u8fd9\u4e2a\u4f5c\u54c1\u7684\u7528\u6237");
                ctx.startActivity(intent);
                return;
            }
            case 3: {
                // 快照模式下只顯示提示，否則開啟使用者頁
                ArtworkFragment fragment = (ArtworkFragment) this.target;
                Context ctx = (Context) this.payload;
                Illust.User createdTag = (Illust.User) this.extra;
                if (fragment.isSnapshotMode()) {
                    AppContext.showToast(ctx.getString(R.string.snapshot_unsupported_toast));
                    return;
                }
                Intent intent = new Intent(ctx, UActivity.class);
                intent.putExtra("user id", createdTag.getId());
                ctx.startActivity(intent);
                return;
            }
            case 4: {
                ChipTextView chip = (ChipTextView) this.target;
                DialogItem item = (DialogItem) this.payload;
                DialogHandle handle = (DialogHandle) this.extra;
                // A disabled chip ignores the click; otherwise the item's listener receives the
                // dialog handle.
                if (chip.isEnabled()) {
                    item.listener.onSelected(handle);
                }
                return;
            }
            case 5: {
                // 切換到下一個版面模式，儲存設定並更新列表與按鈕文字
                LayoutModeHost lcx = (LayoutModeHost) this.target;
                RecyclerView main = (RecyclerView) this.payload;
                Button expandButton = (Button) this.extra;
                int savedOrdinal = Shaft.sSettings.getLayoutModeIndex();
                // The stored index is first resolved through fromIndex, so the next mode is
                // computed from the resolved mode's ordinal rather than from the raw stored
                // number.
                LayoutMode currentMode = ConfigFlagSupplier.fromIndex(savedOrdinal);
                int nextOrdinalRaw = currentMode.ordinal();
                // The modulo wraps around. For example, with three modes and current ordinal 2,
                // the next ordinal is (2 + 1) % 3 = 0, the first mode.
                int nextOrdinal = (nextOrdinalRaw + 1) % LayoutMode.values().length;
                LayoutMode nextValue = LayoutMode.values()[nextOrdinal];
                Shaft.sSettings.setLayoutModeIndex(nextValue.ordinal());
                // The new index is saved before the list is re-laid out, so the chosen mode
                // persists.
                SettingsSaver.save(Shaft.sSettings);
                lcx.applyLayoutMode(main, nextValue);
                // The button shows the label of the mode just applied.
                expandButton.setText(lcx.getString(nextValue.labelRes));
                return;
            }
            case 6: {
                // 有放大結果時開啟對比頁，隱藏按鈕並移除該任務
                UpscaleTask viewUpscaleTask = (UpscaleTask) this.target;
                ImageDetailActivity act = (ImageDetailActivity) this.payload;
                View view_ = (View) this.extra;
                // Null means no upscaled file exists yet, and the click does nothing.
                File upscaled = (File) viewUpscaleTask.message.getValue();
                if (upscaled != null) {
                    Intent intent = new Intent(act, TemplateActivity.class);
                    intent.putExtra("dataType", "\u753b\u8d28\u589e\u5f3a\u5bf9\u6bd4");
                    intent.putExtra("upscaled_path", upscaled.getAbsolutePath());
                    // The task's label is passed as the original image path, and the upscaled
                    // file's absolute path as "upscaled_path".
                    intent.putExtra("original_path", viewUpscaleTask.label);
                    act.startActivity(intent);
                    view_.setVisibility(View.GONE);
                    // The button is hidden and the task removed only after the comparison page has
                    // been started.
                    TransactionHelper.remove(viewUpscaleTask.taskKey);
                }
                return;
            }
            case 7: {
                UserActivityV3 lcx = (UserActivityV3) this.target;
                String fileName = (String) this.payload;
                Illust.User user = (Illust.User) this.extra;
                // The second argument is built by TextAffix.surround from the user id with "user_"
                // and "_avatar".
                lcx.saveImage(fileName, TextAffix.surround(user.getId(), "user_", "_avatar"));
                return;
            }
            default: {
                TaskGroup inner = (TaskGroup) this.target;
                OptionCallback position = (OptionCallback) this.payload;
                String[] tags = (String[]) this.extra;
                // Reached for every kind not listed above, including negative values.
                TaskGroup.handleClick(inner, position, tags);
                return;
            }
        }
    }
}
