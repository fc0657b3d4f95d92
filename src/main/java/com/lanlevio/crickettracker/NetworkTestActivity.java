/*
 * Base activity that creates two managed dialogs by id from NetworkConstants.DialogConstants: a
 * plain message dialog for no network, and a themed dialog with a custom inflated layout for a
 * connection timeout. Pressing Ok calls removeDialog with the same id, so the next showDialog
 * builds a fresh dialog instead of reusing the cached one. Its logic matches AFCActivity, and both
 * constant sets use ids 1 and 2.
 */
package com.lanlevio.crickettracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NetworkTestActivity extends Activity{
	/**
	 * These shared view fields are overwritten each time the timeout dialog is built.
	 */
	public LayoutInflater inflater ;
	public View layout;
	public TextView text, alert_msg;
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		case NetworkConstants.DialogConstants.NO_NETWORK_DIALOG:			
			dialog = new AlertDialog.Builder(this)
            .setMessage(getString(R.string.no_network_msg))
            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(NetworkConstants.DialogConstants.NO_NETWORK_DIALOG);
				}	
			}).create();
			break;
			
		case NetworkConstants.DialogConstants.NETWORK_ISSUE_DIALOG:			
			inflater = getLayoutInflater();
			// If the activity's view has no toast_layout_root, findViewById returns null and the
			// layout is inflated without a parent.
			layout = inflater.inflate(R.layout.toast_layout, (ViewGroup)findViewById(R.id.toast_layout_root));
			text = (TextView) layout.findViewById(R.id.title);
			text.setText("Connection Timeout");
			alert_msg = (TextView) layout.findViewById(R.id.message);
			alert_msg.setText("There seems to be some network issue. Please check your Network settings and try again later");
			dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom)).setView(layout)
            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					removeDialog(NetworkConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
				}	
			}).create();
			break;
			
		default:
			// VERSION_CHECK and any other unknown id get the default Activity result, which is
			// null.
			dialog = super.onCreateDialog(id);
			break;
		}
		
		return dialog;
	}

}
