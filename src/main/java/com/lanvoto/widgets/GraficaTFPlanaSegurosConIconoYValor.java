/*
 * Builds a horizontal bar row: it inflates a layout holding a title, an icon, a progress bar and a
 * value label, and shows importe as a rounded percentage of totalSeguros. onLayout computes
 * maxWidth from the measured widths of the root, the title and the value label, minus three
 * margins. drawEscala and drawFullEscala size the bar from that maxWidth, so they only give a real
 * width after a layout pass. Only the two custom constructors inflate the layout; the standard
 * ones leave the child view fields null, which onLayout checks before measuring.
 */
package com.lanvoto.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lanvoto.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class GraficaTFPlanaSegurosConIconoYValor extends ConstraintLayout {

    public ProgressBar escala;
    public ConstraintLayout rootView;
    public ImageView ivIcono;
    public double importe;


    public TextView tvTitulo;
    public TextView tvImporte;

    public double maxImporte;
    public boolean fullEscala;


    public DecimalFormat df;

    public int measuredRootWidth;
    public int measuredTitleWidth;
    public int measuredImporteWidth;
    public int reservedWidth;
    public int maxWidth;
    public int minWidth;
    public int marginWidth;
    public double totalSeguros;

    public GraficaTFPlanaSegurosConIconoYValor(Context context) {
        super(context);

    }

    public GraficaTFPlanaSegurosConIconoYValor(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public GraficaTFPlanaSegurosConIconoYValor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * importe and totalSeguros are stored before initControl runs because the percentage it shows
     * divides importe by totalSeguros; maxImporte keeps its default of 0 here.
     */
    public GraficaTFPlanaSegurosConIconoYValor(Context context, String titulo, double importe, String value, boolean fullEscala, int drawable, double totalSeguros) {
        super(context);
        this.importe = importe;
        this.fullEscala = fullEscala;
        this.totalSeguros = totalSeguros;
        initControl(context, titulo, importe, value, drawable);

    }

    /**
     * Same as the other custom constructor but also records maxValue in maxImporte.
     */
    public GraficaTFPlanaSegurosConIconoYValor(Context context, String titulo, double importe, String value, boolean fullEscala, double maxValue, int drawable, double totalSeguros) {
        super(context);
        this.importe = importe;
        this.fullEscala = fullEscala;
        this.maxImporte = maxValue;
        this.totalSeguros = totalSeguros;
        initControl(context, titulo, importe, value, drawable);

    }

    /**
     * The label text is computed from the importe argument and totalSeguros, not from the percent
     * string.
     */
    private void initControl(Context context, String titulo, double importe, String percent, int drawable) {
        //Realiza la inflación de la vista
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.graficatfplanaseguros_con_icono_y_valor, this);

        setRootView((ConstraintLayout) findViewById(R.id.root_view));
        setEscala((ProgressBar) findViewById(R.id.escala));

        setTvTitulo((TextView) findViewById(R.id.tv_titulo));
        setTvImporte((TextView) findViewById(R.id.tv_valor));
        setIvIcono((ImageView) findViewById(R.id.iv_icono));


        df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("es", "ES"));

        // With a density of 2.0 this is 44 * 2.0 + 0.5 = 88.5, truncated to 88 px.
        minWidth = dpToPixel(44);

        marginWidth = dpToPixel(20);


        getTvTitulo().setText(titulo);

        // For example, importe 250 and totalSeguros 1000 give 25000 / 1000 = 25, shown as "25 %";
        // importe 1 and total 3 give 33.33, rounded to 33.
        int valueInt = (int) Math.round((importe * 100) / totalSeguros);

        getTvImporte().setText(valueInt + " %");
        getIvIcono().setImageResource(drawable);

    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel.
     */
    public int dpToPixel(int dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * (getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void drawEscala(double maxValue) {
        // The cast truncates, so importe 37.9 against maxValue 100 gives 37.
        int importeInt = (int) (this.importe * 100 / maxValue);

        // maxWidth * importeInt / 100 is integer arithmetic before it widens to double, e.g. 500 *
        // 37 / 100 = 185.
        double newWidth = maxWidth * importeInt / 100;

        // The floor keeps very small values visible as at least minWidth pixels.
        if (newWidth < minWidth) newWidth = minWidth;

        // The bar's current params keep their height, constraints and margins; only the width changes.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getEscala().getLayoutParams();
        lp.width = (int) newWidth;
        getEscala().setLayoutParams(lp);


        // Cloning the current constraints of rootView means applyTo only changes the two
        // connections set below.
        ConstraintSet set = new ConstraintSet();
        set.clone(rootView);

        set.connect(R.id.escala, ConstraintSet.LEFT, R.id.tv_titulo, ConstraintSet.RIGHT, 0);
        // The 20 here is a raw pixel margin, not dp.
        set.connect(R.id.tv_valor, ConstraintSet.LEFT, R.id.escala, ConstraintSet.RIGHT, 20);

        set.applyTo(rootView);

    }

    /**
     * Gives the bar the full maxWidth and anchors it between the title and the value label, with a
     * 20 px gap before the label.
     */
    public void drawFullEscala() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) getEscala().getLayoutParams();
        lp.width = maxWidth;
        getEscala().setLayoutParams(lp);

        ConstraintSet set = new ConstraintSet();
        set.clone(rootView);

        set.connect(R.id.escala, ConstraintSet.LEFT, R.id.tv_titulo, ConstraintSet.RIGHT, 0);
        set.connect(R.id.escala, ConstraintSet.RIGHT, R.id.tv_valor, ConstraintSet.LEFT, 20);

        set.applyTo(rootView);

    }


    /**
     * Getters setters
     **/

    public ProgressBar getEscala() {
        return escala;
    }

    private void setEscala(ProgressBar escala) {
        this.escala = escala;
    }

    public ImageView getIvIcono() {
        return ivIcono;
    }

    public TextView getTvImporte() {
        return tvImporte;
    }

    public TextView getTvTitulo() {
        return tvTitulo;
    }

    /**
     * Overrides View.getRootView, so callers get the inflated root_view child instead of the top
     * of the window's hierarchy.
     */
    @Override
    public ConstraintLayout getRootView() {
        return rootView;
    }

    public void setIvIcono(ImageView ivIcono) {
        this.ivIcono = ivIcono;
    }


    public void setRootView(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public void setTvImporte(TextView tvImporte) {
        this.tvImporte = tvImporte;
    }


    public void setTvTitulo(TextView tvTitulo) {
        this.tvTitulo = tvTitulo;
    }

    /**
     * OnLayout
     **/
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Views built by the standard constructors have no inflated children, so there is nothing
        // to measure.
        if (rootView == null) return;

        measuredRootWidth = rootView.getMeasuredWidth();
        measuredTitleWidth = tvTitulo.getMeasuredWidth();
        reservedWidth = marginWidth * 3;
        measuredImporteWidth = tvImporte.getMeasuredWidth();

        // Example: root 1080, title 300, value label 120 and marginWidth 60 (20 dp at density 3)
        // give 1080 - 300 - 180 - 120 = 480.
        maxWidth = measuredRootWidth - measuredTitleWidth - reservedWidth - measuredImporteWidth;

    }
}
