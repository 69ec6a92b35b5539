/*
 * Runs a multi-step wizard as one activity that shows each step as a fragment in a single
 * container. Subclasses supply the step numbers through getNextStep, getPreviousStep and
 * getJumpStep, and draw the current step in gotoStep, which can call showFragment or
 * changeFragment. actualStep is the shared state. onCreate sets it to stepFirst, onPostCreate may
 * overwrite it through restoreState, and onPostResume then calls gotoStep to show it. Back, the
 * toolbar home button and pulsadoPrevious all move to the previous step, and reaching stepRoot
 * leaves the wizard.
 */
package com.elroro.screen.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.CoreUtils;
import com.elroro.R;
import com.elroro.screen.activity.base.BaseActivity;

public abstract class WizzardBaseActivity extends BaseActivity implements WizzardStepsClickListener{
	public ModelAction.Acciones actionType;
	public InputMethodManager imm;

	/**
	 * stepUnset (-1) means no step is chosen yet. stepRoot (0) is the step before the first one,
	 * and reaching it through back ends the wizard.
	 */
	public final int stepUnset = -1;
	public final int stepFirst = 1;
	public final int stepRoot = 0;
	public final int stepCode666 = 666;
	public final int stepCode99 = 99;
	/**
	 * Has the same value as stepCode666.
	 */
	public final int stepError = stepCode666;

	/**
	 * Is true only while onBackPressed runs its gotoStep call, so gotoStep can tell a backward
	 * move from a forward one.
	 */
	public boolean backNavigating = false;

	/**
	 * The base stores each returned number with setActualStep and then calls gotoStep to draw that
	 * step.
	 */
	public abstract int getNextStep();
	public abstract int getPreviousStep();
	public abstract int getJumpStep();
	public abstract Fragment createFragment(String nameFragment);
	public abstract void gotoStep();
	public abstract void exitWizard();
	public abstract void saveState(Bundle state);
	public abstract void restoreState(Bundle savedInstanceState);

	public int actualStep = stepUnset;

	public int getActualStep() {
		return actualStep;
	}

	public boolean isBackNavigating() {
		return backNavigating;
	}

	/**
	 * Starts the wizard over: no step shown, not navigating back.
	 */
	public void resetWizard() {
		actualStep = stepUnset;
		backNavigating = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain R.id.toolbar and R.id.frameContainer, because onCreate and
		// showFragment look them up.
		setContentView(getLayoutId());
		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Is set before onPostCreate runs, so a step restored from saved state replaces it.
		setActualStep(stepFirst);
		configureCustomActionBar();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (savedInstanceState != null) {
			restoreState(savedInstanceState);
		}
	}

	@Override
	public void onPostResume() {
		super.onPostResume();

		// Runs on every resume, so the current step is drawn again after returning from another
		// screen. showFragment reuses the tagged fragment if it still exists.
		gotoStep();
	}

	public int getLayoutId() {
		return R.layout.activity_configuracionnotificacionesbase;
	}

	@Override
	public void onBackPressed() {
		// For example, from step 3 with getPreviousStep returning 2, gotoStep draws step 2 with
		// backNavigating true. From step 1 returning 0 (stepRoot), exitWizard runs and the default
		// back handling follows.
		setActualStep(getPreviousStep());
		if(getActualStep()==stepRoot){
			exitWizard();
			super.onBackPressed();
		}else{
			backNavigating = true;
			gotoStep();
			backNavigating = false;
		}
	}

	public Fragment showFragment(String fragmentClassName, int enterAnim, int exitAnim) {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = supportFragmentManager.beginTransaction();
		// Passing -1 for either animation skips custom animations; changeFragment always passes -1
		// for both.
		if (enterAnim != -1 && exitAnim != -1) transaction.setCustomAnimations(enterAnim, exitAnim);

		// The tag is the class name passed in, so an existing instance of that step is reused
		// before createFragment builds a new one.
		Fragment f = supportFragmentManager.findFragmentByTag(fragmentClassName);
		if(f == null) {
			f = createFragment(fragmentClassName);
		}
		// Nothing is added to the back stack, so going back between steps depends only on the step
		// logic in onBackPressed.
		transaction.replace(R.id.frameContainer, f, fragmentClassName);
		// Allowing state loss lets the commit run even after the state has been saved. In that
		// case the change may be lost on recreation.
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

		// Hides the soft keyboard on every step change.
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

		return f;
	}

	public Fragment changeFragment(String nameFragment) {
		return showFragment(nameFragment, -1, -1);
	}

	public void configureCustomActionBar() {
		if (getSupportActionBar() != null) {
			ActionBar actionBar = getSupportActionBar();
			actionBar.show();
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}
	}

	public void exitActivity() {
		try {
			// A missing action is treated as BASE_SCREEN_ACTION, which falls to the default branch
			// and goes home.
			if (actionType == null) {
				actionType = ModelAction.Acciones.BASE_SCREEN_ACTION;
			}
			switch (actionType) {
				case EXIT_ACTION:
					CoreUtils.registrarEvento("Sesion_Expirada");
					CoreIntegrator.getCoreIntegration().exit(this);
					break;
				default:
					CoreIntegrator.getCoreIntegration().home(this, true, 0);
					break;
			}
		} catch (NullPointerException e) {
			CoreIntegrator.getCoreIntegration().exit(this);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Sends the toolbar home button through the step logic instead of BaseActivity's finish().
		// Returns true for every item.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return true;
	}

	@Override
	public void pulsadoNext() {
		setActualStep(getNextStep());
		gotoStep();
	}

	@Override
	public void pulsadoPrevious() {
		// Uses the same path as the system back button, so stepRoot ends the wizard here too.
		onBackPressed();
	}

	@Override
	public void pulsadoJump() {
		setActualStep(getJumpStep());
		gotoStep();
	}

	public void setActualStep(int targetStep) {
		actualStep = targetStep;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Subclasses write their own step data here for restoreState to read in onPostCreate.
		saveState(savedInstanceState);
	}

	public void hideActionBar(){
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null){
			actionBar.hide();
		}
	}

	public void showActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null){
			actionBar.show();
		}
	}
}
