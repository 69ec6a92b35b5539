/*
 * Lets the user pick an amount between a minimum and a maximum in fixed steps, using minus and
 * plus buttons, a seek bar, a label with the amount and currency, and a tick scale drawn below.
 * configureComponent has to be called first: it shows the amount, stores min, max and step, then
 * sizes the seek bar and places its progress. Seek bar progress p always maps to min + p * step;
 * the buttons move progress by one and drags report it directly, and both recompute importe,
 * refresh the label and notify the listener. On every layout pass onLayout redraws the scale
 * bitmap to the seek bar's measured width.
 */
package com.lanvoto.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elroro.widgets.CustomSeekBarWithMinValue;
import com.lanvoto.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

public class SelectorDeImportesConEscala extends RelativeLayout {
    //Si la vista tiene inicialización de margen, de padding… esto no lo tengo en cuanta

    //Atributos
    public Context context;
    public TextView tvImporte;
    public ImageView importeMenos;
    public ImageView importeMas;
    public CustomSeekBarWithMinValue seekbarImporte;
    public AutofitTextView tvTituloImporte;
    public TextView infoImporte;
    public View scaleImporte;
    public OnSelectorDeImportesConEscalaListener listener;

    /**
     * Called after each change made through the buttons or a drag; configureComponent does not
     * call it.
     */
    public interface OnSelectorDeImportesConEscalaListener {
        void OnValoresModificadosClickListener();
    }

    /**
     * These stay 0 until configureComponent sets them.
     */
    public double min_value = 0;
    public double max_value = 0;
    public double importe = 0;
    //Formateado
    public DecimalFormat df;

    public String moneda = "";

    /**
     * Number of seek bar steps, e.g. min 1000, max 10000 and step 500 give 18.
     */
    public int pasosSeekBarImporte = 0;
    public int incrementoImporte = 0;

    public SelectorDeImportesConEscala(Context context) {
        super(context);
        this.context = context;
        initControl(context);
    }



    public SelectorDeImportesConEscala(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initControl(context);
    }

    public SelectorDeImportesConEscala(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initControl(context);
    }


    private void initControl(Context context) {
        df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("es", "ES"));

