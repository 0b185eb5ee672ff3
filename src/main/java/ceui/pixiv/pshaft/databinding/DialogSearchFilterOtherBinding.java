/*
 * Binds the search's other-filters dialog. inflate builds the layout and passes its root to bind,
 * which looks up sixteen child views in a fixed order. The included rows are found as plain views
 * and then wrapped in their own bindings: CheckChipBinding.bindCheck for the AI and R18 choices,
 * SwitchRowBinding.bind for the three switches, and ItemFilterValueBinding.bind for the tool row.
 * The constructor is private, so bind is the only way to get an instance, and any missing id
 * throws a NullPointerException naming that id.
 */
package ceui.pixiv.pshaft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import app.databinding.CheckChipBinding;
import app.databinding.SwitchRowBinding;
import ceui.pixiv.pshaft.R;

/**
 * View binding of dialog_search_filter_other, the search's other-filters dialog.
 */
public final class DialogSearchFilterOtherBinding implements y2.a_2 {
    public final LinearLayout rootView;
    public final TextView btnCancel;
    public final TextView btnConfirm;
    /**
     * The three AI choices (all, exclude, only), each the binding of an included chip row.
     */
    public final CheckChipBinding rowAiAll;
    public final CheckChipBinding rowAiExclude;
    public final CheckChipBinding rowAiOnly;
    /**
     * Each section has a Space before a card: illustToolSpace with illustToolCard, and
     * novelSectionSpace with novelSectionCard, both found by id here.
     */
    public final Space illustToolSpace;
    public final LinearLayout illustToolCard;
    /**
     * The tool row's own binding, made by ItemFilterValueBinding.bind from the view found under
     * row_tool.
     */
    public final ItemFilterValueBinding rowTool;
    public final Space novelSectionSpace;
    public final LinearLayout novelSectionCard;
    /**
     * The three switch rows of the novel section, each wrapped by SwitchRowBinding.bind.
     */
    public final SwitchRowBinding rowOriginalOnly;
    public final SwitchRowBinding rowReplaceableOnly;
    public final SwitchRowBinding rowGroupBySeries;
    /**
     * The three R18 choices (all, safe, only), wrapped the same way as the AI chips.
     */
    public final CheckChipBinding rowR18All;
    public final CheckChipBinding rowR18Safe;
    public final CheckChipBinding rowR18Only;

