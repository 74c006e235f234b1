package com.talvonex.hry.ui.connections.v2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Contacts screen.
 */
public class ConnectionsHomeActivity extends AppCompatActivity {
}
