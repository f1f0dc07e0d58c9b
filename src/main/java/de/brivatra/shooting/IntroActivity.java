/*
 * Shows a splash screen whose text padding and sizes depend on the screen height and whose picture
 * can be replaced by a user-chosen file from the public Documents/shooting folder. The display
 * time comes from the preferences. A value of 0 closes the screen at once; otherwise a background
 * thread counts the time down in 100 ms steps and then finishes the activity. A touch sets the
 * shared _active flag to false, which ends that countdown early.
 */
package de.brivatra.shooting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class IntroActivity extends ActivityExtender {
    // Thread to stop the IntroPage
    // Thread is stopped when programm reaches
    // the given Splashtime or an onTouch-confirmation is achieved
    protected boolean _active = true;
    /**
     * Only a starting value; onCreate replaces it with the preferred splash time before the thread
     * reads it.
     */
    protected int _splashTime = 5000; // time to display the splash screen in ms
    // Intro-Objects for Display
    ImageView imageIntro;
    TextView homepage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // The theme is applied before setContentView so the inflated layout picks it up.
            setTheme(shAppl.getThemeIntAndroidX());
            getSupportActionBar().hide();
            setContentView(R.layout.intro);
            imageIntro = (ImageView) findViewById(R.id.introImage);
            homepage = (TextView) findViewById(R.id.tvIntro3);
            ShootingApplication shApp = (ShootingApplication) getApplication();

            TextView tv1 = (TextView) findViewById(R.id.tvIntro1);
            TextView tv2 = (TextView) findViewById(R.id.tvIntro2);
            // A reported height of 0 matches neither branch and keeps the layout's padding; a
            // height of 480 takes the compact padding, and 800 takes the larger padding and text
            // sizes.
            if (shApp.getScreenHeigth() != 0 && shApp.getScreenHeigth() <= 480) {
                tv1.setPadding(0, 10, 0, 0);
                tv2.setPadding(0, 20, 0, 0);
                homepage.setPadding(0, 10, 0, 0);
                imageIntro.setPadding(0, 10, 0, 0);
            }
            if (shApp.getScreenHeigth() != 0 && shApp.getScreenHeigth() > 480) {
                // auf größeren Geräten wird die Toleranz etwas angepasst
                homepage.setPadding(0, 30, 0, 0);
                tv1.setPadding(0, 30, 0, 0);
                tv1.setTextSize(24);
                tv2.setPadding(0, 30, 0, 0);
                tv2.setTextSize(22);
                imageIntro.setPadding(0, 60, 0, 0);
            }

            // An empty preference keeps the layout's picture, and so does a missing file; any
            // exception while loading falls back to the scheibe drawable.
            if (!shApp.getPrefsStartBild().equals("")) {
                Bitmap image;
                try {
                    File f1 = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    File dirm = new File(f1.toString() + "/shooting/");
                    File f = new File(dirm, shApp.getPrefsStartBild());

                    if (f.exists()) {
                        image = BitmapFactory.decodeFile(f.getAbsolutePath());
                        imageIntro.setImageBitmap(image);
                    }

                } catch (Exception e) {
                    imageIntro.setImageDrawable(getResources().getDrawable(R.drawable.scheibe));
                }
            }
            _splashTime = shApp.getPrefsSplashTime();
            if (_splashTime == 0) {
                finish();
            } else {
                // New Thread to stop IntroPage
                Thread splashTread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            int waited = 0;
                            // With 5000 ms this sleeps about 50 times; waited only grows while
                            // _active is true, and once a touch clears the flag the loop stops at
                            // the next check.
                            while (_active && (waited < _splashTime)) {
                                sleep(100);
                                if (_active) {
                                    waited += 100;
                                }
                            }
                        } catch (InterruptedException e) {
                            // do nothing
                        } finally {
                            // Runs in the finally block so the activity also closes after an
                            // interruption; finish is called from this worker thread, and any
                            // exception it throws is ignored.
                            try {
                                finish1();
                            } catch (Exception e) {
                            }
                            ;
                        }
                    }
                };
                splashTread.start();
            }
    }


    /**
     * Processing onTouch-events
     */
    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        // Only the initial press ends the splash, while returning true consumes every touch event.
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            _active = false;
        }
        return true;
    }


    /**
     * finish-Method enhanced by finish for ShootingApp
     */
    private void finish1() {
        finish();
    }

    @Override
    public void onPositiveButton() {

    }
}
