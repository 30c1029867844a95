/*
 * Wrapper around a platform Dialog that builds its window once in the constructor. The window gets
 * a transparent background, full width, wrap or full height, and the current gravity. Chained
 * setters fill text and images through a view cache. Show, dismiss and cancel first check that the
 * owning Activity is not finishing and swallow any exception. toggleDialog flips visibility and
 * reports dismissals to an optional listener. When a live-room activity owns the dialog, every
 * dismissal hides the navigation bar again.
 */
package com.talrera.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrera.module.app.App;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

public class EasyDialog {
	protected Dialog dialog;

	/**
	 * Applied once in initDialog. Later changes must go through setGravity to reach the window.
	 */
	protected int gravity = Gravity.CENTER;

	private boolean fullHeight = false;

	protected Context context;

	/**
	 * Caches lookups by id so repeated setters do not search the layout again.
	 */
	private SparseArray<View> viewCache;

	protected int layoutRes;

	public int type;

	private DialogShowListener dialogShowListener;


	public EasyDialog(Context context, int layoutRes, boolean cancelable) {
		this.context = context;
		this.viewCache = new SparseArray<View>();
		this.layoutRes = layoutRes;
		initDialog(cancelable);
	}

	public EasyDialog(Context context, int layoutRes, boolean cancelable, boolean fullHeight) {
		this.context = context;
		this.viewCache = new SparseArray<View>();
		this.layoutRes = layoutRes;
		// Must be assigned before initDialog, which reads it to choose the window height.
		this.fullHeight = fullHeight;
		initDialog(cancelable);
	}

	private void hideTitleDivider() {
		// Looks up the platform's title divider by name. If it is absent, the lookup finds no view
		// and nothing changes.
		int titleDividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
		View titleDivider = dialog.findViewById(titleDividerId);
		if (titleDivider != null) {
			titleDivider.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	private void initDialog(boolean cancelable) {
		// With a null context no dialog is built, and later calls on dialog will meet null.
		if (context == null) return;
		dialog = new Dialog(context);
		dialog.getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.p9));
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

		dialog.setContentView(layoutRes);

		dialog.getWindow().setGravity(gravity);
		// Back always cancels the dialog. The cancelable argument only controls whether touching
		// outside does.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(cancelable);
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// MATCH_PARENT height is used only when fullHeight is true, otherwise the window wraps its
		// content.
		params.height = !fullHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

		dialog.getWindow().setAttributes(params);
		hideTitleDivider();

		dialog.setOnDismissListener(this::hideNavigationBarOnDismiss);
	}

	private void hideNavigationBarOnDismiss(DialogInterface dialogInterface) {
		// Only dismissals under WaWaLiveRoomActivity re-hide the navigation bar, which the dialog
		// may have brought back.
		if (context instanceof WaWaLiveRoomActivity || context instanceof WaWaLiveRoomActivity) {
			APPUtils.hideNavigationBar(((Activity) context).getWindow());
		}
	}

	public void cancelDialog() {
		try {
			LogService.writeLog(context, getClass().toString() + "-dismissDialog");
			if (dialog != null && dialog.isShowing()) {
				// A context that is not an Activity throws ClassCastException here, which the
				// empty catch swallows, so nothing is cancelled.
				Activity activity = (Activity) context;
				if (activity == null || activity.isFinishing()) return;
				dialog.cancel();
			}
		} catch (Exception e) {
		}
	}

	public void dismissDialog() {
		try {
			LogService.writeLog(context, getClass().toString() + "-dismissDialog");
			if (dialog != null && dialog.isShowing()) {
				Activity activity = (Activity) context;
				if (activity == null || activity.isFinishing()) return;
				dialog.dismiss();
			}
		} catch (Exception e) {
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int id) {
		// A null lookup is also stored, but SparseArray returns null for it, so the next call
		// searches the layout again. The cast is unchecked, so a wrong T fails at the caller.
		T v = (T) viewCache.get(id);
		if (v == null) {
			v = (T) dialog.findViewById(id);
			viewCache.put(id, v);
		}
		return v;
	}


	public void setDim(float f) {
		if (null != dialog && null != dialog.getWindow()) {
			dialog.getWindow().setDimAmount(f);
		}
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
		dialog.getWindow().setGravity(gravity);
	}

	public EasyDialog setResImage(int id, int res, int imageType) {
		ImageView imageView = (ImageView) getView(id);
		// Image types other than ROUND_IMAGE and SQUARE_IMAGE load nothing.
		if (imageType == ImageUtil.ROUND_IMAGE) {
			ImageUtil.loadRoundImg(imageView, res);
		} else if (imageType == ImageUtil.SQUARE_IMAGE) {
			ImageUtil.loadImg(imageView, res);
		}
		return this;
	}

	public EasyDialog setText(int id, String text) {
		TextView view = getView(id);
		view.setText(text);

		return this;
	}

	public EasyDialog setText(int id, int res) {
		TextView view = this.getView(id);
		view.setText(res);
		return this;
	}

	public EasyDialog setUrlImage(int id, String path, int imageType) {
		ImageView imageView = (ImageView) getView(id);
		if (imageType == ImageUtil.ROUND_IMAGE) {
			ImageUtil.loadRoundImg(imageView, path);
		} else if (imageType == ImageUtil.SQUARE_IMAGE) {
			ImageUtil.loadImg(imageView, path);
		}
		return this;
	}

	public void showDialog() {
		try {
			LogService.writeLog(context, getClass().toString() + "-showDialog");
			Activity activity = (Activity) context;
			// Skips showing while the owning Activity is finishing. The cast failure for a
			// non-Activity context is caught below.
			if (dialog != null && activity != null && !activity.isFinishing()) {
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toggleDialog() {
		// Unlike showDialog, a non-Activity context is allowed here and does not block the toggle.
		if (context instanceof Activity && ((Activity) context).isFinishing()) return;

		if (dialog != null) {
			LogService.writeLog(App.mContext, getClass().toString() + "-toggleDialog-" + dialog.isShowing());
			if (dialog.isShowing()) {
				dialog.dismiss();
				// The listener fires only for dismissals made through this toggle, not for
				// dismissDialog or cancelDialog.
				if (dialogShowListener != null) dialogShowListener.onDismiss();
			} else {
				dialog.show();
			}
		}

	}

	public Dialog getDialog() {
		return this.dialog;
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void setAnimations(int res) {
		dialog.getWindow().setWindowAnimations(res);
	}

	public void setDialogShowListener(DialogShowListener dialogShowListener) {
		this.dialogShowListener = dialogShowListener;
	}

	public void setKeyBackForbid() {
		// A dialog holds one key listener, so this and setOnKeyDown replace each other. Consuming
		// BACK means back no longer cancels the dialog.
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

	public void setOnKeyDown(DialogInterface.OnKeyListener backListener) {
		dialog.setOnKeyListener(backListener);
	}

	public interface DialogShowListener {
		void onDismiss();
	}
}
