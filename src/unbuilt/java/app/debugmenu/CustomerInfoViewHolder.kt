/*
 * Shows RevenueCat customer info as debug text: each bind asks the shared Purchases instance for
 * it and, on success, writes its debugging string into the row's text view.
 */
package app.debugmenu

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.DebugItem
import com.google.android.gms.internal.measurement.o1_2
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

class CustomerInfoViewHolder(val binding: o1_2) :
    BaseViewHolder(binding.a as ConstraintLayout) {

    override fun bind(item: DebugItem) {
        // The result arrives asynchronously; errors are ignored, so the view keeps whatever text
        // it already held.
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { },
            onSuccess = { (binding.b as TextView).text = it.toStringForDebugging()}
        )
    }
}
