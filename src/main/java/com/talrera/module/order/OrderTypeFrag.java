/*
 * A filter panel shown over a parent fragment: on its first layout its content frame slides down
 * from above while a mask fades in. Type and status picks are tracked by view id in two fixed-size
 * lists; index 0 of each holds the current pick, with 0 meaning none, and any later entries are
 * the button ids that can be picked. Confirming builds a title for a target HomeDollFragment from
 * the picked views. animateOut then slides the panel back up, fades the mask and removes this
 * fragment from its parent's child fragment manager.
 */
package com.talrera.module.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.talrera.module.base.CompatFragment;
import com.talrera.module.dolls.HomeDollFragment;
import com.talrera.wawaji.R;

import java.util.Arrays;
import java.util.List;

public class OrderTypeFrag extends CompatFragment {

    /**
     * Length in milliseconds shared by every show and hide animation.
     */
    private long animDuration = 400;
    private View contentFrame;
    private List<Integer> selectedTypeIds = Arrays.asList(new Integer[]{0});
    /**
     * Index 0 is the chosen status view id, 0 meaning none; indices 1 to 5 are the status buttons
     * wired to statusClickListener.
     */
    private List<Integer> selectedStatusIds = Arrays.asList(new Integer[] {
            0,
            R.id.tv_status1,
            R.id.tv_status2,
            R.id.tv_status3,
            R.id.tv_status4,
            R.id.tv_status5
    });
    private int selectedTypeId;
    private int selectedStatusId;
    private View maskView;
    /**
     * Position-to-code tables filled in onCreate: typeCodes maps 0→2, 1→0, 2→1, and statusCodes
     * maps 0→4, 1→1, 2→2, 3→5, 4→3.
     */
    private SparseIntArray typeCodes;
    private SparseIntArray statusCodes;

    /**
     * Set when animateOut starts, so repeated taps run the hide animation only once; reset
     * whenever a new view is created.
     */
    private boolean dismissing;

