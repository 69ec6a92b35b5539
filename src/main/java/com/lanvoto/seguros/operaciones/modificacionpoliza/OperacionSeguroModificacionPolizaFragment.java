/*
 * Lets the user choose new continente and contenido amounts for the host activity's policy, then
 * asks the host to simulate that change. onAttach keeps the host as the listener and onCreateView
 * binds the views. loadData runs from onResume and refresh; it reads the SeguroVO from the host
 * activity, configures both amount selectors and wires the buttons. The continue button starts
 * disabled and is enabled once a selector calls OnValoresModificadosClickListener. A tap on it
 * sends the policy's API id and both chosen amounts to onSimularCambioPoliza. collapse and expand
 * animate a view's height shut or open.
 */
package com.lanvoto.seguros.operaciones.modificacionpoliza;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.elroro.CoreUtils;
import com.elroro.vo.ImporteVO;
import com.lanvoto.R;
import com.lanvoto.seguros.operaciones.OperacionSeguroBaseFragment;
import com.lanvoto.vo.SeguroVO;
import com.lanvoto.widgets.SelectorDeImportesConEscala;

import java.util.Hashtable;

import me.grantland.widget.AutofitTextView;

public class OperacionSeguroModificacionPolizaFragment extends OperacionSeguroBaseFragment implements SelectorDeImportesConEscala.OnSelectorDeImportesConEscalaListener{

    /**
     * Holds the host activity cast in onAttach. The continue button calls it without a null check,
     * so the host must be attached before any tap.
     */
    public OnSimularCambioPolizaListener listener;

    /**
     * Assigned from the host activity on every loadData; onResume and the continue button read it
     * after that.
     */
    public SeguroVO seguro;

    public ConstraintLayout hogarLayout;
    public SelectorDeImportesConEscala selectorContinente;
    public SelectorDeImportesConEscala selectorContenido;
    public TextView direccion;
    public TextView infoContinenteContenido;
    public AutofitTextView botonContinuar;

    /**
     * Starting values for the two selectors, copied from the policy on every loadData.
     */
    public double continenteAmount;
    public double contenidoAmount;

