/*
 * Shows a full-screen exit prompt that also promotes two other apps, one picked at random from
 * each of two remote JSON lists. When the device is online, onCreate starts a background task that
 * fetches the left list. Its handler message 0 fills the left panel and then starts the right
 * task, whose message 1 fills the right panel, so the two fetches run one after the other. The
 * tasks fill shared list fields on a worker thread, and data_handler reads them on the main
 * thread. Tapping a panel opens a confirm dialog that opens the store page for that app's package;
 * the exit icon ends the process and the cancel icon returns to the home screen.
 */
package com.king.english.grammartest.exit;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.english.grammartest.AppClass;
import com.king.english.grammartest.AppHelper;
import com.king.english.grammartest.HomeActivity;
import com.king.english.grammartest.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExitListActivity extends Activity {
	
	String TAG = "ExitListActivity";
	
	/**
	 * Asset path of the typeface loaded in setview. font_type is static and is reassigned each
	 * time the activity is created, then applied to the text views and dialog buttons.
	 */
	public static String font_path = "Roboto-Regular.ttf";
	
	public static Typeface font_type;
	
	RelativeLayout rel_exit_app_main, rel_exit_app_left, rel_exit_app_right;
	
	/**
	 * Filled by GetExitAppLeftTask on a worker thread and read by data_handler case 0. It is
	 * cleared at the start of each fetch, so it holds only the latest response minus this app's
	 * own package.
	 */
	ArrayList<ExitAppLeftClass> array_exit_app_left = new ArrayList<ExitAppLeftClass>();
	ArrayList<ExitAppRightClass> array_exit_app_right = new ArrayList<ExitAppRightClass>();
	
	TextView txt_header, txt_ads_header, txt_ads_footer, txt_exit_app_left, txt_exit_app_right;
	
	ImageView img_exit_app_left, img_exit_app_right,img_exit,img_cancel;
	
	GetExitAppLeftTask get_exit_app_left_task;
	
	GetExitAppRightTask get_exit_app_right_task;
	
	/**
	 * Holder that the left task's loop reassigns for each JSON entry, so each element added to the
	 * list is a separate instance.
	 */
	ExitAppLeftClass exit_app_left_data;
	ExitAppRightClass exit_app_right_data;
	
	public static String exit_app_left_url = "http://apps.example/2016/exit_app_left.php";
	public static String exit_app_right_url = "http://apps.example/2016/exit_app_right.php";
	
	Dialog internet_dialog;
	
	Button btn_yes, btn_no, btn_ad_yes, btn_ad_no;
	
	Dialog ad_conform_dialog;
	
	TextView txt_dialog_header, txt_dialog_message, txt_ad_header, txt_ad_message;
	
	String header, message, ad_header, ad_message;
	
	/**
	 * Name, package and icon URL of the entry picked for each panel. data_handler sets them and
	 * the panel click listeners read them; they stay null until a list is handled, and the panels
	 * stay hidden until then.
	 */
	String app_pakage_name, static_left_app_name, static_left_app_pakage, static_left_app_icon_url, static_right_app_name, static_right_app_pakage, static_right_app_icon_url;
	
	protected ImageLoader image_loader = ImageLoader.getInstance();  // Image loader for loading and caching app icons
	/**
	 * Built in setview: the same placeholder is used while loading, for an empty URL and on
	 * failure, with memory and disk caching and RGB_565 bitmaps to save memory.
	 */
	DisplayImageOptions image_loader_options;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, which setview calls; the window feature has to be
		// requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setview();
	}
	
	@SuppressWarnings("deprecation")
	private void setview() {
		try {
			setContentView(R.layout.activity_exit_layout);
			
			// Initialises the shared ImageLoader before any displayImage call in data_handler can
			// happen.
			image_loader.init(ImageLoaderConfiguration.createDefault(this));
			
			image_loader_options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.exit_sample_loading)
			.showImageForEmptyUri(R.drawable.exit_sample_loading)
			.showImageOnFail(R.drawable.exit_sample_loading)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
			
			// Loaded before setUpAppsLayout, which applies font_type to the panel texts.
			font_type = Typeface.createFromAsset(getAssets(), font_path);
			
			txt_header = findViewById(R.id.app_exit_txt_more_apps);
			
			img_exit = findViewById(R.id.app_img_exit);
			img_cancel = findViewById(R.id.app_exit_img_cancel);
			
			txt_header.setTypeface(font_type);
			
			txt_header.setText("Do you want to Exit?");
						
			// The panels start hidden here and are shown only when a fetched list is handled.
			setUpAppsLayout();
			
			// Only the left fetch starts here; the right one is chained from data_handler case 0.
			// When offline, neither fetch runs and the panels stay hidden behind the notice
			// dialog.
			if(AppClass.isOnline(ExitListActivity.this)){
				
				get_exit_app_left_task = new GetExitAppLeftTask();
				get_exit_app_left_task.execute();
				
			}else{
				
				InternetCheckDialog();
			}
			
			img_exit.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					ExitApp();
				}
			});
			
			img_cancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					HomeScreen();
				}
			});
			
		} catch (Exception e) {
			// A failure while building the screen is only printed, and the views set up before it
			// stay as they are.
			e.printStackTrace();
		}
	}
	
	protected void HomeScreen() {
		
		// Opens the home screen and finishes this one so it is not left on the back stack.
		Intent i = new Intent(getApplicationContext(), HomeActivity.class);
		startActivity(i);
		finish();
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}

	@SuppressWarnings("deprecation")
	private void setUpAppsLayout() {
		
		rel_exit_app_main = findViewById(R.id.app_exit_layout);
		
		txt_ads_header = findViewById(R.id.app_exit_lbl_header);
		txt_ads_footer = findViewById(R.id.app_exit_lbl_footer);
		
		rel_exit_app_left = findViewById(R.id.app_exit_app_layout_1);
		img_exit_app_left = findViewById(R.id.app_exit_img_icon_1);
		txt_exit_app_left = findViewById(R.id.app_exit_txt_app_name_1);
		
		rel_exit_app_right = findViewById(R.id.app_exit_app_layout_2);
		img_exit_app_right = findViewById(R.id.app_exit_img_icon_2);
		txt_exit_app_right = findViewById(R.id.app_exit_txt_app_name_2);
		
		txt_ads_header.setTypeface(font_type);
		txt_ads_footer.setTypeface(font_type);
		
		txt_exit_app_left.setTypeface(font_type);
		txt_exit_app_right.setTypeface(font_type);
		
		// All three containers start GONE; data_handler makes them visible once a list has a
		// usable entry.
		rel_exit_app_main.setVisibility(View.GONE);
		rel_exit_app_left.setVisibility(View.GONE);
		rel_exit_app_right.setVisibility(View.GONE);
		
		// Pulse effect: scales from 100% to 90% about the view's centre and reverses every 600 ms
		// without end.
		Animation anim_image_left = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
        img_exit_app_left.startAnimation(anim_image_left);
        anim_image_left.setDuration(600);
        anim_image_left.setInterpolator(new LinearInterpolator());
        anim_image_left.setRepeatCount(Animation.INFINITE);
        anim_image_left.setRepeatMode(Animation.REVERSE);
		
		Animation anim_image_right = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
        img_exit_app_right.startAnimation(anim_image_right);
        anim_image_right.setDuration(600);
        anim_image_right.setInterpolator(new LinearInterpolator());
        anim_image_right.setRepeatCount(Animation.INFINITE);
        anim_image_right.setRepeatMode(Animation.REVERSE);
		
		rel_exit_app_left.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog uses the name for its title and the package for the store link.
				final String app_name = static_left_app_name.trim();
				final String app_pakage = static_left_app_pakage.trim();
				
				GotoAppStoreDialog(app_name, app_pakage);
			}
		});
		
		rel_exit_app_right.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String app_name = static_right_app_name.trim();
				final String app_pakage = static_right_app_pakage.trim();
				
				GotoAppStoreDialog(app_name, app_pakage);
			}
		});
		
        txt_ads_footer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					String url = AppHelper.policy_url;
				
				   if (!url.startsWith("http://") && !url.startsWith("https://"))
				         url = "http://" + url;
				
				   Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				   startActivity(browserIntent);
			}
		});
		
	}

	/**
	 * Fetches the left list on a worker thread and reports back through data_handler. It sends
	 * message 0 after parsing, or 99 when the body is not a JSON object or has no data array. The
	 * task's result is null and onPostExecute does nothing.
	 */
	public class GetExitAppLeftTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			// Read on the main thread before doInBackground, so the loop can drop this app's own
			// entry.
			app_pakage_name = getApplicationContext().getPackageName().trim();
		}

		@Override
		public String doInBackground(final String... args) {
			try {

				// Cleared on the worker thread each run; data_handler reads the list only after
				// message 0.
				array_exit_app_left.clear();
				
				RestClient client = new RestClient(exit_app_left_url);
				client.execute(0);
				String responseString = client.getResponse();

				JSONObject jsonResultObj = null;
				try {
					// A body that does not parse leaves jsonResultObj null, and the task ends with
					// message 99.
					jsonResultObj = new JSONObject(responseString);
				} catch (Exception ex) {
					Log.e("JSON", ex.toString());
				}

				if (jsonResultObj == null) {
					data_handler.sendMessage(data_handler.obtainMessage(99));
					return null;
				}

				JSONArray jsonResultArr = jsonResultObj.optJSONArray("data");
				
				if (null == jsonResultArr) {
					data_handler.sendMessage(data_handler.obtainMessage(99));
					return null;
				}
				
				// Entries whose package equals this app's are dropped. For example, three entries
				// with one match leave two, and a list holding only this app becomes empty, so the
				// left panel stays hidden.
				for (int i = 0; i < jsonResultArr.length(); i++) {
					JSONObject jsonObj = jsonResultArr.optJSONObject(i);
					
					exit_app_left_data = new ExitAppLeftClass();
					
					String app_name = jsonObj.optString("app_name");
					String pakage_name = jsonObj.optString("package_name");
					String icon_url = jsonObj.optString("app_icon");
					
					// Skip this app itself
					if(!app_pakage_name.equals(pakage_name)){
						
						exit_app_left_data.app_name = app_name;
						exit_app_left_data.app_pakage_name = pakage_name;
						exit_app_left_data.app_icon_url = icon_url;
						array_exit_app_left.add(exit_app_left_data);
					}
					
				}

				// Sent even when every entry was skipped; case 0 then hides the left panel but
				// still starts the right fetch.
				data_handler.sendMessage(data_handler
						.obtainMessage(0));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

		}
	}
	
	/**
	 * Same flow as GetExitAppLeftTask against the right-list URL. It fills array_exit_app_right
	 * and sends message 1 on success or 99 when parsing fails. It is started only from
	 * data_handler case 0.
	 */
	public class GetExitAppRightTask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			app_pakage_name = getApplicationContext().getPackageName().trim();
		}

		@Override
		public String doInBackground(final String... args) {
			try {

				array_exit_app_right.clear();
				
				RestClient client = new RestClient(exit_app_right_url);
				client.execute(0);
				String responseString = client.getResponse();

				JSONObject jsonResultObj = null;
				try {
					jsonResultObj = new JSONObject(responseString);
				} catch (Exception ex) {
					Log.e("JSON", ex.toString());
				}

				if (jsonResultObj == null) {
					data_handler.sendMessage(data_handler.obtainMessage(99));
					return null;
				}

				JSONArray jsonResultArr = jsonResultObj.optJSONArray("data");
				
				if (null == jsonResultArr) {
					data_handler.sendMessage(data_handler.obtainMessage(99));
					return null;
				}
				
				for (int i = 0; i < jsonResultArr.length(); i++) {
					JSONObject jsonObj = jsonResultArr.optJSONObject(i);
					
					exit_app_right_data = new ExitAppRightClass();
					
					String app_name = jsonObj.optString("app_name");
					String pakage_name = jsonObj.optString("package_name");
					String icon_url = jsonObj.optString("app_icon");
					
					// Skip this app itself
					if(!app_pakage_name.equals(pakage_name)){
						
						exit_app_right_data.app_name = app_name;
						exit_app_right_data.app_pakage_name = pakage_name;
						exit_app_right_data.app_icon_url = icon_url;
						array_exit_app_right.add(exit_app_right_data);
					}
				}

				// Message 1 lets case 1 fill the right panel; nothing further is chained from it.
				data_handler.sendMessage(data_handler
						.obtainMessage(1));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

		}
	}
	
	@Override
	public void onBackPressed() {
		// super finishes the activity, and ExitApp then ends the whole process rather than only
		// this screen.
		super.onBackPressed();
		
		ExitApp();
		
	}
	
	@SuppressWarnings("unused")
	private Handler data_handler = new Handler() {
		@Override
		public void handleMessage(Message mesg) {
			
	     	switch (mesg.what) {
	     	
	     		case 0 :
					// Left list loaded: show a random entry, then load the right list

					if (array_exit_app_left.size()>0) {
						rel_exit_app_main.setVisibility(View.VISIBLE);
						int Minimum = 0;
						// Picks a uniform index from 0 to size-1. With 3 entries, Maximum is 2,
						// nextInt(3) gives 0, 1 or 2, and adding Minimum 0 leaves it unchanged.
						int Maximum = array_exit_app_left.size()-1;
						Random random = new Random();
						final int random_no = random.nextInt(Maximum - Minimum + 1) + Minimum;
						Log.e("Left Random No ::", String.valueOf(random_no));
										
						static_left_app_name = array_exit_app_left.get(random_no).app_name
							.trim();
						static_left_app_pakage = array_exit_app_left.get(random_no).app_pakage_name
							.trim();
						static_left_app_icon_url = array_exit_app_left.get(random_no).app_icon_url
							.trim();
						
						txt_exit_app_left.setText(static_left_app_name);
					
						// An entry with an empty icon URL still sets the name text, but its panel
						// stays hidden, so it cannot be tapped.
						if (static_left_app_icon_url.length() > 0) {
							rel_exit_app_left.setVisibility(View.VISIBLE);
							image_loader.displayImage(static_left_app_icon_url,
									img_exit_app_left, image_loader_options);
						}else{
							rel_exit_app_left.setVisibility(View.GONE);
						}
						
					}else{
						rel_exit_app_left.setVisibility(View.GONE);
					}
					

					// The right fetch starts whether or not the left list had entries, as long as
					// the device is still online.
					if (AppClass.isOnline(ExitListActivity.this)) {
						get_exit_app_right_task = new GetExitAppRightTask();
						get_exit_app_right_task.execute();
					} 
					
				break;
				
	     	case 1 :
					// Right list loaded: show a random entry

					if (array_exit_app_right.size()>0) {
						
						rel_exit_app_main.setVisibility(View.VISIBLE);
						int Minimum = 0;
						// Same index choice as case 0, over the right list.
						int Maximum = array_exit_app_right.size()-1;
						Random random = new Random();
						final int random_no = random.nextInt(Maximum - Minimum + 1) + Minimum;
						Log.e("Right Random No ::", String.valueOf(random_no));
						static_right_app_name = array_exit_app_right.get(random_no).app_name
							.trim();
						static_right_app_pakage = array_exit_app_right.get(random_no).app_pakage_name
							.trim();
						static_right_app_icon_url = array_exit_app_right.get(random_no).app_icon_url
							.trim();
						
						txt_exit_app_right.setText(static_right_app_name);
						
						if (static_right_app_icon_url.length() > 0) {
							rel_exit_app_right.setVisibility(View.VISIBLE);
							image_loader.displayImage(static_right_app_icon_url,
									img_exit_app_right, image_loader_options);
						}else{
							rel_exit_app_right.setVisibility(View.GONE);
						}
					}else{
						rel_exit_app_right.setVisibility(View.GONE);
					}
				
				break;
				
				// Message 99 from a failed fetch lands here and changes nothing, so the panels
				// stay as they were.
				default :
					break;
	     	}
	     	
	    }

	};
	
	protected void ExitApp() {
		
		// Sends the task to the back and finishes, then kills this process and exits the VM.
		moveTaskToBack(true);
		finish();
		int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        System.exit(0);
		
	}
	
	/**
	 * Reuses the store-confirm layout as a one-button notice: the No button is hidden, and Yes,
	 * relabelled OK, only dismisses the dialog. No fetch is retried afterwards.
	 */
	public void InternetCheckDialog(){
		
		internet_dialog = new Dialog(ExitListActivity.this, R.style.TransparentBackground);
		internet_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		internet_dialog.setContentView(R.layout.dialog_conform_playstore);
		
		btn_yes = internet_dialog.findViewById(R.id.dialog_clear_btn_yes);
		btn_no = internet_dialog.findViewById(R.id.dialog_clear_btn_no);

		btn_no.setVisibility(View.GONE);
		
		txt_dialog_header = internet_dialog.findViewById(R.id.dialog_clear_txt_header);
		txt_dialog_message = internet_dialog.findViewById(R.id.dialog_clear_txt_message);
		
		btn_yes.setTypeface(font_type);
		btn_no.setTypeface(font_type);
		
		btn_yes.setText("OK");
		
		txt_dialog_header.setTypeface(font_type);
		txt_dialog_message.setTypeface(font_type);
		
		//DialogBox Internet
		header = "Internet issue";
		message = "Please check your internet connection!!!";
		
		
		txt_dialog_header.setText(header);
		txt_dialog_message.setText(message);
		
		btn_yes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				internet_dialog.dismiss();
				
			}
		});
		
		internet_dialog.show();
		
	}
	
	/**
	 * Builds a new dialog on each call and stores it in ad_conform_dialog, so the button listeners
	 * dismiss the dialog just shown.
	 */
	public void GotoAppStoreDialog(String appName, final String pakageName){
		
		ad_conform_dialog = new Dialog(ExitListActivity.this, R.style.TransparentBackground);
		ad_conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ad_conform_dialog.setContentView(R.layout.dialog_conform_playstore);
		
		btn_ad_yes = ad_conform_dialog.findViewById(R.id.dialog_clear_btn_yes);
		btn_ad_no = ad_conform_dialog.findViewById(R.id.dialog_clear_btn_no);
		
		txt_ad_header = ad_conform_dialog.findViewById(R.id.dialog_clear_txt_header);
		txt_ad_message = ad_conform_dialog.findViewById(R.id.dialog_clear_txt_message);
		
		btn_ad_yes.setTypeface(font_type);
		btn_ad_no.setTypeface(font_type);
		
		txt_ad_header.setTypeface(font_type);
		txt_ad_message.setTypeface(font_type);
		
		ad_header = appName;
		ad_message = "Are you sure you want to open " + appName + " in Play Store?";
		
		txt_ad_header.setText(ad_header);
		txt_ad_message.setText(ad_message);
		
		btn_ad_yes.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Fall back to the web store when no market app is installed
				try {
				    // An installed store app handles the market scheme. When nothing can handle
				    // it, startActivity throws ActivityNotFoundException and the web page for the
				    // same package id opens instead; the dialog is dismissed in both cases.
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pakageName)));
				    ad_conform_dialog.dismiss();
				} catch (ActivityNotFoundException anfe) {
				    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pakageName)));
				    ad_conform_dialog.dismiss();
				}
			}
		});
		
		btn_ad_no.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				ad_conform_dialog.dismiss();
				
			}
		});
		
		ad_conform_dialog.show();
		
	}
}
