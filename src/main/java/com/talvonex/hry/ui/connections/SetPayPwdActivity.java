package com.talvonex.hry.ui.connections;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pay password screen.
 */
public class SetPayPwdActivity extends AppCompatActivity {
}
