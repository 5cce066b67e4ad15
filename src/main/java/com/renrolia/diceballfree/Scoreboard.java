/*
 * Tallies runs in a 2-by-10 table indexed by team (0 or 1) and inning, with column 9 holding all
 * extra innings.
 */
package com.renrolia.diceballfree;

public class Scoreboard {
	 int[][] scoreboard;

	public Scoreboard() {
		scoreboard = new int[2][10];
	}

	public void addRuns(int team, int inning, int runs) {
		// Accumulates, so repeated calls for one inning add up.
		scoreboard[team][inning] += runs;
	}

	public int getInningRuns(int team, int inning) {
		return scoreboard[team][inning];
	}

	public int getExtraInningRuns(int team) {
		return getInningRuns(team, 9);
	}

	public void clearScoreboard() {
		for (int inn = 0; inn < 10; inn++) {
			scoreboard[0][inn] = 0;
			scoreboard[1][inn] = 0;
		}
	}

}
