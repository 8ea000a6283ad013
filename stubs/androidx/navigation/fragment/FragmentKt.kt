/*
 * Stand-in for navigation-fragment-ktx's Fragment.findNavController() (that artifact is not on
 * Maven Central at 2.3.5; navigation-fragment, which it wraps, is).
 */
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The NavController of the NavHostFragment that holds this fragment.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
