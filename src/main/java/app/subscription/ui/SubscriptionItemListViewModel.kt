/*
 * Keeps an observable list of subscription items filled from the billing repository's event
 * stream. At construction it starts two coroutines in the view model scope: one collects
 * repository events for the life of the scope, the other asks the repository to sync pending
 * purchases. Only Loaded events change the list.
 */
package app.subscription.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ObservableValue
import app.core.DomainEvent
import app.payment.model.SubscriptionItem
import app.payment.model.toSubscriptionItem
import billing.revenuecat.RevenuecatEvent
import billing.revenuecat.RevenuecatRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SubscriptionItemListViewModel(
    private val revenuecatRepository: RevenuecatRepository
) : ViewModel() {

    val items = ObservableValue<List<SubscriptionItem>>()

    init {
        viewModelScope.launch {
            // The collector holds the view model so it can write to items while events arrive.
            revenuecatRepository.eventFlow.collect(SubscriptionItemsCollector(this@SubscriptionItemListViewModel))
        }

        viewModelScope.launch {
            revenuecatRepository.syncPendingPurchases()
        }
    }

    private class SubscriptionItemsCollector(private val viewModel: SubscriptionItemListViewModel) :
        FlowCollector<DomainEvent> {
        override suspend fun emit(value: DomainEvent) {
            when (value) {
                is RevenuecatEvent.Loaded -> {
                    // When the loaded result has no products, the list is set to null, not to an
                    // empty list.
                    val result = value.result.products?.map { toSubscriptionItem(it) }
                    viewModel.items.set(result)
                }
            }
        }
    }
}
