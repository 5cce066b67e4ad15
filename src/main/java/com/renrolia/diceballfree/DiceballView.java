package com.renrolia.diceballfree;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * View that draws the Dice Ball game and passes key events to its thread.
 */
class DiceballView extends SurfaceView implements SurfaceHolder.Callback {

	//
	// Game modes
	//
	public static final int STARTUP = 0;
	public static final int NEWGAME = 1;
	public static final int PLAYING = 2;
	public static final int ROLLING = 3;
	public static final int NOMENU = 4;
	public static final int GAMEOVER = 5;

	//
	// Dice Ball Outcomes
	//
	public static final int AB = 0;
	public static final int SINGLE = 1;
	public static final int DOUBLE = 2;
	public static final int TRIPLE = 3;
	public static final int HR = 4;
	public static final int BB = 5;
	public static final int K = 6;
	public static final int RBI = 7;
	public static final int E = 8;
	public static final int RUNS = 9;
	public static final int GROUND_OUT = 10;
	public static final int POP_OUT = 11;
	
	// Different screen densities
	public static final int LOW = 120;
	public static final int MED = 160;
	public static final int HIGH = 240;

	public int mMode = NOMENU;			// The current game mode.

	int iDensity = MED;					// Used to scale field images.

	int baseTop = 0;					// Diceball view area coordinates.
	int baseLeft = 0;					// |---------> x
	int baseRight = 0;					// |
	int baseBottom = 0;					// v  y
	int baseWidthCenter = 0;
	int baseHeightCenter = 0;

	Team homeTeam = new Team();			// Home team.
	Team vistTeam = new Team();			// Visitor team.

	int[] HomeStats = new int[9];		// Individual game statistics.
	int[] VistStats = new int[9];

	/**
	 * Hall of Fame records exist only for last innings of 3, 6 and 9.
	 */
	int LastInning = 3;					// Last regulation inning.

	boolean bAutoOn = true;				// True = computer rolls for computer players.

	boolean bAudioOn = true;			// False means no audio.
	boolean updateWL = false;			// True = count this game in the overall wins and losses.
	boolean reset = false;
	boolean bAutoPlay = true;

	int iMostRuns3 = 0;
	int iMostRuns6 = 0;
	int iMostRuns9 = 0;
	int iMostHR3 = 0;
	int iMostHR6 = 0;
	int iMostHR9 = 0;

	int iOverallWins = 0; 
	int iOverallLosses = 0; 

	/** Handle to the surface manager object we interact with */
	private SurfaceHolder mSurfaceHolder;
	private Handler mHandler;		// Used to update a status display.
	private Context mContext;

	/**
	 * Current height and width of the input area.
	 */
	int vHeight = 0;
	int vWidth = 0;

	int runnerHeight = 0;
	int runnerWidth = 0;

	/**
	 * Resources used to load the images.
	 */
	private Resources res;

	/**
	 * Image used for dice.
	 */
	private Drawable mDie1;
	private Drawable mDie2;

	/**
	 * Indicate whether the surface has been created & is ready to draw
	 */
	private boolean mRun = false;

	/**
	 * Handle events on the view.
	 */
	private DiceballThread thread;

	private TextView mStatusText;

	private Bitmap mBackgroundImage;
	private Drawable mBases;

	private Drawable mRunner1;
	private Drawable mRunner2;
	private Drawable mRunner3;
	private Drawable mRunner4;
	private Drawable mRun1;
	private Drawable mRun2;
	private Drawable mRun3;

	boolean calcCords = true;
	boolean calcPlayers = true;

	boolean smallScreen = false;

	int rolls = 0;					// Used for Auto rolling.
	int die1 = 6, die2 = 6;			// Dice rolled.
	String results = "";			// Dice results.

	/**
	 * Dice images.
	 */
	int[] dice = new int[] { R.drawable.one, R.drawable.two, R.drawable.three,
			R.drawable.four, R.drawable.five, R.drawable.six };

	//
	// Current game information.
	//
	int inning = 1; 		// The current inning.
	int runs = 0;			// Runs scored in the current inning.
	int hits = 0;			// Hits for the current inning.
	int errors = 0;			// Error for other team's current inning.
	int outs = 0;			// Outs for the current inning.
	int batter = 0;			// The number of the batter. 0 = first player.
	String partOfInning = "Top";
	boolean bottom = false;	// False = top of inning.

	Runner runOnFirst = new Runner();
	Runner runOnSecond = new Runner();
	Runner runOnThird = new Runner();
	Runner runOnHome = new Runner();
	Runner runScore1 = new Runner();
	Runner runScore2 = new Runner();
	Runner runScore3 = new Runner();

	double steps = 0;			// The current step in drawing a baserunner.
	int baseMoves = 1;			// Current base the runner is moving to.
	int totalBases = 0;			// Total bases the runner needs to move.

	boolean noRunnerOnFirst = true;
	boolean runnerRunning = false;
	boolean homeTofirst = false; // Motion flags. Let us know what to draw when setup for the new base
	boolean homeTosecond = false; //   is completed and we are running the next base.
	boolean homeTothird = false;
	boolean homeTohome = false;
	boolean firstTosecond = false;
	boolean firstTothird = false;
	boolean firstTohome = false;
	boolean secondTothird = false;
	boolean secondTohome = false;
	boolean thirdTohome = false;

	int iVisitor = 0;
	int iHome = 1;
	Scoreboard sbScore = new Scoreboard();

	int[] Helmets = { R.drawable.blue_helmet, R.drawable.green_helmet,
			R.drawable.orange_helmet, R.drawable.purple_helmet,
			R.drawable.red_helmet, R.drawable.yellow_helmet };

	int[] Runners = { R.drawable.blue_runner, R.drawable.green_runner,
			R.drawable.orange_runner, R.drawable.purple_runner,
			R.drawable.red_runner, R.drawable.yellow_runner };

	int[] Teams_Img = { R.drawable.blue_team, R.drawable.green_team,
			R.drawable.orange_team, R.drawable.purple_team,
			R.drawable.red_team, R.drawable.yellow_team };

	int[] sbv = new int[] { R.id.vist1, R.id.vist2, R.id.vist3, R.id.vist4,
			R.id.vist5, R.id.vist6, R.id.vist7, R.id.vist8, R.id.vist9,
			R.id.vistX, R.id.vistSpace, R.id.vistR, R.id.vistH, R.id.vistE };

	int[] sbh = new int[] { R.id.home1, R.id.home2, R.id.home3, R.id.home4,
			R.id.home5, R.id.home6, R.id.home7, R.id.home8, R.id.home9,
			R.id.homeX, R.id.homeSpace, R.id.homeR, R.id.homeH, R.id.homeE };

	/**
	 * Indexed by inning - 1. The last entry is used for any inning past 20.
	 */
	String[] inningNum = new String[] { "1st", "2nd", "3rd", "4th", "5th",
			"6th", "7th", "8th", "9th", "10th", "11th", "12th", "13th", "14th",
			"15th", "16th", "17th", "18th", "19th", "20th", "Too Many" };

	String[] fieldingPosition = new String[] { "Pitcher", "Catcher",
			"First Baseman", "Second Baseman", "Third Baseman", "Shortstop",
			"Left Fielder", "Center Fielder", "Right Fielder" };

