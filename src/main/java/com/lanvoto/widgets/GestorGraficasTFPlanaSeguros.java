/*
 * Builds a vertical stack of bar rows, one for each insurance category, from a mixed list of
 * policy records. drawTPGraphics adds up the premium amounts for each product type, divides each
 * sum by 12 and ranks the seven results. It draws the largest as a full bar, then one scaled bar
 * for every other category above zero. Each row goes into the inner root_view layout taken from
 * the inflated XML, and each row's drawing waits until that row has been laid out. The container's
 * child count is the shared state that gates drawing: bars are drawn only while it is empty, so
 * clearGrafica must run before a redraw.
 */
package com.lanvoto.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lanvoto.R;
import com.lanvoto.vo.SeguroListaTarifaPlanaVO;
import com.lanvoto.vo.SeguroVO;
import com.lanvoto.vo.SeguroYTarifaPlanaVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * A LinearLayout that inflates its own layout and puts every bar row into the root_view child
 * found there, not directly into itself.
 */
public class GestorGraficasTFPlanaSeguros extends LinearLayout {

    /**
     * Inner container found in the inflated layout. Every bar row is added here, and its child
     * count decides whether drawTPGraphics draws anything.
     */
    public LinearLayout rootView;
    public Context context;

    /**
     * Each constructor ends in initControl, so the layout is inflated and rootView is set
     * whichever constructor creates the view.
     */
    public GestorGraficasTFPlanaSeguros(Context context) {
        super(context);
        initControl(context);
    }

