/*
 * Streams live audio from a fixed network address on a single screen. onCreate builds the player
 * and starts preparing it asynchronously, showing a spinner while the play button is hidden. When
 * preparation finishes, onPrepared swaps the spinner for the button and starts playback. control
 * toggles between pause and resume, using pauseState to choose the branch and swap the icon. The
 * exit menu item ends the process, and onDestroy releases the player.
 */
package com.calteto.rjcass.laradio;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class MainActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener
{
    ImageButton btn_play;
    ImageButton btn_stop;
    TextView txt2;
    TextView txt3; //buffering status <---
    ProgressBar progressbar;
    String url = "http://203.0.113.10:25311/live"; // your URL here
    MediaPlayer mPlayer = new MediaPlayer();
    int pauseState = 0; //control when audio is paused, 0= playing audio, value=1 pause audio

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

         //  ---------------   ......BUTONES Y ELEMENTOS DE UI....... ---- <-
        btn_play = findViewById(R.id.btn_play);
        txt2 = findViewById(R.id.txt2);
        txt3 = findViewById(R.id.txt3);
        txt2.setSelected(true);
        txt3.setSelected(true);
        progressbar = findViewById(R.id.progressbar);
        progressbar.setVisibility(View.VISIBLE);
        /// el siguiente es para cambiar el color del progressbar
        progressbar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#000000"),  PorterDuff.Mode.MULTIPLY);
        // The toggle button stays hidden until onPrepared, so it is not offered before the player
        // is ready.
        btn_play.setVisibility(View.INVISIBLE);
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // If setting the source throws, the trace is printed and the lines below still register
        // listeners and call prepareAsync.
        try { mPlayer.setDataSource(url); } catch (IOException e) { e.printStackTrace(); }

        // Both listeners are set before prepareAsync so that the prepared callback is not missed.
        mPlayer.setOnBufferingUpdateListener(this);
        mPlayer.setOnPreparedListener(this);
        // prepareAsync returns at once; onPrepared runs later, once the stream is ready.
        mPlayer.prepareAsync();
     }

      @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.menu, menu);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Handle item selection
            boolean b = false;
            switch (item.getItemId()) {
                case R.id.exit:{
                    // Exit drops the player reference, finishes the activity and ends the whole
                    // process, which stops the stream.
                    mPlayer = null;
                    finish();
                    System.exit(0);
                    b = true;
                    break;
                }
                default: {
                    // Any other item falls back to the default handling.
                    b = super.onOptionsItemSelected(item);
                }
            }

            return b;
        }

    /** Called when MediaPlayer is ready */
    @Override
    public void onPrepared(MediaPlayer player) {
        progressbar.setVisibility(View.INVISIBLE);
        btn_play.setVisibility(View.VISIBLE);
        // Playback starts as soon as the stream is ready, which matches pauseState starting at 0.
        mPlayer.start();
        Toast.makeText(getApplicationContext(),"reproduciendo..",Toast.LENGTH_SHORT).show();
        txt3.setVisibility(View.INVISIBLE);  // buffering indication
    }

    public void control(View view)
    {
        // Example: the first tap, with pauseState 0, pauses and shows the play icon, setting 1;
        // the next tap resumes, shows the pause icon and sets 0.
        if (pauseState ==0)
        { //if audio is playing will pause it

            mPlayer.pause();
            Toast.makeText(getApplicationContext(),"reproduccion detenida..",Toast.LENGTH_SHORT).show();
            btn_play.setImageResource(R.drawable.lalala_play_100);
            pauseState =1;
        }
        else
        { //if audio is paused will resume it
            mPlayer.start();
             Toast.makeText(getApplicationContext(),"reproduciendo..",Toast.LENGTH_SHORT).show();
            btn_play.setImageResource(R.drawable.lalala_pausa_100);
            pauseState =0;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) //for buffering use as is
    {
        // Hides the buffering text on every update, whatever the percent.
        txt3.setVisibility(View.INVISIBLE);  // buffering indication
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's resources when the activity is destroyed.
        mPlayer.release();
    }
}
