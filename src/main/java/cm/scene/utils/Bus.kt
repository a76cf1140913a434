/*
 * Keeps an in-memory map from event-type strings to listener blocks. post runs every block
 * registered for a type. A block registered with a lifecycle owner is removed when that owner is
 * destroyed.
 */
package cm.scene.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object Bus {

    data class BusEntry<R>(
        val eventType: String,
        val block: (Any) -> R
    )

    private val entries = mutableMapOf<String, MutableList<BusEntry<*>>>()

    /**
     * A type with no registrations is ignored. When no params are given, each call passes a fresh
     * placeholder Any.
     */
    fun post(eventType: String, params: Any = Any()) {
        entries[eventType]?.forEach {
            it.block(params)
        }
    }

    fun <R> registerEventType(owner: LifecycleOwner?, eventType: String, block: (Any) -> R) {
        val list = entries.getOrPut(eventType) { mutableListOf() }

        val entry = BusEntry(eventType, block)
        list.add(entry)
        // With a null owner, no observer is added, so the block stays registered for the life of
        // the process.
        owner?.apply {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            owner.lifecycle.removeObserver(this)
                            // This removes only this exact entry, so other blocks for the same
                            // type stay registered.
                            entries[eventType]?.remove(entry)
                        }
                        else -> {}
                    }
                }
            })
        }
    }
}
