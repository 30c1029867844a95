package com.talrera.module.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The Kotlin fragment base, like BaseKtActivity: the view comes from the ViewBinding named by the
 * type argument, inflated through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
open class BaseKtFragment<T : ViewBinding> : BaseFragment2() {

    lateinit var viewBinding: T

    val hostActivity: Activity? get() = activity

    fun hideView(vararg views: View) = hideViews(*views)

    fun showView(vararg views: View) = showViews(*views)

    fun View.visible() = showViews(this)

    fun View.gone() = hideViews(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val aClass = type.actualTypeArguments[0] as Class<*>
            @Suppress("UNCHECKED_CAST")
            viewBinding = aClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as T
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * No layout id, since the view is the binding root.
     */
    override fun getLayoutId(): Int = 0

    override fun getCachedView(): View? = if (::viewBinding.isInitialized) viewBinding.root else null

    override fun initData() {
    }
}
