package com.braroto.login.maps.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.braroto.login.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.braroto.login.maps.ToxoMapFragment;
import com.pelsanix.vo.CentroSQLVO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 
 * Helper para ver las opciones de llamada a telefonos, compartir en redes
 */
public class SocialMediaHelper {

	/**
	 * El identificador en los logs.
	 */
	public static String LOG_TAG = "SocialMediaHelper";

	/**
	 * El context padre de la acción.
	 */
	public ToxoMapFragment padre;

	/**
	 * Contructor del helper. Necesita un context.
	 * 
	 * @param padre
	 *            // El context padre.
	 */
	public SocialMediaHelper(final ToxoMapFragment padre) {
		super();
		this.padre = padre;
	}

	/**
	 * Llamar a un número de teléfono.
	 * 
	 * @param numero
	 *            // El número de teléfono.
	 */
	private void dialNumber(final String numero) {

		// ACTION_DIAL only opens the dialer with the number filled in, so no call-phone permission
		// is involved. The check runs first so the user sees a toast instead of nothing.
		if (isDialAvailable(numero)) {

			// Mostrar mensaje.
			String msgLog = "Dialing [ " + numero + " ]";

			Intent callIntent;
			try {
				String uri = "tel:" + numero;
				callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse(uri));
				// The activity is started from the fragment. If no handler exists at this point,
				// the catch shows the same message as the unavailable branch.
				this.padre.startActivity(callIntent);
			} catch (ActivityNotFoundException activityException) {
				// Dar mensaje de que no puede llamar por
				// telefono.
				String mensaje = this.padre
						.getString(R.string.toxo_maps_dial_no_disponible);
				Toast.makeText(this.padre.getmActivity(), mensaje,
						Toast.LENGTH_LONG).show();
			}

		} else {
			// Dar mensaje de que no puede llamar por telefono.
			String mensaje = this.padre
					.getString(R.string.toxo_maps_dial_no_disponible);
			Toast.makeText(this.padre.getmActivity(), mensaje,
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Llamar al teléfono de la oficina.
	 * 
	 * @param oficina
	 *            // La oficina que se quiere llamar.
	 */
	public void dialOffice(final OficinaClusterItem oficina) {

		// Llamar al teléfono del centro.
		dialNumber(oficina.getCentro().getPhone());

	}

	/**
	 * Llamar al teléfono de cita en oficina PM.
	 */
	public void dialPmOffice() {

		// Llamar al teléfono de PM.
		dialNumber(padre.getString(R.string.messages_TelefonoCitaOficinaPM));

	}

	/**
	 * Obtener el texto que hay que incluir en los mensajes para cualquier red
	 * social.
	 * 
	 * @param oficina
	 *            // La oficina que se va a comunicar.
	 * @return String con el texto.
	 */
	public String getSocialMediaText(final OficinaClusterItem oficina) {

		CentroSQLVO centro = oficina.getCentro();
		String urlInfoOficina = centro.getUrlInfoOficina();
		StringBuilder msgInst = new StringBuilder();
		// The result has the form "1234 - Name. Address. Opening. <urlInfoOficina>1234/<params>".
		// The office code is appended right after urlInfoOficina, so that value should end where a
		// code fits.
		msgInst.append(centro.getCodigo()).append(" - ").append(centro.getName())
				.append(". ").append(centro.getAddress()).append(". ")
				.append(centro.getOpening()).append(". ").append(urlInfoOficina)
				.append(centro.getCodigo()).append("/");
		// The params are appended only when they are non-null, so a missing value never adds the
		// text "null" here.
		if(centro.getParamsInfoOficina()!=null){
			msgInst.append(centro.getParamsInfoOficina());
		}

		return msgInst.toString();

	}

	/**
	 * Comprobar si está disponible la aplicación para llamada telefónica.
	 * 
	 * @return Boolean con si está disponble (true) o no (false).
	 */
	public boolean isDialAvailable() {
		// Any tel: number works for this check. It only tests whether some app handles ACTION_DIAL
		// for tel: URIs.
		return isDialAvailable("600000000");
	}

	/**
	 * Comprobar si está disponible la aplicación de Facebook.
	 * 
	 * @return Boolean con si está disponble (true) o no (false).
	 */
	public boolean isFacebookAvailable() {

		// The intent with empty text is used only as a probe. Matching depends on the action and
		// the MIME type, not on the extra.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, "");
		intent.setType("text/plain");

		return isFacebookAvailable(intent);

	}

	/**
	 * Comprobar si está disponible una aplicación de mapas.
	 * 
	 * @return Boolean con si está disponble (true) o no (false).
	 */
	public boolean isMapsAvailable() {

		// "geo:0,0" tests whether any app handles geo URIs. The query result is not used later by
		// openInMaps.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("geo:0,0"));
		final PackageManager packageManager = padre.getmActivity()
				.getPackageManager();
		List<ResolveInfo> listFeatured = packageManager.queryIntentActivities(
				intent, PackageManager.MATCH_DEFAULT_ONLY);

		boolean result = (listFeatured != null && listFeatured.size() > 0);

		String msgLog = "Maps is available [ " + result + " ]";

		return result;

	}

	public boolean isTwitterAvailable() {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, "");
		intent.setType("text/plain");

		return isTwitterAvailable(intent);

	}

	/**
	 * Mostrar la oficina en Google Maps, y mostrar la ruta a dicho punto.
	 * 
	 * @param tipoTransporte 
	 * 			Modo de transporte de la ruta (parámetro dirflg), o null.
	 * @param oficina
	 *            // La oficina que se va a mostrar.
	 */
	public void openInMaps(final OficinaClusterItem oficina, String tipoTransporte) {

		// Without a position nothing happens and no message is shown.
		if (oficina.getPosition() != null) {

			// When the user's position is unknown, no origin is sent and the maps app chooses it.
			String origenCoordenadas = null;
			if (padre.getMyPosition() != null) {
				origenCoordenadas = padre.getMyPosition().getLatitude() + ","
						+ padre.getMyPosition().getLongitude();
			}

			String nombreOficina = oficina.getName();
			try {
				String.valueOf(URLEncoder.encode(oficina.getName(), "UTF-8"));

			} catch (UnsupportedEncodingException e) {

				String msgLog = "Error coding [ " + nombreOficina + " ] as UTF-8";
			}

			StringBuilder url = new StringBuilder();
			url.append("http://maps.google.com/maps?");
			if (origenCoordenadas != null) {
				url.append("saddr=").append(origenCoordenadas).append("&");
			}
			url.append("daddr=").append(oficina.getPosition().latitude)
					.append(",").append(oficina.getPosition().longitude);
			
			if(tipoTransporte!=null){
				url.append("&dirflg=").append(tipoTransporte);
			}
			
			String msgLog = "Launching [ " + url.toString() + " ]";

			final Uri intentUri = Uri.parse(url.toString());
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(intentUri);
			
			PackageManager packageManager = padre.getmActivity().getPackageManager();
			// If no app can open the url, the method returns silently.
			if (intent.resolveActivity(packageManager) != null) {
				this.padre.startActivity(intent);
			}

		}

	}

	/**
	 * Compartir la información de la oficina a Facebook.
	 * 
	 * @param oficina
	 *            // La oficina con la información.
	 */
	public void publishOnFacebook(final OficinaClusterItem oficina) {

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = getSocialMediaText(oficina);

		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, oficina.getCentro()
				.getName());

		// This check also changes sharingIntent: it becomes an explicit intent for the matched
		// Facebook activity. It must run before startActivity.
		if (isFacebookAvailable(sharingIntent)) {

			String msgLog = "Launching facebook [ " + shareBody + " ]";

			this.padre.startActivity(sharingIntent);

		} else {
			String mensaje = this.padre
					.getString(R.string.toxo_maps_facebook_no_instalado);
			Toast.makeText(this.padre.getmActivity(), mensaje,
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Compartir la información de la oficina a cualquier red social que
	 * disponga el teléfono.
	 * 
	 * @param oficina
	 *            // La oficina con la información.
	 */
	public void publishOnMedia(final OficinaClusterItem oficina) {
		
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = getSocialMediaText(oficina);

		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, oficina.getCentro()
				.getName());
		// There is no handler check and no explicit target. The system chooses or asks among the
		// ACTION_SEND text/plain handlers.
		this.padre.startActivity(sharingIntent);

	}

	/**
	 * Compartir la información de la oficina a Twitter.
	 * 
	 * @param oficina
	 *            // La oficina con la información.
	 */
	public void publishOnTwitter(final OficinaClusterItem oficina) {

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = getSocialMediaText(oficina);
		String msgLog = "Sharing in twitter " + shareBody;

		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		// As with Facebook, a successful check points sharingIntent at the Twitter activity that
		// startActivity then launches.
		if (isTwitterAvailable(sharingIntent)) {

			String launchLog = "Launching twitter [ " + shareBody + " ]";

			this.padre.startActivity(sharingIntent);

		} else {
			String mensaje = this.padre
					.getString(R.string.toxo_maps_twitter_no_instalado);
			Toast.makeText(this.padre.getmActivity(), mensaje,
					Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Comprobar si está disponible la aplicación para llamada telefónica.
	 * 
	 * @param numero
	 *            // El teléfono a llamar.
	 * @return Boolean indicando si está disponible (true) o no (false).
	 */
	public boolean isDialAvailable(final String numero) {

		boolean result = false;

		String uri = "tel:" + numero;
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse(uri));
		final PackageManager packageManager = this.padre.getmActivity()
				.getPackageManager();
		List<ResolveInfo> listFeatured = packageManager.queryIntentActivities(
				intent, PackageManager.MATCH_DEFAULT_ONLY);

		result = (listFeatured != null && listFeatured.size() > 0);

		String msgLog = "Dial is available [ " + result + " ]";

		return result;

	}

	/**
	 * Comprobar si se puede ejecutar la aplicación de Facebook.
	 * 
	 * @param sharingIntent
	 *            // El intento de llamada.
	 * @return Boolean
	 */
	public boolean isFacebookAvailable(final Intent sharingIntent) {

		String company = "facebook";
		final PackageManager pm = this.padre.getmActivity().getPackageManager();
		List<ResolveInfo> activityList = pm.queryIntentActivities(
				sharingIntent, PackageManager.MATCH_DEFAULT_ONLY);
		boolean facebookFound = false;
		for (ResolveInfo app : activityList) {
			// The match is a substring "facebook" in the activity class name, and the first match
			// wins. It adds the launcher category and starts in a new task that is reset if
			// needed.
			if (app.activityInfo.name.contains(company)) {
				sharingIntent.addCategory("android.intent.category.LAUNCHER");
				sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				ActivityInfo activityInfo = app.activityInfo;
				sharingIntent.setClassName(activityInfo.packageName,
						activityInfo.name);
				facebookFound = true;
				break;
			}
		}
		return facebookFound;
	}

	/**
	 * Comprobar si se puede ejecutar la aplicación de Twitter.
	 * 
	 * @param sharingIntent
	 *            // El intento de llamada.
	 * @return Boolean
	 */
	public boolean isTwitterAvailable(final Intent sharingIntent) {

		final PackageManager pm = this.padre.getmActivity().getPackageManager();
		List<ResolveInfo> activityList = pm.queryIntentActivities(
				sharingIntent, PackageManager.MATCH_DEFAULT_ONLY);
		boolean twitterFound = false;
		for (ResolveInfo app : activityList) {
			// The match is on the package name prefix, not on the activity name. Only the
			// component is set; no flags or category are added.
			if ((app.activityInfo.packageName)
					.startsWith("com.twitter.android")) {
				ActivityInfo activityInfo = app.activityInfo;
				sharingIntent.setClassName(activityInfo.packageName,
						activityInfo.name);
				twitterFound = true;
				break;
			}
		}
		return twitterFound;
	}

}
