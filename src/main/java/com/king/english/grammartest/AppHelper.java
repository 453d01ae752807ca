/*
 * Holds static fields shared by the app's screens: fixed settings such as the font file, ad unit
 * and store and web links, plus mutable test state. The grid adapter reads mCheck through mCheck28
 * to lock tests and writes value with the tapped position, and the passed-test dialog reads cCom
 * and sets check before opening MainTestActivity.
 */
package com.king.english.grammartest;

import android.app.Application;
import android.widget.Button;

public class AppHelper extends Application{
	
	
	
	
	public static String font_path = "Roboto-Regular.ttf";
	public static String admob_interstial_ad_unit="ca-app-pub-0000000000000000/0000000000";

	
	
	public static  String rate_url="https://play.google.com/store/apps/details?id=";
	public static  String more_url="https://play.google.com/store/apps/developer?id=Sample+Studio";
 public static	String home_static_left_url="http://apps-host.example/2016/Studio/EnglishGrammerTest/home_static_left.php";
 
 public static	String home_static_right_url="http://apps-host.example/2016/Studio/EnglishGrammerTest/home_static_right.php";
 public static  String policy_url="http://apps-host.example/2016/Studio/Policy/policy.html";
	public static Button tpercent;
	static double cCom;
	static int totalQues;
	static int mistakes;
	static int score;
	static int mPercent;
	/**
	 * Zero-based grid position of the most recently tapped test, written just before
	 * MainTestActivity is started.
	 */
	public static int value;

	static int check;// To check whether we click on try again or read explanation button .
	
	/**
	 * Score gates for the grid: mCheck gates position 1, mCheck1 gates position 2, and so on, and
	 * a value below 35 keeps that test locked.
	 */
	static int mCheck;
	static int mCheck1;
	static int mCheck2;
	static int mCheck3;
	static int mCheck4;
	static int mCheck5;
	static int mCheck6;
	static int mCheck7;
	static int mCheck8;
	static int mCheck9;
	static int mCheck10;
	static int mCheck11;
	static int mCheck12;
	static int mCheck13;
	static int mCheck14;
	static int mCheck15;
	static int mCheck16;
	static int mCheck17;
	static int mCheck18;
	static int mCheck19;
	static int mCheck20;
	static int mCheck21;
	static int mCheck22;
	static int mCheck23;
	static int mCheck24;
	static int mCheck25;
	static int mCheck26;
	static int mCheck27;
	static int mCheck28;
	static int mCheck29;
	
	public static int ParentPos;
	public static int Childpos;
	
	
	
	
}
