/*
 * Sets the activity layout and adds GroupFragment only on a fresh start, since after recreation
 * the fragment manager restores it itself.
 */
package com.renlania.android;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renlania.android.Fragments.GroupFragment;

/**
 * The app's start: one container that opens on GroupFragment.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A saved state means the fragment is already restored, so adding again would stack a
        // second GroupFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new GroupFragment()).commit();
        }
    }
}
