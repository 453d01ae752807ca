/*
 * Fills a grid with one round button per label string, inflating a fresh cell on every request.
 * Every position from 1 to 29 is checked against a score field in AppHelper: position n reads the
 * field for the test before it, and a score below 35 disables the button and shows a lock icon.
 * Tapping an enabled button stores its position in AppHelper.value and opens MainTestActivity, so
 * the test to run travels only through that static field. A separate dialog method offers a
 * retake, an explanation view, or cancel for a test already passed.
 */
package com.king.english.grammartest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class GridviewAdapter extends BaseAdapter {

	/**
	 * One label per grid cell, in display order; its size is the cell count. The constructor keeps
	 * the caller's list reference, so later changes to that list show up once the grid redraws.
	 */
	private ArrayList<String> listNumber;
	Context mContext;
	LayoutInflater inflator;
	/**
	 * Overwritten with each position rendered, so it holds whichever cell the grid last asked for,
	 * not a user's choice.
	 */
	int selected_position;
	int value;

	/**
	 * The context is used both to inflate cells and to start MainTestActivity, and the inflater is
	 * created once here.
	 */
	public GridviewAdapter(Context ctx, ArrayList<String> listNumber) {
		this.listNumber = listNumber;
		mContext = ctx;
		inflator = LayoutInflater.from(mContext);

	}

	@Override
	public int getCount() {

		return listNumber.size();
	}

	@Override
	public String getItem(int position) {

		return listNumber.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every item reports id 0, so items cannot be told apart by id; the click handling goes by
		// position instead.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and a new view are made on every call and convertView is ignored, so no
		// lock state carries over from a recycled cell and unlocked buttons need no reset back to
		// enabled.
		ViewHolder view = new ViewHolder();

		View view1 = inflator.inflate(R.layout.gridview_row, null);

		view.roundbtn = view1.findViewById(R.id.button1);
		view.ll1=view1.findViewById(R.id.ll1);
		selected_position=position;
		view.roundbtn.setText(listNumber.get(position));
		// Position 0 has no earlier test to pass, so it is the only cell enabled without checking
		// a score.
		if ((position == 0))  {
			view.roundbtn.setEnabled(true);
		}
		
		// Each later test stays locked until the previous one was passed with at least 35
		if (position==1 && AppHelper.mCheck<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);
		}
		// Example: mCheck1 = 34 locks position 2; mCheck1 = 35 leaves it enabled as inflated.
		if (position==2 && AppHelper.mCheck1<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);
		}
		if (position==3 && AppHelper.mCheck2<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}
		if(position==4&& AppHelper.mCheck3<35)
		{

			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}
		
		if(position==5 && AppHelper.mCheck4<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);
		}
		if(position==6 && AppHelper.mCheck5<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);
			
		}
		
		if(position==7 && AppHelper.mCheck6<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);


		}
	
		if(position==8 && AppHelper.mCheck7<35)
		{

			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}
		if(position==9 && AppHelper.mCheck8<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);
			
		}
		if(position==10&& AppHelper.mCheck9<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);


		}if(position==11&& AppHelper.mCheck10<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}

		if(position==12&& AppHelper.mCheck11<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);	
		}

		if(position==13&& AppHelper.mCheck12<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}
                
		if(position==14&& AppHelper.mCheck13<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);
			
		}	

		if(position==15&& AppHelper.mCheck14<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		
		}
		if(position==16&& AppHelper.mCheck15<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);
			
		}	

		if(position==17&& AppHelper.mCheck16<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}
		if(position==18&& AppHelper.mCheck17<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}

		if(position==19&& AppHelper.mCheck18<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}if(position==20&& AppHelper.mCheck19<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);


		}if(position==21&& AppHelper.mCheck20<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}if(position==22&& AppHelper.mCheck21<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);


		}
		
		if(position==23&& AppHelper.mCheck22<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}
		
		
		if(position==24&& AppHelper.mCheck23<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);	
		}
		
		
		if(position==25&& AppHelper.mCheck24<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);	
		}
		if(position==26&& AppHelper.mCheck25<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);	
		}
		if(position==27&& AppHelper.mCheck26<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);	
		}
		if(position==28&& AppHelper.mCheck27<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);

		}
		// No check exists past position 29, so a list longer than 30 labels leaves the extra
		// buttons enabled whatever the scores.
		if(position==29&& AppHelper.mCheck28<35)
		{
			view.roundbtn.setEnabled(false);
			view.roundbtn.setBackgroundResource(R.drawable.lock_ico);
			view.roundbtn.setTextColor(android.R.color.transparent);
		}
		

	// The listener is attached to every button, locked ones included; a disabled button does not
	// deliver clicks, so only unlocked tests reach startTest.
	view.roundbtn.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View v) {

				// Must be written before startTest, because the intent carries no extras and the
				// chosen test is known only from this field.
				AppHelper.value= position;
				startTest();

}
		});
			return view1;

	}

	/**
	 * Opens MainTestActivity with a bare intent; which test it shows depends on AppHelper.value
	 * set by the click handler.
	 */
	protected void startTest() {
		Intent i = new Intent(mContext, MainTestActivity.class);
		mContext.startActivity(i);
	}
		
		
	/**
	 * Builds a dialog that back presses and outside touches cannot dismiss, so the user must pick
	 * one of its three buttons.
	 */
	protected void showPassedDialog() {
			
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
 
			// set title
			alertDialogBuilder.setTitle("You have already passed this test!");
			// Casting to int and storing back into the double drops the fraction for good: 72.6
			// becomes 72.0, and the message then reads "Your Previous Score is : 72.0%".
			AppHelper.cCom= (int) AppHelper.cCom;
			// set dialog message
			alertDialogBuilder
			.setMessage("Your Previous Score is : "+ AppHelper.cCom+ "%")
			.setCancelable(false)
			.setPositiveButton("Try Again",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Retakes the test without touching AppHelper.check, so whatever value it
					// already holds stays in place.
					Intent i = new Intent(mContext, MainTestActivity.class);
					        mContext. startActivity(i);
					
					
				}
			  })
			.setNeutralButton("Read explanation",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					 // Set before startActivity so the value is in place when the activity opens.
					 AppHelper.check=1;
					 Intent i = new Intent(mContext, MainTestActivity.class);
						mContext.startActivity(i);

				}
			  })
			.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Because the dialog is not cancelable, this button is the only way to close
					// it without opening the test.
					dialog.cancel();
				}
			});
 
			// create alert dialog
			final AlertDialog alertDialog = alertDialogBuilder.create();
 
			// show it
			alertDialog.show();
		 }
	
	/**
	 * Groups the views found for one cell; it is created per call and never stored on the view, so
	 * it lives only for that getView call.
	 */
	public static class ViewHolder {
		public Button roundbtn;
		public LinearLayout ll1;

	}



}
