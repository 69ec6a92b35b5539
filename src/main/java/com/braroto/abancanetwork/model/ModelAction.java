/*
 * Base class for server commands. It collects named parameters into params and works out the URL
 * and AES key in one of two ways: buildCommand uses the KeyManager session key and cookie, while
 * the auto-provision and reset-PIN init methods use provKey. encryptAndSend serializes params,
 * encrypts them under a fresh IV and hands them to an ActivaModel. The reply comes back through
 * notifyFinished, and processResponse branches on RESULTADO into the onSuccess or onError chain.
 * Failures are turned by showError into a screen table under "PANTALLA". setCommandName should
 * come before an init method, because init adds NOMBRECOMANDO.
 */
package com.braroto.abancanetwork.model;

import com.braroto.abancanetwork.R;
import com.braroto.abancanetwork.utils.KUtil;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.abancanetwork.utils.URLManagerInterface;

import es.tordeto.util.KeyManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import uk.co.elvivio.kserializable.KBoolean;
import uk.co.elvivio.kserializable.KHashtable;
import uk.co.elvivio.kserializable.KInt;
import uk.co.elvivio.kserializable.KLong;
import uk.co.elvivio.kserializable.KSerializable;
import uk.co.elvivio.kserializable.KString;
import uk.co.elvivio.kserializable.KVector;

public abstract class ModelAction implements ModelListener, CancelableAction{

    /**
     * Set by buildCommand from the KeyManager key or to provKey by the provisioning and reset-PIN
     * init methods, and read by encryptAndSend.
     */
    public byte[] cryptoKey;
    /**
     * Replaced on each send; cancel forwards to whichever model was started last.
     */
    public ActivaModel runningModel;
    public String commandUrl;
    public String commandName;
    public static String LOG_TAG = "MODEL_ACTION";
    public static final String NACTIVA = "NACTIVA";

    public static final String KO_105 = "105";

