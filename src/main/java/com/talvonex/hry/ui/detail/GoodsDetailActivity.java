package com.talvonex.hry.ui.detail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Goods detail, started with extras fnuo_id and goods_type.
 */
public class GoodsDetailActivity extends AppCompatActivity {
}
