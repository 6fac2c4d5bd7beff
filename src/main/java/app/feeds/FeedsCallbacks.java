package app.feeds;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravevan.articles.feeds.StoriesListViewModel;

/**
 * The feeds screens' pull-to-refresh listener: a pull reloads the target's stories. (Its other
 * callbacks were SDK glue and are dropped.)
 */
public final class FeedsCallbacks implements SwipeRefreshLayout.OnRefreshListener {

    public final Object target;

    public FeedsCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        ((StoriesListViewModel) target).refresh();
    }
}
