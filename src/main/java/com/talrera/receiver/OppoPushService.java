/*
 * Subclasses the push SDK's PushService and hands command, app and SptData messages to the base
 * handling unchanged, except that SptData messages get the application context instead of the
 * received one.
 */
package com.talrera.receiver;

import android.content.Context;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class OppoPushService extends PushService {

	@Override
	public void processMessage(Context context, CommandMessage cmd) {
		super.processMessage(context, cmd);
	}

	@Override
	public void processMessage(Context context, AppMessage msg) {
		super.processMessage(context, msg);
	}

	@Override
	public void processMessage(Context context, SptDataMessage msg) {
		super.processMessage(context.getApplicationContext(), msg);
	}

}
