/*
 * Dialog with three states that share a title and a text view: in progress, error and success.
 * showProgress shows the spinner, hides the result image, sets the texts and shows the dialog.
 * showError and showSuccess switch an open dialog to its result state without calling show. The
 * result uses the static image when the layout has one. Otherwise it uses the Lottie view, playing
 * the set animation asset or falling back to a drawable.
 */
package com.elroro.screen.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elroro.R;
import com.airbnb.lottie.LottieAnimationView;

public class OperationProgressDialog extends DialogoOperacionesBase {

	public TextView tvTitle;
	public TextView tvProgressText;
	public View progressBar;
	public View mainLayout;
	public ImageView imgResultado;
	public LottieAnimationView lottieImgResultado;

	public String errorAnimation, okAnimation;

	public OperationProgressDialog(Context context, DialogInterface.OnCancelListener onCancelListener) {
		this(context, onCancelListener, R.layout.operation_progress_dialog);
	}

	public OperationProgressDialog(Context context, DialogInterface.OnCancelListener onCancelListener, int layoutId) {
		super(context, onCancelListener, false, layoutId);
		tvTitle = findViewById(R.id.titulo);
		tvProgressText = findViewById(R.id.textoProgreso);
		progressBar = findViewById(R.id.progressBar);

		// progressBar is typed as View because a custom layout may use another view. It is tinted
		// with the corporate color only when it is a ProgressBar.
		if (progressBar instanceof ProgressBar) {
			((ProgressBar) progressBar).getIndeterminateDrawable().setColorFilter(
					getContext().getResources().getColor(R.color.toxo_corporate), PorterDuff.Mode.MULTIPLY);
		}


		imgResultado = findViewById(R.id.imagenResultado);
		lottieImgResultado = findViewById(R.id.lottieImagenResultado);

		// The error animation has a default, while okAnimation stays null unless set, so success
		// shows the ic_operacion_ok drawable by default.
		setErrorAnimation("error_operacion.json");

	}

	public void setOkAnimation(String okAnimation) {
		this.okAnimation = okAnimation;
	}

	public void setErrorAnimation(String errorAnimation) {
		this.errorAnimation = errorAnimation;
	}

	/**
	 * A null animation name shows the drawable id instead. clearAnimation runs before a new asset
	 * is loaded and played.
	 */
	private void startAnimation(String animation, int id) {
		if (lottieImgResultado != null) {
			if (animation != null) {
				lottieImgResultado.clearAnimation();
				lottieImgResultado.setAnimation(animation);
				lottieImgResultado.playAnimation();
			} else {
				lottieImgResultado.setImageResource(id);
			}
		}
	}

	public void showError(String header, String text) {
		if(imgResultado != null) {
			imgResultado.setImageResource(R.drawable.ic_operacion_ko);
		} else {
			startAnimation(errorAnimation, R.drawable.ic_operacion_ko);
		}

		// A null or empty header replaces both header and text with generic strings. For example,
		// showError("", "x") shows toxo_timeout_vaya and messages_ExceptionText.
		if (header == null || "".compareTo(header) == 0) {
			header = getContext().getResources().getString(R.string.toxo_timeout_vaya);
			text = getContext().getResources().getString(R.string.messages_ExceptionText);
		}

		tvTitle.setText(header);
		tvProgressText.setText(text);
		prepareLayouts(false);
	}

	public void showProgress(String header, String text) {
		prepareLayouts(true);
		tvTitle.setText(header);
		tvProgressText.setText(text);
		// This is the only method here that calls show, so it must open the dialog before
		// showError or showSuccess.
		super.show();
	}

	public void showSuccess(String header, String text) {
		tvTitle.setText(header);
		tvProgressText.setText(text);
		if(imgResultado != null) {
			imgResultado.setImageResource(R.drawable.ic_operacion_ok);
		} else {
			startAnimation(okAnimation, R.drawable.ic_operacion_ok);
		}
		prepareLayouts(false);
	}

	/**
	 * INVISIBLE rather than GONE keeps each view's space, so the dialog keeps its size between
	 * states.
	 */
	private void prepareLayouts(boolean isProgress) {
		if (progressBar != null) {
			if (isProgress) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				progressBar.setVisibility(View.INVISIBLE);
			}
		}

		if (imgResultado != null) {
			if (isProgress) {
				imgResultado.setVisibility(View.INVISIBLE);
			} else {
				imgResultado.setVisibility(View.VISIBLE);
			}
		}

		if (lottieImgResultado != null) {
			if (isProgress) {
				lottieImgResultado.setVisibility(View.INVISIBLE);
			} else {
				lottieImgResultado.setVisibility(View.VISIBLE);
			}
		}
	}
}
