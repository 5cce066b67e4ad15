/*
 * Counts one player's batting events by type, using the constants below as indexes into an
 * eight-slot array, and updates hit and at-bat totals as each event is recorded.
 */
package com.renrolia.diceballfree;

public class Statistics {

	public final static int SINGLE = 0;
	public final static int DOUBLE = 1;
	public final static int TRIPLE = 2;
	public final static int HR = 3;
	public final static int BB = 4;
	public final static int K = 5;
	public final static int RBI = 6;
	public final static int OUT = 7;

	private int[] Stats = new int[8];
	private int atBats = 0;
	private int hits = 0;

	public Statistics() {
	}

	public void setStats(int stat) {
		Stats[stat]++;
		if (stat == SINGLE || stat == DOUBLE || stat == TRIPLE || stat == HR) {
			hits++;
		}
		// Every type but walks and RBIs counts as an at-bat, so a strikeout or out adds one at-bat
		// and no hit.
		if (stat != BB && stat != RBI) {
			atBats++;
		}
	}

	public int getStats(int stat) {
		return Stats[stat];
	}

	public void clearStats() {
		for (int i = 0; i < Stats.length; i++) {
			Stats[i] = 0;
		}
		hits = 0;
		atBats = 0;
	}
}
