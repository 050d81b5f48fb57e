package com.garvetro.hayvansin.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.animals.AnimalGameKt
import app.game.items.ItemSetRegistry
import com.garvetro.hayvansin.utils.Question

/**
 * The quiz's state, shared by the game and result screens through the activity: the questions and one
 * answer slot (-1 until answered) per question.
 */
class QuizViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built once per view model from registry resource ids. Each set gives the question text id,
     * the label ids and the image ids, in that order.
     */
    val questions: LiveData<List<Question>> = MutableLiveData(ItemSetRegistry.buildSets().map { set ->
        Question(
            application.getString(set.first),
            set.second.map { application.getString(it) },
            set.third.toList()
        )
    })

    /**
     * The 8 matches the eight stored keys, ANSWER-0 to ANSWER-7.
     */
    val answers: MutableLiveData<ArrayList<Int>> = AnimalGameKt.createBoard(8)
}
