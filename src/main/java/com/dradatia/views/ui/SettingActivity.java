/*
 * Sets the settings screen's layout through data binding and opens the "SHARED_PREFERENCES" store
 * that the splash screen also writes, keeping an editor for it, though no setting is read or
 * written in the code shown here.
 */
package com.dradatia.views.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dradatia.R;
import com.dradatia.databinding.ActivitySettingBinding;

public class SettingActivity extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        sharedPreferences = this.getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }



    /**
     * Called from the layout's back control and gives the same result as the system back action.
     */
    public void onBack(View view){onBackPressed();}
}
