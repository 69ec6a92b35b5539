/*
 * Lets the user enter or confirm an email inside the profile-edit flow, using the host activity as
 * the source and store of the email and of the "modified" flag. onAttach takes the host as both
 * the data listener and the click listener. onStart wires the views, installs a text watcher and
 * only then calls updateData to load the stored email. The continue button is enabled only while
 * the text matches Patterns.EMAIL_ADDRESS. In confirmation mode, the watcher compares each edit
 * with the loaded email to switch the button label and the host flag, and that flag decides
 * whether continue skips ahead or saves.
 */
package com.meldanex.modificacionemail.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.meldanex.R;
import com.meldanex.fragments.ModificacionPerfilClienteBaseFragment;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.meldanex.utils.ProfileFC;

public class ModificacionEmailPClienteFragment_Edit_Email extends ModificacionPerfilClienteBaseFragment {

    /**
     * Host activity, set in onAttach; it supplies the stored email and receives the typed email
     * and the modified flag.
     */
    public ModificacionEmailPClienteFragmentEditEmailListener listener;
    public ModificacionPerfilClickListener parentClickListener;
    public EditText editEmail;

    public View botonOmitir;
    public TextView textoBoton;
    public TextView tvCabeceraGDPR;
    /**
     * Email loaded by updateData; onTextChanged compares the current text against it without
     * regard to case.
     */
    public String emailInicial;

    public interface ModificacionEmailPClienteFragmentEditEmailListener extends ModificacionPerfilClienteBaseFragmentListener {
        String getEmailNuevo();
        void setEmailNuevo(String s);
        boolean isModificadoEmail();
        void setModificadoEmail(boolean modificadoEmail);
        boolean emailPendienteValidacion();
    }

    /**
     * Read in onStart and updateData, so setModoConfirmacion must be called before onStart for the
     * title, header and label logic to apply.
     */
    public boolean esPantallaConfirmacion = false;
    /**
     * True only while updateData sets the text itself, so the loaded value is not treated as a
     * user edit that flips the modified flag.
     */
    public boolean avoidNumeroTextWatcher = false;
    /**
     * Kept so that a later onStart on the same view removes the previous watcher first; otherwise
     * each restart would add another watcher to the EditText.
     */
    private TextWatcher emailWatcher;

    public ModificacionEmailPClienteFragment_Edit_Email() {
        super();
    }

    public void setModoConfirmacion(){
        this.esPantallaConfirmacion = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Both casts are in one try, so a host missing either interface fails here with the
            // rethrown message.
            this.listener = (ModificacionEmailPClienteFragmentEditEmailListener) context;
            setParentClickListener((ModificacionPerfilClickListener) context);
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString()
                                                 + " tiene que implementar ModificacionEmailPClienteFragmentEditEmailListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modificacionemailperfilcliente_editemail, container, false);
    }

    public void onResume()
    {
        super.onResume();
        CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE_EMAIL_EDITAR);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the typed email in the host so it survives a restart or a recreation. updateData
        // reads it back.
        listener.setEmailNuevo(editEmail.getText().toString().trim());
    }

    @Override
    public void onStart() {
        super.onStart();

        final View botonContinuar = getView().findViewById(R.id.botoneraContinuar);
        botonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the email is unchanged and no validation is pending, the screen is skipped;
                // otherwise the trimmed text is stored in the host before moving on.
                if (!listener.isModificadoEmail() && !listener.emailPendienteValidacion()) {
                    if( getParentClickListener() != null) getParentClickListener().buttonJumpClick();
                }
                else{
                    listener.setEmailNuevo(editEmail.getText().toString().trim());
                    if( getParentClickListener() != null) getParentClickListener().buttonNextClick();
                }
            }
        });
        // Stays disabled until afterTextChanged sees a valid email; the setText in updateData also
        // fires it, so a valid stored email enables the button at once.
        botonContinuar.setEnabled(false);

        tvCabeceraGDPR = getView().findViewById(R.id.cabeceraGDPR);
        // Hidden by default; updateData shows it only in confirmation mode.
        tvCabeceraGDPR.setVisibility(View.GONE);

        textoBoton = getView().findViewById(R.id.botonText);

        //OMITIR
        botonOmitir = getView().findViewById(R.id.botoneraOmitir);
        // Shown by updateData only in confirmation mode when the stored email is null or empty.
        botonOmitir.setVisibility(View.GONE);


        botonOmitir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( getParentClickListener() != null) getParentClickListener().buttonJumpClick();
            }
        });

        editEmail = (EditText) getView().findViewById(R.id.editEmail);
        if (emailWatcher != null) editEmail.removeTextChangedListener(emailWatcher);
        emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!avoidNumeroTextWatcher && esPantallaConfirmacion){
                    if(emailInicial != null && emailInicial.equalsIgnoreCase(editEmail.getText().toString())) tooglePantallaInicial();
                    else tooglePantallaEdicion();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not guarded by avoidNumeroTextWatcher, so programmatic text changes also update
                // the button state.
                botonContinuar.setEnabled(isValidEmail(editEmail.getText()));
            }
        };
        editEmail.addTextChangedListener(emailWatcher);

        // Must come after the view lookups and the watcher, because updateData uses those views
        // and relies on the watcher to set the button state.
        updateData();

        if(listener != null){
            if(esPantallaConfirmacion) listener.setMainTitle(getResources().getString(R.string.title_datos_de_contacto));
            else listener.setMainTitle(getResources().getString(R.string.title_cambio_numero_email));
        }
    }

    private boolean isValidEmail(CharSequence target) {
        // Null returns false; empty text does not match the pattern and also returns false.
        if (target == null)
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Marks the email as changed, so the continue click stores the text and calls buttonNextClick.
     */
    private void tooglePantallaEdicion(){
        textoBoton.setText(getActivity().getResources().getString(R.string.carruselgdpr_guardar_email));
        listener.setModificadoEmail(true);
    }

    /**
     * Clears the changed mark, so the continue click skips unless a validation is pending.
     */
    private void tooglePantallaInicial(){
        textoBoton.setText(getActivity().getResources().getString(R.string.carruselgdpr_es_correcto));
        listener.setModificadoEmail(false);
    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }
    public ModificacionPerfilClickListener getParentClickListener(){
        return parentClickListener;
    }

    @Override
    public void updateData() {
        // Blocks onTextChanged during the setText below.
        avoidNumeroTextWatcher = true;
        editEmail.setText(listener.getEmailNuevo());
        emailInicial = listener.getEmailNuevo();
        if(esPantallaConfirmacion){
            // No stored email: shows the skip button and the set-up message instead of the confirm
            // label.
            if(listener.getEmailNuevo() == null || listener.getEmailNuevo().isEmpty()){
                botonOmitir.setVisibility(View.VISIBLE);
                tvCabeceraGDPR.setText(getResources().getString(R.string.messages_perfil_configura_email));
            }else{
                textoBoton.setText(getActivity().getResources().getString(R.string.carruselgdpr_es_correcto));
            }
            tvCabeceraGDPR.setVisibility(View.VISIBLE);

            // Reapplies the edit state when the host already holds the flag, for example after the
            // view is recreated.
            if(listener.isModificadoEmail()) tooglePantallaEdicion();
        }
        // Re-enabled so that later user typing toggles the state again.
        avoidNumeroTextWatcher = false;
    }

}
