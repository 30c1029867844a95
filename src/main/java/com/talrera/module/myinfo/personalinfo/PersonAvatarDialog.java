/*
 * Dialog that shows a horizontal row of candidate avatar images and saves the chosen one as the
 * user's avatar. newInstance keeps the icon list in a field, onViewCreated hands it to the
 * adapter, and selectInitialIcon then marks the icon already flagged as selected. Tapping an icon
 * moves the selection, and save sends changeUserValue with the avatar key unless the choice equals
 * the current avatar. A successful save updates App.myAccount and posts it on EventBus, and the
 * dialog closes after any reply.
 */
package com.talrera.module.myinfo.personalinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.PersonaAvatarInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PersonAvatarDialog extends CompatDialog {
    @BindView(R.id.a7w)
    RecyclerView       rvList;
    private AvatarAdapter      adapter;
    /**
     * Set by newInstance before the view exists; the arguments Bundle carries nothing, so this
     * field is the only source of icons.
     */
    private List<PersonaAvatarInfo.PersonaAvatarInfoIcon> icons;

    @Override
    protected int getLayoutId() {
        return R.layout.fm;
    }

    @Override
    protected String getSf_msg_title() {
        return "选择头像";
    }

    public static PersonAvatarDialog newInstance(List<PersonaAvatarInfo.PersonaAvatarInfoIcon> icons) {
        Bundle args = new Bundle();
        PersonAvatarDialog fragment = new PersonAvatarDialog();
        fragment.setArguments(args);
        fragment.icons = icons;
        return fragment;
    }

    @OnClick(R.id.ao2)
    public void onClick() {
        // With nothing selected, a toast with R.string.bp appears and the dialog stays open;
        // otherwise the click is recorded through hitPointClick before saving.
        if (adapter.getSelectItems().size() == 0) {
            ToastUtil.show(getString(R.string.bp));
        } else {
            APPUtils.hitPointClick(this, getSf_msg_title(), "", "保存");
            saveAvatar();
        }
    }

    private void saveAvatar() {
        // Picking the avatar already in use closes the dialog without a request.
        if (TextUtils.equals(App.myAccount.data.avatar, ((PersonaAvatarInfo.PersonaAvatarInfoIcon) adapter.getSelectItem()).imgUrl)) {
            dismissAllowingStateLoss();
            return;
        }
        final String imgUrl = ((PersonaAvatarInfo.PersonaAvatarInfoIcon) adapter.getSelectItem()).imgUrl;
        App.mContext.retrofit.create(IPersonalInfoMVP.Model.class).changeUserValue("avatar", imgUrl)
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> bean, int code) {
                        // Only a code above 0 updates the cached account and notifies EventBus
                        // subscribers; the dialog is dismissed on every reply.
                        if (code > 0) {
                            ToastUtil.show("更换头像成功");
                            App.myAccount.data.setAvatar(imgUrl);
                            EventBus.getDefault().post(App.myAccount);
                        }
                        dismissAllowingStateLoss();
                    }
                }.acceptNullData(true));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies style i8.
        setStyle(STYLE_NO_TITLE, R.style.i8);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AvatarAdapter(getContext(), R.layout.j9, icons);
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        llManager.setOrientation(RecyclerView.HORIZONTAL);

        rvList.setLayoutManager(llManager);
        // Horizontal and top/bottom spacing for the divider, computed by APPUtils.getWidth from
        // the factors 5.9 and 3.4.
        int itemDecoration = APPUtils.getWidth(App.mContext, 5.9f);
        int topBottom = APPUtils.getWidth(App.mContext, 3.4f);
        RecyclerView.ItemDecoration decoration = new LinearDivider(itemDecoration, topBottom);

        rvList.addItemDecoration(decoration);
        rvList.setAdapter(adapter);

        // Runs after setAdapter so the preselected icon is set on the adapter already attached to
        // the list.
        selectInitialIcon();
    }

    private void selectInitialIcon() {
        // A null or empty list leaves nothing selected, so a later save only shows the toast.
        if (icons == null || icons.isEmpty()) {
            return;
        }

        // Only the first icon whose isSelected is true is used.
        for (PersonaAvatarInfo.PersonaAvatarInfoIcon icon : icons) {
            if (icon.isSelected()) {
                adapter.setSelectItem(icon);
                return;
            }
        }
    }

    private class AvatarAdapter extends RecyclerAdapter<PersonaAvatarInfo.PersonaAvatarInfoIcon> {

        public AvatarAdapter(Context context, int layoutResId, List<PersonaAvatarInfo.PersonaAvatarInfoIcon> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, PersonaAvatarInfo.PersonaAvatarInfoIcon item) {
            holder.setImageUrl(R.id.kg, item.imgUrl);
            holder.setVisibleNotGone(R.id.vd, item.isSelected());
            holder.setOnItemClickListener(v -> onIconClick(item, v));
        }

        private void onIconClick(PersonaAvatarInfo.PersonaAvatarInfoIcon icon, View v) {
            // Tapping the selected icon does nothing; any other becomes the selection, and every
            // row redraws so the old marker hides.
            if (icon.isSelected()) {
                return;
            }
            setSelectItem(icon);
            notifyDataSetChanged();
        }
    }
}
