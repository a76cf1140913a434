/*
 * Contract for a category check that can be started, cancelled and released. It reports to
 * MonitorListener objects and may expose one CategoryBean.
 */
package app.cleaner.monitor

import app.card.CategoryBean
import app.services2.BaseCallback
import app.services2.BaseResult

interface Monitor : BaseCallback, BaseResult<MonitorListener> {
    fun start()

    fun cancel()

    fun release()

    fun getItem(): CategoryBean?
}
