/*
 * Thread.UncaughtExceptionHandler whose uncaughtException method has an empty body.
 */
package com.brinovan.cup.health.core;

public class CrashHandler implements Thread.UncaughtExceptionHandler {


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
    }
}
