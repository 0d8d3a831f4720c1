package com.peltelin.driver.home.component.mainview

import com.didi.sdk.business.core.home.HHHomeListAdapter

/** The home list's adapter under the name the home screen's tasks use. */
typealias HomeListAdapter = HHHomeListAdapter
