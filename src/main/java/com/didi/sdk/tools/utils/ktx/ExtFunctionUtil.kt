/*
 * Extension helpers that resolve resources, parse colours, inflate layouts and fetch ViewModels
 * through the context returned by AppGlobals.get(). They are declared as members, so callers need
 * an ExtFunctionUtil instance in scope as a receiver, e.g. with(ExtFunctionUtil()) { 8.dpToPx() }.
 * Both inflation helpers share one LayoutInflater from the companion.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Description: 通用的一些扩展函数，比如资源获取转换，不与特定的类进行关联
 */
class ExtFunctionUtil {

    /**
     * The inflater is built lazily on first inflation and then reused by every instance.
     */
    companion object {
        @JvmStatic
        private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(AppGlobals.get()) }
    }

    /**
     * Description: Number转对应的像素值
     */
    fun Number.dpToPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

    /**
     * Description: 获取对应资源id的字符串，支持格式化参数
     */
    fun Int.getFormattedString(vararg params: Any?): String {
        // 不可用的id，返回空字符串
        if (this <= 0) return ""
        // The spread passes params as format arguments, so a "%1$d items" string with params 3
        // yields "3 items".
        return AppGlobals.get().resources.getString(this, *params)
    }

    /**
     * Description: 定义一个getViewModel的方法
     * 参数：ViewModelStoreOwner(Fragment和Activity都可以赋值)
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        // 创建ViewModelProvider
        val viewModelProvider = ViewModelProvider(owner)
        // 使用get获取实例
        val vm = viewModelProvider.get(T::class.java)
        // 将ViewModel传入配置的lambda
        configLiveData.invoke(vm)
        // ViewModelProvider returns the instance already stored for this owner and type, so
        // repeated calls share one ViewModel.
        return vm
    }

    /**
     * Description: 定义一个getViewModel的方法，使用一个scope函数(lambda)对获取到的ViewModel进行配置
     * 注意：获取到ViewModel之后会将其传给方法块,可用于添加对应的LiveData的监听
     * 参数：configLiveData,block默认为空
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        val viewModelProvider = ViewModelProvider(this)
        val vm = viewModelProvider.get(T::class.java)
        // The lambda runs on every call, even when the provider returns an existing ViewModel.
        configLiveData.invoke(vm)
        return vm
    }

    /**
     * Description: 解析颜色
     */
    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = Color.TRANSPARENT): Int {
        // Null returns the default without calling parseColor.
        if (this == null) return default
        // parseColor throws IllegalArgumentException for input like "red1", and runCatching turns
        // that into the default; "#FF0000" gives opaque red.
        return runCatching { 
            // 解析成功 -> 返回对应的颜色值
            Color.parseColor(this)
        }.getOrDefault(default) // 解析失败 -> 返回默认颜色
    }

    /**
     * Description: 返回对应R资源id的颜色
     */
    @ColorInt
    fun Int.getColor2(): Int {
        // 不可用的id,返回透明色
        if (this <= 0) return Color.TRANSPARENT
        // Positive ids that are not colours throw Resources.NotFoundException.
        return AppGlobals.get().resources.getColor(this)
    }

    /**
     * Description: 获取对应id的尺寸
     */
    fun Int.getDimenPx(): Int {
        // The size is rounded to whole pixels, and any nonzero dimension gives at least 1.
        return AppGlobals.get().resources.getDimensionPixelSize(this)
    }

    /**
     * Description: 加载布局
     */
    fun Int.inflate2(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * Description: 加载布局
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent:  Boolean = false): T {
        // With attachToParent true, inflate returns this parent, so T must match the parent's
        // type.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * Description: 获取string资源
     */
    fun Int.getString2(): String {
        // 不可用的id，返回空字符串
        if (this <= 0) return ""
        return AppGlobals.get().getString(this)
    }

    /**
     * Description: 获取resId的drawable
     */
    fun Int.getDrawable2(): Drawable {
        // The id reaches Resources unchecked, so a missing drawable throws
        // Resources.NotFoundException.
        return AppGlobals.get().resources.getDrawable(this)
    }

}
