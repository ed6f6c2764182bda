/*
 * Detects shakes from accelerometer readings and reports them to one listener. The constructor
 * gets the sensor manager from the application context. onStart registers this object for
 * accelerometer events and onStop unregisters it, so the two calls should be paired. Each event
 * with any axis above the threshold adds to a counter; at four, the counter resets and onShake
 * fires. With a null context nothing is registered, so no shake is reported.
 */
package com.didi.onehybrid.util.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.peltelin.driver.util.ServiceUtils

class ShakeUtils(context: Context?) :
    SensorEventListener {
    /**
     * 重力感应器
     */
    private var mSensorManager: SensorManager? = null
    private var mOnShakeListener: OnShakeListener? = null
    /**
     * 重力感应器感应获得变化数据 次数
     */
    private var times = 0
    /**
     * 判定为摇晃的加速度阈值
     */
    private val SENSOR_VALUE = 20

    /**
     * 摇一摇感应器回调接口
     */
    interface OnShakeListener {
        fun onShake()
    }

    /**
     * 设置摇一摇回调
     *
     */
    fun setOnShakeListener(onShakeListener: OnShakeListener?) {
        mOnShakeListener = onShakeListener
    }

    /**
     * 注册监听器
     */
    fun onStart() {
        mSensorManager?.registerListener(
            this,
            mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * 停止注册听器
     */
    fun onStop() {
        mSensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensorType =
            event.sensor.type
        //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
        val values =
            event.values
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            if (Math.abs(values[0]) > SENSOR_VALUE || Math.abs(values[1]) > SENSOR_VALUE || Math.abs(values[2]) > SENSOR_VALUE
            ) {
                // Calm events never reset the counter, so four strong readings spread over any
                // length of time still make one shake; without a listener the count keeps growing
                // until one is set.
                times++
                println("sensor value  ==  " + values[0] + " " + values[1] + " " + values[2])
                // 超过阈值累计 4 次才算摇晃一次，随后重新计数
                if (mOnShakeListener != null && times >= 4) {
                    times = 0
                    if (mOnShakeListener != null) {
                        mOnShakeListener!!.onShake()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int
    ) {
    }

    /**
     * 构造器
     */
    init {
        if (context != null) {
            mSensorManager = ServiceUtils.getSystemService(context.applicationContext, Context.SENSOR_SERVICE) as SensorManager
        }
    }
}
