/*
 * Shows the user's insurance position on a home tab and lets them act on it. On each start the
 * fragment renders the position already cached in SegurosIntegrator, or fetches it with
 * ConsultaSegurosModelAction while a loading layer is shown; a failed fetch shows an error view
 * with a retry button. rellenarSeguros turns the position into element and banner lists through
 * generarListadoDeElementos, then picks one of several screens: the list, an on-off offer row, a
 * tarifa plana empty state, or a plain empty state. The adapter's callbacks start on-off
 * contracting, open the GardeLix catalog, open an authenticated URL, or open a coverage dialog
 * whose toggles are sent to the server one by one. The views bound in onCreateView, fabVisible and
 * the cached dialog are shared by all these paths, so the view must exist before onStart runs
 * loadData.
 */
package com.lanvoto.home;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.fragments.HomeFragment;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.lanvoto.R;
import com.lanvoto.SegurosIntegrator;
import com.lanvoto.actions.CoberturaOnOffCambioEstadoModelAction;
import com.lanvoto.actions.ContratacionSeguroOnOffActivityAction;
import com.lanvoto.dialogs.CoverageOnOffDialogFragment;
import com.lanvoto.home.adapter.SegurosYTarifaPlanaAdapter;
import com.lanvoto.home.adapter.helper.SeguroYTarifaPlanaHelper;
import com.lanvoto.home.adapter.listener.EnlaceGardeLixListener;
import com.lanvoto.home.adapter.listener.InicioContratacionSeguroOnOffListener;
import com.lanvoto.home.adapter.listener.ObtenerUrlSegurosListener;
import com.lanvoto.home.modelaction.ConsultaSegurosModelAction;
import com.lanvoto.home.modelaction.ObtenerUrlSegurosModelAction;
import com.lanvoto.segurosonoff.contratacion.modelaction.SegurosOnOffInicioContratacionModelAction;
import com.lanvoto.tarifaplana.adapter.ListadoBeneficiosAdapter;
import com.lanvoto.vo.BannerSegurosOnOffVO;
import com.lanvoto.vo.CoberturaOnOffCambioEstadoVO;
import com.lanvoto.vo.InicioContratacionSeguroOnOffVO;
import com.lanvoto.vo.ObtenerUrlSegurosResponseVO;
import com.lanvoto.vo.PosicionSegurosVO;
import com.lanvoto.vo.SeguroVO;
import com.lanvoto.vo.SeguroYTarifaPlanaVO;
import com.lanvoto.vo.TarifaPlanaTextosNotpVO;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Every view field is public and bound once in onCreateView; apart from the null checks on fab in
 * the catalog-button methods, the code dereferences them freely, so no data method may run before
 * the view is created.
 */
public class SegurosFragment extends HomeFragment {

	public static final String LOG_TAG = "SegurosFragment";

	/**
	 * Keys of the map returned by generarListadoDeElementos; rellenarSeguros reads both lists back
	 * with these same keys and casts them to ArrayList.
	 */
	public static final String HASH_BANNERS_KEY = "BANNERS";
	public static final String HASH_ELEMENTS_KEY = "ELEMENTS";

	/**
	 * Remembers hideCatalogButton/showCatalogButton requests made while fab is still null;
	 * onCreateView and the first branch of rellenarSeguros check it before showing the fab, while
	 * other paths hide the fab without changing it.
	 */
	public boolean fabVisible = true;

	public RelativeLayout segurosError;
	public LottieAnimationView animationError;
	public Button btnReintentar;
	public RecyclerView list;
	public SegurosYTarifaPlanaAdapter segurosAdapter;
	public View estadoVacioAdmitePublicidad;
	public View estadoVacioNoAdmitePublicidad;

	public TextView titulo;
	public TextView subtitulo;
	public ImageView ivFondoTitulo;
	public TextView masVentajas;
	public ImageView imagenVideo;
	public RecyclerView rvListadoBeneficios;

	public TextView botonCatalogo;
	public View botonContratar;

	public FloatingActionButton fab;

	public LinearLayout lyCargando;

	/**
	 * Cached coverage dialog, reused while the same policy is opened again; nucCoberturasOnOff
	 * records which policy it was built for.
	 */
	public CoverageOnOffDialogFragment coberturasOnOffFragment;
	private String nucCoberturasOnOff;
	/**
	 * Rebuilt on every coverage toggle so its callbacks carry that toggle's policy, row and
	 * coverage code.
	 */
	public ResultWithTitleAndObjectModelActionListener cambioEstadoCoberturaOnOffListener;

