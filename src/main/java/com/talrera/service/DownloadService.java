/*
 * Downloads a theme archive named by the intent's url, name and version extras. On success it
 * stores the version in MMKV under "theme1". It then unzips the archive into "theme1" on the
 * disk-IO executor and posts EVENT_RES_READY only if ThemeResNames finds all its expected files. A
 * null intent, an unusable private "theme_res" directory or an empty url ends the work without
 * downloading anything.
 */
package com.talrera.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.main.ThemeResNames;
import com.talrera.repository.AppExecutors;
import com.talrera.util.FileUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.File;

public class DownloadService extends IntentService {
	private String themeVersion;

	public DownloadService()
	{
		super("download");
	}

	public DownloadService(String name)
	{
		super(name);
	}

	@Override
	protected void onHandleIntent( @Nullable Intent intent)
	{
		if(intent == null) {
			return;
		}

		File file = App.mContext.getDir("theme_res", Context.MODE_PRIVATE);
		// The result of mkdirs is not checked here; the exists test below catches a failed
		// creation.
		if(!file.isDirectory()) {
			file.mkdirs();
		}

		if(!file.exists()) {
			return;
		}

		String url = intent.getStringExtra("url");
		String name = intent.getStringExtra("name");
		// Kept in a local so the download callback reads this intent's version after this method has returned.
		final String version = intent.getStringExtra("version");
		// Each intent overwrites this field, and nothing in this class reads it.
		themeVersion = version;

		if(TextUtils.isEmpty(url)) {
			return;
		}

		ComposeManager.download(null, url, name, new HttpDownloadAdapter() {

			@Override
			public void onDownloadSuccess( @Nullable File file)
			{
				super.onDownloadSuccess(file);
				// A missing version leaves the previously stored value unchanged.
				if (version != null){
					MMKV.defaultMMKV().encode("theme1", version);
				}

				// Unzipping runs on the disk executor instead of the download callback's thread.
				AppExecutors.diskIO().execute(() -> unzipTheme(file));


			}

			@Override
			public void onDownloadFail( @Nullable File file, @Nullable Throwable throwable)
			{
				super.onDownloadFail(file, throwable);
			}

			private void unzipTheme(File file)
			{
				FileUtil.unZip(file, "theme1", true);
				ThemeResNames themeResNames = new ThemeResNames("theme1");
				boolean containsAll = themeResNames.containsAllFiles();
				if(containsAll) {
					EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_RES_READY));
				}

			}


		});
	}
}
