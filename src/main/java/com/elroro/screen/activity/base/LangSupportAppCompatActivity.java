/*
 * Base AppCompat activity that wraps the default delegate and picks a theme from the accessibility
 * contrast setting. getDelegate creates the wrapping delegate the first time it is called and
 * returns that same object afterwards. onCreate reads the contrast setting and applies one of four
 * themes.
 */
package com.elroro.screen.activity.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.BaseContextWrappingDelegate;

import com.elroro.R;
import com.teldelix.widgets.utils.AccessibilityUtils;

public class LangSupportAppCompatActivity extends AppCompatActivity {

	public AppCompatDelegate baseContextWrappingDelegate;
	public boolean isContrast = false;
	public boolean hasActionBar = false;

	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		if (baseContextWrappingDelegate == null) {
			baseContextWrappingDelegate = new BaseContextWrappingDelegate(super.getDelegate());
		}
		return baseContextWrappingDelegate;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isContrast = AccessibilityUtils.INSTANCE.checkIfContrast(this);
		setAppTheme(isContrast);
	}

	/**
	 * The theme depends on contrast and hasActionBar, which is false unless changed. For example,
	 * contrast on and hasActionBar false gives BrarotoContrast_NoActionBar.
	 */
	private void setAppTheme(boolean isContrast) {
		if (isContrast){
			if(hasActionBar){
				setTheme(R.style.BrarotoContrast);
			} else{
				setTheme(R.style.BrarotoContrast_NoActionBar);
			}
		} else{
			if(hasActionBar){
				setTheme(R.style.Braroto);
			} else{
				setTheme(R.style.Braroto_NoActionBar);
			}
		}
	}
}
