/*
 * Shows a doll's details as a list built from one DollsDetailsEntity. The list holds an optional
 * info card, an optional teaching-video item, then one image item per comma-separated URL. A doll
 * id, or an EnterRoomInfo that supplies one, leads initData to ask the presenter. A WaWaListInfo
 * alone makes every onResume reload live-room info instead. onCreate must build the adapter before
 * initData attaches it. showDollsDetails sets the view-type flags that convert later reads.
 * Toggling the live-start reminder calls the server and then posts an EventBus event.
 */
package com.talrera.module.dolls.dollsdetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.UserInfo;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.agroa.AnchorCloseDialog;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DollsDetailsFragment extends BaseFragment<IDollsDetailsMVP.Model, DollsDetailsPresenter> implements IDollsDetailsMVP.View {

    @BindView(R.id.a7o)
    RecyclerView rvDollDetail;
    /**
     * Set only by newInstance2; when it is non-null the fragment acts as a host-live room page
     * with reminder and status handling.
     */
    WaWaListInfo waWaInfo;

    /**
     * Built in onCreate and attached in initData; it holds entities whose layoutType picks the row
     * layout.
     */
    private RecyclerAdapter<DollsDetailsEntity> adapter;

    private String dollId;
    /**
     * Receives giftBoxList when details arrive; while it is null, that list is skipped.
     */
    private GiftBoxRecFragment giftFragment;

    /**
     * These three values serve both as layoutType on entities and as RecyclerView view types, so
     * they must stay distinct.
     */
    private final int TYPE_INFO = 20;
    private final int TYPE_VIDEO = 30;
    private final int TYPE_IMAGE = 40;
    EnterRoomInfo enterRoomInfo;

    /**
     * Recomputed on every showDollsDetails; hasVideo hides the image header views in convert.
     */
    private boolean hasVideo, hasInfoCard;

    /**
     * Only the EnterRoomInfo factory sets this flag, so the other factories use R.layout.ix.
     */
    private boolean useAltLayout;

    public static final String DOLL_ID = "dollId";

    /**
     * With only a doll id, initData requests details through the presenter and onResume skips
     * loadRoomInfo.
     */
    public static DollsDetailsFragment newInstance(String dollId) {
        Bundle args = new Bundle();
        DollsDetailsFragment fragment = new DollsDetailsFragment();
        fragment.setArguments(args);
        fragment.dollId = dollId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return useAltLayout ? R.layout.hi : R.layout.ix;
    }

    /**
     * Leaves dollId empty, so details come from loadRoomInfo on each onResume instead of from the
     * presenter.
     */
    public static DollsDetailsFragment newInstance2(WaWaListInfo waWaInfo) {
        Bundle args = new Bundle();
        DollsDetailsFragment fragment = new DollsDetailsFragment();
        fragment.setArguments(args);
        fragment.waWaInfo = waWaInfo;
        return fragment;
    }


    @Override
    protected void initData() {
        rvDollDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter already exists here because onCreate runs before the fragment's view is
        // created.
        rvDollDetail.setAdapter(adapter);

        // Without a doll id nothing is requested here; the host-live path loads in onResume.
        if (!TextUtils.isEmpty(dollId)) {
            presenter.requestDollsDetails(dollId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One adapter renders all three item kinds, branching on the view type.
        adapter = new RecyclerAdapter<DollsDetailsEntity>(getContext()) {
            @Override
            protected int getDefItemViewType(int position) {
                // The view type is the layoutType that showDollsDetails set on each entity.
                return getItem(position).layoutType;
            }

            @Override
            protected void convert(final BaseViewHolder helper, final DollsDetailsEntity item) {
                int index = getItemIndex(item);
                int itemViewType = getItemViewType(index);
                switch (itemViewType) {
                    case TYPE_INFO:
                        helper.setText(R.id.ako, item.name);

                        // The score icon and the score text are shown or hidden together; the text
                        // is still filled in while hidden.
                        if (item.isScoreShow > 0) {
                            helper.setVisible(R.id.wv, true);
                            helper.setVisible(R.id.agn, true);
                        } else {
                            helper.setVisible(R.id.wv, false);
                            helper.setVisible(R.id.agn, false);
                        }
                        helper.setText(R.id.agn, item.score + "积分");


                        // A zero or negative price hides both the price icon and the price text.
                        if (item.price > 0) {
                            helper.setVisible(R.id.x0, true);
                            helper.setVisible(R.id.alt, true);
                        } else {
                            helper.setVisible(R.id.x0, false);
                            helper.setVisible(R.id.alt, false);
                        }

                        // coinType 1 formats the price with string R.string.ml; any other coinType
                        // uses R.string.d2.
                        if (item.coinType == 1) {
                            helper.setText(R.id.alt, R.string.ml, item.price);
                        } else {
                            helper.setText(R.id.alt, R.string.d2, item.price);
                        }


                        // Slots left null hide their label views in the loop below.
                        String[] tempArray = new String[3];
                        int[] ids = {R.id.aji, R.id.ajj, R.id.ajk};
                        // Replaces "{x}" in the tip with totalTradingValue, e.g. a value of 5
                        // turns "{x}" into "5". Only the EnterRoomInfo factory sets enterRoomInfo;
                        // the doll-id and live-show factories have no room total.
                        int totalTradingValue = enterRoomInfo == null ? 0 : enterRoomInfo.roomInfo.totalTradingValue;
                        helper.setText(R.id.aio, String.format("%s",
                                App.myAccount.data.switchData.guaranteedWinTipText
                        ).replace("{x}", totalTradingValue + ""));
                        // The tip is hidden when the total is zero or below, which includes every
                        // fragment without enterRoomInfo.
                        helper.setVisible(R.id.aio, totalTradingValue > 0);

                        // labels are "#"-separated; only shown when there are at least three
                        if (!TextUtils.isEmpty(item.label)) {

                            String[] tempStrArray = item.label.split("#");
                            // "a#b#c#d" splits into 4 parts and shows a, b and c; "a#b" splits
                            // into 2 parts and shows no labels.
                            if (tempStrArray.length > 2) {
                                // The copy is capped at three because only three label views
                                // exist.
                                System.arraycopy(tempStrArray, 0, tempArray, 0, Math.min(3, tempStrArray.length));
                            }
                        }

                        for (int i = 0; i < 3; i++) {
                            helper.setVisible(ids[i], tempArray[i] != null);
                            helper.setText(ids[i], tempArray[i]);
                        }
                        // R.id.lt is hidden on every bind.
                        helper.setVisible(R.id.lt, false);

                        // The live-start reminder exists only for a host-live room (waWaInfo).
                        helper.setVisible(R.id.v0, waWaInfo != null);
                        // The activated state mirrors the current reminder flag, so it also shows
                        // correctly on recycled rows.
                        helper.setActivated(R.id.v0, item.isRemindSet());
                        if (waWaInfo != null) {
                            // The listener is only attached with waWaInfo present, because
                            // toggleRemind reads waWaInfo.sceneId.
                            helper.setOnClickListener(R.id.v0, v -> toggleRemind(helper, item));
                        }


                        // The description view and its label are shown only when there is text.
                        final boolean hasDesc = !TextUtils.isEmpty(item.desc);
                        helper.setVisible(R.id.wx, hasDesc);
                        helper.setVisible(R.id.ahk, hasDesc);
                        helper.setText(R.id.ahk, item.desc);
                        break;
                    case TYPE_VIDEO:
                        // Shows the teaching-video thumbnail; tapping it hands the video to
                        // another app.
                        helper.setImageUrl(R.id.w3, item.teach_pic);
                        helper.setOnClickListener(R.id.w3, v -> playTeachVideo(item, v));
                        break;
                    case TYPE_IMAGE:
                        // Every image item sets its own picture; only the header views depend on
                        // the item's position.
                        helper.setImageUrlQuick(R.id.rw, item.image1);
                        // header views only on the first image of a run, and never when a video item exists
                        boolean visible = !hasVideo;
                        // The index is looked up again because index may have been taken from an
                        // earlier case.
                        index = getItemIndex(item);
                        // The first item has no predecessor, so only hasVideo decides the header
                        // for it.
                        if (index > 0) {
                            // For items INFO, IMAGE, IMAGE with no video, the image at index 1
                            // shows the header because INFO precedes it, and the image at index 2
                            // hides the header.
                            visible &= getItem(index - 1).layoutType != TYPE_IMAGE;
                        }
                        helper.setVisible(R.id.c1, visible);
                        helper.setVisible(R.id.ru, visible);
                        break;
                }

            }

            // Resolves the full video URL, guesses its MIME type from the file extension, and
            // opens it with ACTION_VIEW; an unknown extension gives a null MIME type.
            private void playTeachVideo(DollsDetailsEntity item, View v) {

                String url = APPUtils.getImgUrl(item.teach_video);
                String suffix = MimeTypeMap.getFileExtensionFromUrl(url);
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.parse(url), mime));

            }

            @Override
            public BaseViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
                // Any view type other than video or image, including TYPE_INFO, gets the info-card
                // layout R.layout.l0.
                if (viewType == TYPE_VIDEO) {
                    return new BaseViewHolder(context, inflater.inflate(R.layout.ks, parent, false));
                }
                if (viewType == TYPE_IMAGE) {
                    return new BaseViewHolder(context, inflater.inflate(R.layout.jk, parent, false));
                }
                return new BaseViewHolder(context, inflater.inflate(R.layout.l0, parent, false));
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while there is no doll id, so the live status is checked again each
        // time the user returns.
        if (TextUtils.isEmpty(dollId)) {
            loadRoomInfo();
        }
    }

    private void loadRoomInfo() {
        // Needs a BaseActivity for getApi and a waWaInfo for the scene id; otherwise nothing is
        // loaded.
        if (activity instanceof BaseActivity && waWaInfo != null) {
            ((BaseActivity) activity).getApi().reqLiveRoomInfo(waWaInfo.sceneId)
                    .enqueue(new Tcallback<BaseEntity<DollsDetailsEntity>>(this) {

                        @Override
                        public void onCallback(BaseEntity<DollsDetailsEntity> member, int code) {
                            if (code > 0) {
                                // Status values above 1 show a close dialog and do not show
                                // details; the values 1, 0 and -1 fill the list.
                                if (member.data.isOpenBroadcast > 1) {
                                    AnchorCloseDialog acd = AnchorCloseDialog.newInstance();
                                    // Dismissing the dialog finishes the host activity;
                                    // showAllowingLoss lets it show even after the state is saved.
                                    acd.setOnDismissListening(this::onDialogDismissed)
                                            .showAllowingLoss(getChildFragmentManager(), null);
                                } else {
                                    showDollsDetails(member.data);
                                }
                            }
                        }

                        private void onDialogDismissed(final DialogInterface dialog) {
                            getActivity().finish();
                        }
                    });
        }
    }

    /**
     * Flips the live-start reminder of the host-live room on the server, then on the button.
     */
    private void toggleRemind(BaseViewHolder holder, DollsDetailsEntity detail) {
        // Without a BaseActivity there is no API to call, so the tap is ignored.
        if (!(activity instanceof BaseActivity)) return;
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.getApi().reqRemind(waWaInfo.sceneId).enqueue(new Tcallback<BaseEntity<JSONObject>>(this) {
            @Override
            public void onCallback(BaseEntity<JSONObject> member, int code) {
                if (code > 0) {
                    // The reminder flag flips locally only after a positive server code, so a
                    // failed call leaves the button unchanged.
                    detail.setRemind(!detail.isRemindSet());
                    holder.setActivated(R.id.v0, detail.isRemindSet());
                    if (waWaInfo != null) {
                        MsgEvent msgEvent = MsgEvent.obtain(1027);
                        // Copies the new reminder state into waWaInfo, then posts event 1027 on
                        // the default EventBus with waWaInfo as its payload.
                        waWaInfo.subscribeStatus = detail.isSettingRemind;
                        msgEvent.obj = waWaInfo;
                        EventBus.getDefault().post(msgEvent);
                    }
                }
                // Dismisses the loading progress whether or not the call succeeded.
                baseActivity.dismissLoadingProgress();
            }
        });
    }

    @Override
    public void showDollsDetails(DollsDetailsEntity result) {

        if (result != null) {
            // image2 is used when it is non-null, even if empty, in which case no image items are
            // added; goodsPic is used only when image2 is null.
            String url = result.image2 == null ? result.goodsPic : result.image2;
            List<DollsDetailsEntity> data = new ArrayList<>();
            hasInfoCard = false;
            // The response entity itself becomes the info card, but only if it has a label, a
            // positive price, a score flag or a description.
            if (!TextUtils.isEmpty(result.label) || result.price > 0 || result.isScoreShow > 0 || !TextUtils.isEmpty(result.desc)) {
                result.layoutType = TYPE_INFO;
                data.add(result);
                hasInfoCard = true;
            }

            hasVideo = false;
            if (!TextUtils.isEmpty(result.teach_video)) {
                // The video row is a separate entity that carries only the thumbnail and the video
                // URL.
                DollsDetailsEntity item = new DollsDetailsEntity();
                item.teach_pic = result.teach_pic;
                item.teach_video = result.teach_video;
                item.layoutType = TYPE_VIDEO;
                data.add(item);
                hasVideo = true;
            }

            List<UserInfo> lists = result.giftBoxList;
            if (lists != null) {
                // The gift list reaches giftFragment only if setGiftFragment was called before
                // details arrived.
                if (giftFragment != null) {
                    giftFragment.setUserList(lists);
                }
            }
            if (!TextUtils.isEmpty(url)) {
                // Empty pieces are skipped, so "a.jpg,,b.jpg" gives two image items.
                String[] imgs = url.split(",");

                for (String i : imgs) {
                    if (i.length() > 0) {
                        DollsDetailsEntity item = new DollsDetailsEntity();
                        item.layoutType = TYPE_IMAGE;
                        item.image1 = i;
                        data.add(item);
                    }
                }
            }
            // Replaces the whole list, so a reload never appends duplicate rows.
            adapter.setNewData(data);
        }
    }


    public static DollsDetailsFragment newInstance(EnterRoomInfo enterRoomInfo, boolean useAltLayout) {
        Bundle args = new Bundle();
        DollsDetailsFragment fragment = new DollsDetailsFragment();
        fragment.setArguments(args);
        fragment.enterRoomInfo = enterRoomInfo;
        // Copying the room's doll id makes initData request details by id and makes onResume skip
        // loadRoomInfo.
        fragment.dollId = enterRoomInfo.roomInfo.dollId;
        fragment.useAltLayout = useAltLayout;
        return fragment;
    }

    /**
     * Must be called before details arrive for giftFragment to receive giftBoxList.
     */
    public void setGiftFragment(GiftBoxRecFragment giftFragment) {
        this.giftFragment = giftFragment;
    }
}
