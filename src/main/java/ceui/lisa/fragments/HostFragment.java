package ceui.lisa.fragments;

/** Base of the data-bound screens that host a work's detail (ArticleDetailFragment). */
public abstract class HostFragment<Layout extends c1.i> extends BaseFragment<Layout> {
}
