/*
 * Lists the draw records for the room's doll page by page: refresh runs once when the view is
 * created, and the adapter's load-more callback asks for further pages. Both paths set the
 * adapter's refresh flag and then call loadRecords, which requests the adapter's next page and
 * page size from DollService and hands the reply's list and more flag to onLoadSuccess. Each row
 * shows the player, the time, the chosen box and a prize picked by dollId.
 */
package com.talrera.module.selfshang

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.bean.other.FlipCardRecordInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKtFragment
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.TransitionTime
import com.talrera.voicebroadcast.databinding.FrRecordBinding
import com.talrera.wawaji.R

class FlipCardRecordFragment : BaseKtFragment<FrRecordBinding>() {

    companion object {

        fun newInstance(info: EnterRoomInfo.RoomInfo): FlipCardRecordFragment {
            val args = Bundle()

            val fragment = FlipCardRecordFragment()
            fragment.arguments = args
            fragment.room = info
            return fragment
        }
    }
    private lateinit var room: EnterRoomInfo.RoomInfo
    private val _adapter by lazy { MyAdapter(context, R.layout.ju) }

    private fun getAdapter(): MyAdapter {
        return _adapter
    }

    /**
     * Clears the refresh flag that refresh() sets, so the next reply reaches the adapter as a
     * later page rather than a reload; the fragment passed in is this same instance.
     */
    private fun loadMore(fragment: FlipCardRecordFragment) {
        fragment._adapter.setRefresh(false)
        fragment.loadRecords()
    }

    /**
     * 加载抽奖记录
     */
    private fun loadRecords() {
        val dollService = App.mContext.retrofit.create(DollService::class.java)
        val call = dollService.reqFlipCardRecord(room.dollId, getAdapter().getNextPage(), getAdapter().getPageSize())
        call.enqueue(object : Tcallback<BaseEntity<FlipCardRecordInfo>>() {
            override fun onCallback(bean: BaseEntity<FlipCardRecordInfo>, code: Int) {
                // A non-positive code leaves the adapter untouched, so no page is added and
                // nothing is retried.
                if (code > 0) {
                    _adapter.onLoadSuccess(bean.data.list, bean.data.more)
                }
            }
        })
    }

    private fun refresh() {
        getAdapter().setRefresh(true)
        loadRecords()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {

            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = getAdapter()

            getAdapter().setOnLoadMoreListener { loadMore(this@FlipCardRecordFragment) }

            refresh()
        }
    }

    private class MyAdapter(context: Context?, layout: Int) :
        RecyclerAdapter<FlipCardRecordInfo.FlipCardRecordInnerInfo>(context, layout) {
        override fun onBindLoadingHolder(helper: BaseViewHolder) {
            super.onBindLoadingHolder(helper)

            // Placeholder text and image for the empty state, applied after the base binding.
            helper.setText(R.id.m9, "暂无选赏记录～")
            helper.setImageResource(R.id.m8, R.drawable.zw)
        }

        override fun convert(helper: BaseViewHolder, item: FlipCardRecordInfo.FlipCardRecordInnerInfo) {
            helper.setImageUrl(R.id.h1, item.avatar)
            // When levelIcon is null or empty the qw view is switched off with setVisibleNotGone;
            // otherwise it is shown and loaded.
            if (item.levelIcon.isNullOrEmpty()) {
                helper.setVisibleNotGone(R.id.qw, false)
            } else {
                helper.setVisibleNotGone(R.id.qw, true)
                helper.setImageUrl(R.id.qw, item.levelIcon)
            }

            // dollId -1 is a points reward, e.g. rewardValue 50 gives "50积分"; 0 is a miss; other
            // ids keep their name. Writing back into item stays stable on re-binding because the
            // -1 and 0 branches never read dollName.
            item.dollName = when(item.dollId) {
                -1 -> {
                    item.rewardValue.toString() + "积分"
                }
                0 -> {
                    "再接再厉"
                }
                else -> {
                    item.dollName
                }
            }

            val dollId = item.dollId
            // Only positive ids load a remote image; -1 uses mr and every other id, 0 or below -1,
            // uses ms.
            if (dollId > 0) {
                helper.setImageUrl(R.id.h2, item.dollImage)
            } else {
                helper.setImageResource(R.id.h2, if (dollId == -1) R.drawable.mr else R.drawable.ms)
            }

            helper.setText(R.id.akv, item.nick)
            helper.setText(R.id.ahg, TransitionTime.formatTimeCustom(item.time, "yyyy.MM.dd HH:mm:ss"))
            // Example: boxId 7 produces "已选 7 号格：".
            helper.setText(R.id.an8, "已选 " + item.boxId + " 号格：")
            helper.setText(R.id.ahe, item.dollName)
        }
    }

}
