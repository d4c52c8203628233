/*
 * Builds people's pictures: letter avatars from a speaker's names or a badge name, drawn as a
 * drawable or into a bitmap, and remote avatars loaded with Picasso, with a placeholder when there
 * is no URL.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.widget.LettersAvatar;

/**
 * Pictures of people.
 */
public final class AvatarUtils {
    private AvatarUtils() {
    }

    public static LettersAvatar getDefaultAvatarForSpeaker(Context context, Speaker speaker) {
        // For example, "ada" and "lovelace" give "AL". An empty or null part adds nothing, so a
        // speaker with no names gets an empty letter string.
        String letters = initial(speaker.firstName) + initial(speaker.lastName);
        return new LettersAvatar(letters, ContextCompat.getColor(context, R.color.primary), Color.WHITE);
    }

    private static String initial(String name) {
        // Upper-cases with the device's default locale.
        return TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase();
    }

    public static void setupLettersAvatar(ImageView imageView, LettersAvatar avatar, int px) {
        // Needs layout params already set on the view, such as when it sits in a layout. It forces
        // a square of px by px.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = px;
        params.height = px;
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(avatar);
    }

    public static class AvatarHoldersHelper<T> {
        public BitmapDrawable getAvatarDrawable(Context context, T holder, ImageView imageView, Badge badge, int px) {
            // A missing badge, attrs or name counts as an empty name. Surrounding whitespace is
            // trimmed first so the split yields no leading empty word.
            String name = badge == null || badge.attrs == null || badge.attrs.name == null ? "" : badge.attrs.name.trim();
            StringBuilder letters = new StringBuilder();
            // One letter per whitespace-separated word, for example "Ada  King Lovelace" gives
            // "AKL". An empty name splits to a single empty word and yields no letters.
            for (String part : name.split("\\s+")) {
                letters.append(initial(part));
            }
            LettersAvatar avatar = new LettersAvatar(letters.toString(), ContextCompat.getColor(context, R.color.primary), Color.WHITE);
            // px must be positive, since createBitmap rejects a zero or negative size.
            Bitmap bitmap = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888);
            avatar.setBounds(0, 0, px, px);
            avatar.draw(new Canvas(bitmap));
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    public static void loadAvatarOrDefault(Context context, String url, ImageView imageView, Drawable placeholder, int px) {
        // An empty or null URL shows the placeholder and starts no load.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(placeholder);
        } else {
            // Picasso shows the placeholder while loading, then scales the image to px by px with
            // a centre crop.
            com.squareup.picasso.Picasso.with(context).load(url).placeholder(placeholder).resize(px, px).centerCrop().into(imageView);
        }
    }
}
