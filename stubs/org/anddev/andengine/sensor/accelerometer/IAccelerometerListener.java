// Stand-in for AndEngine (not AndEngine's code): gets each accelerometer reading.
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {
	void onAccelerometerChanged(AccelerometerData pAccelerometerData);
}
