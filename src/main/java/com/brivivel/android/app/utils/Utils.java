/*
 * Stateless static helpers for dialogs, spannable text, the soft keyboard, text search, sorting,
 * sizing, networking, files and a few model lookups. The three match overloads all end in the
 * String version, so its rules on empty queries and letter case hold for cards and searchable
 * items too. eventOpened writes and lastOpened reads the same SharedPreferences key, one per event
 * id, holding a time in milliseconds. The package-private helpers take argument lists shaped like
 * Rx functions and Android listener callbacks, and several return Object so their results can be
 * passed on untyped.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.features.guide.list.PlacesFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Response;
import okio.ByteString;
import okio.Okio;
import rx.exceptions.Exceptions;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Small helpers shared by the screens.
 */
public final class Utils {
    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private Utils() {
    }

    /**
     * Builds and shows at once a dialog with a single OK button; the null listener means pressing
     * it only closes the dialog.
     */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Logs the error in full, then alerts the user; an ExplainedException, as made by
     * RxUtils.explainRpcErrors, already carries text meant for the user, so its message replaces
     * the userMessage fallback.
     */
    public static void userError(Context context, Throwable error, String userMessage, String logMessage) {
        timber.log.Timber.e(error, logMessage);
        String message = error instanceof RxUtils.ExplainedException ? error.getMessage() : userMessage;
        showAlert(context, context.getString(R.string.error), message);
    }

