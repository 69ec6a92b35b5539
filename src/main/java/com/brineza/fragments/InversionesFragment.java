/*
 * Shows the investments home tab with three product groups: securities accounts, investment funds
 * and, when the integration enables them, pension plans. Each group renders either a totals box
 * with a count and a balance, or a box offering to take out the product. onCreate reads the plans
 * flag, onCreateView finds the views and wires clicks, and every onStart runs loadData. That
 * method renders funds and plans from the cache when their totals exist and otherwise requests
 * them asynchronously. Callbacks for those requests switch to the UI thread before rendering or
 * showing an error box with a retry button.
 */
package com.brineza.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.coreutils.CurrencyUtils;
import com.elroro.fragments.HomeFragment;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.vo.CarteraValoresVO;
import com.elroro.vo.InversionVO;
import com.elroro.widgets.ToxoCannotScrollHorizontallButton;
import com.brineza.R;
import com.brineza.cache.CacheUtils;
import com.brineza.cache.wrappers.TotalCurrencyWrapper;
import com.brineza.helpers.ValoresHelper;
import com.brineza.integration.InversionsIntegrator;
import com.brineza.modelactions.ConsultaFondosModelAction;
import com.brineza.modelactions.ConsultaPlanesModelAction;
import com.brineza.models.FondoDetailVO;
import com.brineza.models.PlanVO;
import com.brineza.navigation.DetalleFondosActivitiyAction;
import com.brineza.navigation.DetallePlanesActivitiyAction;
import com.brineza.navigation.ListadoInversionesActivityAction;
import com.brineza.navigation.ValoresActivityAction;
import com.brineza.utils.InversionsFC;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Home tab fragment; the plans views and listeners are only wired when planesActivated is true, so
 * plans-related fields stay null otherwise.
 */
public class InversionesFragment extends HomeFragment {

    public static final String LOG_TAG = "InversionesFragment";

    public TextView planesNumber;
    public TextView planesTitle;
    public TextView planesSaldo;
    public TextView fondosNumber;
    public TextView fondosTitle;
    public TextView fondosSaldo;
    public TextView valoresNumber;
    public TextView valoresTitle;

    /**
     * Securities portfolio last read by rellenarCuentasValores; it is refreshed on every onStart.
     */
    public Vector inversiones;
    public View valoresContainer;
    public View planesContainer;
    public View fondosContainer;
    public View valoresContainerButton;
    public View planesContainerButton;
    public View fondosContainerButton;
    public View linearLayoutTotalesFondos;
    public View linearLayoutContrataFondos;
    public View linearLayoutErrorFondos;
    public View linearLayoutTotalesPlanes;
    public View linearLayoutContrataPlanes;
    public View linearLayoutErrorPlanes;
    public View linearLayoutTotalesValores;
    public View linearLayoutContrataValores;

    public ToxoCannotScrollHorizontallButton tcshbReintentarFondos;
    public ToxoCannotScrollHorizontallButton tcshbReintentarPlanes;
    public ToxoCannotScrollHorizontallButton tcshbContratarFondos;
    public ToxoCannotScrollHorizontallButton tcshbContratarPlanes;
    public ToxoCannotScrollHorizontallButton tcshbContratarValores;
    public ToxoCannotScrollHorizontallButton tcshbFondosVer;
    public ToxoCannotScrollHorizontallButton tcshbFondosContratar;
    public ToxoCannotScrollHorizontallButton tcshbPlanesVer;
    public ToxoCannotScrollHorizontallButton tcshbPlanesContratar;
    public ToxoCannotScrollHorizontallButton tcshbValoresVer;
    public ToxoCannotScrollHorizontallButton tcshbValoresContratar;


    /**
     * Read once in onCreate, before onCreateView runs, and then checked by onCreateView,
     * rellenarPlanes and consultarPlanes to skip all plan handling.
     */
    public Boolean planesActivated;

    public InversionesFragment() {}

