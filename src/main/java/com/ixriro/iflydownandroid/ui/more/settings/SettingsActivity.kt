/*
 * Shows the settings screens inside a navigation host and sets the toolbar title to each
 * destination's label. The toolbar arrow and the system back action share one callback: on the
 * main settings screen it closes the task, and elsewhere it steps up the graph.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.databinding.ActivitySettingsBinding
import com.ixriro.iflydownandroid.ui.BaseActivity

class SettingsActivity : BaseActivity() {
    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.frame_layout) as NavHostFragment
        val navController = navHostFragment.findNavController()
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.settingsToolbar.title = destination.label
        }

        binding.settingsToolbar.setNavigationOnClickListener {
            // Going through the dispatcher gives the toolbar arrow the same handling as the system
            // back action registered below.
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this) {
            // If there is no current destination the id is null, the comparison fails, and
            // navigateUp runs.
            navController.currentDestination?.id.let {
                if (it == R.id.mainSettingsFragment) {
                    navController.popBackStack()
                    finishAndRemoveTask()
                } else {
                    navController.navigateUp()
                }
            }
        }
        // This navigates only on first creation. After recreation the restored back stack already
        // holds the screen, and navigating again would push a second copy.
        if (savedInstanceState == null) {
                navController.navigate(R.id.mainSettingsFragment)
        }



    }

}
