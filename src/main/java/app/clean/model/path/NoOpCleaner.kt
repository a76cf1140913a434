/*
 * A path item whose clean() does nothing, so its path is left untouched.
 */
package app.clean.model.path

class NoOpCleaner : PathItem() {
    override fun clean() = Unit
}
