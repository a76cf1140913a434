/*
 * Gets a TimerController from ServiceLocator and starts it with the given delay and interval. Each
 * tick runs the block with that same controller, so the block can act on its own timer.
 */
package app.core

import app.task.TimerController
import app.locator.ServiceLocator

fun newTimer(delay: Long, interval: Long, block: (TimerController) -> Unit): TimerController {
    val timer = ServiceLocator.create(TimerController::class.java)
    timer.start(delay, interval) {
        block(timer)
    }
    return timer
}
