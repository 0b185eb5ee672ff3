/*
 * Shows a bookmark shelf from the local mirror as a text list, with a bar of sort buttons, a
 * search box and a status line. Building the view only wires the widgets; onViewCreated picks the
 * shelf key, makes the StepLevel that holds the sort, query and counts, and starts the flow
 * collectors and a sync. Search edits go through StepLevel.dispatch and reach refresh() only when
 * the shown state really changed. refresh() re-reads the count and record, reload() fetches the
 * first page into the adapter, and updateState() turns the result into the status text.
 */
package app.bookmark;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ceui.pixiv.db.mirror.BookmarkMirror;
import ceui.pixiv.db.mirror.BookmarkRow;
import ceui.pixiv.db.mirror.BookmarkShelf;
import ceui.pixiv.db.mirror.ContentType;
import ceui.pixiv.db.mirror.MirrorDaoImpl;
import ceui.pixiv.db.mirror.MirrorDatabase;
import ceui.pixiv.db.mirror.MirrorRecord;
import ceui.pixiv.db.mirror.MirrorStore;
import ceui.pixiv.db.mirror.ResetSyncLambda;
import ceui.pixiv.db.mirror.StartSyncLambda;
import ceui.pixiv.db.mirror.VisibilityParser;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import session.SessionHolder;

/**
 * The local bookmark library: the rows of the signed-in user's bookmark shelf in the bookmark
 * mirror (argument "uid" for another owner, "restrict" "private" for the private shelf), in one of
 * its 14 sorts, filtered by the search text.
 */
public final class IllustPageLoader extends Fragment {

    /** The views that the library's listeners reach. */
    public static final class Views {
        /**
         * Set in onCreateView; listeners built outside this class reach the search box and status
         * line through binding.
         */
        public EditText input;
        public TextView state;
    }

