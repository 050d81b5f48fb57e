package com.garvetro.hayvansin.utils

/**
 * One quiz question: its text, and its answers' labels and images, paired by index.
 */
class Question(val text: String, val answerLabels: List<String>, val answerImages: List<Int>)
