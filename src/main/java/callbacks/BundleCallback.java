/*
 * Single-method callback that receives an Android Bundle once it is ready.
 */
package callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void onBundleReady(Bundle bundle);
}
