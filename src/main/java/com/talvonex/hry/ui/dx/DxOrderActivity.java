package com.talvonex.hry.ui.dx;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Points detail screen.
 */
public class DxOrderActivity extends AppCompatActivity {
}
