/*
 * Shows a loading spinner, loads the bitmap at a URI and places it in a zoomable image view. On
 * failure it shows an error view and makes a clickable view retry the load. The subscription goes
 * into a CompositeSubscription handed in by the caller, so whoever owns that composite decides
 * when a pending load is cancelled.
 */
package com.brivivel.android.app.fragments;

import android.net.Uri;
import android.view.View;

import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import rx.functions.Action0;

class ImageLoadAction implements Action0 {
    final PhotoDetailsFragment.PhotoPagerAdapter owner;
    final View clickableView;
    final View errorView;
    final MaterialProgressView progressView;
    final rx.subscriptions.CompositeSubscription subscriptions;
    final SubsamplingScaleImageView imageView;
    final Uri uri;

    ImageLoadAction(PhotoDetailsFragment.PhotoPagerAdapter owner, View clickableView, View errorView, MaterialProgressView progressView, rx.subscriptions.CompositeSubscription subscriptions, SubsamplingScaleImageView imageView, Uri uri) {
        this.owner = owner;
        this.clickableView = clickableView;
        this.errorView = errorView;
        this.progressView = progressView;
        this.subscriptions = subscriptions;
        this.imageView = imageView;
        this.uri = uri;
    }

    @Override
    public void call() {
        // Loading state comes first. Clicks are off while the load runs; setting a listener in the
        // error branch makes the view clickable again.
        clickableView.setClickable(false);
        errorView.setVisibility(View.GONE);
        progressView.setProgressValue(0);
        progressView.show();

        // There is no completion handler. Each retry adds another subscription to the same
        // composite rather than replacing the old one.
        subscriptions.add(RxUtils.loadImageBitmapObservable(imageView.getContext(), uri).subscribe(
                    bitmap -> {
                        imageView.setImage(ImageSource.bitmap(bitmap));
                        progressView.hide();
                    },
                    error -> {
                        progressView.hide();
                        errorView.setVisibility(View.VISIBLE);
                        // tapping retries the load
                        clickableView.setOnClickListener(view -> call());
                    }));
    }
}
