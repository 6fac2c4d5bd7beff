/*
 * Callback that HiltFragment invokes once, on first attach, to inject a HomeFragment.
 */
package app.hilt;

import com.bravevan.myapplication.compose.articles.home.HomeFragment;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
