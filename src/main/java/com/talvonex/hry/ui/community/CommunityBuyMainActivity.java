package com.talvonex.hry.ui.community;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen the splash opens for the community-buying package.
 */
public class CommunityBuyMainActivity extends AppCompatActivity {
}