        //Realiza la inflación de la vista
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.selectordeimportesconescala, this);

        setTvImporte((TextView) findViewById(R.id.tv_importe));
        setImporteMas((ImageView) findViewById(R.id.tv_importe_mas));
        setImporteMenos((ImageView) findViewById(R.id.tv_importe_menos));
        setSeekbarImporte((CustomSeekBarWithMinValue) findViewById(R.id.seekBarImporte));
        setScaleImporte(findViewById(R.id.viewScaleImporte));
        setInfoImporte((TextView) findViewById(R.id.tv_info_importe));


        //Listeners
        getImporteMenos().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads importe, not the progress, so the button does nothing once the
                // amount is at or below the minimum.
                if (readImporte(SelectorDeImportesConEscala.this) > getMin_value()) {
                    getSeekbarImporte().setProgress(getSeekbarImporte().getProgress() - 1);
                    // Progress is recomputed into an amount, e.g. min 1000, step 500 and progress
                    // 2 give 2000.
                    writeImporte(SelectorDeImportesConEscala.this, (getMin_value() + (getSeekbarImporte().getProgress()) * getIncrementoImporte()));
                    refreshImporte(SelectorDeImportesConEscala.this);
                    // Recomputing progress from the amount just written keeps the bar and the
                    // value in step.
                    updateProgress(SelectorDeImportesConEscala.this);

                    if (readListener(SelectorDeImportesConEscala.this) != null)
                        readListener(SelectorDeImportesConEscala.this).OnValoresModificadosClickListener();
                }
            }
        });

        getImporteMas().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is ignored once importe has reached max_value.
                if (readImporte(SelectorDeImportesConEscala.this) < getMax_value()) {
                    getSeekbarImporte().setProgress(getSeekbarImporte().getProgress() + 1);
                    writeImporte(SelectorDeImportesConEscala.this, (getMin_value() + (getSeekbarImporte().getProgress()) * getIncrementoImporte()));
                    refreshImporte(SelectorDeImportesConEscala.this);
                    updateProgress(SelectorDeImportesConEscala.this);

                    if (readListener(SelectorDeImportesConEscala.this) != null)
                        readListener(SelectorDeImportesConEscala.this).OnValoresModificadosClickListener();

                }
            }
        });

        getSeekbarImporte().setOnSeekBarChangeListener
                (new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                        // Calls to setProgress from the buttons and from calculateProgressImporte
                        // report fromUser as false, so they skip this branch and neither rewrite
                        // importe nor fire the listener a second time.
                        if (fromUser) {
                            // Progress is already the source here, so updateProgress is not
                            // needed, unlike in the button handlers.
                            writeImporte(SelectorDeImportesConEscala.this, (getMin_value() + (progressValue) * getIncrementoImporte()));
                            refreshImporte(SelectorDeImportesConEscala.this);


                            if (readListener(SelectorDeImportesConEscala.this) != null)
                                readListener(SelectorDeImportesConEscala.this).OnValoresModificadosClickListener();
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });



    }


    /*
     * Metodos privados
     */
    private void calculateProgressImporte() {
        // The inverse of the progress mapping, truncated: importe 2750, min 1000 and step 500 give
        // 3.5, so progress 3.
        getSeekbarImporte().setProgress((int) ((importe - getMin_value()) / getIncrementoImporte()));
    }


    /**
     * The label is updated at once, before min, max and step are set, since showImporte only needs
     * importe and moneda.
     */
    private void configureImporte(double importe, String moneda) {
        setImporte(importe);
        setMoneda(moneda);

        showImporte();
    }

    private void configureSeekBar() {
        // The cast drops any partial step, e.g. a range of 1050 with step 100 gives 10 steps.
        this.pasosSeekBarImporte = (int) ((max_value - min_value) / getIncrementoImporte());
        getSeekbarImporte().setMax(pasosSeekBarImporte);

        calculateProgressImporte();
    }

    /**
     * The static helpers below take the instance explicitly and are used by the anonymous
     * listeners to reach its state.
     */
    public static void updateProgress(SelectorDeImportesConEscala sedc) {
        sedc.calculateProgressImporte();
    }

    public static double writeImporte(SelectorDeImportesConEscala sedc, double importeValue) {
        sedc.importe = importeValue;
        return importeValue;
    }

    public static double readImporte(SelectorDeImportesConEscala sedc) {
        return sedc.importe;
    }


    public static void refreshImporte(SelectorDeImportesConEscala sedc) {
        sedc.showImporte();
    }

    public static OnSelectorDeImportesConEscalaListener readListener(SelectorDeImportesConEscala sedc) {
        return sedc.listener;
    }


    /**
     * Splits the width into 40 equal intervals with 41 ticks. The remainder pixels, halved, are
     * added after ticks 19 and 20, so tick 20 shifts by one half and later ticks by both halves.
     * For a width of 1030, each interval is 25 and the remainder is 30, so tick 20 sits at 515 and
     * tick 40 at 1030. The bitmap is 100 px tall, with ticks hanging from the top and labels along
     * the bottom.
     */
    private void drawScale(int measuredWidth, double min, double max) {
        //Cálculos
        //TODO comprobar que se recibe el ancho correcte.
        int scaleItemWidth = measuredWidth / 40;
        int sobraX = measuredWidth - (scaleItemWidth * 40);
        int distanciaEntreSeparaciones = sobraX / 2;

        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.braroto_gray));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        Paint paintToDraw = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintToDraw.setColor(context.getResources().getColor(R.color.braroto_gray));
        paintToDraw.setTextSize(40);


        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("es", "ES"));
        // maxText uses Double's default text, e.g. "10000.0", not the grouped format used for the
        // labels.
        String maxText = "" + max;
        int measuredMaxText = (int) paintToDraw.measureText(maxText, 0, maxText.length());
        // The room needed for five labels as wide as the max, plus four gaps the width of an "M",
        // at text size 40; if it fits, five labels are drawn, otherwise three.
        int extraDistanceToPrintText = 5 * measuredMaxText + 4 * ((int) paintToDraw.measureText("M", 0, 1));

        // Wide branch: labels at min, quarter, half, three quarters and max, with major ticks 50
        // px, quarter ticks 30 px and the rest 15 px long.
        if (extraDistanceToPrintText < measuredWidth) {
            int currentWidth = 0;

            for (int i = 0; i <= 40; i++) {

                /*
                 * Draw text
                 */
                if (i == 0) {
                    //first
                    canvas.drawText(df.format((int) min), currentWidth, 95, paintToDraw);

                } else if (i == 40) {
                    //last
                    String number = df.format((int) max);
                    // Right-aligns the max label so it ends at the last tick.
                    canvas.drawText(number, currentWidth - paintToDraw.measureText(number), 95, paintToDraw);

                } else if (i == 20) {
                    int from = (int) min;
                    // Integer arithmetic: min 1000 and max 10000 give 9000 / 2 + 1000 = 5500.
                    String number = df.format(((int) max - from) / 2 + from);
                    canvas.drawText(number, currentWidth - (paintToDraw.measureText(number)) / 2, 95, paintToDraw);

                } else if (i == 10) {
                    int from = (int) min;
                    // For the same range this gives 9000 / 4 + 1000 = 3250; the label is centred
                    // on tick 10 and then moved one interval right.
                    String number = df.format(((int) max - from) / 4 + from);
                    canvas.drawText(number, currentWidth - (paintToDraw.measureText(number)) / 2 + scaleItemWidth, 95, paintToDraw);

                } else if (i == 30) {
                    int from = (int) min;
                    // 3 * 9000 / 4 + 1000 = 7750; this label is centred on tick 30 and then moved
                    // one interval left.
                    String number = df.format(3 * ((int) max - from) / 4 + from);
                    canvas.drawText(number, currentWidth - (paintToDraw.measureText(number)) / 2 - scaleItemWidth, 95, paintToDraw);
                }

                /*
                 * Draw lines
                 */

                if ((i == 0) || (i == 20) || (i == 40))
                    canvas.drawLine(currentWidth, 50, currentWidth, 0, paint);
                else if ((i == 10) || (i == 30))
                    canvas.drawLine(currentWidth, 30, currentWidth, 0, paint);
                else
                    canvas.drawLine(currentWidth, 15, currentWidth, 0, paint);

                if ((i == 19) || (i == 20)) {
                    //colocar medio
                    currentWidth += scaleItemWidth;
                    currentWidth += distanciaEntreSeparaciones;
                } else {
                    currentWidth += scaleItemWidth;
                }
            }

        } else {
            //Draw more scale in medium screens
            if (measuredWidth > 300) {
                // Medium branch: only min, middle and max are labelled, at size 30, with ticks 35,
                // 20 and 10 px long.
                paintToDraw.setTextSize(30);

                int currentWidth = 0;

                //just draw the limits and the middle value
                for (int i = 0; i <= 40; i++) {

                    /*
                     * Draw text
                     */
                    if (i == 0) {
                        //first
                        canvas.drawText(df.format((int) min), currentWidth, 95, paintToDraw);

                    } else if (i == 40) {
                        //last
                        String number = df.format((int) max);
                        canvas.drawText(number, currentWidth - paintToDraw.measureText(number), 95, paintToDraw);

                    } else if (i == 20) {
                        int from = (int) min;
                        String number = df.format(((int) max - from) / 2 + from);
                        canvas.drawText(number, currentWidth - (paintToDraw.measureText(number)) / 2, 95, paintToDraw);
                    }

                    /*
                     * Draw lines
                     */

                    if ((i == 0) || (i == 20) || (i == 40))
                        canvas.drawLine(currentWidth, 35, currentWidth, 0, paint);
                    else if ((i == 10) || (i == 30))
                        canvas.drawLine(currentWidth, 20, currentWidth, 0, paint);
                    else
                        canvas.drawLine(currentWidth, 10, currentWidth, 0, paint);

                    if ((i == 19) || (i == 20)) {
                        //colocar medio
                        currentWidth += scaleItemWidth;
                        currentWidth += distanciaEntreSeparaciones;
                    } else {
                        currentWidth += scaleItemWidth;
                    }
                }
            } else {
                // Narrow branch for widths of 300 px or less: size 15 labels on a baseline of 40,
                // with ticks 20, 10 and 5 px long.
                paintToDraw.setTextSize(15);

                int currentWidth = 0;

                //just draw the limits and the middle value
                for (int i = 0; i <= 40; i++) {

                    /*
                     * Draw text
                     */
                    if (i == 0) {
                        //first
                        canvas.drawText(df.format((int) min), currentWidth, 40, paintToDraw);

                    } else if (i == 40) {
                        //last
                        String number = df.format((int) max);
                        canvas.drawText(number, currentWidth - paintToDraw.measureText(number), 40, paintToDraw);

                    } else if (i == 20) {
                        int from = (int) min;
                        String number = df.format(((int) max - from) / 2 + from);
                        canvas.drawText(number, currentWidth - (paintToDraw.measureText(number)) / 2, 40, paintToDraw);
                    }

                    /*
                     * Draw lines
                     */

                    if ((i == 0) || (i == 20) || (i == 40))
                        canvas.drawLine(currentWidth, 20, currentWidth, 0, paint);
                    else if ((i == 10) || (i == 30))
                        canvas.drawLine(currentWidth, 10, currentWidth, 0, paint);
                    else
                        canvas.drawLine(currentWidth, 5, currentWidth, 0, paint);

                    if ((i == 19) || (i == 20)) {
                        //colocar medio
                        currentWidth += scaleItemWidth;
                        currentWidth += distanciaEntreSeparaciones;
                    } else {
                        currentWidth += scaleItemWidth;
                    }
                }
            }
        }

        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // The finished bitmap replaces the scale view's background on each call.
        getScaleImporte().setBackgroundDrawable(drawable);
    }


    /**
     * Getter and Setter
     **/
    public String getMoneda() {
        return moneda;
    }

    private void setMoneda(String moneda) {
        this.moneda = moneda;
    }


    public ImageView getImporteMas() {
        return importeMas;
    }

    private void setImporteMas(ImageView importeMas) {
        this.importeMas = importeMas;
    }

    public ImageView getImporteMenos() {
        return importeMenos;
    }

    private void setImporteMenos(ImageView importeMenos) {
        this.importeMenos = importeMenos;
    }

    public TextView getTvImporte() {
        return tvImporte;
    }

    private void setTvImporte(TextView tvImporte) {
        this.tvImporte = tvImporte;
    }

    public CustomSeekBarWithMinValue getSeekbarImporte() {
        return seekbarImporte;
    }

    private void setSeekbarImporte(CustomSeekBarWithMinValue seekbarImporte) {
        this.seekbarImporte = seekbarImporte;
    }

    public View getScaleImporte() {
        return scaleImporte;
    }

    private void setScaleImporte(View scaleImporte) {
        this.scaleImporte = scaleImporte;
    }

    public TextView getInfoImporte() {
        return infoImporte;
    }

    private void setInfoImporte(TextView infoImporte) {
        this.infoImporte = infoImporte;
    }

    public double getImporte() {
        return importe;
    }


    private void setImporte(double importe) {
        this.importe = importe;
    }

    public double getMax_value() {
        return max_value;
    }

    private void setMax_value(double max_value) {
        this.max_value = max_value;
    }

    public double getMin_value() {
        return min_value;
    }

    private void setMin_value(double min_value) {
        this.min_value = min_value;
    }

    public OnSelectorDeImportesConEscalaListener getListener() {
        return listener;
    }

    public void setListener(OnSelectorDeImportesConEscalaListener listener) {
        this.listener = listener;
    }

    public int getIncrementoImporte() {
        return incrementoImporte;
    }

    private void setIncrementoImporte(int incrementoImporte) {
        this.incrementoImporte = incrementoImporte;
    }

    /**
     * Uses the Spanish-locale formatter held in df, while the on-screen label goes through
     * formatImporte.
     */
    public String getImporteString() {
        return df.format(this.importe);
    }


    public AutofitTextView getTvTituloImporte() {
        return tvTituloImporte;
    }

    private void setTvTituloImporte(AutofitTextView tvTituloImporte) {
        this.tvTituloImporte = tvTituloImporte;
    }


    /**
     * Public methods
     **/
    public void configureComponent(double importe, String moneda, double min_value, double max_value, int incrementoStep) {
        configureImporte(importe, moneda);

        setMin_value(min_value);
        setMax_value(max_value);
        setIncrementoImporte(incrementoStep);

        /*
         * configureseekbar
         */
        configureSeekBar();
    }

    public String formatImporte(Double importe) {
        // The pattern has no fraction digits, so the amount is rounded to a whole number.
        DecimalFormat decimales = new DecimalFormat("#,###,###");
        // Grouping symbols come from the default locale; where that symbol is a comma it becomes a
        // dot, e.g. 1234567.6 becomes "1,234,568" and then "1.234.568".
        String stringResultante = decimales.format(importe).replace(",", ".");
        return stringResultante;
    }

    /*******************
     *
     * Private Methods
     *
     **/

    private void showImporte() {
        // The amount and currency are joined with a space, e.g. 2500 and "EUR" give "2.500 EUR"
        // where the default grouping symbol is a comma or a dot.
        getTvImporte().setText(formatImporte(importe) + " " + moneda);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The seek bar's width is used so the scale spans the same width; before
        // configureComponent, min and max are 0 and every label reads 0.
        drawScale(getSeekbarImporte().getMeasuredWidth(), min_value, max_value);
    }
}