    /**
     * Private, so instances come only from bind, after all sixteen lookups have succeeded.
     */
    private DialogSearchFilterOtherBinding(LinearLayout rootView, TextView btnCancel,
            TextView btnConfirm, CheckChipBinding rowAiAll, CheckChipBinding rowAiExclude,
            CheckChipBinding rowAiOnly, Space illustToolSpace, LinearLayout illustToolCard,
            ItemFilterValueBinding rowTool, Space novelSectionSpace, LinearLayout novelSectionCard,
            SwitchRowBinding rowOriginalOnly, SwitchRowBinding rowReplaceableOnly,
            SwitchRowBinding rowGroupBySeries, CheckChipBinding rowR18All,
            CheckChipBinding rowR18Safe, CheckChipBinding rowR18Only) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rowAiAll = rowAiAll;
        this.rowAiExclude = rowAiExclude;
        this.rowAiOnly = rowAiOnly;
        this.illustToolSpace = illustToolSpace;
        this.illustToolCard = illustToolCard;
        this.rowTool = rowTool;
        this.novelSectionSpace = novelSectionSpace;
        this.novelSectionCard = novelSectionCard;
        this.rowOriginalOnly = rowOriginalOnly;
        this.rowReplaceableOnly = rowReplaceableOnly;
        this.rowGroupBySeries = rowGroupBySeries;
        this.rowR18All = rowR18All;
        this.rowR18Safe = rowR18Safe;
        this.rowR18Only = rowR18Only;
    }

    public static DialogSearchFilterOtherBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_search_filter_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by its id; a missing one throws, naming its id. */
    public static DialogSearchFilterOtherBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so after break missing the message
        // names the first view that was not found.
        int id = 0;
        missing: {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) lf.t1_2.n(rootView, id);
            if (btnCancel == null) {
                break missing;
            }
            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) lf.t1_2.n(rootView, id);
            if (btnConfirm == null) {
                break missing;
            }
            // Included rows are kept as plain Views until every id has been found; their nested
            // bindings are built only in the final return, so a fault inside an included row shows
            // up after this outer check.
            id = R.id.row_ai_all;
            View rowAiAll = lf.t1_2.n(rootView, id);
            if (rowAiAll == null) {
                break missing;
            }
            id = R.id.row_ai_exclude;
            View rowAiExclude = lf.t1_2.n(rootView, id);
            if (rowAiExclude == null) {
                break missing;
            }
            id = R.id.row_ai_only;
            View rowAiOnly = lf.t1_2.n(rootView, id);
            if (rowAiOnly == null) {
                break missing;
            }
            // The spaces and cards are cast at lookup, so a view of the wrong type under one of
            // these ids throws ClassCastException before any later id is tried.
            id = R.id.illust_tool_space;
            Space illustToolSpace = (Space) lf.t1_2.n(rootView, id);
            if (illustToolSpace == null) {
                break missing;
            }
            id = R.id.illust_tool_card;
            LinearLayout illustToolCard = (LinearLayout) lf.t1_2.n(rootView, id);
            if (illustToolCard == null) {
                break missing;
            }
            id = R.id.row_tool;
            View rowTool = lf.t1_2.n(rootView, id);
            if (rowTool == null) {
                break missing;
            }
            id = R.id.novel_section_space;
            Space novelSectionSpace = (Space) lf.t1_2.n(rootView, id);
            if (novelSectionSpace == null) {
                break missing;
            }
            id = R.id.novel_section_card;
            LinearLayout novelSectionCard = (LinearLayout) lf.t1_2.n(rootView, id);
            if (novelSectionCard == null) {
                break missing;
            }
            // The switch rows are checked in the order original only, replaceable only, group by
            // series; only the first missing one is reported.
            id = R.id.row_original_only;
            View rowOriginalOnly = lf.t1_2.n(rootView, id);
            if (rowOriginalOnly == null) {
                break missing;
            }
            id = R.id.row_replaceable_only;
            View rowReplaceableOnly = lf.t1_2.n(rootView, id);
            if (rowReplaceableOnly == null) {
                break missing;
            }
            id = R.id.row_group_by_series;
            View rowGroupBySeries = lf.t1_2.n(rootView, id);
            if (rowGroupBySeries == null) {
                break missing;
            }
            // The R18 rows come last, so a layout missing both an AI row and an R18 row reports
            // the AI row.
            id = R.id.row_r18_all;
            View rowR18All = lf.t1_2.n(rootView, id);
            if (rowR18All == null) {
                break missing;
            }
            id = R.id.row_r18_safe;
            View rowR18Safe = lf.t1_2.n(rootView, id);
            if (rowR18Safe == null) {
                break missing;
            }
            id = R.id.row_r18_only;
            View rowR18Only = lf.t1_2.n(rootView, id);
            if (rowR18Only == null) {
                break missing;
            }
            // The arguments follow the constructor's order, with each included row wrapped on the
            // way in; the root is cast to LinearLayout, so a layout with another root type throws
            // ClassCastException here.
            return new DialogSearchFilterOtherBinding((LinearLayout) rootView, btnCancel,
                    btnConfirm, CheckChipBinding.bindCheck(rowAiAll),
                    CheckChipBinding.bindCheck(rowAiExclude), CheckChipBinding.bindCheck(rowAiOnly),
                    illustToolSpace, illustToolCard, ItemFilterValueBinding.bind(rowTool),
                    novelSectionSpace, novelSectionCard, SwitchRowBinding.bind(rowOriginalOnly),
                    SwitchRowBinding.bind(rowReplaceableOnly), SwitchRowBinding.bind(rowGroupBySeries),
                    CheckChipBinding.bindCheck(rowR18All), CheckChipBinding.bindCheck(rowR18Safe),
                    CheckChipBinding.bindCheck(rowR18Only));
        }
        // Reached only by break missing; getResourceName turns the stored id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