    /**
     * Null and empty strings fail before the pattern runs; otherwise the whole string, not just a
     * part of it, must match the platform's email pattern.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static Drawable tintedDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static void clickify(TextView view, String part, Action0 onClick, boolean underline) {
        // Uses the view's current text colour, so the link looks like the rest of the text apart
        // from the optional underline.
        clickify(view, part, onClick, underline, view.getCurrentTextColor());
    }

    /**
     * Only the first occurrence of part becomes clickable; if part is absent the view is left as
     * it is. The span paints the range in color, underlines it when asked, and calls onClick on a
     * tap.
     */
    public static void clickify(TextView view, String part, Action0 onClick, boolean underline, int color) {
        CharSequence text = view.getText();
        int start = text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        // Copying into a SpannableString keeps any spans the text already had and lets a new one
        // be added.
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.call();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(underline);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Like clickify, but attaches any given span object to the first occurrence of part; a null or
     * absent part leaves the view unchanged.
     */
    public static void textSpan(TextView view, String part, Object span) {
        CharSequence text = view.getText();
        int start = part == null ? -1 : text.toString().indexOf(part);
        if (start < 0) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the token of the window holding view; flag 0 closes the keyboard however it was
        // opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void requestFocusAndKeyboard(EditText editText) {
        // Focus comes first so the keyboard opens for this field; SHOW_IMPLICIT marks the request
        // as not made directly by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A null or empty query matches everything and a null text matches nothing. The query is
     * trimmed and both sides lowercased in the default locale, so query " Rome " matches "Visit
     * ROME today" while "Ro me" does not.
     */
    public static boolean match(String query, String text) {
        return TextUtils.isEmpty(query)
                || text != null && text.toLowerCase(Locale.getDefault()).contains(query.trim().toLowerCase(Locale.getDefault()));
    }

    /**
     * A card matches when either its name or its venue contains the query.
     */
    public static boolean match(String query, EventCard card) {
        return match(query, card.name) || match(query, card.venue);
    }

    /**
     * Stores the current epoch milliseconds under a per-event key that lastOpened reads back.
     */
    public static void eventOpened(String eventId, SharedPreferences preferences) {
        preferences.edit().putLong("event_opened_" + eventId, System.currentTimeMillis()).apply();
    }

    public static boolean match(String query, SearchableItem item) {
        return match(query, item.getSearchableText());
    }

    @SuppressWarnings("unchecked")
    public static <T> Comparator<T> compareBy(Func1<T, ? extends Comparable> key) {
        return FuncComparator.of(key);
    }

    @SuppressWarnings("unchecked")
    static int compareKeys(Func1 key, Object left, Object right) {
        return ((Comparable) key.call(left)).compareTo(key.call(right));
    }

    /**
     * Applies func to the first value only; second is accepted so the method fits a two-argument
     * signature and is otherwise ignored.
     */
    static Object applyFirst(Func1 func, Object first, Object second) {
        return func.call(first);
    }

    /**
     * Scales by screen density and rounds to the nearest pixel: 16 dip at density 1.5 gives 24 px,
     * and 15 dip gives 22.5, rounded to 23.
     */
    public static int dipToPixels(Context context, int dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Full month name then day number in the default locale, such as "March 5" in English; a new
     * formatter is built on each call.
     */
    public static DateTimeFormatter monthDayFormatter(Context context) {
        return DateTimeFormatter.ofPattern("MMMM d", Locale.getDefault());
    }

    /**
     * Returns a flat list for a sectioned display: sessions sorted by start, with a LocalDateTime
     * at midnight inserted before the first session of each day. Sessions at 9:00 and 14:00 on one
     * day and 10:00 the next give [day1 00:00, s9, s14, day2 00:00, s10]. The input list is
     * copied, not reordered.
     */
    public static List<Object> sortSessionsByDay(List<Session> sessions) {
        List<Session> sorted = new ArrayList<>(sessions);
        Collections.sort(sorted, compareBy(Session::getStartDateTime));
        List<Object> result = new ArrayList<>();
        LocalDateTime day = null;
        for (Session session : sorted) {
            LocalDateTime start = session.getStartDateTime().toLocalDate().atStartOfDay();
            // day starts as null, so the first session always opens a new day marker.
            if (!start.equals(day)) {
                day = start;
                result.add(day);
            }
            result.add(session);
        }
        return result;
    }

    /**
     * Collects, across all PlacesFeature entries of the config, each place whose attached
     * collection contains itemId; places with no attached collection are skipped, and an empty
     * result means none.
     */
    public static List<Place> findAttachedMaps(String itemId, AppStageConfig config) {
        List<Place> places = new ArrayList<>();
        for (PlacesFeature feature : config.data.getFeaturesByClass(PlacesFeature.class)) {
            for (Place place : feature.getSearchableItems()) {
                if (place.attached != null && place.attached.contains(itemId)) {
                    places.add(place);
                }
            }
        }
        return places;
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // unavailable.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Returns fallback both when value yields null and when it throws NullPointerException, so a
     * chain like a.b.c can be read without null checks; other exceptions still propagate.
     */
    public static <T> T nullSafe(Func0<T> value, T fallback) {
        try {
            T result = value.call();
            return result != null ? result : fallback;
        } catch (NullPointerException e) {
            return fallback;
        }
    }

    /**
     * Null becomes the shared immutable empty list, so callers must not add to the result.
     */
    public static <T> List<T> emptyIfNull(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    /**
     * Queues the download with the system DownloadManager, titled with the app name and saved in
     * the public Pictures directory under the URL's last path segment; the returned download id is
     * not kept.
     */
    public static void downloadImgFileUrl(String url, Context context, AppMetadataHelper metadataHelper) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(metadataHelper.getApplicationName())
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * Maps the app's network enum to the library's network objects; every value other than
     * twitter, facebook and linkedin falls to the Chatter network.
     */
    public static com.androidsocialnetworks.lib.SocialNetwork getSocialNetworkByBrivivelSn(
            com.androidsocialnetworks.lib.SocialNetworkManager manager, com.brivivel.android.app.model.SocialNetwork network) {
        switch (network) {
            case twitter:
                return manager.getTwitterSocialNetwork();
            case facebook:
                return manager.getFacebookSocialNetwork();
            case linkedin:
                return manager.getLinkedInSocialNetwork();
            default:
                return manager.getChatterSocialNetwork();
        }
    }

    /**
     * Reads the whole content into memory and encodes it as one line of Base64 with no line
     * breaks; the try block closes the stream even on failure.
     */
    public static String base64(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return Base64.encodeToString(Okio.buffer(Okio.source(in)).readByteArray(), Base64.NO_WRAP);
        }
    }

    /**
     * Text relative to now, such as "5 minutes ago", as formatted by the platform.
     */
    public static CharSequence getRelativeTimeSpanString(long time, Context context) {
        return DateUtils.getRelativeTimeSpanString(time);
    }

    /**
     * Sets bounds to the intrinsic size times scale, rounded: a 24x24 drawable at scale 1.5 gets
     * bounds of 36x36.
     */
    public static Drawable getScaleDrawable(Context context, int resId, float scale) {
        Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(context, resId).mutate();
        drawable.setBounds(0, 0, Math.round(drawable.getIntrinsicWidth() * scale), Math.round(drawable.getIntrinsicHeight() * scale));
        return drawable;
    }

    /**
     * Inserts arg into the string resource after HTML-escaping it, so the resource's own markup is
     * rendered while arg shows literally; a null arg becomes the text "null" through
     * String.valueOf.
     */
    @SuppressWarnings("deprecation")
    public static CharSequence getText(Context context, int resId, String arg) {
        return Html.fromHtml(context.getString(resId, TextUtils.htmlEncode(String.valueOf(arg))));
    }

    /**
     * The result comes from nullSafe, so a null result or a NullPointerException while evaluating
     * gives 0.
     */
    static int compareEvents(Event left, Event right) {
        return (Integer) nullSafe(EventPairSupplier.of(left, right), 0);
    }

    /**
     * Negative when left's card starts earlier, so ascending sorts put the earliest start first.
     */
    static Object compareStarts(Event left, Event right) {
        return left.card.startDate().compareTo(right.card.startDate());
    }

    /**
     * Reads the time written by eventOpened, or 0 when this event was never opened.
     */
    static Object lastOpened(SharedPreferences preferences, Event event) {
        return preferences.getLong("event_opened_" + event.id, 0);
    }

    static void hideKeyboardOnClick(BaseAppActivity activity, View view) {
        hideKeyboard(activity, view);
    }

    static void pressBack(BaseAppActivity activity, View view) {
        activity.onBackPressed();
    }

    static void hideKeyboardOnClick(BaseAppFragment fragment, View view) {
        hideKeyboard(fragment.getActivity(), view);
    }

    /**
     * Reports the dialog choice to the fragment as an activity result: the positive button gives
     * RESULT_OK and any other button RESULT_CANCELED, with no data Intent.
     */
    static void onFragmentDialogClick(Fragment fragment, int requestCode, DialogInterface dialog, int which) {
        fragment.onActivityResult(requestCode, which == DialogInterface.BUTTON_POSITIVE ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    static void onDialogDismissClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    static void finishOnCancel(Context context, DialogInterface dialog) {
        ((Activity) context).finish();
    }

    static void showAppIcon(Context context, ImageView view) {
        view.setImageDrawable(context.getApplicationInfo().loadIcon(context.getPackageManager()));
    }

    /**
     * Visible only when position equals index; otherwise GONE, so the view also takes no space.
     */
    static void showOnlyAt(int index, View view, int position) {
        view.setVisibility(position == index ? View.VISIBLE : View.GONE);
    }

    /**
     * Prepares the given cipher for encryption with a key built from the raw bytes and algorithm
     * name and returns it; checked security errors are rethrown unchecked through
     * Exceptions.propagate so this can run inside Rx functions.
     */
    static Object initCipher(byte[] key, String algorithm, Cipher cipher) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Processes the whole source in one doFinal call, in whatever mode the cipher was initialised
     * with; errors are rethrown unchecked as in initCipher.
     */
    static Object cipherResult(ByteString source, Cipher cipher) {
        try {
            return cipher.doFinal(source.toByteArray());
        } catch (GeneralSecurityException e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Logs URL, status code and elapsed milliseconds for each request; the time covers the rest of
     * the chain, including the network call, and the response is returned untouched.
     */
    static Response interceptChain(Interceptor.Chain chain) throws IOException {
        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        timber.log.Timber.d("%s: %d in %d ms", chain.request().url(), response.code(), System.currentTimeMillis() - start);
        return response;
    }

    static Object socialCount(Profile profile) {
        return profile.social.size();
    }

    static Object profileEmail(Profile profile) {
        return profile.social.get("brivivel");
    }

    static Object profileId(Profile profile) {
        return profile.id;
    }

    static Object isVerified(Profile profile) {
        return profile.isVerified;
    }

    /**
     * parseBoolean is true only for "true" in any letter case; a missing key gives null and so
     * false.
     */
    static Object messagingOff(Profile profile) {
        return Boolean.parseBoolean(profile.settings.get("disable_messaging"));
    }

    /**
     * Sends the network's id, the token, and the person converted by Jackson into a JSON tree to
     * the provider's login call, returning its result.
     */
    static Object socialLogin(com.androidsocialnetworks.lib.SocialPerson person, com.androidsocialnetworks.lib.SocialNetwork network,
                              SocialProvider provider, ObjectMapper mapper, String token) {
        return provider.socialLogin(network.getID(), token, mapper.valueToTree(person));
    }

    /**
     * trim drops the joining space when one name part is empty: "Ann" and "" give "Ann".
     */
    public static Object fullName(Profile profile) {
        return (profile.firstName + " " + profile.lastName).trim();
    }
}
