/*
 * Shows the result of an antivirus or Wi-Fi scan and hands off to the finish animation once
 * nothing is left to act on. init reads the category from the launch intent and fetches the
 * matching Monitor from ServiceLocator. It passes that Monitor's CategoryBean to ResultAdapter and
 * registers ScanResultReceiver for the category. Package removals prune the adapter, refresh the
 * title and re-run check, while a Wi-Fi connection only arms mAutoGoResult, which check acts on in
 * onResume. Every automatic hand-off is a programmatic click on btGo, which starts
 * FinishAnimActivity and finishes this screen.
 */
package com.quameza.app.main.scan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.stats.AppUtils
import app.stats.DisplayUtil
import app.stats.NetworkUtils
import com.lorlerex.base.BaseActivity
import app.card.CategoryBean
import app.cleaner.type.CleanCategory
import app.locator.ServiceLocator
import app.cleaner.monitor.Monitor
import com.quameza.app.databinding.ActivityScanResultBinding
import com.quameza.app.databinding.ItemScanResultLayoutBinding
import com.quameza.app.main.anim.FinishAnimActivity
import android.text.TextUtils
import app.ads.WifiUtils
import com.sup.phone.cleaner.booster.app.R
import app.support.WindowUtils

class ScanResultActivity : BaseActivity<ActivityScanResultBinding>() {
    /**
     * Source of the scanned CategoryBean; it stays null for categories other than ANTIVIRUS and
     * WIFI, and the adapter then gets no data.
     */
    var mIScanMgr: Monitor? = null
    /**
     * Must be set from the intent in init before check, updateTopUI or onDestroy run, since all
     * three branch on it; until then it is ANTIVIRUS.
     */
    var mType: CleanCategory = CleanCategory.ANTIVIRUS
    var mAdapter: ResultAdapter? = null
    /**
     * One receiver instance serves both categories; which broadcasts reach it depends on the
     * filter that init registers.
     */
    var mReceiver = ScanResultReceiver()

    // 是否在连接其他wifi后，自动跳转至结果页
    var mAutoGoResult = false


