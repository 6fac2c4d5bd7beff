/*
 * Returns a value chosen by the index fixed at construction: index 0 throws IllegalStateException,
 * and any other index, negatives included, returns DateTimeUnitSerializer.b().
 */
package app.hilt;

import kotlinx.datetime.serializers.DateTimeUnitSerializer;

public final class AdCacheProvider implements yk.a_2 {
    public final int index;

    public AdCacheProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                throw new IllegalStateException("No AdCache provided");
            default:
                return DateTimeUnitSerializer.b();
        }
    }
}
