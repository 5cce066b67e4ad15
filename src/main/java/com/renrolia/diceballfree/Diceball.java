/*
 * Runs the game's single screen. It reads saved settings and records from private preferences,
 * shows a timed splash with theme music, then wires the Pitch and Swing buttons, a setup dialog
 * and the options menu to the DiceballView and its thread, which hold the game state. Pitch and
 * Swing alternate through the pitched flag. In auto mode a short countdown rolls repeatedly and
 * then makes the swing itself. After each roll the score line is redrawn, and at game over both
 * buttons lock. Records are copied back from the view and saved on stop and on Exit, and an
 * interstitial ad may show after setup and at game over.
 */
package com.renrolia.diceballfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * Implements AdListener so the interstitial can request a new ad after one is closed or fails to
 * load.
 */
public class Diceball extends Activity implements AdListener {

	/**
	 * Item ids for the options menu. They only need to be distinct, because onOptionsItemSelected
	 * switches on them. The order shown comes from the add calls, not from these values.
	 */
	private static final int MENU_EXIT = 4;
	private static final int MENU_PLAYBALL = 1;
	private static final int MENU_SCOREBOARD = 2;
	private static final int MENU_SETUP = 3;
	private static final int MENU_HALL_OF_FAME = 5;
	private static final int MENU_STATS = 6;
	private static final int MENU_HELP = 7;
	private static final int MENU_BUY_APP = 8;
    
    private DiceballView mDiceballView;
    private DiceballView.DiceballThread mDiceballThread;
    
    /**
     * When true, onStart and onStop open and close an analytics session.
     */
    boolean live = true;
	int vWidth = 0;
	int vHeight = 0;
	int density = DiceballView.MED;
	String screenInfo;
	
    /**
     * Set by initScreen. Until then onPrepareOptionsMenu changes nothing, so only Buy App and Exit
     * are visible.
     */
    boolean menuReady = false;
    boolean audioOn = true;
    boolean autoplayOn = true;
    boolean startNew = false;
    
    /**
     * Cleared when the splash countdown finishes.
     */
    boolean timerRunning = true;
    boolean autoTimerRunning = false;
    int inningSwitch = 0;
    Dialog splashDialog;
    /**
     * Set in onDestroy so that later WaitTimer callbacks do nothing.
     */
    boolean closed = false;
    /**
     * Counts splash timer ticks. The splash is dismissed once more than seven have passed.
     */
    int ticks = 0;
    
    MediaPlayer mp = null;
    
    /**
     * True when the next press is a pitch. Pitch_Swing flips it, and Rolled passes its negation to
     * pitchswing.
     */
    boolean pitched = true;
    /**
     * Set by the first Pitch_Swing and cleared at game over. While it is set, StartGame asks for
     * confirmation before resetting.
     */
    boolean ingame = false;
    
 	int growtimes = 0;
 	
 // team stats to persist
 	int w;
 	/**
 	 * Copies of the view's overall record counters. GetPersistant loads them before the view is
 	 * found, initScreen pushes them into the view, and SavePersistant copies them back before
 	 * writing.
 	 */
 	int l;
 	int r3;
 	int r6;
 	int r9;
 	int hr3;
 	int hr6;
 	int hr9;
 	   	
 //Ads
  AdView adView;
  /**
   * Loaded once in initScreen. The listener methods request a fresh ad after each dismissal or
   * failure.
   */
  private InterstitialAd interstitial;
	WaitTimer thisWait;
	/**
	 * The current auto-play countdown. onDestroy cancels it only while autoTimerRunning is set.
	 */
	AutoPlayTimer autoPlayTimer;

	Button buttonPitch;
	Button buttonSwing;
	
	Animation rotateDie;
	ImageView rotatingDie;
	

