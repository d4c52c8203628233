/*
 * RxJava helpers: a shared observer that ignores values and logs errors, a null filter, turning
 * chosen JSON-RPC errors into user-facing messages, routing RPC errors to a handler, and loading a
 * bitmap off the main thread. explainRpcErrors produces the ExplainedException whose message
 * Utils.userError shows as is.
 */
package com.brivivel.android.app.utils.rx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcError;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * RxJava helpers shared by the screens.
 */
public final class RxUtils {
    /**
     * One stateless instance serves every caller; errors are logged as warnings and not rethrown.
     */
    private static final Observer<Object> NOP = new Observer<Object>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            timber.log.Timber.w(e, "ignored error");
        }

        @Override
        public void onNext(Object o) {
        }
    };

    public static final Func1<Object, Boolean> notNull = value -> value != null;

    private RxUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Observer<T> nop() {
        // The cast is unchecked but holds for any T, since NOP never reads the values it receives.
        return (Observer<T>) NOP;
    }

    /**
     * Arguments alternate server message then user message. For ("E1","U1","E2","U2") an RPC error
     * with message "E2" becomes an ExplainedException with message "U2" and the original as cause;
     * a trailing unpaired argument is skipped by the i + 1 bound, and unmatched or non-RPC errors
     * pass through unchanged.
     */
    public static <T> Observable.Transformer<T, T> explainRpcErrors(String... serverAndUserMessages) {
        return source -> source.onErrorResumeNext(error -> {
            if (error instanceof JsonRpcException) {
                String message = ((JsonRpcException) error).mRpcError.message;
                for (int i = 0; i + 1 < serverAndUserMessages.length; i += 2) {
                    if (serverAndUserMessages[i].equals(message)) {
                        return Observable.error(new ExplainedException(serverAndUserMessages[i + 1], error));
                    }
                }
            }
            return Observable.error(error);
        });
    }

    /**
     * JSON-RPC errors go to handled first; otherwise is called when the error is not an RPC error
     * or handled returns false.
     */
    public static Action1<Throwable> handleRpcError(Func1<RpcError, Boolean> handled, Action1<Throwable> otherwise) {
        return error -> {
            if (!(error instanceof JsonRpcException) || !handled.call(((JsonRpcException) error).mRpcError)) {
                otherwise.call(error);
            }
        };
    }

    public static class ExplainedException extends RuntimeException {
        public ExplainedException(String userMessage, Throwable cause) {
            super(userMessage, cause);
        }
    }

    /**
     * URIs whose scheme starts with http are opened as network streams, others through the content
     * resolver. Work runs on the io scheduler and the bitmap or error arrives on the main thread;
     * data that cannot be decoded fails with IOException.
     */
    public static Observable<Bitmap> loadImageBitmapObservable(Context context, Uri uri) {
        return Observable.fromCallable(() -> {
            try (InputStream in = uri.getScheme().startsWith("http") ? new URL(uri.toString()).openStream()
                    : context.getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not a picture: " + uri);
                }
                return bitmap;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
