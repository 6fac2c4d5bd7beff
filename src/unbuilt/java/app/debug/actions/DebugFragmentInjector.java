/*
 * Lets InjectedFragment hand a DebugFragment over for injection, at most once per instance.
 */
package app.debug.actions;

import com.bravevan.myapplication.ui.debug.DebugFragment;

public interface DebugFragmentInjector {
    void injectFragment(DebugFragment debugFragment);
}
