package com.garvetro.hayvansin.ui.main

import com.garvetro.hayvansin.R
import com.garvetro.hayvansin.fragment.BaseFragment

/**
 * The cat test's destination. The cat test's own screen is in a module this program lacks, so this shows
 * only its title.
 */
class CatTestFragment : BaseFragment(R.layout.fragment_cat_test)
