/*
 * Property delegate that keeps the value itself and calls notifyChange on the owning
 * BaseObservable every time the property is assigned.
 */
package nl.lanbetec.toolbox.viewmodels

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A view model property that refreshes the bindings of its owner when it is set.
 */
class BindData<T>(private var value: T) : ReadWriteProperty<BaseObservable, T> {
    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        this.value = value
        // Runs even when the new value equals the old one, so every assignment refreshes all of
        // the owner's bindings.
        thisRef.notifyChange()
    }
}
