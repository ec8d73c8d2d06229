/*
 * Empty activity that the splash screen opens once the user agrees.
 */
package com.telnotor.xiao.danquestion;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
