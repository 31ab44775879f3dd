/*
 * Shows the detail screen for one list entry, using the Intent extras that MyAdapter packs.
 * onCreate reads eight image resource ids and five caption strings by fixed key names and puts
 * them into the views it finds. One MediaPlayer plays a click sound on the toolbar, up and wiki
 * taps, and onDestroy releases it. Tapping the wiki image opens a Wikipedia page chosen by the
 * "SuffixWiki" extra. The window goes back to immersive full screen each time it regains focus.
 */
package remarkable.apps.planetsquiz;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailActivity extends AppCompatActivity {

    ImageView mWiki, mSize, mSymbol, mWeight, mDay, mLight, mYear, mPlace;
    MediaPlayer mp;
    TextView sizeText, weightText, lightText, dayText, yearText;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Created before any listener is attached, because the toolbar, wiki and up handlers all
        // call start on this player.
        mp = MediaPlayer.create(this, R.raw.stapler);

        mWiki = findViewById(R.id.wiki);
        mSize = findViewById(R.id.pSize);
        mSymbol = findViewById(R.id.pSymbol);
        mWeight = findViewById(R.id.pWeight);
        mDay = findViewById(R.id.pDay);
        mLight = findViewById(R.id.pLight);
        mYear = findViewById(R.id.pYear);
        mPlace = findViewById(R.id.placeinspace);

        sizeText = findViewById(R.id.sizeText);
        weightText = findViewById(R.id.weightText);
        lightText = findViewById(R.id.lightText);
        dayText = findViewById(R.id.dayText);
        yearText = findViewById(R.id.yearText);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Plays the click and then finishes, which returns to whichever screen started this one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
                finish();
            }
        });

        // The keys must match the ones MyAdapter writes exactly; an int key that is absent reads
        // as 0.
        final Bundle mBundle = getIntent().getExtras();
        // With no extras the views keep their layout defaults and the wiki image gets no click
        // listener.
        if (mBundle != null) {

            mWiki.setImageResource(mBundle.getInt("ImageWiki"));
            mSize.setImageResource(mBundle.getInt("ImageSize"));
            mSymbol.setImageResource(mBundle.getInt("ImageSymbol"));
            mWeight.setImageResource(mBundle.getInt("ImageWeight"));
            mDay.setImageResource(mBundle.getInt("ImageDay"));
            mLight.setImageResource(mBundle.getInt("ImageLight"));
            mYear.setImageResource(mBundle.getInt("ImageYear"));
            mPlace.setImageResource(mBundle.getInt("ImagePlace"));

            sizeText.setText(mBundle.getString("sizeText"));
            weightText.setText(mBundle.getString("weightText"));
            lightText.setText(mBundle.getString("lightText"));
            dayText.setText(mBundle.getString("dayText"));
            yearText.setText(mBundle.getString("yearText"));

            // The bundle is final so the listener can read the suffix when tapped; the suffix is
            // appended right after the title query parameter, so it must already be a valid page
            // title.
            mWiki.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mp.start();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                            ("https://en.wikipedia.org/w/index.php?title=" +
                                    mBundle.getString("SuffixWiki"))));
                }});
        }
    }

    /**
     * Returning true tells the support toolbar that up navigation was handled here, after the back
     * action and click sound.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        mp.start();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player can no longer be used, so nothing may call start once the
        // activity is destroyed.
        mp.release();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set again each time focus returns, so the system bars hide again, for
        // example after a dialog closes.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
