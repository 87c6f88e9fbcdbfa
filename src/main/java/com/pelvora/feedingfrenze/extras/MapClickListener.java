package com.pelvora.feedingfrenze.extras;

import android.view.View;
import android.widget.AdapterView;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;

/**
 * Only the first map opens the select scene and closes the dialog; other positions do nothing.
 */
class MapClickListener implements AdapterView.OnItemClickListener 
{

	final MapDialog dialog;

	MapClickListener(MapDialog dlg)
	{
		dialog = dlg;
	}
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int position,long arg3) 
	{
		if(position==0)
		{
			SceneManager.getInstance().showSelect(ResourceManager.getInstance().engine);
			dialog.dismiss();
		}
	}

}
