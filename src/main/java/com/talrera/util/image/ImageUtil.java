/*
 * Loads images into views, or as bitmaps, through two libraries. The Universal Image Loader
 * methods share prebuilt option sets (plain, round, rounded-corner, no-cache) and prefix paths not
 * starting with "http" with App.LOADIMAGE_URL. The Glide methods are bound to a Context or
 * Fragment, usually check isContextAlive first, and resolve URLs with APPUtils.getImgUrl. The
 * class also saves bitmaps and camera output into a pictures directory, using names from
 * createFileName, and shrinks a picture file in place with BitmapUtil. The synchronous Glide
 * loaders block on submit().get().
 */
package com.talrera.util.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.FileUtil;
import com.talrera.view.RoundedCornersTransformation;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片下载工具
 */
public class ImageUtil {
    public static int ROUND_IMAGE = 1000000;
    public static int SQUARE_IMAGE = 1000001;
    public static String url = "http://www.2cto.com/uploadfile/Collfiles/20140615/20140615094106112.jpg";
    /**
     * Round displayer with radius 180 px. RGB_565 stores 2 bytes per pixel instead of 4 and drops
     * alpha. Built once in the static block and shared by both loadRoundImg overloads.
     */
    private static DisplayImageOptions roundOptions;
    private static DisplayImageOptions overShapeOptions;

