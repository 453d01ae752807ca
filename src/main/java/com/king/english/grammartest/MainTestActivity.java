/*
 * Runs one multiple-choice grammar quiz. It reads a JSON question set from a raw resource chosen
 * by AppHelper.value and shows one question at a time with four radio answers, keeping each pick
 * by question index. When the user finishes, it scores the picks, shows a result dialog and stores
 * a percentage in shared preferences. loadQuestions fills the static quesList, setview sizes the
 * per-question arrays from it, and the navigation listeners call setAnswer to record the current
 * pick before moving quesIndex and calling showQuestion. The review flag, quesIndex and several
 * AppHelper statics are shared state that the listeners and showQuestion read and change.
 */
package com.king.english.grammartest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lylc.widget.circularprogressbar.CircularProgressBar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainTestActivity  extends AppCompatActivity 
{

	Intent menu = null;
	BufferedReader bReader = null;
	TextView question = null;
	RadioButton answer1 = null;
	RadioButton answer2 = null;
	RadioButton answer3 = null;
	RadioButton answer4 = null;
	RadioGroup answers = null;
	Button finish = null;
	int selectedAnswer = -1;
	int quesIndex = 0;
	int numEvents = 0;
	/**
	 * Index 0–3 of the radio button picked for each question, or -1 when nothing was recorded;
	 * sized from the question count in setview.
	 */
	int[] selected = null;
	/**
	 * Correct option index for each question, filled lazily by showQuestion the first time that
	 * question is shown. Scoring skips -1 entries, so a question never displayed can't be counted
	 * as correct.
	 */
	int[] correctAns = null;
	Button  next = null,quit;
	int countnext = 0;
	int countprev = 0;
	int count = 0;
	String[] title = {"1.word Order","2.Articles","3.Present Tenses","4.Past Tenses","5.Future Tenses"};
	CircularProgressBar progressBar;
	 TextView tv_title,disc,tv_cor_ans,tv_mis_ans,tv_mes,tv_percentage,tv_skip_ans;
	 RelativeLayout quizLayout;
	  /**
	   * Static and shared with the dialog callbacks; when true, showQuestion colours the user's
	   * wrong pick red and the correct option green.
	   */
	  static boolean review = false;
	/**
	 * Parsed "Questions" array of the current quiz; static, so it outlives this activity instance
	 * and is read through getQuesList.
	 */
	static JSONArray quesList = null;
	int value;
	 Button prev,rev,retake;
	 /**
	  * Editor on the "PREF_VAL" preferences; finishListener writes the stored percentage through
	  * it under a key chosen per quiz.
	  */
	 SharedPreferences.Editor editor;
	 int val,qIndex;
	 String cor_ans;
	 /**
	  * Interstitial loaded when the screen is created and shown only when the user confirms exit;
	  * closing it finishes the activity.
	  */
	 InterstitialAd  admob_interstitial;
	 AdRequest   interstial_adRequest;
	 AdView admob_banner_view;
	 AdRequest banner_adRequest;
	
 
	/**
	 * All setup is delegated to setview.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setview();
	}	
	
		
		/**
		 * Builds the screen in a fixed order: layout, ads, preferences, questions, views, then
		 * per-question arrays. The arrays must be sized after loadQuestions has filled quesList,
		 * and before the first showQuestion, which indexes them.
		 */
		private void setview() 
		{
			setContentView(R.layout.activity_main_test);
			// Must follow setContentView, because LoadAd looks up the banner view in this layout.
			LoadAd();

			SharedPreferences sp = getSharedPreferences("PREF_VAL", MODE_PRIVATE);
	        editor = sp.edit();
	        // Review mode is off unless AppHelper.check asks for it just below.
	        review = false;
	        // A check value of 1 turns review mode on; check is reset to 0 so the request applies
	        // to this opening only.
	        if(AppHelper.check==1)
	        {
	        	
	        	AppHelper.check = 0;
	        	review = true;
	 			quesIndex = 0;
	 			 showQuestion(0,review);
	 		
	        }
	
	        if(AppHelper.check==2)
	         {
	        	
	        	review = false;
	 		   quesIndex= 0;
	 		   
	 		   showQuestion(0,review);
	        }
		
		try
		{
			// loadQuestions catches its own read and parse failures, so this catch sees nothing
			// from them; quesList then keeps whatever it held before.
			loadQuestions();
		} 
		catch (Exception e1) 
		{
			e1.printStackTrace();
		}
		    tv_title = findViewById(R.id.tv_title);
		    disc = findViewById(R.id.disc);
		    quizLayout = findViewById(R.id.main_rel_layout);		    
		    // The quiz area stays invisible until the first question has been filled in further
		    // down, then slides in from the right.
		    quizLayout.setVisibility(View.INVISIBLE);
		    quizLayout.startAnimation(inFromRightAnimation());
		    
		try
		{
			question = findViewById(R.id.question);
			answer1 = findViewById(R.id.a0);
			answer2 = findViewById(R.id.a1);
			answer3 = findViewById(R.id.a2);
			answer4 = findViewById(R.id.a3);
			answers = findViewById(R.id.answers);

			
		
			finish = findViewById(R.id.finish);
			finish.setOnClickListener(finishListener);
			prev = findViewById(R.id.Prev);
		    prev.setOnClickListener(prevListener);
			next = findViewById(R.id.Next);
			next.setOnClickListener(nextListener);
			// Both arrays take their length from the question count; -1 means "not picked" in
			// selected and "not parsed yet" in correctAns.
			selected = new int[getQuesList().length()];
			Arrays.fill(selected, -1);
			correctAns = new int[getQuesList().length()];
			Arrays.fill(correctAns, -1);

			showQuestion(0,review);
			// Made visible only after the first question's text and answers are set, so no empty
			// question is shown.
			quizLayout.setVisibility(View.VISIBLE);
		} 
		catch (Exception e) 
		{
		Log.e("", e.getMessage().toString(), e.getCause());
		}
			
		}
		/**
		 * The banner loads at once. The interstitial is preloaded here so DisplayAd can show it at
		 * exit, and its close callback finishes the activity through BackScreen.
		 */
		private void LoadAd(){
		admob_banner_view = this.findViewById(R.id.banner_ad);
		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view.loadAd(banner_adRequest);

		admob_interstitial = new InterstitialAd(this);
		admob_interstitial.setAdUnitId(AppHelper.admob_interstial_ad_unit);
		admob_interstitial.setAdListener(new AdListener() {
		@Override
		public void onAdLoaded() {
		}

		@Override
		public void onAdFailedToLoad(int i) {
		}

		@Override
		public void onAdClosed() {
			super.onAdClosed();
			BackScreen();
		}
	});
		 admob_interstitial.loadAd(new AdRequest.Builder().build());
}

		
		/**
		 * 100 ms accelerating slide along X, from the current position to one full parent width to
		 * the left (0 to -1.0 of the parent).
		 */
		private Animation outToLeftAnimation() 
		{
			Animation outtoLeft = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, -1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			outtoLeft.setDuration(100);
			outtoLeft.setInterpolator(new AccelerateInterpolator());
			return outtoLeft;
		}
		
		/**
		 * 100 ms slide from one parent width to the right (1.0) into place (0); used when the
		 * screen opens and when moving forward.
		 */
		private Animation inFromRightAnimation() 
		{
			Animation inFromRight = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			inFromRight.setDuration(100);
			inFromRight.setInterpolator(new AccelerateInterpolator());
			return inFromRight;
		}
		
		/**
		 * 100 ms slide from one parent width to the left (-1.0) into place; used when moving to
		 * the previous question.
		 */
		private Animation inFromLeftAnimation() 
		{
			Animation inFromLeft = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, -1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			inFromLeft.setDuration(100);
			inFromLeft.setInterpolator(new AccelerateInterpolator());
			return inFromLeft;
		}
		
		/**
		 * 100 ms slide from the current position to one parent width to the right (0 to 1.0).
		 */
		private Animation outToRightAnimation() 
		{
			Animation outtoRight = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 1.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f,
					Animation.RELATIVE_TO_PARENT, 0.0f);
			outtoRight.setDuration(100);
			outtoRight.setInterpolator(new AccelerateInterpolator());
			return outtoRight;
		}

	/**
	 * Maps AppHelper.value to a raw resource one higher in number: value 0 reads q1, value 5 reads
	 * q6 and value 29 reads q30. Only 0 through 29 are covered; for any other value no reader is
	 * opened, the read below fails inside the try, and quesList is left unchanged.
	 */
	private void loadQuestions() throws Exception 
	{

		try 
		{
			if (AppHelper.value==0)
		{
			InputStream questions = getBaseContext().getResources().openRawResource(
			R.raw.q1);
			bReader = new BufferedReader(new InputStreamReader(questions));
		} 
			else if(AppHelper.value==1)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q2);
				bReader = new BufferedReader(new InputStreamReader(questions));
			}
			else if(AppHelper.value==2)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q3);
				bReader = new BufferedReader(new InputStreamReader(questions));
			 }
			else if(AppHelper.value==3)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q4);
				bReader = new BufferedReader(new InputStreamReader(questions));
			     }
			else if(AppHelper.value==4)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q5);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			 }
			else if(AppHelper.value==5)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q6);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==6)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q7);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==7)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q8);
				bReader = new BufferedReader(new InputStreamReader(questions));		
				}
			else if(AppHelper.value==8)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q9);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==9)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q10);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==10)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q11);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==11)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q12);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==12)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q13);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==13)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q14);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==14)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q15);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==15)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q16);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==16)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q17);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==17)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q18);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==18)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q19);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==19)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q20);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==20)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q21);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==21)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q22);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==22)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q23);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==23)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q24);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==24)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q25);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==25)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q26);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==26)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q27);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==27)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q28);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==28)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q29);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			else if(AppHelper.value==29)
			{
				InputStream questions = getBaseContext().getResources().openRawResource(
				R.raw.q30);
				bReader = new BufferedReader(new InputStreamReader(questions));	
			}
			// Lines are joined without separators; JSON needs no newlines between tokens, so the
			// parsed structure is unaffected.
			StringBuilder quesString = new StringBuilder();
			String aJsonLine = null;
			while ((aJsonLine = bReader.readLine()) != null) 
			{
				quesString.append(aJsonLine);
			}

			Log.d(getClass().toString(), quesString.toString());
			// The resource must hold a top-level object with a "Questions" array. showQuestion
			// expects each element to have "Question", "CorrectAnswer" (a string holding an
			// integer 0–3) and "Answers" with at least four objects carrying "Answer".
			quesList = new JSONObject(quesString.toString())
			.getJSONArray("Questions");

			Log.d(getClass().getName(),
			"Num Questions " + quesList.length());
		} 
		catch (Exception e) 
		{
			// Read and parse failures are only printed, so the declared throws clause never
			// reaches the caller from these steps.
			e.printStackTrace();
		} 
		finally 
		{

			try 
			{
			// Closing happens in finally, so the resource stream is released whether or not
			// parsing succeeded.
			bReader.close();
			} 
			catch (Exception e) 
			{
			Log.e("", e.getMessage().toString(), e.getCause());
			}
		}
	}

	/**
	 * Scores the quiz, fills and shows the result dialog, and stores a percentage for the current
	 * quiz in preferences.
	 */
	private OnClickListener finishListener = new OnClickListener() 
	{

		public void onClick(View v) 
		{
			// Records the answer still on screen first, so a pick on the final question counts.
			setAnswer();
			AppHelper.score = 0;
			// A point is given only where the correct answer has been parsed and matches the pick.
			// Skipped or never-shown questions add nothing, so they end up among the mistakes.
			for (int i = 0; i < correctAns.length; i++) 
			{
				if (correctAns[i] != -1) 
				{
					if (correctAns[i] == selected[i])
						AppHelper.score++;
				}
			}
			  
		    AppHelper.check = 0;
			AlertDialog alertDialog = new AlertDialog.Builder(MainTestActivity.this).create();
			LayoutInflater inflater = getLayoutInflater();
	        View alertLayout = inflater.inflate(R.layout.activity_result, null);
	        alertDialog.setView(alertLayout);
	        AppHelper.totalQues = getQuesList().length();
	        // Percentage in double arithmetic. For example, 13 correct out of 20 gives 13/20*100 =
	        // 65.0, so mPercent is 65.
	        AppHelper.cCom=((double)AppHelper.score/getQuesList().length())*100;
	        // mPercent is taken before the substitution below, so the dialog, message and progress
	        // ring always show the real score.
	        AppHelper.mPercent = (int) AppHelper.cCom;
	      
	        // When the score is under 35 percent, cCom is replaced by the AppHelper.mCheckN value
	        // for that quiz number (mCheck for quiz 0). Only the value saved to preferences
	        // further down is affected.
	        if(AppHelper.value==0 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck;
	        }
	        else if(AppHelper.value==1 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck1;
	        }
	        else if(AppHelper.value==2 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck2;
	        }
	        else if(AppHelper.value==3 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck3;
	        }
	        else if(AppHelper.value==4 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck4;
	        }
	        else if(AppHelper.value==5 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck5;
	        }
	        else if(AppHelper.value==6 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck6;
	        }
	        else if(AppHelper.value==7 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck7;
	        }
	        else if(AppHelper.value==8 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck8;
	        }
	        else if(AppHelper.value==9 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck9;
	        }
	        else if(AppHelper.value==10 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck10;
	        }
	        else if(AppHelper.value==11 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck11;
	        }
	        else if(AppHelper.value==12 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck12;
	        }
	        else if(AppHelper.value==13 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck13;
	        }
	        else if(AppHelper.value==14 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck14;
	        }
	        else if(AppHelper.value==15 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck15;
	        }
	        else if(AppHelper.value==16 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck16;
	        }
	        else if(AppHelper.value==17 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck17;
	        } 
	        else if(AppHelper.value==18 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck18; 
	        }
	        else if(AppHelper.value==19 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck19;
	        }
	        else if(AppHelper.value==20 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck20;
	        } 
	        else if(AppHelper.value==21 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck21;
	        } 
	        else if(AppHelper.value==22 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck22;
	        }
	        else if(AppHelper.value==23 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck23;
	        }
	        else if(AppHelper.value==24 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck24;
	        } 
	        else if(AppHelper.value==25 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck25;
            } 
	        else if(AppHelper.value==26 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck26;
	        } 
	        else if(AppHelper.value==27 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck27; 
	        }
	        else if(AppHelper.value==28 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck28;
	        }
	        else if(AppHelper.value==29 && AppHelper.cCom < 35)
	        {
	        	AppHelper.cCom = AppHelper.mCheck29;
	        }
	        
            // Every question not scored as correct counts as a mistake, including unanswered ones.
            // For example, 20 questions with 13 correct gives 7.
            AppHelper.mistakes = getQuesList().length() - AppHelper.score;
	       
	       progressBar = alertLayout.findViewById(R.id.circularprogressbar3);
	    
	        tv_mes = alertLayout.findViewById(R.id.tv_mes);
	        tv_cor_ans = alertLayout.findViewById(R.id.tv_cor_ans);
	        tv_mis_ans = alertLayout.findViewById(R.id.tv_mis_ans);
	        tv_cor_ans.setText(Integer.toString(AppHelper.score));
	        tv_mis_ans.setText(Integer.toString(AppHelper.mistakes));
	        tv_mes.setTypeface(null, Typeface.BOLD_ITALIC);
	        tv_cor_ans.setTypeface(null, Typeface.BOLD_ITALIC);
	        tv_mis_ans.setTypeface(null, Typeface.BOLD_ITALIC);
		    // Retake clears every pick but keeps correctAns, since the parsed correct answers
		    // don't change, and returns to the first question in normal mode.
		    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Retake",  
			new DialogInterface.OnClickListener() 
			{
			public void onClick(DialogInterface dialog, int which)  
			{
				
				review = false;
				quesIndex = 0;
				Arrays.fill(selected, -1);
				showQuestion(0,review);
			};
			});
			// Review keeps the picks and shows the first question with colouring turned on.
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Review",  
					new DialogInterface.OnClickListener() 
					{
					public void onClick(DialogInterface dialog, int which)  
					{
				   review = true;
					quesIndex= 0;
					showQuestion(0,review);
					};
					});
			// Back turns review mode off and opens IntermidiateActivity.
			alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Back", new DialogInterface.OnClickListener() 
			{
		    public void onClick(DialogInterface dialog, int which) 
			{
		    	review = false;
			    	Intent i = new Intent(MainTestActivity.this,IntermidiateActivity.class);
	            	startActivity(i);
			    	
		    	
		    }
		});
			
			 // Stores the (possibly substituted) percentage as an int under "value" for quiz 0 and
			 // "valueN" for quiz N. commit writes synchronously before the dialog is shown.
			 if(AppHelper.value==0)
		     {
		        val = (int) AppHelper.cCom;
		        cor_ans= Integer.toString(val);
			   editor.putInt("value", val);
			   editor.commit();
		      }
			 if(AppHelper.value==1)
		     {
			   val = (int) AppHelper.cCom;
			   cor_ans= Integer.toString(val);
			
			
			
			   editor.putInt("value1", val);
			   editor.commit();
		      }
			 if(AppHelper.value==2)
		     {
			   val = (int) AppHelper.cCom;
			   cor_ans= Integer.toString(val);
			   editor.putInt("value2", val);
			   editor.commit();
		      }
			 if(AppHelper.value==3)
		     {
			    val = (int) AppHelper.cCom;
			    cor_ans= Integer.toString(val);
			   editor.putInt("value3", val);
			   editor.commit();
		      }
			 if(AppHelper.value==4)
		     {
			    val = (int) AppHelper.cCom;
			    cor_ans= Integer.toString(val);
			   editor.putInt("value4", val);
			   editor.commit();
		      }
			 if(AppHelper.value==5)
		     {
			    val = (int) AppHelper.cCom;
				cor_ans= Integer.toString(val);
			   editor.putInt("value5", val);
			   editor.commit();
		      }
			 if(AppHelper.value==6)
		     {
			    val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			   editor.putInt("value6", val);
			   editor.commit();
		      }
			 if(AppHelper.value==7)
		     {
				  val = (int) AppHelper.cCom;
				  cor_ans= Integer.toString(val);
			   editor.putInt("value7", val);
			   editor.commit();
		      }
			 if(AppHelper.value==8)
		     {
				 val = (int) AppHelper.cCom;
				  cor_ans= Integer.toString(val);
			    
			   editor.putInt("value8", val);
			   editor.commit();
		      }
			 if(AppHelper.value==9)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value9", val);
			   editor.commit();
		      }
			 if(AppHelper.value==10)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value10", val);
			   editor.commit();
		      }
			 if(AppHelper.value==11)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value11", val);
			   editor.commit();
		      }
			 if(AppHelper.value==12)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value12", val);
			   editor.commit();
		      }
			 if(AppHelper.value==13)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value13", val);
			   editor.commit();
		      }
			 if(AppHelper.value==14)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value14", val);
			   editor.commit();
		      }
			 if(AppHelper.value==15)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value15", val);
			   editor.commit();
		      }
			 if(AppHelper.value==16)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value16", val);
			   editor.commit();
		      }
			 if(AppHelper.value==17)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value17", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==18)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			 
			   editor.putInt("value18", val);
			   editor.commit();
		      }
			 if(AppHelper.value==19)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value19", val);
			   editor.commit();
		      }
			 if(AppHelper.value==20)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value20", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==21)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value21", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==22)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value22", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==23)
		     {  
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value23", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==24)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value24", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==25)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			  
			   editor.putInt("value25", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==26)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value26", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==27)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value27", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==28)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value28", val);
			   editor.commit();
		      } 
			 if(AppHelper.value==29)
		     {
				 val = (int) AppHelper.cCom;
				 cor_ans= Integer.toString(val);
			    
			   editor.putInt("value29", val);
			   editor.commit();
		     } 
			val = (int) AppHelper.cCom;
			
			// Message bands on the real integer percentage: under 10, 10–35, 36–70, 71–94, and 95
			// or more. For example, 65 falls in the third band, and 35 still gets the second
			// message.
			if(AppHelper.mPercent < 10)
			{
				tv_mes.setText("Poor Perfomance,try again...");
			}
			
			else if(AppHelper.mPercent <= 35)
			{
				tv_mes.setText("Try better luck next time..");
			}
			else if(AppHelper.mPercent <= 70)
			{
				tv_mes.setText("Good,You can do better..");
			}
			else if(AppHelper.mPercent <= 94)
			{
				tv_mes.setText("Excellent");
			}
			else if(AppHelper.mPercent  >= 95)
			{
				tv_mes.setText("Exceptional");
			}
			 // Animates the ring from 0 up to the real percentage, updating the centre title with
			 // each intermediate value, for example "42%".
			 progressBar.animateProgressTo(0, AppHelper.mPercent, new CircularProgressBar.ProgressAnimationListener() {
		            @Override
		            public void onAnimationStart() {
		            }

		            @Override
		            public void onAnimationProgress(int progress) {
		            	progressBar.setTitle(progress + "%");
		            }

		            @Override
		            public void onAnimationFinish() {
		            	progressBar.setSubTitle("");
		            }
		        });
			
				// Showing Alert Message
				alertDialog.show();
				
				// The dialog buttons are styled after show(), because AlertDialog.getButton
				// returns them only once the dialog has been created.
				Button backBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				backBtn.setTextColor(Color.rgb(0, 150, 136));
				Button reviewBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
				reviewBtn.setTextColor(Color.rgb(0, 150, 136));
				Button retakeBtn = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				retakeBtn.setTextColor(Color.rgb(0, 150, 136));
	
		}
	};
	
	/**
	 * Moves forward one question. The current pick is saved before quesIndex changes, and the
	 * index is clamped so it never passes the last question.
	 */
	private OnClickListener nextListener = new OnClickListener() 
	{

		public void onClick(View v) 
		{
			countnext++;
			setAnswer();
	    	tv_title.startAnimation(inFromRightAnimation());
	    	quizLayout.startAnimation(inFromRightAnimation());
			quesIndex++;
		    if (quesIndex >= getQuesList().length())
		      quesIndex = getQuesList().length() - 1;
		    showQuestion(quesIndex,review);
		}
	};
	
	/**
	 * Moves back one question, saving the current pick first; the index is clamped at 0.
	 */
	private OnClickListener prevListener = new OnClickListener() 
	{

		public void onClick(View v) 
		{
			countprev++;
			setAnswer();
	    	tv_title.startAnimation(inFromLeftAnimation());
	    	quizLayout.startAnimation(inFromLeftAnimation());
			quesIndex--;
		    if (quesIndex < 0)
		     quesIndex =  0;
		    
		    showQuestion(quesIndex,review);
		}
	};

	public static JSONArray getQuesList() 
	{
		return quesList;
	}

	/**
	 * Renders question qIndex. It parses and caches the correct answer on first display, sets the
	 * section heading, fills the four options, restores any saved pick, updates navigation, and
	 * applies review colours. Any JSON or index failure is logged and the view is left partly
	 * updated.
	 */
	void showQuestion(int qIndex,boolean review) 
	{
		try 
		{
			JSONObject aQues = getQuesList().getJSONObject(qIndex);
			String quesValue = aQues.getString("Question");
			// Parsed only once per question; Retake keeps these cached values.
			if (correctAns[qIndex] == -1) 
			{
				String correctAnsStr = aQues.getString("CorrectAnswer");
				correctAns[qIndex] = Integer.parseInt(correctAnsStr);
			}
			// Headings and hints are fixed by position, from 0 to 19, whatever quiz is loaded; for
			// a higher index the previous heading stays on screen.
			if (qIndex == 0)
			{
				tv_title.setText("1.Word Order");	
				disc.setText("Select right word order..");
				// Prev is hidden on the first question and shown again from the second; its
				// enabled state is handled separately below.
				prev.setVisibility(View.INVISIBLE);
				
			}
			 else if (qIndex == 1)
			{
				tv_title.setText("2.Articles");
				disc.setText("Select right Article..");
				prev.setVisibility(View.VISIBLE);
				
			}
			 else if (qIndex == 2)
			{
				tv_title.setText("3.Present Tenses");
				disc.setText("Select right Present Tense word..");
				
			}
			 else if (qIndex == 3)
			{
				tv_title.setText("4.Past Tenses");
				disc.setText("Select right Past Tense word..");
             }
			 else if (qIndex == 4)
            {
				tv_title.setText("5.Future Tenses");
				disc.setText("Select right Future Tense word..");
             }
			 else if (qIndex == 5)
			{
				tv_title.setText("6.Passive Voice");
				disc.setText("Select right Passive Tense sentence..");
	          }
			 else if (qIndex == 6)
			{
				tv_title.setText("7.modal verbs");
				disc.setText("Select right modal verb..");
            }
			 else if (qIndex == 7)
			{
				tv_title.setText("8.phrasal verbs");
				disc.setText("Select right phrasal verb..");
			}
			 else if (qIndex == 8)
			{
				tv_title.setText("9.irregular verbs");
				disc.setText("Select right irregular verb..");
			}
			 else if (qIndex == 9)
			{
				tv_title.setText("10.pronouns");
				disc.setText("Select right pronoun..");
			}
			 else if (qIndex == 10)
			{
				tv_title.setText("11. adjectives");
				disc.setText("Select right adjective..");
			}
			 else if (qIndex == 11)
			{
				tv_title.setText("12.adverbs");
				disc.setText("Select right adverb..");
			}
			 else if (qIndex == 12)
			{
				tv_title.setText("13.relative clauses");
				disc.setText("Select right relative clause word..");
			}
			 else if (qIndex == 13)
			{
				tv_title.setText("14.noun plus preposition");
				disc.setText("Select right noun plus preposition word..");
			}
			 else if (qIndex == 14)
			{
				tv_title.setText("15.prepositions");
				disc.setText("Select right preposition word..");
			}
			 else if (qIndex == 15)
			{
				tv_title.setText("16.adjective plus preposition");
				disc.setText("Select right adjective plus preposition word..");
			}
			 else if (qIndex == 16)
			{
				tv_title.setText("17.nouns");
			    disc.setText("Select right noun..");
			}
			 else if (qIndex == 17)
			{
				tv_title.setText("18.some,any,a lot of,many etc.");
				disc.setText("Select right  word..");
			}
			 else if (qIndex == 18)
			{
				tv_title.setText("19.conditionals");
				disc.setText("Select conditional words..");
				// Next is made visible again at index 18 and hidden at index 19, the last heading
				// defined here.
				next.setVisibility(View.VISIBLE);
			}
			 else if (qIndex == 19)
			{
				tv_title.setText("20.reported speech");
				disc.setText("Select right reported speech..");
				next.setVisibility(View.INVISIBLE);
			}
			
			question.setText(quesValue.toCharArray(), 0, quesValue.length());
			// Clears the group before the new options are set, so the previous question's pick
			// isn't carried over when this one has none saved.
			answers.check(-1);
			// Colours are reset to black each time; only review mode below changes them.
			answer1.setTextColor(Color.BLACK);
			answer2.setTextColor(Color.BLACK);
			answer3.setTextColor(Color.BLACK);
			answer4.setTextColor(Color.BLACK);
			// Exactly the first four answer objects are shown; with fewer than four, getJSONObject
			// throws and the catch at the end logs it.
			JSONArray ansList = aQues.getJSONArray("Answers");
			String aAns = ansList.getJSONObject(0).getString("Answer");
			answer1.setText(aAns.toCharArray(), 0, aAns.length());
			aAns = ansList.getJSONObject(1).getString("Answer");
			answer2.setText(aAns.toCharArray(), 0, aAns.length());
			aAns = ansList.getJSONObject(2).getString("Answer");
			answer3.setText(aAns.toCharArray(), 0, aAns.length());
			aAns = ansList.getJSONObject(3).getString("Answer");
			answer4.setText(aAns.toCharArray(), 0, aAns.length());
			value = 1;
			Log.d("", selected[qIndex]+"");
			// Restores the saved pick for this question, mapping 0–3 to the four radio ids; -1
			// leaves the group cleared.
			if (selected[qIndex] == 0) 
			{
			answers.check(R.id.a0);
			}
			if (selected[qIndex] == 1) 
			{
			answers.check(R.id.a1);
			}
			if (selected[qIndex] == 2) 
			{
			answers.check(R.id.a2);
			}
			if (selected[qIndex] == 3) 
			{
			answers.check(R.id.a3);
			}
			setScoreTitle();
			
		
			
			// Enabling uses the field quesIndex rather than the qIndex parameter; every call in
			// this class passes quesIndex or 0 after setting quesIndex to 0. On a one-question
			// quiz both buttons end up disabled.
			if (quesIndex == getQuesList().length() - 1)
				next.setEnabled(false);
			if (quesIndex == 0)
				prev.setEnabled(false);
				if (quesIndex > 0)
				prev.setEnabled(true );
				if (quesIndex < getQuesList().length() - 1)
				next.setEnabled(true );
			 
			// A wrong pick turns red and the correct option green; a right pick is just green. For
			// example, pick 2 with answer 0 gives answer3 red and answer1 green, while an
			// unanswered question only shows the green option.
			if (review == true) 
			{
				Log.d("review", selected[qIndex] + ""+ correctAns[qIndex] + "");
				if (selected[qIndex] != correctAns[qIndex]) {
				if (selected[qIndex] == 0) {
				answer1.setTextColor(Color.RED);
				}
				if (selected[qIndex] == 1) {
				answer2.setTextColor(Color.RED);
				}
				if (selected[qIndex] == 2) {
				answer3.setTextColor(Color.RED);
				}
				if (selected[qIndex] == 3) {
				answer4.setTextColor(Color.RED);
				}
				}
				if (correctAns[qIndex] == 0) {
				answer1.setTextColor(Color.GREEN);	
				}
				if (correctAns[qIndex] == 1) {
				answer2.setTextColor(Color.GREEN);
				}
				if (correctAns[qIndex] == 2) {
				answer3.setTextColor(Color.GREEN);
				}
				if (correctAns[qIndex] == 3) {
				answer4.setTextColor(Color.GREEN);
				}
				
				}
			
			
			}catch (Exception e) {
			Log.e(getClass().toString(), e.getMessage(), e.getCause());
			}
		}
	/**
	 * Copies the checked radio button's index into selected at the current quesIndex. If nothing
	 * is checked, the earlier value stays, so a recorded pick can't be cleared by leaving the
	 * group empty.
	 */
	private void setAnswer() {
			quizLayout.startAnimation(outToLeftAnimation());
			quizLayout.startAnimation(outToRightAnimation());
	if (answer1.isChecked()) {
	selected[quesIndex] = 0;
	}
	if (answer2.isChecked()) {
	selected[quesIndex] = 1;
	}
	if (answer3.isChecked()) {
	selected[quesIndex] = 2;
	}
	if (answer4.isChecked()) {
	selected[quesIndex] = 3;
	}
	Log.d("", Arrays.toString(selected));
	Log.d("", Arrays.toString(correctAns));
	}

	/**
	 * Shows a 1-based position in the window title; for example, quesIndex 4 in a 20-question quiz
	 * gives "English Grammar Test     5/20".
	 */
	private void setScoreTitle() {
	setTitle("English Grammar Test "+"    "+(quesIndex+1+"/"+getQuesList().length()));
	}

	/**
	 * Back asks for confirmation instead of leaving at once; "Yes" goes through DisplayAd, and
	 * "No" just closes the dialog.
	 */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
	        .setIcon(android.R.drawable.ic_dialog_alert)
	        .setTitle("Exit")
	        .setMessage("Are you sure you want to exit?")
	        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

	            @Override
	            public void onClick(DialogInterface dialog, int which) {
					DisplayAd();
	            }

	        })
	        .setNegativeButton("No", null)
	        .show();
	}


	/**
	 * Shows the interstitial when it has loaded, and the activity then finishes from the ad's
	 * close callback. When there is no ad, or it hasn't loaded, the activity finishes immediately.
	 */
	protected void DisplayAd() {
	if (admob_interstitial != null) {
	if (admob_interstitial.isLoaded()) {
	admob_interstitial.show();
	} else {
	BackScreen();
	}
	} else {
	BackScreen();
	}
	}

	/**
	 * Ends this activity; it is reached both from DisplayAd and from the interstitial's close
	 * callback.
	 */
	protected void BackScreen(){
	finish();
     }
}
