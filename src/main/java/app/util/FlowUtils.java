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

    /**
     * Shows [post] in [binding]. [postId] is the post that the screen shows; [listener] and
     * [dispatcher] take the cell's clicks where the screen gives them (null: the cell has none).
     */
    public static void bind(PlazaPostCellBinding binding, PlazaItem post, long postId, Object listener, Object dispatcher) {
        String name = post.getDisplay_name();
        binding.displayName.setText(name != null ? name : String.valueOf(post.getUid()));
        binding.postTime.setText(DateUtils.getRelativeTimeSpanString(post.getTs()));
        String text = post.getText();
        binding.bodyText.setText(text != null ? text : "");
        binding.bodyText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        binding.likeCount.setText(String.valueOf(post.getLike_count()));
        binding.likeIcon.setSelected(Boolean.TRUE.equals(post.getLiked()));
        binding.getRoot().findViewById(R.id.like_chip).setOnClickListener(v -> PlazaRepository.onLikeClick(binding, post));
        binding.commentCount.setText(String.valueOf(post.getComment_count()));
        // The post's own page has no cell menu when no dispatcher takes its clicks.
        binding.moreButton.setVisibility(dispatcher == null ? View.GONE : View.VISIBLE);
    }
}
