/*
 * Displays a single fixed layout resource, set once in onCreate, with no further logic or state.
 */
package com.zenlavio.game.panels;

import android.app.Activity;
import android.os.Bundle;

import com.aurorathree.game.R;

public class PlainScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.urthre_com_zenlavio_game_zrstdf5_activity_sufqka0);
    }
}
