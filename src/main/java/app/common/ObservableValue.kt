package app.common

import androidx.lifecycle.MutableLiveData

/** A value screens observe; [j] sets it (on the main thread). */
class ObservableValue<T> : MutableLiveData<T?>() {
    fun j(value: T?) {
        setValue(value)
    }
}
