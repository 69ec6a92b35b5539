/*
 * Shows the screen for a push notification carried as a serialized NotificationVO in the launching
 * Intent, choosing a layout from the notification's type URN. handleNotification runs on both
 * onCreate and onNewIntent: it first reports the message as read on a background thread, then
 * dispatches to one of the show* builders. Those builders inflate notification_alert,
 * notification_token_alert or web_view, and wire their buttons to performLaunch, performAccept or
 * performCloseWebAd. Header art comes from cargarIcono, which fetches remote bytes through a
 * shared Volley queue and its cache. The webView and webViewContainer fields keep the embedded
 * browser alive so it can be torn down on replacement and in onDestroy.
 */
package com.elroro.screen.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.braroto.abancanetwork.utils.http.HttpClientListener;
import com.braroto.abancanetwork.utils.http.HttpPOSTClient;
import com.braroto.abancanetwork.utils.http.NotificadorCiego;
import com.elroro.CoreIntegrator;
import com.elroro.CoreUtils;
import com.elroro.R;
import com.elroro.maps.FileRequest;
import com.elroro.tordeto.activamovil.vo.NotificationVO;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.utils.DeviceUtils;
import com.elroro.utils.GuiUtils;
import com.selrenia.models.TokenVO;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elroro.coreui.cardimages.VolleyImageSingleton;

import org.apache.commons.lang3.StringUtils;

public class NotificationActivity extends BaseActivity
{
    public static String LOG_TAG = "NotificationActivity";
    /**
     * Holds the notification from the most recent intent. performLaunch and onKeyDown read this
     * field, so handleNotification must have set it before any button or key event arrives.
     */
    public NotificationVO notificationVO;
    /**
     * Null until an embedded-browser notification is shown. It is replaced by each later
     * showWebView call and destroyed in onDestroy.
     */
    public WebView        webView;
    public FrameLayout    webViewContainer;

    /**
     * Picks the header by priority: a non-empty Lottie URL wins over an icon URL. If both are
     * empty, the static imagenCabecera gets codeResource and the animation container is hidden.
     */
    private void cargarIcono(
            final NotificationVO vo,
            final int codeResource
    )
    {
        final View container = this.findViewById(R.id.animContainer);
        final View iconContainer = this.findViewById(R.id.iconContainer);
        final LottieAnimationView view = this.findViewById(R.id.animCabecera);
        final ImageView imagen = this.findViewById(R.id.imagenCabecera);
        if (!StringUtils.isEmpty(vo.getLottieUrl()))
        {
            // The load is asynchronous, so the animation container becomes visible before any
            // content arrives. Every failure path in loadAnimation and loadComposition falls back
            // to codeResource.
            loadAnimation(view, vo, codeResource);
            iconContainer.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }
        else if (!StringUtils.isEmpty(vo.getIconUrl()))
        {
            iconContainer.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            // The LottieAnimationView is passed as a plain ImageView, so the downloaded bitmap is
            // drawn inside animContainer while iconContainer stays hidden.
            loadIcon(view, vo, codeResource);
        }
        else
        {
            iconContainer.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            imagen.setImageResource(codeResource);
        }
    }