    // Key used for provisioning and PIN reset commands
    public final byte[] provKey = new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00};

    public ModelActionStatusListener statusListener = null;

    static {
        new KString("TEXTO");
        new KString("SALIDA");
        new KString("SI");
        new KString("NO");
    }

    public static enum Acciones {EXIT_ACTION, PREVIOUS_SCREEN_ACTION, BASE_SCREEN_ACTION, TIMEOUT_EXIT_ACTION, IGNORE_COMMISION_ERROR, BUSINESS_ACTION };

    /**
     * Parameters pile up across builds, and a repeated name replaces its value; only clearParams
     * empties the table.
     */
    public Hashtable<KString, KSerializable> params = new Hashtable<KString, KSerializable>();


    public void initCommand (){
        buildCommand (false);
    }

    /**
     * IDCOMANDO is the current time in milliseconds as a decimal string, so commands built in the
     * same millisecond share an id.
     */
    public void initResetPinCommand (String token) {

        commandUrl = URLManager.getUrlManager().getResetPinUrl(token);
        cryptoKey = provKey;
        Date now = new Date();
        addParam ("IDCOMANDO", new KString(""+now.getTime()));
        addParam ("NOMBRECOMANDO", new KString(commandName));
    }

    /**
     * Any exception while serializing or encrypting is reported as internal error 4, whose screen
     * shows the exception text.
     */
    public void encryptAndSend(){

        String log = "startCommand: " + params.toString();
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            KHashtable kh = new KHashtable(params);
            kh.serialize(dos);

            // A new IV is made for every send; its hex form travels with the encrypted body so the
            // reply can be decrypted.
            final byte[] iv = AESEncryptDecryption.generateIV(cryptoKey);
            byte[] out = AESEncryptDecryption.encrypt(cryptoKey, iv, baos.toByteArray());

            final String hexIV = AESEncryptDecryption.bytesToHex(iv);

            // Commands sent from here are always marked crypted, so ActivaModel always decrypts
            // the reply with the same key.
            runningModel = new ActivaModel(commandUrl, out,this, true, hexIV, cryptoKey);
            runningModel.start();
        }catch(Exception e){
            String errStr = "Exception startCommand " + e.getMessage();
            showError(errStr, 4);
        }

    }
    /**
     * Works like initResetPinCommand but takes its URL from the user argument.
     */
    public void initAutoProvisionCommand(String usuario) {
        commandUrl = URLManager.getUrlManager().getAutoProvisionFrontURL(usuario);
        cryptoKey = provKey;
        Date now = new Date();
        addParam ("IDCOMANDO", new KString(""+now.getTime()));
        addParam ("NOMBRECOMANDO", new KString(commandName));
    }

    public abstract void execute();

    @Override
    public boolean cancel(){
        if (this.runningModel != null) {
            return this.runningModel.cancel();
        } else {
            return false;
        }
    }

    /**
     * Only sends; params, URL and key must have been set up by an init method first.
     */
    public void launch() {
        startCommand();
    }

    public ModelActionStatusListener getStatusListener() {
        return statusListener;
    }





    /**
     * Screen tables use "00_TITULO" for the title and "00_LIN_PAN_" for the text; only internal
     * errors add an extended-info line with the detail.
     */
    private Hashtable<String, String> pantallaInternalError(String errorToShow)
    {
        Hashtable<String, String> pantallaTmp = new Hashtable<String, String>();
        String tituloGrupoTemp = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ExceptionTitle);
        String textoTemp = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ExceptionText);
        pantallaTmp.put("00_TITULO", tituloGrupoTemp);
        pantallaTmp.put("00_LIN_PAN_", textoTemp);
        pantallaTmp.put("01_LIN_PAN_Extended Info", errorToShow);

        return pantallaTmp;
    }

    private Hashtable<String, String> pantallaHttpError(int error)
    {
        Hashtable<String, String> pantallaTmp = new Hashtable<String, String>();
        String tituloGrupoTemp = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ExceptionTitle);
        String textoTemp = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ErrorServer);

        pantallaTmp.put("00_TITULO", tituloGrupoTemp);
        pantallaTmp.put("00_LIN_PAN_", textoTemp);

        return pantallaTmp;
    }

    /**
     * Used for status 5, alongside TIMEOUT_EXIT_ACTION.
     */
    private Hashtable<String, String> pantallaCriptoError()
    {
        Hashtable<String, String> pantallaTmp = new Hashtable<String, String>();
        String tituloGrupoTemp = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ExceptionTitle);
        String textoTemp = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ErrorCrypto);

        pantallaTmp.put("00_TITULO", tituloGrupoTemp);
        pantallaTmp.put("00_LIN_PAN_", textoTemp);

        return pantallaTmp;
    }

    public void startCommand()
    {
        encryptAndSend();
    }

    public void setStatusListener(ModelActionStatusListener listener) {
        this.statusListener = listener;
    }


    /**
     * The loop body runs once, since it always reaches break. With launch false, as from
     * initCommand, a RuntimeException is rethrown; with launch true, as from canExecute(true), it
     * is dropped and false is returned.
     */
    public boolean buildCommand(boolean launch) {

        boolean success = true;
        while (true) {
            try{
                KeyManager km = KeyManager.getInstance();

                URLManagerInterface urlMan = URLManager.getUrlManager();
                String key = km.getKey();

                // The 16-character key made by DesafioModelAction.createKey becomes the AES key
                // bytes here.
                cryptoKey = key.getBytes();
                String nlicencia = NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NLICENCIA");

                String nactiva = NetworkIntegrator.getNetworkIntegration().persistenceGetForm(NACTIVA);
                String version = NetworkIntegrator.getNetworkIntegration().getAppVersion();

                String sessionid = km.getCookie();
                // The session cookie from the challenge is appended as jsessionid, e.g. front URL
                // + ";jsessionid=abc".
                commandUrl = urlMan.getFrontURL() + ";jsessionid="+sessionid;
                Date now = new Date();
                // Each stored value is added only when present, so a device without a licence
                // still sends VERSION, IDCOMANDO and NOMBRECOMANDO.
                if (nlicencia != null) {
                    addParam("NLICENCIA", new KString(nlicencia));
                }
                if (nactiva != null) {
                    // The NACTIVA value is stored under whatever field name the integration
                    // supplies, not under "NACTIVA".
                    addParam(NetworkIntegrator.getNetworkIntegration().getIDFieldName().toString(), new KString(nactiva));
                }
                if (version != null) {
                    addParam("VERSION", new KString(version));
                }
                addParam("IDCOMANDO", new KString(""+now.getTime()));
                addParam("NOMBRECOMANDO", new KString(commandName));

            }catch(RuntimeException re) {
                String log = "Error creating command " + commandName;
                if (!launch) {
                    throw re;
                }
                success = false;
            }

            break;
        }

        return success;

    }

    @Override
    public void notifyFinished(KHashtable result, int status) {
        // The activity time is updated before the status is read, so failed replies count as
        // activity too.
        NetworkIntegrator.getNetworkIntegration().setLastActivityTime(new Date().getTime());
        switch (status)
        {
            case 4:
                showError("Internal Server Error", 4);
                break;
            case 5:
                showError("Session expired Error", 5);
                break;
            case 0:
                processResponse(result);
                break;
            default:
                showError("Unknown error " + status, status);
        }
    }

    /**
     * Sends an "Error" analytics event with the type, the code as text and, when set, the command
     * name.
     */
    public void logError(String tipo_error, int error_code) {

        Hashtable param = new Hashtable();
        param.put("tipo_error", tipo_error);
        param.put("error_code", error_code+"");
        if (commandName != null) {
            param.put("nombre_comando", commandName);
        }

        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("Error", param);

    }

    /**
     * Status 4 shows the internal-error screen with errorToShow. Status 5 shows the crypto text
     * and uses TIMEOUT_EXIT_ACTION. Any other code, such as 1 or an HTTP status, gets the generic
     * server-error screen. Only 5 changes the action from EXIT_ACTION.
     */
    public void showError(String errorToShow, int error)
    {
        String log = "statusERROR Type [ "+ error + " ] ToShow [ " + errorToShow + " ]";
        Hashtable<String, Object> parametrosDeError = new Hashtable<String, Object>();
        Acciones accionError = Acciones.EXIT_ACTION;
        Hashtable<String, String> pantallatemp = null;

        switch (error) {
            case 4:
                logError("INTERNAL_ERROR", error);
                pantallatemp = pantallaInternalError(errorToShow);
                break;
            case 5:
                logError("SESSION_ERROR", error);
                pantallatemp = pantallaCriptoError();
                accionError = Acciones.TIMEOUT_EXIT_ACTION;
                break;
            default:
                logError("UNKNOWN_ERROR", error);
                pantallatemp = pantallaHttpError(error);
                break;
        }

        parametrosDeError.put("PANTALLA", pantallatemp);
        onError(parametrosDeError, accionError);
    }

    public void setCommandName(String cmd)
    {
        this.commandName = cmd;
    }

    /**
     * A missing RESULTADO throws NullPointerException. That exception, and any thrown by the
     * onSuccess or onError handlers, is caught and shown as internal error 4.
     */
    public void processResponse(KHashtable result)
    {
        String log = "statusOK: " + result.toString();

        try{

            Hashtable<String, Object> ht = KUtil.deserialize(result);
            String code = (String)ht.get("RESULTADO");
            if(code.equals("OK")){
                onSuccess(ht);
            }else if(code.equals("KO_DATOS_ENTRADA_INCORRECTOS")){
                // Without a stored licence, bad input sends the user to the base screen rather
                // than the previous one.
                if (NetworkIntegrator.getNetworkIntegration().persistenceGetForm("NLICENCIA") == null) {
                    onError(ht, Acciones.BASE_SCREEN_ACTION);
                }else {
                    onError(ht, Acciones.PREVIOUS_SCREEN_ACTION);
                }
            }else if(code.equals("KO_ERROR_GATEWAY")){
                onError(ht, Acciones.BASE_SCREEN_ACTION);
            }else if(code.equals("KO_ERROR_HOST")){
                onError(ht, Acciones.BASE_SCREEN_ACTION);
            }else if(code.equals("KO_REPETIDO")){
                onError(ht, Acciones.PREVIOUS_SCREEN_ACTION);
            }else if(code.equals("KO_VOLVER_MENU_PRINCIPAL")){
                onError(ht, Acciones.BASE_SCREEN_ACTION);
            }else if(code.equals("KO_ERROR_NEGOCIO")){
                onError(ht, Acciones.BUSINESS_ACTION);
            }else if(code.equals("KO_RMS")){
                // KO_RMS keeps resources while KO_RMS_TOTAL deletes everything; both set USEJAD to
                // NO and exit.
                NetworkIntegrator.getNetworkIntegration().persistenceDeleteAllButResources();
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("USEJAD", "NO");
                onError(ht, Acciones.EXIT_ACTION);
            }else if(code.equals("KO_RMS_TOTAL")){
                NetworkIntegrator.getNetworkIntegration().persistenceDeleteAll();
                NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("USEJAD", "NO");
                onError(ht, Acciones.EXIT_ACTION);
            }else{
                onError(ht, Acciones.EXIT_ACTION);
            }

        }catch(Exception e){
            String errStr = "Exception " + e.getMessage();
            showError(errStr, 4);
        }

    }

    // onSuccess and onError, which processResponse and showError call, hand on down a chain of other
    // names subclasses answer under: each default calls the next, so the one overridden is reached.
    public void onSuccess(Hashtable<String, Object> parametros) { processData(parametros); }
    public void processData(Hashtable<String, Object> parametros) { processSuccess(parametros); }
    public void processSuccess(Hashtable<String, Object> parametros) { processResponse(parametros); }
    /**
     * parametros has the static type Hashtable, so this overload is chosen and not the KHashtable
     * dispatcher above.
     */
    public void processResponse(Hashtable<String, Object> parametros) { onSuccessResponse(parametros); }
    public void onSuccessResponse(Hashtable<String, Object> parametros) { onRespuestaOk(parametros); }
    public void onRespuestaOk(Hashtable<String, Object> parametros) { procesarDatos(parametros); }
    public void procesarDatos(Hashtable<String, Object> parametros) { onServiceSuccess(parametros); }
    public void onServiceSuccess(Hashtable<String, Object> parametros) { onProcessData(parametros); }
    /**
     * The success chain ends here and does nothing unless a subclass overrides one of its links.
     */
    public void onProcessData(Hashtable<String, Object> parametros) { }

    public void onError(Hashtable<String, Object> parametros, Acciones accionError) { processError(parametros, accionError); }
    public void processError(Hashtable<String, Object> parametros, Acciones accionError) { processErrorData(parametros, accionError); }
    public void processErrorData(Hashtable<String, Object> parametros, Acciones accionError) { onErrorResponse(parametros, accionError); }
    public void onErrorResponse(Hashtable<String, Object> parametros, Acciones accionError) { onRespuestaError(parametros, accionError); }
    public void onRespuestaError(Hashtable<String, Object> parametros, Acciones accionError) { procesarError(parametros, accionError); }
    public void procesarError(Hashtable<String, Object> parametros, Acciones accionError) { onServiceError(parametros, accionError); }
    public void onServiceError(Hashtable<String, Object> parametros, Acciones accionError) { onProcessError(parametros, accionError); }
    /**
     * The error chain ends here and does nothing by default.
     */
    public void onProcessError(Hashtable<String, Object> parametros, Acciones accionError) { }

    // The other names subclasses give the command name, its start, its parameters and its sending
    public String operation;
    /**
     * Only setOperation also fills the operation field; the other setters change commandName
     * alone.
     */
    public void setOperation(String cmd) { operation = cmd; setCommandName(cmd); }
    public void setOperacion(String cmd) { setCommandName(cmd); }
    public void setServiceName(String cmd) { setCommandName(cmd); }
    public void setServicio(String cmd) { setCommandName(cmd); }
    public void setAction(String cmd) { setCommandName(cmd); }
    public void setResponseObjectKey(String cmd) { setCommandName(cmd); }
    public String getActionName() { return commandName; }
    public void setActionName(String cmd) { setCommandName(cmd); }
    public String getModelName() { return commandName; }
    public void setModelName(String cmd) { setCommandName(cmd); }
    public String getTipoModelAction() { return commandName; }
    public void setTipoModelAction(String cmd) { setCommandName(cmd); }
    public String getIdActionForAnalytics() { return commandName; }
    public void setIdActionForAnalytics(String cmd) { setCommandName(cmd); }

    public void initRequest() { initCommand(); }
    public void initParams() { initCommand(); }
    public void startParams() { initCommand(); }
    public void inicializarParametros() { initCommand(); }
    public void iniciarParametros() { initCommand(); }
    public void initServiceRoute() { initCommand(); }
    public void prepare() { initCommand(); }
    public void start() { initCommand(); }
    public void prepareProvisionRequest() { initCommand(); }
    /**
     * The argument is passed on as the reset-PIN token.
     */
    public void prepareRequest(String nactiva) { initResetPinCommand(nactiva); }
    /**
     * Passing true turns build exceptions into a false return.
     */
    public boolean canExecute(boolean launch) { return buildCommand(launch); }
    public void clearParams() { params.clear(); }

    public void addParameter(String nombre, Object parametro) { addParam(nombre, getKSerializable(parametro)); }
    public void addParametro(String nombre, Object parametro) { addParam(nombre, getKSerializable(parametro)); }
    public void anadirParametro(String nombre, Object parametro) { addParam(nombre, getKSerializable(parametro)); }

    public void sendRequest() { startCommand(); }
    public void send() { startCommand(); }
    public void enviarPeticion() { startCommand(); }
    public void ejecutarPeticion() { startCommand(); }
    public void executeInBackground() { startCommand(); }
    public void finishExecution() { startCommand(); }
    public void sendProvisionRequest() { startCommand(); }
    /**
     * The one alias that builds the session command before sending; the other send aliases need an
     * init first.
     */
    public void sendCommand() { initCommand(); startCommand(); }

    /**
     * Every other addParam and addParameter overload ends up here, with the name wrapped in a
     * KString.
     */
    @Deprecated
    public void addParam(String nombre, KSerializable parametro) {
        params.put(new KString(nombre), parametro);
    }

    public void addParam(String nombre, String parametro) {
        addParam(nombre, getKSerializable(parametro));
    }

    public void addParam(String nombre, int parametro) {
        addParam(nombre, getKSerializable(parametro));
    }

    public void addParam(String nombre, List parametro) {
        addParam(nombre, getKSerializable(parametro));
    }

    public void addParam(String nombre, Hashtable<String, Object> parametro) {
        addParam(nombre, getKSerializable(parametro));
    }




    /**
     * KSerializable is checked first, so values already wrapped pass through unchanged. Lists and
     * Hashtables convert recursively, and any other object becomes its toString text. A null value
     * reaches the last branch and throws NullPointerException.
     */
    private KSerializable getKSerializable(Object o)
    {
        if(o instanceof KSerializable) {
            return (KSerializable) o;
        }
        else
        if(o instanceof Integer) {
            return (new KInt(((Integer) o).intValue()));
        }
        else
        if(o instanceof String) {
            return (new KString((String)o));
        }
        else
        if(o instanceof Long) {
            return (new KLong((Long)o));
        }
        else
        if(o instanceof Boolean) {
            return (new KBoolean((Boolean)o));
        }
        else
        if(o instanceof List) {
            return convertListToKSerializable((List)o);
        }
        else
        if(o instanceof Hashtable) {
            return convertHashTableToKSerializable((Hashtable)o);
        }
        else {
            return (new KString(o.toString()));
        }
    }


    /**
     * Keys must be Strings and values convert recursively: {"A": 1} becomes a KHashtable mapping
     * KString "A" to KInt 1.
     */
    private KHashtable convertHashTableToKSerializable(Hashtable<String,Object> ht)
    {
        Hashtable<KString,KSerializable> toKHashtable = new Hashtable<KString,KSerializable>();
        Set<String> keys = ht.keySet();
        for(String k : keys)
            toKHashtable.put(new KString(k), getKSerializable(ht.get(k)));

        return new KHashtable(toKHashtable);
    }

    /**
     * Element order is kept: [1, "x"] becomes a KVector holding a KInt and then a KString.
     */
    private KVector convertListToKSerializable(List list) {
        List<KSerializable> kserializable = new ArrayList<KSerializable>();
        for (Object o : list) {
            kserializable.add(getKSerializable(o));
        }

        return new KVector(new Vector(kserializable));
    }
}
