package app.util;

import android.text.format.DateUtils;
import android.view.View;

import app.databinding.PlazaPostCellBinding;
import app.plaza.PlazaRepository;
import ceui.lisa.network.PlazaItem;
import ceui.pixiv.pshaft.R;

/** Binds a plaza post to its cell (cell_plaza_post): author, time, text, like and comment counts, the like tap. */
public final class FlowUtils {

    private FlowUtils() {
    }

    /** Checks a header name: not empty, visible ASCII only. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException(app.text.StringFormats.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** Checks the value of header {@code name}: tabs and printable ASCII only. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c > '\u007e')) {
                throw new IllegalArgumentException(app.text.StringFormats.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    /**
     * Shows [post] in [binding]. [postId] is the post that the screen shows; [listener] and
     * [dispatcher] take the cell's clicks where the screen gives them (null: the cell has none).
     */
    public static void bind(PlazaPostCellBinding binding, PlazaItem post, long postId, Object listener, Object dispatcher) {
        String name = post.getDisplay_name();
        binding.displayName.setText(name != null ? name : String.valueOf(post.getAuthorId()));
        binding.postTime.setText(DateUtils.getRelativeTimeSpanString(post.getTs()));
        String text = post.getText();
        binding.bodyText.setText(text != null ? text : "");
        binding.bodyText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        binding.likeCount.setText(String.valueOf(post.getLike_count()));
        binding.likeIcon.setSelected(Boolean.TRUE.equals(post.getLiked()));
        binding.getRoot().findViewById(R.id.like_chip).setOnClickListener(v -> PlazaRepository.onLikeClick(binding, post));
        binding.commentCount.setText(String.valueOf(post.getComment_count()));
        // A list's dispatcher (PostCommentAdapter's) takes the row's tap with the post; the post's
        // own page gives none. No cell menu is named in the tree.
        if (dispatcher != null) {
            binding.getRoot().setOnClickListener(v -> ((kotlin.jvm.functions.Function1<Object, Object>) dispatcher).invoke(post));
        }
        binding.moreButton.setVisibility(View.GONE);
    }
}
