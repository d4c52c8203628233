/*
 * Builds an OK-only dialog whose message lists the points given for check-ins, posts, photos,
 * comments and likes from the hub's weights.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.requestademo.HubSettings;

/**
 * How the leaderboard's points are earned.
 */
public class RatingDialog extends AlertDialog {

    public RatingDialog(Context context, HubSettings.LeaderboardWeights weights) {
        super(context);
        setTitle(R.string.how_to_get_points);
        // Argument order must match the placeholders in points_explained.
        setMessage(context.getString(R.string.points_explained, weights.checkIn, weights.post, weights.photo,
                weights.comment, weights.like));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
