/*
 * Sets the launcher layout and puts a HomeFragment into its home container.
 */
package com.peltelin.driver.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeFragment

/**
 * The launcher screen: it holds the home screen.
 */
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_main_activity)
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // HomeFragment, and adding another would stack two.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.home_container, HomeFragment()).commitNow()
        }
    }
}