    /**
     * The two-argument form is the one the Android inflater uses when this view is declared in
     * XML. The attributes go only to LinearLayout.
     */
    public GestorGraficasTFPlanaSeguros(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    /**
     * Adds a default style attribute. Otherwise it behaves like the other constructors.
     */
    public GestorGraficasTFPlanaSeguros(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    private void initControl(Context context) {
        // Passing this as the root attaches the inflated views as children of this view, which
        // lets findViewById below reach root_view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.gestor_graficas_tfplana_seguros,this);

        // The cast requires root_view in the layout to be a LinearLayout. From here on,
        // getRootView returns this container instead of the window's top view.
        setRootView((LinearLayout) findViewById(R.id.root_view));

    }

    /**
     * Removing every child clears all bars and also lets drawTPGraphics draw again, because that
     * method does nothing while any child exists.
     */
    public void clearGrafica(){
        getRootView().removeAllViews();
    }

    /**
     * The list may mix record classes and product types. An empty list leaves every total at zero,
     * so no branch below matches and nothing is drawn. A null list throws at size().
     */
    public void drawTPGraphics(ArrayList<SeguroYTarifaPlanaVO> arraySeguroYTarifaPlanaVO){
        // Drawing is skipped when bars are already present. A second call, even with a different
        // list, changes nothing until clearGrafica empties the container.
        if(rootView.getChildCount()<=0) {
            // Per-category accumulators. They start at zero, so a category with no records stays
            // at zero and is skipped by the greater-than-zero checks later.
            double precioMensualAutos = 0;
            double precioMensualDecesos = 0;
            double precioMensualHogar = 0;
            double precioMensualSalud = 0;
            double precioMensualVida = 0;
            double precioAnualOnOffAccidentes = 0;
            double precioMensualAportaciones = 0;
            // Currency per category. Each record of a type overwrites it, so the last record of
            // that type decides the currency shown. It stays an empty string when no record of
            // that type appears.
            String monedaAutos = "";
            String monedaDecesos = "";
            String monedaHogar = "";
            String monedaSalud = "";
            String monedaVida = "";
            String monedaAccidentes = "";
            String monedaAportaciones = "";
            for (int i=0; i < arraySeguroYTarifaPlanaVO.size(); i++){
                // Tipos de producto: 0 autos, 1 hogar, 2 decesos, 3 vida, 4 salud, 6 accidentes, 7 aportaciones
                switch (arraySeguroYTarifaPlanaVO.get(i).getTipoProducto()){
                    // A SeguroListaTarifaPlanaVO record gives both amount and currency from its
                    // annual premium object. Any other record is cast to SeguroVO without a check,
                    // so every record must be one of these two classes.
                    case 0:
                        if(arraySeguroYTarifaPlanaVO.get(i) instanceof SeguroListaTarifaPlanaVO) {
                            precioMensualAutos += (((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getImporteInDouble());
                            monedaAutos = ((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getMoneda();
                        }else {
                            precioMensualAutos += (((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaInDouble());
                            monedaAutos = ((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaVO().getMoneda();
                        }
                        break;
                    // Same two-way handling as autos, added to the hogar total.
                    case 1:
                        if(arraySeguroYTarifaPlanaVO.get(i) instanceof SeguroListaTarifaPlanaVO) {
                            precioMensualHogar += (((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getImporteInDouble());
                            monedaHogar = ((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getMoneda();
                        }else {
                            precioMensualHogar += (((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaInDouble());
                            monedaHogar = ((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaVO().getMoneda();
                        }
                        break;
                    // Same handling, added to the decesos total.
                    case 2:
                        if(arraySeguroYTarifaPlanaVO.get(i) instanceof SeguroListaTarifaPlanaVO) {
                            precioMensualDecesos += (((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getImporteInDouble());
                            monedaDecesos = ((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getMoneda();
                        }else {
                            precioMensualDecesos += (((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaInDouble());
                            monedaDecesos = ((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaVO().getMoneda();
                        }
                        break;
                    // Case 4 comes before case 3 here. Every case ends in break, so the order of
                    // cases does not change the result.
                    case 4:
                        if(arraySeguroYTarifaPlanaVO.get(i) instanceof SeguroListaTarifaPlanaVO) {
                            precioMensualSalud += (((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getImporteInDouble());
                            monedaSalud = ((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getMoneda();
                        }else {
                            precioMensualSalud += (((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaInDouble());
                            monedaSalud = ((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaVO().getMoneda();
                        }
                        break;
                    // Same handling, added to the vida total.
                    case 3:
                        if(arraySeguroYTarifaPlanaVO.get(i) instanceof SeguroListaTarifaPlanaVO) {
                            precioMensualVida += (((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getImporteInDouble());
                            monedaVida = ((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getMoneda();
                        }else {
                            precioMensualVida += (((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaInDouble());
                            monedaVida = ((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaVO().getMoneda();
                        }
                        break;
                    // Type 6 records are added to the accident total, which is divided by 12 below
                    // like the others.
                    case 6:
                        if(arraySeguroYTarifaPlanaVO.get(i) instanceof SeguroListaTarifaPlanaVO) {
                            precioAnualOnOffAccidentes += (((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getImporteInDouble());
                            monedaAccidentes = ((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getMoneda();
                        }else {
                            precioAnualOnOffAccidentes += (((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaInDouble());
                            monedaAccidentes = ((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaVO().getMoneda();
                        }
                        break;
                    // Same handling, added to the aportaciones total.
                    case 7:
                        if(arraySeguroYTarifaPlanaVO.get(i) instanceof SeguroListaTarifaPlanaVO) {
                            precioMensualAportaciones += (((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getImporteInDouble());
                            monedaAportaciones = ((SeguroListaTarifaPlanaVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaAnual().getMoneda();
                        }else {
                            precioMensualAportaciones += (((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaInDouble());
                            monedaAportaciones = ((SeguroVO) arraySeguroYTarifaPlanaVO.get(i)).getPrimaVO().getMoneda();
                        }
                        break;
                    // Any other type code, such as 5, is ignored and adds to no bar and not to the
                    // overall total.
                    default:
                }
            }

            //Precios mensuales para seguros
            precioMensualAutos = (precioMensualAutos / 12);
            // Each sum becomes a twelfth of itself. For example, two hogar records of 180 and 300
            // sum to 480 and give 40.
            precioMensualDecesos = (precioMensualDecesos / 12);
            precioMensualHogar = (precioMensualHogar / 12);
            precioMensualSalud = (precioMensualSalud / 12);
            precioMensualVida = (precioMensualVida / 12);
            // The accident total is divided the same way, so it is comparable with the monthly
            // figures below.
            precioAnualOnOffAccidentes = (precioAnualOnOffAccidentes / 12);
            precioMensualAportaciones = (precioMensualAportaciones / 12);

            // The seven values are boxed as Double because Arrays.sort with
            // Collections.reverseOrder needs an object array. Sorting this array leaves the named
            // variables untouched, so each can still be compared with gasto[0], the largest value,
            // afterwards.
            Double[] gasto = new Double[]{
                precioMensualAutos
                ,precioMensualDecesos
                ,precioMensualHogar
                ,precioMensualSalud
                ,precioMensualVida
                ,precioAnualOnOffAccidentes
                ,precioMensualAportaciones
            };

            //Ordenamos el array de mayor a menor
            Arrays.sort(gasto, Collections.reverseOrder());
            //Sumamos todos los gastos
            double numMaxGrafica = 0;
            // numMaxGrafica becomes the sum of all seven values, not the largest one. The sort
            // order has no effect on the sum. Every bar is built with this total.
            for(int i=0; i < gasto.length; i++){
                numMaxGrafica += gasto[i];
            }

            // Según el gasto mayor a menor pintar las gráficas
            if(precioMensualAutos == gasto[0] && precioMensualAutos > 0) {
                // Branches are tried in a fixed order, so on a tie the earlier category leads: if
                // autos and hogar are both 50, autos gets the full bar. Example: autos 50, hogar
                // 20, all others 0 give gasto [50,20,0,0,0,0,0] and a total of 70. Autos gets the
                // full bar with 50 of 70, and the only other bar is hogar, with value 20 and
                // reference 50.
                addFullGrafica(numMaxGrafica, getContext().getString(R.string.lista_seguros_tipo_de_seguro_auto), precioMensualAutos, monedaAutos, R.drawable.ic_seg_mini_auto);
                // The remaining bars follow a fixed category order, not the sorted order. Each one
                // gets the leader's value as its second argument so it can be scaled against the
                // leader.
                if(precioMensualDecesos > 0)
                    addGrafica(numMaxGrafica, precioMensualAutos, getContext().getString(R.string.lista_seguros_tipo_de_seguro_decesos), precioMensualDecesos, monedaDecesos, R.drawable.ic_seg_mini_decesos);
                if(precioMensualHogar > 0)
                    addGrafica(numMaxGrafica, precioMensualAutos,getContext().getString(R.string.lista_seguros_tipo_de_seguro_hogar), precioMensualHogar, monedaHogar, R.drawable.ic_seg_mini_hogar);
                if(precioMensualSalud > 0)
                    addGrafica(numMaxGrafica, precioMensualAutos,getContext().getString(R.string.lista_seguros_tipo_de_seguro_salud), precioMensualSalud, monedaSalud, R.drawable.ic_heart);
                if(precioMensualVida > 0)
                    addGrafica(numMaxGrafica, precioMensualAutos, getContext().getString(R.string.lista_seguros_tipo_de_seguro_vida), precioMensualVida, monedaVida, R.drawable.ic_seg_mini_vida);
                if(precioAnualOnOffAccidentes > 0)
                    addGrafica(numMaxGrafica, precioMensualAutos, getContext().getString(R.string.lista_seguros_tipo_de_seguro_onoff_accidentes), precioAnualOnOffAccidentes, monedaAccidentes, R.drawable.ic_seg_mini_accidentes);
                if(precioMensualAportaciones > 0)
                    addGrafica(numMaxGrafica, precioMensualAutos, getContext().getString(R.string.tarifa_plana_titulo_grafica_aportaciones), precioMensualAportaciones, monedaAportaciones, R.drawable.ic_category);

            } else if (precioMensualDecesos == gasto[0] && precioMensualDecesos > 0){
                // Reached only when autos is not the largest or is not positive. Decesos leads,
                // and autos joins the secondary bars.
                addFullGrafica(numMaxGrafica, getContext().getString(R.string.lista_seguros_tipo_de_seguro_decesos), precioMensualDecesos, monedaDecesos, R.drawable.ic_seg_mini_decesos);
                if(precioMensualAutos > 0)
                    addGrafica(numMaxGrafica, precioMensualDecesos,getContext().getString(R.string.lista_seguros_tipo_de_seguro_auto), precioMensualAutos, monedaAutos, R.drawable.ic_seg_mini_auto);
                if(precioMensualHogar > 0)
                    addGrafica(numMaxGrafica, precioMensualDecesos,getContext().getString(R.string.lista_seguros_tipo_de_seguro_hogar), precioMensualHogar, monedaHogar, R.drawable.ic_seg_mini_hogar);
                if(precioMensualSalud > 0)
                    addGrafica(numMaxGrafica, precioMensualDecesos,getContext().getString(R.string.lista_seguros_tipo_de_seguro_salud), precioMensualSalud, monedaSalud, R.drawable.ic_heart);
                if(precioMensualVida > 0)
                    addGrafica(numMaxGrafica, precioMensualDecesos,getContext().getString(R.string.lista_seguros_tipo_de_seguro_vida), precioMensualVida, monedaVida, R.drawable.ic_seg_mini_vida);
                if(precioAnualOnOffAccidentes > 0)
                    addGrafica(numMaxGrafica, precioMensualDecesos, getContext().getString(R.string.lista_seguros_tipo_de_seguro_onoff_accidentes),precioAnualOnOffAccidentes, monedaAccidentes, R.drawable.ic_seg_mini_accidentes);
                if(precioMensualAportaciones > 0)
                    addGrafica(numMaxGrafica, precioMensualDecesos, getContext().getString(R.string.tarifa_plana_titulo_grafica_aportaciones), precioMensualAportaciones, monedaAportaciones, R.drawable.ic_category);

            } else if (precioMensualHogar == gasto[0] && precioMensualHogar > 0) {
                // Hogar leads. Autos and decesos are now among the secondary bars, in the same
                // fixed order.
                addFullGrafica(numMaxGrafica, getContext().getString(R.string.lista_seguros_tipo_de_seguro_hogar), precioMensualHogar, monedaHogar, R.drawable.ic_seg_mini_hogar);
                if(precioMensualAutos > 0)
                    addGrafica(numMaxGrafica, precioMensualHogar, getContext().getString(R.string.lista_seguros_tipo_de_seguro_auto), precioMensualAutos, monedaAutos, R.drawable.ic_seg_mini_auto);
                if(precioMensualDecesos > 0)
                    addGrafica(numMaxGrafica, precioMensualHogar, getContext().getString(R.string.lista_seguros_tipo_de_seguro_decesos), precioMensualDecesos, monedaDecesos, R.drawable.ic_seg_mini_decesos);
                if(precioMensualSalud > 0)
                    addGrafica(numMaxGrafica, precioMensualHogar,getContext().getString(R.string.lista_seguros_tipo_de_seguro_salud), precioMensualSalud, monedaSalud, R.drawable.ic_heart);
                if(precioMensualVida > 0)
                    addGrafica(numMaxGrafica, precioMensualHogar,getContext().getString(R.string.lista_seguros_tipo_de_seguro_vida), precioMensualVida, monedaVida, R.drawable.ic_seg_mini_vida);
                if(precioAnualOnOffAccidentes > 0)
                    addGrafica(numMaxGrafica, precioMensualHogar,getContext().getString(R.string.lista_seguros_tipo_de_seguro_onoff_accidentes), precioAnualOnOffAccidentes, monedaAccidentes, R.drawable.ic_seg_mini_accidentes);
                if(precioMensualAportaciones > 0)
                    addGrafica(numMaxGrafica, precioMensualHogar, getContext().getString(R.string.tarifa_plana_titulo_grafica_aportaciones), precioMensualAportaciones, monedaAportaciones, R.drawable.ic_category);

            } else if (precioMensualSalud == gasto[0] && precioMensualSalud > 0) {
                // Salud leads. The ic_heart icon is the same one salud uses as a secondary bar in
                // the other branches.
                addFullGrafica(numMaxGrafica, getContext().getString(R.string.lista_seguros_tipo_de_seguro_salud), precioMensualSalud, monedaSalud, R.drawable.ic_heart);
                if(precioMensualAutos > 0)
                    addGrafica(numMaxGrafica, precioMensualSalud,getContext().getString(R.string.lista_seguros_tipo_de_seguro_auto), precioMensualAutos, monedaAutos, R.drawable.ic_seg_mini_auto);
                if(precioMensualDecesos > 0)
                    addGrafica(numMaxGrafica, precioMensualSalud,getContext().getString(R.string.lista_seguros_tipo_de_seguro_decesos), precioMensualDecesos, monedaDecesos, R.drawable.ic_seg_mini_decesos);
                if(precioMensualHogar > 0)
                    addGrafica(numMaxGrafica, precioMensualSalud,getContext().getString(R.string.lista_seguros_tipo_de_seguro_hogar), precioMensualHogar, monedaHogar, R.drawable.ic_seg_mini_hogar);
                if(precioMensualVida > 0)
                    addGrafica(numMaxGrafica, precioMensualSalud,getContext().getString(R.string.lista_seguros_tipo_de_seguro_vida), precioMensualVida, monedaVida, R.drawable.ic_seg_mini_vida);
                if(precioAnualOnOffAccidentes > 0)
                    addGrafica(numMaxGrafica, precioMensualSalud,getContext().getString(R.string.lista_seguros_tipo_de_seguro_onoff_accidentes), precioAnualOnOffAccidentes, monedaAccidentes, R.drawable.ic_seg_mini_accidentes);
                if(precioMensualAportaciones > 0)
                    addGrafica(numMaxGrafica, precioMensualSalud, getContext().getString(R.string.tarifa_plana_titulo_grafica_aportaciones), precioMensualAportaciones, monedaAportaciones, R.drawable.ic_category);

            } else if (precioMensualVida == gasto[0] && precioMensualVida > 0) {
                // Vida leads. The other six categories are each drawn only if their own value is
                // above zero.
                addFullGrafica(numMaxGrafica, getContext().getString(R.string.lista_seguros_tipo_de_seguro_vida), precioMensualVida, monedaVida, R.drawable.ic_seg_mini_vida);
                if(precioMensualAutos > 0)
                    addGrafica(numMaxGrafica, precioMensualVida, getContext().getString(R.string.lista_seguros_tipo_de_seguro_auto), precioMensualAutos, monedaAutos, R.drawable.ic_seg_mini_auto);
                if(precioMensualDecesos > 0)
                    addGrafica(numMaxGrafica, precioMensualVida, getContext().getString(R.string.lista_seguros_tipo_de_seguro_decesos), precioMensualDecesos, monedaDecesos, R.drawable.ic_seg_mini_decesos);
                if(precioMensualHogar > 0)
                    addGrafica(numMaxGrafica, precioMensualVida, getContext().getString(R.string.lista_seguros_tipo_de_seguro_hogar), precioMensualHogar, monedaHogar, R.drawable.ic_seg_mini_hogar);
                if(precioMensualSalud > 0)
                    addGrafica(numMaxGrafica, precioMensualVida, getContext().getString(R.string.lista_seguros_tipo_de_seguro_salud), precioMensualSalud, monedaSalud, R.drawable.ic_heart);
                if(precioAnualOnOffAccidentes > 0)
                    addGrafica(numMaxGrafica, precioMensualVida, getContext().getString(R.string.lista_seguros_tipo_de_seguro_onoff_accidentes),precioAnualOnOffAccidentes, monedaAccidentes, R.drawable.ic_seg_mini_accidentes);
                if(precioMensualAportaciones > 0)
                    addGrafica(numMaxGrafica, precioMensualVida, getContext().getString(R.string.tarifa_plana_titulo_grafica_aportaciones), precioMensualAportaciones, monedaAportaciones, R.drawable.ic_category);

            } else if (precioAnualOnOffAccidentes == gasto[0] && precioAnualOnOffAccidentes > 0) {
                // The accident value here is its monthly figure. That figure is also the
                // reference passed to every other bar in this branch.
                addFullGrafica(numMaxGrafica, getContext().getString(R.string.lista_seguros_tipo_de_seguro_onoff_accidentes),precioAnualOnOffAccidentes,monedaAccidentes, R.drawable.ic_seg_mini_accidentes);
                // The other six categories follow in the same fixed order used in every branch.
                if(precioMensualAutos > 0)
                    addGrafica(numMaxGrafica, precioAnualOnOffAccidentes, getContext().getString(R.string.lista_seguros_tipo_de_seguro_auto), precioMensualAutos, monedaAutos, R.drawable.ic_seg_mini_auto);
                if(precioMensualDecesos > 0)
                    addGrafica(numMaxGrafica, precioAnualOnOffAccidentes, getContext().getString(R.string.lista_seguros_tipo_de_seguro_decesos), precioMensualDecesos, monedaDecesos, R.drawable.ic_seg_mini_decesos);
                if(precioMensualHogar > 0)
                    addGrafica(numMaxGrafica, precioAnualOnOffAccidentes, getContext().getString(R.string.lista_seguros_tipo_de_seguro_hogar), precioMensualHogar, monedaHogar, R.drawable.ic_seg_mini_hogar);
                if(precioMensualSalud > 0)
                    addGrafica(numMaxGrafica, precioAnualOnOffAccidentes, getContext().getString(R.string.lista_seguros_tipo_de_seguro_salud), precioMensualSalud, monedaSalud, R.drawable.ic_heart);
                if(precioMensualVida > 0)
                    addGrafica(numMaxGrafica, precioAnualOnOffAccidentes, getContext().getString(R.string.lista_seguros_tipo_de_seguro_vida), precioMensualVida, monedaVida, R.drawable.ic_seg_mini_vida);
                if(precioMensualAportaciones > 0)
                    addGrafica(numMaxGrafica, precioAnualOnOffAccidentes, getContext().getString(R.string.tarifa_plana_titulo_grafica_aportaciones), precioMensualAportaciones, monedaAportaciones, R.drawable.ic_category);

            } else if (precioMensualAportaciones == gasto[0] && precioMensualAportaciones > 0) {
                // The last candidate. Aportaciones leads only when every earlier category is
                // smaller or not positive. If all seven are zero, this check fails too and nothing
                // is drawn.
                addFullGrafica(numMaxGrafica, getContext().getString(R.string.tarifa_plana_titulo_grafica_aportaciones), precioMensualAportaciones, monedaAportaciones, R.drawable.ic_category);
                if(precioMensualAutos > 0)
                    addGrafica(numMaxGrafica, precioMensualAportaciones, getContext().getString(R.string.lista_seguros_tipo_de_seguro_auto), precioMensualAutos, monedaAutos, R.drawable.ic_seg_mini_auto);
                if(precioMensualDecesos > 0)
                    addGrafica(numMaxGrafica, precioMensualAportaciones, getContext().getString(R.string.lista_seguros_tipo_de_seguro_decesos), precioMensualDecesos, monedaDecesos, R.drawable.ic_seg_mini_decesos);
                if(precioMensualHogar > 0)
                    addGrafica(numMaxGrafica, precioMensualAportaciones, getContext().getString(R.string.lista_seguros_tipo_de_seguro_hogar), precioMensualHogar, monedaHogar, R.drawable.ic_seg_mini_hogar);
                if(precioMensualSalud > 0)
                    addGrafica(numMaxGrafica, precioMensualAportaciones, getContext().getString(R.string.lista_seguros_tipo_de_seguro_salud), precioMensualSalud, monedaSalud, R.drawable.ic_heart);
                if(precioMensualVida > 0)
                    addGrafica(numMaxGrafica, precioMensualAportaciones, getContext().getString(R.string.lista_seguros_tipo_de_seguro_vida), precioMensualVida, monedaVida, R.drawable.ic_seg_mini_vida);
                if(precioAnualOnOffAccidentes > 0)
                    addGrafica(numMaxGrafica, precioMensualAportaciones, getContext().getString(R.string.lista_seguros_tipo_de_seguro_onoff_accidentes),precioAnualOnOffAccidentes, monedaAccidentes, R.drawable.ic_seg_mini_accidentes);
            }
        }
    }

    /**
     * Adds the leader's row. The true flag and the constructor form without a reference value go
     * with drawFullEscala, which runs once, after the row's first layout.
     */
    private void addFullGrafica(double numMaxGrafica, String nombreGasto, double gasto, String moneda, int resId){
        final GraficaTFPlanaSegurosConIconoYValor grafica = new GraficaTFPlanaSegurosConIconoYValor(getContext(),nombreGasto,gasto, moneda, true, resId, numMaxGrafica);
        getRootView().addView(grafica);
        // Scaling needs the row's laid-out size, which is not known when addView returns, so
        // drawing waits for a global layout pass.
        grafica.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //Removemos el listener para que no se vuelva a llamar
                        grafica.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        grafica.drawFullEscala();
                    }
                }
        );
    }

    /**
     * Adds a secondary row with the false flag and numGrafica, the leader's value. numGrafica is
     * final so the anonymous listener can read it.
     */
    private void addGrafica(double numMaxGrafica, final double numGrafica, String nombreGasto, double gasto, String moneda, int resId){
        final GraficaTFPlanaSegurosConIconoYValor grafica = new GraficaTFPlanaSegurosConIconoYValor(getContext(),nombreGasto,gasto,moneda,false, numGrafica, resId, numMaxGrafica );
        getRootView().addView(grafica);
        grafica.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //Removemos el listener para que no se vuelva a llamar
                        grafica.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // drawEscala receives the same reference value that was given to the
                        // constructor, so the bar is scaled against the leading category.
                        grafica.drawEscala(numGrafica);
                    }
                }
        );
    }

    /**
     * Called from initControl. If it is called again with another container, later bars go there,
     * and the old container's children no longer block drawing.
     */
    public void setRootView(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Overrides View.getRootView, which normally returns the topmost view of the hierarchy. Here
     * any caller, inside or outside this class, gets the inner container instead.
     */
    @Override
    public LinearLayout getRootView() {
        return rootView;
    }
}
