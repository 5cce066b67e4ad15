package com.renrolia.diceballfree;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game on Robolectric's phone, lets the splash run out and prints what
 * the screen shows. Not named *Test, so the suite leaves it out; run it with
 * mvn -q test -Dtest=DiceballStart.
 */
@RunWith(RobolectricTestRunner.class)
public class DiceballStart {

	@Test
	public void start() throws Exception {
		Activity game = Host.launch().get();
		// Ten simulated seconds carry past the splash, which closes between 7.5 s and 8.5 s after
		// launch, so the main screen is what gets printed.
		Host.idle(10000);
		System.out.println("Status: " + ((TextView) game.findViewById(R.id.text_results)).getText());
		System.out.println("Score: " + ((TextView) game.findViewById(R.id.score_text)).getText());
		for (int id : new int[] { R.id.swing, R.id.pitch }) {
			Button button = (Button) game.findViewById(id);
			System.out.println("Button " + button.getText() + (button.isEnabled() ? ": enabled" : ": disabled"));
		}
		System.out.println("Menu: " + String.join(", ", Host.menu(game)));
		DiceballView.DiceballThread drawing = ((DiceballView) game.findViewById(R.id.diceball)).getThread();
		// Stop and join the drawing thread so it does not outlive the test.
		drawing.setRunning(false);
		drawing.join();
	}
}
