/*
 * Turns accelerometer readings into shake callbacks. start registers the detector for the default
 * accelerometer at UI rate, and stop unregisters it. A reading whose vector length exceeds twice
 * standard gravity runs onShake, unless it comes within a second of the last accepted shake.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells of a shake of the phone: an acceleration above twice the earth's gravity, at most once a
 * second.
 */
public final class ShakeDetector implements SensorEventListener
{
    private final SensorManager sensors;
    private final Runnable onShake;
    /**
     * Starts far in the past so the first strong reading passes the one-second gap check; halving
     * keeps now minus this value from overflowing.
     */
    private long lastShake = Long.MIN_VALUE / 2;

    public ShakeDetector(Context context, Runnable onShake)
    {
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.onShake = onShake;
    }

    public void start()
    {
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void stop()
    {
        sensors.unregisterListener(this);
    }

    public void onSensorChanged(SensorEvent event)
    {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Event timestamps are in nanoseconds; dividing by 1,000,000 gives the milliseconds that
        // the 1000 gap is measured in.
        long now = event.timestamp / 1000000;
        if (Math.sqrt(x * x + y * y + z * z) > 2 * SensorManager.GRAVITY_EARTH && now - lastShake > 1000)
        {
            lastShake = now;
            onShake.run();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
