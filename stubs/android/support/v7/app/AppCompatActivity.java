// Stand-in for the Support Library's AppCompatActivity, which no registry here serves: a plain Activity.
package android.support.v7.app;

/**
 * No getSupportActionBar here, unlike the Support Library class.
 */
public class AppCompatActivity extends android.app.Activity {
}
