/*
 * Lets the user edit a phone number and its country, and enables the continue button only while
 * the number is a valid mobile-capable number for the chosen country. The host activity holds the
 * data through the listener interface: updateData loads the prefix and number from it, and saving
 * state or pressing continue writes them back. Tapping the flag opens PaisesSearchActivity. The
 * chosen country comes back through onActivityResult, is stored in the listener and is reloaded
 * with updateData. In confirmation mode the button first shows a confirmation label, and changing
 * the number or the country switches it to save and marks the number as modified.
 */
package com.meldanex.modificaciontelefono.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.meldanex.R;
import com.meldanex.fragments.ModificacionPerfilClienteBaseFragment;
import com.meldanex.models.PaisBanderaItem;
import com.meldanex.modificaciontelefono.PaisesSearchActivity;
import com.meldanex.utils.ModificacionPerfilClickListener;
import android.telephony.PhoneNumberFormattingTextWatcher;
import com.meldanex.utils.ProfileFC;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class ModificacionNumeroTelefonoPClienteFragment_Edit_Numero extends ModificacionPerfilClienteBaseFragment
{

    public ImageView ivBandera;
    /**
     * This request code ties the country picker's result back to onActivityResult.
     */
    public final int REQUEST_CAMBIO_PAIS=1;
    public TextView textoBoton;
    public EditText editNumero;
    public TextView editPrefijo;
    public TextView tvCabeceraGDPR;
    public PaisBanderaItem prefijoSelected;
    /**
     * Set through setModoConfirmacion before the view starts. It selects the button text, the
     * header and the title chosen in onStart and updateData.
     */
    public boolean esPantallaConfirmacion = false;
    /**
     * This is true while updateData fills the field from code, so loading the number is not taken
     * as a user edit by the number watcher.
     */
    public boolean avoidNumeroTextWatcher=false;
    public PhoneNumberUtil phoneUtil;
    public PhoneNumberFormattingTextWatcher formatWatcher;
    /**
     * Kept so onStart can remove the previous watcher before adding a new one.
     */
    private TextWatcher numeroWatcher;

    public ModificacionNumeroTelefonoPClienteFragmentEditNumeroListener listener;
    /**
     * Set in onAttach from the same host context. The continue button calls buttonNextClick or
     * buttonJumpClick on it.
     */
    public ModificacionPerfilClickListener parentClickListener;

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch(requestCode)
        {
            case (REQUEST_CAMBIO_PAIS) :
            {
                if (resultCode == getActivity().RESULT_OK)
                {
                    if(data!=null)
                    {
                        // The result is written to the listener before updateData runs, because
                        // updateData reads the prefix back from the listener.
                        prefijoSelected = (PaisBanderaItem)data.getSerializableExtra("pais_seleccionado");
                        listener.setPrefijoNuevo(prefijoSelected);
                        updateData();
                        // In confirmation mode a change of country counts as an edit.
                        if(esPantallaConfirmacion) {
                            tooglePantallaEdicion();
                        }
                    }
                }
                break;
            }
        }
    }

    public void setModoConfirmacion()  {
        esPantallaConfirmacion=true;
    }

    private void localizaPrefijo()
    {
        if(prefijoSelected!=null)
        {
            // This uses the same drawable lookup as the country list: ic_ plus the lower-case
            // code, with 0 when no drawable exists.
            int resID = 0;
            // Valida que la bandera es correcta y está disponible
            resID = this.getActivity().getResources().getIdentifier("drawable/ic_" + prefijoSelected.getCodigoPais().toLowerCase(), null, this.getActivity().getPackageName());

            if (resID != 0)
            {
                ivBandera.setVisibility(View.VISIBLE);
                ivBandera.setImageResource(resID);
            }
            else
            {
                ivBandera.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            ivBandera.setVisibility(View.INVISIBLE);
        }
    }

    private void tooglePantallaEdicion()
    {
        // Switches the button to the save label and tells the listener the number changed. The
        // continue click reads that flag to choose between next and jump.
        textoBoton.setText(getActivity().getResources().getString(R.string.carruselgdpr_guardar_msisdn));
        listener.setModificadoMsisdn();
    }

    public interface ModificacionNumeroTelefonoPClienteFragmentEditNumeroListener extends ModificacionPerfilClienteBaseFragmentListener
    {
        void setPrefijoNuevo(PaisBanderaItem prefijoNuevo);
        PaisBanderaItem getPrefijoNuevo();
        void setMsisdnNuevo(String msisdnNuevo);
        String getMsisdnNuevo();
        boolean isModificadoMsisdn();
        void setModificadoMsisdn();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        try
        {
            // The host must implement both this listener and ModificacionPerfilClickListener; a
            // failed cast of either is rethrown with the message below.
            listener = (ModificacionNumeroTelefonoPClienteFragmentEditNumeroListener) context;
            setParentClickListener((ModificacionPerfilClickListener)context);
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " tiene que implementar ModificacionNumeroTelefonoPClienteFragmentEditNumeroListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modificacionnumeroperfilcliente_editnumero, container, false);
        // The libphonenumber instance is fetched here, before onStart installs the watcher that
        // uses it.
        phoneUtil = PhoneNumberUtil.getInstance();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE_MOVIL_EDITAR);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The number is stored without its formatting characters, the same form the continue
        // button passes on.
        String msisdnText = limpiar(editNumero.getText().toString());
        listener.setPrefijoNuevo(prefijoSelected);
        listener.setMsisdnNuevo(msisdnText);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        View btnContinuar = getView().findViewById(R.id.botoneraContinuar);
        btnContinuar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only a modified number moves on with new data; an unchanged one skips the step
                // through buttonJumpClick.
                if(listener.isModificadoMsisdn())
                {
                    String numero = limpiar(editNumero.getText().toString());
                    listener.setPrefijoNuevo(prefijoSelected);
                    listener.setMsisdnNuevo(numero);
                    if(getParentClickListener()!=null)
                        getParentClickListener().buttonNextClick();
                }
                else if(getParentClickListener()!=null)
                    getParentClickListener().buttonJumpClick();
            }
        });

        // De partida no podemos valorar si estará o no activo
        btnContinuar.setEnabled(false);

        textoBoton = (TextView) getView().findViewById(R.id.botonText);
        editPrefijo = (TextView) getView().findViewById(R.id.editPrefijo);
        editNumero = (EditText) getView().findViewById(R.id.editNumero);
        // onStart can run again on the same view, so the old watcher is removed first to avoid
        // stacking duplicates on the field.
        if(numeroWatcher!=null)
        {
            editNumero.removeTextChangedListener(numeroWatcher);
        }
        numeroWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // In confirmation mode a user edit switches to save mode; the flag skips this
                // while updateData sets the text.
                if(!avoidNumeroTextWatcher && esPantallaConfirmacion)
                {
                    // Necesitaremos mostrar el botón de guardado y el hecho de cambiar el numero
                    // nos lleva a poder darle
                    tooglePantallaEdicion();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

                // Ahora vamos a limitar que el teléfono sea correcto
                if(!editNumero.getText().toString().isEmpty())
                {
                    try
                    {
                        PhoneNumberUtil.PhoneNumberType countryType = null;
                        // The number is parsed with the chosen country as the default region, so a
                        // national number such as 612345678 is read in that country's numbering
                        // plan.
                        Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(editNumero.getText(),prefijoSelected.getCodigoPais());
                        boolean numeroValido = phoneUtil.isValidNumberForRegion(phoneNumber,prefijoSelected.getCodigoPais());

                        // This only says the number is valid for the selected region; the type
                        // check below narrows it to numbers that can be mobiles.
                        if(numeroValido)
                        {
                            countryType = phoneUtil.getNumberType(phoneNumber);

                            // Only a valid mobile number enables continue, or one whose plan
                            // does not tell mobiles from landlines.
                            btnContinuar.setEnabled(countryType == PhoneNumberUtil.PhoneNumberType.MOBILE
                                    || countryType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE);
                        }
                        else
                        {
                            btnContinuar.setEnabled(false);
                        }


                    }
                    catch (NumberParseException e)
                    {
                        // Input the library cannot parse keeps continue disabled.
                        btnContinuar.setEnabled(false);
                        e.printStackTrace();
                    }
                }
                else
                {
                    btnContinuar.setEnabled(false);
                }
            }
        };
        editNumero.addTextChangedListener(numeroWatcher);

        ivBandera = (ImageView) getView().findViewById(R.id.ivBandera);
        ivBandera.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE_MOVIL_PAIS);
                Intent pantallaSeleccionPais = new Intent(getActivity(),PaisesSearchActivity.class);
                // The result comes back to this fragment's onActivityResult under
                // REQUEST_CAMBIO_PAIS.
                startActivityForResult(pantallaSeleccionPais,REQUEST_CAMBIO_PAIS);
            }
        });

        tvCabeceraGDPR = (TextView) getView().findViewById(R.id.cabeceraGDPR);
        // The header is hidden by default; updateData shows it again in confirmation mode.
        tvCabeceraGDPR.setVisibility(View.GONE);

        // This runs after all views are bound, because updateData writes to editPrefijo,
        // ivBandera, editNumero, textoBoton and tvCabeceraGDPR.
        updateData();

        if(listener!=null)
        {
            if(esPantallaConfirmacion)
            {
                listener.setMainTitle(getResources().getString(R.string.title_datos_de_contacto));
            }
            else
            {
                listener.setMainTitle(getResources().getString(R.string.title_cambio_numero_telefono));
            }
        }
    }

    public ModificacionPerfilClickListener getParentClickListener()
    {
        return parentClickListener;
    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener)
    {
        this.parentClickListener = parentClickListener;
    }

    /**
     * Removes spaces, hyphens and parentheses and keeps every other character, so " (91) 234-56 78
     * " becomes 912345678.
     */
    private String limpiar(String numero)
    {
        //Limpiamos el numero introducido
        numero = numero.trim();
        numero = numero.replace(" ","");
        numero = numero.replace("-","");
        numero = numero.replace("(","");
        numero = numero.replace(")","");
        return numero;
    }

    @Override
    public void updateData()
    {
        // The flag stays raised for the whole method so any text set here is not taken as a user
        // edit, and it is lowered at the end.
        avoidNumeroTextWatcher = true;
        if(listener!=null)
        {
            String numeroActual = listener.getMsisdnNuevo();
            // The listener holds the current values: prefijoSelected is overwritten with its
            // prefix, so a new country must be stored there before this method is called.
            prefijoSelected = listener.getPrefijoNuevo();

            editPrefijo.setText("+"+prefijoSelected.getPrefijoPais());

            localizaPrefijo();

            if(editNumero!=null)
            {

                // A formatter is bound to one country, so the old one is removed and a new one is
                // made for the current code; otherwise two formatters would act on the same text.
                if(formatWatcher!=null)
                {
                    editNumero.removeTextChangedListener(formatWatcher);
                }
                formatWatcher = new PhoneNumberFormattingTextWatcher(prefijoSelected.getCodigoPais());
                editNumero.addTextChangedListener(formatWatcher);
                editNumero.setText(numeroActual);

                if(!editNumero.getText().toString().isEmpty())
                {
                    // The new country's formatter is also applied directly to the loaded number.
                    formatWatcher.afterTextChanged(editNumero.getText());
                }
            }
        }

        // Confirmation mode shows the confirmation label and the header. If the number was already
        // modified, the button goes straight back to save.
        if(esPantallaConfirmacion)
        {
            textoBoton.setText(getActivity().getResources().getString(R.string.carruselgdpr_es_correcto));
            tvCabeceraGDPR.setVisibility(View.VISIBLE);
            if(listener.isModificadoMsisdn())
            {
                tooglePantallaEdicion();
            }
        }
        avoidNumeroTextWatcher = false;

    }
}
