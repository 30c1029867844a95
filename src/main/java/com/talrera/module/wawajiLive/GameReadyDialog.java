/*
 * Shows a loading dialog with a Lottie animation while the game is being entered. newInstance
 * creates it with an empty argument bundle, and onCreate sets a no-title style. onCreateView
 * inflates the layout and binds the loading view. onViewCreated enables canceling on outside touch
 * and starts the animation.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.wawaji.R;

public class GameReadyDialog extends ExposedDialogFragment {

    @BindView(R.id.z7)
    LottieAnimationView loading;

    public static GameReadyDialog newInstance() {

        Bundle args = new Bundle();

        GameReadyDialog fragment = new GameReadyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.gv, container, false);
        // The bind must come before onViewCreated, which uses the loading field and would
        // otherwise hit a null view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCanceledOnTouchOutside(true);

        loading.playAnimation();
    }

    @Override protected String getSf_msg_title() {
        // Supplies the base class's title hook with a fixed Chinese message asking the user not to
        // leave while the game loads.
        return "不要走开，正在进入游戏...";
    }
}
