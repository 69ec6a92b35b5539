package com.elroro.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.MenuItemCompat;

import com.elroro.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Static helpers for views, status bar colour, clipboard, HTML text, contact lookup and circular
 * reveal animations. Each method acts on the objects passed in and keeps no state of its own.
 */
public class GuiUtils {

    /**
     * Puts the clickable span over exactly the range of the URL span, with the same flags, then
     * drops the URL span so only the new one reacts to taps.
     */
    public static void replaceUrlSpan(SpannableStringBuilder buffer, URLSpan urlSpan, ClickableSpan clickableSpan) {

        // Start, end and flags are read before removeSpan below. Once the URL span is detached,
        // its start and end come back as -1, so swapping the two steps would lose the range.
        buffer.setSpan(clickableSpan, buffer.getSpanStart(urlSpan), buffer.getSpanEnd(urlSpan),

                buffer.getSpanFlags(urlSpan));

        buffer.removeSpan(urlSpan);
    }

    /**
     * Cambia el color de la barra de estado de android
     * @param activity activity
     * @param color color
     */
    public static void cambiarStatusBar(final Activity activity, final int color) {
        // Posted to the UI thread so it can be called from any thread; below API 21 it does
        // nothing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    // Lowers the HSV value by 20% so the status bar is a darker shade of the given
                    // colour. A value of 1.0 becomes 0.8.
                    hsv[2] *= 0.8f; // value component
                    int darkerColor = Color.HSVToColor(hsv);
                    Window window = activity.getWindow();
                    window.setStatusBarColor(darkerColor);
                }
            }
        });

    }

    /**
     * Copia contenido al portapapeles
     * @param context contexto
     * @param label etiqueta del item en el portapapeles
     * @param textToCopy texto a copiar
     */
    public static void copyToClipboard(final Context context, final String label, final String textToCopy) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, textToCopy);
        clipboard.setPrimaryClip(clip);
        // The confirmation toast is shown after the clip has been set.
        Toast toast = Toast.makeText(context, context.getResources().getString(R.string.clipboard_copiar_portapapeles),
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Parsea html
     * @param html html
     * @return cadena con formato
     */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Flag 0 is the legacy mode, which parses like the one-argument call used before API
            // 24.
            result = Html.fromHtml(html, 0);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Obtiene la posición en pantalla del centro de la vista v
     * @param v vista
     * @return array con la coordenada (x,y)
     */
    public static int[] getCenterLocation(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Screen position of the top-left corner plus half the size, using integer division. A
        // view at x=10 with width 101 gives x=60.
        location[0] += v.getWidth() / 2;
        location[1] += v.getHeight() / 2;
        return location;
    }

    /**
     * Obtiene el nombre que tenemos en la agenda sobre un número telefónico concreto
     * @param context contexto
     * @param phoneNumber número telefónico
     * @param imageView opcional se puede especificar un imageview para mostrar la foto de contacto si la tiene
     * @param placeholderImage recurso de imagen de relleno cuando no hay imagen en la agendo o ocurre alguna excepcion
     * @return nombre si la agenda lo conoce sino null.
     */
    public static String getContactDisplayNameByNumber(final Context context, String phoneNumber, final ImageView imageView, final int placeholderImage) {
        String name = null;
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor contactLookup = context.getContentResolver().query(uri, new String[] {
                ContactsContract.Data._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI
        }, null, null, null);
        try {
            // Only the first matching contact is used. The name stays null when nothing matches or
            // when any exception is thrown here.
            if (contactLookup != null && contactLookup.getCount() > 0) {
                contactLookup.moveToNext();
                String displayName = contactLookup.getString(contactLookup.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));

                String photoUri = contactLookup.getString(contactLookup.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI));
                if (imageView != null) {
                    if (photoUri != null) {
                        // The photo loads asynchronously and finishes after this method has
                        // returned. The cursor is closed before that, which is fine because the
                        // callback never touches it.
                        Picasso.get().
                                load(photoUri).resize(200, 200).into(imageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // Assumes the drawable Picasso put into the view is a
                                        // BitmapDrawable; it is rounded here, once loading has
                                        // succeeded.
                                        Bitmap bmImg = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                                        RoundedBitmapDrawable dr =
                                                RoundedBitmapDrawableFactory.create(context.getResources(), bmImg);
                                        dr.setCircular(true);
                                        dr.setCornerRadius(Math.max(bmImg.getWidth(), bmImg.getHeight()) / 2.0f);
                                        imageView.setImageDrawable(dr);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        imageView.setImageResource(placeholderImage);
                                    }
                                });
                    } else {
                        imageView.setImageResource(placeholderImage);
                    }
                }
                name = displayName;
            } else {
                if (imageView != null) {
                    imageView.setImageResource(placeholderImage);
                }
            }
        } catch (Exception e) {
            if (imageView != null) {
                imageView.setImageResource(placeholderImage);
            }
        } finally {
            // The cursor is closed on every path, including when an exception is thrown.
            if (contactLookup != null) {
                contactLookup.close();
            }
        }
        return name;
    }

    /**
     * Animación circular desde una vista v y ocultando la vista otherView para revelar contenido debajo
     * @param targetView vista objetivo co centro donde empieza en circulo de la animación
     * @param otherView la vista se ocultará para mostrar contenido por debajo
     */
    public static void launchCircularViewHide(final View targetView, final View otherView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (targetView != null) {
                // Circle shrinks from the diagonal of otherView to 0. For a 300x400 view the start
                // radius is 500. otherView is dereferenced here, so it must not be null when
                // targetView is given on API 21+.
                int[] location = getCenterLocation(targetView);
                // get the initial radius for the clipping circle
                int finalRadius = (int) Math.hypot(otherView.getWidth(), otherView.getHeight());
                // create the animator for this view (the end radius is zero)
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(otherView, location[0], location[1], finalRadius, 0);
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(250);
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Visibility only changes when the animation ends. Cancelling it leaves
                        // both views as they were.
                        targetView.setVisibility(View.VISIBLE);
                        otherView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                anim.start();
            } else {
                // Without animation support or a target view, otherView is simply hidden and
                // targetView is left untouched.
                if (otherView != null) {
                    otherView.setVisibility(View.GONE);
                }
            }
        } else {
            if (otherView != null) {
                otherView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Animación circular estándar sobre una vista
     * @param targetView vista origen de la que sale la animación
     * @param viewToShow vista sobre la que se aplica el efecto
     */
    public static void launchCircularViewShow(final View targetView, final View viewToShow) {
        // viewToShow is made visible before the reveal so the growing clip is what uncovers it. On
        // API < 21 it just appears and targetView keeps its visibility.
        if (viewToShow != null){
            viewToShow.setVisibility(View.VISIBLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (targetView != null) {
                int[] location = getCenterLocation(targetView);
                // get the final radius for the clipping circle
                int finalRadius = (int) Math.hypot(viewToShow.getWidth(), viewToShow.getHeight());
                // create the animator for this view (the start radius is zero)
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(viewToShow, location[0], location[1], 0, finalRadius);
                anim.setInterpolator(new LinearInterpolator());
                anim.setDuration(250);
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        targetView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                anim.start();
            }
        }
    }

    /**
     * Passes -1, -1 so the reveal starts from the view's bottom-right corner.
     */
    public static void launchCircularOnFragmentView(View v) {
        launchCircularOnFragmentView(v, -1, -1);
    }

    /**
     * Uses the top-left screen position of targetView as the origin, not its centre.
     */
    public static void launchCircularOnFragmentView(View v, View targetView) {
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        launchCircularOnFragmentView(v, location[0], location[1]);
    }

    public static void launchCircularOnFragmentView(final View v, final int circularX, final int circularY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Width and height are only known after layout, so the animation waits for the next
            // layout pass. The listener removes itself on its first call, so the reveal runs once.
            v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight,
                                           int oldBottom) {
                    // Remove listener, so we don't run this code next time the layout changes.
                    v.removeOnLayoutChangeListener(this);
                    // Reveal grows from radius 0 to the distance from the origin to the
                    // right/bottom edge. For right 1080 and bottom 1920 the radius is about 2202.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Create the animator for this view.
                        int x = circularX >= 0 ? circularX : right;
                        int y = circularY >= 0 ? circularY : bottom;
                        int finalRadius = (int) Math.hypot(right, bottom);
                        Animator anim = ViewAnimationUtils.createCircularReveal(v, x, y, 0, finalRadius);
                        anim.setInterpolator(new LinearInterpolator());
                        anim.setDuration(250);
                        anim.start();
                    }
                }
            });
        }
    }

    /**
     * Carga una imagen como imagen redonda
     * @param context contexto
     * @param imageUri  uri de imagen
     * @param imageView imageview de destino para mostrar la imagen
     * @param placeholderImage imagen a mostrar por defecto
     */
    public static void loadRoundImage(final Context context, Uri imageUri, final ImageView imageView, final int placeholderImage) {
        if (imageUri != null) {
            Picasso.get().
                    load(imageUri).resize(500, 500).centerCrop().into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            Bitmap bmImg = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                            RoundedBitmapDrawable dr =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), bmImg);
                            dr.setCircular(true);
                            dr.setCornerRadius(Math.max(bmImg.getWidth(), bmImg.getHeight()) / 2.0f);
                            imageView.setImageDrawable(dr);
                        }

                        @Override
                        public void onError(Exception e) {
                            imageView.setImageResource(placeholderImage);
                        }
                    });
        } else {
            // A null URI shows the placeholder straight away, with no load attempt. imageView must
            // not be null.
            imageView.setImageResource(placeholderImage);
        }
    }

    /**
     * Renders the HTML into the TextView and turns every link into a span that hands its href to
     * the callback instead of opening it. Text with no links is just shown formatted.
     */
    public static void makeTextViewClickable(final TextView tv, String text, final MakeTextViewClickableCallback callback) {
        final CharSequence sequence = fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        // Spans are gathered into an array first and replaced afterwards, so the loop never runs
        // over spans it has just added.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (int i = 0; i < urls.length; i++) {
            final URLSpan urlSpan = urls[i];
            replaceUrlSpan(strBuilder, urlSpan, new GuiUtilsClickableSpan(callback, urlSpan.getURL()));
        }
        tv.setText(strBuilder);
        // The TextView only passes taps on to ClickableSpan with LinkMovementMethod set; without
        // it the links would not react.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Muestra el importe indicado en el textview indicando con un tamaño menor la parte de decimales
     * @param value importe a mostrar
     * @param textView textview de destino
     */
    public static void paintAmmount(String value, TextView textView) {
        if (value != null){
            // The decimal part starts at the first comma and runs to the end of the string, so
            // "1.234,56 €" draws ",56 €" at 75% size. Null shows an empty text.
            int indexOf = value.indexOf(",");
            if (indexOf > - 1) {
                SpannableString spannableString = new SpannableString(value);
                RelativeSizeSpan widthSpan = new RelativeSizeSpan(0.75f); // 75%
                spannableString.setSpan(widthSpan, indexOf, value.length(), 0);
                textView.setText(spannableString);
            } else {
                textView.setText(value);
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * Cambia el color de la barra de estado de android y pone el texto en negro si el fondo es claro o blanco si el fondo es oscuro
     * @param activity activity
     * @param color color
     */
    public static void setStatusBarColorAndFonts(final Activity activity, final int color) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window w =  activity.getWindow();
                    // setStatusBarColor only takes effect when the window draws the system bar
                    // backgrounds.
                    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Use dark or light icons & text on status bar...
                        boolean isLightColor = false;
                        // Luminance 0.5 or more counts as a light background, which gets dark
                        // status bar icons. Unlike cambiarStatusBar, the colour is applied without
                        // darkening.
                        if (ColorUtils.calculateLuminance(color) >= 0.5) {
                            isLightColor = true;
                        }
                        if (isLightColor) {
                            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            // Setting 0 replaces every system UI flag on the decor view, not only
                            // the light status bar one.
                            w.getDecorView().setSystemUiVisibility(0);
                        }
                    }
                    w.setStatusBarColor(color);
                }
            }
        });

    }

    /**
     * The item shows a lock icon and is disabled, so it works as an indicator and not as an
     * action.
     */
    public static void setupSecureIndicator(MenuItem mi) {
        mi.setIcon(R.drawable.provision_lock_icon);
        MenuItemCompat.setShowAsAction(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mi.setEnabled(false);
    }

    public static class GuiUtilsClickableSpan extends ClickableSpan {

        public MakeTextViewClickableCallback callback;
        public String url;

        public GuiUtilsClickableSpan(MakeTextViewClickableCallback callback, String url) {
            this.callback = callback;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // callback must not be null, or a tap throws.
            callback.execute(url);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            // Called after super, so the link colour is kept while the underline is removed.
            paint.setUnderlineText(false); // Remove underline for your spans here
        }
    }

    public interface MakeTextViewClickableCallback {
        public void execute(String url);
    }

}
