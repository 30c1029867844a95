/*
 * Shows an award image in a dialog; tapping the view R.id.ex opens the award's url, and every
 * dismissal clears App.userEventAward.
 */
package com.talrera.module.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.im.UserEventAward;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

public class UserEventAwardDialog extends CompatDialog {

    private UserEventAward.UserAward award;
    @BindView(R.id.cq)
    ImageView base;

    public static UserEventAwardDialog newInstance(UserEventAward.UserAward award) {
        Bundle args = new Bundle();
        // The award goes in the arguments, so a dialog the system recreates still has it.
        args.putSerializable("award", award);
        UserEventAwardDialog fragment = new UserEventAwardDialog();
        fragment.setArguments(args);
        // The field is also set here, although onCreate replaces it with the copy read back from
        // the arguments.
        fragment.award = award;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only works for dialogs made through newInstance; without arguments, getArguments
        // returns null and this line throws.
        award = (UserEventAward.UserAward) getArguments().getSerializable("award");
        setStyle(STYLE_NO_TITLE, R.style.fm);
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This runs on every dismissal, whether or not the link was tapped.
                App.userEventAward.clear();
            }
        });
    }

    @OnClick(R.id.ex)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex:
                // The url comes from the award read in onCreate, and APPUtils.jumpUrl decides how
                // to open it.
                APPUtils.jumpUrl(getContext(), award.url);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The image is loaded here because base is bound only once the view exists; loading
        // through this fragment gives ImageUtil a fragment rather than a bare context.
        ImageUtil.loadInto(this, award.img, base);
    }
}
