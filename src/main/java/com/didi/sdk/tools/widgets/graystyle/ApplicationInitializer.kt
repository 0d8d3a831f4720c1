/*
 * Contract for a component that runs startup work given the Application instance.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface ApplicationInitializer {
    fun initialize(app: Application)
}
