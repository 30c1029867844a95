package com.talrera.compose.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.talrera.compose.databinding.DialogToastViewBinding;

/**
 * A small waiting notice shown while a payment is checked: the loading text first, the content
 * text once the check runs. The caller dismisses it.
 */
public class ToastDialogFragment extends DialogFragment {
    private static final String LOADING = "loading";
    private static final String CONTENT = "content";
    private DialogToastViewBinding binding;

    public static ToastDialogFragment newInstance(String loading, String content) {
        Bundle args = new Bundle();
        args.putString(LOADING, loading);
        args.putString(CONTENT, content);
        ToastDialogFragment fragment = new ToastDialogFragment();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogToastViewBinding.inflate(inflater, container, false);
        binding.tvToast.setText(requireArguments().getString(LOADING));
        return binding.getRoot();
    }

    /** Switches to the content text. */
    public void showContent() {
        if (binding != null) binding.tvToast.setText(requireArguments().getString(CONTENT));
    }

    public void showAllowingLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
