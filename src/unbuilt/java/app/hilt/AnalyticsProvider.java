/*
 * Index 0 makes invoke throw IllegalStateException. Every other index, negatives included, returns
 * lk.D_2.a without doing any other work.
 */
package app.hilt;

public final class AnalyticsProvider implements yk.a_2 {
    public final int index;

    public AnalyticsProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                throw new IllegalStateException("No Analytics provided");
            default:
                return lk.D_2.a;
        }
    }
}