    @Override
    public String flurryName() {
        return InversionsFC.EV_HOME_VALORES;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must be set here because onCreateView decides from it whether to look up and wire the
        // plans views.
        planesActivated = InversionsIntegrator.getInversionsIntegration().isPlanesActivated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inversionesView = inflater.inflate(R.layout.inversiones, container, false);

        valoresContainer = inversionesView.findViewById(R.id.valoresContainer);
        planesContainer = inversionesView.findViewById(R.id.planesContainer);
        fondosContainer = inversionesView.findViewById(R.id.fondosContainer);

        valoresContainerButton = inversionesView.findViewById(R.id.valoresContainerButton);
        planesContainerButton = inversionesView.findViewById(R.id.planesContainerButton);
        fondosContainerButton = inversionesView.findViewById(R.id.fondosContainerButton);

        linearLayoutTotalesFondos = inversionesView.findViewById(R.id.linearLayoutTotalesFondos);
        linearLayoutContrataFondos = inversionesView.findViewById(R.id.linearLayoutContrataFondos);
        linearLayoutErrorFondos = inversionesView.findViewById(R.id.linearLayoutErrorFondos);

        linearLayoutTotalesPlanes = inversionesView.findViewById(R.id.linearLayoutTotalesPlanes);
        linearLayoutContrataPlanes = inversionesView.findViewById(R.id.linearLayoutContrataPlanes);
        linearLayoutErrorPlanes = inversionesView.findViewById(R.id.linearLayoutErrorPlanes);

        linearLayoutTotalesValores = inversionesView.findViewById(R.id.linearLayoutTotalesValores);
        linearLayoutContrataValores = inversionesView.findViewById(R.id.linearLayoutContrataValores);


        tcshbContratarFondos = inversionesView.findViewById(R.id.tcshbContratarFondos);
        tcshbContratarPlanes = inversionesView.findViewById(R.id.tcshbContratarPlanes);
        tcshbContratarValores = inversionesView.findViewById(R.id.tcshbContratarValores);
        tcshbReintentarFondos = inversionesView.findViewById(R.id.tcshbReintentarFondos);
        tcshbReintentarPlanes = inversionesView.findViewById(R.id.tcshbReintentarPlanes);
        tcshbFondosVer = inversionesView.findViewById(R.id.tcshbFondosVer);
        tcshbFondosContratar = inversionesView.findViewById(R.id.tcshbFondosContratar);
        tcshbPlanesVer = inversionesView.findViewById(R.id.tcshbPlanesVer);
        tcshbPlanesContratar = inversionesView.findViewById(R.id.tcshbPlanesContratar);
        tcshbValoresVer = inversionesView.findViewById(R.id.tcshbValoresVer);
        tcshbValoresContratar = inversionesView.findViewById(R.id.tcshbValoresContratar);

        // The two pairs of contract buttons per group (tcshbContratarX and tcshbXContratar) lead
        // to different helper calls for funds and securities but to the same URL for plans.
        tcshbContratarFondos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contratarFondos();
            }
        });

        tcshbFondosContratar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nuevoFondo();
            }
        });

        tcshbContratarValores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contratarValores();
            }
        });


        tcshbValoresContratar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operarValores();
            }
        });

        // Retry hides itself first; if the new request fails again, the error handler shows it
        // once more with the grow animation, which only plays on views that are GONE.
        tcshbReintentarFondos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tcshbReintentarFondos.setVisibility(View.GONE);
                consultarFondos();
            }


        });

        valoresNumber = (TextView) inversionesView.findViewById(R.id.valoresNumber);
        valoresTitle = (TextView) inversionesView.findViewById(R.id.valoresTitle);

        fondosNumber = (TextView) inversionesView.findViewById(R.id.fondosNumber);
        fondosTitle = (TextView) inversionesView.findViewById(R.id.fondosTitle);
        fondosSaldo = (TextView) inversionesView.findViewById(R.id.fondosSaldo);

        // One listener is shared by the totals box and the "see" button, so both open the same
        // screen.
        View.OnClickListener lanzarValoresListener = new View.OnClickListener() {
            public void onClick(View v) {
                lanzarListadoValores();
            }
        };
        View.OnClickListener lanzarFondosListener = new View.OnClickListener() {
            public void onClick(View v) {
                lanzarListadoFondos();
            }
        };
        linearLayoutTotalesValores.setOnClickListener(lanzarValoresListener);
        tcshbValoresVer.setOnClickListener(lanzarValoresListener);

        linearLayoutTotalesFondos.setOnClickListener(lanzarFondosListener);
        tcshbFondosVer.setOnClickListener(lanzarFondosListener);

        // When plans are disabled, planesNumber, planesTitle and planesSaldo are never looked up
        // and stay null; rellenarPlanes relies on the same flag so it never touches them.
        if (planesActivated) {
            //PLANES
            View.OnClickListener contratarPlanesListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    contratarPlanes();
                }
            };

            tcshbContratarPlanes.setOnClickListener(contratarPlanesListener);
            tcshbPlanesContratar.setOnClickListener(contratarPlanesListener);

            tcshbReintentarPlanes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tcshbReintentarPlanes.setVisibility(View.GONE);
                    consultarPlanes();
                }


            });


            planesNumber = (TextView) inversionesView.findViewById(R.id.planesNumber);
            planesTitle = (TextView) inversionesView.findViewById(R.id.planesTitle);
            planesSaldo = (TextView) inversionesView.findViewById(R.id.planesSaldo);
            View.OnClickListener lanzarPlanesListener = new View.OnClickListener() {
                public void onClick(View v) {
                    lanzarListadoPlanes();
                }
            };
            linearLayoutTotalesPlanes.setOnClickListener(lanzarPlanesListener);
            tcshbPlanesVer.setOnClickListener(lanzarPlanesListener);
        }

        return inversionesView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the tab re-renders from the cache and re-requests
        // any group whose totals are still missing.
        loadData();
    }

    @Override
    public int getHomeFragmentType() {
        return 4;
    }

    /**
     * With exactly one securities account it opens that account directly by its number; with zero
     * or several it opens the generic securities list.
     */
    private void lanzarListadoValores() {
        Vector carteraValores = CoreUtils.getCarteraValores();
        if (carteraValores.size() == 1) {
            CarteraValoresVO ccv = (CarteraValoresVO) carteraValores.firstElement();
            ValoresActivityAction vaa = new ValoresActivityAction(getActivity(), ccv.getNumero());
            vaa.execute();
        } else {
            ListadoInversionesActivityAction liaa = ListadoInversionesActivityAction.listadoValores(getActivity());
            liaa.execute();
        }
    }

    /**
     * Same rule as for securities: one cached plan opens its detail using getDatPlan(), any other
     * count opens the plans list.
     */
    private void lanzarListadoPlanes() {

        Vector planes = CacheUtils.getPlanes();

        if (planes.size() == 1) {
            PlanVO planSingle = (PlanVO) planes.firstElement();
            DetallePlanesActivitiyAction liaap = new DetallePlanesActivitiyAction(getActivity(), planSingle.getDatPlan());
            liaap.execute();

        } else {
            ListadoInversionesActivityAction liaa = ListadoInversionesActivityAction.listadoPlanes(getActivity());
            liaa.execute();
        }
    }

    /**
     * Only acts when exactly one plan is cached; with none or several it does nothing.
     */
    private void lanzarAportacionPlan() {

        Vector planes = CacheUtils.getPlanes();

        if (planes.size() == 1) {
            PlanVO planSingle = (PlanVO) planes.firstElement();
            InversionsIntegrator.getInversionsIntegration().launcAportacionPlanActivity(getActivity(),
                    planSingle);
        }
    }

    /**
     * One cached fund opens its detail by number; otherwise the funds list is shown.
     */
    private void lanzarListadoFondos() {

        Vector fondos = CacheUtils.getFondos();

        if (fondos.size() == 1) {

            FondoDetailVO fondoSingle = (FondoDetailVO) fondos.firstElement();
            DetalleFondosActivitiyAction liaaf = new DetalleFondosActivitiyAction(getActivity(), fondoSingle.getNumero());
            liaaf.execute();

        } else {

            ListadoInversionesActivityAction liaaf = ListadoInversionesActivityAction.listadoFondos(getActivity());
            liaaf.execute();
        }
    }


    /**
     * The cached totals act as the "already loaded" marker: when present the group renders at
     * once; when absent a network request renders it later from its callback. Securities are
     * always rendered synchronously from CoreUtils.
     */
    private void loadData() {
        if (CacheUtils.getTotalPlanes() != null) {
            rellenarPlanes();
        } else {
            consultarPlanes();
        }

        if (CacheUtils.getTotalFondos() != null) {
            rellenarFondos();
        } else {
            consultarFondos();
        }

        rellenarCuentasValores();
    }

    /**
     * Both containers are hidden first so that showWithAnimation, which only animates GONE views,
     * replays the grow effect on every render.
     */
    private void rellenarCuentasValores() {
        inversiones = CoreUtils.getCarteraValores();

        if (inversiones != null && inversiones.size() > 0) {
            valoresContainer.setVisibility(View.GONE);
            valoresContainerButton.setVisibility(View.GONE);

            int valoresSize = inversiones.size();
            valoresNumber.setText(String.valueOf(valoresSize));
            // The plural resource picks the wording by count, so a single account and, for
            // example, three accounts use different forms of the title.
            valoresTitle.setText(getResources().getQuantityString(R.plurals.inversiones_cuentas_de_valores, valoresSize));
            linearLayoutContrataValores.setVisibility(View.GONE);
            linearLayoutTotalesValores.setVisibility(View.VISIBLE);

            //Animación del widget y del cuadro de totales
            showWithAnimation(valoresContainer);
        } else {
            valoresContainer.setVisibility(View.GONE);
            valoresContainerButton.setVisibility(View.GONE);
            linearLayoutTotalesValores.setVisibility(View.GONE);
            linearLayoutContrataValores.setVisibility(View.VISIBLE);
            //animación del widget pero sin cuadro de totales
            showWithAnimation(valoresContainerButton);
        }
    }

    private void rellenarPlanes() {
        // It also runs from the async success callback, so it bails out when the fragment has no
        // activity or is not attached, since getResources() and the views are unsafe then.
        if (planesActivated && this.getActivity() != null  && this.isAdded()) {
            Vector<PlanVO> planes = CacheUtils.getPlanes();

            // Resetting the error box and both containers to GONE clears any earlier error state
            // and lets the chosen container animate in again.
            linearLayoutErrorPlanes.setVisibility(View.GONE);
            planesContainer.setVisibility(View.GONE);
            planesContainerButton.setVisibility(View.GONE);

            if (planes != null && planes.size() > 0) {

                // The count shown comes from the cached plan list, while the balance comes
                // separately from the cached totals; if totals are null the previous balance text
                // is left untouched.
                int fondosSize = planes.size();
                planesNumber.setText(String.valueOf(fondosSize));
                planesTitle.setText(getResources().getQuantityString(R.plurals.inversiones_planes_de_pensiones, fondosSize));

                TotalCurrencyWrapper totales = CacheUtils.getTotalPlanes();

                if (totales != null) {
                    // The amount is stored in cents with its currency; formatCurrency turns it
                    // into text and balanceFormat applies the balance display style.
                    String importe = CurrencyUtils.formatCurrency(totales.getCents(), totales.getCurrency());
                    String importeBalanceFormat = CurrencyUtils.balanceFormat(importe);
                    planesSaldo.setText(importeBalanceFormat);
                }

                linearLayoutTotalesPlanes.setVisibility(View.VISIBLE);
                linearLayoutContrataPlanes.setVisibility(View.GONE);
                showWithAnimation(planesContainer);
            } else {
                linearLayoutTotalesPlanes.setVisibility(View.GONE);
                linearLayoutContrataPlanes.setVisibility(View.VISIBLE);
                showWithAnimation(planesContainerButton);
            }
        }
    }


    private void rellenarFondos() {
        // Same attachment guard as for plans, needed because this is reached from the request
        // callback.
        if (this.getActivity() != null  && this.isAdded()) {
            Vector<FondoDetailVO> fondos = CacheUtils.getFondos();
            linearLayoutErrorFondos.setVisibility(View.GONE);
            fondosContainer.setVisibility(View.GONE);
            fondosContainerButton.setVisibility(View.GONE);

            if (fondos != null && fondos.size() > 0) {

                int fondosSize = fondos.size();
                fondosNumber.setText(String.valueOf(fondosSize));
                // Title wording depends on the fund count through the plural resource, as in the
                // other groups.
                fondosTitle.setText(getResources().getQuantityString(R.plurals.inversiones_fondos_de_inversion, fondosSize));

                TotalCurrencyWrapper totales = CacheUtils.getTotalFondos();

                if (totales != null) {
                    String importe = CurrencyUtils.formatCurrency(totales.getCents(), totales.getCurrency());
                    String importeBalanceFormat = CurrencyUtils.balanceFormat(importe);
                    fondosSaldo.setText(importeBalanceFormat);
                }

                linearLayoutTotalesFondos.setVisibility(View.VISIBLE);
                linearLayoutContrataFondos.setVisibility(View.GONE);
                showWithAnimation(fondosContainer);
            } else {
                linearLayoutTotalesFondos.setVisibility(View.GONE);
                linearLayoutContrataFondos.setVisibility(View.VISIBLE);
                showWithAnimation(fondosContainerButton);
            }
        }
    }

    /**
     * Makes a GONE view visible and grows it vertically from 10% to full height over 350 ms; views
     * already VISIBLE or INVISIBLE are left as they are and not animated.
     */
    private void showWithAnimation(View containerSource) {
        if (containerSource.getVisibility() == View.GONE) {
            containerSource.setVisibility(View.VISIBLE);

            containerSource.setScaleY(0.1f);
            ViewCompat.animate(containerSource)
                    .setDuration(350)
                    .scaleY(1f)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                        }
                    })
                    .start();
        }
    }


    private void consultarFondos() {
        ConsultaFondosModelAction consultarFondoAction = new ConsultaFondosModelAction(new ResultWithObjectModelActionListener() {

            @Override
            public void onSuccessProcessData(Object oFondos) {
                // The callback can arrive after the fragment has been detached; with no activity
                // the result is dropped and nothing is drawn.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The request reports back outside the UI thread, so view updates are posted to
                // it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rellenarFondos();
                        // Called only after the funds have been drawn, so any pending funds work
                        // from the integration runs with the list already in the cache.
                        InversionsIntegrator.getInversionsIntegration().ejecutarPendienteFondos();
                    }
                });
            }

            @Override
            public void onErrorProcessData(Hashtable errorData, ModelAction.Acciones accionFailed) {
                try {
                    // If getActivity() returns null here the resulting exception is caught below
                    // and discarded, so no error state is shown for a detached fragment.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Error state: the error box and retry button appear, both totals and
                            // contract boxes are hidden, and the button container is shown so the
                            // error box has a place to appear.
                            linearLayoutErrorFondos.setVisibility(View.VISIBLE);
                            showWithAnimation(tcshbReintentarFondos);
                            linearLayoutTotalesFondos.setVisibility(View.GONE);
                            linearLayoutContrataFondos.setVisibility(View.GONE);
                            showWithAnimation(fondosContainerButton);
                        }
                    });
                } catch (Exception e) {

                }
            }
        });

        consultarFondoAction.execute();
    }

    private void consultarPlanes() {
        // Without the plans flag no request is made and the plans views keep the state given by
        // the layout.
        if (planesActivated) {
            ConsultaPlanesModelAction consultarPlanesAction = new ConsultaPlanesModelAction(new ResultWithObjectModelActionListener() {

                @Override
                public void onSuccessProcessData(Object oPlanes) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rellenarPlanes();
                            // As with funds, pending plans work is run only after rendering.
                            InversionsIntegrator.getInversionsIntegration().ejecutarPendientePlanes();
                        }
                    });
                }

                @Override
                public void onErrorProcessData(Hashtable errorData, ModelAction.Acciones accionFailed) {
                    try {
                        // A null activity makes this throw; the catch below swallows it so a late
                        // error callback after detachment does nothing.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                linearLayoutErrorPlanes.setVisibility(View.VISIBLE);
                                showWithAnimation(tcshbReintentarPlanes);
                                linearLayoutTotalesPlanes.setVisibility(View.GONE);
                                linearLayoutContrataPlanes.setVisibility(View.GONE);
                                showWithAnimation(planesContainerButton);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            });

            consultarPlanesAction.execute();

        }
    }

    private void contratarFondos() {

        ValoresHelper vh = new ValoresHelper(getActivity());
        vh.contratarFondos();
    }

    private void nuevoFondo() {

        ValoresHelper vh = new ValoresHelper(getActivity());
        vh.nuevoFondo();
    }

    private void contratarPlanes() {

        // Opens the plans contract address from the string resource in whatever app handles
        // ACTION_VIEW for it.
        String url = getResources().getString(R.string.url_contrata_planes);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    private void contratarValores() {

        ValoresHelper vh = new ValoresHelper(getActivity());
        vh.contratarValores();
    }

    private void operarValores() {

        ValoresHelper vh = new ValoresHelper(getActivity());
        // Calls the helper's securities operation with both arguments null.
        vh.operarValores(null, null);
    }

    @Override
    public void hideCatalogButton() {
        //no se usa el botón de catálogo en el menú de inversiones
    }

    @Override
    public void showCatalogButton() {
        //no se usa el botón de catálogo en el menú de inversiones
    }
}
