/*
 * Immutable value carrying one wait time in milliseconds, equal to any LogResponseBase that
 * reports the same number.
 */
package app.network;

public final class LogResponse
extends LogResponseBase {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // A null or non-LogResponseBase argument fails the instanceof check and returns false.
        if (object instanceof LogResponseBase) {
            LogResponseBase other = (LogResponseBase)object;
            if (this.nextRequestWaitMillis == other.getNextRequestWaitMillis()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long waitMillis = this.nextRequestWaitMillis;
        // The long is folded to an int by XORing its high 32 bits into the low ones, then XORed
        // with 1000003. For 5 ms the fold gives 5 and the result is 1000006; for 0 ms it is
        // 1000003.
        return 1000003 ^ (int)(waitMillis >>> 32 ^ waitMillis);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LogResponse{nextRequestWaitMillis=");
        stringBuilder.append(this.nextRequestWaitMillis);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
