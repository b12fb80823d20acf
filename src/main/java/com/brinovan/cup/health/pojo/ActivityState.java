/*
 * Six constants, listed in the order of Android's matching lifecycle callbacks.
 */
package com.brinovan.cup.health.pojo;

/**
 * 界面生命周期状态，由 DefenseHijackingApplication 记在 ui.BaseActivity 上。
 */
public enum ActivityState {
    ON_CREATE, ON_START, ON_RESUMED, ON_PAUSE, ON_STOP, ON_DESTROY
}
