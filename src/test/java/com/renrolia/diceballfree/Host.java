package com.renrolia.diceballfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/**
 * The parts of the phone that Robolectric does not supply: the media player's knowledge of the
 * game's sounds, and a SurfaceView whose holder tells the view that its surface was created and
 * sized, and hands the drawing thread a Canvas for each frame.
 */
public class Host {

	/**
	 * Launches the activity that the manifest names as launcher, with its sounds known. Each
	 * sound is given a minute, so the theme outlasts the 15 s timer as a real song does.
	 */
	public static ActivityController<? extends Activity> launch() throws Exception {
		// Each raw sound is registered under its android.resource URI, by numeric id, with a 60 s
		// length and no preparation delay.
		Context context = RuntimeEnvironment.getApplication();
		for (Field sound : R.raw.class.getFields()) {
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound.getInt(null)),
					new ShadowMediaPlayer.MediaInfo(60000, 0));
		}
		// The activity comes from the manifest's launcher entry, so no class is named here.
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, start).setup();
	}

	/** Runs the main thread's clock forward, as the phone's time passing. */
	public static void idle(long millis) {
		// Only main-looper tasks due within this span run; the drawing thread keeps real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The titles of the options menu items shown, as the phone shows them after the menu key. */
	public static List<String> menu(Activity activity) {
		RoboMenu menu = new RoboMenu(activity);
		// The menu is created and then prepared, as the phone does, so item visibility follows the
		// game's state.
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.isVisible()) shown.add(item.getTitle().toString());
		}
		return shown;
	}

	/** The SurfaceView as the phone runs it. */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		public final Holder holder = new Holder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}

		/** The surface is created and sized once the view has been laid out. */
		@Implementation
		protected void onAttachedToWindow() {
			ViewTreeObserver observer = realView.getViewTreeObserver();
			observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				public void onGlobalLayout() {
					// A layout with zero size is skipped, and the listener then removes itself, so
					// the surface is created only once.
					if (realView.getWidth() == 0 || realView.getHeight() == 0) return;
					realView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
						callback.surfaceCreated(holder);
						callback.surfaceChanged(holder, PixelFormat.RGBA_8888, realView.getWidth(), realView.getHeight());
					}
				}
			});
		}

		public class Holder extends FakeSurfaceHolder {
			/** The last frame the drawing thread posted. */
			public volatile Canvas posted;

			@Override
			public Canvas lockCanvas(Rect dirty) {
				try {
					Thread.sleep(10); // about the pace of a phone's display
				} catch (InterruptedException e) {
					// This restores the interrupt flag so the thread's caller can still see it.
					Thread.currentThread().interrupt();
				}
				// Each frame gets a fresh bitmap sized to the view, and visualize later reads the
				// posted canvas's draw calls.
				return new Canvas(Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888));
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				posted = canvas;
			}
		}
	}
}
