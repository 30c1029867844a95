/*
 * Gives activities a view binding inflated by reflection from the type argument of the subclass's
 * direct superclass, and hands its root to the base class as the content view.
 */
package com.talrera.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BaseKtActivity<T:ViewBinding>  : BaseActivity2() {

    protected var viewBinding: T? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // inflate the binding through the static inflate(LayoutInflater) of the generic binding class
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val aClass = type.actualTypeArguments[0] as Class<*>
            viewBinding = aClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
        }
        // Inflation comes first so viewBinding is already set while the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId(): Int = 0

    override fun initData() {

    }

    override fun getContentView(): View? = viewBinding?.root

    protected fun getBinding():T? = viewBinding
}
