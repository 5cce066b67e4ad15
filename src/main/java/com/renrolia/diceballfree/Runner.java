/*
 * Holds a runner's screen rectangle and draws a Drawable there or, while moving, on the line
 * toward another Runner's top-left corner, sized by width and height.
 */
package com.renrolia.diceballfree;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class Runner {
	double left = 0;
	int right = 0;
	double top = 0;
	int bottom = 0;
	boolean visible = false;

	double width = 0;
	double height = 0;

	double x = 0;
	double y = 0;

	public Runner() {
	}

	// Places the runner step pixels along the line from this position toward runningTo.
	public void YequalsMXplusB(Runner runningTo, Drawable mRunner, double step) {
		// Slope and intercept come from the two top-left corners, and step shifts x only: from
		// (0,0) toward (100,50) with step 10, m is 0.5 and the image lands at (10,5).
		double m = (top - runningTo.top) / (left - runningTo.left);
		double b = top - (left * m);
		x = left + step;
		y = (m * x) + b;
		mRunner.setBounds((int) x, (int) y, (int) (x + width), (int) (y + height));
	}

	/**
	 * Straight-line distance between the two top-left corners.
	 */
	public double distance(Runner runningTo) {
		return Math.sqrt(((top - runningTo.top) * (top - runningTo.top)) + ((left - runningTo.left) * (left - runningTo.left)));
	}

	public void moveRunner(Canvas canvas, boolean hereTothere, Runner runningTo, Drawable mRunner, double step) {
		if (hereTothere) {
			YequalsMXplusB(runningTo, mRunner, step);
			mRunner.draw(canvas);
		}
	}

	public void draw(Canvas canvas, Drawable mRunner) {
		mRunner.setBounds((int) left, (int) top, right, bottom);
		mRunner.draw(canvas);
	}
}
