package com.talvonex.hry.ui.withdraw;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Balance withdrawal screen.
 */
public class WithdrawActivity extends AppCompatActivity {
}
