/*
 * Appends timestamped log lines to a per-user text file and starts uploads of that user's log
 * directory. writeLogx echoes the text to LogUtil and forwards it to writeLog, which stamps it
 * with the time and queues it as an intent to this service. onHandleIntent appends each line in
 * UTF-8 to "<nowTime>_<userId>.txt" inside that user's directory. IntentService handles intents
 * one at a time on its worker thread, so lines are appended in the order they were queued.
 * uploadLog passes the same directory to UploadService.
 */
package com.talrera.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.Data;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogService extends IntentService {
	/**
	 * SimpleDateFormat is not thread-safe, so each use locks on this shared instance; the trailing
	 * space separates the time from the message.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS ");

	public LogService()
	{
		super("log_oper");
	}

	public LogService(String name)
	{
		super(name);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	public static void uploadLog( Context context)
	{
		if(context == null) {
			return;
		}
		Intent intent = new Intent(context, UploadService.class);
		APPUtils.checkAccount();
		// Any exception while reading the account fields is swallowed, and then no upload starts.
		try {
			intent.putExtra("key",
					App.myAccount.data.nowTime + "_" + App.myAccount.data.userId + ".txt");
			intent.setData(Uri.fromFile(
					new File(context.getDir("l_o_g", Context.MODE_PRIVATE), "log_" + App.myAccount.data.userId)));
			context.startService(intent);
		} catch (Exception e) {
		}
	}

	@Deprecated
	public static void writeLog( Context context,  Object o)
	{

		if(o == null || context == null) {
			return;
		}
		String log = "";
		if(o instanceof String) {
			log = (String)o;
		} else {
			log = o.toString();
		}

		Account account = App.myAccount;
		// Lines logged before an account exists are dropped, not queued.
		if(account == null || account.data == null) {
			return;
		}

		try {
			Intent intent = new Intent(context, LogService.class);
			String time;
			synchronized (dateFormat) {
				time = dateFormat.format(new Date());
			}
			intent.putExtra("l_o_g", time + log + "\n");
			context.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Deprecated
	public static void writeLogx( Object o)
	{
		if(o instanceof String) {
			LogUtil.d((String)o);
		} else {
			String log = o.toString();
			LogUtil.d(log);
		}

		writeLog(App.mContext, o);
	}

	@Override
	protected void onHandleIntent( @Nullable Intent intent)
	{
		Account account = App.myAccount;
		if(account == null) {
			return;
		}
		Data data = account.data;
		if(data == null || TextUtils.isEmpty(data.userId)) {
			return;
		}

		if(intent == null) {
			return;
		}

		String log = intent.getStringExtra("l_o_g");

		if(TextUtils.isEmpty(log)) {
			return;
		}

		// 判断日志目录是否存在
		File dir = new File(getDir("l_o_g", Context.MODE_PRIVATE), "log_" + App.myAccount.data.userId);
		if(!dir.isDirectory()) {
			dir.mkdirs();
		}

		// This second check catches a failed mkdirs.
		if(!dir.isDirectory()) {
			LogUtil.d("创建娃娃机日志文件失败");
			return;
		}

		// Lines go to the same file as long as nowTime and userId stay the same.
		String fileName = App.myAccount.data.nowTime + "_" + App.myAccount.data.userId + ".txt";

		File logFile = new File(dir, fileName);

		try {

			if(!logFile.isFile()) {
				logFile.createNewFile();
			}

			// The file is opened in append mode, so earlier lines are kept.
			try (FileOutputStream outputStream = new FileOutputStream(logFile, true);
					OutputStreamWriter w = new OutputStreamWriter(outputStream, "UTF-8")) {
				w.write(log);
				w.flush();
				w.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
