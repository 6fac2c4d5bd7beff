package app.common

import androidx.lifecycle.MutableLiveData

/** A value screens observe; [set] sets it (on the main thread). */
class ObservableValue<T> : MutableLiveData<T?>() {
    /**
     * setValue throws off the main thread, so background code must post instead.
     */
    fun set(value: T?) {
        setValue(value)
    }
}
