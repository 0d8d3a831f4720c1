package com.didi.sdk.business.core.broadorder.model

/** A broadcast (multi-)order handed to the serial order view to show or update. */
class BroadOrder
