/*
 * Carries out the post actions for one SocialContentWrapper handed in through init: toggling a
 * like, commenting, hiding, unhiding, complaining and saving a photo. Most actions first pass
 * through ifConnected. The server-backed ones then call SocialProvider, observe the result on the
 * main thread, and report success or failure to the attached PostActionPresenter.View through
 * withView. Requests are collected in innerSubscription, which onAttach creates and registers with
 * the subscription it is given, so init and then attach must happen before any server action runs.
 * The static methods at the end repeat the bodies of the instance callbacks as single steps that
 * take the presenter as an argument.
 */
package com.brivivel.android.app.mvp.timeline;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;

public class PostActionPresenterImpl extends BasePresenter<PostActionPresenter.View> implements PostActionPresenter {

    final SocialProvider socialProvider;

    final Context context;

    final AppMetadataHelper metadataHelper;

    private final BriefcaseHelper briefcaseHelper;

    /**
     * Set by init and read by the actions; onAttach refuses to run while it is still null.
     */
    SocialContentWrapper content;

    /**
     * Created anew in each onAttach and added to the parent subscription, so unsubscribing that
     * parent also cancels the requests in flight here; server actions called before the first
     * onAttach would find it null.
     */
    rx.subscriptions.CompositeSubscription innerSubscription;

    /**
     * Package-private, so instances come from PostActionPresenterImpl_Factory or other code in
     * this package; init must still be called before attaching.
     */
    PostActionPresenterImpl(Context context, SocialProvider socialProvider,
                            AppMetadataHelper metadataHelper,
                            BriefcaseHelper briefcaseHelper) {
        this.context = context;
        this.socialProvider = socialProvider;
        this.metadataHelper = metadataHelper;
        this.briefcaseHelper = briefcaseHelper;
    }

    @Override
    public void init(SocialContentWrapper content) {
        // Only stores the reference; calling init again changes the content that later actions act
        // on, without touching requests already held in innerSubscription.
        this.content = content;
    }

    @Override
    protected void onAttach(PostActionPresenter.View view, rx.subscriptions.CompositeSubscription subscription) {
        // Makes init-before-attach a hard rule; an unset content would otherwise surface later as
        // a NullPointerException inside an action.
        if (content == null) {
            throw new IllegalStateException("Call init() before attaching presenter.");
        }

        // A fresh composite per attach keeps this attach's requests grouped, and adding it to
        // subscription ties their lifetime to the subscription passed in.
        innerSubscription = new rx.subscriptions.CompositeSubscription();
        subscription.add(innerSubscription);
    }

