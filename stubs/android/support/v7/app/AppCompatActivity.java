// Stand-in for the support library's AppCompatActivity, which no registry here serves: a plain
// framework Activity whose onSupportNavigateUp is the framework's Up navigation.
package android.support.v7.app;

import android.app.Activity;

/**
 * No AppCompat theme check or support action bar, unlike AppCompatActivity.
 */
public class AppCompatActivity extends Activity {

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
