package com.talvonex.hry;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen the splash opens.
 */
public class MainActivity extends AppCompatActivity {
}
