/*
 * Forwards the launch that opened it. When appModule.bLogin is true, it sends its extras to
 * MainActivity. Otherwise it sets MainActivity.StatusLogin to "Y" and opens SplashScreen. It then
 * finishes itself without showing anything.
 */
package com.renbelio.Notificationdetailactivity;

import Module.FN;
import Module.appModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renbelio.MainActivity;
import com.renbelio.MainStock.StockView.StockIndexBoard.StockIndexboardView;
import com.renbelio.SplashScreen;
import com.renbelio.databinding.ActivityNotificationdetailBinding;

public class NotificationdetailActivity extends AppCompatActivity{
    private ActivityNotificationdetailBinding binding ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationdetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Reset before either branch runs, so StockIndexboardView's static flag is false whichever
        // screen opens next.
        StockIndexboardView.status_open = false;

        try{


            if (appModule.bLogin==true){
                // the notification's content goes on to the running main screen (onNewIntent)
                Intent intent = new Intent(NotificationdetailActivity.this, MainActivity.class);
                intent.putExtras(getIntent());
                // CLEAR_TOP together with SINGLE_TOP removes activities above an existing
                // MainActivity and delivers this intent to that instance instead of creating a new
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }
            else{
                Intent intent = new Intent(NotificationdetailActivity.this, SplashScreen.class);
                MainActivity.StatusLogin = "Y";
                startActivity(intent);
            }
            // If starting either activity throws, this finish is skipped and the error is only
            // reported.
            finish();


        }catch (Exception e){
            FN.showError("NotificationdetailActivity.onCreate", e);

        }
    }

        /**
         * This repeats the routing from onCreate. onCreate finishes the activity, so a fresh
         * launch does not reach it.
         */
        @Override
        protected void onResume() {
            super.onResume();
            try{
                // Unlike onCreate, this path passes no extras and no flags to MainActivity.
                if (appModule.bLogin==true){
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);

                }
                else{
                    Intent intent = new Intent(this, SplashScreen.class);
                    MainActivity.StatusLogin = "Y";
                    startActivity(intent);
                }
            }catch (Exception e){
                FN.showError("NotificationdetailActivity.onResume", e);
            }
        }



}