    public interface OnSimularCambioPolizaListener {
        void onSimularCambioPoliza(String idSeguro, ImporteVO continente, ImporteVO contenido);
        void scrollIntereses(NestedScrollView scroll, int y);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails here with a ClassCastException that includes the
        // host's description, instead of failing later.
        try {
            listener = (com.lanvoto.seguros.operaciones.modificacionpoliza.OperacionSeguroModificacionPolizaFragment.OnSimularCambioPolizaListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " tiene que implementar OnCambioDomiciliacionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_operacionseguro_modificarpoliza, container, false);
        NestedScrollView scroll = (NestedScrollView) layout.findViewById(R.id.scroll);
        hogarLayout = (ConstraintLayout) layout.findViewById(R.id.cl_hogar);
        direccion = (TextView) layout.findViewById(R.id.tv_direccion);
        infoContinenteContenido = (TextView) layout.findViewById(R.id.tv_info_continente_contenido);

        ConstraintLayout continenteTitulo = (ConstraintLayout) layout.findViewById(R.id.rl_continente);
        ConstraintLayout contenidoTitulo = (ConstraintLayout) layout.findViewById(R.id.rl_contenido);
        ImageView desplegableContinente = (ImageView) layout.findViewById(R.id.iv_desplegable_continente);
        ImageView desplegableContenido = (ImageView) layout.findViewById(R.id.iv_desplegable_contenido);
        ConstraintLayout continenteSelector = (ConstraintLayout) layout.findViewById(R.id.rl_continente_configurador);
        ConstraintLayout contenidoSelector = (ConstraintLayout) layout.findViewById(R.id.rl_contenido_configurador);

        selectorContinente = (SelectorDeImportesConEscala) layout.findViewById(R.id.selector_importe_continente);
        selectorContenido = (SelectorDeImportesConEscala) layout.findViewById(R.id.selector_importe_contenido);

        botonContinuar = (AutofitTextView) layout.findViewById(R.id.botonContinuar);

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        // The metrics call reads seguro, which loadData has just assigned, so this call must stay
        // after loadData.
        Hashtable<String, String> camposTablaMetrics = new Hashtable<>();
        camposTablaMetrics.put("categoria", seguro.getTipoProductoString());
        CoreUtils.registrarEvento("ScrSegurOpCambioCapitSimulacion", camposTablaMetrics);
    }

    @Override
    public void refresh() {
        loadData();
    }

    private void loadData() {

        // Disabled again on every load, so a freshly loaded screen cannot be submitted until a
        // selector reports a change through OnValoresModificadosClickListener.
        botonContinuar.setEnabled(false);

        seguro = ((OperacionSeguroModificacionPolizaActivity) getActivity()).getSeguro();

        continenteAmount = seguro.getContinenteInDouble();
        contenidoAmount = seguro.getContenidoInDouble();

        // The address block is shown only when the policy's risk address is not empty; otherwise
        // it is removed from the layout.
        if(!seguro.getDireccionRiesgo().equalsIgnoreCase("")){
            hogarLayout.setVisibility(View.VISIBLE);
            direccion.setText(seguro.getDireccionRiesgo());
        }else
            hogarLayout.setVisibility(View.GONE);

        // Fallback steps worked out from each amount's range. They are used only when the policy
        // gives no positive increment of its own; see calcularIncremento.
        int defaultStepContinente = calcularIncremento(seguro.getMaxContinenteInDouble() - seguro.getMinContinenteInDouble());
        int defaultStepContenido = calcularIncremento(seguro.getMaxContenidoInDouble() - seguro.getMinContenidoInDouble());

        // Each selector receives its starting amount, currency, bounds and step, and reports
        // changes back to this fragment, which it uses as its listener.
        selectorContinente.configureComponent(continenteAmount,
                seguro.getMonedaContinente(),
                seguro.getMinContinenteInDouble(),
                seguro.getMaxContinenteInDouble(),
                seguro.getIncrementoContinenteInInteger() > 0 ? seguro.getIncrementoContinenteInInteger() : defaultStepContinente);
        selectorContinente.setListener(this);

        selectorContenido.configureComponent(contenidoAmount,
                seguro.getMonedaContenido(),
                seguro.getMinContenidoInDouble(),
                seguro.getMaxContenidoInDouble(),
                seguro.getIncrementoContenidoInInteger() > 0 ? seguro.getIncrementoContenidoInInteger() : defaultStepContenido);
        selectorContenido.setListener(this);

        infoContinenteContenido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the link from the string resource with an ACTION_VIEW intent, in whichever
                // app handles that URI.
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.operacion_seguro_enlace_info_continente_contenido)));
                startActivity(openURL);
            }
        });

        botonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each ImporteVO takes the selector's amount as a string, plus the currency and
                // currency code of the policy's current amount, so the simulated amounts keep the
                // policy's existing currencies.
                ImporteVO continente = new ImporteVO(selectorContinente.getImporteString(), seguro.getContinenteVO().getMoneda(), seguro.getContinenteVO().getCodigoMoneda());
                ImporteVO contenido = new ImporteVO(selectorContenido.getImporteString(), seguro.getContenidoVO().getMoneda(), seguro.getContenidoVO().getCodigoMoneda());
                listener.onSimularCambioPoliza(seguro.getApiID(), continente, contenido);
            }
        });
    }

    /**
     * Called by either selector, since this fragment is their listener. The null check covers a
     * call that arrives before onCreateView has bound the button.
     */
    @Override
    public void OnValoresModificadosClickListener() {
        if(botonContinuar != null)
            botonContinuar.setEnabled(true);
    }

    /**
     * Shrinks v from its measured height to nothing, over a time in proportion to that height, and
     * sets it GONE on the final frame instead of leaving a zero height. At 1 ms per dp, a 300 px
     * view at density 2 takes 150 ms.
     */
    public void collapse(final View v) {
        final int height = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = height - (int) (height * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Collapse speed of 1dp/ms
        a.setDuration((int)(height / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    public void expand(final View v) {
        // Measures v at its parent's exact width with no height limit, to find its natural height
        // before it is shown. This needs the parent to be laid out already so that getWidth
        // returns a real width.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starts at a height of 1 px so the view looks almost closed on its first frame. It then
        // grows each frame in proportion to the animation's progress.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the height switches to WRAP_CONTENT, so the view keeps
                // following its content after the animation ends instead of staying at the
                // measured pixel height.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int)(targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Returns one tenth of the largest power of ten that is not above delta. For a range of
     * 250000, log10 gives about 5.4, which floors to 5, so the result is 10^4 = 10000. Ranges
     * below 10 give a power under 1, and the int cast turns that into 0.
     */
    private int calcularIncremento(double delta) {
        double valor = Math.log10(delta);
        int magnitud = (int) Math.floor(valor);
        return (int) Math.pow(10, magnitud - 1);
    }
}
