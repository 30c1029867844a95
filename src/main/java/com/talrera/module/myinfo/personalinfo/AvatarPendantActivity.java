/*
 * Shows the user's avatar pendants from App.avatarPendantList in a vertical list and lets the user
 * put one on or take it off. Each item's status sets how its row looks and behaves. Status -1 is
 * greyed out, shows its acquisition remark and ignores taps, while any other status shows an
 * expiry and can be toggled. A tap sends setAvatarPendant, and only on success does it move the
 * adapter's selection and rewrite the statuses through updateStatus. The list reloads when
 * EVENT_FLUSH_AVATARPENDANT arrives, and pressing back may clear the new-pendant flag and always
 * posts EVENT_FLUSH_PERSON_AVATARPENDANT.
 */
package com.talrera.module.myinfo.personalinfo;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.AvatarPendantInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.vip.NewVipActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.TransitionTime;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class AvatarPendantActivity extends BaseActivity {
    @BindView(R.id.a7a)
    RecyclerView      rv;
    private AvatarPendantAdapter adapter;
    /**
     * Desaturating filter shared by every greyed row; it is built once in initData and reused by
     * convert for each bound row.
     */
    private ColorMatrixColorFilter grayFilter;

    /**
     * Rebuilds statuses from the adapter's selection after a successful toggle. Selected items
     * become 1, unselected items with status 0 or above become 0, and -1 items stay -1. Example:
     * statuses [1, 0, -1] with only the second item now selected become [0, 1, -1].
     */
    private void updateStatus() {
        for (AvatarPendantInfo.AvatarPendantInnerInfo info : adapter.getData()) {
            if (info.isSelected()) {
                info.status = 1;
            } else {
                if (info.status >= 0) {
                    info.status = 0;
                }
            }
        }
    }

    @Override
    protected void initData() {
        adapter = new AvatarPendantAdapter(this, R.layout.j8);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        int offsetDistance = getResources().getDimensionPixelSize(R.dimen.pl);
        rv.addItemDecoration(new LinearDivider(offsetDistance));
        // Takes the list held on App; the same list is reloaded in onEventMainThread.
        adapter.setNewData(App.avatarPendantList);

        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 renders the icon in greyscale; the filter is applied only to items with
        // status -1.
        colorMatrix.setSaturation(0f);
        grayFilter = new ColorMatrixColorFilter(colorMatrix);

        // Marks the in-use pendant as selected; each item with status 1 is passed to setSelectItem
        // in turn.
        if (adapter.getDataSize() > 0) {
            for (AvatarPendantInfo.AvatarPendantInnerInfo info : adapter.getData()) {
                if (info.status == 1) {
                    adapter.setSelectItem(info);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.a8;
    }

    @Override
    public void onBackPressed() {
        // The new flag is cleared only when the list has items and APPUtils reports a new pendant.
        // The local flag is cleared before the request, and the reply is ignored.
        if (adapter.getDataSize() > 0) {
            if (APPUtils.hasNewPendant()) {
                APPUtils.clearNewPendant();
                getApi().clearNew().enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> bean, int code) {

                    }
                });
            }
        }
        // Posted on every back press, whether or not the new flag was cleared.
        EventBus.getDefault().post(MyConstants.EVENT_FLUSH_PERSON_AVATARPENDANT);
        super.onBackPressed();
    }

    /**
     * Reloads App.avatarPendantList on EVENT_FLUSH_AVATARPENDANT and selects the first item with
     * status 1; other event values do nothing.
     */
    @Override
    public void onEventMainThread(Integer event) {
        if (event == MyConstants.EVENT_FLUSH_AVATARPENDANT) {
            adapter.setNewData(App.avatarPendantList);
            if (adapter.getDataSize() > 0) {
                for (AvatarPendantInfo.AvatarPendantInnerInfo info : adapter.getData()) {
                    if (info.status == 1) {
                        adapter.setSelectItem(info);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    private class AvatarPendantAdapter extends RecyclerAdapter<AvatarPendantInfo.AvatarPendantInnerInfo> {

        public AvatarPendantAdapter(Context content, int layoutRes) {
            super(content, layoutRes);
        }

        /**
         * Fills the base adapter's placeholder row with an image, a message that no pendants are
         * available, and a visible button that opens NewVipActivity.
         */
        @Override
        protected void onBindLoadingHolder(BaseViewHolder helper) {
            super.onBindLoadingHolder(helper);
            helper.setImageResource(R.id.m8, R.drawable.zx);
            helper.setText(R.id.m9, "没有可使用的头像挂件");
            helper.setVisible(R.id.m7, true);
            helper.setText(R.id.m7, "开通VIP，获取头像挂件");
            helper.setOnClickListener(R.id.m7, this::openVipPage);
        }

        @Override
        protected void convert(BaseViewHolder holder, final AvatarPendantInfo.AvatarPendantInnerInfo item) {
            holder.setText(R.id.ako, item.name);
            holder.setImageUrl(R.id.u4, item.icon);
            ImageView ivUser = holder.getView(R.id.u4);
            // Rows are recycled, so both branches must set the colour filter and the second text
            // line; otherwise a greyed icon or a stale remark could carry over into a reused view.
            if (item.status == -1) {
                ivUser.setColorFilter(grayFilter);

                holder.setText(R.id.aob, String.format("获取条件：%s", item.remark));
            } else {
                ivUser.clearColorFilter();
                long expireTime = item.expireTime;
                // An expireTime of -1 shows the permanent label; any other value is formatted by
                // TransitionTime as yyyy-MM-dd HH:mm.
                holder.setText(R.id.aob, String.format("有效期至：%s", expireTime == -1 ? "永久" : TransitionTime.format(expireTime, "yyyy-MM-dd HH:mm")));
            }
            ImageView ivSelect = holder.getView(R.id.r_);
            ivSelect.setSelected(item.isSelected());
            holder.setVisible(R.id.tw, item.hasNew);

            holder.setOnItemClickListener(v -> togglePendant(item, v));
        }

        private void togglePendant(final AvatarPendantInfo.AvatarPendantInnerInfo info, View v) {
            // Status -1 items cannot be toggled, so the tap returns without a request.
            if (info.status == -1) {
                return;
            }
            // type 0 asks the server to take the pendant off and 1 to put it on. Selection changes
            // only after a reply with code above 0, so a failed request leaves the list as it was.
            int type = info.isSelected() ? 0 : 1;
            getApi().setAvatarPendant(info.pendantRecordId, type).enqueue(new Tcallback<BaseEntity<String>>() {
                @Override
                public void onCallback(BaseEntity<String> bean, int code) {
                    if (code > 0) {
                        if (type == 1) {
                            setSelectItem(info);
                        } else {
                            unSelectItem(info);
                        }
                        // updateStatus must follow the selection change because it reads
                        // isSelected to rewrite statuses. A full notifyDataSetChanged is used
                        // because the previously selected row changes too.
                        updateStatus();
                        notifyDataSetChanged();
                    }
                }
            }.acceptNullData(true));
        }

        private void openVipPage(View v) {
            APPUtils.startActivity(AvatarPendantActivity.this, NewVipActivity.class);
        }
    }
}
