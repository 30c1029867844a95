/*
 * Hosts a three-page ViewPager in a dialog, with a tab strip on top and one fragment per tab built
 * from the same room data. One factory takes a full RoomInfo and the other only a dollId. When
 * only the id is given, onViewCreated wraps it in a new RoomInfo before setUpIndicator installs
 * the pager adapter, so the non-null assertions in getItem have a value. setUpIndicator connects
 * the titles and the pager in both directions: clicking a title changes the page, and
 * ViewPagerHelper moves the indicator as the pager scrolls.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.talrera.bean.other.EnterRoomInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.view.KindTitleView
import com.talrera.view.MainIndicator
import com.talrera.voicebroadcast.databinding.DialogFanshangBinding
import com.talrera.wawaji.R

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FanShangDialog : CompatDialogK<DialogFanshangBinding>() {
    /**
     * Null when the dollId factory was used, until onViewCreated fills it in.
     */
    private var roomInfo: EnterRoomInfo.RoomInfo? = null
    private var dollId: String? = null

    private val adapter: MyAdapter by lazy {
        MyAdapter(childFragmentManager)
    }
    /**
     * Drives both the navigator count and the pager count. A fourth title without a new branch in
     * getItem would also get a FanShangExplain page, because the else branch covers every index
     * from 2 upward.
     */
    private val tabTitles = arrayOf("欧气赏奖品", "抽赏记录", "抽赏说明")

    private fun setUpIndicator(binding: DialogFanshangBinding) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator? {
                return context.let {
                    MainIndicator(it)
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // One title view per index, with text taken from tabTitles at the same position.
                val titleView = KindTitleView(activity, R.layout.hg, index)
                titleView.textView.text = tabTitles[index]
                titleView.setUseBold(true)
                titleView.setUseGrandient(true)
                val titlePadding = APPUtils.getWidth(context, 6.4f)
                titleView.textView.setPadding(titlePadding, 0, titlePadding, 0)
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.ak))
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.bk))
                // Clicking a title moves the pager to that title's index.
                titleView.setOnClickListener { binding.viewpager.currentItem = index }
                return titleView
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }
        binding.viewpager.adapter = adapter
        binding.indicator.setNavigator(commonNavigator)
        // Links the indicator to the pager's scroll and page events, so swiping also updates the
        // selected title.
        ViewPagerHelper.bind(binding.indicator, binding.viewpager)
        // With three pages, a limit of 2 keeps every page within reach of the current one, so once
        // built, none of them is destroyed while swiping.
        binding.viewpager.offscreenPageLimit = 2
    }

    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Caches fragments by position, so repeated getItem calls on this adapter return the same
         * instance.
         */
        private val fragments = SparseArray<Fragment>()

        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                fragment = when (position) {
                    // Page 0 receives the whole RoomInfo, while pages 1 and 2 receive only its
                    // dollId.
                    0 -> ShangChiFragment.newInstance(roomInfo!!)
                    1 -> ScRecordFragment.newInstance(roomInfo!!.dollId)
                    else -> FanShangExplain.newInstance(roomInfo!!.dollId)
                }
                fragments.put(position, fragment)
            }
            return fragment
        }

        override fun getCount() = tabTitles.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.i8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the dollId factory: the RoomInfo built here carries only dollId, and
        // ShangChiFragment gets that partial object.
        if (roomInfo == null) {
            roomInfo = EnterRoomInfo.RoomInfo().also { it.dollId = dollId }
        }
        setUpIndicator(viewBinding)

    }

    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): FanShangDialog {
            val args = Bundle()
            val fragment = FanShangDialog()
            fragment.arguments = args
            fragment.roomInfo = room
            return fragment
        }

        @JvmStatic
        fun newInstance(dollId: String): FanShangDialog {
            val args = Bundle()
            val fragment = FanShangDialog()
            fragment.arguments = args
            fragment.dollId = dollId
            return fragment
        }
    }
}
