/*
 * Shows the activity_test2 layout in a bare AppCompat activity.
 */
package test;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvonex.hry.R;

public class TestActivity extends AppCompatActivity {
    /**
     * Android calls this two-argument onCreate only when the activity is declared with
     * persistableMode persistAcrossReboots.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.activity_test2);
    }
}
