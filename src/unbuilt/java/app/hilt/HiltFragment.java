/*
 * Base fragment that builds its component lazily, wraps its host context, and injects itself the
 * first time it is attached. Both onAttach overloads call initInjectionContext before injecting,
 * so the context wrapper exists before d() creates the component. The injected flag limits
 * injection to one run, whichever overload fires. getContext and the layout inflater both hand out
 * wrappers that carry this fragment, and the view-model factory is routed through vi.a_2.a.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bravevan.myapplication.compose.articles.home.HomeFragment;

public abstract class HiltFragment extends Fragment implements zi.b {
    public volatile wi.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableContextFix;
    public boolean injected = false;
    public wi.h_2.a_2 contextWrapper;

    public HiltFragment() {
        super();
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no host context, unless the flag computed in
        // initInjectionContext disables this check.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        this.initInjectionContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // sameActivity stays true on the first attach, when no wrapper exists yet. On later
        // attaches it is true only if the wrapper's base, taken from wi.e_2.b, is the very same
        // activity instance.
        boolean defaultResult = sameActivity = true;
        if (this.contextWrapper != null) {
            sameActivity = wi.e_2.b(this.contextWrapper) == activity ? defaultResult : false;
        }
        Hk.n_2.i(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initInjectionContext();
        // Injection runs at most once per fragment instance, even if onAttach is called again.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector)this.d()).injectHomeFragment((HomeFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initInjectionContext();
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentInjector)this.d()).injectHomeFragment((HomeFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new wi.h_2.a_2(layoutInflater, this));
    }

    // Lazily creates the component, guarded by double-checked locking.
    @Override
    public final Object d() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The volatile field lets the unsynchronized first check see a fully built
                    // instance, and the second check inside the lock stops two threads from each
                    // creating one.
                    this.componentManager = new wi.e_2(this);
                }
            }
        }
        return this.componentManager.d();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return vi.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjectionContext() {
        // Only the first call builds the wrapper and samples disableContextFix, so later changes
        // to the host context update neither.
        if (this.contextWrapper == null) {
            this.contextWrapper = new wi.h_2.a_2(super.getContext(), this);
            this.disableContextFix = si.a_2.a(super.getContext());
        }
    }
}
