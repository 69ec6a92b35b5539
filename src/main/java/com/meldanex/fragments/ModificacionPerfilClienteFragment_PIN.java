package com.meldanex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.elroro.coreutils.ColorUtils;
import com.elroro.utils.GuiUtils;
import com.meldanex.R;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.meldanex.utils.ProfileFC;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Fragment donde se guarda el pin.
 */
public class ModificacionPerfilClienteFragment_PIN extends ModificacionPerfilClienteBaseFragment {

    /**
     * The host answers the PIN check through this listener and reports the result back by calling
     * resultadoComprobacionPIN.
     */
    public interface ModificacionNumeroTelefonoPClienteFragmentPINListener extends ModificacionPerfilClienteBaseFragmentListener{

        /**
         * Metodo para ocultar el back y el home del negrita del caso
         */
        void ocultarBackHome();

        /**
         * True si el pin fue comprobado, false en caso contrario
         * @return
         */
        boolean pinComprobado();

        /**
         * Nos retorna true si el pin es correcto, y false en caso contrario
         * @return
         */
        boolean pinCorrecto();

        /**
         * Retorna el numero nuevo, para poderlo mostrar en el textview.
         * @return
         */
        String getNumeroNuevo();


        /**
         * Nos retorna el pin otp de la deeplnik.
         */
        String getOtpDeeplink();

        /**
         * Realizamos la comprobacion del pin tecleado
         * @param pin
         */
        void comprobarPIN(String pin);

        /**
         * * Retorna si es carrusel o no el modulo, para cambiar el texto del boton refrescar
         * @return
         */
        boolean esModoCarrusel();

        /**
         * Comprobamos si estamos en el cambio del telefono o no
         * @return
         */
        boolean esCambioTelefono();
    }

    public ModificacionNumeroTelefonoPClienteFragmentPINListener listener;
    public EditText editPIN;
    public TextView tvTitulo, tvProblemas, tvCodigoOk;
    public View botonContinuar, botonSaltar, pinLayout;
    public ImageView imagenEstado;

    public ModificacionPerfilClickListener getParentClickListener() {
        return parentClickListener;
    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }

    public ModificacionPerfilClickListener parentClickListener;

    //Modificamos el tipo de datos, para aceptar un valor u otro
    public static int TIPO_INPUT_NUMERICO = 1;
    /**
     * TIPO_INPUT_TEXTO keeps Java's default 0, the same as tipoInputPIN's initial value, so the
     * field starts as text input. Any value other than TIPO_INPUT_NUMERICO selects text.
     */
    public static int TIPO_INPUT_TEXTO;
    //Longitud del campo a introducir por parte del usuario
    public int longitudPIN = 8;
    /**
     * Defaults to 8 characters until limitarTamanhoPin sets another length.
     */
    public int tipoInputPIN = 0;
    public ProgressBar progress;
    public InputMethodManager imm;
    private TextWatcher pinWatcher;

