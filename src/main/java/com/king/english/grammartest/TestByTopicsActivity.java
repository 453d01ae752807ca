/*
 * Runs a multiple-choice grammar quiz for the topic and sub-test picked through the shared
 * AppHelper.ParentPos and AppHelper.Childpos values, then scores it in a result dialog. setview
 * loads one raw JSON resource into the static quesList, wires the views and shows question 0. Next
 * and Prev call setAnswer to store the checked option in selected before moving quesIndex, and
 * showQuestion redraws the question, restores the stored choice and fills correctAns lazily from
 * the JSON. Finish counts matches between selected and correctAns into AppHelper fields, and the
 * dialog lets the user retake, review with red and green marks, or go to IntermidiateActivity.
 * showQuestion indexes selected and correctAns, which setview sizes from quesList only after
 * loading it.
 */
package com.king.english.grammartest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Keeps the quiz state in instance fields: quesIndex is the question on screen, selected and
 * correctAns hold one option index per question with -1 for none, and review switches showQuestion
 * to colour marking.
 */
public class TestByTopicsActivity extends AppCompatActivity{


	Intent menu = null;
	
	/**
	 * Created and loaded in LoadAd; its listener callbacks do no work of their own.
	 */
	InterstitialAd admob_interstitial;
	/**
	 * Banner view from the layout; LoadAd sends it banner_adRequest.
	 */
	AdView admob_banner_view;
	AdRequest banner_adRequest;
	AdRequest interstial_adRequest;
	
	/**
	 * Reader over the raw JSON resource picked in loadQuestions; closed in that method's finally
	 * block.
	 */
	BufferedReader bReader = null;
	TextView question = null;
	RadioButton answer1 = null;
	RadioButton answer2 = null;
	RadioButton answer3 = null;
	RadioButton answer4 = null;
	SQLiteDatabase EGT;
	RadioGroup answers = null;
	Button finish = null;


	int selectedAnswer = -1,qIndex;
	/**
	 * Index of the question on screen; the Next and Prev listeners clamp it to 0..length-1, and
	 * showQuestion reads it to enable or disable those buttons.
	 */
	int quesIndex = 0;
	int numEvents = 0;
	/**
	 * val holds the score percentage truncated to an int, e.g. 66.67 becomes 66, and is the
	 * progress bar target in the result dialog.
	 */
	int val,value;
	String cor_ans;

	/**
	 * Chosen option per question, 0 to 3, or -1 when nothing has been stored; written by setAnswer
	 * and reset to -1 on Retake.
	 */
	int[] selected = null;
	/**
	 * Correct option per question, parsed from the JSON the first time showQuestion displays that
	 * question; -1 means not parsed yet, and scoring skips those entries.
	 */
	int[] correctAns = null;
	
	/**
	 * Static, so the parsed question array is shared by every instance of this activity and stays
	 * set until loadQuestions assigns a new one.
	 */
	static JSONArray quesList = null;
	
