/*
 * Declares an empty class that holds no state and has no behavior.
 */
package com.brinovan.cup.health.ui;

class PlaceholderStub {
}
