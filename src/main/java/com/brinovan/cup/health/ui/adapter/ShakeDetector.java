/*
 * Watches the accelerometer and calls a ShakeListener when movement changes sharply. The
 * constructor registers the detector at game rate. Each accepted sample, at least 70 ms after the
 * last, compares the change in readings, divided by the elapsed time, with a threshold. stop
 * unregisters the detector.
 */
package com.brinovan.cup.health.ui.adapter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

  private static final int SHAKE_THRESHOLD = 2000;
  private long lastTime;
  /**传感器数据*/
  private float lastX, lastY, lastZ;

  private static final int MIN_UPDATE_INTERVAL = 70;   //设置感应频率
  
  private SensorManager sensorManager;
  private Sensor sensor;
  private Context mContext;
  private ShakeListener listener;

  public void setListener(ShakeListener listener) {
    this.listener = listener;
  }

  /**
   * Registration happens here, so setListener must be called straight after construction, because
   * onSensorChanged calls the listener without a null check.
   */
  public ShakeDetector(Context context) {
    mContext = context;
    start();
  }

  public void  onAccuracyChanged(Sensor paramSensor, int paramInt) {
  }

  public void  onSensorChanged(SensorEvent event) {
    
    //现在检测时间
    long nowTime = System.currentTimeMillis();
    //记录时间
    long intervalTime = (nowTime-lastTime);
    // Events that arrive under 70 ms after the last accepted one are skipped. The first event
    // always passes, because lastTime starts at 0, and its delta is the full reading, because
    // lastX, lastY and lastZ also start at 0.
    if(intervalTime >= MIN_UPDATE_INTERVAL) {
        lastTime = nowTime;
        float x = event.values[SensorManager.DATA_X];
        float y = event.values[SensorManager.DATA_Y];
        float z = event.values[SensorManager.DATA_Z];

        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
          //c存x,y,z的值为remember值
        lastX = x;
        lastY = y;
        lastZ = z;
        // Example: a change of length 15 over 70 ms gives 15 / 70 * 10000 ≈ 2143, which reaches
        // 2000 and fires onShake.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / intervalTime * 10000;
        if(speed >= SHAKE_THRESHOLD){
          listener.onShake();
        }

      }

  }

  /**
   * Without a sensor service or an accelerometer nothing is registered, so no shake is ever
   * reported.
   */
  public void start() {
    sensorManager = (SensorManager)mContext.getSystemService(Context.SENSOR_SERVICE);
    if (sensorManager != null) {// 获取加速度传感器
    	sensor = sensorManager
    		.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }
    if (sensor != null) {
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);// 注册监听器
    }

  }

  /**
   * Removes this listener from every sensor it was registered for; start registers it again.
   */
  public void stop() {
    sensorManager.unregisterListener(this);
  }

}
