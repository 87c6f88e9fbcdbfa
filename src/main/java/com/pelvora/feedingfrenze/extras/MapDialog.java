/*
 * Shows a full-screen, untitled dialog holding the map gallery and the player's coin count. It
 * sets a MapAdapter on the gallery and passes itself to a MapClickListener so that a tap can
 * dismiss the dialog.
 */
package com.pelvora.feedingfrenze.extras;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.TextView;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.R;

public class MapDialog extends Dialog
{

	public MapDialog(final Context context)
	{
		super(context,android.R.style.Theme_Light);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// This must run before setContentView, since window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_choosemap);
		// Coins default to 0 when nothing has been stored under that key.
		int coins = MainGame.preferences.getInt("Coins", 0);

        Gallery gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new MapAdapter(context));
        
        // The listener keeps this dialog so it can close it after a tap.
        gallery.setOnItemClickListener(new MapClickListener(this));
        
        TextView tv_coin = (TextView) findViewById(R.id.tv_coin);
        tv_coin.setText(coins+"");

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
