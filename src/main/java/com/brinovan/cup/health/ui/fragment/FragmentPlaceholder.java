/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brinovan.cup.health.ui.fragment;

class FragmentPlaceholder {
}
