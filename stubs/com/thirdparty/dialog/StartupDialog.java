/*
 * Stand-in: the third-party startup promotion dialog is not available, so this plain dialog
 * takes its place. It shows and does nothing more.
 */
package com.thirdparty.dialog;

import android.app.Dialog;
import android.content.Context;

public class StartupDialog extends Dialog
{
    public StartupDialog(Context context)
    {
        super(context);
    }
}
