/*
 * Downloads a live-room skin archive named by the intent's url, name and version extras and saves
 * it as name + ".zip". On success it stores the version under "store_name_" + name, then unzips on
 * the disk-IO executor into "live_theme_folder_" + name and posts EVENT_LIVE_THEME_READY. On
 * failure it logs and posts the same event, so listeners are told in both cases and must check the
 * files themselves.
 */
package com.talrera.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpDownloadAdapter;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.repository.AppExecutors;
import com.talrera.util.FileUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.File;

public class LiveLoadService extends IntentService {
	private String downloadUrl;
	private String resourceName;
	private String resourceVersion;

	public LiveLoadService()
	{
		super("live");
	}

	public LiveLoadService(String name)
	{
		super(name);
	}

	@Override
	protected void onHandleIntent( @Nullable Intent intent)
	{
		if(intent == null) {
			return;
		}

		final String downloadUrl = intent.getStringExtra("url");
		final String resourceName = intent.getStringExtra("name");
		final String resourceVersion = intent.getStringExtra("version");
		// Nothing reads these fields; the callback uses the final locals above, so a later intent
		// cannot change what an earlier callback sees.
		this.downloadUrl = downloadUrl;
		this.resourceName = resourceName;
		this.resourceVersion = resourceVersion;
		// This log line is written before the empty-url check, so an empty url is logged and then
		// ignored.
		LogService.writeLogx("下载直播间皮肤资源开始>>>" + downloadUrl);

		if(TextUtils.isEmpty(downloadUrl)) {
			return;
		}
		ComposeManager.download(null, downloadUrl, resourceName + ".zip", new HttpDownloadAdapter() {

			@Override
			public void onDownloadSuccess( @Nullable File file)
			{
				super.onDownloadSuccess(file);
				LogService.writeLogx("下载直播间皮肤资源完成>>>" + downloadUrl);
				// For example, name "gift" with version "3" stores "3" under "store_name_gift"; an
				// empty version keeps the old value.
				if(!TextUtils.isEmpty(resourceVersion)) {
					MMKV.defaultMMKV().encode("store_name_" + resourceName, resourceVersion);
				}

				AppExecutors.diskIO()
						.execute(() -> unzipLiveTheme(file));

			}

			@Override
			public void onDownloadFail( @Nullable File file, @Nullable Throwable throwable)
			{
				super.onDownloadFail(file, throwable);
				LogService.writeLogx("下载直播间皮肤资源失败" + downloadUrl + ">>>" + (throwable == null ? null : throwable.getMessage()));
				EventBus.getDefault()
						.post(MsgEvent.obtain(MyConstants.EVENT_LIVE_THEME_READY));
			}

			private void unzipLiveTheme( File file)
			{
				FileUtil.unZip(file, "live_theme_folder_" + resourceName, true);
				EventBus.getDefault()
						.post(MsgEvent.obtain(MyConstants.EVENT_LIVE_THEME_READY));
			}
		});
	}
}