    /**
     * Builds a store "details" link for this app's own package name, which is read back from the
     * PackageManager.
     */
    private Intent getMarketIntent()
    {
        String pkg = "";
        try
        {
            PackageInfo packageInfo;
            packageInfo = this.getPackageManager()
                    .getPackageInfo(
                            this.getPackageName(),
                            0);
            // If the lookup throws, pkg keeps its initial value and the link is still built and
            // returned.
            pkg = packageInfo.packageName;
        }
        catch (PackageManager.NameNotFoundException ex)
        {

        }
        // Android requires the new-task flag when an activity is started from a context that is
        // not an Activity. showDialogUpdate starts this intent from the integration's internal
        // context rather than from this activity.
        final Intent intent = new Intent(Intent.ACTION_VIEW).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse("market://details?id=" + pkg));
        return intent;
    }

    /**
     * Compares CoreUtils.getLocale() case-insensitively against four locale codes; for example
     * "ES_ES" selects the Spanish text. Any other locale leaves texto empty, which the check below
     * then replaces with the default text.
     */
    private String getTextoForLocale(final NotificationVO vo)
    {
        String texto = "";
        final String lang = CoreUtils.getLocale();
        if ("es_es".equalsIgnoreCase(lang))
        {
            texto = vo.getTextoPantallaES();
        }
        else if ("gl_es".equalsIgnoreCase(lang))
        {
            texto = vo.getTextoPantallaGL();
        }
        else if ("en_gb".equalsIgnoreCase(lang))
        {
            texto = vo.getTextoPantallaEN();
        }
        else if ("pt_pt".equalsIgnoreCase(lang))
        {
            texto = vo.getTextoPantallaPT();
        }

        // si el texto esta vacio escojo el default
        if (this.isValorVacio(texto))
        {
            texto = vo.getTextoPantallaDefault();
        }

        return texto;
    }

    private void handleNotification(final Intent intent)
    {
        // Precondition: the intent must carry extras holding a NotificationVO under the key
        // "notification". The value overwrites the field, so a new intent replaces the previous
        // notification.
        this.notificationVO = (NotificationVO) intent.getExtras()
                .getSerializable("notification");

        // marcar mensaje como leido en el servidor.
        if ((this.notificationVO.getMsgIndexID() != null)
                && !this.notificationVO.getMsgIndexID().isEmpty())
        {
            // The read report is sent before dispatch, for every notification type including
            // unrecognized ones.
            this.notificarLeido(this.notificationVO.getMsgIndexID());
        }

        // Types are tested in this fixed order and only the first matching branch runs.
        if (this.notificationVO.isType("urn:bm:token") || this.notificationVO.isType("urn:bm:token:v2"))
        {
            // Builds the token from the notification's token, the preference provider and the
            // "NLICENCIA" form. authHash is only called when hasToken() is true; otherwise the
            // dialog shows an empty token.
            final TokenVO tokenVo = TokenVO.Companion
                    .getNewInstance(CoreIntegrator.getPreferenceProvider(), this.notificationVO.getToken(), CoreIntegrator
                            .getCoreIntegration()
                            .getPersistenceManager()
                            .getForm("NLICENCIA"));
            String token = "";
            if (tokenVo.hasToken())
            {
                token = tokenVo.authHash(TokenVO.AUTH_TIMES);
            }
            // Marks the controller as not logged in before the token dialog appears. Later
            // getLoged checks, such as the one in performCloseWebAd, therefore treat the session
            // as logged out.
            this.activaController.setLoged(false);
            this.showTokenDialog(token, this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:token:direct"))
        {
            // Direct tokens are shown exactly as received, with no hashing.
            this.activaController.setLoged(false);
            this.showTokenDialog(this.notificationVO.getToken(), this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:browser:embedded"))
        {
            this.showWebView(this.notificationVO.getUrl());
        }
        else if (this.notificationVO.isType("urn:bm:message"))
        {
            this.showDialogoMultiproposito(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:browser:system"))
        {
            // Both the system-browser type and the secure deep-link type hand the URL to an
            // outside app through launchExternalUrl.
            this.launchExternalUrl(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:dl:secure"))
        {
            this.launchExternalUrl(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:mailbox:msg"))
        {
            this.showDialogoMultiproposito(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:mailbox"))
        {
            this.showDialogoMultiproposito(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:tj:compra_especial"))
        {
            // compra especial
            this.showFinanciacionDialog(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:tj:multibolsillo"))
        {
            // Multibolsillo
            this.showFinanciacionDialog(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:browser:arm"))
        {
            // dialogo tipo arm
            this.showDialogArm(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:bm:dl:v1")
                || this.notificationVO.isType("urn:bm:dl:v2"))
        {
            // Version 1 and 2 deep links marked as legacy financing reuse the financing dialog.
            // All other version 1 and 2 links get the deep-link dialog.
            final boolean isLegacy = this.notificationVO.isLegacyFinanciacion();
            if (isLegacy)
            {
                this.showFinanciacionDialog(this.notificationVO);
            }
            else
            {
                this.showDialogDeepLink(this.notificationVO);
            }
        }
        else if (this.notificationVO.isType("urn:bm:app:upgrade"))
        {
            this.showDialogUpdate(this.notificationVO);
        }
        else if (this.notificationVO.isType("urn:raw"))
        {
            this.showDialogDeepLink(notificationVO);
        }
        else
        {
            // This is the path for any unrecognized type, and it never sets a layout. If the user
            // is not logged in, the controller is initialized and the core integration is started
            // with this activity; if either step throws, the activity closes. If the user is
            // already logged in, the activity closes at once.
            if (!this.activaController.getLoged())
            {
                try
                {
                    this.activaController.init();
                    CoreIntegrator.getCoreIntegration().start(this, null);
                }
                catch (final Exception e)
                {
                    this.finish();
                }
            }
            else
            {
                this.finish();
            }
        }
    }

    /**
     * Configures Firebase with the app version, then initializes the controller. Any exception is
     * ignored, so onCreate still goes on to handle the notification.
     */
    private void init()
    {
        try
        {
            CoreIntegrator.getCoreIntegration().configFirebase(
                    this,
                    DeviceUtils.getVersion(this));
            this.activaController.init();
        }
        catch (final Exception e)
        {
        }
    }

    /**
     * Only null and the zero-length string count as empty; a string of spaces such as " " is
     * treated as a value.
     */
    private boolean isValorVacio(final String valor)
    {
        return (valor == null) || valor.isEmpty();
    }

    /**
     * A non-null URL is opened with a VIEW intent and the activity then finishes, whether or not
     * an app accepted the intent. A null URL falls through to the integration's default behaviour,
     * and the activity is not finished here.
     */
    private void launchExternalUrl(final NotificationVO vo)
    {
        if (vo.getUrl() != null)
        {
            final Uri uri = Uri.parse(vo.getUrl()).normalizeScheme();
            final Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
            try
            {
                this.startActivity(viewIntent);
            }
            catch (final ActivityNotFoundException e1)
            {

            }

            this.finish();
        }
        else
        {
            CoreIntegrator.getCoreIntegration().launchDefaultNotificationBehaviour(
                    this,
                    null,
                    notificationVO);
        }

    }

    /**
     * Looks up the shared Volley queue's cache using the bare Lottie URL as the key. On a hit, the
     * cached bytes are parsed straight away. On a miss, a FileRequest downloads the bytes, and
     * either the result is parsed or the view falls back to codeResource.
     */
    private void loadAnimation(
            final LottieAnimationView view,
            final NotificationVO vo,
            final int codeResource
    )
    {
        // Instantiate the RequestQueue.
        final RequestQueue queue = VolleyImageSingleton.INSTANCE.requestQueue(CoreIntegrator.getCoreIntegration().getApplicationContext());
        // cargar desde cache
        final Cache cache = queue.getCache();
        final Cache.Entry entryLotty = cache.get(vo.getLottieUrl());
        if (entryLotty != null)
        {
            this.loadComposition(entryLotty.data, view, vo, codeResource);
        }
        else
        {
            final FileRequest fileLicencias = new FileRequest(
                    vo.getLottieUrl(),
                    new Response.Listener<byte[]>()
                    {
                        @Override
                        public void onResponse(final byte[] response)
                        {
                            NotificationActivity.this.loadComposition(
                                    response,
                                    view,
                                    vo,
                                    codeResource);
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(final VolleyError error)
                        {
                            final String message = "Error descargando el recurso:" + error.getMessage();
                            view.setImageResource(codeResource);
                        }
                    });
            // Adding the request to the queue starts the download; its callbacks are delivered
            // later through the Volley queue.
            queue.add(fileLicencias);
        }
    }

    /**
     * Turns the downloaded JSON bytes into a composition. new String(byteArray) decodes them with
     * the platform default charset, and the parse result arrives through listeners.
     */
    private void loadComposition(
            final byte[] byteArray,
            final LottieAnimationView view,
            final NotificationVO data,
            final int codeResource
    )
    {
        try
        {
            LottieCompositionFactory.fromJsonString(
                    new String(byteArray),
                    "NotificationLottieCache").addListener(new LottieListener<LottieComposition>()
            {
                @Override
                public void onResult(final LottieComposition result)
                {
                    // Images referenced by the composition are looked up from the root of the
                    // assets folder.
                    view.setImageAssetsFolder("/");
                    view.setComposition(result);
                    // Whether the animation repeats is taken from the notification itself.
                    view.loop(data.isLoopLottie());
                    view.playAnimation();
                }
            }).addFailureListener(new LottieListener<Throwable>()
            {
                @Override
                public void onResult(final Throwable result)
                {
                    view.setImageResource(codeResource);
                }
            });
        }
        catch (final Exception err)
        {
            final String message = "Error cargando animacion " + data.getLottieUrl();
            view.setImageResource(codeResource);
        }
    }

    /**
     * Uses the same cache-then-network pattern as loadAnimation, keyed by the icon URL. The bytes
     * are decoded into a Bitmap rather than parsed as an animation.
     */
    private void loadIcon(
            final ImageView imageView,
            final NotificationVO data,
            final int codeResource
    )
    {
        // Instantiate the RequestQueue.
        final RequestQueue queue = VolleyImageSingleton.INSTANCE.requestQueue(CoreIntegrator.getCoreIntegration().getApplicationContext());
        final Cache cache = queue.getCache();
        final Cache.Entry entryLotty = cache.get(data.getIconUrl());
        if (entryLotty != null)
        {
            // Cached bytes are decoded and assigned directly, without the null check applied on
            // the network path.
            final Bitmap bitMap = BitmapFactory.decodeByteArray(
                    entryLotty.data,
                    0,
                    entryLotty.data.length);
            imageView.setImageBitmap(bitMap);
        }
        else
        {
            final FileRequest fileLicencias = new FileRequest(
                    data.getIconUrl(),
                    new Response.Listener<byte[]>()
                    {
                        @Override
                        public void onResponse(final byte[] response)
                        {
                            try
                            {
                                final Bitmap bitMap = BitmapFactory.decodeByteArray(
                                        response,
                                        0,
                                        response.length);
                                // BitmapFactory returns null for bytes it cannot decode, such as
                                // an HTML error page. In that case the fallback drawable is shown
                                // instead.
                                if (bitMap == null)
                                {
                                    imageView.setImageResource(codeResource);
                                }
                                else
                                {
                                    imageView.setImageBitmap(bitMap);
                                }
                            }
                            catch (final Exception err)
                            {
                                final String message = "Error cargando imagen " + data.getIconUrl();
                                imageView.setImageResource(codeResource);
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(final VolleyError error)
                        {
                            final String message = "Error descargando el recurso:" + error.getMessage();
                            imageView.setImageResource(codeResource);
                        }
                    });
            queue.add(fileLicencias);
        }
    }

    /**
     * Reads the mark-as-read URL on the calling thread, then posts the message id on a new thread
     * so the UI is not blocked. If the URL is null, nothing is sent.
     */
    private void notificarLeido(final String idMensaje)
    {
        final String marcar_leido_url = CoreIntegrator.getCoreIntegration().getMarcarLeidoURL();
        final Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if (marcar_leido_url != null)
                    {
                        // The request body is the message id as bytes in the platform default
                        // charset. The listener only builds a text from the response code and does
                        // not change any state.
                        new HttpPOSTClient(
                                new HttpClientListener()
                                {
                                    @Override
                                    public void finished(
                                            final int responseCode,
                                            final byte[] responseData,
                                            final String authToken
                                    )
                                    {
                                        final String message = "Resultado marcar como leido " + responseCode + " "
                                                + marcar_leido_url + " " + idMensaje;
                                    }
                                },
                                marcar_leido_url,
                                idMensaje.getBytes(),
                                null).start();
                    }
                }
                catch (final Exception e)
                {
                    final String message = "Error notificando a url [ " + marcar_leido_url + " ]";
                }
            }
        });
        thread.start();

    }

    /**
     * Closes the screen without any further action; this serves as the cancel button in the arm,
     * update and financing dialogs.
     */
    private void performAccept()
    {
        this.finish();
    }

    /**
     * Shared by the web view's close button and the back key. The controller is told to exit only
     * when the user is not logged in, and the activity then finishes in every case.
     */
    private void performCloseWebAd()
    {
        if (!this.activaController.getLoged())
        {
            this.activaController.exit();
        }
        this.finish();
    }

    /**
     * A non-empty URL is opened externally, which also finishes the activity. Null or empty URLs
     * go to the integration's default notification behaviour.
     */
    private void performLaunch()
    {
        if (!StringUtils.isEmpty(this.notificationVO.getUrl()))
        {
            this.launchExternalUrl(notificationVO);
        }
        else
        {
            CoreIntegrator.getCoreIntegration().launchDefaultNotificationBehaviour(
                    this,
                    null,
                    this.notificationVO);
        }

    }

    /**
     * When the notification has an action, the two-button bar is shown: accept sends the third
     * tracking URL if one is set and then opens the notification URL, and cancel closes the
     * screen. Without an action, a single accept button calls performLaunch.
     */
    private void showDialogArm(final NotificationVO vo)
    {
        this.setContentView(R.layout.notification_alert);
        final TextView textTitle = this.findViewById(R.id.textViewAlertTitle);
        final TextView msg = this.findViewById(R.id.textViewAlertText);
        final Button btnAceptar = this.findViewById(R.id.buttonAceptarMensaje);
        final Button btnDobleAceptar = this.findViewById(R.id.btnDobleAceptar);
        final Button btnDobleCancelar = this.findViewById(R.id.btnDobleCancelar);

        final View botoneraNormal = this.findViewById(R.id.botoneraNormal);
        final View botoneraDoble = this.findViewById(R.id.botoneraDoble);
        this.cargarIcono(vo, R.drawable.img_cabecera_notificaciones);
        msg.setText(vo.getTxt());
        textTitle.setText(vo.getTitle());

        if (vo.hayAccion())
        {
            botoneraDoble.setVisibility(View.VISIBLE);
            botoneraNormal.setVisibility(View.GONE);

            btnDobleAceptar.setText(vo.getTextoBoton());
            final NotificationActivity activity = this;

            btnDobleAceptar.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(final View v)
                {
                    // Counts as set only when non-null and not empty.
                    if ((vo.getUrlImpacto3() != null) && !vo.getUrlImpacto3().equalsIgnoreCase(""))
                    {
                        NotificadorCiego.lanzarNotificacion(
                                activity,
                                vo.getUrlImpacto3());
                    }
                    NotificationActivity.this.launchExternalUrl(vo);
                }

            });

            btnDobleCancelar.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(final View v)
                {
                    NotificationActivity.this.performAccept();

                }
            });

        }
        else
        {
            botoneraDoble.setVisibility(View.GONE);
            botoneraNormal.setVisibility(View.VISIBLE);

            btnAceptar.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(final View v)
                {
                    NotificationActivity.this.performLaunch();
                }

            });
        }

        // The second tracking URL is sent each time this dialog is built, in both branches, before
        // any button is pressed.
        final String urlImpacto = vo.getUrlImpacto2();
        NotificadorCiego.lanzarNotificacion(this, urlImpacto);

    }

    /**
     * Single-button alert whose accept button always goes through launchExternalUrl rather than
     * performLaunch.
     */
    private void showDialogDeepLink(final NotificationVO vo)
    {
        this.setContentView(R.layout.notification_alert);
        final TextView textTitle = this.findViewById(R.id.textViewAlertTitle);
        final TextView msg = this.findViewById(R.id.textViewAlertText);
        final Button btnAceptar = this.findViewById(R.id.buttonAceptarMensaje);
        final View botoneraNormal = this.findViewById(R.id.botoneraNormal);
        final View botoneraDoble = this.findViewById(R.id.botoneraDoble);
        this.cargarIcono(vo, R.drawable.img_cabecera_notificaciones);
        msg.setText(vo.getTxt());
        textTitle.setText(vo.getTitle());
        botoneraDoble.setVisibility(View.GONE);
        botoneraNormal.setVisibility(View.VISIBLE);
        btnAceptar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                NotificationActivity.this.launchExternalUrl(vo);
            }
        });
        // The button keeps its text from the layout unless the notification supplies its own
        // label.
        if (!StringUtils.isEmpty(vo.getTextoBoton()))
        {
            btnAceptar.setText(vo.getTextoBoton());
        }

    }

    /**
     * Always shows the two-button bar. The accept label comes from the notification when it has an
     * action, or from the btn_update_app string otherwise.
     */
    private void showDialogUpdate(final NotificationVO vo)
    {
        this.setContentView(R.layout.notification_alert);
        final TextView textTitle = this.findViewById(R.id.textViewAlertTitle);
        final TextView msg = this.findViewById(R.id.textViewAlertText);
        final Button btnDobleAceptar = this.findViewById(R.id.btnDobleAceptar);
        final Button btnDobleCancelar = this.findViewById(R.id.btnDobleCancelar);

        final View botoneraNormal = this.findViewById(R.id.botoneraNormal);
        final View botoneraDoble = this.findViewById(R.id.botoneraDoble);
        this.cargarIcono(vo, R.drawable.img_cabecera_notificaciones);
        msg.setText(vo.getTxt());
        textTitle.setText(vo.getTitle());

        botoneraDoble.setVisibility(View.VISIBLE);
        botoneraNormal.setVisibility(View.GONE);
        if (vo.hayAccion())
        {
            btnDobleAceptar.setText(vo.getTextoBoton());
        }
        else
        {
            btnDobleAceptar.setText(this.getResources().getString(R.string.btn_update_app));
        }
        // With no URL, accept opens this app's store page; with a URL, it opens that URL through
        // launchExternalUrl.
        if ((vo.getUrl() == null) || vo.getUrl()
                .isEmpty())
        {
            btnDobleAceptar.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(final View v)
                {

                    try
                    {
                        // Started from the integration's internal context. Unlike
                        // launchExternalUrl, this leaves the activity open, and a missing store
                        // app is ignored.
                        CoreIntegrator.getCoreIntegration().getInternalContext().startActivity(NotificationActivity.this.getMarketIntent());
                    }
                    catch (final ActivityNotFoundException e)
                    {
                    }

                }

            });
        }
        else
        {
            btnDobleAceptar.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    NotificationActivity.this.launchExternalUrl(vo);
                }
            });
        }
        btnDobleCancelar.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {
                NotificationActivity.this.performAccept();

            }
        });
    }

    /**
     * Used for the message and both mailbox types. The title is always the title_notification
     * string, never the notification's own title, and its single button calls performLaunch.
     */
    private void showDialogoMultiproposito(final NotificationVO vo)
    {
        this.setContentView(R.layout.notification_alert);
        final TextView textTitle = this.findViewById(R.id.textViewAlertTitle);
        final TextView msg = this.findViewById(R.id.textViewAlertText);
        final Button btnAceptar = this.findViewById(R.id.buttonAceptarMensaje);
        final View botoneraNormal = this.findViewById(R.id.botoneraNormal);
        final View botoneraDoble = this.findViewById(R.id.botoneraDoble);
        botoneraDoble.setVisibility(View.GONE);
        botoneraNormal.setVisibility(View.VISIBLE);
        msg.setText(vo.getTxt());
        this.cargarIcono(vo, R.drawable.img_cabecera_notificaciones);
        textTitle.setText(this.getResources().getString(R.string.title_notification));
        btnAceptar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                NotificationActivity.this.performLaunch();
            }
        });
    }

    /**
     * Defaults to the special-purchase image, title and button text. Only the multibolsillo type
     * swaps all three, so the legacy version 1 and 2 deep links also use the defaults.
     */
    private void showFinanciacionDialog(final NotificationVO vo)
    {
        this.setContentView(R.layout.notification_alert);
        final TextView textTitle = this.findViewById(R.id.textViewAlertTitle);
        final TextView msg = this.findViewById(R.id.textViewAlertText);
        final Button btnDobleAceptar = this.findViewById(R.id.btnDobleAceptar);
        final Button btnDobleCancelar = this.findViewById(R.id.btnDobleCancelar);
        final ImageView imagen = this.findViewById(R.id.imagenCabecera);
        final View botoneraNormal = this.findViewById(R.id.botoneraNormal);
        final View botoneraDoble = this.findViewById(R.id.botoneraDoble);
        // This direct image assignment is overwritten by cargarIcono whenever the notification has
        // no remote icon or animation.
        imagen.setImageResource(R.drawable.img_cabecera_notificaciones_compras_especiales);
        botoneraDoble.setVisibility(View.VISIBLE);
        botoneraNormal.setVisibility(View.GONE);
        msg.setText(vo.getTxt());

        int img = R.drawable.img_cabecera_notificaciones_compras_especiales;

        int idTitle = R.string.title_notification_compras_especiales;
        int idAceptar = R.string.notification_button_compras_especiales;

        if (vo.isType("urn:bm:tj:multibolsillo"))
        {
            img = R.drawable.img_cabecera_notificaciones_multibolsillo;
            idTitle = R.string.title_notification_multibolsillo;
            idAceptar = R.string.notification_button_multibolsillo;
        }

        // img becomes the fallback drawable for any remote header that fails to load, or the
        // static header when there is none.
        this.cargarIcono(vo, img);
        textTitle.setText(this.getResources().getString(idTitle));
        btnDobleAceptar.setText(this.getResources().getString(idAceptar));
        btnDobleAceptar.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {
                NotificationActivity.this.performLaunch();
            }
        });
        btnDobleCancelar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                NotificationActivity.this.performAccept();
            }
        });
    }

    /**
     * Shows the localized text as HTML with clickable links, or the messages_InicioTokenResult
     * string when no localized or default text exists. Copy puts the token on the clipboard, and
     * the access button calls performLaunch.
     */
    private void showTokenDialog(
            final String token,
            final NotificationVO vo
    )
    {
        this.setContentView(R.layout.notification_token_alert);
        final TextView txtToken = this.findViewById(R.id.tokenText);
        final Button btnCopiar = this.findViewById(R.id.btnCopiar);
        final Button btnAcceso = this.findViewById(R.id.btnAccesoBanca);
        final TextView formattedText = this.findViewById(R.id.textViewAlertText);

        final String valor = this.getTextoForLocale(vo);
        if (!this.isValorVacio(valor))
        {
            formattedText.setText(GuiUtils.fromHtml(valor));
            formattedText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else
        {
            formattedText.setText(this.getText(R.string.messages_InicioTokenResult));
        }
        final String tokenCopy = token;
        txtToken.setText(token);
        final NotificationActivity baseContext = this;
        btnCopiar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                CoreIntegrator.getCoreIntegration().copyToClipboard(
                        baseContext,
                        baseContext.getString(R.string.clipboard_token),
                        String.valueOf(tokenCopy));
            }
        });
        btnAcceso.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                NotificationActivity.this.performLaunch();
            }
        });
    }

    /**
     * Builds the embedded browser screen: a close button, a visible action bar, and a progress bar
     * that is shown while a page loads and hidden when it finishes or fails.
     */
    private void showWebView(final String url)
    {
        this.setContentView(R.layout.web_view);
        // Creamos los controles de la web y las acciones
        final Button btnWebAdCancel = this.findViewById(R.id.webAdCloseButton);
        btnWebAdCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                NotificationActivity.this.performCloseWebAd();
            }
        });

        // Mostramos la barra de acciones
        final View acciones = this.findViewById(R.id.webAdAcciones);

        acciones.setVisibility(View.VISIBLE);
        // Asks for a redraw so the bar appears straight away after its visibility changes.
        acciones.invalidate();

        final ProgressBar progressBar = this.findViewById(R.id.webViewProgress);

        // Creamos la web y la añadimos al container
        if (this.webView != null)
        {
            // On a second embedded-browser intent, the previous WebView is detached and destroyed
            // before the new one is created.
            this.webViewContainer.removeAllViews();
            this.webView.destroy();
        }
        // Created with the application context instead of the activity.
        this.webView = new WebView(this.getApplicationContext());
        this.webViewContainer = this.findViewById(R.id.webAdWebViewContainer);
        this.webViewContainer.addView(this.webView);

        // Configuración de la WebView
        final WebSettings webSettings = this.webView.getSettings();
        // JavaScript is enabled for every page this WebView loads.
        webSettings.setJavaScriptEnabled(true);

        // Response cuando acaba de cargar la web
        this.webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onPageFinished(
                    final WebView view,
                    final String url
            )
            {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(
                    final WebView view,
                    final String url,
                    final Bitmap favicon
            )
            {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(
                    final WebView view,
                    final int errorCode,
                    final String description,
                    final String failingUrl
            )
            {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(
                    final WebView view,
                    final String url
            )
            {
                // Every navigation is loaded into this same WebView, so links do not open another
                // app.
                view.loadUrl(url);
                return false;
            }
        });

        // Cargamos la web
        this.webView.loadUrl(url);
    }

    /**
     * Forces light mode and initializes the controller only when the user is not logged in. It
     * then handles the launching intent, so the controller is set up before handleNotification
     * reads getLoged.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        if (!this.activaController.getLoged())
        {
            this.init();
        }
        this.setSesionCheck(false);
        this.handleNotification(this.getIntent());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (this.webView != null)
        {
            this.webViewContainer.removeAllViews();
            try
            {
                // Calls WebView.onPause through reflection. Any failure is printed and teardown
                // carries on.
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause")
                        .invoke(this.webView);
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
            // pauseTimers pauses timers for every WebView in the process, not just this one,
            // before the view is destroyed.
            this.webView.pauseTimers();
            this.webView.destroy();
        }
    }

    /**
     * In the embedded browser, back acts like the close button and consumes the key by returning
     * true. The type is compared with an exact equals here, unlike isType elsewhere, and
     * notificationVO must already be set.
     */
    @Override
    public boolean onKeyDown(
            final int keyCode,
            final KeyEvent event
    )
    {
        // controlar boton back en una pagina web
        if (keyCode == KeyEvent.KEYCODE_BACK && this.notificationVO.getType()
                .equals("urn:bm:browser:embedded"))
        {
            this.performCloseWebAd();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs when an existing instance receives a new notification. handleNotification rebuilds the
     * screen from newIntent, while getIntent() still returns the original intent because setIntent
     * is not called.
     */
    @Override
    public void onNewIntent(final Intent newIntent)
    {
        super.onNewIntent(newIntent);
        this.handleNotification(newIntent);
    }

}
