/*
 * Shows the quiz result. onViewCreated reads the answers from the QuizViewModel shared across the
 * activity and resolves them to an animal code. showAnimalResult then fills in the image, the
 * background and the name for that code. The fragment also asks a counts service about that animal
 * through CountRequestTask, whose reply is only logged, and stores an SPUtils flag saying that a
 * quiz was finished. The share button logs an analytics event, then sends the animal name with a
 * store link through a chooser.
 */
package com.garvetro.hayvansin.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.animals.AnimalGameKt
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvetro.hayvansin.R
import com.garvetro.hayvansin.fragment.BaseFragment
import com.garvetro.hayvansin.utils.CountRequestTask

class ResultFragment : BaseFragment(R.layout.fragment_result) {

    /**
     * Localized name of the result animal. It stays empty until showAnimalResult matches a code,
     * and it is reused as the share text.
     */
    private var animalName = ""
    private lateinit var resultTextView: TextView
    private lateinit var shareButton: Button


    private lateinit var backgroundImageView: ImageView
    private lateinit var resultImageView: ImageView

    private fun shareResult(view: View) {

        val bundle = Bundle()
        bundle.putBoolean("shared", true)
        // The event is logged before the chooser opens, so it counts taps on the button, not
        // completed shares.
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("share_button", bundle)

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        // Share text is the animal name, a newline, then the store link; when no code matched, the
        // name is empty and only the link remains.
        shareIntent.putExtra(Intent.EXTRA_TEXT, this.animalName +
            "\n https://play.google.com/store/apps/details?id=com.example.hayvansin")
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }

    /**
     * Nested, not inner, so it holds no reference to the fragment; both handlers only log what
     * they receive.
     */
    class CountCallback: CountRequestTask.CountResponseCallback {
        override fun onResponse(responseData: String) {
            LogUtils.d("responseData $responseData")

        }

        override fun onError(responseCode: Int) {
            LogUtils.d("onError-responseCode: $responseCode")

        }
    }

    private fun fetchAnimalCount(animalCode: String) {
        // The code is appended to the query as it is, without URL encoding; the known codes are
        // plain lowercase words.
        CountRequestTask("https://counts.example/Counts?animalName=" + animalCode,
            "", CountCallback()).execute()
    }


    private fun showAnimalResult(code: String){
        // Stays 0 when the code matches none of the six branches; the background and animalName
        // then keep their earlier values.
        var animalImageResId = 0

        // For example, the code "owl" selects score_owl, the baykus string and background_owl.
        when(code){
            "dolphin" -> {
                animalImageResId = R.drawable.score_dolphin
                this.animalName = getString(R.string.yunus)
                backgroundImageView.setBackgroundResource(R.drawable.background_dolphin)
            }
            "lion" -> {
                animalImageResId = R.drawable.score_lion
                this.animalName = getString(R.string.aslan)
                backgroundImageView.setBackgroundResource(R.drawable.background_lion)
            }
            "wolf" -> {
                animalImageResId = R.drawable.score_wolf
                this.animalName = getString(R.string.kurt)
                backgroundImageView.setBackgroundResource(R.drawable.background_wolf)
            }
            "crow" -> {
                animalImageResId = R.drawable.score_crow
                this.animalName = getString(R.string.karga)
                backgroundImageView.setBackgroundResource(R.drawable.background_crow)
            }
            "owl" -> {
                animalImageResId = R.drawable.score_owl
                this.animalName = getString(R.string.baykus)
                backgroundImageView.setBackgroundResource(R.drawable.background_owl)
            }
            "spider" -> {
                animalImageResId = R.drawable.score_spider
                this.animalName = getString(R.string.orumcek)
                backgroundImageView.setBackgroundResource(R.drawable.background_spider)
            }
        }

        // The result image is loaded as it is, with no transformation.
        Glide.with(this).load(animalImageResId)
            .apply(RequestOptions.noTransformation())
            .into(resultImageView)
        resultTextView.text = this.animalName

        // The count request is sent for every code, whether or not a branch matched.
        fetchAnimalCount(code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shareButton = view.findViewById(R.id.button_share)
        backgroundImageView = view.findViewById(R.id.background)
        resultImageView = view.findViewById(R.id.imageview_result)
        resultTextView = view.findViewById(R.id.textview_result)

        val viewModel = ViewModelProvider(requireActivity()).get(QuizViewModel::class.java)
        // answers must be non-null here or the !! throws; GameFragment fills it before it
        // navigates to this screen.
        val animalCode = AnimalGameKt.resolveAnimal(viewModel.answers.value!!)
        LogUtils.d(animalCode)
        showAnimalResult(animalCode)

        // Written each time this view is created, so the flag is true from the first result shown
        // onward.
        SPUtils.getInstance().put("KEY_IS_FINISHED_ONE_TIME", true)

        shareButton.setOnClickListener{
            shareResult(it)
        }


    }


}
