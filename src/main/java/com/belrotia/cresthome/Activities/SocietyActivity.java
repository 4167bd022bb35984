/*
 * Displays a fixed layout with no behaviour of its own, and unlike the other activities here it
 * extends AppCompatActivity directly rather than BaseActivity.
 */
package com.belrotia.cresthome.Activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.belrotia.cresthome.R;

public class SocietyActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_society);
    }
}
