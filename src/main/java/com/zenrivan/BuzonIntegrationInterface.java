package com.zenrivan;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.vo.ColaPendienteChatVO;
import com.zenrivan.vo.ECorrespondenciaVO;

import java.util.List;
import java.util.Locale;

/**
 * What the mailbox library asks of the app that hosts it.
 */
public interface BuzonIntegrationInterface {
    void abrirChat(String jid);
    void forceCheckoutEvent(Uri uri, Activity activity);
    List<ColaPendienteChatVO> getChatsPendientes();
    ConfNotificacionesVO getConfiguracionNotificaciones();
    void setConfiguracionNotificaciones(ConfNotificacionesVO conf);
    Object getEmpresasIdClienteContrato();
    String getMultiPartURL(String uri);
    String getUploadURL(String url);
    boolean isChatSupported();
    boolean isNotificationConfigAvailable();
    void launchSignatureInbox(Context ctx);
    Locale localeFormat();
    Integer pendingSignatures();
    void runWizzardNotificaciones(Context context, String tipo);
    void setContadorBuzonSinLeer(int contador);
    boolean supportSignatureDocumentation();
    boolean supportSigntaureInbox();
    ECorrespondenciaVO getEcorrespondencia();
    void setEcorrespondencia(ECorrespondenciaVO result);
}