    static {
        roundOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(180))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(0)
                .build();
        // Same settings with a 20 px corner radius; read by loadOverShapeImg.
        overShapeOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(20))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(0)
                .build();
    }

    /**
     * False when the Context is a destroyed Activity or the Fragment is detached. Non-Activity
     * contexts and null arguments pass, so (null, null) returns true.
     */
    private static boolean isContextAlive(Context context, Fragment fragment) {
        boolean result = true;
        if (context != null){
            if (context instanceof Activity){
                if (((Activity) context).isDestroyed())
                    result = false;
            }
        }

        if (fragment != null && fragment.isDetached())
            result = false;

        return result;
    }

    /**
     * 创建文件名称
     *
     * @return 文件名称
     */
    private static String createFileName() {
        String format = "%s.png";
        String s = String.valueOf(System.currentTimeMillis());
        // Keeps the last 10 digits of the 13-digit millisecond clock; for example, "1234567890123"
        // gives "4567890123.png". Two calls in the same millisecond produce the same name, and
        // createImageFile then returns the existing file.
        s = s.substring(s.length() - 10, s.length());
        return String.format(format, s);
    }

    /**
     * 创建File文件来保存图片
     *
     * @return File文件
     * @throws IOException
     */
    private static File createImageFile() throws IOException {
        File storageDir = FileUtil.getOutputPath(Environment.DIRECTORY_PICTURES);
        // Creates the directory chain if absent, then an empty file. A file that already has the
        // name is returned as is.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = new File(storageDir, createFileName());
        if (!image.exists()) {
            image.createNewFile();
        }
        return image;
    }

    /**
     * 压缩图片
     *
     * @param context
     * @param pathName
     * @return
     */
    public static File compressImage(Context context, String pathName) {
        // Landscape images target 1280x768 and all others 768x1280. For a 4000x3000 photo both
        // ratios are 3. The file is then overwritten in place with the downsampled JPEG, and the
        // same File is returned; a missing or empty file is returned untouched.
        boolean isW2H = BitmapUtil.isBitmapWidthGreaterThanHeight(pathName);
        int w = 768;
        int h = 1280;
        if (isW2H) {
            w = 1280;
            h = 768;
        }
        File output = new File(pathName);
        if (output.exists() && output.length() > 0) {
            BitmapUtil.compressBitmap(context, BitmapUtil.getResizeBitmap(pathName, w, h), Uri.fromFile(output));
        }
        return output;
    }

    /**
     * 圆角图片的图片
     *
     * @param imageView
     * @param url
     */
    public static void loadConnerImg(ImageView imageView, String url, int px) {
        // Local options with the caller's radius in px, otherwise the same as the overShapeOptions
        // field. They are rebuilt on each call so each radius gets its own displayer.
        DisplayImageOptions overShapeOptions = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(px))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(0)
                .build();
        try {
            // Anything starting with "http", including https, is used as is; other strings are
            // taken as relative to App.LOADIMAGE_URL. A null url throws NullPointerException,
            // which is caught and printed.
            if (url.startsWith("http")) {
                ImageLoader.getInstance().displayImage(url, imageView, overShapeOptions);
            } else {
                ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + url, imageView, overShapeOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载文件里的Drawable
     *
     * @param context
     * @param target
     * @param url
     */
    public static void loadFileDrawable(Fragment context, final View target, String url) {
        if (!isContextAlive(null, context))
            return;
        // Skips both memory and disk caches, so a file rewritten at the same path is read fresh
        // each time.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).asDrawable().load(url)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // TransImageview is tested first so its setMyDrawable is used. Other
                        // ImageViews get the image directly, and any other View gets it as its
                        // background.
                        if (target instanceof TransImageview) {
                            ((TransImageview) target).setMyDrawable(resource);
                        } else if (target instanceof ImageView) {
                            ((ImageView) target).setImageDrawable(resource);
                        } else {
                            target.setBackground(resource);
                        }
                    }
                });

    }

    /**
     * 使用路径加载本地文件夹的图片
     *
     * @param context
     * @param img
     * @param url
     */
    public static void loadFileImg(Fragment context, ImageView img, String url) {
        if (!isContextAlive(null, context))
            return;
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Same cache bypass as loadFileDrawable, but Glide chooses how to set the image.
        Glide.with(context).load(url)
                .apply(options).into(img);
    }

    /**
     * 单纯的加载Gif
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadGifInto(Context context, String url, ImageView imageView, RequestListener<GifDrawable> listener) {
        if (!isContextAlive(context, null))
            return;
        // The view's current drawable becomes the placeholder, so the old frame stays visible
        // until the GIF arrives. imageView must be non-null because getDrawable is called while
        // building the options.
        RequestOptions options = new RequestOptions()
                .placeholder(imageView.getDrawable())
                .priority(Priority.HIGH);

        Glide.with(context)
                .asGif()
                .load(APPUtils.getImgUrl(url))
                .apply(options)
                .listener(listener)
                .into(imageView);
    }

    /**
     * 加载顶部带圆角的图片
     */
    public static void loadGifMain(Context context, ImageView imageView, String url) {
        if (!isContextAlive(context, null))
            return;
        // The radius is the R.dimen.vf size in pixels, with margin 0, and only the top corners are
        // rounded. The load is not restricted with asGif.
        int count = App.mContext.getResources().getDimensionPixelSize(R.dimen.vf);
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(count, 0,
                RoundedCornersTransformation.CornerType.TOP);
        RequestOptions options = new RequestOptions().transform(transformation);
        Glide.with(context).load(APPUtils.getImgUrl(url)).apply(options).into(imageView);

    }
    /**
     * 加载网络图片
     *
     * @param imageView
     * @param url
     */
    public static void loadImg(ImageView imageView, String url) {
        try {
            // An empty or null url returns before displayImage, so the view keeps whatever it
            // showed.
            if (TextUtils.isEmpty(url))
                return;
            if (url.startsWith("http")) {
                ImageLoader.getInstance().displayImage(url, imageView, options);
            } else {
                ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + url, imageView, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清除磁盘缓存后加载网络图片
     *
     * @param imageView
     * @param url
     */
    public static void loadImgWithChange(ImageView imageView, String url) {
        try {
            // The removed disk-cache key is built with the same http test as the display call
            // below, so the next display must download the image again.
            ImageLoader.getInstance().getDiskCache().remove(url.startsWith("http") ? url : App.LOADIMAGE_URL + url);
            if (url.startsWith("http")) {
                ImageLoader.getInstance().displayImage(url, imageView, options);
            } else {
                ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + url, imageView, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载drawable资源图片
     *
     * @param imageView
     * @param url
     */
    public static void loadImg(ImageView imageView, Integer url) {
        try {
            String imageUri = "drawable://" + url;
            ImageLoader.getInstance().displayImage(imageUri, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆形网络图片
     *
     * @param imageView
     * @param url
     */
    public static void loadRoundImg(ImageView imageView, String url) {
        try {
            if (url.startsWith("http")) {
                ImageLoader.getInstance().displayImage(url, imageView, roundOptions);
            } else {
                ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + url, imageView, roundOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载圆形drawable资源图片
     *
     * @param imageView
     * @param url
     */
    public static void loadRoundImg(ImageView imageView, Integer url) {
        try {
            String imageUri = "drawable://" + url;
            ImageLoader.getInstance().displayImage(imageUri, imageView, roundOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadInto(Context context, String url, ImageView imageView) {
        if (!isContextAlive(context, null))
            return;
        try {
            RequestOptions options = new RequestOptions();
            // R.drawable.zn is shown if the load fails, and any exception is dropped silently.
            options.error(R.drawable.zn);
            Glide.with(context).load(APPUtils.getImgUrl(url)).apply(options).into(imageView);
        } catch (Exception e) {
        }
    }

    public static void loadRVInto(Context context, String url, ImageView imageView) {
        if (!isContextAlive(context, null))
            return;
        try {
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.zn);
            // Width or height is 0 before layout, so Glide is left to wait for the measured size.
            // Otherwise override decodes at the current pixel size, for example 300x200 for a
            // 300x200 view.
            if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
                Glide.with(context).load(APPUtils.getImgUrl(url)).apply(options).into(imageView);
            } else {
                Glide.with(context).load(APPUtils.getImgUrl(url)).override(imageView.getWidth(), imageView.getHeight())
                        .apply(options).into(imageView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadLocalPic(Context context, String url, ImageView imageView) {
        if (!isContextAlive(context, null))
            return;
        // No memory or disk caching, so an edited local file shows its newest contents.
        // R.drawable.zn is shown on error.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.zn);
        Glide.with(context).load(url)
                .apply(options).into(imageView);
    }

    public static void loadIntoUseFitWidth(final ImageView imageView, String url) {
        // Uses the loader's default options; only onLoadingComplete does any work.
        ImageLoader.getInstance().displayImage(url, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (imageView == null)
                    return;

                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // vw is the content width without padding, and scale compares it with the bitmap's
                // intrinsic width at app resource density. Content 1080 px over intrinsic 540
                // gives 2.0, which switches to FIT_CENTER; a scale of 1 or less leaves the scale
                // type unchanged.
                int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                float scale = (float) vw / (float) new BitmapDrawable(App.mContext.getResources(), bitmap).getIntrinsicWidth();
                if (scale > 1) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                // Setting the unchanged params requests a new layout pass.
                imageView.setLayoutParams(params);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * Shared by loadImg and loadImgWithChange. resetViewBeforeLoading(false) keeps the previous
     * image in the view while the new one loads.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(0)
            .resetViewBeforeLoading(false)
            .build();

    /**
     * 加载网络图片，没有缓存
     */
    private static DisplayImageOptions noCacheOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .delayBeforeLoading(0)
            .resetViewBeforeLoading(false)
            .build();

    public static void loadNoCacheImg(ImageView imageView, String url) {
        try {
            // noCacheOptions turns off memory and disk caching, so each call downloads the image
            // again.
            if (url.startsWith("http")) {
                ImageLoader.getInstance().displayImage(url, imageView, noCacheOptions);
            } else {
                ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + url, imageView, noCacheOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 小圆形图片
     *
     * @param imageView
     * @param url
     * @param rx
     */
    public static void loadSmallRoundImg(ImageView imageView, String url, int rx) {
        try {
            // The options hold only the displayer, so other settings are library defaults. The url
            // is always prefixed with App.LOADIMAGE_URL, with no http check.
            DisplayImageOptions smallRoundOptions = new DisplayImageOptions.Builder()
                    .displayer(new RoundedBitmapDisplayer(rx))
                    .build();
            ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + url, imageView, smallRoundOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 圆角大图片的图片
     *
     * @param imageView
     * @param url
     */
    public static void loadOverShapeImg(ImageView imageView, String url) {
        try {
            // Fixed 20 px corners from the shared overShapeOptions, unlike loadConnerImg's
            // per-call radius.
            if (url.startsWith("http")) {
                ImageLoader.getInstance().displayImage(url, imageView, overShapeOptions);
            } else {
                ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + url, imageView, overShapeOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel. inPurgeable and inInputShareable are hints that newer
        // Android versions ignore.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 保存图片，同时更新图库
     *
     * @param context
     * @return path
     * @throws IOException
     */
    public static String savePictureToLocal(Context context, Bitmap bmp) throws IOException {
        File photoFile = createImageFile();
        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(photoFile))) {
            // PNG is lossless, so compress ignores the quality value 80. IOExceptions from
            // createImageFile or the write propagate to the caller, and try-with-resources closes
            // the stream.
            bmp.compress(Bitmap.CompressFormat.PNG, 80, bufferedOutputStream);
            bufferedOutputStream.flush();
        }
        // The media-scanner broadcast makes the new file show up in gallery queries; the absolute
        // path is returned.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri fileUri = Uri.fromFile(photoFile);
        mediaScanIntent.setData(fileUri);
        context.sendBroadcast(mediaScanIntent);
        return photoFile.getAbsolutePath();
    }


    /**
     * 从相册选择照片
     */
    public static void selectPicture(Activity activity, int requestCode) {
        try {
            // Pick from external images, wrapped in an untitled chooser. A null activity starts
            // nothing, and the pick returns through onActivityResult with requestCode.
            Intent intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            Intent chooser = Intent.createChooser(intent, null);
            if (activity != null) {
                activity.startActivityForResult(chooser, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     */
    public static File takePhoto(Activity activity, int requestCode) {
        // Stays null if createImageFile throws; the File is returned even if the camera was not
        // started.
        File photoFile = null;

        try {
            Uri uri;
            photoFile = createImageFile();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                uri = Uri.fromFile(photoFile);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            Intent picture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size image to this Uri instead of returning a
            // thumbnail.
            picture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            if (activity != null) {
                activity.startActivityForResult(picture, requestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return photoFile;
    }


    public static void loadInto(Fragment fragment, String url, ImageView imageView) {

        // A fragment with no Context is not attached, so no request is made. Failed loads show
        // R.drawable.app_launcher and exceptions are dropped.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }

        if (!isContextAlive(null, fragment))
            return;

        try {
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.app_launcher);
            Glide.with(fragment).load(APPUtils.getImgUrl(url)).apply(options).into(imageView);
        } catch (Exception e) {
        }
    }


    public static void loadIntoWithPlace(Context context, String url, ImageView imageView) {
        if (!isContextAlive(context, null))
            return;
        // Keeps the current drawable as placeholder at high priority, falling back to
        // R.drawable.app_launcher on error.
        RequestOptions options = new RequestOptions()
            .placeholder(imageView.getDrawable())
            .priority(Priority.HIGH)
            .error(R.drawable.app_launcher);

        Glide.with(context)
            .load(APPUtils.getImgUrl(url))
            .apply(options)
            .into(imageView);
    }

    public static void loadOnly(Fragment context, String imageUrl, final DownOnlyListener listener) {
        // Delivers the decoded bitmap to the listener instead of a view. Glide.with(fragment) ties
        // the request to that fragment's lifecycle, and there is no isContextAlive check here.
        final RequestOptions options = new RequestOptions()
                .dontAnimate()
                .priority(Priority.HIGH);
        Glide.with(context)
                .asBitmap()
                .load(APPUtils.getImgUrl(imageUrl))
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null){
                            listener.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null){
                            listener.success(resource);
                        }
                    }
                });
    }

    public static void loadOnly(Activity context, String imageUrl, final DownOnlyListener listener) {
        // Same as the Fragment overload, except that the request follows the Activity's lifecycle.
        final RequestOptions options = new RequestOptions()
                .dontAnimate()
                .priority(Priority.HIGH);
        Glide.with(context)
                .asBitmap()
                .load(APPUtils.getImgUrl(imageUrl))
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (listener != null){
                            listener.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (listener != null){
                            listener.success(resource);
                        }
                    }
                });
    }

    public static Bitmap loadOnlySync(Context context, String imageUrl) {
        if (!isContextAlive(context, null))
            return null;
        Bitmap bitmap = null;
        try {

            // Blocks until Glide finishes. Glide rejects get() on the main thread, and that
            // exception, like interruption or load failure, is caught here, so the method returns
            // null.
            bitmap = Glide.with(context).asBitmap().load(APPUtils.getImgUrl(imageUrl)).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Drawable loadOnlyDrawableSync(Context context, String imageUrl) {
        if (!isContextAlive(context, null))
            return null;
        Drawable drawable = null;
        try {

            // Same blocking rules as loadOnlySync, but returns the Drawable Glide decodes.
            drawable = Glide.with(context).asDrawable().load(APPUtils.getImgUrl(imageUrl)).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    public static GifDrawable loadOnlyGifSync(Context context, String imageUrl) {
        if (!isContextAlive(context, null))
            return null;
        GifDrawable gif = null;
        try {
            // Same blocking rules; non-GIF data makes the load fail, so null is returned.
            gif = Glide.with(context).asGif().load(APPUtils.getImgUrl(imageUrl)).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gif;
    }

    public static void loadOnlyForHtmlSupport(Context context, String content, final DownOnlyListener listener) {
        final RequestOptions options = new RequestOptions()
                .dontAnimate();
        // No alive check and no priority. fitCenter scales the bitmap to fit within the target
        // size, and the listener receives the result.
        Glide.with(context)
                .asBitmap()
                .load(APPUtils.getImgUrl(content))
                .fitCenter()
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (null != listener) {
                            listener.failed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (null != listener) {
                            listener.success(resource);
                        }
                    }
                });
    }


    public static void loadLocal(Context context, String url, ImageView img) {
        // glideOption, initialised as a static field below, caches the image on disk with
        // DiskCacheStrategy.ALL.
        Glide.with(context).load(url).apply(glideOption).into(img);
    }

    /**
     * Callbacks for the loadOnly methods: failed() after a load failure, success() with the
     * decoded bitmap.
     */
    public interface DownOnlyListener {
        void failed();

        void success(Bitmap resource);
    }

    public static String getRealUrl(String s) {
        return "http://" + s;
    }

    public static boolean isUiThread() {
        // A thread without a Looper gets null from myLooper(), so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * ALL keeps both the source data and transformed results on disk.
     */
    public static RequestOptions glideOption = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * NONE writes nothing to the disk cache.
     */
    public static RequestOptions glideOption2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Only raises request priority; caching stays at Glide defaults.
     */
    public static RequestOptions glideOption3 = new RequestOptions().priority(Priority.HIGH);
}
