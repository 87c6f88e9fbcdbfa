/*
 * Reacts to taps in the map gallery. Only the first map (position 0) opens the select scene
 * through the scene manager and closes the owning dialog; taps on other positions do nothing.
 */
package com.pelvora.feedingfrenze.extras;

import android.view.View;
import android.widget.AdapterView;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;

class MapClickListener implements AdapterView.OnItemClickListener 
{

	final MapDialog dialog;

	MapClickListener(MapDialog dlg)
	{
		dialog = dlg;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,long id) 
	{
		if(position==0)
		{
			SceneManager.getInstance().showSelect(ResourceManager.getInstance().engine);
			dialog.dismiss();
		}
	}

}