	Button next = null;
	/**
	 * When true, showQuestion colours a wrong chosen option red and the correct option green.
	 */
	boolean review = false;
	CircularProgressBar progressBar;
	TextView tv_mes;
	TextView tv_cor_ans;
	TextView tv_mis_ans;
	TextView tv_title,tv_skip_ans,tv_percentage;
	Button prev,quit,retake,rev;
	TextView hd_title;
	/**
	 * Holds the question and answer views; the slide animations run on it and it stays hidden
	 * until setup succeeds.
	 */
	RelativeLayout quizLayout;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All screen setup, loading and first display happen in setview.
		setview();
	
			
		
			}

	/**
	 * Builds the screen in a fixed order: layout and ads, mode from AppHelper.check, questions
	 * from the raw resource, topic heading, view lookup and listeners, then the answer arrays and
	 * the first question.
	 */
	private void setview() {

		setContentView(R.layout.activity_main_test);
		LoadAd();

		review = false;
		// AppHelper.check picks the mode set by the caller: 1 opens in review mode, 2 in answer
		// mode, and any other value keeps review false; showQuestion catches and logs any failure.
		if(AppHelper.check==1){
			review = true;
			quesIndex = 0;
			showQuestion(quesIndex, review);	
			
		}
		if(AppHelper.check==2){
			review = false;
			quesIndex = 0;
			showQuestion(quesIndex, review);
		}

		/*
		 * load the questions in JSON format
		 */
		
		try {
			// Fills quesList from the raw resource for the current topic and sub-test; a thrown
			// exception is printed and setup carries on.
			loadQuestions();
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		 tv_title = findViewById(R.id.tv_title);
		hd_title = findViewById(R.id.main_title);
		

			
		// The heading is ByTopicFragment.groups[ParentPos] for positions 0 to 19; any other
		// position leaves the heading text from the layout.
		if(AppHelper.ParentPos == 0){
			hd_title.setText(ByTopicFragment.groups[0]);}
		else if(AppHelper.ParentPos == 1){
			hd_title.setText(ByTopicFragment.groups[1]);}
		else if(AppHelper.ParentPos == 2){
			hd_title.setText(ByTopicFragment.groups[2]);}
		else if(AppHelper.ParentPos == 3){
			hd_title.setText(ByTopicFragment.groups[3]);}
		else if(AppHelper.ParentPos == 4){
			hd_title.setText(ByTopicFragment.groups[4]);}
		else if(AppHelper.ParentPos == 5){
			hd_title.setText(ByTopicFragment.groups[5]);}
		else if(AppHelper.ParentPos == 6){
			hd_title.setText(ByTopicFragment.groups[6]);}
		 else if(AppHelper.ParentPos == 7){
			hd_title.setText(ByTopicFragment.groups[7]);}
		else if(AppHelper.ParentPos == 8){
			hd_title.setText(ByTopicFragment.groups[8]);}
		else if(AppHelper.ParentPos == 9){
			hd_title.setText(ByTopicFragment.groups[9]);}
		 else if(AppHelper.ParentPos == 10){
			hd_title.setText(ByTopicFragment.groups[10]);}
		 else if(AppHelper.ParentPos == 11){
			hd_title.setText(ByTopicFragment.groups[11]);}
		 else if(AppHelper.ParentPos == 12){
			hd_title.setText(ByTopicFragment.groups[12]);}
		 else if(AppHelper.ParentPos == 13){
			hd_title.setText(ByTopicFragment.groups[13]);}
		 else if(AppHelper.ParentPos == 14){
			hd_title.setText(ByTopicFragment.groups[14]);}
		 else if(AppHelper.ParentPos == 15){
				hd_title.setText(ByTopicFragment.groups[15]);}
		 else if(AppHelper.ParentPos == 16){
				hd_title.setText(ByTopicFragment.groups[16]);}
		 else if(AppHelper.ParentPos == 17){
				hd_title.setText(ByTopicFragment.groups[17]);}
		 else if(AppHelper.ParentPos == 18){
				hd_title.setText(ByTopicFragment.groups[18]);}
		 else if(AppHelper.ParentPos == 19){
				hd_title.setText(ByTopicFragment.groups[19]);}
		 
				// Hidden while the first question is filled in and made visible at the end of the
				// try block below; the slide-in from the right starts now.
				quizLayout = findViewById(R.id.main_rel_layout);
				quizLayout.setVisibility(RelativeLayout.INVISIBLE);
				quizLayout.startAnimation(inFromRightAnimation());
		
		
		try {
			question = findViewById(R.id.question);
			answer1 = findViewById(R.id.a0);
			answer2 = findViewById(R.id.a1);
			answer3= findViewById(R.id.a2);
			answer4 = findViewById(R.id.a3);
			answers = findViewById(R.id.answers);
			finish = findViewById(R.id.finish);
		
			finish.setOnClickListener(finishListener);
			prev = findViewById(R.id.Prev);
			prev.setOnClickListener(prevListener);
			next = findViewById(R.id.Next);
			next.setOnClickListener(nextListener);
	
			// Both arrays get one slot per loaded question and start at -1; this has to follow
			// loadQuestions, because the length comes from quesList, and precede showQuestion,
			// which indexes both.
			selected = new int[getQuesList().length()];
			Arrays.fill(selected, -1);
			correctAns = new int[getQuesList().length()];
			Arrays.fill(correctAns, -1);
			// Shows question 0 in the mode chosen above; quesIndex is still 0 here.
			showQuestion(0,review);
			quizLayout.setVisibility(RelativeLayout.VISIBLE);
	
		}
		 catch (Exception e) {
			
			// A failure while finding views, sizing the arrays or showing the first question lands
			// here, and in that case the layout is left invisible.
			Log.e("", e.getMessage().toString(), e.getCause());
		}
		

	}
	
	/**
	 * Scores the quiz into AppHelper.score, totalQues, cCom and mistakes and shows them in a
	 * dialog whose three buttons retake, review or leave.
	 */
	private View.OnClickListener finishListener = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			

			// Saves the choice on the current question first; without it the answer on the last
			// screen shown would not be counted.
			setAnswer();
			AppHelper.score = 0;

			// A point needs a parsed correct answer equal to the stored choice, e.g. correctAns
			// {1,0,-1} and selected {1,2,-1} give score 1, since index 2 was never viewed.
			for(int i=0;i<correctAns.length;i++)
			{
				if(correctAns[i]!=-1 && correctAns[i] == selected[i])
					AppHelper.score++;
			}
			// Clears the mode flag, so a later setview call matches neither the review branch nor
			// the answer branch.
			AppHelper.check = 0;
			 AlertDialog alertDialog = new AlertDialog.Builder(TestByTopicsActivity.this).create();
			 
	        LayoutInflater inflater = getLayoutInflater();
	        // Result layout holding the circular progress bar and the message, correct and mistake
	        // texts.
	        View alertLayout = inflater.inflate(R.layout.activity_result, null);
	        alertDialog.setView(alertLayout);
  			AppHelper.totalQues = getQuesList().length();
  			// Percentage of all loaded questions, e.g. 7 correct of 10 gives 70.0; the double cast
  			// avoids integer division, which would give 0 for any score below the total.
  			AppHelper.cCom =( ((double)(AppHelper.score)/getQuesList().length())*100.0);
  			
  			// Every question without a point counts as a mistake, including unanswered and
  			// never-viewed ones, e.g. 10 questions and score 7 give 3.
  			AppHelper.mistakes = getQuesList().length()-AppHelper.score;	
  			
	    progressBar = alertLayout.findViewById(R.id.circularprogressbar3);
	    tv_mes = alertLayout.findViewById(R.id.tv_mes);
	    tv_cor_ans = alertLayout.findViewById(R.id.tv_cor_ans);
	    tv_mis_ans = alertLayout.findViewById(R.id.tv_mis_ans);

        
        tv_cor_ans.setText(Integer.toString(AppHelper.score));

        tv_mis_ans.setText(Integer.toString(AppHelper.mistakes));

		tv_mes.setTypeface(null,Typeface.BOLD_ITALIC);
		tv_cor_ans.setTypeface(null,Typeface.BOLD_ITALIC);
		tv_mis_ans.setTypeface(null,Typeface.BOLD_ITALIC);
		
	   
	   
	    // Retake clears the choices but keeps correctAns, since the correct answers of the loaded
	    // set do not change between attempts.
	    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Retake", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        review = false;
	            quesIndex = 0;
	            Arrays.fill(selected, -1);
	            showQuestion(quesIndex, review);
	        }
	    });
	    
	    // Review keeps the stored choices, so showQuestion can colour them against correctAns
	    // starting from question 0.
	    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Review", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
				review = true;

	            quesIndex = 0;
	            showQuestion(quesIndex, review);
				
	        }
	    });

	    // Opens IntermidiateActivity; this activity is not finished here.
	    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Back", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
							review = false;
							
	        	Intent intent = new Intent(TestByTopicsActivity.this,IntermidiateActivity.class);
	        	startActivity(intent);
	        }
	    });
	    
	
	    // Truncates the percentage for the progress bar, e.g. 66.67 becomes 66; cor_ans is its
	    // text form.
	    val = (int)AppHelper.cCom;
	    cor_ans = Integer.toString(val);
	    
	    // Message bands by percentage: below 10, up to 35, up to 70, up to 94, then 95 or more;
	    // e.g. 70.0 falls in the third band and 80.0 in the fourth.
	    if(AppHelper.cCom< 10){
	    	tv_mes.setText("Poor Perfomance,try again...");
	    }else if(AppHelper.cCom<= 35){
	    	tv_mes.setText("Try better luck next time..");
	    }else if(AppHelper.cCom<= 70){
	    	tv_mes.setText("Good,You can do better..");
	    }else if(AppHelper.cCom<= 94){
	    	tv_mes.setText("Excellent");
	    }else if(AppHelper.cCom>= 95){
	    	tv_mes.setText("Exceptional");
	    }

	    // Animates from 0 to val, writing the current value as the title on each step, e.g. "42%",
	    // and clearing the subtitle when the animation ends.
	    progressBar.animateProgressTo(0, val, new CircularProgressBar.ProgressAnimationListener() {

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
	       
	       
	    alertDialog.show();
	    
	    // The dialog creates its buttons only when shown, so getButton is called after show() to
	    // colour all three.
	    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.rgb(0,150,136));
	    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.rgb(0,150,136));
	    alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.rgb(0,150,136));
	   
			
						
		}
	};
	
	/**
	 * Loads the banner from the layout and a separate interstitial built with the unit id in
	 * AppHelper.admob_interstitial_ad_unit; neither load waits for a result.
	 */
	private void LoadAd()
	{
		this.admob_banner_view =  findViewById(R.id.banner_ad);
		this.banner_adRequest = new AdRequest.Builder().build();
		this.admob_banner_view.loadAd(this.banner_adRequest);
		
		this.admob_interstitial = new InterstitialAd(this);
		this.admob_interstitial.setAdUnitId(AppHelper.admob_interstial_ad_unit);
		this.admob_interstitial.setAdListener(new AdListener(){public void onAdLoaded(){
		}
		
		public void onAdFailedToLoad(int errorCode){
		}
		
		public void onAdClosed(){
			super.onAdClosed();
		}
		});
		
		this.admob_interstitial.loadAd(new AdRequest.Builder().build());
		
		
	}
	
	/**
	 * Slides a view from its own place to one full width left over 100 ms, speeding up as it goes;
	 * the three helpers below differ only in their start and end offsets.
	 */
	private Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,-1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f
        );
        outtoLeft.setDuration(100);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }
    /**
     * Enters from one full width right of the view's place and ends at its normal position.
     */
    private Animation inFromRightAnimation() {
        Animation inFromRight = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 1.0f,Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f
        );
        inFromRight.setDuration(100);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }
	
	/**
	 * Mirror of inFromRightAnimation, entering from one full width left.
	 */
	private Animation inFromLeftAnimation() {
	        Animation inFromLeft = new TranslateAnimation(
	            Animation.RELATIVE_TO_SELF, -1.0f,Animation.RELATIVE_TO_SELF, 0.0f,
	            Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f
	        );
	         inFromLeft.setDuration(100);
	         inFromLeft.setInterpolator(new AccelerateInterpolator());
	         return inFromLeft;
	    }
	 /**
	  * Mirror of outToLeftAnimation, leaving toward the right.
	  */
	 private Animation outToRightAnimation() {
	        Animation outtoRight = new TranslateAnimation(
	                Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, +1.0f,
	                Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f
	        );
	        outtoRight.setDuration(100);
	        outtoRight.setInterpolator(new AccelerateInterpolator());
	        return outtoRight;
	    }
	 
	
	/**
	 * Moves one question forward, saving the current choice and sliding the content in from the
	 * right.
	 */
	private View.OnClickListener nextListener = new View.OnClickListener() {	
		public void onClick(View arg0) {
			
			// Stores the checked option against the old index before quesIndex moves.
			setAnswer();	
		
			tv_title.startAnimation(inFromRightAnimation());
			quizLayout.startAnimation(outToLeftAnimation());
			 quizLayout.startAnimation(inFromRightAnimation()); 

			quesIndex++;

			// Clamps at the last question, e.g. with 10 questions an index of 10 goes back to 9
			// and the same question is redrawn.
			if(quesIndex >= getQuesList().length())
				quesIndex = getQuesList().length()-1;
				
				showQuestion(quesIndex,review);
				
		}
	};
	
	/**
	 * Moves one question back, saving the current choice and sliding the content in from the left.
	 */
	private View.OnClickListener prevListener = new View.OnClickListener() {	
		public void onClick(View arg0) {
			
			setAnswer();
			tv_title.startAnimation(inFromLeftAnimation());
			quizLayout.startAnimation(outToRightAnimation());
			quizLayout.startAnimation(inFromLeftAnimation());

			quesIndex--;
			// Clamps at the first question, so Prev on question 0 redraws question 0.
			if(quesIndex < 0)
				quesIndex = 0;
			showQuestion(quesIndex,review);
	
				
		}
	};
	
