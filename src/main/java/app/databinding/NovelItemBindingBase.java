package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ceui.pixiv.widget.SpoilerParticleView;
import ceui.pixiv.widgets.V3TagFlowView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of a novel list item (recy_novel): cover, title, author, counts, tags and the spoiler
 * particles over the cover. Every field is final and set once in the constructor.
 */
public abstract class NovelItemBindingBase extends c1.i {
    public final TextView author;
    public final TextView badgeAi;
    public final TextView bookmarkCount;
    public final ImageView cover;
    public final TextView date;
    public final TextView howManyWord;
    public final ImageButton like;
    public final V3TagFlowView novelTag;
    public final TextView series;
    public final SpoilerParticleView spoilerParticles;
    public final TextView title;
    public final TextView trendingScore;
    public final CircleImageView userHead;

    /** Parameters run in alphabetical order of the views' ids. */
    public NovelItemBindingBase(c1.c_2 bindingComponent, View root, TextView author, TextView badgeAi,
            TextView bookmarkCount, ImageView cover, TextView date, TextView howManyWord,
            ImageButton like, V3TagFlowView novelTag, TextView series,
            SpoilerParticleView spoilerParticles, TextView title, TextView trendingScore,
            CircleImageView userHead) {
        super(0, root, bindingComponent);
        this.author = author;
        this.badgeAi = badgeAi;
        this.bookmarkCount = bookmarkCount;
        this.cover = cover;
        this.date = date;
        this.howManyWord = howManyWord;
        this.like = like;
        this.novelTag = novelTag;
        this.series = series;
        this.spoilerParticles = spoilerParticles;
        this.title = title;
        this.trendingScore = trendingScore;
        this.userHead = userHead;
    }
}
