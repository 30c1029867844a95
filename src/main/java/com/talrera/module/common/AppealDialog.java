/*
 * Shows a non-cancelable dialog where the user picks an appeal reason from a list loaded from the
 * server, optionally types an explanation, and submits an appeal for the current game flow.
 * onCreate reads the flow and room arguments and builds the reason adapter, whose row clicks mark
 * the selection and enable the commit button. onViewCreated attaches the adapter and requests the
 * reason catalog, and onViewClicked validates the choice and sends it. A global layout listener,
 * added in onCreateView and removed in onDestroyView, detects the soft keyboard from the window's
 * visible frame and slides the content frame up so the commit button stays visible, then slides it
 * back.
 */
package com.talrera.module.common;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.other.AppealEntity;
import com.talrera.bean.other.AppealListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.appeal.IAppealMVP;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 申诉
 */
public class AppealDialog extends ExposedDialogFragment implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Holds the ButterKnife bindings made in onCreateView; onDestroyView releases them after the
     * layout listener is removed.
     */
    Unbinder unbinder;
    @BindView(R.id.a83)
    RecyclerView rvReason;
    @BindView(R.id.mx)
    EditText etReason;
    @BindView(R.id.dz)
    TextView bnCommit;
    @BindView(R.id.jt)
    View cFrame;
    /**
     * Start empty and are overwritten from the arguments in onCreate; flow goes into both server
     * requests and is stored as the appealed flow after a successful submit.
     */
    private String flow = "";
    private String room = "";
    private RecyclerAdapter<AppealListInfo> reasonAdapter;
    /**
     * Assigned only at the end of onViewCreated, so it is the prefix of the click log lines
     * written by onViewClicked.
     */
    private String pageTitle;


    /**
     * Caches the first positive height; if APPUtils returns 0, the cache stays empty and the next
     * call queries again.
     */
    private int getScreenHeight() {
        if (cachedScreenHeight > 0) {
            return cachedScreenHeight;
        }
        return cachedScreenHeight = APPUtils.getHeight(getContext());
    }

    /**
     * Does nothing until onGlobalLayout has built an animator; each shift runs linearly over 100
     * ms.
     */
    private void startShiftAnimation() {
        if (shiftAnimator != null) {
            shiftAnimator.setDuration(100).setInterpolator(new LinearInterpolator());
            shiftAnimator.start();
        }
    }

    /**
     * Keeps flow and room in the arguments Bundle, which the fragment framework restores when it
     * recreates the dialog, so onCreate can always read them back.
     */
    public static AppealDialog newInstance(String flow, String room) {

        Bundle args = new Bundle();
        args.putString("flow", flow);
        args.putString("room", room);
        AppealDialog fragment = new AppealDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the no-title window and
        // theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.h7);

        flow = getArguments().getString("flow");
        room = getArguments().getString("room");

        // The adapter exists before any view does; onViewCreated attaches it to the list and the
        // catalog request fills it. Each row's selected state is drawn from its isSelceted flag.
        reasonAdapter = new RecyclerAdapter<AppealListInfo>(getContext(), R.layout.kz) {
            @Override
            protected void convert(BaseViewHolder helper, AppealListInfo item) {
                helper.getView(R.id.r_).setSelected(item.isSelceted);
                helper.setText(R.id.ag8, item.reasonName);
                helper.setOnItemClickListener(v -> selectReason(item, v));
            }

            // After setSelectItem, notifyDataSetChanged rebinds every row so each one redraws from
            // its flag. The commit button starts disabled and is enabled and darkened on the first
            // pick.
            private void selectReason(AppealListInfo item, View v) {
                setSelectItem(item);
                notifyDataSetChanged();
                bnCommit.setEnabled(true);
                bnCommit.setTextColor(0xFF353535);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dp, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Back presses and outside touches do not close the dialog; only the close button or a
        // successful submit dismisses it.
        setCancelable(false);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removed before super.onDestroyView while getView() is still non-null, so no layout
        // callback reaches the unbound views afterwards.
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Whether the last layout pass saw the keyboard open; it makes the slide-back run once per
     * hide.
     */
    private boolean keyboardShown;
    private int cachedScreenHeight;
    private ObjectAnimator shiftAnimator;
    /**
     * Pixels the frame was moved up for the keyboard; it is non-zero only while shifted.
     */
    private int keyboardShift;

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        final View activityRoot = window.getDecorView();
        activityRoot.getWindowVisibleDisplayFrame(r);

        int screenHeight = getScreenHeight();

        // Height hidden below the visible frame. With a 2000 px screen and a visible bottom of
        // 1200, this gives 800, which is above the 400 px threshold (a fifth of the screen), so
        // the keyboard counts as shown.
        int keyboardHeight = screenHeight - r.bottom;
        int topFromTop = cFrame.getTop();

        if (Math.abs(keyboardHeight) > screenHeight / 5) {
            keyboardShown = true;

            // The space taken by the keyboard, minus the frame's layout top and the distance from
            // the commit button's top to the frame's bottom. With keyboard 800, top 400, frame
            // height 700 and button top 500: 800 - 400 - 200 = 200, so the frame rises 200 px. A
            // result of zero or less means no move.
            int offset = keyboardHeight - topFromTop - (cFrame.getHeight() - bnCommit.getTop());
            if (offset > 0) {
                keyboardShift = offset;
                // The target comes from getTop(), the layout position, which translation does not
                // change. Repeated layout passes while the keyboard is up therefore rebuild the
                // animator toward the same Y and do not add up.
                shiftAnimator = ObjectAnimator.ofFloat(cFrame, View.Y, cFrame.getY(), topFromTop - keyboardShift);
                startShiftAnimation();
            }

        } else if (keyboardShown) {
            // The slide-back to the layout top only runs when a shift was applied while the
            // keyboard was up.
            keyboardShown = false;
            if (keyboardShift > 0) {
                keyboardShift = 0;
                shiftAnimator = ObjectAnimator.ofFloat(cFrame, View.Y, cFrame.getY(), topFromTop);
                startShiftAnimation();
            }
        }
    }

    @Override
    protected String getSf_msg_title() {
        return "申诉本局游戏";
    }

    @OnClick({R.id.re, R.id.dz})
    public void onViewClicked(View view) {
        // Returns early when NoFastClickUtils reports a repeat click within its 1000 window.
        if (NoFastClickUtils.isFastClickNoDelay(1000)) {
            return;
        }

        String type = "";
        switch (view.getId()) {
            case R.id.dz:
                if (reasonAdapter.getSelectItem() == null) {
                    ToastUtil.showToast(getContext(), "请选择申诉理由");
                    return;
                }
                AppealListInfo appealListInfo = reasonAdapter.getSelectItem();
                // A positive wordMinNumber requires at least that many typed characters; zero or a
                // negative value makes the text optional.
                if (appealListInfo.wordMinNumber > 0) {
                    if (etReason.length() < appealListInfo.wordMinNumber) {
                        ToastUtil.showToast(getContext(), getString(R.string.b5, appealListInfo.wordMinNumber));
                        return;
                    }
                }

                // The loading indicator is used only when the host is a BaseActivity; the request
                // callback hides it again.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingProgress();
                }

                LogService.writeLog(App.mContext, pageTitle + "：点击提交申诉");

                // Sends the selected reason's name and id, together with the typed text, for this
                // flow.
                App.mContext.retrofit.create(IAppealMVP.Model.class)
                        .sendAppeal(App.myAccount.data.sessionId, flow, appealListInfo.reasonName, appealListInfo.reasonId, etReason.getText().toString())
                        .enqueue(new Tcallback<BaseEntity>() {
                            @Override
                            public void onCallback(BaseEntity response, int apiCode) {

                                if (getActivity() instanceof BaseActivity) {
                                    ((BaseActivity) getActivity()).dismissLoadingProgress();
                                }
                                // A positive apiCode means success: the flow is recorded in
                                // gameState and the dialog closes. On failure only the loading
                                // indicator is hidden and the dialog stays open for another try.
                                if (apiCode > 0) {
                                    MyContext.gameState.appealedFlow = flow;
                                    ToastUtil.showToast(App.mContext, response.msg);
                                    // The state-loss variant is used because the response can
                                    // arrive after the host has saved its state.
                                    AppealDialog.this.dismissAllowingStateLoss();
                                }
                            }
                        }.acceptNullData(true));

                // Set right after the request is queued, so the tracked click does not depend on
                // the response. Validation failures return earlier and are not tracked.
                type = "点击提交申诉";
                break;
            case R.id.re:
                LogService.writeLog(App.mContext, pageTitle + "：点击关闭");
                dismissAllowingStateLoss();
                type = "close";
                break;
        }

        APPUtils.hitPointClick(this, getSf_msg_title(), "", type);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvReason.setAdapter(reasonAdapter);
        rvReason.setNestedScrollingEnabled(false);
        rvReason.setLayoutManager(new LinearLayoutManager(getContext()));
        // Spaces the reason rows 13 dp apart.
        rvReason.addItemDecoration(new LinearDivider(0, UIUtil.dip2px(getContext(), 13)));

        // Requests this user's appeal catalog for the flow and room; only a positive apiCode loads
        // response.data.appealCatalog into the adapter.
        App.mContext.retrofit.create(IAppealMVP.Model.class)
                .getMyAppeal(App.myAccount.data.sessionId, flow, room)
                .enqueue(new Tcallback<BaseEntity<AppealEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<AppealEntity> response, int apiCode) {
                        if (apiCode > 0) {
                            reasonAdapter.setRefresh(true);
                            reasonAdapter.onLoadSuccess(response.data.appealCatalog, false);
                        }
                    }
                });

        // Set after the request is queued; the callback does not read it.
        pageTitle = "游戏中申诉弹窗";

        LogService.writeLog(App.mContext, "弹出" + pageTitle);
    }
}
