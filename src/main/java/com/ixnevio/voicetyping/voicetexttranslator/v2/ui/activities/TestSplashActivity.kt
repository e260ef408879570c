/*
 * Lets the user pick the older SplashScreen or the newer SplashScreenActivity with two buttons. It
 * also opens SplashScreenActivity directly at the end of onCreate, after the listeners are set.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v2.ui.activities

import android.os.Bundle
import com.ixnevio.voicetyping.voicetexttranslator.databinding.ActivityTestSplashBinding
import com.ixnevio.voicetyping.voicetexttranslator.v1utils.SplashScreen

class TestSplashActivity : BaseActivity() {
    /**
     * This is assigned in onCreate before the listeners that read it are attached.
     */
    private lateinit var binding: ActivityTestSplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnOldApp.setOnClickListener {

            openNextActivity(SplashScreen::class.java)

        }
        binding.btnNewApp.setOnClickListener {

            openNextActivity(SplashScreenActivity::class.java)

        }

        openNextActivity(SplashScreenActivity::class.java)

    }
}
