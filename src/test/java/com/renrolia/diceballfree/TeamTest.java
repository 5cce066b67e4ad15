/*
 * Builds a team from nine new players, records a homer and an out for roster spot 4, then checks
 * that clearTeam brings that spot's outs back to zero.
 */
package com.renrolia.diceballfree;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A team's roster and its players' statistics. */
public class TeamTest {

	@Test
	public void rosterPlayerStatsRecordAndClear() {
		Player[] players = new Player[9];
		for (int i = 0; i < 9; i++) {
			players[i] = new Player();
		}
		Team team = new Team();
		team.setRoster(players);
		// The player at spot 4 is read again after clearTeam, so the check holds whether that spot
		// is cleared or refilled.
		Player batter = team.getRosterSpot(4);
		batter.updateStats(Statistics.HR);
		batter.updateStats(Statistics.OUT);
		assertEquals(1, batter.getStats(Statistics.HR));
		assertEquals(1, batter.getStats(Statistics.OUT));
		team.clearTeam();
		assertEquals(0, team.getRosterSpot(4).getStats(Statistics.OUT));
	}
}
