package com.talvonex.hry.ui.blockcoin;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Points exchange screen, started with the extra "type".
 */
public class IntegralTurnOutActivity extends AppCompatActivity {
}
