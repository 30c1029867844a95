/*
 * Shows a tap-through series of guide images for a play room, picking the small- or large-screen
 * list from playConfigInfo by the current screen type. Images download on the disk executor into
 * guideBitmaps; the first is then shown on the main thread, and each tap moves guideIndex forward.
 * After the last image the dialog closes and posts the integer 2021 on the EventBus. Create it
 * through newInstance, since playConfigInfo is lateinit and is never read from arguments.
 */
package com.talrera.module.wawajiLive

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.bean.wawajiLive.PlayTypeEntity
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.repository.AppExecutors
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogPlayGuideBinding
import de.greenrobot.event.EventBus

class PlayRoomGuideDialog: CompatDialogK<DialogPlayGuideBinding>() {

    /**
     * Set only by newInstance and not saved in arguments; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playConfigInfo: PlayTypeEntity
    private var guideIndex = 0
    private var guideBitmaps: MutableList<Bitmap> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(playConfigInfo: PlayTypeEntity): PlayRoomGuideDialog {
            val args = Bundle()
            val fragment = PlayRoomGuideDialog()
            fragment.arguments = args
            fragment.playConfigInfo = playConfigInfo
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // URLs arrive as one comma-separated string, so "a.png,b.png" gives two pages.
        val datas = if(MyContext.gameState.screenType == GameState.ScreenType.SMALL){ // 小屏
            playConfigInfo.smallGuideImg?.split(",")
        }else { // 大屏
            playConfigInfo.bigGuideImg?.split(",")
        }
        // An empty string splits to [""], so a blank config is caught by the first-entry check and
        // closes the dialog at once.
        if(datas.isNullOrEmpty() || TextUtils.isEmpty(datas[0])){
            dismissAllowingStateLoss()
            return
        }
        val size = datas.size
        val params = viewBinding.img.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = if(MyContext.gameState.screenType == GameState.ScreenType.SMALL) "750:1334" else "1125:2436"
        // Each load is synchronous, so it runs off the main thread; a load that returns null is
        // skipped, so there can be fewer pages than URLs.
        AppExecutors.diskIO().execute{
            for(i in 0 until size){
                ImageUtil.loadOnlySync(context, datas[i])?.let{ guideBitmaps.add(it) }
            }
            if(guideBitmaps.isEmpty()){
                dismissAllowingStateLoss()
                return@execute
            }
            AppExecutors.mainThread().execute{
                viewBinding.img.setImageBitmap(guideBitmaps[0])
                viewBinding.img.setOnClickListener{
                    guideIndex++
                    if(guideIndex >= guideBitmaps.size) {   // 最后一页之后关闭
                        dismissAllowingStateLoss()
                        EventBus.getDefault().post(2021)
                        return@setOnClickListener
                    }
                    viewBinding.img.setImageBitmap(guideBitmaps[guideIndex])
                }
            }
        }
    }
}
