/*
 * Shows a splash screen that, on first launch, waits for the user to accept a dialog and records
 * that in shared preferences; later launches skip the dialog. Either way a splash ad is loaded
 * into the container one second later, and its failure or dismissal calls next(). next() and the
 * resume/pause callbacks share the canJump flag, so MainActivity opens only while this activity is
 * in the foreground and is otherwise deferred to the next onResume.
 */
package com.telnotor.xiao.danquestion;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.telnotor.xiao.danquestion.utils.DialogUtils;
import com.qubian.mob.QbManager;

public class SplashActivity extends AppCompatActivity {
    private FrameLayout mSplashContainer;
    private Dialog dialog;
    /**
     * False while paused; set true by any next() call that cannot jump, so a later next()
     * completes the navigation.
     */
    private boolean canJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        setContentView(R.layout.activity_splash);
        mSplashContainer =  findViewById(R.id.splash_container);
        // The flag is written only in the click listener below, so until the user clicks, the
        // dialog shows on every launch.
        if (getIsDialog(getApplicationContext())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadSplash();
                }
            }, 1000);
        } else {
            dialog = DialogUtils.show(this, "快乐猜", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIsDialog(getApplicationContext(), true);
                    dialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadSplash();
                        }
                    }, 1000);
                }
            });
        }

    }

    private boolean getIsDialog(Context context) {
        if(context == null) {
            // A null context is treated as if the dialog had already been accepted.
            return true;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("klc_Init", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isDialog",false);
    }

    private void setIsDialog(Context context, boolean isDialog) {
        if(context == null) {return;}

        SharedPreferences sp = context.getSharedPreferences("klc_Init", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isDialog",isDialog);
        // commit() writes synchronously, so the flag is stored before the ad load is scheduled.
        editor.commit();

    }

    @Override
      protected void onResume() {
          super.onResume();
          // On the first resume canJump is false, so next() only sets it true; if the ad ended
          // while paused, canJump is already true and this call opens MainActivity.
          next();

          canJump = true;

      }

      @Override
      protected void onPause() {
          super.onPause();
          // A dismissal or failure arriving in the background then only re-arms the flag instead
          // of starting MainActivity.
          canJump = false;
      }

      /**
       * 跳入
       */
      private void next() {
          if (canJump) {
              startActivity(new Intent(this, MainActivity.class));
              // Finishing keeps the splash out of the back stack.
              this.finish();
          } else {
              canJump = true;
          }
      }


    private void loadSplash() {
        // Both outcomes go through next(), so navigation always waits on canJump.
        QbManager.loadSplash("YOUR_SPLASH_AD_ID", "", "", SplashActivity.this, mSplashContainer, new QbManager.SplashLoadListener() {
            @Override
            public void onFail(String message) {
                next();
            }

            @Override
            public void onDismiss() {
                next();
            }
        });
    }
}