    @Override
    public void toggleLike() {
        ifConnected(new rx.functions.Action0() {
            @Override
            public void call() {
                // Chooses the call from the current local state: if the content is liked,
                // unlike(id) is sent, otherwise like(id).
                final rx.Observable<String> like = content.isLiked()
                        ? socialProvider.unlike(content.getId())
                        : socialProvider.like(content.getId());

                // Results are delivered through AndroidSchedulers.mainThread() before the view is
                // touched, since the view methods update widgets.
                innerSubscription.add(like.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object result) {
                                // The local flag is inverted only after the server reports
                                // success, so a failed request leaves it unchanged. For example,
                                // with liked=true and a successful unlike, like(false) is set and
                                // the view is then told through onPostLike.
                                content.like(!content.isLiked());
                                withView(new rx.functions.Action1() {
                                    @Override
                                    public void call(Object view) {
                                        ((PostActionPresenter.View) view).onPostLike();
                                    }
                                });
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object error) {
                                // The view gets a fixed network_error title with the exception's
                                // own message as the body, and the failure is logged only after
                                // the view is told.
                                final Throwable e = (Throwable) error;
                                withView(new rx.functions.Action1() {
                                    @Override
                                    public void call(Object view) {
                                        ((PostActionPresenter.View) view).onError(
                                                context.getString(R.string.network_error), e.getMessage());
                                    }
                                });
                                timber.log.Timber.e(e, "unable to like");
                            }
                        }));
            }
        });
    }

    /**
     * Runs action synchronously on the calling thread when Utils.isNetworkAvailable(context) is
     * true. Otherwise the action is skipped entirely and the view gets an alert titled alert with
     * the no_internet_connection text.
     */
    private void ifConnected(rx.functions.Action0 action) {
        if (Utils.isNetworkAvailable(context)) {
            action.call();
        } else {
            withView(new rx.functions.Action1() {
                @Override
                public void call(Object view) {
                    ((PostActionPresenter.View) view).onError(context.getString(R.string.alert),
                            context.getString(R.string.no_internet_connection));
                }
            });
        }
    }

    @Override
    public void comment() {
        // No server request is made here: with a connection, the view is only told through
        // onPostComment.
        ifConnected(new rx.functions.Action0() {
            @Override
            public void call() {
                withView(new rx.functions.Action1() {
                    @Override
                    public void call(Object view) {
                        ((PostActionPresenter.View) view).onPostComment();
                    }
                });
            }
        });
    }

    @Override
    public void hide() {
        ifConnected(new rx.functions.Action0() {
            @Override
            public void call() {
                // On success the view gets onPostStateUpdated(true); on failure the error is
                // logged first and a fixed can_not_hide message is shown.
                innerSubscription.add(socialProvider.contentHide(content.getId()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object result) {
                                withView(new rx.functions.Action1() {
                                    @Override
                                    public void call(Object view) {
                                        ((PostActionPresenter.View) view).onPostStateUpdated(true);
                                    }
                                });
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object error) {
                                timber.log.Timber.e((Throwable) error, "unable to hide content");
                                withView(new rx.functions.Action1() {
                                    @Override
                                    public void call(Object view) {
                                        ((PostActionPresenter.View) view).onError(context.getString(R.string.error),
                                                context.getString(R.string.can_not_hide));
                                    }
                                });
                            }
                        }));
            }
        });
    }

    @Override
    public void unhide() {
        ifConnected(new rx.functions.Action0() {
            @Override
            public void call() {
                // Mirrors hide: success reports onPostStateUpdated(false), and failure shows
                // can_not_unhide.
                innerSubscription.add(socialProvider.contentUnhide(content.getId()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object result) {
                                withView(new rx.functions.Action1() {
                                    @Override
                                    public void call(Object view) {
                                        ((PostActionPresenter.View) view).onPostStateUpdated(false);
                                    }
                                });
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object error) {
                                timber.log.Timber.e((Throwable) error, "unable to unhide content");
                                withView(new rx.functions.Action1() {
                                    @Override
                                    public void call(Object view) {
                                        ((PostActionPresenter.View) view).onError(context.getString(R.string.error),
                                                context.getString(R.string.can_not_unhide));
                                    }
                                });
                            }
                        }));
            }
        });
    }

    @Override
    public void complain(boolean authorized) {
        // authorized selects between a server request and a local record; only the server path
        // checks for a connection.
        if (authorized) {
            complainAuthorized();
        } else {
            complainUnauthorized();
        }
    }

    private void complainAuthorized() {
        ifConnected(new rx.functions.Action0() {
            @Override
            public void call() {
                // Marks the content inappropriate on the server. The view gets onComplain only
                // after success, and a failure shows the generic unknown_error text.
                innerSubscription.add(socialProvider.contentMarkInappropriate(content.getId()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1() {
                            @Override
                            public void call(Object result) {
                                withView(new rx.functions.Action1() {
                                    @Override
                                    public void call(Object view) {
                                        ((PostActionPresenter.View) view).onComplain();
                                    }
                                });
                            }
                        }, new rx.functions.Action1() {
                            @Override
                            public void call(Object error) {
                                timber.log.Timber.e((Throwable) error, "unable to mark as inaproppriate");
                                withView(new rx.functions.Action1() {
                                    @Override
                                    public void call(Object view) {
                                        ((PostActionPresenter.View) view).onError(context.getString(R.string.error),
                                                context.getString(R.string.unknown_error));
                                    }
                                });
                            }
                        }));
            }
        });
    }

    private void complainUnauthorized() {
        // Works offline: a ContentHideBriefcase with the content id is stored through
        // briefcaseHelper and onComplain is sent at once, with no connection check and no request.
        briefcaseHelper.saveLocal(new ContentHideBriefcase(content.getId()));

        withView(new rx.functions.Action1() {
            @Override
            public void call(Object view) {
                ((PostActionPresenter.View) view).onComplain();
            }
        });
    }

    @Override
    public void savePhoto() {
        ifConnected(new rx.functions.Action0() {
            @Override
            public void call() {
                // onSavePhoto follows as soon as downloadImgFileUrl returns; nothing here waits
                // for or checks the outcome of the download.
                Utils.downloadImgFileUrl(content.getDownloadUrl(), context, metadataHelper);
                withView(new rx.functions.Action1() {
                    @Override
                    public void call(Object view) {
                        ((PostActionPresenter.View) view).onSavePhoto();
                    }
                });
            }
        });
    }

    // For the helper classes beside this one: each runs one step of the actions above.

    static void flipLike(PostActionPresenterImpl p, String likedId) {
        // Same step as the toggleLike success callback: inverts the like state, then passes
        // showLike to withView.
        p.content.like(!p.content.isLiked());
        p.withView(PostActionPresenterImpl::showLike);
    }

    static void showLikeError(PostActionPresenterImpl p, Throwable e, PostActionPresenter.View view) {
        // Builds the same network_error alert as toggleLike, with the throwable's message as the
        // body.
        view.onError(p.context.getString(R.string.network_error), e.getMessage());
    }

    static void likeFailed(PostActionPresenterImpl p, Throwable e) {
        // As in toggleLike, the view is told before the error is logged.
        p.withView(view -> showLikeError(p, e, view));
        timber.log.Timber.e(e, "unable to like");
    }

    static void showNoConnection(PostActionPresenterImpl p, PostActionPresenter.View view) {
        // Same alert as the offline branch of ifConnected.
        view.onError(p.context.getString(R.string.alert), p.context.getString(R.string.no_internet_connection));
    }

    static void openComment(PostActionPresenterImpl p) {
        // openComment, hidden, showComment, showHidden, showLike and showComplain split each
        // notification into two steps: one schedules it through withView, and the other calls the
        // view.
        p.withView(view -> showComment(p, view));
    }

    static void hidden(PostActionPresenterImpl p) {
        p.withView(view -> showHidden(p, view));
    }

    static void showLike(PostActionPresenter.View view) {
        view.onPostLike();
    }

    static void showAlert(PostActionPresenterImpl p, String message) {
        // Unlike showNoConnection, the body text is supplied by the caller.
        p.withView(view -> view.onError(p.context.getString(R.string.alert), message));
    }

    static void hideFailed(PostActionPresenterImpl p, Throwable e) {
        // hideFailed, unhideFailed and complainFailed log before notifying, matching the order in
        // the hide, unhide and complainAuthorized error callbacks.
        timber.log.Timber.e(e, "unable to hide content");
        p.withView(view -> view.onError(p.context.getString(R.string.error), p.context.getString(R.string.can_not_hide)));
    }

    static void showComment(PostActionPresenterImpl p, PostActionPresenter.View view) {
        view.onPostComment();
    }

    static void unhidden(PostActionPresenterImpl p) {
        p.withView(view -> view.onPostStateUpdated(false));
    }

    static void showComplain(PostActionPresenter.View view) {
        view.onComplain();
    }

    static void complained(PostActionPresenterImpl p, String result) {
        p.withView(PostActionPresenterImpl::showComplain);
    }

    static void unhideFailed(PostActionPresenterImpl p, Throwable e) {
        timber.log.Timber.e(e, "unable to unhide content");
        p.withView(view -> view.onError(p.context.getString(R.string.error), p.context.getString(R.string.can_not_unhide)));
    }

    static void showHidden(PostActionPresenterImpl p, PostActionPresenter.View view) {
        view.onPostStateUpdated(true);
    }

    static void complainUnauthorized(PostActionPresenterImpl p) {
        // Static overload that delegates to the private no-argument instance method of the same
        // name, so the offline complaint path has a single implementation.
        p.complainUnauthorized();
    }

    static void complainFailed(PostActionPresenterImpl p, Throwable e) {
        timber.log.Timber.e(e, "unable to mark as inaproppriate");
        p.withView(view -> view.onError(p.context.getString(R.string.error), p.context.getString(R.string.unknown_error)));
    }

    static void showSaved(PostActionPresenterImpl p, PostActionPresenter.View view) {
        view.onSavePhoto();
    }

    static void downloadPhoto(PostActionPresenterImpl p) {
        // Same step as the connected branch of savePhoto: starts the download and reports
        // onSavePhoto without waiting for it.
        Utils.downloadImgFileUrl(p.content.getDownloadUrl(), p.context, p.metadataHelper);
        p.withView(view -> showSaved(p, view));
    }
}
