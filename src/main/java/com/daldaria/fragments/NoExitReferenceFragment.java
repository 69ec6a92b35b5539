/*
 * Shows a read-only screen built from a Hashtable handed in through newInstance, with a white
 * subtitle, label/value rows and a custom action bar. onCreateView copies the table from the
 * arguments, reads the title and type entries, removes them, and turns the remaining entries into
 * rows. It also installs the action bar custom view and requests an options menu.
 * onCreateOptionsMenu then fills the custom title and adds the continue and help items, so it
 * depends on onCreateView having run first. Tapping continue hides the item and tells the host
 * activity, captured in onAttach, to leave the screen.
 */
package com.daldaria.fragments;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.elroro.coreutils.ColorUtils;
import com.elroro.tordeto.activamovil.controller.ActivaController;
import com.elroro.screen.util.ScreenUtil;
import com.elroro.vo.LabelValueVO;
import com.daldaria.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
* 	Pantalla de referencia auxiliar
* 
* */
public class NoExitReferenceFragment extends Fragment {

	/**
	 * Keys in the screen table for the title and type entries; processScreen removes both, so
	 * neither appears as a row.
	 */
	public static final String TITULO = "00_TITULO";
	public static final String TIPO = "00_TIPO";

	public MenuItem defaultButton;
	public MenuItem favHelpButton;
	public OnNoExitReferenceFragmentListener listener;
	
	public ActivaController controller;
	public View continueButton;
	public ActionBar actionBar;
	public boolean hasBack;
	
	public String title = "";
	
	/**
	 * Copy of the screen data made in onCreateView; processScreen removes entries from it.
	 */
	public Hashtable pantalla;

	private View getContinueButton() {
		return continueButton;
	}

	private MenuItem getFavHelpButton() {
		return this.favHelpButton;
	}

	private OnNoExitReferenceFragmentListener getListener() {
		return listener;
	}

	/**
	 * Keeps only the text after the last underscore, so "A_B_C" gives "C". With no underscore,
	 * lastIndexOf returns -1 and substring(0) keeps the whole string. Returns null when there is
	 * no type entry.
	 */
	private String getSubTitleScreen(Hashtable pantalla) {
		String subTitle = (String)pantalla.get(TIPO);
		if (subTitle != null){
			int index = subTitle.lastIndexOf('_');
			subTitle = subTitle.substring(index+1);
		}
		return subTitle;
	}

	private String getTitleScreen(Hashtable pantalla) {
		String title = (String)pantalla.get(TITULO);
		return title;
	}

	/**
	 * Back navigation is turned off in the arguments, and onCreateView reads hasBack from there.
	 * The table is stored as a Serializable so the arguments can hold it.
	 */
	public static NoExitReferenceFragment newInstance(Hashtable pantalla) {
		NoExitReferenceFragment f = new NoExitReferenceFragment();
		Bundle args = new Bundle();
		args.putBoolean("hasBack", false);
		args.putBoolean("hasQuit", false);
		args.putSerializable("pantalla", pantalla);
		f.setArguments(args);
		return f;
	}

	/**
	 * Changes the table passed in, which is the fragment's own copy, before converting what is
	 * left into label/value pairs.
	 */
	private ArrayList<LabelValueVO> processScreen(Hashtable pantalla) {
		// borramos título y tipo
		pantalla.remove(NoExitReferenceFragment.TITULO);
		pantalla.remove(NoExitReferenceFragment.TIPO);
		return ScreenUtil.newHashtable2LabeValue(pantalla);
	}

