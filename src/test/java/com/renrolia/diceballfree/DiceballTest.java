package com.renrolia.diceballfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the game, driven as a player drives them. */
@RunWith(RobolectricTestRunner.class)
public class DiceballTest {
	static final int PLAYBALL = 1, SCOREBOARD = 2, SETUP = 3, EXIT = 4;

	ActivityController<? extends android.app.Activity> controller;
	Diceball game;
	DiceballView view;

	@After
	public void stopDrawing() throws InterruptedException {
		view.getThread().setRunning(false);
		view.getThread().join();
	}

	void launch() throws Exception {
		controller = Host.launch();
		game = (Diceball) controller.get();
		view = (DiceballView) game.findViewById(R.id.diceball);
	}

	Dialog menu(int item) {
		shadowOf(game).clickMenuItem(item);
		Host.idle(0);
		return ShadowDialog.getLatestDialog();
	}

	/** Play Ball, with a person batting for the visitors, then OK. */
	void playBall() {
		Dialog setup = menu(PLAYBALL);
		setup.findViewById(R.id.vistHuman).performClick();
		setup.findViewById(R.id.ok_team_select).performClick();
		Host.idle(0);
	}

	/** Pitch, then Swing with the dice showing d1 and d2; the drawing thread waits meanwhile. */
	void atBat(int d1, int d2) {
		game.findViewById(R.id.pitch).performClick();
		synchronized (((Host.Surface) Shadow.extract(view)).holder) {
			view.die1 = d1;
			view.die2 = d2;
			game.findViewById(R.id.swing).performClick();
		}
		Host.idle(0);
	}

	String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void launchShowsSplashThenMainScreenWithTheme() throws Exception {
		launch();
		assertTrue(game.mp.isPlaying());
		assertEquals("Press 'Menu' to Get Started", ((TextView) game.findViewById(R.id.text_results)).getText().toString());
		assertFalse(game.findViewById(R.id.pitch).isEnabled());
		assertFalse(game.findViewById(R.id.swing).isEnabled());
		Host.idle(7500);
		assertTrue(game.splashDialog.isShowing());
		Host.idle(1000);
		assertFalse(game.splashDialog.isShowing());
		Host.idle(7000);
		assertFalse(game.mp.isPlaying());
	}

	@Test
	public void atBatShowsNextVisitorBatterInToast() throws Exception {
		launch();
		playBall();
		atBat(3, 4);
		assertTrue(ShadowToast.showedCustomToast("Troy", R.id.player_text));
		ImageView runner = (ImageView) ShadowToast.getLatestToast().getView().findViewById(R.id.player_image);
		assertEquals(R.drawable.blue_runner, shadowOf(runner.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void scoreboardShowsBattersDueUpAndExtraInningsColumn() throws Exception {
		launch();
		playBall();
		view.inning = 10;
		atBat(6, 6);
		view.inning = 11;
		atBat(4, 5);
		atBat(6, 6);
		Dialog scoreboard = menu(SCOREBOARD);
		assertEquals("3", text(scoreboard, R.id.vistX));
		assertEquals("Due up: James, Lamar, Ike", text(scoreboard, R.id.upnext));
	}

	@Test
	public void exitAfterUnmutingWhenStartedMutedCloses() throws Exception {
		launch();
		Dialog setup = menu(SETUP);
		setup.findViewById(R.id.checkMute).performClick();
		setup.findViewById(R.id.ok_setup).performClick();
		menu(EXIT);
		controller.pause().stop().destroy();
		launch();
		assertNull(game.mp);
		setup = menu(SETUP);
		setup.findViewById(R.id.checkMute).performClick();
		setup.findViewById(R.id.ok_setup).performClick();
		menu(EXIT);
		controller.pause().stop().destroy();
		assertTrue(game.isFinishing());
	}

	@Test
	public void doublePlayForThirdOutScoresNoRun() throws Exception {
		launch();
		playBall();
		atBat(1, 1);
		atBat(4, 5);
		atBat(4, 4);
		atBat(1, 5);
		assertEquals(0, view.vistTeam.runs);
		assertTrue(view.bottom);
	}
}
