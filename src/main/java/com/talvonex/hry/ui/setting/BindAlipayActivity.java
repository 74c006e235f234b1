package com.talvonex.hry.ui.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Alipay account setting screen.
 */
public class BindAlipayActivity extends AppCompatActivity {
}
