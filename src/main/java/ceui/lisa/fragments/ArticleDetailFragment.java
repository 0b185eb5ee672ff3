package ceui.lisa.fragments;

/** The detail screen of one work, bound through ArticleDetailBinding. */
public abstract class ArticleDetailFragment extends HostFragment<app.databinding.ArticleDetailBinding> {
}
