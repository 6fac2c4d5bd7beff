/*
 * Chooses what invoke returns from the index fixed at construction. Index 0 throws
 * IllegalStateException, and 1 returns DateBasedDateTimeUnitSerializer.b(). Any other value,
 * negatives included, builds a new ArrayListSerializer of IntSerializer on every call.
 */
package app.hilt;

import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class AffiliateInfoProvider implements yk.a_2 {
    public final int index;

    public AffiliateInfoProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                throw new IllegalStateException("No AffiliateInfo provided");
            case 1:
                return DateBasedDateTimeUnitSerializer.b();
            default:
                return new ArrayListSerializer<>(IntSerializer.INSTANCE);
        }
    }
}
