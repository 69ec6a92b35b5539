/*
 * Shows the signed-in customer's profile (name, masked phone, masked email, address, last access
 * date and avatar) and starts the screens that edit each of those values. onResume takes the
 * profile cached in ProfileIntegrator's provider, or fetches it through
 * ConsultaPerfilClienteModelAction, whose listener callbacks store it and call pintarPerfil. The
 * avatar comes from the gallery or the camera, and its URI is kept under the "IMAGEN_AVATAR" key
 * of the CoreUtils persistence manager. imageFilePath carries the camera file's path from
 * createImageFile through the saved instance state to onActivityResult.
 */
package com.meldanex.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.braroto.abancanetwork.model.ModelAction;
import com.alnezo.MultiplePermissionResponse;
import com.alnezo.PermissionManager;
import com.alnezo.presentation.model.PermissionVO;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.utils.GalicianAwareSimpleDateFormat;
import com.elroro.utils.GuiUtils;
import com.meldanex.R;
import com.meldanex.home.modelactions.ConsultaPerfilClienteModelAction;
import com.meldanex.integration.ProfileIntegrator;
import com.meldanex.models.EmailPerfilClienteVO;
import com.meldanex.models.PerfilClienteVO;
import com.meldanex.models.TelefonoPerfilClienteVO;
import com.meldanex.navigation.ModificacionDireccionFichaClienteActivityAction;
import com.meldanex.navigation.ModificacionEmailFichaClienteActivityAction;
import com.meldanex.navigation.ModificacionNumeroTelefonoFichaClienteActivityAction;
import com.meldanex.utils.ProfileFC;
import com.meldanex.widgets.PhotoPerfilDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pantalla donde el clliente puede gestionar sus datos persnales
 */

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class HomePerfilActivity
                    extends BaseActivity
                    implements ResultWithTitleAndObjectModelActionListener,
                    PhotoPerfilDialog.HomePerfilDialogListener{

    // Request codes passed to startActivityForResult; onActivityResult tells the camera result
    // (100) from the gallery result (1) by these values.
    public static final int REQUEST_CAPTURE_IMAGE = 100;
    public final int REQUEST_IMAGE = 1;

    public FloatingActionButton fabEditar;

    public TextView tvNombre;
    public TextView tvNombre2;
    public TextView tvTelefono;
    public TextView tvEmail;
    public TextView tvEmailPendiente;
    public TextView tvEmailPendienteClick;
    public TextView tvDireccion;

    public ImageView avatarImageView;
    public ImageView avatarImageView2;
    public ImageView emailImageView;
    public Toolbar toolbar;
    // Absolute path of the file the camera app writes to, set by createImageFile; it is saved
    // under "FILE_PATH" so it is still known if the activity is recreated while the camera app
    // runs.
    public String imageFilePath;

    public PerfilClienteVO perfilCliente;
    public TextView tvUltimoAcceso;
    public TextView tvUltimoAcceso2;

    public boolean checkedRationaleCameraPermision = false;
    public boolean checkedRationaleStoragePermision = false;

    // Kept so pintarPerfil can remove the listener it added on an earlier run before adding a new
    // one, since pintarPerfil runs on every resume and after every fetch.
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    // Only binds views and click listeners and loads any stored avatar; the profile data is
    // painted later, from onResume or from onSuccessProcessData.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfil_cliente);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("");
        final HomePerfilActivity activity = this;

        // The listeners read the profile when clicked, not now, so they see whatever profile
        // onResume or the fetch stored last.
        findViewById(R.id.cl_telefono).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ModificacionNumeroTelefonoFichaClienteActivityAction(
                        activity, getPerfilCliente()).execute();
            }
        });

        // The pending-email link passes true with the current, not yet validated address; the
        // plain email row below passes false and an empty string.
        findViewById(R.id.tvEmailPendienteClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ModificacionEmailFichaClienteActivityAction(activity, true,
                        perfilCliente.getEmailPerfil().getDireccion(), perfilCliente).execute();
            }
        });

        findViewById(R.id.cl_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ModificacionEmailFichaClienteActivityAction(activity, false, "",
                                    perfilCliente).execute();
            }
        });

        findViewById(R.id.cl_direccion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ModificacionDireccionFichaClienteActivityAction(activity, getPerfilCliente())
                        .execute();
            }
        });

        tvNombre = findViewById(R.id.tv_nombre);
        tvNombre2 = findViewById(R.id.tv_nombre2);
        tvTelefono = findViewById(R.id.tv_telefono);
        tvEmail = findViewById(R.id.tv_email);
        tvDireccion = findViewById(R.id.tv_direccion);
        avatarImageView = findViewById(R.id.iv_avatar);
        avatarImageView2 = findViewById(R.id.iv_avatar2);
        fabEditar = findViewById(R.id.fab_edit_avatar);
        // The edit button first asks for permissions, and only the permission callback opens the
        // photo dialog.
        fabEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pedirPermisos();
            }
        });

        tvUltimoAcceso = findViewById(R.id.tv_ultimoacceso);
        tvUltimoAcceso2 = findViewById(R.id.tv_ultimoacceso2);
        tvEmailPendiente = findViewById(R.id.tvEmailPendiente);
        tvEmailPendienteClick = findViewById(R.id.tvEmailPendienteClick);
        emailImageView = findViewById(R.id.iv_email);
        // Loads a stored avatar with allowPutForm true, so the URI just read is not written back.
        checkAvatar();
    }

    // Asks for camera and storage together; only the camera grant decides whether the dialog
    // offers taking a photo, so a storage denial alone does not remove that option.
    private void pedirPermisos(){
        PermissionManager.requestPermission(
                HomePerfilActivity.this, Arrays.asList(
                        PermissionVO.CAMERA.INSTANCE,
                        PermissionVO.WRITE_STORAGE.INSTANCE
                ), new Function1<MultiplePermissionResponse, Unit>() {

                    @Override
                    public Unit invoke(MultiplePermissionResponse multiplePermissionResponse) {

                        boolean granted = multiplePermissionResponse.
                                getGrantedList().
                                contains(PermissionVO.CAMERA.INSTANCE);

                        loadMenu(granted);

                        return null;
                    }
                });
    }

    // The waiting indicator started here is stopped in onSuccessProcessData or onErrorProcessData,
    // whichever the model action calls.
    private void buscarPerfil(){
        startWaiting();
        new ConsultaPerfilClienteModelAction(this).execute();
    }

    // The camera option is offered only when the permission was granted and the device reports a
    // camera feature.
    private void loadMenu(Boolean cameraPermissionAllowed) {

        new PhotoPerfilDialog(HomePerfilActivity.this,
                HomePerfilActivity.this,
                (cameraPermissionAllowed && existsBackCamera())).show();
    }

    // Restores the camera file path for this overload; onRestoreInstanceState below does the same
    // for the usual restore path.
    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        if(savedInstanceState!=null){
            imageFilePath = savedInstanceState.getString("FILE_PATH");
        }
    }

    // Saves the pending camera file path so onActivityResult can still find the photo after the
    // activity is recreated.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FILE_PATH", imageFilePath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageFilePath = savedInstanceState.getString("FILE_PATH");
    }

    // ACTION_OPEN_DOCUMENT is used so that onActivityResult can take a persistable read grant,
    // which lets checkAvatar reload the same URI in later sessions.
    @Override
    public void buscarFoto() {
        CoreUtils.registrarEvento(ProfileFC.EV_ACCION_AVATAR_GALERIA);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent = Intent.createChooser(intent, getString(R.string.messages_seleccionar_imagen));
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    // Launches the camera only when a camera feature exists; with no camera nothing happens.
    @Override
    public void hacerFoto() {

        // A one-element array, because the anonymous callback below must change the value and can
        // only capture effectively final locals; before API 23 it stays true and the camera starts
        // at once.
        boolean cameraPermissionAllowed[] = {true};

        if(existsBackCamera()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                PermissionManager.requestPermission(
                        HomePerfilActivity.this,
                        Arrays.asList(
                                PermissionVO.CAMERA.INSTANCE,
                                PermissionVO.WRITE_STORAGE.INSTANCE
                        ), new Function1<MultiplePermissionResponse, Unit>() {

                            @Override
                            public Unit invoke(MultiplePermissionResponse multiplePermissionResponse) {

                                // The camera starts only if both camera and storage were granted,
                                // which is stricter than pedirPermisos, where only the camera
                                // grant counts.
                                cameraPermissionAllowed[0] = multiplePermissionResponse.getDeniedList().isEmpty();
                                if (cameraPermissionAllowed[0]) {
                                    lanzarCamara();
                                }

                                return null;
                            }
                        });
            } else if (cameraPermissionAllowed[0]) {
                lanzarCamara();
            }
        }
    }

    // Nothing is launched if no app handles image capture or if the target file cannot be created.
    private void lanzarCamara() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;

            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.getMessage();
            }

            if (photoFile != null) {

                // The authority is the package name plus ".provider", so a FileProvider must be
                // declared with that authority; otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this, getApplicationContext()
                        .getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                onSaveInstanceState(new Bundle());
                CoreUtils.registrarEvento(ProfileFC.EV_ACCION_AVATAR_CAMARA);
                startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE);
            }
        }
    }

    // Deleting the stored key means checkAvatar loads nothing on the next start, and both avatar
    // views go back to the default icon.
    @Override
    public void borrarFoto() {
        CoreUtils.registrarEvento(ProfileFC.EV_ACCION_AVATAR_BORRAR);
        CoreUtils.getPersistenceManager().delete("IMAGEN_AVATAR");
        Picasso.get().load(R.drawable.icono_usuario).into(avatarImageView);
        Picasso.get().load(R.drawable.icono_usuario).into(avatarImageView2);
    }

    // Gallery results carry a content URI in the data intent; camera results are read from
    // imageFilePath, because the photo is written to the file given in EXTRA_OUTPUT.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_IMAGE) {
            if(resultCode == Activity.RESULT_OK) {
                // Takes a read grant that persists across restarts, so the stored URI still opens
                // later; this relies on the URI coming from ACTION_OPEN_DOCUMENT.
                getContentResolver().takePersistableUriPermission(data.getData(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                loadImage(data.getData(), false);
            }
        }else if (requestCode == REQUEST_CAPTURE_IMAGE) {
            // If imageFilePath is null, for example when the file was never created, the result is
            // ignored.
            if(resultCode == Activity.RESULT_OK && imageFilePath != null){
                File imgFile = new File(imageFilePath);
                Uri image = Uri.fromFile(imgFile);
                loadImage(image, false);
            }
        }
    }

    // A null or empty stored value leaves the views showing whatever the layout provides.
    private void checkAvatar(){
        String uriAvatar = CoreUtils.getPersistenceManager().getForm("IMAGEN_AVATAR");
        if(uriAvatar!=null && !uriAvatar.isEmpty()){
            Uri uri = Uri.parse(uriAvatar);
            loadImage(uri,true);
        }
    }

    // Loads the image into both avatar views with the default icon as fallback; when allowPutForm
    // is false, as for new gallery or camera images, the URI is stored as the avatar for later
    // starts.
    private void loadImage(Uri uri, boolean allowPutForm) {
        GuiUtils.loadRoundImage(this, uri, avatarImageView, R.drawable.icono_usuario);
        GuiUtils.loadRoundImage(this, uri, avatarImageView2, R.drawable.icono_usuario);
        if(!allowPutForm){
            CoreUtils.getPersistenceManager().storeForm("IMAGEN_AVATAR", uri.toString());
        }
    }

    // Names the file "IMG_" plus a yyyyMMdd_HHmmss timestamp plus "_"; createTempFile adds a
    // unique part before ".jpg" in the app's external Pictures folder, so two photos in the same
    // second do not collide.
    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";

        File imageFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
        );

        // Recorded before the camera starts, because the camera result brings no path back.
        imageFilePath = imageFile.getAbsolutePath();

        return imageFile;
    }

    // FEATURE_CAMERA refers to the back-facing camera, so a device with only a front camera
    // returns false.
    private boolean existsBackCamera() {

        PackageManager pm = this.getPackageManager();

        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    // The model action may call back off the main thread, so all view work is posted with
    // runOnUiThread.
    @Override
    public void onSuccessProcessData(final Object result) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopWaiting();
                setPerfilCliente((PerfilClienteVO) result);
                // Caching the profile in the provider lets the next onResume paint it without a
                // new fetch, until onBackPressed invalidates it.
                ProfileIntegrator.getProfileProvider().setPerfilCliente(getPerfilCliente());
                pintarPerfil();
            }
        });
    }

    // Only the description is shown to the user, and only when checkTimeoutResult returns true;
    // otherwise the waiting indicator stops and the screen stays open.
    @Override
    public void onErrorProcessData(final String title, final String desc,
                                   final Hashtable candidatosFallo, final ModelAction.Acciones acciones) {
        final HomePerfilActivity activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopWaiting();
                if(CoreUtils.checkTimeoutResult(activity, acciones)){
                    exitActivity(desc);
                }
            }
        });
    }

    // Returns true for every item, so no item is passed on to other handlers; only the up arrow
    // acts, by going back.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }

        return true;
    }

    // Invalidating the cached profile makes the next visit to this screen fetch it again.
    @Override
    public void onBackPressed() {
        ProfileIntegrator.getProfileProvider().invalidatePerfilCliente();
        super.onBackPressed();
    }

    // Runs after each edit screen returns, so values changed there are repainted from the
    // provider's cached profile.
    @Override
    public void onResume() {
        super.onResume();
        // Evaluación de sesión
        if (!CoreUtils.isSessionReadyToRun(this)) {
            CoreUtils.exit(this);
        }
        // A null cached profile triggers a fetch whose result arrives in onSuccessProcessData;
        // otherwise the cached one is painted right away.
        setPerfilCliente(ProfileIntegrator.getProfileProvider().getPerfilCliente());
        if(getPerfilCliente()!=null) {
            pintarPerfil();
        }else{
            buscarPerfil();
        }
    }

    // Each value is written to both copies of the name, last access and avatar views; blank phone,
    // email or address show the messages_emptyString text instead.
    private void pintarPerfil() {

        paintStringValue(asteriscarTelefono(
                getPerfilCliente().getTelefonoPerfil()), tvTelefono);
        paintStringValue(asteriscarEmail(
                getPerfilCliente().getEmailPerfil()), tvEmail);
        paintStringValue(getPerfilCliente().getDireccionPerfil().getLineas(), tvDireccion);

        final SimpleDateFormat sdfLocal = GalicianAwareSimpleDateFormat
                .newInstance(getResources()
                        .getString(R.string.messages_LastAccessDate), CoreUtils.getLocale());

        tvNombre.setText(getPerfilCliente().getNombreCompleto());
        tvUltimoAcceso.setText(getString(R.string.message_ultimo_acceso,
                sdfLocal.format(ProfileIntegrator.getProfileProvider().getLastAccessedDate())));

        tvNombre2.setText(getPerfilCliente().getNombreCompleto());
        tvUltimoAcceso2.setText(getString(R.string.message_ultimo_acceso,
                sdfLocal.format(ProfileIntegrator.getProfileProvider().getLastAccessedDate())));

        // Both pending-email views follow the same rule: visible only while the email is not
        // validated and has a non-blank address.
        tvEmailPendienteClick.setVisibility(mostrarPendiente() ? View.VISIBLE : View.GONE);
        tvEmailPendiente.setVisibility(mostrarPendiente() ? View.VISIBLE : View.GONE);

        // A validated email gets the normal icon tinted toxo_corporate; an unvalidated one gets
        // the pending icon tinted braroto_orange_dark.
        if (getPerfilCliente().getEmailPerfil().isValidado()) {
            emailImageView.setImageResource(R.drawable.ic_email_perfil);
            emailImageView.setColorFilter(ContextCompat.getColor(this, R.color.toxo_corporate),
                    PorterDuff.Mode.SRC_IN);
        } else {
            emailImageView.setImageResource(R.drawable.ic_email_pdte_validar);
            emailImageView.setColorFilter(ContextCompat.getColor(this, R.color.braroto_orange_dark),
                    PorterDuff.Mode.SRC_IN);
        }

        final CollapsingToolbarLayout collapseToolBar =
                findViewById(R.id.collapseToolBar);

        AppBarLayout app_bar = findViewById(R.id.app_bar);
        final View vistaHeader = findViewById(R.id.vistaHeader);

        // Removing the previous listener before adding the new one keeps several listeners from
        // stacking up and running the animations together.
        app_bar.removeOnOffsetChangedListener(offsetListener);
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully open and turns more negative as it
                // collapses; once the visible height falls below the scrim trigger, the header
                // fades in and the edit button hides, and the reverse happens when it opens again.
                if (collapseToolBar.getHeight() + verticalOffset < collapseToolBar.getScrimVisibleHeightTrigger()) {
                    vistaHeader.animate().alpha(1.0f).setDuration(400);
                    fabEditar.hide();
                } else {
                    vistaHeader.animate().alpha(0.0f).setDuration(400);
                    fabEditar.show();
                }
            }
        };
        app_bar.addOnOffsetChangedListener(offsetListener);
    }

    // For example, an unvalidated profile whose address is "   " returns false, because the
    // address is trimmed before the empty check.
    private boolean mostrarPendiente(){
        boolean mostrar = false;

        if(!getPerfilCliente().getEmailPerfil().isValidado() &&
                getPerfilCliente().getEmailPerfil().getDireccion()!=null &&
                !getPerfilCliente().getEmailPerfil().getDireccion().trim().isEmpty()){
            mostrar = true;
        }
        return mostrar;
    }

    // Returns "" when there is no email or its address is empty; otherwise it masks the part
    // before "@" and keeps the domain as is.
    private String asteriscarEmail(EmailPerfilClienteVO emailPerfil) {

        String ret = "";

        if(emailPerfil!=null && emailPerfil.getDireccion()
                !=null && !emailPerfil.getDireccion().isEmpty()){

            // Parseo de los datos del correo
            String direccion = emailPerfil.getDireccion();
            // The domain keeps the "@", so it is appended unchanged after the masked local part.
            String dominio = direccion.substring(direccion.indexOf("@"),direccion.length());
            String local = direccion.substring(0,direccion.indexOf("@"));
            int longitudLocal = local.length();

            // A longer local part keeps more letters: with 9 letters "abcdefghi" gives "ab*****hi"
            // (2 kept, 5 masked, 2 kept); with 6 "abcdef" gives "ab***f"; with 4 "abcd" gives
            // "a**d"; with 3 "abc" gives "a**"; with 1 the result is "*".
            if(longitudLocal>=8) {
                ret = local.substring(0, 2) + generarAsteriscos(longitudLocal-4) +
                        local.substring(longitudLocal - 2, longitudLocal);
            }else if(longitudLocal>=6) {
                ret = local.substring(0, 2) + generarAsteriscos(longitudLocal-3) +
                        local.substring(longitudLocal - 1, longitudLocal);
            }else if(longitudLocal>=4) {
                ret = local.substring(0, 1) + generarAsteriscos(longitudLocal-2) +
                            local.substring(longitudLocal - 1, longitudLocal);
            }else if(longitudLocal>=2){
                ret = local.substring(0, 1) + generarAsteriscos(longitudLocal-1);
            }else{
                ret = "*";
            }

            ret+= dominio;
        }

        return ret;
    }

    // Shows the prefix with "+" and masks all digits of the number except the last two; for
    // example prefix "12" and number "123456789" give "+12*******89".
    private String asteriscarTelefono(TelefonoPerfilClienteVO telefonoPerfil) {

        String ret = "";

        if(telefonoPerfil!=null && telefonoPerfil.getNumero()
                !=null && !telefonoPerfil.getNumero().isEmpty()){

            if(telefonoPerfil.getPrefijo()!=null && !telefonoPerfil.getPrefijo().isEmpty()){
                ret = "+"+telefonoPerfil.getPrefijo();
            }


            // A number of two characters or fewer is shown whole, since nothing would be left to
            // mask.
            if(telefonoPerfil.getNumero().length()>2){
                ret += generarAsteriscos(telefonoPerfil.getNumero().length()-2) +
                        (telefonoPerfil.getNumero()).
                        substring(telefonoPerfil.getNumero().length()-2,
                                telefonoPerfil.getNumero().length());
            }else{
                ret+=telefonoPerfil.getNumero();
            }
        }

        return ret;
    }

    // Oculta los dígitos de un número ya formateado salvo los dos últimos, conservando separadores
    private String asteriscarTelefono(TelefonoPerfilClienteVO telefonoPerfil, String numeroFormateado) {

        // The prefix is cut out of the formatted text and added back at the end, so its digits are
        // never masked.
        String ret = "";

        if(telefonoPerfil!=null && telefonoPerfil.getNumero()
                !=null && !telefonoPerfil.getNumero().isEmpty()){

            String prefijo;
            if(telefonoPerfil.getPrefijo()!=null && !telefonoPerfil.getPrefijo().isEmpty()){
                prefijo = "+"+telefonoPerfil.getPrefijo();
                numeroFormateado = numeroFormateado.replace("+"+telefonoPerfil.getPrefijo(), "");
            }else{
                prefijo = "";
            }

            // Digits are replaced by "*" while spaces and other separators stay; for example "+12
            // 345 67 89" with prefix "12" becomes "+12 *** ** 89".
            if(telefonoPerfil.getNumero().length()>2){
                boolean esNumero = Character.isDigit(numeroFormateado
                        .charAt(numeroFormateado.length()-1));
                for(int i = 0; i<numeroFormateado.length()-2; i++){
                    if(Character.isDigit(numeroFormateado.charAt(i))){
                        ret = ret+"*";
                    }else{
                        ret = ret+numeroFormateado.charAt(i);
                    }
                }
            }
            // When the raw number has two characters or fewer, ret is still empty here and only
            // the prefix and the last two formatted characters are returned.
            ret = prefijo + ret + numeroFormateado.substring(numeroFormateado.length()-2,
                    numeroFormateado.length());
        }

        return ret;
    }

    // Parses with "ES" as the default region, so a number without "+" is read as Spanish; if
    // parsing fails, the input is returned unchanged.
    private String formateaNumero(String numerosinFormatear){
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            phoneNumber = phoneUtil.parse(numerosinFormatear, "ES");
        } catch (NumberParseException e) {
            e.printStackTrace();
        }

        String formattedPhoneNumber = numerosinFormatear;

        if(phoneNumber!=null) {
            formattedPhoneNumber = phoneUtil.format(phoneNumber,
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        }

        return formattedPhoneNumber;
    }

    // Builds a string of taman asterisks; a taman of 0 gives an empty string.
    private String generarAsteriscos(int taman){
        char[] filling = new char[taman];
        Arrays.fill(filling, '*');
        return new String(filling);
    }

    public PerfilClienteVO getPerfilCliente() {
        return perfilCliente;
    }

    public void setPerfilCliente(PerfilClienteVO perfilCliente) {
        this.perfilCliente = perfilCliente;
    }

    // A null or whitespace-only value shows messages_emptyString instead.
    private void paintStringValue(String value, TextView objSet){
        if(value!=null && !value.trim().isEmpty()){
            objSet.setText(value);
        }else{
            objSet.setText(getString(R.string.messages_emptyString));
        }
    }



    // A null message closes the screen without a toast.
    private void exitActivity(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
