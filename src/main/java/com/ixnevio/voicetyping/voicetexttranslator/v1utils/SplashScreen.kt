/*
 * Shows a Lottie splash animation and waits for it to end. When it ends, the animation is paused
 * and the start button is made visible. Tapping the button opens MainActivity and finishes this
 * activity, so back navigation does not return to the splash.
 */
package com.ixnevio.voicetyping.voicetexttranslator.v1utils

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.ixnevio.voicetyping.voicetexttranslator.R

class SplashScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)


        findViewById<LottieAnimationView>(R.id.splashAnimation).addAnimatorListener(object :
            android.animation.Animator.AnimatorListener {
            // Only the end callback acts; start, cancel and repeat are empty, so a cancelled
            // animation never reveals the button.
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                findViewById<LottieAnimationView>(R.id.splashAnimation).pauseAnimation()
                findViewById<ImageView>(R.id.startButton).setVisibility(View.VISIBLE)

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        findViewById<ImageView>(R.id.startButton).setOnClickListener {

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }


    }


}
