/*
 * Simulates a three-step check for one category. start() fills items with three titles built from
 * string resources and getTitle(), then reports them through onResult. A timer then marks one
 * title as done on every third tick and reports onSample each time. After the third title the
 * timer stops and onComplete receives the final list. Subclasses supply only the title and the
 * category.
 */
package app.cleaner.monitor

import app.card.CategoryBean
import app.core2.AppContext
import app.cleaner.type.CleanCategory
import cm.base.base.im.CMObserver
import com.sup.phone.cleaner.booster.app.R
import app.locator.ServiceLocator
import app.task.TimerController

abstract class BaseMonitor : CMObserver<MonitorListener>(), Monitor {
    abstract fun getTitle() : String
    abstract fun getCategory() : CleanCategory
    private val timer = ServiceLocator.create(TimerController::class.java) as TimerController
    val items = ArrayList<CategoryBean>()
    /**
     * Index of the next item to mark as done, from 0 to 3. It is also passed as the first onSample
     * argument.
     */
    var samp = 0
    override fun release() {
    }

    override fun getItem(): CategoryBean? {
        return null
    }


    /**
     * Resets items and samp first, so a second call starts again from the first title.
     */
    override fun start() {
        items.clear()
        samp = 0
        val titles = ArrayList<String>()
        var s = AppContext.getApplication().resources.getString(R.string.other_title1)
        titles.add(String.format(s, getTitle()))
        s = AppContext.getApplication().resources.getString(R.string.other_title2)
        titles.add(String.format(s, getTitle()))
        s = AppContext.getApplication().resources.getString(R.string.other_title3)
        titles.add(String.format(s, getTitle()))
        titles.forEach { items.add(CategoryBean(it)) }
        notifyAsync { notifyListener(this, it) }
        // The tick counter is a one-element array that the timer lambda increments.
        val time = intArrayOf(0)
        // every third tick marks the next title as done
        timer.start(0, 1000L) {
            time[0]++
            if(time[0] % 3 == 0) {
                // A new bean with the same name but TYPE_SECOND replaces the item at samp. For
                // example, ticks 3, 6 and 9 replace items 0, 1 and 2.
                val item = CategoryBean()
                item.name = items[samp].name
                item.type = CategoryBean.TYPE_SECOND
                this.items[samp] = item
                notifyAsync { notifySample(this,3,it) }
                samp+=1
            }
            // After the third replacement samp is 3, so items is never indexed past 2.
            if(samp >= 3) {
                timer.stop()
                notifyAsync { notifyComplete(this,it) }
            }
        }
    }

    override fun cancel() {
        timer.stop()
    }

    companion object {
        /**
         * time is passed on as onSample's second argument; start() always gives 3.
         */
        private fun notifySample(base: BaseMonitor,time : Int, l: MonitorListener) {
            l.onSample(base.samp, time, null, base.getCategory(), base.items)
        }

        private fun notifyComplete(base: BaseMonitor, l: MonitorListener) {
            l.onComplete(base.items, null, base.getCategory())
        }

        private fun notifyListener(base: BaseMonitor, l: MonitorListener) {
            l.onResult(base.getCategory(), base.items)
        }
    }
}