	/**
	 * Swaps the menu items for the custom-view continue button. It needs onCreateOptionsMenu to
	 * have set continueButton, defaultButton and favHelpButton.
	 */
	private void showContinueButtonBar() {
		getContinueButton().setVisibility(View.VISIBLE);
		getContinueButton().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onContinue();
			}
		});
		getDefaultButton().setVisible(false);
		getFavHelpButton().setVisible(false);
	}

	/**
	 * The bar title is cleared because the text goes into the custom view's customTitle instead.
	 * The custom layout fills the whole bar, and hasBack controls both the up arrow and the home
	 * button.
	 */
	public void setupActionBar(LayoutInflater inflater) {
		getActionBar().setDisplayShowTitleEnabled(true);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(this.hasBack);
		getActionBar().setHomeButtonEnabled(this.hasBack);
		getActionBar().setDisplayShowHomeEnabled(true);

		getActionBar().setTitle("");
		getActionBar().setBackgroundDrawable(new ColorDrawable(ColorUtils.getBrarotoGreen(getContext())));
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		View customNav = inflater.inflate(R.layout.abs_form_confirmation_reference, null); // layout which contains your button.
		getActionBar().setCustomView(customNav, layout);
		
		// Poner el texto a la izquierda
		Toolbar parent = (Toolbar) customNav.getParent();
		parent.setContentInsetsAbsolute(0, 0);
	}

	/**
	 * Cached on first use; the host must be an AppCompatActivity or the cast fails.
	 */
	public ActionBar getActionBar() {
		if (this.actionBar == null) {
			this.actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
		}
		return this.actionBar;
	}

	/**
	 * Created lazily from the current activity and reused afterwards.
	 */
	public ActivaController getController() {
		if (controller == null) {
			controller = ActivaController.getInstance(getActivity());
		}
		return controller;
	}

	public MenuItem getDefaultButton() {
		return defaultButton;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the listener so we can send events to the host
			listener = (OnNoExitReferenceFragmentListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement OnNoExitReferenceFragmentListener");
		}
	}

	/**
	 * Runs because onCreateView calls setHasOptionsMenu(true). The custom view comes from
	 * setupActionBar, and title was set in onCreateView.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Obtener los controles
		continueButton = getActionBar().getCustomView().findViewById(R.id.continueButton);
		((TextView) getActionBar().getCustomView().findViewById(R.id.customTitle)).setText(this.title);

		// The item is created hidden and then relabelled with cmd_Ok and shown inside the try. If
		// that step throws, it stays hidden.
		defaultButton = menu.add(getString(R.string.cmd_Continuar));
		getDefaultButton().setIcon(R.drawable.icon_ok);
		MenuItemCompat.setShowAsAction(getDefaultButton(), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		getDefaultButton().setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

			public boolean onMenuItemClick(MenuItem item) {
				onContinue();
				return (true);
			}
		});
		getDefaultButton().setVisible(false);
		// Hidden so that only the menu item offers continue here.
		getContinueButton().setVisibility(View.GONE);

		try {
			getDefaultButton().setTitle(getString(R.string.cmd_Ok));
			getDefaultButton().setVisible(true);
		} catch (Exception e) {
		}

		// Ayuda menu
		this.favHelpButton = menu.add(getString(R.string.messages_SettingsTutorial));
		getFavHelpButton().setIcon(R.drawable.ab_help);
		MenuItemCompat.setShowAsAction(getFavHelpButton(), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		this.favHelpButton.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				return true;
			}
		});
		getFavHelpButton().setVisible(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.domiciliaciones_reference, container, false);

		// Get Arguments
		if (getArguments() != null) {
			// Copying into a new Hashtable means the removals in processScreen act on this copy,
			// not on the map held by the arguments. Without arguments, pantalla stays null; the
			// lookups below then throw, the exception is caught, and no rows are shown.
			this.hasBack = getArguments().getBoolean("hasBack");
			Map _pantalla = (Map)getArguments().getSerializable("pantalla");
			pantalla = new Hashtable(_pantalla);
		}

		// Crear actionBar
		setupActionBar(inflater);

		// Cabecera
		LinearLayout header = (LinearLayout)layout.findViewById(R.id.referenceHeaderBalloon);
		header.setBackgroundColor(ColorUtils.getBrarotoGreen(getContext()));

		// Titulo
		TextView subTitle = (TextView)layout.findViewById(R.id.referenceTitulo);

		try {
			// Sacar valores
			title = getTitleScreen(pantalla);
			String st = getSubTitleScreen(pantalla);
			if (st != null) {
				subTitle.setText(st);
			}
			// Crear labels
			ArrayList<LabelValueVO> contents = processScreen(pantalla);
			// Set once at least one row has been added; it decides whether the grid or the
			// empty-detail image is shown.
			boolean valuesFound = false;
			for (LabelValueVO lvVO : contents) {

				// Every pair is appended to the same referenceGrid container.
				LinearLayout aLine = (LinearLayout)layout.findViewById(R.id.referenceGrid);

				ScreenUtil.addLabelValue(aLine, lvVO.getLabel(), lvVO.getValue(), true, getResources()
						.getDimension(R.dimen.toxo_normal_font), getResources().getDimension(R.dimen.toxo_normal_font));
				valuesFound = true;
			}

			layout.findViewById(R.id.infoContainer).setVisibility(View.VISIBLE);
			header.setVisibility(View.VISIBLE);

			if (!valuesFound) {
				layout.findViewById(R.id.referenceGridContainer).setVisibility(View.GONE);
				layout.findViewById(R.id.emptyDetailImage).setVisibility(View.VISIBLE);
			} else {
				layout.findViewById(R.id.referenceGridContainer).setVisibility(View.VISIBLE);
				layout.findViewById(R.id.emptyDetailImage).setVisibility(View.GONE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Formatear Valores
		subTitle.setTextColor(getResources().getColor(R.color.white));

		// Opciones barra actual
		setHasOptionsMenu(true);

		// Mostrar sombra
		layout.findViewById(R.id.sombra_operacion).setVisibility(View.VISIBLE);

		return (layout);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Back presses hide the continue item. Returning false lets the back event continue its
		// normal handling.
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Evento de salida
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_BACK:
							getDefaultButton().setVisible(false);
					}
				}
				return (false);
			}
		});
	}

	/**
	 * Hiding the item before notifying the host stops a second tap. The listener is null after
	 * onDetach.
	 */
	public void onContinue() {

		// Evitar doble click
		getDefaultButton().setVisible(false);

		// Enviar formulario
		getListener().exitFromReferenceFragment();
	}

	/**
	 * Callbacks the host activity must implement; onAttach enforces this with a cast.
	 */
	public interface OnNoExitReferenceFragmentListener {
		void exitFromReferenceFragment(); // Para volver hacia atras con navegacion
		void startWaiting(); // Lanza la espera por defecto
		void startWaiting(int message); // Lanza la espera con el mensaje proporcionado por parametros
		void stopWaiting();

		void performResultContinue();
	}
}