    /**
     * Nos retorna el numero formateado
     * @param numero
     * @return
     */
    private String formateaNumero(String numero) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            // Spain is the default region, so a number without a country code is read as Spanish;
            // e.g. "600123456" becomes "+34 600 12 34 56". If parsing fails, the input is returned
            // unchanged.
            phoneNumber = phoneUtil.parse(numero,"ES");
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return phoneNumber != null ? phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL): numero;
    }

    /**
     * Metodo para lanzar el proceso de verificacion
     */
    private void lanzarProcesoComprobacion() {
        //Ocultamos el teclado
        imm.hideSoftInputFromWindow(editPIN.getWindowToken(), 0);
        // Locks the field and shows the spinner before handing the PIN to the host. Only
        // resultadoComprobacionPIN or initData hide the spinner again.
        imagenEstado.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        editPIN.setEnabled(false);
        listener.comprobarPIN(editPIN.getText().toString());
    }

    /**
     * Resets the step to an empty, editable PIN with neutral styling. Does nothing until onStart
     * has found the views. If longitudPIN were 0, clearing the text here would itself start a
     * check.
     */
    public void initData() {
        if (editPIN != null) {
            editPIN.setEnabled(true);
            editPIN.setText("");
            progress.setVisibility(View.INVISIBLE);
            imagenEstado.setVisibility(View.INVISIBLE);
            editPIN.setTextColor(getResources().getColor(R.color.text_perfil_cliente_color));
            pinLayout.setBackgroundResource(R.drawable.check_pin_box_border);//Se cambia el fondo dl checkbox.
            tvProblemas.setVisibility(View.VISIBLE);
            tvCodigoOk.setVisibility(View.GONE);
            botonContinuar.setEnabled(false);
            getView().invalidate();
        }
    }

    /**
     * Stores the length and type even before the view exists, and onStart reapplies them. Once the
     * view exists, this also clears any typed PIN through initData.
     */
    public void limitarTamanhoPin(int maxLongitudPIN, int tipoInputPIN) {
        longitudPIN = maxLongitudPIN;
        this.tipoInputPIN = tipoInputPIN;

        if(editPIN!=null) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(longitudPIN);
            // Replaces any filters from the layout with just this length limit.
            editPIN.setFilters(filterArray);

            //Modificamos el tipo de datos, para aceptar un valor u otro
            if(tipoInputPIN == TIPO_INPUT_NUMERICO) {
                editPIN.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                // The visible-password variation with no suggestions stops the keyboard from
                // suggesting or autocorrecting codes.
                editPIN.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }

            initData();
        }
    }

    /**
     * Seteamos los datos en el fragment.
     */
    @Override
    public void updateData() {
        if (listener != null) {
            // In the email flow, getNumeroNuevo supplies the address, which is shown without phone
            // formatting.
            if (listener.esCambioTelefono()) {
                botonSaltar.setVisibility(View.GONE);
                tvTitulo.setText(GuiUtils.fromHtml(getString(R.string.messages_pin_cambio_numero, formateaNumero(listener.getNumeroNuevo()))));
            } else {
                tvTitulo.setText(GuiUtils.fromHtml(getString(R.string.messages_pin_cambio_email, listener.getNumeroNuevo())));
                botonSaltar.setVisibility(View.VISIBLE);
            }
            // Once the host has checked a PIN, its result is redrawn, e.g. when this step is shown
            // again. The skip button then ends hidden whatever the result or mode.
            if (listener.pinComprobado()) {
                //Sabemos comprobar si es correcto o no
                resultadoComprobacionPIN(listener.pinCorrecto());
                botonSaltar.setVisibility(View.GONE);//Siempre queda oculto
            }

            // A code from a deep link goes into the field. If its length equals longitudPIN, the
            // watcher starts the check at once; setText fires the watcher even while the field is
            // disabled.
            if (listener.getOtpDeeplink() != null && !listener.getOtpDeeplink().isEmpty()) {
                editPIN.setText(listener.getOtpDeeplink());
            }
        }
    }

    /**
     * Metodo para comprobar el listener
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //Al firmar, nos lanzaran el listener
        try {
            // The context must implement both this listener and ModificacionPerfilClickListener;
            // its input method service is kept for hiding the keyboard.
            listener = (ModificacionNumeroTelefonoPClienteFragmentPINListener) context;
            setParentClickListener((ModificacionPerfilClickListener) context);
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar ModificacionNumeroTelefonoPClienteFragmentPINListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modificacionperfilcliente_pin, container, false);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        CoreUtils.registrarEvento(
                listener.esCambioTelefono() ? ProfileFC.EV_SCR_PERFIL_CLIENTE_MOVIL_OTP : ProfileFC.EV_SCR_PERFIL_CLIENTE_EMAIL_OTP);
    }

    @Override
    public void onStart() {
        super.onStart();
        botonContinuar = getView().findViewById(R.id.botoneraContinuar);
        botonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentClickListener() != null) {
                    getParentClickListener().buttonNextClick();
                }
            }
        });
        botonSaltar = getView().findViewById(R.id.botonSaltar);
        botonSaltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentClickListener() != null) {
                    getParentClickListener().buttonJumpClick();
                }
            }
        });

        editPIN = (EditText) getView().findViewById(R.id.editPIN);
        editPIN.setText("");
        if (pinWatcher != null) {
            editPIN.removeTextChangedListener(pinWatcher);
        }
        editPIN.addTextChangedListener(pinWatcher = new TextWatcher() {
           public void afterTextChanged(Editable s) {
                // The check starts exactly when the text reaches longitudPIN. The length filter
                // keeps it from going past that, so no button press is needed.
                if (editPIN.getText().toString().length() == longitudPIN) {
                    lanzarProcesoComprobacion();
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Continue stays disabled until a check succeeds.
        botonContinuar.setEnabled(false);
        botonSaltar.setVisibility(View.GONE);
        imagenEstado = (ImageView) getView().findViewById(R.id.imagenEstado);
        progress = (ProgressBar) getView().findViewById(R.id.progresCheckPin);
        pinLayout = getView().findViewById(R.id.pinLayout);

        tvTitulo = (TextView) getView().findViewById(R.id.tituloPIN);
        tvProblemas = (TextView) getView().findViewById(R.id.tienesProblemas);

        tvProblemas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentClickListener().buttonHelpClick();;
            }
        });

        tvCodigoOk = (TextView) getView().findViewById(R.id.codigoOK);
        tvCodigoOk.setVisibility(View.GONE);
        //Modificamos el texto del titulo
        listener.setMainTitle(getResources().getString(R.string.title_pin_perfil_cliente));
        limitarTamanhoPin(longitudPIN, tipoInputPIN);
        updateData();
    }

    /**
     * Mostrar el resultado del check del pin
     *
     * @param resultado
     */
    public void resultadoComprobacionPIN(boolean resultado) {
        // Ignored when the fragment is not attached, so an answer that arrives after leaving the
        // step changes nothing.
        if (isAdded() && getActivity() != null) {
            // A correct PIN locks the field; a wrong one leaves it editable for another try.
            editPIN.setEnabled(!resultado);
            progress.setVisibility(View.INVISIBLE);//Lo ocultamos siempre
            imagenEstado.setVisibility(View.VISIBLE);//Siempre forzamos a visible antes de cambiar la resource de background
            imagenEstado.setImageResource(resultado ? R.drawable.ic_check_pin_ok : R.drawable.ic_check_pin_ko);
            editPIN.setTextColor(resultado ? getResources().getColor(R.color.braroto_black) : ColorUtils.getBrarotoRedDark(getActivity()));
            pinLayout.setBackgroundResource(resultado ? R.drawable.check_pin_box_border : R.drawable.check_pin_box_error_border);//Se cambia el fondo dl checkbox.
            tvProblemas.setVisibility(resultado ? View.GONE : View.VISIBLE);
            tvCodigoOk.setVisibility(resultado ? View.VISIBLE : View.GONE);

            // Carousel and email flows offer skip only after a wrong PIN. The phone flow keeps
            // skip's space with INVISIBLE but never shows it.
            if (listener.esModoCarrusel()) {
                botonSaltar.setVisibility(resultado ? View.GONE : View.VISIBLE);
            } else {
                if (listener.esCambioTelefono()) {//Modo cambio numero
                    botonSaltar.setVisibility(View.INVISIBLE);
                } else {//Modo cambio email
                    botonSaltar.setVisibility(resultado ? View.GONE : View.VISIBLE);
                }
            }
            botonContinuar.setEnabled(resultado);

            //Si el resultado es correcto, ocultamos el home y el back
            if(resultado){
                listener.ocultarBackHome();
            }

        }
    }
}