    private View.OnClickListener typeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Ignores the view that is already chosen, deactivates the previous view if it still
            // exists, then stores the new id in slot 0 and activates the view.
            List<Integer> dq = selectedTypeIds;
            if (v.getId() == dq.get(0)) {
                return;
            }
            if (dq.get(0) != 0 && findView(dq.get(0)) != null) {
                findView(dq.get(0)).setActivated(false);
            }
            dq.set(0, v.getId());
            v.setActivated(true);
        }

    };

    private View.OnClickListener statusClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Same steps as typeClickListener, applied to the status buttons.
            List<Integer> dq = selectedStatusIds;
            if (v.getId() == dq.get(0)) {
                return;
            }
            if (dq.get(0) != 0 && findView(dq.get(0)) != null) {
                findView(dq.get(0)).setActivated(false);
            }
            dq.set(0, v.getId());
            v.setActivated(true);
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] tmp = new int[] {2, 0, 1};
        typeCodes = new SparseIntArray();
        for (int i = 0; i < tmp.length; i++) {
            typeCodes.put(i, tmp[i]);
        }
        statusCodes = new SparseIntArray();
        tmp = new int[] {4, 1, 2, 5, 3};
        for (int i = 0; i < tmp.length; i++) {
            statusCodes.put(i, tmp[i]);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dismissing = false;
        return inflater.inflate(R.layout.frag_order_type, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable root takes touches so they do not reach views underneath the panel.
        view.setClickable(true);
        contentFrame = findView(R.id.content_frame);
        contentFrame.setClickable(true);
        contentFrame.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener first makes the slide-in run only on the first layout,
                // when the frame's height is known; the frame moves from fully above (-height)
                // down to its laid-out top.
                v.removeOnLayoutChangeListener(this);
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.Y, -v.getHeight(), top);
                animator.setDuration(animDuration).setInterpolator(new DecelerateInterpolator());
                animator.start();
            }
        });
        maskView = findView(R.id.mask_view);
        maskView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The mask fades from transparent to opaque and gets its dismiss click listener
                // only when the fade ends, through showAnimListener.
                v.removeOnLayoutChangeListener(this);
                ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1);
                animator.setDuration(animDuration).setInterpolator(new DecelerateInterpolator());
                animator.addListener(showAnimListener);
                animator.start();
            }
        });

        // The lists are fields of the fragment, so each new view starts with no selection.
        selectedTypeIds.set(0, 0);
        selectedStatusIds.set(0, 0);
        // Wires each button id after index 0 to its listener; index 0 is skipped because it holds
        // the selection.
        for (int i = 1; i < selectedTypeIds.size(); i++) {
            View btn = view.findViewById(selectedTypeIds.get(i));
            btn.setOnClickListener(typeClickListener);
        }
        for (int i = 1; i < selectedStatusIds.size(); i++) {
            View btn = view.findViewById(selectedStatusIds.get(i));
            btn.setOnClickListener(statusClickListener);
        }
        findView(R.id.bn_comfirm).setOnClickListener((v) -> onConfirmClicked(v));
    }

    private AnimatorListenerAdapter showAnimListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            maskView.setOnClickListener((v) -> onMaskClicked(v));
        }

        private void onMaskClicked(View v) {
            animateOut();
        }

    };

    private void onConfirmClicked(View v) {
        confirmSelection();
    }

    private void confirmSelection() {
        // Copies the current picks into fields before the title is built.
        selectedTypeId = selectedTypeIds.get(0);
        selectedStatusId = selectedStatusIds.get(0);
        androidx.fragment.app.Fragment target = getTargetFragment();
        if (target instanceof HomeDollFragment) {
            CharSequence title;
            // Title rules: the first status with no type, or with the first type, gives the
            // default "订单"; the first status with another type uses that type view's text; any
            // other status uses the status view's text, and "订单" is the fallback when the view is
            // not found.
            if (selectedStatusId == selectedStatusIds.get(1)
                    && (selectedTypeId == 0 || selectedTypeId == selectedTypeIds.get(1))) {
                title = "订单";
            } else if (selectedStatusId == selectedStatusIds.get(1)
                    && selectedTypeId != selectedTypeIds.get(1)) {
                TextView tv = (TextView) findView(selectedTypeId);
                title = tv != null ? tv.getText() : "订单";
            } else {
                TextView tv = (TextView) findView(selectedStatusId);
                title = tv != null ? tv.getText() : "订单";
            }
            ((HomeDollFragment) target).setStatusStr(title.toString());
        }
        target = getParentFragment();
        if (target instanceof OrderFragment) {
            int select = selectedTypeIds.lastIndexOf(selectedTypeId);
            select = selectedStatusIds.lastIndexOf(selectedStatusId);
        }
        // The panel closes after every confirm, whatever the target.
        animateOut();
    }

    void animateOut() {
        // Stops a second run, for example when the mask is tapped while a confirm is already
        // closing the panel.
        if (dismissing) return;
        dismissing = true;
        Fragment target = getTargetFragment();

        // Both animations start from the current values, so a hide that begins during the show
        // animation does not jump.
        ObjectAnimator fa = ObjectAnimator.ofFloat(maskView, View.ALPHA, maskView.getAlpha(), 0);
        fa.setDuration(animDuration).setInterpolator(new AccelerateInterpolator());
        fa.start();

        ObjectAnimator animator = ObjectAnimator.ofFloat(contentFrame, View.Y, contentFrame.getY(),
                -contentFrame.getHeight());
        animator.setDuration(animDuration).setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // commitAllowingStateLoss lets the removal go ahead even if the parent's state was
                // saved while the animation ran; when there is no parent fragment, nothing is
                // removed.
                Fragment target = getParentFragment();
                if (target != null) {
                    target.getChildFragmentManager().beginTransaction().remove(OrderTypeFrag.this).commitAllowingStateLoss();
                }
            }
        });
        animator.start();
    }
}