	@Override
	public int getHomeFragmentType() {
		return 5;
	}

	@Override
	public String flurryName() {
		return "Home_seguros";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container itself.
		View myFragmentView = inflater.inflate(R.layout.seguros, container,
				false);
		segurosError = (RelativeLayout) myFragmentView.findViewById(R.id.segurosError);
		animationError = (LottieAnimationView) myFragmentView.findViewById(R.id.animacionError);
		btnReintentar = (Button) myFragmentView.findViewById(R.id.btn_reintentar);
		list = (RecyclerView) myFragmentView.findViewById(R.id.segurosList);

		estadoVacioAdmitePublicidad = myFragmentView.findViewById(R.id.estadoVacioAdmitePublicidad);
		estadoVacioNoAdmitePublicidad = myFragmentView.findViewById(R.id.estadoVacioNoAdmitePublicidad);

		botonCatalogo = myFragmentView.findViewById(R.id.boton_catalogo);
		botonContratar = myFragmentView.findViewById(R.id.botonContinuar);

		fab = (FloatingActionButton) myFragmentView.findViewById(R.id.fab);

		//Si se ha pedido ocultar el boton de catalogo ocultamos el fab.
		if (!fabVisible) {
			fab.setVisibility(View.GONE);
		}
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mostrarGardeLix();
			}
		});

		lyCargando = myFragmentView.findViewById(R.id.lyCargando);

		ProgressBar progress = myFragmentView.findViewById(R.id.progress);
		// Tints the indeterminate spinner with the corporate colour; MULTIPLY keeps the drawable's
		// alpha and shading.
		progress.getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(R.color.toxo_corporate), PorterDuff.Mode.MULTIPLY);

		titulo = myFragmentView.findViewById(R.id.tv_titulo_empty);
		subtitulo = myFragmentView.findViewById(R.id.tv_subtitulo);
		rvListadoBeneficios = myFragmentView.findViewById(R.id.rv_listado_beneficios);
		masVentajas = myFragmentView.findViewById(R.id.tv_mas_ventajas_seguros);
		imagenVideo = myFragmentView.findViewById(R.id.iv_video);
		ivFondoTitulo = myFragmentView.findViewById(R.id.iv_bg_info);

		return myFragmentView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so coming back to the tab redraws from the cached position or
		// fetches it again.
		loadData();
	}

	@Override
	public void hideCatalogButton() {
		fabVisible = false;
		// Before onCreateView fab is null; the flag alone is kept and onCreateView applies it.
		if (fab != null) {
			fab.setVisibility(View.GONE);
		}
	}

	@Override
	public void showCatalogButton() {
		fabVisible = true;
		if (fab != null) {
			fab.setVisibility(View.VISIBLE);
		}
	}

	private void loadData() {
		// A cached position is drawn at once with no network call; only a missing one triggers the
		// fetch.
		if (SegurosIntegrator.getSegurosIntegration().getPosicionSeguros() != null) {
			rellenarSeguros();
		} else {
			consultarSeguros();
		}

		// The retry listener is set again on each loadData; it starts a new fetch and then hides
		// the error and empty views, making the list visible.
		btnReintentar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				consultarSeguros();
				segurosError.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);

				estadoVacioAdmitePublicidad.setVisibility(View.GONE);
				estadoVacioNoAdmitePublicidad.setVisibility(View.GONE);

				fab.hide();
			}
		});
	}

	private void consultarSeguros() {

		// Clears every state view first so that only the loading layer, shown after execute, is
		// visible during the fetch.
		segurosError.setVisibility(View.GONE);
		list.setVisibility(View.GONE);

		estadoVacioAdmitePublicidad.setVisibility(View.GONE);
		estadoVacioNoAdmitePublicidad.setVisibility(View.GONE);

		fab.hide();
		ConsultaSegurosModelAction segurosModelAction = new ConsultaSegurosModelAction(
				new ResultWithObjectModelActionListener() {
					@Override
					public void onErrorProcessData(Hashtable params, ModelAction.Acciones accion) {
						// The result may arrive after the fragment lost its activity or the
						// activity began finishing; the error screen is only posted to the UI
						// thread when the activity is still usable.
						if (getActivity() != null && !getActivity().isFinishing()) {
							try {
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										lyCargando.setVisibility(View.GONE);
										segurosError.setVisibility(View.VISIBLE);
										animationError.playAnimation();
										list.setVisibility(View.GONE);

										estadoVacioAdmitePublicidad.setVisibility(View.GONE);
										estadoVacioNoAdmitePublicidad.setVisibility(View.GONE);

										fab.hide();
									}
								});
							} catch (Exception e) {
								// If posting the UI update throws and CoreUtils reports the
								// session as ready, the activity is exited through CoreUtils.
								if (CoreUtils.isSessionReadyToRun(getActivity())) {
									CoreUtils.exit(getActivity());
								}
							}
						}
					}

					@Override
					public void onSuccessProcessData(Object responseData) {
						// responseData is not used; rellenarSeguros reads the position from
						// SegurosIntegrator instead, and a detached fragment drops the result.
						if (getActivity() == null) {
							return;
						}
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								rellenarSeguros();
								// Si existe ejecutar pendiente, ejecutarlo
								SegurosIntegrator.getSegurosIntegration().deeplinkEjecutarPendienteSeguros();
							}
						});

					}
				});
		segurosModelAction.execute();
		// Shown after execute; rellenarSeguros or the error callback hides it again.
		lyCargando.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the adapter's two lists from the cached position, which must be non-null because it
	 * is dereferenced without a check; rellenarSeguros only calls this after its own null check.
	 */
	private HashMap<String, Object> generarListadoDeElementos() {

		PosicionSegurosVO posicionSeguros = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros();
		HashMap<String, Object> datos = new HashMap<>();

		ArrayList<SeguroYTarifaPlanaVO> banners = new ArrayList<>();
		ArrayList<SeguroYTarifaPlanaVO> elementos = new ArrayList<>();
		SeguroYTarifaPlanaHelper helper = new SeguroYTarifaPlanaHelper(getContext());

		//Solo si el modulo gestiona tarifa plana, compruebo la info de los banners publicitarios
		if (SegurosIntegrator.getSegurosIntegration().moduloGestionaTarifaPlana()) {
			//Si se ofrece seguro auto, anadimos el banner de seguro auto al listado de banners inicial
			if (posicionSeguros.isOfrecerSeguroAuto()) {
				// The auto banner gets type code 7 when the user already has policies in
				// listaSeguros, and 8 when that list is null or empty.
				if (posicionSeguros.getListaSeguros() != null && !posicionSeguros.getListaSeguros().isEmpty()) {
					banners.add(new BannerSegurosOnOffVO(posicionSeguros.getOfrecerSeguroAuto(), 7));
				} else {
					banners.add(new BannerSegurosOnOffVO(posicionSeguros.getOfrecerSeguroAuto(), 8));
				}
			}

			//Si hay tarifa plana se anaden al listado general de elementos: tarifas planas y seguros on-off
			//Ademas, si se ofrecen seguros on-off se anaden al listado de banners
			if (helper.hayTarifaPlana()) {
				elementos.addAll(posicionSeguros.getListaTarifaPlana());
				elementos.addAll(posicionSeguros.getListaSegurosOnOff());

				if (posicionSeguros.isOfrecerSegurosOnOff()) {
					// setTipo changes the banner objects held by the cached position itself, so
					// the type stays set on them after this call.
					for (SeguroYTarifaPlanaVO banner : posicionSeguros.getListadoBannerSegurosOnOff()) {
						banner.setTipo(4);
						banners.add(banner);
					}
				}
			} else {
				//No hay tarifa plana, se comprueba si la lista de seguros tiene elementos
				if (posicionSeguros.getListaSeguros() != null && !posicionSeguros.getListaSeguros().isEmpty()) {
					// Type 3 is an element built from an empty Hashtable; with it, on-off banners
					// get type 4, while without tarifa plana on offer all listed banners get type
					// 5.
					if (posicionSeguros.isOfrecerTarifaPlana()) {//Si se ofrece tp se anade su elemento especial
						elementos.add(new SeguroYTarifaPlanaVO(new Hashtable(), 3));
						if (posicionSeguros.isOfrecerSegurosOnOff()) {
							for (SeguroYTarifaPlanaVO banner : posicionSeguros.getListadoBannerSegurosOnOff()) {
								banner.setTipo(4);
								banners.add(banner);
							}
						}
					} else {
						for (SeguroYTarifaPlanaVO banner : posicionSeguros.getListadoBannerSegurosOnOff()) {
							banner.setTipo(5);
							banners.add(banner);
						}
					}
				} else {
					if (posicionSeguros.isOfrecerSegurosOnOff()) {
						for (SeguroYTarifaPlanaVO banner : posicionSeguros.getListadoBannerSegurosOnOff()) {
							banner.setTipo(5);
							banners.add(banner);
						}
					}
					// Example: no policies, tarifa plana offered, neither on-off nor auto offered
					// gives banners empty and elements holding only the type 3 item.
					if (posicionSeguros.isOfrecerTarifaPlana() && !posicionSeguros.isOfrecerSegurosOnOff() && !posicionSeguros.isOfrecerSeguroAuto()) {
						//Si la lista es vacia, no hay banners y se ofrece tarifa plana se anade el elemento especial de tarifa plana
						elementos.add(new SeguroYTarifaPlanaVO(new Hashtable(), 3));
					}
				}
			}

			//Si hay algun banner generamos el elemento especial que los contiene
			if (banners.size() > 0) {
				elementos.add(new SeguroYTarifaPlanaVO(9));
			}

		}

		//La lista de seguros no on-off se anade siempre
		elementos.addAll(posicionSeguros.getListaSegurosNoOnOff());
		datos.put(HASH_ELEMENTS_KEY, elementos);
		datos.put(HASH_BANNERS_KEY, banners);

		return datos;
	}

	private void rellenarSeguros() {
		// The layout manager is replaced on each render because rellenarSeguros runs on every
		// start.
		list.setHasFixedSize(true);
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		list.setNestedScrollingEnabled(false);

		PosicionSegurosVO posicionSeguros = SegurosIntegrator.getSegurosIntegration().getPosicionSeguros();
		// With no cached position, the screen falls back to a fresh fetch.
		if (posicionSeguros != null) {

			//Inicializando listado de elementos
			HashMap<String, Object> listado = generarListadoDeElementos();
			ArrayList<SeguroYTarifaPlanaVO> elementos = (ArrayList<SeguroYTarifaPlanaVO>) listado.get(HASH_ELEMENTS_KEY);
			ArrayList<SeguroYTarifaPlanaVO> banners = (ArrayList<SeguroYTarifaPlanaVO>) listado.get(HASH_BANNERS_KEY);

			//Inicializando el adapter con los listener correspondientes
			segurosAdapter = new SegurosYTarifaPlanaAdapter(
					getContext(),
					elementos,
					banners,
					new InicioContratacionSeguroOnOffListener() {
						@Override
						public void onContratacionSeguroOnOffClickListener(@NotNull BannerSegurosOnOffVO bannerSeleccionado) {
							// Contracting only starts when the banner names an insurance type; a
							// null or empty type makes the tap do nothing.
							if (bannerSeleccionado.getTipoSeguro() != null && !bannerSeleccionado.getTipoSeguro().equalsIgnoreCase("")) {
								lanzarContratacionSeguroOnOff(bannerSeleccionado);
							}
						}
					},
					new EnlaceGardeLixListener() {
						@Override
						public void mostraCatalogo() {
							mostrarGardeLix();
						}
					},
					new ObtenerUrlSegurosListener() {
						@Override
						public void onObtenerUrlSeguros(@NotNull BannerSegurosOnOffVO bannerSeleccionado) {
							// The event is logged before the URL request starts, whatever its
							// result.
							CoreUtils.registrarEvento("AccBanerAutosGiga");
							lanzarObtenerUrlSeguro(bannerSeleccionado);
						}
					},
					new Function2<SeguroVO, Integer, Unit>() {
						@Override
						public Unit invoke(SeguroVO seguroVO, Integer position) {

							mostrarCoberturasOnOffDialog(seguroVO, position);
							// Function2 requires a Unit result; returning null is accepted by the
							// Java caller.
							return null;
						}
					}
			);

			boolean tieneSeguros;
			// Choice of screen: policies present gives the list and the fab if allowed; only
			// tarifa plana items gives the list without the fab; neither gives one of the empty
			// states below.
			if (posicionSeguros.getListaSeguros() != null && posicionSeguros.getListaSeguros().size() > 0) {
				list.setAdapter(segurosAdapter);
				segurosAdapter.notifyDataSetChanged();

				lyCargando.setVisibility(View.GONE);
				segurosError.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);

				estadoVacioAdmitePublicidad.setVisibility(View.GONE);
				estadoVacioNoAdmitePublicidad.setVisibility(View.GONE);

				if (fabVisible) {
					fab.show();
				}

				// tieneSeguros is true only in this branch and feeds the "tiene_seguros" analytics
				// flag.
				tieneSeguros = true;
			} else if (posicionSeguros.getListaTarifaPlana() != null && posicionSeguros.getListaTarifaPlana().size() > 0) {
				list.setAdapter(segurosAdapter);
				segurosAdapter.notifyDataSetChanged();

				lyCargando.setVisibility(View.GONE);
				segurosError.setVisibility(View.GONE);
				list.setVisibility(View.VISIBLE);

				estadoVacioAdmitePublicidad.setVisibility(View.GONE);
				estadoVacioNoAdmitePublicidad.setVisibility(View.GONE);

				fab.hide();

				tieneSeguros = false;
			} else {

				lyCargando.setVisibility(View.GONE);
				segurosError.setVisibility(View.GONE);
				list.setVisibility(View.GONE);

				// Offering on-off or auto insurance keeps the list, with an element of type code 6
				// appended to the adapter's items after generation, so it comes after the
				// non-on-off policies.
				if (posicionSeguros.isOfrecerSegurosOnOff() || posicionSeguros.isOfrecerSeguroAuto()) {
					//Se ofrecen seguros on-off o seguro auto para contratar
					list.setAdapter(segurosAdapter);
					segurosAdapter.getItemList().add(new SeguroYTarifaPlanaVO(6));
					segurosAdapter.notifyDataSetChanged();

					lyCargando.setVisibility(View.GONE);
					segurosError.setVisibility(View.GONE);
					list.setVisibility(View.VISIBLE);

					estadoVacioAdmitePublicidad.setVisibility(View.GONE);
					estadoVacioNoAdmitePublicidad.setVisibility(View.GONE);

					fab.hide();
				} else if (posicionSeguros.isOfrecerTarifaPlana()) {
					//No hay seguros, pero se ofrece tarifa plana
					TarifaPlanaTextosNotpVO tpInfo = posicionSeguros.getTextosTarifaPlanaEmpty();

					estadoVacioAdmitePublicidad.setVisibility(View.VISIBLE);
					estadoVacioNoAdmitePublicidad.setVisibility(View.GONE);

					fab.hide();

					titulo.setText(tpInfo.getTitulo());
					subtitulo.setText(tpInfo.getSubTitulo());

					// An empty title-image URL leaves whatever is already set on ivFondoTitulo; on
					// a load error the placeholder is set as background with centre crop.
					if (!tpInfo.getUrlImagenTitulo().isEmpty()) {
						Picasso.get().load(tpInfo.getUrlImagenTitulo()).placeholder(R.drawable.bg_info_tarifa_plana).into(ivFondoTitulo, new Callback() {
							@Override
							public void onSuccess() {

							}

							@Override
							public void onError(Exception e) {
								//Ante posibles errores con la imagen restablecemos el fondo anterior como fondo.
								ivFondoTitulo.setBackgroundResource(R.drawable.bg_info_tarifa_plana);
								ivFondoTitulo.setScaleType(ImageView.ScaleType.CENTER_CROP);
							}
						});
					}

					// An empty image URL makes the video preview INVISIBLE, keeping its space in
					// the layout, and leaves it without a click listener.
					if (!tpInfo.getUrlImagen().equalsIgnoreCase("")) {
						Picasso.get().load(tpInfo.getUrlImagen()).into(imagenVideo, new Callback() {
							@Override
							public void onSuccess() {
								imagenVideo.setVisibility(View.VISIBLE);
							}

							@Override
							public void onError(Exception e) {
								imagenVideo.setVisibility(View.INVISIBLE);
							}
						});

						imagenVideo.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The video link opens through an ACTION_VIEW intent, letting the
								// system pick the app that handles the URL.
								Uri webpage = Uri.parse(tpInfo.getUrlVideo());
								Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
								startActivity(webIntent);
							}
						});
					} else {
						imagenVideo.setVisibility(View.INVISIBLE);
					}

					rvListadoBeneficios.setHasFixedSize(true);
					rvListadoBeneficios.setLayoutManager(new LinearLayoutManager(getContext()));
					rvListadoBeneficios.setNestedScrollingEnabled(false);

					final ListadoBeneficiosAdapter adapterBeneficios = new ListadoBeneficiosAdapter(getActivity(), tpInfo.getListadoBeneficios());
					rvListadoBeneficios.setAdapter(adapterBeneficios);

					adapterBeneficios.notifyDataSetChanged();

					// The benefits link text and its URL both come from the ventajas entry of the
					// same texts.
					masVentajas.setText(tpInfo.getVentajas().getTitulo());
					masVentajas.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Uri webpage = Uri.parse(tpInfo.getVentajas().getUrl());
							Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
							startActivity(webIntent);
						}
					});

					// In this empty state the contract button leads to the same catalog as the
					// fab.
					botonContratar.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mostrarGardeLix();
						}
					});
				} else {
					estadoVacioAdmitePublicidad.setVisibility(View.GONE);
					estadoVacioNoAdmitePublicidad.setVisibility(View.VISIBLE);

					fab.hide();

					// In the plain empty state only the catalog button is wired, also to the
					// catalog.
					botonCatalogo.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mostrarGardeLix();
						}
					});
				}

				tieneSeguros = false;
			}

			// Analytics flags: the first two are sent as "TRUE"/"FALSE" strings, the other three
			// as 1/0 integers; for example, tarifa plana items with no policies send
			// tiene_tarifa_plana "TRUE" and tiene_seguros "FALSE".
			boolean tieneTarifaPlana = posicionSeguros.getListaTarifaPlana() != null && posicionSeguros.getListaTarifaPlana().size() > 0;
			boolean ofreceSegurosOnOff = posicionSeguros.isOfrecerSegurosOnOff();
			boolean ofrecerTarifaPlana = posicionSeguros.isOfrecerTarifaPlana();
			boolean tieneOnoff = posicionSeguros.getListaSegurosOnOff() != null && !posicionSeguros.getListaSegurosOnOff().isEmpty();

			Hashtable parametros = new Hashtable();
			parametros.put("tiene_tarifa_plana", (tieneTarifaPlana) ? "TRUE" : "FALSE");
			parametros.put("tiene_seguros", (tieneSeguros) ? "TRUE" : "FALSE");
			parametros.put("tiene_onoff", (tieneOnoff) ? 1 : 0);
			parametros.put("ofrecer_onoff", (ofreceSegurosOnOff) ? 1 : 0);
			parametros.put("ofrecer_tp", (ofrecerTarifaPlana) ? 1 : 0);

            CoreUtils.registrarEvento("Posicion_Seguros", parametros);
		} else {
			consultarSeguros();
		}
	}

	/**
	 * Shows the waiting indicator after starting the request; both callbacks stop it, and only a
	 * result with resultadoOK opens its authenticated URL in a browser intent, while any other
	 * result ends silently.
	 */
	private void lanzarObtenerUrlSeguro(BannerSegurosOnOffVO banner) {
		new ObtenerUrlSegurosModelAction(getContext(),
				banner.getUrlAccion(),
				banner.getTipoBanner(),
				new ResultWithTitleAndObjectModelActionListener() {
					@Override
					public void onErrorProcessData(String title, String descripcion, Hashtable params,
												   ModelAction.Acciones accion) {
						// When the activity is finishing, the waiting indicator is left alone and
						// nothing else happens.
						if (!getActivity().isFinishing()) {
							getWaitingInterface().stopWaiting();
						}
					}

					@Override
					public void onSuccessProcessData(Object o) {
						if (!getActivity().isFinishing()) {
							//Quitamos el "Cargando..."
							getWaitingInterface().stopWaiting();

							ObtenerUrlSegurosResponseVO response = (ObtenerUrlSegurosResponseVO) o;

							if (response.isResultadoOK()) {
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getUrlAutenticada()));
								startActivity(intent);
							}
						}
					}
				}).execute();
		getWaitingInterface().startWaiting();
	}

	/**
	 * Same waiting pattern as lanzarObtenerUrlSeguro; on success the chosen banner and the
	 * server's InicioContratacionSeguroOnOffVO go to ContratacionSeguroOnOffActivityAction, which
	 * carries on the contracting.
	 */
	private void lanzarContratacionSeguroOnOff(BannerSegurosOnOffVO bannerSeguroSeleccionado) {

		SegurosOnOffInicioContratacionModelAction action = new SegurosOnOffInicioContratacionModelAction(
				getContext(),
				bannerSeguroSeleccionado.getTipoSeguro(),
				new ResultWithTitleAndObjectModelActionListener() {
					@Override
					public void onErrorProcessData(String s, String s1, Hashtable hashtable, ModelAction.Acciones acciones) {
						getWaitingInterface().stopWaiting();
					}

					@Override
					public void onSuccessProcessData(Object o) {
						getWaitingInterface().stopWaiting();
						new ContratacionSeguroOnOffActivityAction(getContext(), bannerSeguroSeleccionado, (InicioContratacionSeguroOnOffVO) o).execute();
					}
				});

		action.execute();
		getWaitingInterface().startWaiting();
	}

	private void mostrarGardeLix() {
		// Every catalog entry point (fab, adapter link, empty-state buttons) ends here.
		CoreUtils.mostrarCatalogoSeguros(getActivity(), getWaitingInterface());
	}

	/**
	 * The dialog is created on the first call and whenever the policy changes, otherwise reused; its change listener is replaced on every
	 * call so changes go to the policy and row passed last.
	 */
	private void mostrarCoberturasOnOffDialog(SeguroVO seguroVO, Integer position) {
		if (coberturasOnOffFragment == null || !TextUtils.equals(nucCoberturasOnOff, seguroVO.getNuc())) {
			nucCoberturasOnOff = seguroVO.getNuc();
			coberturasOnOffFragment = CoverageOnOffDialogFragment.Companion
					.newInstance(getString(R.string.seguros_titulo_coberturas_onoff), seguroVO.getCoberturasOnOffParaConfigurador());
		}

		coberturasOnOffFragment.setOnCoverageChangeListener(new Function2<String, Boolean, Unit>() {
			@Override
			public Unit invoke(String codigoCobertura, Boolean checked) {
				// The action gets the listener object when it is built, so a request still in
				// flight keeps its own policy, row and coverage code even after a later toggle
				// replaces the field.
				initCambioEstadoCoberturaOnOffListener(seguroVO.getNuc(), position, codigoCobertura);
				CoberturaOnOffCambioEstadoModelAction modelActionCambioEstadoCoberturaOnOff = new CoberturaOnOffCambioEstadoModelAction(
						seguroVO.getNuc(), codigoCobertura, checked, cambioEstadoCoberturaOnOffListener);
				modelActionCambioEstadoCoberturaOnOff.execute();
				return null;
			}
		});

		// Shown on each call, including when the cached dialog is reused.
		coberturasOnOffFragment.show(getParentFragmentManager(), "MenuHelper");
	}

	/**
	 * Both callbacks post to the UI thread and skip the work once the activity is finishing; they
	 * use coberturasOnOffFragment as it stands when the response arrives.
	 */
	private void initCambioEstadoCoberturaOnOffListener(String nuc, Integer position, String codigoCobertura) {
		cambioEstadoCoberturaOnOffListener = new ResultWithTitleAndObjectModelActionListener() {
			@Override
			public void onErrorProcessData(String titulo, String texto, Hashtable hashtable, ModelAction.Acciones acciones) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!getActivity().isFinishing()) {
							// The dialog gets back the coverage code whose change failed.
							coberturasOnOffFragment.processStateChangeError(codigoCobertura);
						}
					}
				});
			}

			@Override
			public void onSuccessProcessData(Object o) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!getActivity().isFinishing()) {
							coberturasOnOffFragment.processStateChangeOk(((CoberturaOnOffCambioEstadoVO) o).toCoverageOnOffView());

							// The cached policy is looked up again by nuc so the new coverage
							// state is stored in the position the adapter draws from.
							SeguroVO seguroVO = SegurosIntegrator.getSegurosIntegration().getSeguro(nuc);
							if (seguroVO != null) {
								seguroVO.actualizaEstadoCoberturaOnOff((CoberturaOnOffCambioEstadoVO) o);
							}
							//actualizo modelo modificado en el adapter.
							segurosAdapter.notifyItemChanged(position);
						}

					}
				});
			}
		};
	}
}
