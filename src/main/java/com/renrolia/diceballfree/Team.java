/*
 * Groups a nine-player batting order, its own Scoreboard and running game totals; clearTeam resets
 * players and totals but leaves the Scoreboard, which has its own clearScoreboard.
 */
package com.renrolia.diceballfree;

public class Team {
	
	private Player[] roster;
	private Scoreboard scoreboard;
	boolean isHuman;
	int runs;
	int hits;
	int errors;
	int batter;
	int team;

	public Team() {
		roster = new Player[9];
		scoreboard = new Scoreboard();
		isHuman = true;
		runs = 0;
		hits = 0;
		errors = 0;
		batter = 0;
		team = 0;
	}

	public void setRoster(Player[] player) {
		// Copies the first nine references, so the given array needs at least nine entries.
		for (int x = 0; x < 9; x++) {
			roster[x] = player[x];
		}
	}

	public Player getRosterSpot(int spot) {
		return roster[spot];
	}

	public void clearTeam() {
		for (int spot = 0; spot < 9; spot++) {
			if (roster[spot] != null) {
				roster[spot].clearPlayer();
			}
		}
		runs = 0;
		hits = 0;
		errors = 0;
		batter = 0;
		team = 0;
	}

	public void setNextBatter() {
		batter++;
		// Wraps from the ninth batter back to the top of the order.
		if (batter == 9) {
			batter = 0;
		}
	}
	public Scoreboard getScoreBoard(){
		return scoreboard;
	}

}
