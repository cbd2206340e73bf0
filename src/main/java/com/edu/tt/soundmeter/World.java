/*
 * Smooths decibel readings into the shared dbCount, moving 20% of the gap each call.
 */
package com.edu.tt.soundmeter;

public class World {
	public	static	float	dbCount = 40f;
	private static	float	lastDbCount = 40f;
	private static	float	min = .5f;
	private static	float	value;

	public static float setDbCount(float db){
		if(db > lastDbCount){
			value = db - lastDbCount > min ? db - lastDbCount : min;
		}else {
			value = db - lastDbCount < -min ? db - lastDbCount : -min;
		}
		// E.g. from 40, a reading of 50 gives 42.
		dbCount = lastDbCount + value * 0.2f;
		lastDbCount = dbCount;
		return dbCount;
	}
}
