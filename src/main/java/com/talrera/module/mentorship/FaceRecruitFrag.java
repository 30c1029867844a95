/*
 * Shows the user's name, avatar, QR code and share counts in three alternative frames, lets the
 * user switch between them with three tabs, and saves the visible frame as an image. The data
 * comes from the hosting ShareActivity. showShareInfo reads the activity's qrBitmap and shareInfo,
 * and runs both from onViewCreated and from the activity once its request finishes, so whichever
 * happens last fills the views. Tab selection sets currentFrame, which the save task later draws,
 * so a tab must be selected before a save can run.
 */
package com.talrera.module.mentorship;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.other.RecruitShare;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatFragment;
import com.talrera.util.FileUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.OverShapeImage;
import com.talrera.wawaji.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceRecruitFrag extends CompatFragment {

    Unbinder binding;
    @BindView(R.id.ri)
    ImageView ivCode1;
    @BindView(R.id.rj)
    ImageView ivCode2;
    @BindView(R.id.rk)
    ImageView ivCode3;
    @BindView(R.id.ql)
    OverShapeImage ivAvatar;
    @BindView(R.id.ako)
    TextView tvName;
    @BindView(R.id.ahc)
    TextView tvDollCount;
    @BindView(R.id.anv)
    TextView tvStuCount;

    @BindView(R.id.o2)
    View frame1;
    @BindView(R.id.o3)
    View frame2;
    @BindView(R.id.o4)
    View frame3;

    /**
     * Tab ids in the same order as frame1, frame2 and frame3; selectTab maps a tab to its frame by
     * position, e.g. R.id.f3 at index 1 shows frame2.
     */
    private List<Integer> tabIds = Arrays.asList(R.id.dx, R.id.f3, R.id.dk);
    private View selectedTab;

    /**
     * Frame last made visible by selectTab; saveTask reads it on the executor's thread.
     */
    private View currentFrame;

    // Renders the visible frame into a bitmap and saves it as JPEG
    private Runnable saveTask = new Runnable() {
        @Override
        public void run() {

            Bitmap bitmap = Bitmap.createBitmap(currentFrame.getWidth(),
                    currentFrame.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            currentFrame.draw(c);

            FileUtil.saveBitmap(getActivity(), bitmap, Bitmap.CompressFormat.JPEG, null);
            bitmap.recycle();

            // run executes on the executor's thread, so posting to the frame's handler moves the
            // progress dismissal and toast back onto the UI thread.
            currentFrame.post(new Runnable() {
                @Override
                public void run() {
                    BaseActivity activity = (BaseActivity) getActivity();
                    // The fragment may have been detached while the save ran, and then there is no
                    // activity to dismiss the progress on.
                    if (activity == null) return;
                    activity.dismissLoadingProgress();
                    ToastUtil.showToast(currentFrame.getContext(), "已保存");
                }
            });

        }
    };

    private void selectTab(View tab) {
        // Tapping the active tab again changes nothing, so frame visibility is not reset.
        if (selectedTab == tab) return;
        if (selectedTab != null) selectedTab.setActivated(false);
        selectedTab = tab;
        tab.setActivated(true);
        // indexOf returns -1 for an id not in tabIds, and frames[index] would then throw; callers
        // pass only the three tab views.
        int index = tabIds.indexOf(selectedTab.getId());

        View[] frames = {frame1, frame2, frame3};
        currentFrame = frames[index];
        for (int i = 0; i < frames.length; i++) {
            // Hidden frames become INVISIBLE rather than GONE, so they keep their layout space.
            frames[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Can be called before the view exists or after it is destroyed: the bound view fields are
     * null then, and the method returns at once.
     */
    void showShareInfo() {
        ShareActivity shareActivity = (ShareActivity) getActivity();

        if (tvStuCount == null || shareActivity == null) return;

        Bitmap qrBitmap = shareActivity.qrBitmap;
        if (qrBitmap != null) {
            ivCode1.setImageBitmap(qrBitmap);
            ivCode2.setImageBitmap(qrBitmap);
            ivCode3.setImageBitmap(qrBitmap);
        }
        // Null until the activity's share request succeeds; the counts are turned into text by
        // string concatenation.
        RecruitShare info = ((ShareActivity) getActivity()).shareInfo;
        if (info != null) {
            tvDollCount.setText(info.dollNumber + "");
            tvStuCount.setText(info.studentsNumber + "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cq, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, and the null check in showShareInfo relies on
        // that.
        binding.unbind();
    }

    @OnClick({R.id.dx, R.id.f3, R.id.dk, R.id.ev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f3:
            case R.id.dx:
            case R.id.dk:
                selectTab(view);
                break;
            case R.id.ev:
                ((BaseActivity) getActivity()).showLoadingProgress();
                // Each click creates a new single-thread executor for the save, shut down once
                // the save is queued so its thread ends after the task.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(saveTask);
                executor.shutdown();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Selecting the first tab here ensures currentFrame is set before the save button can be
        // pressed.
        selectTab(view.findViewById(tabIds.get(0)));

        // Name and avatar come from the logged-in account held by App, not from the share data.
        tvName.setText(App.myAccount.data.nick);
        ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);
        showShareInfo();
    }
}
