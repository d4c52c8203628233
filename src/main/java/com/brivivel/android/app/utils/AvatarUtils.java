package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.widget.LettersAvatar;

/**
 * Pictures of people.
 */
public final class AvatarUtils {
    private AvatarUtils() {
    }

    /**
     * The speaker's initials.
     */
    public static LettersAvatar getDefaultAvatarForSpeaker(Context context, Speaker speaker) {
        String letters = initial(speaker.firstName) + initial(speaker.lastName);
        return new LettersAvatar(letters, ContextCompat.getColor(context, R.color.primary), Color.WHITE);
    }

    private static String initial(String name) {
        return TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase();
    }

    /**
     * Shows the avatar at the given size.
     */
    public static void setupLettersAvatar(ImageView imageView, LettersAvatar avatar, int px) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = px;
        params.height = px;
        imageView.setLayoutParams(params);
        imageView.setImageDrawable(avatar);
    }
}
