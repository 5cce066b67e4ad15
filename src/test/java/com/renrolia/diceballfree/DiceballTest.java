/*
 * Drives the game activity under Robolectric as a player would: each test launches through Host,
 * picks options menu items by id, clicks buttons on the main screen and in dialogs, and moves the
 * main looper's clock with Host.idle so posted work and timers run. Dice are fixed by writing the
 * view's die fields just before a swing, so each outcome is known in advance. All helpers share
 * the controller, game and view fields that launch sets, and stopDrawing relies on launch having
 * run. The first group checks screens, menus and dialogs; the second traces scoring rules through
 * sequences of rolls.
 */
package com.renrolia.diceballfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The game's parts, driven as a player drives them, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DiceballTest {
	/**
	 * Options menu item ids passed to clickMenuItem; each must equal the id the activity gives
	 * that item, since items are found only by these numbers.
	 */
	static final int PLAYBALL = 1, SCOREBOARD = 2, SETUP = 3, EXIT = 4, HALL_OF_FAME = 5, STATS = 6, HELP = 7, BUY_APP = 8;

	/**
	 * Set by launch and replaced on each relaunch, so after a test relaunches, all three refer to
	 * the new activity.
	 */
	ActivityController<? extends Activity> controller;
	Diceball game;
	DiceballView view;

	/**
	 * Runs after every test: the view's drawing thread is told to stop, and join waits until it
	 * has ended before the next test begins.
	 */
	@After
	public void stopDrawing() throws InterruptedException {
		view.getThread().setRunning(false);
		view.getThread().join();
	}

	/**
	 * Host.launch starts whichever activity the manifest names as launcher, so this cast holds
	 * only while that activity is Diceball.
	 */
	void launch() throws Exception {
		controller = Host.launch();
		game = (Diceball) controller.get();
		view = (DiceballView) game.findViewById(R.id.diceball);
	}

	/**
	 * Zero idle still runs work already posted to the main looper; the latest dialog is returned
	 * even when the item opened none, in which case it is an older dialog.
	 */
	Dialog menu(int item) {
		shadowOf(game).clickMenuItem(item);
		Host.idle(0);
		return ShadowDialog.getLatestDialog();
	}

	/** Play Ball: the given views of the setup dialog are clicked, then OK. */
	void playBall(int... clicks) {
		Dialog setup = menu(PLAYBALL);
		for (int id : clicks) {
			setup.findViewById(id).performClick();
		}
		// OK starts the game; the idle lets the work it posts run before the test checks the
		// screen.
		setup.findViewById(R.id.ok_team_select).performClick();
		Host.idle(0);
	}

	/** Setup: the given check boxes are clicked, then OK. */
	void setup(int... clicks) {
		Dialog setup = menu(SETUP);
		for (int id : clicks) {
			setup.findViewById(id).performClick();
		}
		setup.findViewById(R.id.ok_setup).performClick();
	}

	/** Swing with the dice showing d1 and d2; the drawing thread waits meanwhile. */
	void swing(int d1, int d2) {
		// The die fields are written and the swing is clicked while holding the holder's lock, so
		// the drawing thread cannot change the dice between the write and the click.
		synchronized (((Host.Surface) Shadow.extract(view)).holder) {
			view.die1 = d1;
			view.die2 = d2;
			game.findViewById(R.id.swing).performClick();
		}
		Host.idle(0);
	}

	/**
	 * Pitch enables Swing for a batter played by hand, as atBatByHandShowsResultScoreAndNextBatter
	 * checks.
	 */
	void atBat(int d1, int d2) {
		game.findViewById(R.id.pitch).performClick();
		swing(d1, d2);
	}

	void strikeOuts(int count) {
		for (int i = 0; i < count; i++) {
			// Dice 1 and 4 give a strike out (see diceSumsGiveOutcomes), so each pass adds one out
			// and three passes end a half inning.
			atBat(1, 4);
		}
	}

	String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	String title(Dialog dialog) {
		return shadowOf(dialog).getTitle().toString();
	}

	/**
	 * Returns the resource id the image's drawable was made from, so it can be compared with
	 * R.drawable ids.
	 */
	int image(Dialog dialog, int id) {
		return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	// The game's parts

	@Test
	public void launchShowsSplashThenMainScreenWithTheme() throws Exception {
		launch();
		assertTrue(game.mp.isPlaying());
		assertEquals("Press 'Menu' to Get Started", text(R.id.text_results));
		assertFalse(game.findViewById(R.id.pitch).isEnabled());
		assertFalse(game.findViewById(R.id.swing).isEnabled());
		// At 7.5 s the splash is still up; one more second and it has closed.
		Host.idle(7500);
		assertTrue(game.splashDialog.isShowing());
		Host.idle(1000);
		assertFalse(game.splashDialog.isShowing());
		// Host gives each sound a minute, so the theme having stopped by 15.5 s shows the game
		// stops it on a timer.
		Host.idle(7000);
		assertFalse(game.mp.isPlaying());
	}

	@Test
	public void menuShowsScoreboardAndStatsOnlyInGame() throws Exception {
		launch();
		assertEquals(Arrays.asList("Play Ball", "Setup", "Hall of Fame", "Help", "Buy App", "Exit"), Host.menu(game));
		playBall();
		assertEquals(Arrays.asList("Play Ball", "Scoreboard", "Stats", "Setup", "Help", "Buy App", "Exit"), Host.menu(game));
	}

	@Test
	public void playBallSetsUpTheChosenGame() throws Exception {
		launch();
		Dialog setup = menu(PLAYBALL);
		assertEquals(6, ((Spinner) setup.findViewById(R.id.vistSpinner)).getCount());
		assertEquals(6, ((Spinner) setup.findViewById(R.id.homeSpinner)).getCount());
		((Spinner) setup.findViewById(R.id.vistSpinner)).setSelection(4);
		((Spinner) setup.findViewById(R.id.homeSpinner)).setSelection(3);
		((Spinner) setup.findViewById(R.id.inningSpinner)).setSelection(1);
		setup.findViewById(R.id.vistHuman).performClick();
		Host.idle(0);
		assertEquals(R.drawable.red_team, image(setup, R.id.vistSelect));
		setup.findViewById(R.id.ok_team_select).performClick();
		Host.idle(0);
		assertEquals("Play Ball!", text(R.id.text_results));
		assertTrue(game.findViewById(R.id.pitch).isEnabled());
		// Spinner positions become team numbers as they are: visitor 4, home 3.
		assertEquals(4, view.vistTeam.team);
		assertEquals(3, view.homeTeam.team);
		// Inning position 1 gives a six-inning game.
		assertEquals(6, view.LastInning);
		assertTrue(view.vistTeam.isHuman);
	}

	@Test
	public void atBatByHandShowsResultScoreAndNextBatter() throws Exception {
		launch();
		List<ShadowMediaPlayer> sounds = new ArrayList<>();
		// Every sound created from here on is recorded, so the count below covers playBall and the
		// at-bat.
		ShadowMediaPlayer.setCreateListener((player, sound) -> sounds.add(sound));
		playBall(R.id.vistHuman);
		game.findViewById(R.id.pitch).performClick();
		assertTrue(game.findViewById(R.id.swing).isEnabled());
		assertFalse(game.findViewById(R.id.pitch).isEnabled());
		// 4 + 4 is a pop out: one out and no runs.
		swing(4, 4);
		assertTrue(text(R.id.text_results).startsWith("Pop out to the "));
		assertEquals("TOP 1      V:0      H:0      O:1", text(R.id.score_text));
		assertTrue(ShadowToast.showedCustomToast("Troy", R.id.player_text));
		ImageView runner = (ImageView) ShadowToast.getLatestToast().getView().findViewById(R.id.player_image);
		assertEquals(R.drawable.blue_runner, shadowOf(runner.getDrawable()).getCreatedFromResId());
		// After a minute both sounds, each one minute long, have reached END.
		Host.idle(60000);
		assertEquals(2, sounds.size());
		for (ShadowMediaPlayer sound : sounds) {
			assertEquals(ShadowMediaPlayer.State.END, sound.getState());
		}
	}

	@Test
	public void autoPlayRollsThenSwingsByItself() throws Exception {
		launch();
		playBall();
		game.findViewById(R.id.pitch).performClick();
		// With neither side human, Pitch leaves Swing disabled and the computer swings itself
		// between 1.1 s and 1.3 s; batter 1 shows the order moved on by one.
		assertFalse(game.findViewById(R.id.swing).isEnabled());
		Host.idle(1100);
		assertFalse(game.findViewById(R.id.pitch).isEnabled());
		Host.idle(200);
		assertTrue(game.findViewById(R.id.pitch).isEnabled());
		assertFalse(text(R.id.text_results).isEmpty());
		assertEquals(1, view.batter);
	}

	@Test
	public void thirdOutSwitchesSidesAndShowsScoreboard() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		strikeOuts(3);
		assertTrue(view.bottom);
		// The third out brings up the scoreboard titled for the middle of the inning and resets
		// the outs to 0.
		assertEquals("Middle of the 1st", title(ShadowDialog.getLatestDialog()));
		assertEquals("BOT 1      V:0      H:0      O:0", text(R.id.score_text));
	}

	@Test
	public void scoreboardShowsRunsHelmetsExtraInningsAndBattersDueUp() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		// Setting the inning directly reaches extra innings: a solo homer in the 10th, then a walk
		// and a two-run homer in the 11th give 1 + 2 = 3 in the X column and 3 in all. Three
		// batters have hit, so the fourth, fifth and sixth are due up.
		view.inning = 10;
		atBat(6, 6);
		view.inning = 11;
		atBat(4, 5);
		atBat(6, 6);
		Dialog scoreboard = menu(SCOREBOARD);
		assertEquals("3", text(scoreboard, R.id.vistX));
		assertEquals("3", text(scoreboard, R.id.vistR));
		assertEquals(R.drawable.blue_helmet, image(scoreboard, R.id.vistImg));
		assertEquals(R.drawable.green_helmet, image(scoreboard, R.id.homeImg));
		assertEquals("Due up: James, Lamar, Ike", text(scoreboard, R.id.upnext));
	}

	@Test
	public void statsCountEachSide() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		atBat(3, 4);
		atBat(4, 5);
		atBat(6, 6);
		atBat(1, 4);
		atBat(2, 2);
		Dialog stats = menu(STATS);
		// Five plate appearances minus the walk give 4 at bats; the homer with runners on first
		// and second gives 3 RBI, and the error on 2-2 is charged to the home side, which is
		// fielding.
		assertEquals("4", text(stats, R.id.vistAB));
		assertEquals("1", text(stats, R.id.vist1B));
		assertEquals("1", text(stats, R.id.vistHR));
		assertEquals("1", text(stats, R.id.vistBB));
		assertEquals("1", text(stats, R.id.vistK));
		assertEquals("3", text(stats, R.id.vistRBI));
		assertEquals("1", text(stats, R.id.homeE));
		assertEquals(R.drawable.blue_helmet, image(stats, R.id.vistImg));
	}

	@Test
	public void hallOfFameCountsOneHumanAgainstComputerOnceAndSurvivesLeaving() throws Exception {
		launch();
		// Clicking checkAuto turns auto play off, so the computer's batters are swung by hand too.
		setup(R.id.checkAuto);
		playBall(R.id.vistHuman);
		// Fifteen outs are five half innings; the home homer in the bottom of the 3rd then ends
		// the game.
		strikeOuts(15);
		atBat(6, 6);
		assertEquals("The Bison Won", title(ShadowDialog.getLatestDialog()));
		// After the first game the record still reads 0 - 0.
		assertEquals("0 - 0", text(menu(HALL_OF_FAME), R.id.WandL));
		playBall();
		strikeOuts(15);
		atBat(6, 6);
		// After the second game and an opened scoreboard the record reads 1 - 0, and it is still
		// there after the activity is destroyed and launched again.
		menu(SCOREBOARD);
		Dialog fame = menu(HALL_OF_FAME);
		assertEquals("1 - 0", text(fame, R.id.WandL));
		assertEquals("1  ", text(fame, R.id.iMostRuns3));
		assertEquals("1  ", text(fame, R.id.iMostHR3));
		controller.pause().stop().destroy();
		launch();
		assertEquals("1 - 0", text(menu(HALL_OF_FAME), R.id.WandL));
	}

	@Test
	public void setupAppliesMuteAndAutoPlayAtOnceForComputerAtBat() throws Exception {
		launch();
		// With auto play off, a computer batter waits for Swing.
		setup(R.id.checkAuto);
		playBall();
		game.findViewById(R.id.pitch).performClick();
		assertTrue(game.findViewById(R.id.swing).isEnabled());
		swing(4, 4);
		// Check boxes toggle, so a second checkAuto click turns auto play back on; mute is also
		// turned on, and both take effect during the game.
		setup(R.id.checkAuto, R.id.checkMute);
		assertFalse(view.bAudioOn);
		game.findViewById(R.id.pitch).performClick();
		assertFalse(game.findViewById(R.id.swing).isEnabled());
		Host.idle(1300);
		assertTrue(game.findViewById(R.id.pitch).isEnabled());
	}

	@Test
	public void helpTellsHowToPlay() throws Exception {
		launch();
		Dialog help = menu(HELP);
		assertEquals(game.getString(R.string.help1), text(help, R.id.gameDesc));
		help.findViewById(R.id.ok_help).performClick();
		assertFalse(help.isShowing());
	}

	@Test
	public void buyAppOpensStorePageAndCloses() throws Exception {
		launch();
		menu(BUY_APP);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle(0);
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Yes opens the store page in a viewer and finishes the activity.
		assertEquals("http://market.android.com/details?id=com.dabear.diceball", store.getDataString());
		assertTrue(game.isFinishing());
	}

	@Test
	public void exitSavesSettingsForNextLaunchAndClosesAfterUnmuting() throws Exception {
		launch();
		// Mute is saved on Exit, so the next launch creates no theme player.
		setup(R.id.checkMute);
		menu(EXIT);
		controller.pause().stop().destroy();
		launch();
		assertNull(game.mp);
		// Clicking checkMute again unmutes before the second Exit.
		setup(R.id.checkMute);
		menu(EXIT);
		controller.pause().stop().destroy();
		assertTrue(game.isFinishing());
	}

	@Test
	public void fieldDrawsBasesBothDiceAndRunnerOnBase() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		// A single puts a runner on first; the next pitch starts a roll drawn over the field.
		atBat(3, 4);
		game.findViewById(R.id.pitch).performClick();
		Host.Surface surface = Shadow.extract(view);
		String frame = "";
		// The drawing thread runs on its own, so frames are polled for up to about 5 s until one
		// shows the runner.
		for (int wait = 0; wait < 500 && !frame.contains("blue_runner"); wait++) {
			Thread.sleep(10);
			frame = ShadowCanvas.visualize(surface.holder.posted);
		}
		assertTrue(frame.contains("drawable/field"));
		assertTrue(frame.contains("drawable/bases"));
		assertTrue(frame.contains("drawable/blue_runner"));
		// A split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
		// equals the number of die faces drawn, here 2.
		assertEquals(2, frame.split("drawable/(one|two|three|four|five|six)\\b", -1).length - 1);
	}

	// The rules they rest on

	@Test
	public void diceSumsGiveOutcomes() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		// Outcomes are checked as prefixes because some messages go on to name a fielder. Equal
		// sums can differ: 2-2 is an error but 3-1 a ground out, so the dice themselves count, not
		// just their sum.
		int[][] dice = { { 6, 6 }, { 1, 1 }, { 1, 2 }, { 2, 2 }, { 3, 1 }, { 1, 4 }, { 2, 4 }, { 3, 4 }, { 4, 4 }, { 4, 5 }, { 5, 5 }, { 5, 6 } };
		String[] outcomes = { "HOMERUN", "Triple", "Double", "Error on the ", "Ground out to the ", "Strike out", "Ground out to the ",
				"Single", "Pop out to the ", "Walk", "Strike out", "Single" };
		for (int i = 0; i < dice.length; i++) {
			atBat(dice[i][0], dice[i][1]);
			// The message shown on failure is the actual result text.
			assertTrue(text(R.id.text_results), text(R.id.text_results).startsWith(outcomes[i]));
		}
	}

	@Test
	public void walkForcesOnlyFromFirstAndGrandSlamScoresFour() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		// A double puts the batter on second; a walk then puts a runner on first, and the runner
		// on second, not being forced, stays there.
		atBat(1, 2);
		atBat(4, 5);
		assertTrue(view.runOnFirst.visible && view.runOnSecond.visible);
		assertFalse(view.runOnThird.visible);
		// A second walk forces both runners up and loads the bases, so the homer scores four.
		atBat(4, 5);
		assertTrue(view.runOnThird.visible);
		atBat(6, 6);
		assertEquals("GRAND SLAM HOMERUN", text(R.id.text_results));
		assertEquals(4, view.vistTeam.runs);
	}

	@Test
	public void groundOutScoresFromThirdButNotOnDoublePlayForThirdOut() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		// A triple and then a ground out scores the runner from third: 1 run.
		atBat(1, 1);
		atBat(2, 4);
		assertEquals(1, view.vistTeam.runs);
		// Triple, walk, then 1-5 with one out gives a double play for the second and third outs,
		// so the runner on third does not score and the sides switch.
		atBat(1, 1);
		atBat(4, 5);
		atBat(1, 5);
		assertEquals("Double Play", text(R.id.text_results));
		assertEquals(1, view.vistTeam.runs);
		assertTrue(view.bottom);
	}

	@Test
	public void homeAheadAfterTopOfLastInningWinsWithX() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		// The home homer in the bottom of the 1st leads 1-0; twelve more outs are the top of the
		// 2nd, bottom of the 2nd and top of the 3rd, plus one more half inning, after which home
		// is still ahead.
		strikeOuts(3);
		atBat(6, 6);
		strikeOuts(12);
		Dialog scoreboard = ShadowDialog.getLatestDialog();
		assertEquals("The Bison Won", title(scoreboard));
		assertEquals("X", text(scoreboard, R.id.home3));
		assertEquals("Game Over", text(R.id.score_text));
		assertFalse(game.findViewById(R.id.pitch).isEnabled());
		assertFalse(game.findViewById(R.id.swing).isEnabled());
		// After game over the menu shows eight items, against seven during play.
		assertEquals(8, Host.menu(game).size());
	}

	@Test
	public void tieGoesToExtraInningsWhereLeadAfterFullInningWinsWithoutRecords() throws Exception {
		launch();
		setup(R.id.checkAuto);
		playBall();
		// Home homers in the 1st and visitor in the 2nd; twelve outs finish the 2nd and 3rd at
		// 1-1, so a 4th inning begins.
		strikeOuts(3);
		atBat(6, 6);
		strikeOuts(3);
		atBat(6, 6);
		strikeOuts(12);
		assertEquals(4, view.inning);
		assertNotEquals(DiceballView.GAMEOVER, view.mMode);
		// The visitor's homer in the top of the 4th leads 2-1, and six outs finish the inning, so
		// the visitor wins.
		atBat(6, 6);
		strikeOuts(6);
		assertEquals("The Bears Won", title(ShadowDialog.getLatestDialog()));
		Dialog fame = menu(HALL_OF_FAME);
		assertEquals("0 - 1", text(fame, R.id.WandL));
		assertEquals("0  ", text(fame, R.id.iMostRuns3));
	}

	@Test
	public void nextGameStartsAtTopOfOrderWithHomeSideAsDialogShows() throws Exception {
		launch();
		setup(R.id.checkAuto);
		playBall(R.id.vistHuman, R.id.homeComp);
		strikeOuts(3);
		atBat(6, 6);
		strikeOuts(12);
		assertEquals("Game Over", text(R.id.score_text));
		Dialog setup = menu(PLAYBALL);
		setup.findViewById(R.id.vistHuman).performClick();
		setup.findViewById(R.id.ok_team_select).performClick();
		Host.idle(0);
		// The new game takes the home side's human flag from the dialog as it stands.
		assertEquals(((RadioButton) setup.findViewById(R.id.homeHuman)).isChecked(), view.homeTeam.isHuman);
		atBat(3, 4);
		// The first batter of the new game is Troy again, so the order starts from the top.
		assertEquals("Troy", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.player_text)).getText().toString());
	}

	@Test
	public void takenTeamSnapsBack() throws Exception {
		launch();
		Dialog setup = menu(PLAYBALL);
		((Spinner) setup.findViewById(R.id.vistSpinner)).setSelection(1);
		Host.idle(0);
		assertEquals(0, ((Spinner) setup.findViewById(R.id.vistSpinner)).getSelectedItemPosition());
		assertEquals(0, view.vistTeam.team);
	}

	@Test
	public void resetQuestionNoKeepsGameYesResets() throws Exception {
		launch();
		playBall(R.id.vistHuman);
		atBat(6, 6);
		menu(PLAYBALL);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to reset the current game?", shadowOf(question).getMessage().toString());
		// No keeps the game and its run; Yes resets the runs and opens the Game Setup dialog.
		question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(1, view.vistTeam.runs);
		menu(PLAYBALL);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle(0);
		assertEquals(0, view.vistTeam.runs);
		assertEquals("Game Setup", title(ShadowDialog.getLatestDialog()));
	}
}