	String[] teams = { "Bears", "Bison", "Cowboys", "Cobras", "Raiders",
			"Wildcats" };

	String[] roster1 = { "Mike", "Troy", "Hines", "James", "Lamar", "Ike",
			"Rashard", "Ryan", "Heath" };

	String[] roster2 = { "Aaron", "Benjamin", "Colston", "Donovan", "Robert",
			"Charles", "Arley", "Christa", "Josiah" };

	public enum Sounds {
		PLAYBALL, BAT_CRACK, YOURE_OUT, HIT_CHEER, CHARGE, BOO, TAKE_ME_OUT, 
		 STRIKE, BALL, END_INNING, LOST, CHEER
	}

	private final Random RNG = new Random();

	public DiceballView (Context context, AttributeSet attrs) {

		super(context, attrs);

		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

		// create thread only; it's started in surfaceCreated()
		thread = new DiceballThread(holder, context, new Handler() {
			// Messages carry "text" for the status line and "viz" for its visibility.
			@Override
			public void handleMessage(Message m) {
				mStatusText.setVisibility(m.getData().getInt("viz"));
				mStatusText.setText(m.getData().getString("text"));
			}
		},false);

		setFocusable(true); // make sure we get key events
	}

	/**
	 * Fetches the animation thread corresponding to this view.
	 * 
	 * @return the animation thread
	 */
	public DiceballThread getThread () {
		return thread;
	}

	@Override
	public boolean onKeyDown (int keyCode, KeyEvent msg) {
		return thread.doKeyDown(keyCode, msg);
	}

	@Override
	public boolean onKeyUp (int keyCode, KeyEvent msg) {
		return thread.doKeyUp(keyCode, msg);
	}

	/**
	 * Installs a pointer to the text view used for messages.
	 */
	public void setTextView (TextView textView) {
		mStatusText = textView;
	}

	/* Callback invoked when the surface dimensions change. */
	public void surfaceChanged (SurfaceHolder holder, int format, int width,
			int height) {
		thread.setSurfaceSize(width, height);
		vWidth = width;
		vHeight = height;
		scaleField();
	}

	/*
	 * Callback invoked when the Surface has been created and is ready to be
	 * used.
	 */
	public void surfaceCreated (SurfaceHolder holder) {

		// A Thread cannot be started twice. A finished thread is replaced, with noReset true so
		// the game in progress is kept.
		if (thread.getState() == Thread.State.TERMINATED) {
			thread = new DiceballThread(mSurfaceHolder,mContext,mHandler,true);
			thread.setRunning(true);
			thread.start();
		} else {
			thread.setRunning(true);
			thread.start();
		}
	}

