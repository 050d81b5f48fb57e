/*
 * Builds one ViewPager page per Question. instantiateItem inflates page_answers and adds a
 * TextView for each answer label, with the image at the same index drawn on its left. Each tap
 * reports that answer's index to AnswerListener. The page view itself is the key object handed
 * back to the pager, which is why isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.garvetro.hayvansin.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.garvetro.hayvansin.R

/**
 * One page a question; each answer shows its label beside its image, and a tap reports its index.
 */
class AnswerPagerAdapter(
    private val context: Context,
    private val questions: List<Question>,
    private val answerListener: AnswerListener
) : PagerAdapter() {

    interface AnswerListener {
        fun onAnswerSelected(chosenAnswer: Int)
    }

    override fun getCount(): Int = questions.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    /**
     * answerImages needs at least as many entries as answerLabels, or the index lookup throws; an
     * empty label list gives an empty page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.page_answers, container, false) as LinearLayout
        val question = questions[position]
        question.answerLabels.forEachIndexed { index, label ->
            val answerView = TextView(context)
            answerView.text = label
            answerView.setCompoundDrawablesWithIntrinsicBounds(question.answerImages[index], 0, 0, 0)
            answerView.setOnClickListener { answerListener.onAnswerSelected(index) }
            page.addView(answerView)
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
