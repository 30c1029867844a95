/*
 * Displays a share link, shortened by a remote service when possible, and copies it to the
 * clipboard on request. showUrl reads the link from the hosting ShareActivity and runs from
 * onViewCreated and from the activity when its data arrives. A call that has data but no cached
 * result starts an asynchronous shortening request. The result is cached in shortUrl, so later
 * calls show it directly. If shortening fails or returns nothing usable, the long link is shown
 * instead.
 */
package com.talrera.module.mentorship;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.module.base.CompatFragment;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class LinkFrag extends CompatFragment {

    Unbinder binding;
    @BindView(R.id.aow)
    TextView tvUrl;
    @BindView(R.id.e2)
    TextView bnCopy;

    /**
     * Empty means no short link yet; it is written from the OkHttp callback thread.
     */
    String shortUrl = "";

    private void shortenUrl(String url) {

        OkHttpClient client = new OkHttpClient.Builder().build();
        // The long link is URL-encoded so that its own query string survives as a single url_long
        // parameter.
        String reqUrl = "http://api.t.sina.com.cn/short_url/shorten.json?source=YOUR_APP_KEY&url_long=" + Uri.encode(url);
        Request request = new Request.Builder().url(reqUrl).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (tvUrl != null) {
                    // OkHttp callbacks run on a worker thread, so text changes are posted to the
                    // view's UI thread; the null check skips this once the view field is null.
                    tvUrl.post(() -> tvUrl.setText(url));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    try {

                        String result;

                        result = response.body().string();
                        JSONArray array = new JSONArray(result);
                        // The response is read as a JSON array whose first element holds
                        // url_short; any parse error leaves shortUrl empty, and the long link is
                        // shown below.
                        JSONObject obj = array.getJSONObject(0);
                        shortUrl = obj.getString("url_short");

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (response.body() != null) {
                    // Unsuccessful responses still have their body closed to release the
                    // connection.
                    response.body().close();
                }

                if (tvUrl != null) {
                    tvUrl.post(() -> {
                        tvUrl.setText(TextUtils.isEmpty(shortUrl) ? url : shortUrl);
                    });
                }
            }
        });
    }

    void showUrl() {
        ShareActivity shareActivity = (ShareActivity) getActivity();

        if (tvUrl == null || shareActivity == null || shareActivity.shareInfo == null) return;

        // With no cached short link a shortening request starts, and tvUrl is filled when it
        // completes.
        if (shortUrl.isEmpty()) {
            shortenUrl(shareActivity.shareInfo.shareUrl);
        } else {
            tvUrl.setText(shortUrl);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cr, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.e2)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.e2:
                // An empty link shows a toast instead of being copied.
                if (TextUtils.isEmpty(tvUrl.getText())) {
                    ToastUtil.showToast(getContext(), "链接为空");
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) (getContext().getSystemService(Context.CLIPBOARD_SERVICE));
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("url", tvUrl.getText()));
                    ToastUtil.showToast(getContext(), "链接已复制");
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showUrl();
    }
}
