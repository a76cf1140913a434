/*
 * A single shared zero-argument function that does nothing when invoked.
 */
package com.quameza.app

class NoOpAction private constructor() : Function0<Unit> {
    companion object {
        val instance = NoOpAction()
    }

    override fun invoke() {
    }
}
