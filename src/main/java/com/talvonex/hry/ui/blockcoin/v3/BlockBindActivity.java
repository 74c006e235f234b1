package com.talvonex.hry.ui.blockcoin.v3;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Account binding screen, started with extra is_ali_pay for Alipay verification.
 */
public class BlockBindActivity extends AppCompatActivity {
}
