package com.renrolia.diceballfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the game screen, driven as a player drives them. */
@RunWith(RobolectricTestRunner.class)
public class DiceballTest {
	Diceball game;

	@After
	public void stopDrawing() {
		((DiceballView) game.findViewById(R.id.diceball)).getThread().setRunning(false);
	}

	@Test
	public void launchShowsSplashThenMainScreenWithTheme() throws Exception {
		game = (Diceball) Host.launch().get();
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
}
