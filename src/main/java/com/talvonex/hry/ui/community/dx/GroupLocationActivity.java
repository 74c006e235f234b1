package com.talvonex.hry.ui.community.dx;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Map picker, started for a result.
 */
public class GroupLocationActivity extends AppCompatActivity {
}
