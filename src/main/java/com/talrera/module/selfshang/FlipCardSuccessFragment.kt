/*
 * Shows the first reward box of the parent result dialog (cover image and formatted title) and
 * turns its buttons into listener calls on that dialog. Labels and visible buttons depend on the
 * listener kind: none, a WaWaFragment, or any other. Each click first marks the dialog's
 * clickState FALSE, so a dismissal it causes reports the left button through the dialog's dismiss
 * handler, unless the a31 branch sets TRUE.
 */
package com.talrera.module.selfshang

import android.os.Bundle
import android.text.Html
import android.view.View
import com.talrera.bean.other.FlipCardJCInfo
import com.talrera.module.base.BaseKtFragment
import com.talrera.module.wawajiLive.WaWaFragment
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrFlipCardSuccessBinding
import com.talrera.wawaji.R

class FlipCardSuccessFragment : BaseKtFragment<FrFlipCardSuccessBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(data: FlipCardJCInfo.BoxInfo, tradingCatch: Int): FlipCardSuccessFragment {

            val args = Bundle()
            val fragment = FlipCardSuccessFragment()
            fragment.arguments = args
            fragment.data = data
            fragment.tradingCatch = tradingCatch
            return fragment
        }
    }

    private lateinit var data: FlipCardJCInfo.BoxInfo
    private var tradingCatch = 0

    override fun onClick(v: View) {
        // Reset before branching so only the a31 branch can leave TRUE.
        resultDialog.clickState = FlipCardResultV2Dialog.ClickState.FALSE
        when (v.id) {
            R.id.a1o -> {
                // A listener other than WaWaFragment gets code 1 and the dialog closes. A
                // WaWaFragment gets code 2 and the dialog stays open. With no listener, the safe
                // call does nothing.
                if (resultDialog.listener !is WaWaFragment && resultDialog.listener != null) {
                    resultDialog.listener?.onClickLeftBtn(1, resultDialog)
                    resultDialog.dismissAllowingStateLoss()
                } else {
                    resultDialog.listener?.onClickRightBtn(2, resultDialog)
                }
            }
            R.id.a31 -> {
                resultDialog.clickState = FlipCardResultV2Dialog.ClickState.TRUE
                resultDialog.listener?.onClickRightBtn(0, resultDialog)
                // With a WaWaFragment listener the dialog is not closed here.
                if (resultDialog.listener !is WaWaFragment) resultDialog.dismissAllowingStateLoss()
            }

            R.id.re -> {
                resultDialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return

        if (tradingCatch == 1) {
            showViews(binding.ivBj)
        }

        ImageUtil.loadInto(this, data.cover, binding.civImg)
        binding.tvTitle.text = Html.fromHtml(
            getString(
                R.string.e8,
                data.dollName
            )
        )

        // The initial label matches the countdown's length; the parent's timer overwrites it each
        // second once started.
        binding.positive.text = "再来一局 ${resultDialog.leftTime}s"

        // No listener gives a single confirm button. Another listener renames the negative button
        // and hides the close icon. A WaWaFragment keeps the layout defaults.
        when {
            resultDialog.listener == null -> {
                hideViews(binding.negative)
                binding.positive.text = "太棒了"
            }
            resultDialog.listener !is WaWaFragment -> {
                binding.negative.text = "下次再战"
                hideViews(binding.ivClose)
            }
            else -> {
            }
        }

        binding.negative.setOnClickListener(this)
        binding.positive.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    /**
     * The cast requires this fragment to be a child of FlipCardResultV2Dialog, as that dialog adds
     * it in its onViewCreated.
     */
    private val resultDialog by lazy {
        parentFragment as FlipCardResultV2Dialog
    }
}
