/*
 * Holds fetal heart monitoring data; TimeData is one sample with public mutable fields and no
 * behaviour.
 */
package com.brinovan.cup.health.utils;

/**
 * 胎心监护数据
 */
public class Listener {

    /**
     * 一个采样点：胎心率、宫缩曲线值，status1 按位标记（8 手动胎动、16 宫缩复位），manualBeat 为手动胎动
     */
    public static class TimeData {
        public int heartRate;
        public int tocoWave;
        public int status1;
        public int markStatus;
        public int manualBeat;
    }
}
