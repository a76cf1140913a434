package com.quameza.app.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.SizeUtil
import app.cleaner.type.CleanCategory
import app.core.setVisibleOrGone
import app.locator.ServiceLocator
import app.monitor.record.AppUsage
import app.monitor.record.RecordListener
import app.monitor.record.RecordManager
import app.monitor.record.RecordPoint
import app.permission.PermissionChecker
import app.permission.PermissionType
import app.stats.DeviceUtils
import com.lorlerex.base.BaseActivity
import com.lorlerex.permission.RequestPermissionActivity
import com.quameza.app.databinding.ItemUsageDetailsBinding
import com.quameza.app.databinding.LayoutRecentRecordBinding
import com.quameza.app.main.anim.FinishAnimActivity
import com.quameza.app.view.MainPercentView
import com.sup.phone.cleaner.booster.app.R

/**
 * Opened by ScanActivity after the memory, battery or temperature check: the category's card with
 * the current readings, the recent records of RecordManager (one point per ten minutes, the last
 * one read now) in a line chart, and the apps used most in that time. Obtain asks for the usage
 * access the app list needs; finish goes on through FinishAnimActivity to the result page.
 */
class RecentRecordActivity : BaseActivity<LayoutRecentRecordBinding>(), RecordListener {
    private lateinit var mType: CleanCategory
    private val mRecordMgr = ServiceLocator.getService(RecordManager::class.java)
    private val mAdapter = UsageAdapter()

    override fun init() {
        // Must be started through start(); without the extra this cast throws.
        mType = intent.getSerializableExtra(TYPE) as CleanCategory
        // Only the three categories have a card. Any other value gets the temperature title and
        // chart, but all three cards stay hidden.
        mBinding.myToolbar.setTitle(getString(when (mType) {
            CleanCategory.MEMORY -> R.string.main_card_memory
            CleanCategory.BATTERY -> R.string.main_card_battery
            else -> R.string.main_card_temperature
        }))
        mBinding.cardMemory.root.setVisibleOrGone(mType == CleanCategory.MEMORY)
        mBinding.cardBattery.root.setVisibleOrGone(mType == CleanCategory.BATTERY)
        mBinding.cardTemperature.root.setVisibleOrGone(mType == CleanCategory.TEMPERATURE)

        // The card shows the newest point, the one the chart ends on. With no records the chart is
        // empty and the cards keep their layout values.
        val records = mRecordMgr.getRecords(true)
        mBinding.chartView.setValues(records.map { valueOf(it) })
        records.lastOrNull()?.let { showCard(it) }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        // Registered before showUsage asks for computeUsage, so the app list it produces is not
        // missed.
        mRecordMgr.addListener(this, this)
        showUsage()

        mBinding.tvObtain.setOnClickListener {
            // Whatever the permission screen returns, showUsage checks access again and swaps the
            // cards.
            RequestPermissionActivity.start(this, PermissionType.USAGE_STATS) { _, _, _ -> showUsage() }
        }
        mBinding.tvFinish.setOnClickListener {
            // mFrom carries the entry point on to the result page. finish keeps Back from
            // returning here.
            FinishAnimActivity.start(this, mType, mFrom, true)
            finish()
        }
    }

    /** The app list needs usage access; without it the card asking for it shows instead. */
    private fun showUsage() {
        val granted = PermissionChecker.hasUsageStatsAccess(this)
        mBinding.cardUsage.setVisibleOrGone(granted)
        mBinding.cardUsagePermission.setVisibleOrGone(!granted)
        // Only with access; the list then fills through onRecordsChanged.
        if (granted) mRecordMgr.computeUsage(mType)
    }

    override fun onRecordsChanged() {
        // Each change replaces the whole list.
        mAdapter.setData(mRecordMgr.topApps)
    }

    /** Memory and battery are stored as fractions and charted in percent; temperature in °F. */
    private fun valueOf(record: RecordPoint): Float = when (mType) {
        // For example, a ramPercent of 0.42 is charted as 42.
        CleanCategory.MEMORY -> record.ramPercent * 100
        CleanCategory.BATTERY -> record.batteryPercent * 100
        else -> record.temperature
    }

    @SuppressLint("SetTextI18n")
    private fun showCard(record: RecordPoint) {
        when (mType) {
            CleanCategory.MEMORY -> with(mBinding.cardMemory) {
                val total = DeviceUtils.getTotalMemory()
                // Used is in the unit of getTotalMemory: a total of 4,000,000,000 at a ramPercent
                // of 0.25 gives 1,000,000,000.
                val used = (total * record.ramPercent).toLong()
                tvMemoryUsed.text = SizeUtil.formatSizeOneDecimal(used).joinToString("")
                tvMemoryTotal.text = SizeUtil.formatSizeOneDecimal(total).joinToString("")
                // toInt truncates, so 0.429 shows as 42%.
                tvPercent.text = "${(record.ramPercent * 100).toInt()}%"
                viewPercent.setData(listOf(MainPercentView.Item(getColor(R.color.color_item_result_tip), record.ramPercent)))
            }
            CleanCategory.BATTERY -> with(mBinding.cardBattery) {
                tvBatteryLevel.text = "${(record.batteryPercent * 100).toInt()}%"
                tvCapacity.text = "${DeviceUtils.getBatteryCapacity(this@RecentRecordActivity).toInt()} mAh"
                tvTechnology.text = DeviceUtils.getBatteryTechnology(this@RecentRecordActivity)
                tvVoltage.text = "${DeviceUtils.getBatteryVoltage(this@RecentRecordActivity)} V"
                viewBattery.setProgress(record.batteryPercent)
            }
            else -> with(mBinding.cardTemperature) {
                tvTemperatureF.text = "%.1f°F".format(record.temperature)
                // For example, 98.6°F shows as 37.0°C.
                tvTemperatureC.text = "%.1f°C".format((record.temperature - 32) / 1.8f)
            }
        }
    }

    class UsageAdapter : RecyclerView.Adapter<UsageAdapter.Holder>() {
        private val mList = ArrayList<AppUsage>()

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<AppUsage>) {
            // The rows are copied into mList, so later changes to the given list show only after
            // the next setData.
            mList.clear()
            mList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemUsageDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = mList.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val usage = mList[position]
            holder.binding.ivIcon.setImageDrawable(usage.icon)
            holder.binding.tvName.text = usage.appName
            // percent is a fraction, truncated: 0.557 shows as 55%.
            holder.binding.tvPercent.text = "${(usage.percent * 100).toInt()}%"
            holder.binding.viewLine.layoutParams.width = usage.width
        }

        class Holder(val binding: ItemUsageDetailsBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private const val TYPE = "type"

        @JvmStatic
        fun start(activity: Activity, type: CleanCategory) {
            // Forwards the caller's EXTRA_FROM so the entry point survives the flow; it is null if
            // the caller had none.
            activity.startActivity(Intent(activity, RecentRecordActivity::class.java)
                .putExtra(TYPE, type)
                .putExtra(EXTRA_FROM, activity.intent.getStringExtra(EXTRA_FROM)))
        }
    }
}