	/**
	 * Adds every item once, then hides all except Buy App and Exit. onPrepareOptionsMenu turns the
	 * rest on according to the game mode once the screen is ready. Returning true lets the menu
	 * show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		MenuItem menuItem;
		menuItem = menu.add(Menu.NONE, MENU_PLAYBALL, Menu.NONE, R.string.menu_playball);
		menuItem = menu.add(Menu.NONE, MENU_SCOREBOARD, Menu.NONE, R.string.menu_scoreboard);
		menuItem = menu.add(Menu.NONE, MENU_STATS, Menu.NONE, R.string.menu_stats);
		menuItem = menu.add(Menu.NONE, MENU_SETUP, Menu.NONE, R.string.menu_setup);
		menuItem = menu.add(Menu.NONE, MENU_HALL_OF_FAME, Menu.NONE, R.string.menu_hall_of_fame);
		menuItem = menu.add(Menu.NONE, MENU_HELP, Menu.NONE, R.string.menu_help);
		menuItem = menu.add(Menu.NONE, MENU_BUY_APP, Menu.NONE, "Buy App");
		menuItem = menu.add(Menu.NONE, MENU_EXIT, Menu.NONE, R.string.menu_exit);

		menuItem = menu.findItem(MENU_SCOREBOARD);
		menuItem.setVisible(false);
		menuItem = menu.findItem(MENU_STATS);
		menuItem.setVisible(false);
		menuItem = menu.findItem(MENU_HALL_OF_FAME);
		menuItem.setVisible(false);
		menuItem = menu.findItem(MENU_SETUP);
		menuItem.setVisible(false);
		menuItem = menu.findItem(MENU_PLAYBALL);
		menuItem.setVisible(false);
		menuItem = menu.findItem(MENU_HELP);
		menuItem.setVisible(false);
		
		return true;
	}

	/**
	 * Returns false for unknown ids so the framework can handle them. Buy App opens dialog id 0,
	 * which onCreateDialog builds. Exit saves before finishing.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case MENU_PLAYBALL:
    		StartGame();
			handled = true;
			break;
		case MENU_SCOREBOARD:
			mDiceballThread.ShowScoreboard();
			handled = true;
			break;
		case MENU_STATS:
			mDiceballThread.ShowStats();			
			handled = true;
			break;
		case MENU_HALL_OF_FAME:
			mDiceballThread.ShowHallOfFame();
			handled = true;
			break;
		case MENU_SETUP:
			mDiceballThread.ShowSetup();
			handled = true;
			break;
		case MENU_HELP:
			mDiceballThread.ShowHelp();
			handled = true;
			break;
		case MENU_BUY_APP:
  			showDialog(0);
  			handled = true;
  			break;
		case MENU_EXIT:
			SavePersistant();
			finish();
			handled = true;
			break;
		}
		return handled;
	}
	
	 /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Preferences are read first because audioOn decides below whether music starts, and
        // initScreen copies the loaded records into the view.
        GetPersistant();
        
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.main);

        // A fifteen-second countdown ticking each second. The splash closes on roughly the ninth
        // tick, and the music stops when the countdown ends.
        WaitTimer thisWait = new WaitTimer(15000, 1000);
        thisWait.start();
        showSplashScreen();
        
        // With audio off, mp stays null for the activity's whole life.
        if (audioOn) {
            mp = MediaPlayer.create(this, R.raw.ballgame);
            mp.start();
        }
        
        initScreen();
        
    }
    
    /**
     * Must run after setContentView, because every view here is looked up in the inflated layout.
     * The menu becomes ready, screen metrics and saved settings go into the view, and ads are
     * requested.
     */
    private void initScreen()
    {
        mDiceballView = (DiceballView) findViewById(R.id.diceball);
        mDiceballThread = mDiceballView.getThread();
        menuReady = true;
        // STARTUP is the no-game state. onPrepareOptionsMenu hides Scoreboard and Stats in it.
        mDiceballView.mMode = DiceballView.STARTUP;
        
        //get screen density values
    	DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	vWidth = dm.widthPixels;
    	vHeight = dm.heightPixels;
    	// densityDpi is passed to the view as iDensity below, replacing the MED default.
    	density = dm.densityDpi;
    	screenInfo = "w:"+vWidth+" l:"+vHeight+" d:"+density;
    	
        //get handlers for textview, pitch and swing buttons
        mDiceballView.setTextView((TextView) findViewById(R.id.text_results));

        buttonPitch = (Button) findViewById(R.id.pitch);
        // Both play buttons stay disabled until OK in the setup dialog enables Pitch.
        buttonPitch.setEnabled(false);
        buttonSwing = (Button) findViewById(R.id.swing);
        buttonSwing.setEnabled(false);
        TextView tv = (TextView) findViewById(R.id.text_results);
        tv.setText("Press 'Menu' to Get Started");
        tv.setVisibility(View.VISIBLE);
        
        //init DiceballView values
        mDiceballView.iDensity = density;
        mDiceballView.bAudioOn = audioOn;
        mDiceballView.bAutoPlay = autoplayOn;
        mDiceballView.iOverallWins = w;
     	mDiceballView.iOverallLosses = l;
     	mDiceballView.iMostRuns3 = r3;
     	mDiceballView.iMostRuns6 = r6;
     	mDiceballView.iMostRuns9 = r9;
     	mDiceballView.iMostHR3 = hr3;
     	mDiceballView.iMostHR6 = hr6;
     	mDiceballView.iMostHR9 = hr9;
     	
     	//setup Google Ads
     	adView = (AdView) findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
     	
     	interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest());
        interstitial.setAdListener(this);
     	
    }
    
    /**
     * A full-screen dialog over the game. A touch anywhere or Back closes it early; otherwise
     * WaitTimer dismisses it.
     */
    private void showSplashScreen() {
    	splashDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    	splashDialog.setContentView(R.layout.startup_layout);
    	splashDialog.setCancelable(true);
    	splashDialog.setCanceledOnTouchOutside(true);
    	splashDialog.show();
    	
    	}
    
    /**
     * Builds the setup dialog. Each spinner or radio change writes straight into the view's team
     * and inning fields. Only the OK button resets runners, enables Pitch and may show an
     * interstitial.
     */
    private void viewTeamSelection() { 
    	
    	TextView tv = (TextView) findViewById(R.id.text_results);
        tv.setText("");
        final Dialog viewDialog = new Dialog(this);
        viewDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND); 
        viewDialog.setTitle("Game Setup");

    	LayoutInflater factory = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View SettingsDialog = factory.inflate(R.layout.team_select, null);
        viewDialog.setContentView(SettingsDialog);
        
        viewDialog.show();
        
        
        //setup vistor spinner
        final Spinner spinnerVist = (Spinner) SettingsDialog.findViewById(R.id.vistSpinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.team_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerVist.setAdapter(adapter);
        // Both team spinners share one adapter, so a position indexes the same team in the list,
        // in Helmets and in Teams_Img.
        spinnerVist.setSelection(mDiceballView.vistTeam.team);
        spinnerVist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            	// For an ArrayAdapter the selected item id is the position. A team already held by
            	// home is refused by snapping the spinner back to the current visitor, so the
            	// spinners cannot give both sides one team.
            	int iSelVis = (int) parent.getSelectedItemId();
            	if(iSelVis != mDiceballView.homeTeam.team){
            		ImageView image1 = (ImageView) viewDialog.findViewById(R.id.vistSelect);
            		// On a small screen the helmet image is shown instead of the full team image.
            		if(mDiceballView.smallScreen)
            			image1.setImageResource(mDiceballView.Helmets[iSelVis]);
            		else
            			image1.setImageResource(mDiceballView.Teams_Img[iSelVis]);
            		mDiceballView.vistTeam.team = iSelVis;
            	} else
            		spinnerVist.setSelection(mDiceballView.vistTeam.team);
            }
            public void onNothingSelected(AdapterView<?> parent) {
              // Do nothing.
            }
        });

        //setup home spinner
        final Spinner spinnerHome = (Spinner) SettingsDialog.findViewById(R.id.homeSpinner);
        spinnerHome.setAdapter(adapter);
        spinnerHome.setSelection(mDiceballView.homeTeam.team);
        spinnerHome.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
        	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            	int iSelHome = (int) parent.getSelectedItemId();
            	if(iSelHome != mDiceballView.vistTeam.team){
            		ImageView image1 = (ImageView) viewDialog.findViewById(R.id.homeSelect);
            		if(mDiceballView.smallScreen)
            			image1.setImageResource(mDiceballView.Helmets[iSelHome]);
            		else
            			image1.setImageResource(mDiceballView.Teams_Img[iSelHome]);
            		mDiceballView.homeTeam.team = iSelHome;
            	} else
            		spinnerHome.setSelection(mDiceballView.homeTeam.team);
            }
            public void onNothingSelected(AdapterView<?> parent) {
              // Do nothing.
            }
        });
        
        //setup inning spinner
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.inning_array, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinnerInning = (Spinner) SettingsDialog.findViewById(R.id.inningSpinner);
        spinnerInning.setAdapter(adapter2);
        // Each opening starts on the first choice, whatever LastInning was before.
        spinnerInning.setSelection(0);
        spinnerInning.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
        	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        		// Position n becomes (n+1)*3 innings. For example, position 0 gives 3 and position
        		// 2 gives 9.
        		mDiceballView.LastInning = ((int) parent.getSelectedItemId() + 1)*3;
            }
            public void onNothingSelected(AdapterView<?> parent) {
              // Do nothing.
            }
        });
        
        RadioGroup rgVist = (RadioGroup) viewDialog.findViewById(R.id.vistRadio);
        rgVist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkId) {
            	RadioButton rbVHuman;
            	rbVHuman = (RadioButton) viewDialog.findViewById(R.id.vistHuman);
                // A human visitor turns auto mode off. A computer visitor turns it on, so
                // Pitch_Swing takes the timer path.
                if (rbVHuman.getId() == checkId) {
            		mDiceballView.vistTeam.isHuman = true;
            		mDiceballView.bAutoOn = false;
            	}
                else { 
                	mDiceballView.vistTeam.isHuman = false;
                	mDiceballView.bAutoOn = true;
                }
            }
        });
        
        RadioGroup rgHome = (RadioGroup) viewDialog.findViewById(R.id.homeRadio);
        rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkId) {
            	RadioButton rbHComp = (RadioButton) viewDialog.findViewById(R.id.homeComp);
            	// The home choice only sets isHuman and does not touch auto mode.
            	if (rbHComp.getId() == checkId) {
            		mDiceballView.homeTeam.isHuman = false;
            	}
                else { 
                	mDiceballView.homeTeam.isHuman = true;
                }
            }
        });

        Button button = (Button) viewDialog.findViewById(R.id.ok_team_select);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
              	// Runs after ResetGame has already called EndGame, because the dialog does not
              	// block. It clears runners, announces play, sets updateWL on the view and enables
              	// Pitch.
              	mDiceballThread.resetBaseRunners();
            	TextView tv = (TextView) findViewById(R.id.text_results);
                tv.setText("Play Ball!");
            	mDiceballThread.PlaySound(DiceballView.Sounds.PLAYBALL);
            	mDiceballView.updateWL = true;
            	viewDialog.dismiss(); 
            	buttonPitch.setEnabled(true);
            	showInterstitialAd();
            }
        });

     }
    
	/**
	 * Called before each menu opening. Play, Help and Setup show once the screen is ready. Hall of
	 * Fame shows only at STARTUP or GAMEOVER, so it cannot open in the middle of a game.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu){
		if (menuReady)
		{
			MenuItem menuItem;
			super.onPrepareOptionsMenu(menu);
    		menuItem = menu.findItem(MENU_PLAYBALL);
    		menuItem.setVisible(true);
			menuItem = menu.findItem(MENU_HELP);
    		menuItem.setVisible(true);
    		menuItem = menu.findItem(MENU_SETUP);
    		menuItem.setVisible(true);
			if(mDiceballView.mMode == DiceballView.STARTUP){
    			menuItem = menu.findItem(MENU_SCOREBOARD);
    			menuItem.setVisible(false);
        		menuItem = menu.findItem(MENU_STATS);
        		menuItem.setVisible(false);
    			menuItem = menu.findItem(MENU_HALL_OF_FAME);
    			menuItem.setVisible(true);
			}
    		else {
    			menuItem = menu.findItem(MENU_SCOREBOARD);
    			menuItem.setVisible(true);
    			menuItem = menu.findItem(MENU_STATS);
    			menuItem.setVisible(true);
    			if(mDiceballView.mMode == DiceballView.GAMEOVER){
    				menuItem = menu.findItem(MENU_HALL_OF_FAME);
    				menuItem.setVisible(true);
    			} else {
    				menuItem = menu.findItem(MENU_HALL_OF_FAME);
        			menuItem.setVisible(false);		
    			}
    		}
		}
		
	    return true;
	}
	
	/**
	 * Ends an auto turn. It re-enables Pitch and sets pitched, so Rolled passes false to
	 * pitchswing, which is the swing half.
	 */
	public void AutoPitch_Swing() {
		buttonSwing.setEnabled(false);
		buttonPitch.setEnabled(true);
		pitched = true;
		Rolled();
	}
	
	/**
	 * The view argument is never read; which half runs depends only on pitched.
	 */
	public void Pitch_Swing(View view) {
		
		ingame = true;
		
		//auto-on mode
		if(mDiceballView.bAutoOn){
			// In auto mode only a pitch press acts. While pitched is false and the timer runs,
			// further presses do nothing.
			if(pitched){
				buttonPitch.setEnabled(false);
				pitched = false;
				this.mDiceballThread.ClearRunners();
				
				//start autoplay timer
				int iTimer = 1200;
				autoTimerRunning = true;
				autoPlayTimer = new AutoPlayTimer(iTimer, 50);
				autoPlayTimer.start();
			}
		} 
		//auto-off mode
		else {
		
			// Pitch and Swing alternate. Each press flips pitched and swaps which button is
			// enabled, then rolls.
			if(pitched){
				buttonSwing.setEnabled(true);
				buttonPitch.setEnabled(false);
				pitched = false;
	    	}
			else {
				buttonSwing.setEnabled(false);
				buttonPitch.setEnabled(true);
				pitched = true;
			}
	    
			Rolled();
		}
		
	}
	
	/**
	 * pitchswing gets true right after a pitch press and false after a swing. The score line is
	 * then refreshed. If the view has reached GAMEOVER, both buttons lock and ingame clears, so
	 * the next StartGame needs no confirmation.
	 */
	public void Rolled() {
		
		mDiceballThread.pitchswing(!pitched);
		UpdateScore();
		
		if(mDiceballView.mMode == DiceballView.GAMEOVER){
			buttonSwing.setEnabled(false);
			buttonPitch.setEnabled(false);
			TextView Score = (TextView) findViewById(R.id.score_text);
			Score.setText("Game Over");
			ingame = false;
			showInterstitialAd();
		}
		
	}
	
	
	/**
	 * Music stops first. If a game is in progress the user must confirm; No only closes the alert
	 * and leaves the game as it was.
	 */
	public void StartGame() {
		
		stopAudio();
		
		if(ingame)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Are you sure you want to reset the current game?")
			       .setCancelable(false)
			       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   ResetGame();
			           }
			       })
			       .setNegativeButton("No", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			AlertDialog alert = builder.create();
			alert.show();
		}
		else
			ResetGame();
		
	}
	
	/**
	 * The setup dialog opens without blocking, so EndGame and the button reset below run at once,
	 * before any choice is made. Pitch is enabled later by the dialog's OK.
	 */
	public void ResetGame() {
			
			viewTeamSelection();			
			mDiceballThread.EndGame();
			mDiceballView.setVisibility(View.VISIBLE);	
			// Auto mode is switched on only when the autoplay preference is on and the visitor is
			// a computer. Otherwise bAutoOn keeps its previous value.
			if(mDiceballView.bAutoPlay && (!mDiceballView.vistTeam.isHuman))
              mDiceballView.bAutoOn = true;
			View Score = findViewById(R.id.score_text);
			Score.setVisibility(View.VISIBLE);
			buttonPitch.setEnabled(false);
			buttonSwing.setEnabled(false);
			// Setting pitched makes the first press after setup a pitch.
			pitched = true;
			UpdateScore();
					
	}
	
	/**
	 * Builds a line such as "TOP 3      V:2      H:1      O:1" from the view's bottom flag,
	 * inning, runs and outs.
	 */
	public void UpdateScore() {
		
		String InnMain;
        int innPartTemp = 0;
        
        if(mDiceballView.bottom) {
        	InnMain = "BOT " + Integer.toString(mDiceballView.inning);
        	innPartTemp = 0;
        }
        else {
        	InnMain = "TOP " + Integer.toString(mDiceballView.inning);
            innPartTemp = 1;
        }
        
        if (innPartTemp != inningSwitch) {
        	inningSwitch = innPartTemp;
        }
       
        TextView Score = (TextView) findViewById(R.id.score_text);
		Score.setText(InnMain+"      V:"+Integer.toString(mDiceballView.vistTeam.runs)+"      H:"+Integer.toString(mDiceballView.homeTeam.runs)+"      O:"+Integer.toString(mDiceballView.outs));
	}
	
	/**
	 * Reads this activity's own private preferences. On first run, audio and autoplay default to
	 * on and every counter to zero.
	 */
	public void GetPersistant(){
		//menu items
		 SharedPreferences sp = this.getPreferences(MODE_PRIVATE);
		 audioOn = sp.getBoolean("audio", true);
		 autoplayOn = sp.getBoolean("autoplay", true);
		 
		//team stats to persist
		 w = sp.getInt("wins",0);	    		
		 l = sp.getInt("losses",0);
		 r3 = sp.getInt("runs3",0);
		 r6 = sp.getInt("runs6",0);
		 r9 = sp.getInt("runs9",0);
		 hr3 = sp.getInt("hr3",0);
		 hr6 = sp.getInt("hr6",0);
		 hr9 = sp.getInt("hr9",0);
		 
	}
	
	/**
	 * The view owns the live values, so they are copied back into the fields first. Then all of
	 * them are written in one commit under the keys GetPersistant reads.
	 */
	public void SavePersistant(){
		autoplayOn = mDiceballView.bAutoPlay;
		audioOn = mDiceballView.bAudioOn;
		 
		//team stats to persist
		w = mDiceballView.iOverallWins;
		l = mDiceballView.iOverallLosses;
		r3 = mDiceballView.iMostRuns3;
		r6 = mDiceballView.iMostRuns6;
		r9 = mDiceballView.iMostRuns9;
		hr3 = mDiceballView.iMostHR3;
		hr6 = mDiceballView.iMostHR6;
		hr9 = mDiceballView.iMostHR9;
		
		//save to persistant settings
		SharedPreferences settings = this.getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("audio", audioOn);
		editor.putBoolean("autoplay", autoplayOn);
		editor.putInt("wins", w);
		editor.putInt("losses", l);
		editor.putInt("runs3", r3);
		editor.putInt("runs6", r6);
		editor.putInt("runs9", r9);
		editor.putInt("hr3", hr3);
		editor.putInt("hr6", hr6);
		editor.putInt("hr9", hr9);
		editor.commit();
	}
	
	 @Override
	 protected void onStart() {
	        super.onStart();
	     // An analytics session is opened only when live is set.
	     if(live) FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	    }

	    @Override
	    protected void onStop() {
	        super.onStop();
	        if(live) FlurryAgent.onEndSession(this);
	        // Saving on stop keeps the records when the app is left without using Exit.
	        SavePersistant();
	    }
	    
	   	
	    @Override
	    protected void onResume() {
	    super.onResume();
		}
	    
	    @Override
	    protected void onPause() {
	    // Tells the view's thread to stop running before the pause completes. The music is stopped
	    // as well.
	    mDiceballThread.setRunning(false);
	    super.onPause();
	    stopAudio();	    
	    }

	    /**
	     * Builds the Buy App dialog for any id. Its button opens a store page in another app and
	     * closes this activity.
	     */
	    @Override
		protected Dialog onCreateDialog(int id) {
			// We have only one dialog.
			return new AlertDialog.Builder(Diceball.this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setMessage(R.string.unlicensed_dialog_body)
				.setPositiveButton(R.string.buy_button, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent marketIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://market.android.com/details?id=com.dabear.diceball"));
							startActivity(marketIntent);
							finish(); //close the current Activity.
					}
				})
				.create();
		}
	    
	    /**
	     * Drives the splash and the music. Each callback checks closed first, so nothing touches
	     * the activity after onDestroy.
	     */
	    public class WaitTimer extends CountDownTimer {

			public WaitTimer(long millisInFuture, long countDownInterval){
				super(millisInFuture, countDownInterval);
			}
			@Override
			public void onFinish() {
				if (!closed) {
					timerRunning = false;
					stopAudio();
				}
			}

			@Override
			public void onTick(long millisUntilFinished) {
				if (!closed) {
					// Ticks 0 to 7 pass without action, so the ninth tick dismisses the splash.
					// Later ticks repeat the dismiss call.
					if (ticks > 7) {
						splashDialog.dismiss();
					}
					ticks++;
				}
			}
		}
	    
	    /**
	     * Each tick asks the thread for another autoRoll. The finish clears autoTimerRunning and
	     * hands over to AutoPitch_Swing for the swing.
	     */
	    public class AutoPlayTimer extends CountDownTimer {

			public AutoPlayTimer(long millisInFuture, long countDownInterval){
				super(millisInFuture, countDownInterval);
			}
			@Override
			public void onFinish() {
				autoTimerRunning = false;
				AutoPitch_Swing();
			}

			@Override
			public void onTick(long millisUntilFinished) {
				mDiceballThread.autoRoll();
			}
		}
	    
	    @Override
	    protected void onDestroy() {
		 super.onDestroy();
		 closed = true;
		 // Cancelling matters only while the countdown is still pending.
		 if (autoTimerRunning && (autoPlayTimer != null)) autoPlayTimer.cancel();
		 stopAudio();
		 // The player is released after it is stopped, which frees it for good.
		 if (mp != null) mp.release();
		 // The splash may still show when the activity goes within its first seconds.
		 splashDialog.dismiss();
		 if(adView != null) adView.destroy();
	    }
	    
	    public void stopAudio() {
	    	    
		 // mp is only created when audio was on at start, so it may be null.
		 if (mp != null && mp.isPlaying())  mp.stop();
	    
		}

		@Override
		public void onDismissScreen(Ad ad) {
			// Requests the next interstitial as soon as one closes, so a later showInterstitialAd
			// can find it loaded.
			interstitial.loadAd(new AdRequest());
		}

		@Override
		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
			// A failed load is followed by a new request.
			interstitial.loadAd(new AdRequest());
		}

		@Override
		public void onLeaveApplication(Ad ad) {
			
		}

		@Override
		public void onPresentScreen(Ad ad) {
			
		}

		@Override
		public void onReceiveAd(Ad ad) {
		}
		
		/**
		 * Shows the ad only when one has finished loading. Otherwise nothing happens and play
		 * continues.
		 */
		public void showInterstitialAd() {

			if (interstitial.isReady()) {
				interstitial.show();
			}
		}
	
}
