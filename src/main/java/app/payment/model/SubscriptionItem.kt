package app.payment.model

import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import java.util.Locale

/** A subscription product as the subscription list shows it. */
data class SubscriptionItem(
    val id: String,
    val name: String,
    val description: String,
    val title: String,
    val period: String,
    val price: String,
    val originalCross: String,
    val originalToCrossMonthly: String,
    val summary: String,
    val subOffers: List<SubscriptionOption>
)

/**
 * The original (crossed-out) price is the full price of the product's default offer, and per month;
 * the summary lists that offer's pricing phases.
 */
fun toSubscriptionItem(product: StoreProduct): SubscriptionItem {
    /**
     * Null when the product has no default option. The current price then stands in for the
     * crossed-out one.
     */
    val fullPrice = product.defaultOption?.fullPricePhase
    /**
     * Periods are ISO 8601; a free week then a monthly price gives a summary like "$0.00 / P1W,
     * $4.99 / P1M". The monthly figure falls back to the product's own, or empty.
     */
    return SubscriptionItem(
        id = product.id,
        name = product.name,
        description = product.description,
        title = product.title,
        period = product.period?.iso8601.orEmpty(),
        price = product.price.formatted,
        originalCross = fullPrice?.price?.formatted ?: product.price.formatted,
        originalToCrossMonthly = fullPrice?.formattedPriceInMonths() ?: product.formattedPricePerMonth(Locale.getDefault()).orEmpty(),
        summary = product.defaultOption?.pricingPhases.orEmpty()
            .joinToString(", ") { "${it.price.formatted} / ${it.billingPeriod.iso8601}" },
        subOffers = product.subscriptionOptions.orEmpty()
    )
}
