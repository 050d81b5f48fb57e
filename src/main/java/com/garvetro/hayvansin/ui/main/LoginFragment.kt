/*
 * Builds the start screen, with buttons to start the quiz, rate the app, open another app's store
 * page, or unlock a cat test by watching a rewarded ad. A reward callback registered on
 * MainActivity reveals the cat test button when an ad loads. When a reward is earned, the same
 * callback navigates to catTestFragment after half a second. A Firebase Remote Config fetch
 * decides whether the other-app button is shown. The cat test button pulses with an animator that
 * starts in onViewCreated and is cancelled in onDestroyView.
 */
package com.garvetro.hayvansin.ui.main

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.Navigation
import app.animals.AnimalGameKt
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.garvetro.hayvansin.MainActivity
import com.garvetro.hayvansin.R
import com.garvetro.hayvansin.fragment.BaseFragment

class LoginFragment : BaseFragment(R.layout.fragment_login) {

    /**
     * Fixed details of the promoted app shown on otherButton; the package name is what
     * openMarketPage receives.
     */
    private val otherTitle: String  = "Puzzle 3D"
    private val otherImageResId: Int = R.drawable.img_puzzle_3d
    private val otherPackageName: String = "com.example.puzzle3d"

    private lateinit var otherTextView: TextView
    private lateinit var otherImageView: ImageView
    private lateinit var otherButton : LinearLayout

    private lateinit var catTestButton: AppCompatButton
    private lateinit var playButton: AppCompatButton
    private lateinit var rateButton: AppCompatButton
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so the endlessly repeating
     * animation stops together with the view.
     */
    private lateinit var objectAnimator: ObjectAnimator

    /**
     * Asks before any ad is shown; only the positive button calls showRewardedAd. The reward
     * itself arrives later through the RewardCallback set in onViewCreated.
     */
    private fun showWatchAdDialog(mainActivity: MainActivity) {
        MaterialDialog(requireContext()).show {
            message(R.string.watch_ads_desc)
            negativeButton(android.R.string.cancel)
            positiveButton(R.string.watch_video_ad) {
                mainActivity.showRewardedAd()
            }
        }
    }

    /**
     * Runs once fetchAndActivate completes. otherButton is only ever made visible here, never
     * hidden, so its starting visibility comes from the layout.
     */
    private fun onRemoteConfigFetched(firebaseRemoteConfig: FirebaseRemoteConfig, task: Task<Boolean>) {
        if (task.isSuccessful) {
            // The key must match the one in the remote config and its defaults.
            val isUSPresidentVisible = firebaseRemoteConfig.getBoolean("isUSPresidentVisibleOdd")
            LogUtils.d("isUSPresidentVisible", isUSPresidentVisible)
            // A successful fetch that leaves the flag false, or a failed fetch, leaves the button
            // as the layout set it.
            if (isUSPresidentVisible) {
                otherButton.visibility = View.VISIBLE
            }
        } else {
            LogUtils.e("Fetch failed")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        otherTextView = view.findViewById(R.id.otherTextView)
        otherImageView = view.findViewById(R.id.otherImageView)
        otherButton = view.findViewById(R.id.otherButton)
        catTestButton = view.findViewById(R.id.catTestButton)
        playButton = view.findViewById(R.id.button_play)
        rateButton = view.findViewById(R.id.button_rate)

        otherTextView.text = otherTitle
        otherImageView.setImageResource(otherImageResId)
        otherButton.setOnClickListener {
            openOtherApp(it)
        }

        // Assumes the host activity is MainActivity; the cast throws otherwise.
        val mainActivity = activity as MainActivity
        // The callback object belongs to this fragment and uses activity and requireActivity, so
        // its results depend on the fragment still being attached when MainActivity calls it.
        mainActivity.setRewardCallback(
            object : MainActivity.RewardCallback {
                override fun onRewardAdLoaded() {
                    LogUtils.d("Admob onVideoReady")

                    showCatTestButton()
                }

                override fun onRewardEarned() {
                    LogUtils.d("Admob onRewarded")
                    activity?.also {
                        // Navigation waits 500 ms on the current thread's looper. requireActivity
                        // inside the block is evaluated only when it runs, after the activity
                        // check made at posting time.
                        Handler().postDelayed({
                            Navigation.findNavController(requireActivity(), R.id
                                .nav_host_fragment)
                                .navigate(R.id.catTestFragment)
                        }, 500)
                    }
                }
            }
        )

        // Each holder gives only the end value 1.05, so the animator starts from the view's
        // current scale and reverses back to it.
        val scaleY = PropertyValuesHolder.ofFloat(
            "scaleY",
            1.05f
        )
        val scaleX = PropertyValuesHolder.ofFloat(
            "scaleX",
            1.05f
        )

        // Pulses the button between normal size and 105% every 300 ms, reversing until the view is
        // destroyed.
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(catTestButton,
            scaleX, scaleY)
        objectAnimator.duration = 300
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.repeatMode = ObjectAnimator.REVERSE
        objectAnimator.start()

        playButton.setOnClickListener {
            openGame(it)
        }

        rateButton.setOnClickListener{
            rateApp(it)
        }

        catTestButton.setOnClickListener{
            showWatchAdDialog(mainActivity)
        }

        // A minimum fetch interval of 0 lets every fetch go to the server instead of reusing a
        // cached result. Values from remote_config_defaults apply until a fetch activates new
        // ones.
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
            requireActivity(),
            OnCompleteListener<Boolean> {
                onRemoteConfigFetched(firebaseRemoteConfig, it)
            }
        )

        // Covers an ad that is already loaded when the view is created; an ad that loads later is
        // revealed through onRewardAdLoaded.
        showCatTestButton()
    }

    override fun onDestroyView() {
        objectAnimator.cancel()
        super.onDestroyView()
    }

    /**
     * Only ever shows the button; while rewardedAd is null the button keeps its current
     * visibility.
     */
    fun showCatTestButton() {
        if ((requireActivity() as MainActivity).rewardedAd != null) {
            catTestButton.visibility = View.VISIBLE
        }
    }

    private fun openOtherApp(view: View) {
        AnimalGameKt.openMarketPage(requireActivity(), otherPackageName)
    }

    private fun openGame(view: View) {
        Navigation.findNavController(view).navigate(R.id.gameFragment)
    }

    private fun rateApp(view: View) {
        AnimalGameKt.openMarketPage(requireActivity(), requireActivity().packageName)
    }
}
