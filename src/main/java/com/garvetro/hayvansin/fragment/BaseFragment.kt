/*
 * Lets each screen fragment pass its layout resource straight to the Fragment constructor.
 */
package com.garvetro.hayvansin.fragment

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment {
    constructor(contentLayoutId: Int) : super(contentLayoutId)
}
