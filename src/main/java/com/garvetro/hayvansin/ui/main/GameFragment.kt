/*
 * Runs the quiz one question at a time. It observes the question list of the QuizViewModel shared
 * across the activity and builds an AnswerPagerAdapter over that list. It then keeps the question
 * text, the pager page and questionIndex in step. Each selected answer is written into the view
 * model's answers at questionIndex, so ResultFragment can read them later from the same shared
 * view model.
 */
package com.garvetro.hayvansin.ui.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.garvetro.hayvansin.MainActivity
import com.garvetro.hayvansin.R
import com.garvetro.hayvansin.fragment.BaseFragment
import com.garvetro.hayvansin.util.CustomViewPager
import com.garvetro.hayvansin.utils.AnswerPagerAdapter
import com.garvetro.hayvansin.utils.Question

class GameFragment : BaseFragment(R.layout.fragment_game) {

    /**
     * Index of the question on screen. It starts at 0, only rises, and the answer listener treats
     * index 7 as the last question.
     */
    var questionIndex = 0

    private lateinit var viewModel: QuizViewModel
    private lateinit var questionTextView: TextView
    private lateinit var customViewPager: CustomViewPager

    private fun setupQuestions(questions: List<Question>){

        questionTextView.text = questions[questionIndex].text

        val answerListener = object : AnswerPagerAdapter.AnswerListener {
            override fun onAnswerSelected(chosenAnswer: Int) {
                LogUtils.d("pageLevel: $questionIndex")
                // Writes in place, so answers must already hold a list with a slot at
                // questionIndex; a null value throws at the !!.
                viewModel.answers.value!![questionIndex] = chosenAnswer
                // Last question answered: go to the result screen
                if (questionIndex == 7) {
                    activity?.also {
                        Navigation.findNavController(it, R.id.nav_host_fragment).navigate(R.id
                            .action_gameFragment_to_resultFragment)
                    }
                } else {
                    // After the answer at index 6, MainActivity shows an ad before the quiz moves
                    // on to index 7.
                    if (questionIndex == 6) {
                        (activity as MainActivity).showBestAvailableAd()
                    }
                    questionIndex++
                    questionTextView.text = questions[questionIndex].text
                    // The page is moved in code, in step with questionIndex and the question text
                    // set just above.
                    customViewPager.currentItem = questionIndex
                }
            }
        }

        val adapter = AnswerPagerAdapter(requireContext(), questions, answerListener)

        customViewPager.setAdapter(adapter)
        // A restored pager page would not match questionIndex, so the pager follows the index.
        customViewPager.currentItem = questionIndex
        customViewPager.setPagingEnabled(false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionTextView = view.findViewById(R.id.questionTextView)
        customViewPager = view.findViewById(R.id.customViewpager)

        viewModel = ViewModelProvider(requireActivity()).get(QuizViewModel::class.java)
        // The observer can run again, for example when the view is recreated. setupQuestions then
        // builds a new adapter and reuses the current questionIndex, which lives as long as the
        // fragment instance.
        viewModel.questions
            .observe(
            viewLifecycleOwner,
            { questions ->
                setupQuestions(questions)
            }
        )
    }

}
