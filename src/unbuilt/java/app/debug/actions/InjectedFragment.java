/*
 * A fragment base that lazily creates a wi.e_2 manager and wraps its context and inflater. It
 * injects itself as a DebugFragment once when attached. Both attach callbacks, R(Activity) and
 * S(Context), build the context wrapper before injecting, and the shared injected flag keeps the
 * second from injecting again. D() returns null until a base context exists or the contextInjected
 * flag is set.
 */
package app.debug.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a0_2;

import com.bravevan.myapplication.ui.debug.DebugFragment;

import zi.b;

public abstract class InjectedFragment extends Fragment implements b {

    public wi.h_2.a_2 contextWrapper;
    public boolean contextInjected;

    public volatile wi.e_2 componentManager;

    public final Object lock = new Object();
    public boolean injected = false;

    public InjectedFragment() {
    }

    public InjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object d() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The second
        // null check inside it stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new wi.e_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public final Context D() {
        if (super.D() == null && !contextInjected) {
            return null;
        }
        initInjectionContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater Z(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.Z(savedInstanceState);
        // Every inflater handed out is a clone whose context is a new wrapper built from the base
        // inflater and this fragment.
        return layoutInflater.cloneInContext(new wi.h_2.a_2(layoutInflater, this));
    }

    @Override
    public final void R(Activity activity) {
        w0_3 = true;
        Hk.n_2.i(contextWrapper == null || wi.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjectionContext();
        // The flag makes whichever attach callback runs second skip injection. The cast means any
        // subclass that is not a DebugFragment throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((DebugFragmentInjector) d()).injectFragment((DebugFragment) this);
        }
    }

    @Override
    public final void S(Context context) {
        super.S(context);
        initInjectionContext();
        if (!injected) {
            injected = true;
            ((DebugFragmentInjector) d()).injectFragment((DebugFragment) this);
        }
    }

    public final void initInjectionContext() {
        // The wrapper is built only once. Later attaches reuse it, which is why R checks that it
        // belongs to the same activity.
        if (contextWrapper == null) {
            Context context = super.D();
            contextWrapper = new wi.h_2.a_2(context, this);
            contextInjected = si.a_2.a(super.D());
        }
    }

    @Override
    public final a0_2.c_2 h() {
        return vi.a_2.a(this, super.h());
    }
}
