/*
 * Shows a bottom-sheet dialog whose content panel slides in after show and slides out before
 * dismissal. Two rows report the user's choice to the listener through seguroNoAceptar or
 * enOtroMomento. Tapping the outer container, or pressing back, only closes the dialog. Every way
 * of closing runs the same out-animation, and dismiss happens in the animation's end callback. So
 * listener calls run while the dialog is still on screen.
 */
package com.talrivel.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talrivel.R;

public class GdprOptionsDialog extends Dialog {

    public interface GdprOptionsDialogListener {
        void seguroNoAceptar();
        void enOtroMomento();
    }

    public GdprOptionsDialogListener mListener;
    public View gridViewContainer;

    public GdprOptionsDialog(Context context, GdprOptionsDialogListener listener) {
        super(context, R.style.bottom_sheet_dialog_theme);
        setContentView(R.layout.gdpr_options_dialog);
        // Both the slide-in and the slide-out run on this view, and show() sets it visible.
        this.gridViewContainer = findViewById(R.id.gridViewContainer);

        mListener = listener;
        prepareData();
    }

    private void prepareData() {
        // Closes the dialog without calling the listener.
        findViewById(R.id.mainContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        findViewById(R.id.laySeguro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close starts before the callback, so the listener runs while the
                // out-animation plays.
                closeDialog();
                mListener.seguroNoAceptar();
            }
        });

        findViewById(R.id.layRecordar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                mListener.enOtroMomento();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not call the listener; it only plays the out-animation.
        closeDialog();
    }

    private void closeDialog() {
        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_out);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The animation is cleared after a delay equal to its duration, which lines up with
        // onAnimationEnd calling dismiss.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gridViewContainer.clearAnimation();
            }
        }, slideDown.getDuration());
        gridViewContainer.startAnimation(slideDown);
    }

    @Override
    public void show() {
        super.show();

        final Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_in);
        // The slide-in starts 100 ms after super.show(). It is posted on a Handler bound to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gridViewContainer.setVisibility(View.VISIBLE);
                gridViewContainer.startAnimation(slideUp);
            }
        }, 100);
    }
}