    public final Fragment activity = this;
    public final Views binding = new Views();
    public StepLevel step;
    public RecyclerView recyclerView;
    /**
     * True only while reload() runs, because the finally block clears it even when the load
     * throws.
     */
    public boolean isLoading;
    /**
     * The failure of the last reload, or null after a successful one; updateState shows it ahead
     * of every other message.
     */
    public Throwable pendingError;
    /** The shelf's row count at the last emission; null before the first. */
    public Integer lastCount;
    private final RowAdapter adapter = new RowAdapter();
    /** How many rows the list shows now. */
    public final ki.a_2 lastTotalItemCount = () -> adapter.getItemCount();
    private BookmarkMirror mirror;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        String[] labels = {"Sort", "Newest/Oldest", "Random", "Clear"};
        // Kinds pair with labels by index: "Sort" 0, "Newest/Oldest" 1, "Random" 2, "Clear" 4;
        // kind 3 goes to the status line.
        int[] kinds = {0, 1, 2, 4};
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(inflater.getContext());
            button.setText(labels[i]);
            SpinnerSelectListener listener = new SpinnerSelectListener(this, kinds[i]);
            // Each button keeps its own listener, built with that button's kind.
            button.setOnClickListener(v -> listener.c());
            bar.addView(button);
        }
        Button resync = new Button(inflater.getContext());
        resync.setText("Resync");
        resync.setOnClickListener(v -> sync(true));
        bar.addView(resync);
        root.addView(bar);
        binding.input = new EditText(inflater.getContext());
        binding.input.setHint("Search");
        binding.input.setSingleLine(true);
        root.addView(binding.input);
        binding.state = new TextView(inflater.getContext());
        SpinnerSelectListener sheet = new SpinnerSelectListener(this, 3);
        binding.state.setOnClickListener(v -> sheet.c());
        root.addView(binding.state);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        // A height of 0 with weight 1 lets the list take all the space left under the bar, the
        // search box and the status line.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty bundle is used, so the current user and the default
        // visibility apply.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        long uid = args.getLong("uid", SessionHolder.INSTANCE.currentUserId());
        // A uid of 0 or less, such as when nobody is signed in, gives an empty key; the store is
        // then empty, reload shows no rows and the status asks the user to sign in.
        String key = uid > 0
                ? new BookmarkShelf(uid, ContentType.ILLUST, VisibilityParser.INSTANCE.parseVisibility(args.getString("restrict"))).getKey()
                : "";
        mirror = MirrorDatabase.mirror();
        step = new StepLevel((MirrorDaoImpl) mirror.dao(), key);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // dispatch trims the text and returns false when the store is unchanged, so typing
                // "cat " after "cat" does not reload.
                if (step.dispatch(s.toString())) {
                    refresh();
                }
            }
        });
        // Collectors run in the view's lifecycle scope, so they stop when the view is destroyed,
        // even though the fragment itself lives on.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        // One job per source, by kind: 0 the store, 1 the row count, 2 the mirror's change stream.
        FlowKt.launchIn(FlowKt.onEach(step.sortSource.kind, new BookmarkRefreshJob(this, null, 0)), scope);
        FlowKt.launchIn(FlowKt.onEach(step.pageSource.kind, new BookmarkRefreshJob(this, null, 1)), scope);
        FlowKt.launchIn(FlowKt.onEach(mirror.getChanges(), new BookmarkRefreshJob(this, null, 2)), scope);
        // Opening the library maintains its shelf (drops orphaned tags, updates its record).
        if (!key.isEmpty()) {
            mirror.getMaintenanceRequested().add(key);
            mirror.maintain();
        }
        // A plain sync starts every time the view is created; only the Resync button passes reset.
        sync(false);
    }

    /** Syncs the signed-in user's shelves from the site while the view lives: StartSyncLambda, or ResetSyncLambda to sync them anew. */
    private void sync(boolean reset) {
        // Tied to the view's lifecycle, so leaving the screen cancels a sync that is still
        // running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> reset ? new ResetSyncLambda().invoke(Unit.INSTANCE, c) : new StartSyncLambda().invoke(c));
    }

    /** Loads the first page of rows in the current sort. */
    public void reload() {
        // reload can be called before onViewCreated has built the step, and it then does nothing.
        if (step == null) {
            return;
        }
        isLoading = true;
        try {
            // Clears the step's page list first, so load(0) starts the list afresh instead of
            // adding to old pages.
            step.reset();
            // load runs its query with runBlocking, so the calling thread waits for the page of up
            // to 60 rows.
            List<BookmarkRow> rows = step.store().isEmpty() ? new ArrayList<>() : step.load(0);
            adapter.submit(rows);
            pendingError = null;
        } catch (Throwable e) {
            pendingError = e;
        } finally {
            isLoading = false;
        }
        updateState();
    }

    /** Reads the shelf's count and record again, then reloads the rows. */
    public void refresh() {
        // The count and record are read before the rows, so the status written by reload already
        // shows the new count.
        step.refresh();
        reload();
    }

    /** Shows how many rows the shelf holds and the sort, or why nothing is shown. */
    public void updateState() {
        if (binding.state == null || step == null) {
            return;
        }
        MirrorStore store = step.store();
        // Null until refresh() has run once, and then shown as 0.
        Integer count = (Integer) step.pageSource.kind.getValue();
        if (pendingError != null) {
            binding.state.setText("Error: " + pendingError.getMessage());
        } else if (store.isEmpty()) {
            binding.state.setText("Sign in to see the bookmark library");
        } else {
            MirrorRecord record = (MirrorRecord) step.recordSource.kind.getValue();
            // For example, a count of 120 in sort BOOKMARK_NEWEST after one page gives "120
            // bookmarks · BOOKMARK_NEWEST · showing 60".
            binding.state.setText((count != null ? count : 0) + " bookmarks · " + store.currentSort().name()
                    + " · showing " + adapter.getItemCount()
                    + (record != null && !record.succeeds() ? " · sync failed: " + record.getLastError() : ""));
        }
    }

    /** The list's rows: title, author and the values the sorts use. */
    static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<BookmarkRow> rows = new ArrayList<>();

        void submit(List<BookmarkRow> list) {
            // The rows are copied into the adapter's own list, so later changes to the caller's
            // list do not show until the next submit.
            rows.clear();
            rows.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(24, 16, 24, 16);
            // An empty subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(text) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BookmarkRow row = rows.get(position);
            ((TextView) holder.itemView).setText(row.getTitle() + " — " + row.getAuthorName()
                    + "\n♥ " + row.getTotalBookmarks() + " · views " + row.getTotalView()
                    + " · pages " + row.getPageCount() + " · #" + row.getTargetId());
        }
    }
}
