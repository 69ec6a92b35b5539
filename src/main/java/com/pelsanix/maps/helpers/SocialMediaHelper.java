/*
 * Builds and launches dial, map-directions and plain-text share intents for an office selected on
 * the map fragment, and shows a long toast when the target app is missing. Every launch, string
 * lookup and package query goes through the padre fragment and its activity, so the helper is
 * usable only while that fragment is attached. The Twitter and Facebook checks also change the
 * intent they are given, pointing it at the matched activity. That is why the publish methods
 * build the share intent first, pass it to the check, and then start that same intent.
 */
package com.pelsanix.maps.helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.ToxoMapFragment;
import com.pelsanix.vo.CentroSQLVO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class SocialMediaHelper {
    public static String LOG_TAG = "SocialMediaHelper";

    /**
     * Owner fragment: every intent is started through it, and it supplies the strings, the
     * activity, the package manager and the user's position.
     */
    public ToxoMapFragment padre;

    public SocialMediaHelper(ToxoMapFragment toxoMapFragment) {
        padre = toxoMapFragment;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     * Both the unresolved case and a launch failure show the same unavailable message.
     */
    private void dialNumber(String phoneNumber) {
        if (isDialAvailable(phoneNumber)) {
            Log.i(LOG_TAG, "Dialing [ " + phoneNumber + " ]");
            try {
                // The number is put into the tel URI exactly as given, with no encoding.
                String uri = "tel:" + phoneNumber;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));
                padre.startActivity(intent);
            } catch (ActivityNotFoundException activityException) {
                String msg = padre.getString(R.string.toxo_maps_dial_no_disponible);
                Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
            }
        } else {
            String msg = padre.getString(R.string.toxo_maps_dial_no_disponible);
            Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public void dialOffice(OficinaClusterItem offer) {
        dialNumber(offer.getCentro().getPhone());
    }

    public void dialPmOffice() {
        // The number comes from a string resource rather than from an office record.
        dialNumber(padre.getString(R.string.messages_TelefonoCitaOficinaPM));
    }

    /**
     * Builds the shared text from the office fields. For code C1, name N, address A, opening hours
     * H, base U and no params, the result is "C1 - N. A. H. UC1/". A null field is written as
     * "null" by StringBuilder.
     */
    public String getSocialMediaText(OficinaClusterItem offer) {
        CentroSQLVO office = offer.getCentro();
        String infoOficinaUrl = office.getUrlInfoOficina();
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(office.getCodigo()).append(" - ").append(office.getName()).append(". ");
        textBuilder.append(office.getAddress()).append(". ");
        textBuilder.append(office.getOpening()).append(". ");
        // The code is appended directly after the base URL, followed by a slash, so the base must
        // already end where the code belongs.
        textBuilder.append(infoOficinaUrl).append(office.getCodigo()).append("/");
        // Extra query params are appended only when present, right after the trailing slash.
        if (null != office.getParamsInfoOficina()) {
            textBuilder.append(office.getParamsInfoOficina());
        }
        return textBuilder.toString();
    }

    public boolean isDialAvailable() {
        return isDialAvailable("600000000"); //No debería importar el numero
    }

    public boolean isDialAvailable(String phoneNumber) {
        String uri = "tel:" + phoneNumber;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        // MATCH_DEFAULT_ONLY keeps only activities with CATEGORY_DEFAULT, which are the ones
        // startActivity can reach with an implicit intent.
        List<ResolveInfo> activities = padre.getmActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Treats a null result the same as an empty list.
        boolean isIntentSafe = activities != null && activities.size() > 0;
        Log.i(SocialMediaHelper.LOG_TAG, "Dial is available [ " + isIntentSafe + " ]");
        return isIntentSafe;
    }


    /**
     * Comprueba si Twitter está presente en el dispositivo
     *
     * @return true Twitter está presente, false en caso contrario
     */
    public boolean isTwitterAvailable() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // Only the action and MIME type matter for matching, so an empty text is enough for a
        // probe.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        intent.setType("text/plain");
        return isTwitterAvailable(intent);
    }

    public boolean isTwitterAvailable(Intent intent) {
        boolean resultado = false;
        List<ResolveInfo> activities = padre.getmActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // The first activity whose package starts with the Twitter prefix wins. Later matches are
        // ignored.
        for (ResolveInfo info : activities) {
            if (info.activityInfo.packageName.startsWith("com.twitter.android")) {
                // Makes the caller's intent explicit, so starting it skips the app chooser.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resultado = true;
                break;
            }
        }
        return resultado;
    }

    /**
     * Comprueba si Facebook está presente en el dispositivo
     *
     * @return true si Facebook está presente, false en caso contrario
     */
    public boolean isFacebookAvailable() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        intent.setType("text/plain");
        return isFacebookAvailable(intent);
    }


    public boolean isFacebookAvailable(Intent intent) {
        boolean resultado = false;
        List<ResolveInfo> activities = padre.getmActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : activities) {
            // Matches on the activity class name containing "facebook", not on the package name.
            if (info.activityInfo.name.contains("facebook")) {
                // These changes are made on the caller's intent, so a later start of that intent
                // opens in a new or reset task.
                intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                resultado = true;
                break;
            }
        }
        return resultado;
    }

    public boolean isMapsAvailable() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // geo:0,0 is only a probe that tests whether any app handles geo URIs. The coordinates are
        // not used.
        intent.setData(Uri.parse("geo:0,0"));
        List<ResolveInfo> activities = padre.getmActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean isIntentSafe = activities != null && activities.size() > 0;
        Log.i(SocialMediaHelper.LOG_TAG, "Maps is available [ " + isIntentSafe + " ]");
        return isIntentSafe;
    }


    /**
     * Does nothing when the office has no position or no app resolves the URL. An unknown own
     * position sends no saddr, so the maps app chooses the origin, and travelMode is appended
     * unchanged as dirflg.
     */
    public void openInMaps(OficinaClusterItem office, String travelMode) {
        if (null != office.getPosition()) {
            String myPosition = "";
            if (padre.getMyPosition() != null) {
                // With the user at 40.4,-3.7, this produces "saddr=40.4,-3.7&". The trailing
                // ampersand joins it to daddr.
                myPosition = "saddr=" + padre.getMyPosition().getLatitude() + "," + padre.getMyPosition().getLongitude() + "&";
            }
            final String officeName = office.getName();
            try {
                URLEncoder.encode(office.getName(), "UTF-8");
            } catch (UnsupportedEncodingException exception) {
                Log.e(SocialMediaHelper.LOG_TAG, "Error coding [ " + officeName + " ] as UTF-8");
            }
            // With the office at 41.3,2.1 and no known position, the query is just daddr=41.3,2.1.
            String urlString = "http://maps.google.com/maps?" + myPosition +
                    "daddr=" + office.getPosition().latitude + "," + office.getPosition().longitude;

            if (null != travelMode) {
                urlString = urlString + "&dirflg=" + travelMode;
            }

            Log.d(SocialMediaHelper.LOG_TAG, "Launching [ " + urlString + " ]");
            Uri gmmIntentUri = Uri.parse(urlString);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW);
            mapIntent.setData(gmmIntentUri);
            // Without a resolving app nothing is started and no message is shown, so the method
            // never throws ActivityNotFoundException here.
            if (mapIntent.resolveActivity(padre.getmActivity().getPackageManager()) != null) {
                padre.startActivity(mapIntent);
            }
        }
    }

    public void publishOnFacebook(OficinaClusterItem office) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = getSocialMediaText(office);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // The subject is the office name, used by apps that read EXTRA_SUBJECT.
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, office.getCentro().getName());

        // The check must run after the extras are set, because it retargets this exact intent to
        // the Facebook activity that is then started.
        if (isFacebookAvailable(intent)) {
            Log.d(LOG_TAG, "Launching facebook [ " + text + " ]");
            padre.startActivity(intent);
        } else {
            String msg = padre.getString(R.string.toxo_maps_facebook_no_instalado);
            Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }

    public void publishOnMedia(OficinaClusterItem offer) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = getSocialMediaText(offer);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, offer.getCentro().getName());
        // Starts an implicit send with no availability check, so the system decides which app
        // handles the text.
        padre.startActivity(intent);
    }

    public void publishOnTwitter(OficinaClusterItem office) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String text = getSocialMediaText(office);
        Log.i(SocialMediaHelper.LOG_TAG, "Sharing in twitter " + text);
        // Unlike the Facebook share, no subject is added.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        // On success, isTwitterAvailable has already set the class name on this intent, so
        // startActivity opens Twitter directly.
        if (isTwitterAvailable(intent)) {
            Log.d(LOG_TAG, "Launching twitter [ " + text + " ]");
            padre.startActivity(intent);
        } else {
            String msg = padre.getString(R.string.toxo_maps_twitter_no_instalado);
            Toast.makeText(padre.getmActivity(), msg, Toast.LENGTH_LONG).show();
        }

    }
}
