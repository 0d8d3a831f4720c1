package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelStore] of the owner produced by [ownerProducer] for a lazily created view model.
 */
class TimeFenceInterceptViewModelStoreLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The producer runs again on every call; neither the owner nor its store is cached here.
        return ownerProducer.invoke().viewModelStore
    }
}