    inner class ScanResultReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                when (action) {
                    Intent.ACTION_PACKAGE_REMOVED -> {
                        // The data string of a package broadcast is a package URI, e.g.
                        // package:com.example.app, so stripping the prefix leaves com.example.app
                        // to match against the listed entries.
                        var pkgName = dataString ?: ""
                        if (!TextUtils.isEmpty(pkgName)) {
                            val strReplace = "package:"
                            pkgName = pkgName.replace(strReplace, "")
                            mAdapter?.removeFromPkgName(pkgName)
                            // Refresh the count in the title, then let check jump to the finish
                            // screen if the last flagged app is gone.
                            updateTopUI()
                            check()
                        }
                    }
                    ConnectivityManager.CONNECTIVITY_ACTION -> {
                        // Only arms the flag; the SSID comparison itself happens in check on the
                        // next onResume.
                        if (NetworkUtils.isWifiConnected(context)) {
                            mAutoGoResult = true
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mType == CleanCategory.ANTIVIRUS || mType == CleanCategory.WIFI) {
            unregisterReceiver(mReceiver)
        }
    }

    override fun onResume() {
        super.onResume()

        // 检查当前连接的wifi是否符合
        check()
    }

    /**
     * Decides whether to skip straight to the finish screen by clicking btGo. For WIFI this
     * happens only after a connection broadcast was seen, and then only when Wi-Fi is now off or
     * the current SSID differs from the scanned network's name. For ANTIVIRUS it happens when the
     * item count is zero, e.g. after the last flagged app was uninstalled.
     */
    private fun check() {
        if (mType == CleanCategory.WIFI && mAutoGoResult) {
            if (!NetworkUtils.isWifiConnected(this)) {
                mIScanMgr?.getItem()?.group = null
                mBinding.btGo.performClick()
            } else {
                var wifiNameToScan: String? = null
                mIScanMgr?.getItem()?.group?.name?.let {
                    // Double quotes are removed from the scanned name, so a stored name "Home"
                    // compares equal to Home.
                    wifiNameToScan= it.replace("\"", "")
                }

                val wifiNameCurrent = WifiUtils.getWifiSsid()

                // Both names must be known; if either is null or empty nothing happens, so an
                // unreadable SSID never forces the jump.
                if (!wifiNameCurrent.isNullOrEmpty()
                    && !wifiNameToScan.isNullOrEmpty()
                    && wifiNameCurrent != wifiNameToScan) {
                    mIScanMgr?.getItem()?.group = null
                    mBinding.btGo.performClick()
                }
            }
        } else {
            if (mType == CleanCategory.ANTIVIRUS) {
                // A null monitor or item yields null here, which is not 0, so no jump happens in
                // that case.
                if (mIScanMgr?.getItem()?.itemCount == 0) {
                    mBinding.btGo.performClick()
                }
            }
        }
    }

    /**
     * ANTIVIRUS puts the remaining item count into the title format string, WIFI uses a fixed
     * title, and other categories leave the title untouched. The !! means this must not run for
     * ANTIVIRUS before init has set mIScanMgr.
     */
    private fun updateTopUI() {
        if (mType == CleanCategory.ANTIVIRUS) {
            val str = getString(R.string.scan_result_title)
            mBinding.title.text = String.format(str, mIScanMgr!!.getItem()?.itemCount)
        } else if (mType == CleanCategory.WIFI) {
            mBinding.title.text = getString(R.string.scan_result_wifi_title)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        WindowUtils.setTransparentStatusBar(window)
        // Needs a CleanCategory extra under TYPE, as launch provides; without it this cast throws.
        mType = intent.getSerializableExtra(TYPE) as CleanCategory
        mBinding.myToolbar.setOnClickCloseListener {
            onBackPressed()
        }
        when (mType) {
            CleanCategory.ANTIVIRUS -> {
                // Monitors are looked up by position: index 0 backs antivirus results, index 1
                // backs Wi-Fi.
                mIScanMgr = ServiceLocator.getServiceAt(Monitor::class.java, 0)
                mBinding.myToolbar.setTitle(getString(R.string.main_card_antivirus))
                mBinding.tvSubtitle.visibility = View.VISIBLE
                mBinding.tvSubtitle.text = String.format(getString(R.string.scan_result_subtitle), mIScanMgr!!.getItem()?.status)
                val intentFilter = IntentFilter()
                intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
                // Package broadcasts carry a package URI, so the filter must name that scheme or
                // they will not match.
                intentFilter.addDataScheme("package")
                // The receiver is registered only for ANTIVIRUS and WIFI, and onDestroy
                // unregisters it only for those types.
                registerReceiver(mReceiver, intentFilter)
            }
            CleanCategory.WIFI -> {
                mIScanMgr = ServiceLocator.getServiceAt(Monitor::class.java, 1)
                mBinding.myToolbar.setTitle(getString(R.string.main_card_wifi))
                mBinding.tvSubtitle.visibility = View.GONE

                val intentFilter = IntentFilter()
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                registerReceiver(mReceiver, intentFilter)
            }
            else -> {
            }
        }
        // The adapter keeps its own category and branches on it for row count and binding.
        mAdapter = ResultAdapter(mType)
        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.adapter = mAdapter
        // addData ignores null, so a missing item leaves the list empty.
        mAdapter?.addData(mIScanMgr?.getItem())

        // Reached both from the user and from check; finishing here keeps the result screen from
        // staying behind the finish screen.
        mBinding.btGo.setOnClickListener {
            FinishAnimActivity.start(this, mType, mFrom, true)
            finish()
        }
        updateTopUI()
    }

    companion object {
        const val TYPE = "type"
        /**
         * Does nothing when activity is null; the from value travels under the extra_from key.
         */
        fun launch(activity: Activity?, from: String, type: CleanCategory) {
            activity?.let {
                val intent = Intent(it, ScanResultActivity::class.java)
                intent.putExtra(TYPE, type)
                intent.putExtra("extra_from", from)
                it.startActivity(intent)
            }
        }

        /**
         * Being nested in the companion, it cannot reach the activity; the activity pushes data in
         * through addData and removeFromPkgName.
         */
        class ResultAdapter(type: CleanCategory) : RecyclerView.Adapter<ViewHolder>() {
            var mItem: CategoryBean? = null
            var mType: CleanCategory = type

            /**
             * Stores the bean reference itself, so later removals through removeFromPkgName change
             * that bean's items list.
             */
            fun addData(mItem: CategoryBean?) {
                mItem?.let {
                    this.mItem = mItem
                    notifyDataSetChanged()
                }
            }

            /**
             * WIFI always reports exactly one row, for the network group, regardless of mItem.
             */
            override fun getItemCount(): Int {
                return when (mType) {
                    CleanCategory.ANTIVIRUS -> {
                        mItem?.items?.size ?: 0
                    }
                    CleanCategory.WIFI -> {
                        return 1
                    }
                    else -> {
                        0
                    }
                }
            }

            /**
             * Only ANTIVIRUS lists are pruned. Example: items [a, b, a] with name a removes index
             * 2, then index 0, leaving [b].
             */
            @SuppressLint("NotifyDataSetChanged")
            fun removeFromPkgName(name: String) {
                if (TextUtils.isEmpty(name)) {
                    return
                }
                val item = mItem ?: return
                if (mType != CleanCategory.ANTIVIRUS) {
                    return
                }
                val items = item.items
                // Walk backwards so a removal does not shift the entries still to be checked
                for (indexOf in items.indices.reversed()) {
                    if (items[indexOf].packageName == name) {
                        notifyItemRemoved(indexOf)
                        items.removeAt(indexOf)
                    }
                }
            }

            /**
             * Rows are recycled, so each branch sets the visibility of both tvSwitch and
             * tvUninstall instead of relying on layout defaults.
             */
            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val mBinder = holder.mBinder
                when (mType) {
                    CleanCategory.ANTIVIRUS -> {
                        mBinder.tvSwitch.visibility = View.GONE
                        mBinder.tvUninstall.visibility = View.VISIBLE
                        val bean = mItem?.items?.get(position) ?: return
                        mBinder.ivIcon.background = AppUtils.getAppIcon(holder.mBinder.root.context, bean.packageName)
                        mBinder.tvTitle.text = bean.label
                        mBinder.tvName.text = bean.subtitle
                        mBinder.tvUninstall.setOnClickListener {
                            // A completed uninstall comes back to the activity as
                            // ACTION_PACKAGE_REMOVED, which prunes this row.
                            AppUtils.uninstallApp(ServiceLocator.getContext(), bean.packageName)
                        }
                    }
                    CleanCategory.WIFI -> {
                        mBinder.tvSwitch.visibility = View.VISIBLE
                        mBinder.tvUninstall.visibility = View.GONE
                        val group = mItem?.group ?: return
                        mBinder.tvTitle.text = group.name
                        mBinder.ivIcon.setBackgroundResource(R.drawable.ic_scan_result_item_wifi)
                        var temp = ""
                        var i = 0
                        group.infos?.forEach {
                            // i is incremented before the test, so only the first two infos are
                            // considered: the third gets i = 3 and is skipped, as is every later
                            // one, because return@forEach skips only the current entry. Example:
                            // statuses [1, 0, 1] for types A, B, C give "A ".
                            if (++i >= 3) {
                                return@forEach
                            }
                            // Only infos with status 1 add their type name, each followed by a
                            // space.
                            if (it.status == 1) {
                                temp += (it.type.name + " ")
                            }
                        }
                        mBinder.tvName.text = temp

                        mBinder.tvSwitch.setOnClickListener {
                            WifiUtils.openWifiSettings()
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val layoutItem = ItemScanResultLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(layoutItem)
            }

            /**
             * Builds a small tag-style label. dp2px is applied to the text size as well, and that
             * result is set in pixels, so 11 dp is the size shown.
             */
            fun createTipText(context: Context, str: String): TextView? {
                val verPadding = DisplayUtil.dp2px(context, 1.0f)
                val horPadding = DisplayUtil.dp2px(context, 5.0f)
                val textSize = DisplayUtil.dp2px(context, 11.0f)
                val textView = TextView(context)
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.marginEnd = horPadding
                textView.layoutParams = layoutParams
                textView.text = str
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                textView.setTextColor(context.resources.getColor(R.color.color_item_result_tip))
                textView.setBackgroundResource(R.drawable.bg_scan_result_tip)
                textView.setPadding(horPadding, verPadding, horPadding, verPadding)
                return textView
            }

        }

        /**
         * Keeps the binding so onBindViewHolder can reach the row's views without lookups.
         */
        class ViewHolder(bind: ItemScanResultLayoutBinding) : RecyclerView.ViewHolder(bind.root) {
            val mBinder = bind
        }
    }
}
