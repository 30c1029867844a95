/*
 * Renders a layout off screen into a bitmap and delivers it to a ShareDialog. A subclass gives the
 * layout id and fills the inflated view in fillShareView. init(dialog) must be called before
 * start: the render reads the dialog's lifecycle, and the result is observed with the dialog as
 * lifecycle owner. start runs renderBitmap on the disk I/O executor, and the bitmap is posted to a
 * LiveData whose observer passes non-null values to dialog.setBmp. When the dialog is destroyed
 * the bitmap is recycled and the LiveData is cleared.
 */
package com.talrera.module.inviteqrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.talrera.module.app.App;
import com.talrera.repository.AppExecutors;
import com.talrera.util.APPUtils;

public abstract class ShareViewProvider {


    private final LayoutInflater inflater;
    @LayoutRes
    private int layoutId;
    private MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    /**
     * True while renderBitmap runs; start reads it so it does not queue another render meanwhile.
     */
    private boolean rendering = false;
    private ShareDialog dialog;

    public ShareViewProvider(Context context, @LayoutRes int layoutId) {
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public abstract void fillShareView(View view);

    /**
     * Synchronized so queued renders run one at a time; a render returns at once if a bitmap is
     * already held.
     */
    private synchronized void renderBitmap() {
        if (bitmapLiveData.getValue() != null) {
            return;
        }
        rendering = true;
        View v = inflater.inflate(layoutId, null);
        // Renders at the device's width, so the layout wraps and sizes as it would on screen.
        int w = APPUtils.getWidth(App.mContext);
        v.setLayoutParams(new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
        fillShareView(v);
        // Exact width and unbounded height, so the view measures to the full height of its content
        // rather than to the screen.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = v.getMeasuredWidth();
        int measuredHeight = v.getMeasuredHeight();

        v.layout(0, 0, measuredWidth, measuredHeight);

        // Caps the output width at 750 px and keeps the aspect ratio: a 1080×2400 view gives 750 ×
        // (750·2400/1080) = 750×1666 after integer division.
        int targetW = Math.min(measuredWidth, 750);
        int targetH = targetW * measuredHeight / measuredWidth;

        Bitmap bitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float scale = 1f;
        // Scales down only when the cap was applied; 750/1080 gives about 0.694, which fits the
        // full view into the smaller bitmap.
        if (targetW != measuredWidth) {
            scale = targetW * 1f / measuredWidth;
        }
        canvas.scale(scale, scale);
        v.draw(canvas);

        // postValue because this runs off the main thread; the observer receives it later on the
        // main thread.
        bitmapLiveData.postValue(bitmap);
        rendering = false;
        // If the dialog is no longer at least CREATED, nobody will show this bitmap, so it is
        // recycled and the LiveData is cleared.
        if (!dialog.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            bitmap.recycle();
            bitmapLiveData.postValue(null);
        }
    }

    /**
     * Runs on the dialog's ON_DESTROY event to free the held bitmap's pixel memory.
     */
    private void recycleBitmap() {
        if (bitmapLiveData.getValue() != null) {
            bitmapLiveData.getValue().recycle();
            bitmapLiveData.postValue(null);
        }

    }

    public void init(ShareDialog dialog) {
        this.dialog = dialog;
        // Observing with the dialog as owner ties delivery to its lifecycle, so setBmp is called
        // only while the dialog is active.
        bitmapLiveData.observe(dialog, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                if (bitmap != null) {
                    ShareViewProvider.this.dialog.setBmp(bitmap);
                }
            }
        });

        this.dialog.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    recycleBitmap();
                }
            }
        });
    }


    public void start() {
        // Skips the request while a render is running; a render that has already finished is
        // skipped inside renderBitmap by the cached-bitmap check.
        if (rendering) {
            return;
        }
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                renderBitmap();
            }
        });
    }
}
