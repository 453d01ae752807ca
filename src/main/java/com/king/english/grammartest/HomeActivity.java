/*
 * Shows the home screen, whose start button opens IntermidiateActivity. Pressing back does not
 * simply leave; it opens ExitListActivity and finishes this activity.
 */
package com.king.english.grammartest;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.king.english.grammartest.exit.ExitListActivity;

public class HomeActivity extends AppCompatActivity {

    Button btn_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setview();
    }

    private void setview() {
        setContentView(R.layout.activity_home);
        btn_start = findViewById(R.id.btn_start);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, IntermidiateActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(HomeActivity.this, ExitListActivity.class));
        // Finishing here keeps the home screen from staying beneath the exit list, so backing out
        // of that list does not return to home.
        finish();
    }
}
