package app.core

import app.task.TimerController
import app.base.ServiceLocator

/**
 * The block runs on each tick and receives the same controller that is returned, so it can stop
 * itself.
 */
fun newTimer(delay: Long, interval: Long, block: (TimerController) -> Unit): TimerController {
    val timer = ServiceLocator.getService(TimerController::class.java)
    timer.start(delay, interval) {
        block(timer)
    }
    return timer
}
