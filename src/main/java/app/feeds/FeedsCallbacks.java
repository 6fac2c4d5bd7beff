package app.feeds;

import Ad.g_2;

import N2.q_2;

import Q2.l_2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment;

/**
 * Each interface callback casts target to the type it expects, so an instance only works for the
 * callbacks matching the object it was built with.
 */
public final class FeedsCallbacks implements g_2, l_2.a_2, Ad.f_2, SwipeRefreshLayout.f_2 {

    public final Object target;

    /**
     * The calculator argument is ignored; only the updater is kept as target.
     */
    public FeedsCallbacks(X2.b.a_2 calculator, q_2 updater) {
        this.target = updater;
    }

    public FeedsCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void b() {
        ((FeedsFragment) target).u0().i();
    }

    @Override
    public void i(Exception exc) {
        String message = exc.getMessage();
        // Only the executor fields of the source are used; the listener is captured before the
        // post.
        lf.e_2 source = (lf.e_2) target;
        jf.b listener = source.b;
        // Deliver the failure message on the source's executor
        Runnable runnable = () -> listener.d(message);
        source.a.execute(runnable);
    }

    @Override
    public void invoke(Object obj) {
        ((X2.b) obj).b((q_2) target);
    }

    @Override
    public void onSuccess(Object obj) {
        ((ResultConsumer) target).invoke(obj);
    }
}
