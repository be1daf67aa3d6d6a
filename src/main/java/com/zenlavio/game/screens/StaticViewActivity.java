/*
 * Inflates one fixed layout as its content view in onCreate and adds no behaviour of its own.
 */
package com.zenlavio.game.screens;

import android.app.Activity;
import android.os.Bundle;

import com.aurorathree.game.R;

public class StaticViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.urthre_com_zenlavio_game_xobxnm12_activity_hitukc2);
    }

}
