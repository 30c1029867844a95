/*
 * Uploads the file or directory named by the intent's data URI, stored under the "key" extra with
 * "log/" in front. A directory is uploaded entry by entry with "_<index>" appended. For example,
 * key "5_7.txt" with two entries gives "log/5_7.txt_0" and "log/5_7.txt_1". Each upload gets its
 * own DownloadAdapter, which deletes the local file on success and then reports the stored key
 * through DollService.reportLog. Failures are only logged.
 */
package com.talrera.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.talrera.compose.bean.UploadType;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.talrera.util.LogUtil;
import com.talrera.wawaji.R;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadService extends IntentService
{
    public UploadService()
    {
        super("UploadService");
        LogUtil.d("上传服务启动");
    }
    public UploadService(String name)
    {
        super(name);
    }
    @Override
    protected void onHandleIntent( @Nullable Intent intent)
    {
        if(intent == null || intent.getData() == null) {
            return;
        }
        // The path comes straight from the URI, which fits the file: URI that LogService.uploadLog
        // builds.
        String filePath = intent.getData()
                                 .getPath();
        String saveFileName = "log/" + intent.getStringExtra("key");
        // 处理命令
        Log.d("UploadService", "onHandleIntent: 上传");
        if(TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if(!file.exists()) {
            Log.d("UploadService", "文件不存在");
            return;
        }
        String bucket = "imeach";
        String bucketDomain = App.qiNiuUploadUrl;
        String servletName = "PhotoServlet";
        String html5S = "";
        if(file.isDirectory()) {
            // A null listing from an unreadable directory uploads nothing; the index i numbers
            // entries in listing order.
            if(file.listFiles() != null) {
                File[] uploadFiles = file.listFiles();
                for(int i = 0; i < uploadFiles.length; i++) {
                    ComposeManager.upload(null,
                            new UploadType(saveFileName + "_" + i, bucketDomain, servletName, html5S, bucket,
                                    uploadFiles[i].getAbsolutePath()), new DownloadAdapter(uploadFiles[i], saveFileName + "_" + i));
                }
            }
        } else if(file.isFile()) {
            ComposeManager.upload(null,
                    new UploadType(saveFileName, bucketDomain, servletName, html5S, bucket, file.getAbsolutePath()), new DownloadAdapter(file, saveFileName));
        }

    }

    /**
     * Holds one upload's local file and stored key, so the success path deletes that exact file
     * and reports that key.
     */
    public static class DownloadAdapter extends HttpAdapter {
        private final File file;
        private final String key;

        DownloadAdapter(File file, String key) {
            this.file = file;
            this.key = key;
        }

        @Override
        public void onHttpSuccess( @Nullable String resultFlag)
        {
            // The local copy is deleted before the report is sent, so it is gone even if the
            // report fails; the delete result is not checked.
            file.delete();
            LogUtil.e("----上传onComplete----" + key);
            // Retrofit's enqueue sends the report asynchronously, and its outcome is only logged.
            App.mContext.logRetrofit.create(DollService.class)
                    .reportLog(App.myAccount.data.userId, App.mContext.getString(R.string.ih), "Android", key)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response)
                        {
                            LogUtil.e("----上传report成功----");
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t)
                        {
                            LogUtil.e("----上传report失败----");
                        }
                    });
        }

        @Override
        public void onHttpFail( @Nullable Throwable throwable)
        {
            Log.d("UploadService", "上传失败," + throwable.getMessage());
        }
    }
}
