/*
 * Stand-in for the game, which is absent: ObbInstallActivity forwards here once the data is in
 * place. It only shows that it was reached, and the intent it was handed.
 */
package com.ralnoza.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        TextView text = new TextView(this);
        text.setText("Game reached");
        text.setTextSize(32);
        setContentView(text);
    }
}
