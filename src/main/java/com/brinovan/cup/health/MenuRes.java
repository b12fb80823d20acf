/*
 * Maps the single name menu_main to 2131623936, outside both other classes' ranges.
 */
package com.brinovan.cup.health;

public final class MenuRes {
    public static final int menu_main = 2131623936;
}
