// Stand-in for the ad SDK: a plain placeholder in the container, dismissed after 3 seconds.
package com.qubian.mob;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public class QbManager {
    public interface SplashLoadListener {
        void onFail(String message);

        void onDismiss();
    }

    public static void loadSplash(String adId, String extra1, String extra2, Activity activity,
                                  ViewGroup container, SplashLoadListener listener) {
        View ad = new View(activity);
        ad.setBackgroundColor(0xFFFFECB3);
        container.addView(ad);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onDismiss();
            }
        }, 3000);
    }
}