/** Function to load json questions */
	
	private void loadQuestions()throws Exception{
		// Picks the raw file for topic ParentPos 0 to 19 and sub-test Childpos 0 to 2; for other
		// values this call assigns no reader, and the read below then fails into the catch block.
		try{
		
		if(AppHelper.ParentPos == 0){
			switch(AppHelper.Childpos){
			
			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.wordorder);
					bReader = new BufferedReader(new InputStreamReader(questions));
		                 break;
			
			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.wordorder2);
					bReader = new BufferedReader(new InputStreamReader(questions2)); 
					break;
					
			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.wordorder3);
					bReader = new BufferedReader(new InputStreamReader(questions3)); 
					break;
			
			}
			
		}else if(AppHelper.ParentPos == 1){
			switch(AppHelper.Childpos){
			
			case 0 :  InputStream questions = getBaseContext().getResources().openRawResource(R.raw.articles);
					  bReader = new BufferedReader(new InputStreamReader(questions));
		        	  break;
			
			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.articles2);
		   			 bReader = new BufferedReader(new InputStreamReader(questions2)); 
		   			 break;
		   			
		   	case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.articles3);
		        	 bReader = new BufferedReader(new InputStreamReader(questions3)); 
		        	 break;
			
			}
			
		}else if(AppHelper.ParentPos == 2){
			switch(AppHelper.Childpos){
			
			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.presenttenses);
					 bReader = new BufferedReader(new InputStreamReader(questions));
		            break;
			
			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.presenttenses2);
		   			 bReader = new BufferedReader(new InputStreamReader(questions2)); 
		   			 break;
		   	case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.presenttenses3);
		   			 bReader = new BufferedReader(new InputStreamReader(questions3)); 
		   			break;
			
			}
		
		}else if(AppHelper.ParentPos == 3){
				switch(AppHelper.Childpos){
				
				case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.pasttenses);
						 bReader = new BufferedReader(new InputStreamReader(questions));
			            break;
				case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.pasttenses2);
				   		bReader = new BufferedReader(new InputStreamReader(questions2));
				   		break;
				case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.pasttenses3);
		   				bReader = new BufferedReader(new InputStreamReader(questions3));
		   				break;
			}
			
		}else if(AppHelper.ParentPos == 4){
			switch(AppHelper.Childpos){

		    case 0:InputStream questions = getBaseContext().getResources().openRawResource(R.raw.futuretenses);
	           bReader = new BufferedReader(new InputStreamReader(questions));
	         break;
	         
	    case 1:InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.futuretenses2);
	           bReader = new BufferedReader(new InputStreamReader(questions2));
	         break;
	         
	    case 2:InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.futuretenses3);
			bReader = new BufferedReader(new InputStreamReader(questions3));	
			 break;
		}
		}else if(AppHelper.ParentPos == 5){
			
			switch(AppHelper.Childpos){
			
			case 0:
				InputStream questions = getBaseContext().getResources().openRawResource(R.raw.passivevoice);
				bReader = new BufferedReader(new InputStreamReader(questions));
				 break;
				 
			case 1:
				InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.passivevoice2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				 break;
				 
			case 2:
				InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.passivevoice3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				 break;
			}
			
		}else if(AppHelper.ParentPos == 6){
			
			switch(AppHelper.Childpos){
			
			case 0:
				InputStream questions = getBaseContext().getResources().openRawResource(R.raw.modalverbs);
				bReader = new BufferedReader(new InputStreamReader(questions));
		         break;
		         
			case 1:
				InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.modalverbs2 );
				bReader = new BufferedReader(new InputStreamReader(questions2));	
			     break;
			     
			case 2:
				InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.modalverbs3 );
				bReader = new BufferedReader(new InputStreamReader(questions3));	
			     break;
			     
			}
			
		}else if(AppHelper.ParentPos == 7){
			
			switch(AppHelper.Childpos){
			
			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.phrasalverbs);
		    		 bReader = new BufferedReader(new InputStreamReader(questions));
		             break;
		             
			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.phrasalverbs2);
		   			 bReader = new BufferedReader(new InputStreamReader(questions2));
		             break;
		             
		    case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.phrasalverbs3);
		   			 bReader = new BufferedReader(new InputStreamReader(questions3));
		             break;

			}



		}else if(AppHelper.ParentPos == 8){

			switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.irregularverbs);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.irregularverbs2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.irregularverbs3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
			}
		}else if(AppHelper.ParentPos == 9){

			switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.pronouns);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.pronouns2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.pronouns3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
			}
		}else if(AppHelper.ParentPos == 10){

			switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.adjectives);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.adjectives2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.adjectives3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
			}
		}else if(AppHelper.ParentPos == 11){

			switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.adverbs);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.adverbs2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.adverbs3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
			}
		}else if(AppHelper.ParentPos == 12){

			switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.relativeclauses);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.relativeclauses2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.relativeclauses3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
			}
		}else if(AppHelper.ParentPos == 13){

			switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.nounpluspreposition);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.nounpluspreposition2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.nounpluspreposition3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
			}
		}else if(AppHelper.ParentPos == 14){

			switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.preposition);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.preposition2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.preposition3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
			}
		}else if(AppHelper.ParentPos == 15){

		switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.adjectivespluspreposition);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.adjectivespluspreposition2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.adjectivespluspreposition3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
		}
	}else if(AppHelper.ParentPos == 16){

		switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.nouns);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.nouns2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.nouns3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
		}
	}else if(AppHelper.ParentPos == 17){

		switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.some);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.some2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.some3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
		}
	}else if(AppHelper.ParentPos == 18){

		switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.conditionals);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.conditionals2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.conditionals3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
		}
	}else if(AppHelper.ParentPos == 19){

		switch(AppHelper.Childpos){

			case 0 : InputStream questions = getBaseContext().getResources().openRawResource(R.raw.reportedspeech);
				bReader = new BufferedReader(new InputStreamReader(questions));
				break;

			case 1 : InputStream questions2 = getBaseContext().getResources().openRawResource(R.raw.reportedspeech2);
				bReader = new BufferedReader(new InputStreamReader(questions2));
				break;

			case 2 : InputStream questions3 = getBaseContext().getResources().openRawResource(R.raw.reportedspeech3);
				bReader = new BufferedReader(new InputStreamReader(questions3));
				break;
		}
	}
	
		


			// Lines are appended without separators, so the whole resource becomes one string
			// before parsing.
			String aJsonLine;
			StringBuilder quesString = new StringBuilder();

			while((aJsonLine = bReader.readLine()) != null) {
				quesString.append(aJsonLine);

			}

			Log.d(getClass().toString(), quesString.toString());

			// The resource must be a JSON object with a "Questions" array whose elements carry
			// "Question", "CorrectAnswer" and an "Answers" array of objects with an "Answer"
			// field.
			JSONObject quizObject = new JSONObject(quesString.toString());

			quesList = quizObject.getJSONArray("Questions");
			
			Log.d(getClass().getName() , "Num Questions " +quesList.length());
			
		}catch(Exception ex){
			// Read or parse failures are printed, and quesList keeps whatever value it had before.
			ex.printStackTrace();
		}
		finally{
			
			// Closes the reader, and with it the resource stream, whether or not parsing
			// succeeded.
			try {
				bReader.close();
			} catch (Exception e) {
				
				Log.e("", e.getMessage().toString(), e.getCause());
			}
			
		}
	}
	
	/**
	 * Shared accessor for the static array; null until some loadQuestions call has assigned it.
	 */
	public static JSONArray getQuesList(){
		return quesList;
	}
	
	/**
	 * Fills the question, label, four options and button states for qIndex, restores the stored
	 * choice and, in review mode, colours the options; any exception is logged and the screen
	 * keeps what was already set.
	 */
	private void showQuestion(int qIndex,boolean review){
		
		try {
			
		JSONObject aQues = getQuesList().getJSONObject(qIndex);	// question to display
		String quesValue = aQues.getString("Question");
			
		// Parsed once per question and cached, so later visits and scoring reuse the stored index.
		if(correctAns[qIndex] == -1)
		{
			String correctAnsStr = aQues.getString("CorrectAnswer"); // read the correct answer index once
			
			// CorrectAnswer is a string holding the option index, e.g. "2" means the third option;
			// a non-numeric value throws and lands in the catch below.
			correctAns[qIndex] = Integer.parseInt(correctAnsStr); 
			
		}
		
		

		// Labels and Prev/Next visibility are set only for indexes 0 to 9: Prev is hidden on Task
		// 1 and shown from Task 2, Next is hidden on Task 10 and shown again on Task 9; other
		// indexes keep the previous label.
		if(qIndex == 0){

			tv_title.setText("Task 1");
			prev.setVisibility(RelativeLayout.INVISIBLE);

		}else if(qIndex == 1){

			tv_title.setText("Task 2");
			prev.setVisibility(RelativeLayout.VISIBLE);

		}else if(qIndex == 2){

			tv_title.setText("Task 3");

		}else if(qIndex == 3){

			tv_title.setText("Task 4");

		}else if(qIndex == 4){

			tv_title.setText("Task 5");

		}
		else if(qIndex == 5){

			tv_title.setText("Task 6");

		}else if(qIndex == 6){

			tv_title.setText("Task 7");

		}else if(qIndex == 7){

			tv_title.setText("Task 8");

		}else if(qIndex == 8){

			tv_title.setText("Task 9");
			next.setVisibility(RelativeLayout.VISIBLE);

		}else if(qIndex == 9){

			tv_title.setText("Task 10");
			next.setVisibility(RelativeLayout.INVISIBLE);

		}

		
		question.setText(quesValue.toCharArray(), 0, quesValue.length());
	
		
		
		// Clears the checked option and any review colours left by the previously shown question.
		answers.check(-1);
		answer1.setTextColor(Color.BLACK);
		answer2.setTextColor(Color.BLACK);
		answer3.setTextColor(Color.BLACK);
		answer4.setTextColor(Color.BLACK);
		
		// Exactly the first four entries are read; a shorter array throws, and the options not yet
		// reached keep their old text.
		JSONArray ansList = aQues.getJSONArray("Answers");	// answer options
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
		
		// Restores the stored choice; with -1 nothing is checked after the clear above.
		if(selected[qIndex] == 0)	answers.check(R.id.a0);	// restore the previously selected option
		if(selected[qIndex] == 1)	answers.check(R.id.a1);
		if(selected[qIndex] == 2)	answers.check(R.id.a2);
		if(selected[qIndex] == 3)	answers.check(R.id.a3);
			
		setScoreTitle();		
			
		// Enabling reads the quesIndex field rather than qIndex; each caller here passes quesIndex
		// or sets it to 0 first, so the two match.
		if(quesIndex == getQuesList().length()-1){		// on the last question disable the next button
					
				next.setEnabled(false);}		
		if(quesIndex == 0){	prev.setEnabled(false); }								// on the first question disable the previous button
		if(quesIndex > 0){	prev.setEnabled(true); }		
		if(quesIndex < getQuesList().length()-1){		// before the last question enable the next button
				
				next.setEnabled(true);
			}	
		
		
		// Example: stored choice 2 and correct answer 0 colour the third option red and the first
		// green; a matching choice is only coloured green.
		if(review){ 	// if user review selected
				
			Log.d("review", selected[qIndex]+""+correctAns[qIndex]);
			
			if(selected[qIndex] != correctAns[qIndex]){		// if user answer is not equal to answer
				
				if(selected[qIndex] == 0)	answer1.setTextColor(Color.RED);
				if(selected[qIndex] == 1)	answer2.setTextColor(Color.RED);
				if(selected[qIndex] == 2)	answer3.setTextColor(Color.RED);
				if(selected[qIndex] == 3)	answer4.setTextColor(Color.RED);
	
				
			}		
				// highlight the correct answer
				
			if(correctAns[qIndex] == 0)	answer1.setTextColor(Color.GREEN);
			if(correctAns[qIndex] == 1)	answer2.setTextColor(Color.GREEN);
			if(correctAns[qIndex] == 2)	answer3.setTextColor(Color.GREEN);
			if(correctAns[qIndex] == 3)	answer4.setTextColor(Color.GREEN);
			
		}
			
	     }	
		catch (Exception e) {
			
			// Logs the failure and leaves the screen partly updated, e.g. with the new question
			// text but old options.
			Log.e(getClass().toString(), e.getMessage(), e.getCause());
		}
		
	}
	
	/**
	 * Maps the checked radio button to 0 to 3 for quesIndex; when none is checked the stored value
	 * stays as it was, so a choice restored by showQuestion survives.
	 */
	private void setAnswer(){
			
		if(answer1.isChecked())	selected[quesIndex] = 0;		// if answer 1 is checked (icon mark) set index as 0. since index start for 0
		if(answer2.isChecked())	selected[quesIndex] = 1;		// if answer 2 is checked (icon mark) set index as 1.
		if(answer3.isChecked())	selected[quesIndex] = 2;		//	if answer 3 is checked (icon mark) set index as 2.
		if(answer4.isChecked())	selected[quesIndex] = 3;		//	if answer 4 is checked (icon mark) set index as 3.

		Log.d("", Arrays.toString(selected));
		Log.d("", Arrays.toString(correctAns));
		
	}
	
	/**
	 * Activity title shows the position as one-based, e.g. quesIndex 2 of 10 questions gives
	 * "3/10".
	 */
	private void setScoreTitle(){
		setTitle("English Grammar Test     "+(quesIndex+1)+"/"+getQuesList().length());
	}	



	 /**
	  * Replaces the default back behaviour with a confirmation dialog: Yes opens
	  * IntermidiateActivity and No only dismisses the dialog, so Back never closes the activity
	  * directly.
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

							Intent intent = new Intent(TestByTopicsActivity.this,IntermidiateActivity.class);
	        				startActivity(intent);
			            }

					})

			        .setNegativeButton("No", null)
			        .show();
			}
	
	

	
}
