/*
 * Base dialog fragment that inflates its view binding by reflection from its type argument and
 * returns the binding's root as the dialog content. onCreate applies a no-title style and, when
 * dismissListenerEnabled is set, routes dismissal to the overridable onDismiss2. Callers can
 * register an OnclickListener, through the property or the chainable setter, that receives data
 * with an OK or CANCEL code.
 */
package com.talrera.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.viewbinding.ViewBinding
import com.talrera.wawaji.R
import java.lang.reflect.ParameterizedType

open class CompatDialogK<T : ViewBinding>() :
    ExposedDialogFragment() {

    private var clickListener: OnclickListener? = null
    private var dismissListenerEnabled = false

    protected open fun onDismiss2() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.gs)
        if (dismissListenerEnabled) {
            setOnDismissListening { onDismiss2() }
        }
    }

    interface OnclickListener {
        fun onClick(data: Any, code: ChooseCode)
    }

    enum class ChooseCode {
        OK, CANCEL
    }

    var onclickListener: OnclickListener?
        get() = clickListener
        set(onclickListener) {
            clickListener = onclickListener
        }

    fun setMyOnclickListener(l: OnclickListener): CompatDialogK<T> {
        clickListener = l
        return this
    }

    /**
     * Assigned only in onCreateView, so reading it earlier throws.
     */
    lateinit var viewBinding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate the binding through the static inflate(LayoutInflater, ViewGroup, boolean) of the generic binding class
        val type = javaClass.genericSuperclass
        try {
            // Works only when the concrete class directly extends CompatDialogK with a binding
            // type; any reflection failure is rethrown as IllegalStateException naming the class.
            val clz = (type as ParameterizedType).actualTypeArguments[0] as Class<T>
            val inflate = clz.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            viewBinding = inflate.invoke(null, inflater, container, false) as T
        }catch (e:Exception){
            throw IllegalStateException("Cannot inflate view binding for ${javaClass.name}", e)
        }
        return viewBinding.root
    }

}
