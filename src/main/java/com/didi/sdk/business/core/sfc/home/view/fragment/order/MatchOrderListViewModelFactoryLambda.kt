/*
 * Supplies a ViewModel factory on demand as a Function0, so it can be passed where a
 * factory-producing lambda is expected.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * Provides the owner's default ViewModel factory, falling back to the fragment's own.
 */
class MatchOrderListViewModelFactoryLambda(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value resolves the lazy owner only when a factory is requested.
        val owner = ownerDelegate.value
        // An owner without a default factory gives null from the safe cast and falls through to
        // the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