	/*
	 * Callback invoked when the Surface has been destroyed and must no longer
	 * be touched. WARNING: after this method returns, the Surface/Canvas must
	 * never be touched again!
	 */
	public void surfaceDestroyed (SurfaceHolder holder) {

		// We have to tell thread to shut down & wait for it to finish, or else
		// it might touch the Surface after we return and explode.
		boolean retry = true;
		// The thread is told to stop first. Then join is retried until it succeeds, so the surface
		// is never drawn on after this returns.
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	public void scaleField () {
		// The bitmap is replaced by its scaled copy, so every size change scales the last result
		// rather than the original.
		mBackgroundImage = Bitmap.createScaledBitmap(mBackgroundImage, vWidth, vHeight, false);
	}

	/**
	 * Thread for running the main display animation.
	 */
	class DiceballThread extends Thread {
		
		public DiceballThread(SurfaceHolder surfaceHolder, Context context,
				Handler handler, boolean noReset) {

			// Get handles to some important objects
			mSurfaceHolder = surfaceHolder;
			mHandler = handler;
			mContext = context;

			res = context.getResources();
			// Cache handles to our key sprites & other drawables
			mDie1 = res.getDrawable(dice[5]);
			mDie2 = res.getDrawable(dice[5]);
			mBackgroundImage = BitmapFactory.decodeResource(res,R.drawable.field);
			mBases = res.getDrawable(R.drawable.bases);
			// Only the first construction resets the game. A restarted thread keeps the current
			// state.
			if (noReset == false)
				GameReset();		// Initialize game values.
		}

		public void PlaySound (Sounds snd) {
			if(bAudioOn == true) {
				MediaPlayer mp = null;
				
				switch (snd) {
				case PLAYBALL:
					mp = MediaPlayer.create(mContext, R.raw.play_ball);
					break;
				case BAT_CRACK:
					mp = MediaPlayer.create(mContext, R.raw.bat);
					break;
				case YOURE_OUT:
					mp = MediaPlayer.create(mContext, R.raw.out);
					break;
				case HIT_CHEER:
					mp = MediaPlayer.create(mContext, R.raw.hit_cheer);
					break;
				case CHARGE:
					mp = MediaPlayer.create(mContext, R.raw.charge);
					break;
				case BOO:
					mp = MediaPlayer.create(mContext, R.raw.boo);
					break;
				case TAKE_ME_OUT:
					mp = MediaPlayer.create(mContext, R.raw.ballgame);
					break;
				case STRIKE:
					mp = MediaPlayer.create(mContext, R.raw.strike);
					break;
				case BALL:
					mp = MediaPlayer.create(mContext, R.raw.ball);
					break;
				case END_INNING:
					mp = MediaPlayer.create(mContext, R.raw.end_inning);
					break;
				case LOST:
					mp = MediaPlayer.create(mContext, R.raw.lost);
					break;
				case CHEER:
					break;
				default:
					break;
				}
				// No player for sounds without a resource. Each player is released when its sound
				// ends, so players don't pile up.
				if (mp != null) {
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer done) {
							done.release();
						}
					});
					if (mp.isPlaying()) {
						mp.stop();
					}
					mp.start();
				}
			}
		}

		public void rolled() {
			int outcome = AB;
			int outType = AB;
			boolean isOut = false;

			mMode = PLAYING;
			steps = 0;

			// The sum of the two dice decides the at-bat. 2 is a triple, 3 a double, 4 an error or
			// a ground out, 5 and 10 strikeouts, 6 a ground out, 7 and 11 singles, 8 a pop out, 9
			// a walk and 12 a home run.
			switch (die1 + die2) {
			case 2:
				PlaySound(Sounds.BAT_CRACK);
				processTriple();
				outcome = TRIPLE;
				break;
			case 3:
				PlaySound(Sounds.BAT_CRACK);
				processDouble();
				outcome = DOUBLE;
				break;
			case 4:
				// Of the ways to roll 4, only 2+2 is an error. 1+3 and 3+1 are ground outs.
				if (die1 == 2) {
					PlaySound(Sounds.BOO);
					processError();
					outcome = E;
				} else {
					PlaySound(Sounds.YOURE_OUT);
					outType = GROUND_OUT;
					isOut = true;
				}
				break;
			case 5:
				PlaySound(Sounds.STRIKE);
				outcome = K;
				outType = K;
				isOut = true;
				break;
			case 6:
				PlaySound(Sounds.YOURE_OUT);
				outType = GROUND_OUT;
				isOut = true;
				break;
			case 7:
				PlaySound(Sounds.BAT_CRACK);
				processSingle();
				outcome = SINGLE;
				break;
			case 8:
				PlaySound(Sounds.YOURE_OUT);
				outType = POP_OUT;
				isOut = true;
				break;
			case 9:
				PlaySound(Sounds.BALL);
				processBaseOnBalls();
				outcome = BB;
				break;
			case 10:
				PlaySound(Sounds.STRIKE);
				outcome = K;
				outType = K;
				isOut = true;
				break;
			case 11:
				PlaySound(Sounds.BAT_CRACK);
				processSingle();
				outcome = SINGLE;
				break;
			case 12:
				PlaySound(Sounds.HIT_CHEER);
				processHomeRun();
				outcome = HR;
				break;
			}
			// Batter is an index of 0 to 8 into the nine-name rosters, so it has to wrap before
			// the next lookup.
			batter++;			// Next batter up. Wrap at 9 batters.
			if (batter > 8)
				batter = 0;

			SaveOutcome(outcome);
			if (isOut)
				YouAreOut(outType);
			else {
				rollResults();
				showNextUp();
			}
		}

		private void rollResults() {

			Message msg = mHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("text", results);
			b.putInt("viz", View.VISIBLE);
			msg.setData(b);
			mHandler.sendMessage(msg);
		}

		private void showNextUp() {
			String s;
			int i;
			
			if (bottom) {
				s = roster2[batter];
				i = Runners[homeTeam.team];
			} else {
				s = roster1[batter];
				i = Runners[vistTeam.team];
			}
			View layout = View.inflate(mContext, R.layout.toast_layout, null);
			((ImageView) layout.findViewById(R.id.player_image)).setImageResource(i);
			((TextView) layout.findViewById(R.id.player_text)).setText(s);
			Toast toast = new Toast(mContext);
			toast.setView(layout);
			toast.show();
		}
		
		/**
		 * Stats are indexed by outcome constant, and the arrays hold 9 entries (AB through E). So
		 * oc must be at most E here. A walk is not counted as an at bat. An error is charged to
		 * the fielding team's array, not the batter's.
		 */
		private void SaveOutcome (int oc) {
			if (bottom) {
				if (oc != BB)
					HomeStats[AB]++;		// At Bat
				if (oc == E)
					VistStats[oc]++;	// Error
				else if (oc > AB)
					HomeStats[oc]++;
			} else {
				if (oc != BB)
					VistStats[AB]++;
				if (oc == E)
					HomeStats[oc]++;
				else if (oc > AB)
					VistStats[oc]++;
			}
		}

		private void processError () {
			MoveRunners(E);
			errors++; // Error in current inning.

			String fielder = GetFielder (2);	// Get new fielder.
			results = "Error on the " + fielder;
		}

		private void processBaseOnBalls () {
			MoveRunners(BB);
			results = "Walk";
		}

		/**
		 * Batter hit a single.
		 */
		private void processSingle () {
			MoveRunners(SINGLE);
			results = "Single";
			hits++;
		}

		/**
		 * Batter hit a double.
		 */
		private void processDouble () {
			MoveRunners(DOUBLE);
			results = "Double";
			hits++;
		}

		/**
		 * Batter hit a triple.
		 */
		private void processTriple () {
			MoveRunners(TRIPLE);
			results = "Triple";
			hits++;
		}

		/**
		 * Batter hit a home run.
		 */
		private void processHomeRun () {
			results = "HOMERUN";
			MoveRunners(HR);
			hits++;
		}

		/**
		 * Batter is out. Show final message for this batter.
		 * @param type Type of out.
		 */
		private void YouAreOut (int type) {
			String fielder;
			switch (type) {
			case K:
				results = "Strike out";
				break;
			case GROUND_OUT:
				fielder = GetFielder (1);	// Get new fielder.
				results = "Ground out to the " + fielder;
				// Check for double play.
				if (outs < 2) {
					// Need runner on first and throw to first, otherwise just an out.
					if (runOnFirst.visible &&
							(die1 == 1 || die1 == 5)) {
						results = "Double Play";
						outs++;
						runOnFirst.visible = false;
					}
					// Runners only advance on a ground out while the inning is still going.
					if (outs != 2)
						MoveRunners(GROUND_OUT);		// Runner advance.
				}
				break;
			case POP_OUT:
				fielder = GetFielder (2);	// Get new fielder.
				results = "Pop out to the " + fielder;
				break;
			}
			rollResults();

			// Outs are counted before they are incremented. When two are already recorded, this
			// out is the third, so sides switch and outs stays at 2.
			if (outs == 2)
				SwitchSides();
			else {
				outs++;
				showNextUp();
			}
		}

		private String GetFielder (int type) {
			int pos = 0;

			// Type 1 gives positions 3 to 6, which are the infielders First Baseman through
			// Shortstop. Type 2 gives any of the nine. The type must be 1 or 2, or pos stays 0 and
			// the index below is -1.
			if (type == 1)
				pos = RNG.nextInt(4) + 3;
			else if (type == 2)
				pos = RNG.nextInt(9) + 1;

			return fieldingPosition[pos - 1];
		}

		/**
		 * Move the Runners based on the outcome of the at bat.
		 * @param oc Outcome: Single, Double, Triple, Home Run, Base on Balls, Error or Ground Out
		 */
		private void MoveRunners (int oc) {

			int runsThisAB = 0;

			// The outcome constant doubles as the number of bases to animate: SINGLE 1, DOUBLE 2,
			// TRIPLE 3, HR 4. BB, E and GROUND_OUT are larger than HR and are folded back to one
			// base in showRunnersRunning.
			totalBases = oc;
			runnerRunning = true;

			switch (oc) {
			case SINGLE:
			case E:
			case GROUND_OUT:
				if (runOnThird.visible) {
					runOnHome.visible = true;
					thirdTohome = true;
					runsThisAB++;
					runOnThird.visible = false;
				}

				if (runOnSecond.visible) {
					runOnThird.visible = true;
					secondTothird = true;
					runOnSecond.visible = false;
				}

				if (runOnFirst.visible) {
					runOnSecond.visible = true;
					firstTosecond = true;
				}
				// On a ground out the batter does not reach base. First is cleared because any
				// runner there has moved to second.
				if (oc != GROUND_OUT) {
					runOnFirst.visible = true;
					homeTofirst = true;
				} else {
					runOnFirst.visible = false;
				}
				break;
			case DOUBLE:
				if (runOnThird.visible) {
					runOnHome.visible = true;
					thirdTohome = true;
					runsThisAB++;
					runOnThird.visible = false;
				}

				if (runOnSecond.visible) {
					runOnHome.visible = true;
					secondTohome = true;
					runsThisAB++;
				}

				if (runOnFirst.visible) {
					runOnThird.visible = true;
					firstTothird = true;
					runOnFirst.visible = false;
				}

				runOnSecond.visible = true;
				homeTosecond = true;
				break;
			case TRIPLE:
				if (runOnThird.visible) {
					runOnHome.visible = true;
					thirdTohome = true;
					runsThisAB++;
				}

				if (runOnSecond.visible) {
					runOnHome.visible = true;
					secondTohome = true;
					runsThisAB++;
					runOnSecond.visible = false;
				}

				if (runOnFirst.visible) {
					runOnHome.visible = true;
					firstTohome = true;
					runsThisAB++;
					runOnFirst.visible = false;
				}
				runOnThird.visible = true;
				homeTothird = true;
				break;
			case HR:
				if (runOnThird.visible && runOnSecond.visible && runOnFirst.visible) {
					results = "GRAND SLAM HOMERUN";
				}

				if (runOnThird.visible) {
					runOnThird.visible = false;
					thirdTohome = true;
					runsThisAB++;
				}
				if (runOnSecond.visible) {
					runOnSecond.visible = false;
					secondTohome = true;
					runsThisAB++;
				}
				if (runOnFirst.visible) {
					runOnFirst.visible = false;
					firstTohome = true;
					runsThisAB++;
				}
				runOnHome.visible = true;
				homeTohome = true;
				runsThisAB++;
				break;
			case BB:
				if (runOnFirst.visible) {
					if (runOnSecond.visible) {
						if (runOnThird.visible)
						{
							runOnHome.visible = true;
							thirdTohome = true;
							runsThisAB++;
						}
						runOnThird.visible = true;
						secondTothird = true;
					}
					runOnSecond.visible = true;
					firstTosecond = true;
				} 
				else
					noRunnerOnFirst = true;

				runOnFirst.visible = true;
				homeTofirst = true;
				break;

			case K:
				break;
			}

			//
			// Update Scorecard.
			//
			if (oc != E) {
				if (bottom)
					HomeStats[RBI] += runsThisAB;
				else
					VistStats[RBI] += runsThisAB;
			}
			ProcessRunScored(runsThisAB);
		}

		/**
		 * Save the new number of runs for the current inning.
		 * @param iRuns - Runs scored on this at bat.
		 */
		public void ProcessRunScored (int iRuns) {

			runs += iRuns; 				// Current inning runs.

			if (iRuns > 1)
				runScore1.visible = true;
			if (iRuns > 2)
				runScore2.visible = true;
			if (iRuns > 3)
				runScore3.visible = true;

			//
			// Update board view score box.
			//
			if (bottom) {
				// Innings 1 to 9 each have their own column (inning - 1). From inning 10 on, every
				// inning adds into the single extra column 9. For example, 1 run in the 10th and 2
				// in the 11th leave 3 there.
				if (inning < 10)
					sbScore.addRuns(iHome, inning - 1, iRuns);
				else
					sbScore.addRuns(iHome, 9, iRuns);
				homeTeam.runs += iRuns;
			} else {
				if (inning < 10)
					sbScore.addRuns(iVisitor, inning - 1, iRuns);
				else
					sbScore.addRuns(iVisitor, 9, iRuns);
				vistTeam.runs += iRuns;
			}
			CheckRunsScored();
		}

		/**
		 * Ends the home team's inning as soon as it takes the lead
		 * in the last regulation inning or later.
		 */
		public void CheckRunsScored () {
			// Once the home team leads in the bottom of the last regulation inning or later, the
			// half ends right away and the rest of the at-bats are not played.
			if (bottom == true && inning >= LastInning &&
				homeTeam.runs > vistTeam.runs) {
				SwitchSides();
				return;
			}
		}

		/**
		 * The inning is complete, switch batting teams.
		 */
		private void SwitchSides () {
			bAutoOn = false;
			runnerRunning = false;

			//
			// Reset runners.
			//
			homeTofirst = false;
			homeTosecond = false;
			homeTothird = false;
			homeTohome = false;
			firstTosecond = false;
			firstTothird = false;
			firstTohome = false;
			secondTothird = false;
			secondTohome = false;
			thirdTohome = false;

			runOnFirst.visible = false;	
			runOnSecond.visible = false;	
			runOnThird.visible = false;
			runOnHome.visible = false;
			runScore1.visible = false;
			runScore2.visible = false;
			runScore3.visible = false;

			if (bottom) {
				//
				// All done for home team. 
				//
				homeTeam.hits += hits;
				vistTeam.errors += errors;
				partOfInning = "End";
				homeTeam.batter = batter;
				batter = vistTeam.batter;


				//
				// Next batters up.
				//
				mRunner1 = res.getDrawable(Runners[vistTeam.team]);
				mRunner2 = res.getDrawable(Runners[vistTeam.team]);
				mRunner3 = res.getDrawable(Runners[vistTeam.team]);
				mRunner4 = res.getDrawable(Runners[vistTeam.team]);

				mRun1 = res.getDrawable(Runners[vistTeam.team]);
				mRun2 = res.getDrawable(Runners[vistTeam.team]);
				mRun3 = res.getDrawable(Runners[vistTeam.team]);

				if (vistTeam.isHuman == false && bAutoPlay == true)
					bAutoOn = true;					// Leave computer in charge.

				PlaySound(Sounds.END_INNING);
			} else {
				//
				// Top of the inning is over, home team bats next.
				//
				vistTeam.hits += hits;
				homeTeam.errors += errors;
				partOfInning = "Middle";
				vistTeam.batter = batter;
				batter = homeTeam.batter;

				//
				// Next batters up.
				//
				mRunner1 = res.getDrawable(Runners[homeTeam.team]);
				mRunner2 = res.getDrawable(Runners[homeTeam.team]);
				mRunner3 = res.getDrawable(Runners[homeTeam.team]);
				mRunner4 = res.getDrawable(Runners[homeTeam.team]);

				mRun1 = res.getDrawable(Runners[homeTeam.team]);
				mRun2 = res.getDrawable(Runners[homeTeam.team]);
				mRun3 = res.getDrawable(Runners[homeTeam.team]);

				if (homeTeam.isHuman == false && bAutoPlay == true)
					bAutoOn = true;			// Leave computer in charge.

				// The middle of the 7th gets its own song. Every other change to the home team at
				// bat gets the charge sound.
				if (inning == 7) {
					PlaySound(Sounds.TAKE_ME_OUT);
				} else {
					PlaySound(Sounds.CHARGE);
				}
			}
			runs = 0;
			hits = 0;
			errors = 0;
			outs = 0;

			// ShowScoreboard may set GAMEOVER. It must run before the inning advances, so a
			// finished game keeps its final inning and half for display.
			ShowScoreboard();
			if (mMode != GAMEOVER) {
				if (bottom) {
					inning++; // Now at the top of the next inning.
					bottom = false;
					partOfInning = "Top";
				} else {
					partOfInning = "Bottom";
					bottom = true;
				}
			}
		}

		/**
		 *  Check if we are in the hall of fame.
		 */
		public void CheckHallofFame () {
			//
			// Need to check Hall of fame.
			//
			if (homeTeam.isHuman == true && vistTeam.isHuman == false) {
				// updateWL is cleared here, so a game adds to the overall record at most once.
				if (updateWL == true)
				{
					updateWL = false;
					if (homeTeam.runs > vistTeam.runs)
						iOverallWins++;
					else
						iOverallLosses++;
				}

				// Records are only kept for games of 3, 6 or 9 innings, and only when the game
				// ended in its last regulation inning. Games that go to extra innings are not
				// recorded.
				switch (LastInning) {
				case 3:
					if (inning == LastInning) {
						if (homeTeam.runs > iMostRuns3)
							iMostRuns3  = homeTeam.runs;
						if (HomeStats[HR] > iMostHR3)
							iMostHR3  = HomeStats[HR];
					}
					break;
				case 6:
					if (inning == LastInning) {
						if (homeTeam.runs > iMostRuns6)
							iMostRuns6  = homeTeam.runs;
						if (HomeStats[HR] > iMostHR6)
							iMostHR6  = HomeStats[HR];
					}
					break;
				case 9:
					if (inning == LastInning) {
						if (homeTeam.runs > iMostRuns9)
							iMostRuns9  = homeTeam.runs;
						if (HomeStats[HR] > iMostHR9)
							iMostHR9  = HomeStats[HR];
					}
					break;
				}
			}

			if (vistTeam.isHuman == true && homeTeam.isHuman == false) {
				if (updateWL == true)
				{
					updateWL = false;
					if (vistTeam.runs > homeTeam.runs)
						iOverallWins++;
					else
						iOverallLosses++;
				}

				switch (LastInning) {
				case 3:
					if (inning == LastInning) {
						if (vistTeam.runs > iMostRuns3)
							iMostRuns3  = vistTeam.runs;
						if (VistStats[HR] > iMostHR3)
							iMostHR3  = VistStats[HR];
					}
					break;
				case 6:
					if (inning == LastInning) {
						if (vistTeam.runs > iMostRuns6)
							iMostRuns6  = vistTeam.runs;
						if (VistStats[HR] > iMostHR6)
							iMostHR6  = VistStats[HR];
					}
					break;
				case 9:
					if (inning == LastInning) {
						if (vistTeam.runs > iMostRuns9)
							iMostRuns9  = vistTeam.runs;
						if (VistStats[HR] > iMostHR9)
							iMostHR9  = VistStats[HR];
					}
					break;
				}
			}
		}

		/**
		 * Ends the current game and resets the game values.
		 */
		public void EndGame () {

			// GameReset skips a game that is GAMEOVER, so the mode is set back first to force a
			// full reset.
			mMode = PLAYING;

			GameReset();				// Reset the entire game.
		}

		/**
		 * Reset the game values unless the game is over.
		 */
		private void GameReset() {

			// A finished game keeps its final values until EndGame resets the mode.
			if (mMode != GAMEOVER) {
				inning = 1;							// First inning.
				runs = 0;							// Runs in current inning.
				hits = 0;							// Hits in current inning.
				errors = 0;							// Errors in current inning.
				outs = 0;
				results = "";

				//
				// Reset baserunners.
				//
				runOnFirst.visible = false;													
				runOnSecond.visible = false;	
				runOnThird.visible = false;
				runOnHome.visible = false;
				runScore1.visible = false;
				runScore2.visible = false;
				runScore3.visible = false;

				bottom = false;						// Top of inning.
				partOfInning = "Top";
				die1 = 6;
				die2 = 6;

				vistTeam.clearTeam();
				vistTeam.isHuman = false;

				homeTeam.clearTeam();
				homeTeam.isHuman = true;
				homeTeam.team = 1;
				batter = 0;

				sbScore.clearScoreboard();

				for (int i = 0; i < 9; i++) {
					HomeStats[i] = 0;
					VistStats[i] = 0;
				}
			}
		}

		public void resetBaseRunners() {

			mRunner1 = res.getDrawable(Runners[vistTeam.team]);
			mRunner2 = res.getDrawable(Runners[vistTeam.team]);
			mRunner3 = res.getDrawable(Runners[vistTeam.team]);
			mRunner4 = res.getDrawable(Runners[vistTeam.team]);	

			mRun1 = res.getDrawable(Runners[vistTeam.team]);
			mRun2 = res.getDrawable(Runners[vistTeam.team]);
			mRun3 = res.getDrawable(Runners[vistTeam.team]);	
		}

		/**
		 * Clears the status text and hides the runner at home and the scored runners.
		 */
		public void ClearRunners () {
			Message msg = mHandler.obtainMessage();
			Bundle b = new Bundle();
			b.putString("text", "");
			b.putInt("viz", View.VISIBLE);
			msg.setData(b);
			mHandler.sendMessage(msg);

			runOnHome.visible = false;			
			runScore1.visible = false;
			runScore2.visible = false;
			runScore3.visible = false;
		}

		/**
		 * True starts the dice rolling; false settles the roll and plays it.
		 * @param ps
		 */
		public void pitchswing (boolean ps) {
			// Starting a roll hides the runner at home and the scored runners left from the last
			// play.
			if (ps == true) {
				mMode = ROLLING;
				ClearRunners();
			} else {
				rolled();
			}
		}

		/* Callback invoked when the surface dimensions change. */
		public void setSurfaceSize (int width, int height) {

			synchronized (mSurfaceHolder) {
			}
		}

		/**
		 * Handle KeyEvents.
		 * 
		 * @param keyCode the key that was pressed
		 * @param msg the original event object
		 * @return true if the key was handled and consumed, or else false
		 */
		boolean doKeyDown (int keyCode, KeyEvent msg) {
			synchronized (mSurfaceHolder) {
				return false;
			}
		}

		/**
		 * Handle KeyEvents.
		 * 
		 * @param keyCode the key that was pressed
		 * @param msg the original event object
		 * @return true if the key was handled and consumed, or else false
		 */
		boolean doKeyUp (int keyCode, KeyEvent msg) {
			boolean handled = false;
			synchronized (mSurfaceHolder) {
			}
			return handled;
		}

		/**
		 * Used to signal the thread whether it should be running or not.
		 * Passing true allows the thread to run; passing false will shut it
		 * down if it's already running. Calling start() after this was most
		 * recently called with false will result in an immediate shutdown.
		 * 
		 * @param b true to run, false to shut down
		 */
		public void setRunning (boolean b) {
			mRun = b;
		}

		/**
		 * Shows this teams Hall of Fame.
		 */
		public void ShowHallOfFame () {

			final Dialog dialog = new Dialog(mContext);

			dialog.setContentView(R.layout.hall_of_fame);
			dialog.setTitle(R.string.menu_hall_of_fame);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			TextView text = (TextView)dialog.findViewById(R.id.WandL);
			text.setText(Integer.toString(iOverallWins) + " - " + Integer.toString(iOverallLosses));

			text = (TextView)dialog.findViewById(R.id.iMostRuns3);
			text.setText(Integer.toString(iMostRuns3) + "  ");

			text = (TextView)dialog.findViewById(R.id.iMostRuns6);
			text.setText(Integer.toString(iMostRuns6) + "  ");

			text = (TextView)dialog.findViewById(R.id.iMostRuns9);
			text.setText(Integer.toString(iMostRuns9) + "  ");

			text = (TextView)dialog.findViewById(R.id.iMostHR3);
			text.setText(Integer.toString(iMostHR3) + "  ");

			text = (TextView)dialog.findViewById(R.id.iMostHR6);
			text.setText(Integer.toString(iMostHR6) + "  ");

			text = (TextView)dialog.findViewById(R.id.iMostHR9);
			text.setText(Integer.toString(iMostHR9) + "  ");

			Button button = (Button) dialog.findViewById(R.id.ok_hall_of_fame);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick (View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		/**
		 * Show Scorecard or Box Score.
		 */
		public void ShowStats () {

			final Dialog dialog = new Dialog(mContext);

			dialog.setContentView(R.layout.stats);
			dialog.setTitle("Game Statistics");
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			//
			// Set Team Helmets;
			//
			ImageView image = (ImageView) dialog.findViewById(R.id.vistImg);
			image.setImageResource(Helmets[vistTeam.team]);

			image = (ImageView) dialog.findViewById(R.id.homeImg);
			image.setImageResource(Helmets[homeTeam.team]);

			//
			// Visitors first.
			//
			TextView text = (TextView) dialog.findViewById(R.id.vistAB);
			text.setText(Integer.toString(VistStats[AB]));
			text = (TextView) dialog.findViewById(R.id.vist1B);
			text.setText(Integer.toString(VistStats[SINGLE]));
			text = (TextView) dialog.findViewById(R.id.vist2B);
			text.setText(Integer.toString(VistStats[DOUBLE]));
			text = (TextView) dialog.findViewById(R.id.vist3B);
			text.setText(Integer.toString(VistStats[TRIPLE]));
			text = (TextView) dialog.findViewById(R.id.vistHR);
			text.setText(Integer.toString(VistStats[HR]));
			text = (TextView) dialog.findViewById(R.id.vistBB);
			text.setText(Integer.toString(VistStats[BB]));
			text = (TextView) dialog.findViewById(R.id.vistK);
			text.setText(Integer.toString(VistStats[K]));
			text = (TextView) dialog.findViewById(R.id.vistRBI);
			text.setText(Integer.toString(VistStats[RBI]));
			text = (TextView) dialog.findViewById(R.id.vistE);
			text.setText(Integer.toString(VistStats[E]));

			//
			// Home Team.
			//
			text = (TextView) dialog.findViewById(R.id.homeAB);
			text.setText(Integer.toString(HomeStats[AB]));
			text = (TextView) dialog.findViewById(R.id.home1B);
			text.setText(Integer.toString(HomeStats[SINGLE]));
			text = (TextView) dialog.findViewById(R.id.home2B);
			text.setText(Integer.toString(HomeStats[DOUBLE]));
			text = (TextView) dialog.findViewById(R.id.home3B);
			text.setText(Integer.toString(HomeStats[TRIPLE]));
			text = (TextView) dialog.findViewById(R.id.homeHR);
			text.setText(Integer.toString(HomeStats[HR]));
			text = (TextView) dialog.findViewById(R.id.homeBB);
			text.setText(Integer.toString(HomeStats[BB]));
			text = (TextView) dialog.findViewById(R.id.homeK);
			text.setText(Integer.toString(HomeStats[K]));
			text = (TextView) dialog.findViewById(R.id.homeRBI);
			text.setText(Integer.toString(HomeStats[RBI]));
			text = (TextView) dialog.findViewById(R.id.homeE);
			text.setText(Integer.toString(HomeStats[E]));

			Button button = (Button) dialog.findViewById(R.id.ok_stats);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick (View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		/**
		 * Shows the game team scoreboard.
		 */
		public void ShowScoreboard () {

			boolean noBat = false;
			final Dialog dialog = new Dialog(mContext);

			//
			// Check for final score.
			//
			if (inning >= LastInning && partOfInning == "Middle" && homeTeam.runs > vistTeam.runs) {
				partOfInning = "The "+teams[homeTeam.team]+" Won";
				mMode = GAMEOVER;
				noBat = true;
			}
			// A tie after the last regulation inning sets no winner, and play goes on into extra
			// innings.
			if (inning >= LastInning && partOfInning == "End") {

				if (homeTeam.runs > vistTeam.runs) {
					partOfInning = "The "+teams[homeTeam.team]+" Won";
					mMode = GAMEOVER;
				}
				if (vistTeam.runs > homeTeam.runs) {
					partOfInning = "The "+teams[vistTeam.team]+" Won";
					mMode = GAMEOVER;
				}
			}

			// inningNum has 21 entries. Innings past 20 all show the last one.
			String innNum = "";
			if (inning <= 20)
				innNum = inningNum[inning - 1];
			else
				innNum = inningNum[20];

			dialog.setContentView(R.layout.scoreboard_layout);
			if (mMode == GAMEOVER) {
				dialog.setTitle(partOfInning);				
				//
				// Check for Hall of fame stats.
				//
				CheckHallofFame();

			} else
				dialog.setTitle(partOfInning + " of the " + innNum);				
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			//
			// Set Team Helmets;
			//
			ImageView image = (ImageView) dialog.findViewById(R.id.vistImg);
			image.setImageResource(Helmets[vistTeam.team]);

			image = (ImageView) dialog.findViewById(R.id.homeImg);
			image.setImageResource(Helmets[homeTeam.team]);

			//
			// Set the runs of each inning played so far.
			//
			for (int j = 0; j < 10; j++) {
				if (j < (inning - 1)) {
					TextView text = (TextView) dialog.findViewById(sbv[j]);
					text.setText(Integer.toString(sbScore.getInningRuns(iVisitor, j)));
		
					text = (TextView) dialog.findViewById(sbh[j]);
					text.setText(Integer.toString(sbScore.getInningRuns(iHome, j)));
				}

				if (j == (inning - 1)) {
					
					TextView text = (TextView) dialog.findViewById(sbv[j]);
					text.setText(Integer.toString(sbScore.getInningRuns(iVisitor, j)));

					if (bottom) {
						text = (TextView) dialog.findViewById(sbh[j]);
						text.setText(Integer.toString(sbScore.getInningRuns(iHome, j)));
					}
				}
			}

			//
			// If the home team leads after the top of the last inning,
			// then add the X (did not need to bat this inning).
			//
			if (noBat) {
				TextView text;
				// The X goes in the last regulation column. Past that, it goes in the
				// extra-innings column 9.
				if (inning == LastInning)
					text = (TextView) dialog.findViewById(sbh[LastInning-1]);
				else
					text = (TextView) dialog.findViewById(sbh[9]);
				text.setText("X");
			}

			//
			// Clear the Space column.
			//
			TextView text = (TextView) dialog.findViewById(R.id.vistSpace);
			text.setText("    ");

			text = (TextView) dialog.findViewById(R.id.homeSpace);
			text.setText("    ");

			text = (TextView) dialog.findViewById(R.id.vistR);		
			text.setText(Integer.toString(vistTeam.runs));

			text = (TextView) dialog.findViewById(R.id.vistH);		
			text.setText(Integer.toString(vistTeam.hits));

			text = (TextView) dialog.findViewById(R.id.vistE);		
			text.setText(Integer.toString(vistTeam.errors));

			text = (TextView) dialog.findViewById(R.id.homeR);		
			text.setText(Integer.toString(homeTeam.runs));

			text = (TextView) dialog.findViewById(R.id.homeH);		
			text.setText(Integer.toString(homeTeam.hits));

			text = (TextView) dialog.findViewById(R.id.homeE);		
			text.setText(Integer.toString(homeTeam.errors));

			//
			// Batting lineups.
			//
			if (mMode != GAMEOVER) {

				// Wraps like batter. For example, batter 8 gives next 0 and third 1.
				int nextBatter = batter + 1;
				if (nextBatter > 8)
					nextBatter -= 9;

				int thirdBatter = batter + 2;
				if (thirdBatter > 8)
					thirdBatter -= 9;

				String s, s1, s2;

				if (partOfInning == "Top" || partOfInning == "End") {
					s = roster1[batter];
					s1 = roster1[nextBatter];
					s2 = roster1[thirdBatter];
				} else {
					s = roster2[batter];
					s1 = roster2[nextBatter];
					s2 = roster2[thirdBatter];
				}
				TextView upNext = (TextView) dialog.findViewById(R.id.upnext);
				upNext.setText("Due up: " + s + ", " + s1 + ", " + s2);
			}

			Button button = (Button) dialog.findViewById(R.id.ok_scoreboard);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick (View v) {
					dialog.dismiss();

					Message msg = mHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putString("text", "");
					b.putInt("viz", View.VISIBLE);
					msg.setData(b);
					mHandler.sendMessage(msg);
				}
			});
			dialog.show();
		}

		/**
		 * Use this to show the dialog to setup your team.
		 */
		public void ShowSetup () {

			final Dialog dialog = new Dialog(mContext);

			dialog.setContentView(R.layout.setup);
			dialog.setTitle(R.string.menu_setup);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			ImageView image = (ImageView) dialog.findViewById(R.id.setupDice);
			image.setImageResource(R.drawable.icon);

			final CheckBox cbMute = (CheckBox)dialog.findViewById(R.id.checkMute);
			cbMute.setChecked(!bAudioOn);


			final CheckBox cbAuto = (CheckBox)dialog.findViewById(R.id.checkAuto);
			cbAuto.setChecked(bAutoPlay);

			Button button = (Button) dialog.findViewById(R.id.ok_setup);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick (View v) {

					// The auto-play setting only takes effect right away when the team now batting
					// is the computer's.
					bAudioOn = !cbMute.isChecked();
					bAutoPlay = cbAuto.isChecked();

					if (bottom) {
						if (homeTeam.isHuman == false) {
							if (bAutoPlay == true)
								bAutoOn = true;
							else
								bAutoOn = false;
						}
					} else {
						if (vistTeam.isHuman == false) {
							if (bAutoPlay == true)
								bAutoOn = true;
							else
								bAutoOn = false;
						}
					}
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		/**
		 * Show a dialog with instructions how to play the game.
		 */
		public void ShowHelp () {

			final Dialog dialog = new Dialog(mContext);

			dialog.setContentView(R.layout.help);
			dialog.setTitle("Help");
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			ImageView image = (ImageView) dialog.findViewById(R.id.setupDice);
			image.setImageResource(R.drawable.icon);

			image = (ImageView) dialog.findViewById(R.id.bat);
			image.setImageResource(R.drawable.bat);


			Button button = (Button) dialog.findViewById(R.id.ok_help);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick (View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		/**
		 * Draws the game display to the Canvas while in-game.
		 * 
		 * @param canvas the canvas to draw into
		 */
		private void doDraw (Canvas canvas) {

			//
			// Draw the background image for all screen densities.
			// Operations on the Canvas accumulate so this is like clearing the screen.
			//					
			canvas.drawBitmap(mBackgroundImage, 0, 0, null);

			// Paired with restore at the end of doDraw, so nothing drawn in between changes the
			// canvas state for the next frame.
			canvas.save();

			// Coordinates are worked out once, from the first canvas drawn.
			if (calcCords) {
				calcCords = false;
				calculateCords(canvas);		// Get canvas area sizes.
			}

			if (calcPlayers) {
				calcPlayers = false;
				mRunner1 = res.getDrawable(Runners[vistTeam.team]);
				runnerHeight = mRunner1.getIntrinsicHeight();
				runnerWidth = mRunner1.getIntrinsicWidth();

				calculatePlayers();				// Get Runner area sizes.
			}

			drawBases(canvas);

			if (mMode == PLAYING || mMode == ROLLING) {
				rolling(canvas);

				if (runnerRunning && mMode != GAMEOVER) {
					showRunnersRunning(canvas);
				} else {
					showRunners(canvas);
				}
			}

			canvas.restore();
		}

		private void showRunnersRunning(Canvas canvas) {

			// This literal comparison only matches because results is assigned the literal "Walk".
			if (results == "Walk" && noRunnerOnFirst) {
				if (runOnSecond.visible)
					runOnSecond.draw(canvas, mRunner2);

				if (runOnThird.visible)
					runOnThird.draw(canvas, mRunner3);
			}

			// Outcomes past HR (walk, error, ground out) animate as a one-base move.
			if (totalBases > HR)
				totalBases = SINGLE;

			if (baseMoves == SINGLE) {
				runOnHome.moveRunner(canvas, homeTofirst, runOnFirst, mRunner4, steps);
				runOnFirst.moveRunner(canvas,firstTosecond,runOnSecond,mRunner1,-steps);
				runOnSecond.moveRunner(canvas,secondTothird,runOnThird,mRunner2,-steps);
				runOnThird.moveRunner(canvas, thirdTohome, runOnHome, mRunner3, steps);

				runOnHome.moveRunner(canvas,homeTosecond,runOnFirst,mRunner4,steps);
				runOnFirst.moveRunner(canvas,firstTothird,runOnSecond,mRunner1,-steps);
				runOnSecond.moveRunner(canvas,secondTohome,runOnThird,mRunner2,-steps);

				runOnHome.moveRunner(canvas,homeTothird, runOnFirst, mRunner4, steps);
				runOnFirst.moveRunner(canvas,firstTohome,runOnSecond,mRunner1,-steps);

				runOnHome.moveRunner(canvas,homeTohome,runOnFirst,mRunner4,steps);
			} 
			else if (baseMoves == DOUBLE) {
				runOnFirst.moveRunner(canvas, homeTosecond, runOnSecond, mRunner1, -steps);
				runOnSecond.moveRunner(canvas, firstTothird, runOnThird, mRunner2, -steps);
				runOnThird.moveRunner(canvas,secondTohome, runOnHome, mRunner3, steps);

				runOnFirst.moveRunner(canvas, homeTothird, runOnSecond, mRunner1, -steps);
				runOnSecond.moveRunner(canvas, firstTohome,runOnThird, mRunner2, -steps);

				runOnFirst.moveRunner(canvas, homeTohome, runOnSecond, mRunner1, -steps);
			} 
			else if (baseMoves == TRIPLE) {
				runOnSecond.moveRunner(canvas, homeTothird, runOnThird, mRunner2, -steps);
				runOnThird.moveRunner(canvas, firstTohome, runOnHome, mRunner3, steps);

				runOnSecond.moveRunner(canvas, homeTohome, runOnThird, mRunner2, -steps);
			} 
			else if (baseMoves == HR) {
				runOnThird.moveRunner(canvas, homeTohome, runOnHome, mRunner3, steps);
			}

			// Every leg is taken to be as long as the home-to-first distance. After it, the next
			// base starts from 0, and the animation ends once baseMoves passes totalBases.
			if (steps >= runOnHome.distance(runOnFirst)) {
				baseMoves++;
				steps = 0;

				if (baseMoves > totalBases) {
					baseMoves = 1;
					totalBases = 0;
					runnerRunning = false;
					noRunnerOnFirst = false;

					homeTofirst = false;
					homeTosecond = false;
					homeTothird = false;
					homeTohome = false;
					firstTosecond = false;
					firstTothird = false;
					firstTohome = false;
					secondTothird = false;
					secondTohome = false;
					thirdTohome = false;
				}
			}
			// Runners move 25 pixels per frame.
			steps += 25;
		}

		/**
		 * Draw the runner(s) before we are ready to move a base.
		 */
		private void showRunners(Canvas canvas) {
			
			if (runOnFirst.visible || runOnSecond.visible || runOnThird.visible || runOnHome.visible) {

				if (runOnFirst.visible) {
					runOnFirst.draw(canvas, mRunner1);
				}
				if (runOnSecond.visible) {
					runOnSecond.draw(canvas, mRunner2);
				}
				if (runOnThird.visible) {
					runOnThird.draw(canvas, mRunner3);
				}
				if (runOnHome.visible) {
					runOnHome.draw(canvas, mRunner4);
				}
				if (runScore1.visible) {
					runScore1.draw(canvas, mRun1);
				}
				if (runScore2.visible) {
					runScore2.draw(canvas, mRun2);
				}
				if (runScore3.visible) {
					runScore3.draw(canvas, mRun3);
				}
			}
		}

		/**
		 * Get the screen width, height.
		 * 
		 * @param canvas
		 */
		private void calculateCords (Canvas canvas) {

			baseLeft = 0;
			baseRight = canvas.getWidth();
			baseBottom = canvas.getHeight();
			// The field is a square as wide as the canvas, set against the bottom edge. For
			// example, 480x800 gives baseTop 320.
			baseTop = baseBottom - baseRight;
		}

		/**
		 * Based on the canvas size, calculate first, second, third base postions.
		 */
		private void calculatePlayers () {

			// First and third sit halfway down the square, ftside in from each edge. For example,
			// with width 480 and baseTop 320, firstthird is 560 and ftside is 34.
			int firstthird = (baseTop + baseBottom) / 2;
			int ftside = baseRight / 14;
			int second = baseTop + baseRight / 8;
			int home = baseBottom - 10 - runnerHeight;
			int runner = 35;
			int scores = 0;
			if (iDensity == LOW)
				runner = 30;
			else if (iDensity == HIGH) {
				runner = 60;
				scores = 25;
			}

			// The scored runners start 45 pixels right of centre, plus 25 more on high density.
			// For example, MED, width 480 and runnerWidth 40 gives 45 + 240 - 20 = 265.
			scores += 45 + (baseRight/2)-(runnerWidth/2);

			//
			// Runners
			//
			runOnFirst.left = baseRight - ftside - runnerWidth;
			runOnFirst.top = firstthird - runnerHeight;
			runOnFirst.right = baseRight - ftside;
			runOnFirst.bottom = firstthird;
			runOnFirst.width = runOnFirst.right - runOnFirst.left;
			runOnFirst.height = runOnFirst.bottom - runOnFirst.top;

			runOnSecond.left = baseRight/2 - runnerWidth/2;
			runOnSecond.top = second - runnerHeight;
			runOnSecond.right = baseRight/2 - runnerWidth/2 + runnerWidth;
			runOnSecond.bottom = second;
			runOnSecond.width = runOnFirst.width;
			runOnSecond.height = runOnFirst.height;

			runOnThird.left = ftside;
			runOnThird.top = firstthird - runnerHeight;
			runOnThird.right = runnerWidth + ftside;
			runOnThird.bottom = firstthird;
			runOnThird.width = runOnFirst.width;
			runOnThird.height = runOnFirst.height;

			runOnHome.left = baseRight/2 - runnerWidth / 2;
			runOnHome.top = home;
			runOnHome.right = baseRight/2 - runnerWidth / 2 + runnerWidth;
			runOnHome.bottom = home + runnerHeight;	
			runOnHome.width = runOnFirst.width;
			runOnHome.height = runOnFirst.height;

			//
			// Scoring section.
			//
			runScore1.left = scores;
			runScore1.top = home + 10;
			runScore1.right = scores + runnerWidth;
			runScore1.bottom = home + 10 + runnerHeight;	
			runScore1.width = runOnFirst.width;
			runScore1.height = runOnFirst.height;

			runScore2.left = runner + scores;
			runScore2.top = home + 10;
			runScore2.right = runner + scores + runnerWidth;
			runScore2.bottom = home + 10 + runnerHeight;	
			runScore2.width = runOnFirst.width;
			runScore2.height = runOnFirst.height;

			runScore3.left = scores + runner * 2;
			runScore3.top = home + 10;
			runScore3.right = scores + runner * 2 + runnerWidth;
			runScore3.bottom = home + 10 + runnerHeight;	
			runScore3.width = runOnFirst.width;
			runScore3.height = runOnFirst.height;
		}

		/**
		 * Draw the bases in their new (reset) position.
		 */
		private void drawBases (Canvas canvas) {

			mBases.setBounds(baseLeft, baseTop, baseRight, baseBottom);
			mBases.draw(canvas);
		}

		/**
		 * During rolling display the dice and update their image on the canvas. 
		 * The calculate must be performed for every screen (Canvas).
		 * @param canvas
		 */
		private void rolling (Canvas canvas) {

			if (mMode == ROLLING) {	
				die1 = RNG.nextInt(6) + 1;
				die2 = RNG.nextInt(6) + 1;
			}

			// Die values are always 1 to 6, so subtracting one gives an index of 0 to 5 into dice.
			mDie1 = res.getDrawable(dice[die1-1]);
			mDie2 = res.getDrawable(dice[die2-1]);

			// Dice are drawn at half their image width and kept square.
			int dieWidth = mDie1.getMinimumWidth()/2;
			int dieMiddle = canvas.getWidth()/5;
			int bottom = baseTop+dieWidth/2;
			int top = bottom - dieWidth;
			int left1 = dieMiddle - dieWidth/2;
			int left2 = baseRight - dieMiddle - dieWidth/2;

			// At medium density the dice are centred on the field's top edge. Otherwise they sit
			// lower, with baseTop at a quarter of their size from the top.
			if (iDensity == MED) {
				top = baseTop - dieWidth/2;
				bottom = top + dieWidth;
			}

			mDie1.setBounds(left1, top, left1 + dieWidth, bottom);
			mDie1.draw(canvas);

			mDie2.setBounds(left2, top, left2 + dieWidth, bottom);
			mDie2.draw(canvas);
		}

		public void autoRoll() {
			die1 = RNG.nextInt(6) + 1;
			die2 = RNG.nextInt(6) + 1;
		}

		@Override
		public void run() {
			// Each frame locks the canvas, draws while holding the holder's lock, and always posts
			// the canvas, even when drawing throws.
			while (mRun) {

				Canvas c = null;
				try {
					c = mSurfaceHolder.lockCanvas(null);
					synchronized (mSurfaceHolder) {
						
						doDraw(c);
					}
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}
}
